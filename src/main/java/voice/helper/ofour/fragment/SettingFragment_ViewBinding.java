package voice.helper.ofour.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;

/**
 * Assigns both fields and routes clicks from feedback, policy and layoutPrivacy into viewClick(),
 * which switches on the view id.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View view) {
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.qib_user_notice = c.c(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Each listener passes the clicked view on, so viewClick() can tell the sources apart by
        // getId().
        c.b(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        c.b(view, R.id.policy, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.viewClick(p0);
            }
        });
        c.b(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.viewClick(p0);
            }
        });
    }
}
