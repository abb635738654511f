/*
 * Displays one of two documents in a WebView, chosen by the int extra type that launch stores. 0,
 * the default, fetches the privacy policy from the server and falls back to a bundled asset page.
 * Any other value loads the bundled user agreement. After each page finishes loading, the WebView
 * client calls two page functions with the company name and the app name from resources.
 * loadPolicy shows a loading indicator and hides it in each of its three callbacks.
 */
package voice.helper.ofour.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import voice.helper.ofour.R;
import voice.helper.ofour.base2.BaseActivity;
import voice.helper.ofour.entity.ApiResponse;

/**
 * Shows either the privacy policy, fetched from the API with a bundled fallback,
 * or the bundled user agreement.
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * This field and topBar are filled by PrivacyActivity_ViewBinding before initView uses them.
     */
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Posts a form request that carries the package id as umengid and maps the reply to
     * ApiResponse. The callbacks change the WebView, so the result goes through
     * RxLife.toMain(this).
     */
    private void loadPolicy() {
        showLoading("加载中...");
        RxHttp request = RxHttp.postForm("api/getPolicy");
        request.add("umengid", "voice.helper.ofour");
        request.asClass(ApiResponse.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<ApiResponse>() {
                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // The indicator is hidden as soon as data arrives, and onComplete hides it
                        // again.
                        dismissLoading();
                        String html = "";
                        // Only code 200 with a non-empty message uses the server text. Any other
                        // reply, for example code 500 or an empty message, loads the bundled
                        // policy instead.
                        if (response.code == 200 && response.payload != null && !TextUtils.isEmpty(response.payload.message)) {
                            // The message is passed through Html.fromHtml and turned back into a
                            // String, then loaded with a null base URL.
                            html = Html.fromHtml(response.payload.message).toString();
                            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // A failed request, such as one with no network, shows the same bundled
                        // page as a rejected reply.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so the policy is the default.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the setCompany and textModify calls made after each page load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany(" + "'" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify(" + "'" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }


}
