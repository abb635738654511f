package voice.helper.ofour.base;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import voice.helper.ofour.base2.BaseActivity;

/**
 * 基类Activity
 */
public abstract class BaseAdActivity extends BaseActivity {
    /**
     * Shared with AdManager: true lets the confirm dialog appear; after the user accepts once, it
     * stays false for the rest of the process.
     */
    public static boolean adPromptEnabled = true;

    /**
     * 1000 * 60 * 60 = 3,600,000 ms, which is one hour between ad rounds.
     */
    public static long adIntervalMillis = 1000 * 60 * 60; // 开关广告弹窗，冷却时间

    /**
     * lastAdTime starts at 0, so the first showAdIfDue call in a process passes the cooldown
     * check.
     */
    public static long lastAdTime, lastDialogTime;
    public static String lastActivityName;
    protected boolean adShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(lastActivityName)) {
            lastActivityName = null;
            onAdClosed();
        }
    }

    protected void onAdClosed() {
        // 子类实现
    }

    /**
     * 插屏广告
     */
    private void loadInterstitialAd() {
        // In adMode 0 the method returns before adShowing is set.
        if (AdConfig.adMode == 0)
            return;
        adShowing = true;
        AdManager.getInstance().setActivity(this).loadInterstitialAd();
    }

    /**
     * 冷却时间已过时展示插屏和横幅广告
     *
     * @param adLayout
     */
    protected void showAdIfDue(ViewGroup adLayout, ViewGroup bannerLayout) {
        // The timestamp is saved before any load, so a skipped or failed request still starts a
        // new cooldown. For example, with a round at t=0, a call at 30 min returns early and a
        // call at 61 min shows ads again.
        if (AdConfig.adsRemoved) return;
        long now = System.currentTimeMillis();
        if (now - lastAdTime < adIntervalMillis) return;
        lastAdTime = now;
        loadInterstitialAd();
        // bannerLayout is filled only when adMode is not 0. adLayout always gets a request, and
        // AdManager still checks adsEnabled and adsRemoved.
        if (AdConfig.adMode != 0)
            showBannerAd(bannerLayout);
        showBannerAd(adLayout);
    }

    /**
     * 横幅广告
     *
     * @param container
     */
    private void showBannerAd(ViewGroup container) {
        AdManager.getInstance().setActivity(this).showBannerAd(container);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
