/*
 * Butter Knife binding for LauncherActivity that looks up the splash ad container and fails fast
 * if the layout lacks it. unbind clears that field, and a second unbind throws
 * IllegalStateException.
 */
package voice.helper.ofour.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import voice.helper.ofour.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    private LauncherActivity target;

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        this.target = target;
        // FrameLayout
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        LauncherActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSplashContainer = null;
    }
}
