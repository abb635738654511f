/*
 * Sets the web screen's top bar and ProgressWebView fields to the views with matching ids, and
 * clears them on unbind. Calling unbind twice throws IllegalStateException.
 */
package voice.helper.ofour.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;
import voice.helper.ofour.view.ProgressWebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity activity, View view) {
        this.target = activity;
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so any later call stops at the null check.
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topBar = null;
        target.webView = null;
    }
}
