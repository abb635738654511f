/*
 * Feedback screen with three text fields and a submit button; the top bar's back button closes it.
 * The generated binding wires the submit button to onViewClick.
 */
package voice.helper.ofour.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;
import voice.helper.ofour.base.BaseAdActivity;

public class FeedbackActivity extends BaseAdActivity {

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.etContent1)
    EditText etContent1;

    @BindView(R.id.etContent2)
    EditText etContent2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onTopBarBackClick(v));
    }

    private void onTopBarBackClick(View v) {
        FeedbackActivity.this.finish();
    }

    /**
     * Only the submit button is handled. If all three fields are blank after trimming, a notice is
     * shown and the screen stays open. If any one field has text, a success toast is shown and the
     * screen finishes.
     */
    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                String title = etContent1.getText().toString();
                String link = etContent.getText().toString();
                String payload = etContent2.getText().toString();

                if (title.trim().isEmpty() && link.trim().isEmpty() && payload.trim().isEmpty()) {
                    Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();

                }
                break;

        }
    }
}
