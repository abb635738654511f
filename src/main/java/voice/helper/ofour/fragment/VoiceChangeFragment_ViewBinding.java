/*
 * Connects the views of VoiceChangeFragment to its fields by id and routes their clicks to
 * recordClick, changeVoice and delOrSave. The constructor does all lookups and listener setup at
 * once, and unbind later clears the view fields and forgets the fragment.
 */
package voice.helper.ofour.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;

/**
 * Held from construction until unbind; a null value marks that the bindings have already been
 * cleared.
 */
public class VoiceChangeFragment_ViewBinding implements Unbinder {
    private VoiceChangeFragment target;

    /**
     * Each lookup throws if its id is missing from the view tree, and the quoted description names
     * the field or method in the error message.
     */
    public VoiceChangeFragment_ViewBinding(final VoiceChangeFragment target, View view) {
        this.target = target;
        // topBar
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        // record + @OnClick recordClick
        View recordView = Utils.findRequiredView(view, R.id.record, "field 'record' and method 'recordClick'");
        target.record = Utils.castView(recordView, R.id.record, "field 'record'", ImageView.class);
        // The debouncing listener ignores further clicks until the main thread has processed the
        // current one, so a double tap cannot toggle recording twice at once.
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.recordClick(view);
            }
        });

        // tvTime
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'tvTime'", TextView.class);

        // 图标
        target.icon1 = Utils.findRequiredViewAsType(view, R.id.icon1, "field 'icon1'", QMUIAlphaImageButton.class);
        target.icon2 = Utils.findRequiredViewAsType(view, R.id.icon2, "field 'icon2'", QMUIAlphaImageButton.class);
        target.icon3 = Utils.findRequiredViewAsType(view, R.id.icon3, "field 'icon3'", QMUIAlphaImageButton.class);
        target.icon4 = Utils.findRequiredViewAsType(view, R.id.icon4, "field 'icon4'", QMUIAlphaImageButton.class);
        target.icon5 = Utils.findRequiredViewAsType(view, R.id.icon5, "field 'icon5'", QMUIAlphaImageButton.class);
        target.icon6 = Utils.findRequiredViewAsType(view, R.id.icon6, "field 'icon6'", QMUIAlphaImageButton.class);
        target.icon7 = Utils.findRequiredViewAsType(view, R.id.icon7, "field 'icon7'", QMUIAlphaImageButton.class);
        target.icon8 = Utils.findRequiredViewAsType(view, R.id.icon8, "field 'icon8'", QMUIAlphaImageButton.class);

        // 各种 onClick
        Utils.findRequiredView(view, R.id.yuansheng, "method 'changeVoice'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeVoice(view);
            }
        });
        Utils.findRequiredView(view, R.id.luoli, "method 'changeVoice'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeVoice(view);
            }
        });
        Utils.findRequiredView(view, R.id.dashu, "method 'changeVoice'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeVoice(view);
            }
        });
        Utils.findRequiredView(view, R.id.jingsong, "method 'changeVoice'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeVoice(view);
            }
        });
        Utils.findRequiredView(view, R.id.gaoguai, "method 'changeVoice'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeVoice(view);
            }
        });
        Utils.findRequiredView(view, R.id.kongling, "method 'changeVoice'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeVoice(view);
            }
        });
        Utils.findRequiredView(view, R.id.robot, "method 'changeVoice'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeVoice(view);
            }
        });
        Utils.findRequiredView(view, R.id.slow, "method 'changeVoice'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeVoice(view);
            }
        });
        // Delete and save both go to delOrSave, which checks for the delVoice id and otherwise
        // saves.
        Utils.findRequiredView(view, R.id.delVoice, "method 'delOrSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.delOrSave(view);
            }
        });
        Utils.findRequiredView(view, R.id.saveVoice, "method 'delOrSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.delOrSave(view);
            }
        });
    }

    @Override
    public void unbind() {
        VoiceChangeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call fails the null check above.
        this.target = null;
        target.topBar = null;
        target.record = null;
        target.tvTime = null;
        target.icon1 = null;
        target.icon2 = null;
        target.icon3 = null;
        target.icon4 = null;
        target.icon5 = null;
        target.icon6 = null;
        target.icon7 = null;
        target.icon8 = null;
    }
}
