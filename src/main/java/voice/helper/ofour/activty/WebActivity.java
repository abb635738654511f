/*
 * Opens the page in the url extra in a progress web view. The top bar shows the title extra, or 详情
 * when that is empty. An empty or missing url closes the screen before any setup.
 */
package voice.helper.ofour.activty;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;
import voice.helper.ofour.base2.BaseActivity;
import voice.helper.ofour.view.ProgressWebView;

public class WebActivity  extends BaseActivity {
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if(TextUtils.isEmpty(url)){
            // Returning right after finish stops the rest of setup from running with no page to
            // load.
            finish();
            return;
        }
        title = TextUtils.isEmpty(title)?"详情":title;
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        webView.loadUrl(url);
    }

}
