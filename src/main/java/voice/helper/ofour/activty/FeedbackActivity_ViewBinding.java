/*
 * Butter Knife binding for FeedbackActivity: the constructor assigns the top bar and the three
 * edit fields and routes submit clicks to onViewClick. Any missing view or wrong type fails at
 * bind time.
 */
package voice.helper.ofour.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;
        // QMUITopBarLayout
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        // EditText
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);

        // EditText
        target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);

        // EditText
        target.etContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'etContent2'", EditText.class);

        // The button is not stored in a field. Its DebouncingOnClickListener ignores further
        // clicks posted in quick succession, so one quick double tap gives a single submit.
        View submitButton;
        submitButton = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * target is nulled before the fields, so a second unbind throws IllegalStateException; the
     * submit button's listener is not removed.
     */
    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topBar = null;
        target.etContent = null;
        target.etContent1 = null;
        target.etContent2 = null;
    }
}
