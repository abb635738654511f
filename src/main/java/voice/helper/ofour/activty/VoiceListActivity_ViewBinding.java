package voice.helper.ofour.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;

public class VoiceListActivity_ViewBinding implements Unbinder {

    public VoiceListActivity_ViewBinding(VoiceListActivity activity, View view) {
        activity.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
    }


}
