/*
 * Base screen for activities. onCreate plays an enter animation, inflates the layout returned by
 * getLayoutId(), switches the status bar to dark icons on API 23 and later, binds ButterKnife
 * views and then calls initView(), so subclasses can use bound views there. finish() plays the
 * matching back animation. showLoading and dismissLoading manage a loading dialog that the back
 * key cannot close. onDestroy unregisters from EventBus and cancels any dialog still held.
 */
package voice.helper.ofour.base2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import voice.helper.ofour.R;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {
    protected Activity activity;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        //将状态栏字体变黑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // ButterKnife must bind after setContentView because it looks up views in the inflated
        // layout, and before initView so the subclass sees non-null fields.
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BaseActivity.this);

        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    public void showLoading(String msg) {
        // Each call builds a fresh dialog and replaces the reference, so dismissLoading and
        // onDestroy reach only the most recent one.
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        // With cancel disabled, the dialog closes only through dismissLoading or the cancel in
        // onDestroy.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
