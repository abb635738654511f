/*
 * Fragment base that can put an optional full-screen video in front of an action. Subclasses call
 * showInterstitialOrProceed and put the follow-up work in onAdClosed. It stores its class name in
 * BaseAdActivity.lastActivityName before asking AdManager for the dialog. It reacts to the
 * AdCloseEvent that AdManager posts only while that shared name still matches. It is subscribed to
 * EventBus from onCreate to onDestroy.
 */
package voice.helper.ofour.base;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import voice.helper.ofour.base2.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    private boolean adShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // The name is cleared before the callback runs, so a later close event for the same
        // request does not run onAdClosed a second time.
        if (this.getClass().getName().equals(BaseAdActivity.lastActivityName)) {
            BaseAdActivity.lastActivityName = null;
            onAdClosed();
        }
    }

    protected void onAdClosed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    /**
     * If adMode is not 2, the action runs at once. In mode 2, onAdClosed waits for AdCloseEvent,
     * which AdManager also posts at once when ads are off or the prompt has already been used.
     */
    protected void showInterstitialOrProceed() {
        if (AdConfig.adsRemoved) {
            onAdClosed();
            return;
        }
        BaseAdActivity.lastActivityName = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager manager = AdManager.getInstance();
            manager.setActivity(requireActivity());
            manager.showAdConfirmDialog();
            return;
        }
        onAdClosed();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


}
