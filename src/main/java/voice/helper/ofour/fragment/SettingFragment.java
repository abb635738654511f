/*
 * Settings tab. initView titles the bar and sets the personalised-recommendation toggle icon from
 * AdSdkHelper's stored flag; the toggle is shown only when the channel string resource equals
 * "vivo". viewClick is reached through the binding class and dispatches on view id. Feedback opens
 * FeedbackActivity, the toggle flips the flag with its icon and a toast, and the two policy rows
 * open PrivacyActivity with different codes.
 */
package voice.helper.ofour.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.helper.ofour.R;
import voice.helper.ofour.activty.FeedbackActivity;
import voice.helper.ofour.activty.PrivacyActivity;
import voice.helper.ofour.base.AdFragment;
import voice.helper.ofour.base.AdSdkHelper;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("个人中心");
        qib_user_notice.setImageResource(AdSdkHelper.isAdNoticeOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        if ("vivo".equals(getString(R.string.channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
        }else {
            // On any other channel the toggle is GONE, so it takes no space and cannot be tapped.
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    /**
     * An id that reaches this method but is not listed in the switch does nothing.
     */
    @OnClick
    public void viewClick(View v){
        switch (v.getId()) {
            case R.id.feedback : {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            }
            case R.id.qib_user_notice : {
                // The current flag is read first, then icon and flag are both set to the opposite
                // value, so they stay in step after each tap.
                if (AdSdkHelper.isAdNoticeOpen()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setAdNoticeOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                }else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setAdNoticeOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case R.id.policy : {
                // 1 opens the user agreement and 0 the privacy policy; PrivacyActivity decides what
                // each number shows.
                PrivacyActivity.launch(getContext(), 1);
                break;
            }
            case R.id.layoutPrivacy : {
                PrivacyActivity.launch(getContext(), 0);
                break;
            }
        }
    }
}
