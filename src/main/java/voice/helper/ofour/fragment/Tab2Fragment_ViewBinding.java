package voice.helper.ofour.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;

/**
 * Fills the fields by layout id; renaming topbar or list in fragment_tab2 requires changing these
 * lines too.
 */
public class Tab2Fragment_ViewBinding implements Unbinder {
    public Tab2Fragment_ViewBinding(Tab2Fragment tab2Fragment, View view) {
        tab2Fragment.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        tab2Fragment.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
    }
}
