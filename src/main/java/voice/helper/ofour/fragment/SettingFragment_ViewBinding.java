/*
 * ButterKnife binding for SettingFragment, built once per inflated view. It assigns topBar and the
 * toggle image, then attaches a DebouncingOnClickListener to each of four views. That listener
 * ignores further clicks until its posted reset runs on the main thread, so a quick double tap
 * calls viewClick once. unbind nulls the two fields but leaves the listeners attached.
 */
package voice.helper.ofour.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;

/**
 * Assigns both fields and routes clicks from qib_user_notice, feedback, policy and layoutPrivacy
 * into viewClick(), which switches on the view id.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    /**
     * The listeners capture this final parameter rather than the field, so they still reach the
     * fragment after unbind clears this.target.
     */
    public SettingFragment_ViewBinding(final SettingFragment target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.qib_user_notice = Utils.findRequiredViewAsType(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        target.qib_user_notice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // findRequiredView throws when the layout lacks the id, and the description string names
        // the target method in that error.
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topBar = null;
        target.qib_user_notice = null;
    }
}
