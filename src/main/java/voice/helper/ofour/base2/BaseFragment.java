package voice.helper.ofour.base2;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.c;
import com.qmuiteam.qmui.widget.dialog.e_2;

/**
 * Fragment version of BaseActivity: inflates getLayoutId(), binds, then runs initView() in that
 * order.
 */
public abstract class BaseFragment extends c {
    @Override
    protected View N() {
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        // Bind before initView() so the fields initView() uses are already assigned.
        ButterKnife.b(this, view);
        initView();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    private e_2 loadingDialog;
    private e_2 tipDialog;


    public void showLoading(String msg) {
        loadingDialog = null;
        e_2.a builder = new e_2.a(getActivity());
        builder.f(1);
        builder.g(msg);
        loadingDialog = builder.a();
        // Unlike the activity version, setCancelable(false) is not called here.
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
