package voice.helper.ofour.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;
import voice.helper.ofour.view.ProgressWebView;

public class WebActivity_ViewBinding implements Unbinder {

    public WebActivity_ViewBinding(WebActivity activity, View view) {
        activity.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.webView = c.c(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

}
