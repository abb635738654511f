/*
 * Sets the list screen's top bar and RecyclerView fields to the views with matching ids, and
 * clears them on unbind. A second unbind throws IllegalStateException.
 */
package voice.helper.ofour.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;

public class VoiceListActivity_ViewBinding implements Unbinder {
    private VoiceListActivity target;

    public VoiceListActivity_ViewBinding(VoiceListActivity activity, View view) {
        this.target = activity;
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so any repeated call stops at the null check.
        VoiceListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topBar = null;
        target.list = null;
    }
}
