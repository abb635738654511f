package voice.helper.ofour.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;

/**
 * Wires views and click handlers by id. Only onAdClosed tells the voice buttons apart, so a new
 * voice needs both a listener here and a case there.
 */
public class VoiceChangeFragment_ViewBinding implements Unbinder {
    public VoiceChangeFragment_ViewBinding(final VoiceChangeFragment target, View view) {
        // topBar
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        // record + @OnClick recordClick
        View recordView = c.b(view, R.id.record, "field 'record' and method 'recordClick'");
        // record is both a bound field and the record/stop toggle.
        target.record = c.a(recordView, R.id.record, "field 'record'", ImageView.class);
        recordView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.recordClick(view);
            }
        });

        // tvTime
        target.tvTime = c.c(view, R.id.time, "field 'tvTime'", TextView.class);

        // 图标
        target.icon1 = c.c(view, R.id.icon1, "field 'icon1'", QMUIAlphaImageButton.class);
        target.icon2 = c.c(view, R.id.icon2, "field 'icon2'", QMUIAlphaImageButton.class);
        target.icon3 = c.c(view, R.id.icon3, "field 'icon3'", QMUIAlphaImageButton.class);
        target.icon4 = c.c(view, R.id.icon4, "field 'icon4'", QMUIAlphaImageButton.class);
        target.icon5 = c.c(view, R.id.icon5, "field 'icon5'", QMUIAlphaImageButton.class);
        target.icon6 = c.c(view, R.id.icon6, "field 'icon6'", QMUIAlphaImageButton.class);
        target.icon7 = c.c(view, R.id.icon7, "field 'icon7'", QMUIAlphaImageButton.class);
        target.icon8 = c.c(view, R.id.icon8, "field 'icon8'", QMUIAlphaImageButton.class);

        // 各种 onClick
        c.b(view, R.id.yuansheng, "method 'changeVoice'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.changeVoice(view);
            }
        });
        c.b(view, R.id.luoli, "method 'changeVoice'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.changeVoice(view);
            }
        });
        c.b(view, R.id.dashu, "method 'changeVoice'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.changeVoice(view);
            }
        });
        c.b(view, R.id.jingsong, "method 'changeVoice'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.changeVoice(view);
            }
        });
        c.b(view, R.id.gaoguai, "method 'changeVoice'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.changeVoice(view);
            }
        });
        c.b(view, R.id.kongling, "method 'changeVoice'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.changeVoice(view);
            }
        });
        c.b(view, R.id.robot, "method 'changeVoice'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.changeVoice(view);
            }
        });
        c.b(view, R.id.slow, "method 'changeVoice'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.changeVoice(view);
            }
        });
        // Delete and save share delOrSave, which branches on R.id.delVoice; any other id saves.
        c.b(view, R.id.delVoice, "method 'delOrSave'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.delOrSave(view);
            }
        });
        c.b(view, R.id.saveVoice, "method 'delOrSave'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.delOrSave(view);
            }
        });
    }
}
