/*
 * WebView that adds a horizontal ProgressBar as a child view, turns JavaScript on, and feeds
 * page-load progress from its WebChromeClient into the bar, hiding it once loading reaches 100.
 */
package voice.helper.ofour.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import voice.helper.ofour.base.ScreenUtils;

/**
 * A WebView with a thin progress bar along its top edge while a page loads. Links open inside the
 * view.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // WebView.LayoutParams takes width, height, x and y: full width, 3 dp tall, pinned at the
        // top-left corner.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 3), 0, 0));
        getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps clicked links loading in this view instead of handing them
        // to another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // For example 40 shows the bar filled to 40 of 100; 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
    }
}
