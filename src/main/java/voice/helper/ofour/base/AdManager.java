/*
 * Singleton that wraps the ad SDK's native loader and drives the ads that the base classes
 * request: banners placed into a given container, an interstitial played as a full-screen video,
 * and a confirm dialog that leads to a full-screen video. Callers must call setActivity first,
 * because every show call and the dialog use that stored activity. Results reach screens only
 * through EventBus: AdCloseEvent when a video closes, when a load that a screen waits on fails, or
 * when ads are off, and AdDialogCloseEvent when the interstitial request is skipped. Once a
 * full-screen video closes, the next one is preloaded into fullVideoAd.
 */
package voice.helper.ofour.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import voice.helper.ofour.App;
import voice.helper.ofour.R;

public class AdManager {
    private TTAdNative adNative;
    private Activity activity;
    private static AdManager instance;
    /**
     * Holds a preloaded full-screen video ad, or null when none is cached.
     */
    private TTFullScreenVideoAd fullVideoAd;

    private AdManager() {
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
    }

    private void postAdClosedEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDismissedEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * Creates the single instance lazily. If the loader is still null, it is requested again on
     * each call, so a loader that becomes available later is picked up; each method below skips
     * its work while the loader stays null.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    /**
     * Shows the cached video if there is one. Otherwise it loads with isShow true, so the ad is
     * shown as soon as it arrives, and a failed load still releases the waiting screen.
     */
    private void showFullVideoAd() {
        if (fullVideoAd != null) {
            fullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");

                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // The cache is cleared so a used ad is not shown twice. Then AdCloseEvent
                    // resumes the waiting screen, and loadFullVideoAd(false) refills the cache.
                    fullVideoAd = null;
                    postAdClosedEvent();
                    loadFullVideoAd(false);

                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullVideoAd.showFullScreenVideoAd(activity);
        } else {
            loadFullVideoAd(true);
        }
    }

    public void loadInterstitialAd() {
        // Each of these conditions ends the request with AdDialogCloseEvent, so subscribers reset
        // their adShowing flag.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            postAdDismissedEvent();
            return;
        }
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId()) //广告位id
                .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        //请求全屏视频广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Errors are only logged here; neither event is posted.
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            // The ad is shown at once on the stored activity without an interaction listener, so
            // closing it posts no event.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * isShow picks the path: false stores the ad in fullVideoAd for showFullVideoAd; true shows it
     * on arrival, with a listener that posts AdCloseEvent and preloads the next ad. This loader
     * does not check adsEnabled or adsRemoved, and it returns without any event when the loader is
     * null.
     */
    public void loadFullVideoAd(boolean isShow) {
        if (adNative == null)
            return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullVideoCodeId())
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only a load that a screen is waiting on posts AdCloseEvent on error, so that
                // screen goes on without the video. A failed preload just leaves the cache empty.
                if(isShow) {
                    postAdClosedEvent();
                }
            }

            @Override
            public void onFullScreenVideoCached() {


            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!isShow) {
                    fullVideoAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");

                        }

                        @Override
                        public void onAdClose() {
                            // This ad was never stored in fullVideoAd, so the cache is left alone
                            // and only refilled.
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            postAdClosedEvent();
                            loadFullVideoAd(false);

                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }


        });
    }

    /**
     * Returns this so calls can be chained, as in
     * getInstance().setActivity(this).loadInterstitialAd().
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 横幅广告
     *
     * @param container
     */
    public void showBannerAd(ViewGroup container) {
        // Asks for up to three banner templates at 600x90 dp but uses only the first.
        // setSlideIntervalTime gets 3000 ms.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved)
            return;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)//期望模板广告view的size,单位dp
                .build();

        //请求横幅模板广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // If the list is null or its first ad is null, the method stops here and the
                // container keeps its contents.
                if (ads == null || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(3000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    // Only a successful render replaces the container's contents, so a failed
                    // render leaves the earlier banner in place.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                // The custom dislike dialog is attached only when the SDK offers at least one
                // filter word. Picking any reason empties the container, which removes the banner.
                DislikeInfo dislikeInfo = mTTAd.getDislikeInfo();
                if (dislikeInfo != null) {
                    List<FilterWord> filterWords = dislikeInfo.getFilterWords();
                    if (filterWords != null && !filterWords.isEmpty()) {
                        DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                        dislikeDialog.setListener(new DislikeDialog.FilterSelectListener() {
                            @Override
                            public void onFilterSelected(FilterWord filterword) {
                                container.removeAllViews();
                            }
                        });
                        dislikeDialog.setDismissListener(new DislikeDialog.DismissListener() {
                        });
                        mTTAd.setDislikeDialog(dislikeDialog);
                    }
                }
                // Rendering starts after the listener and dialog are attached, so onRenderSuccess
                // is in place when the view is ready.
                mTTAd.render();//调用render开始渲染广告

            }
        });
    }

    /**
     * Asks the user before a full-screen video. If the loader is missing, ads are off or removed,
     * or adPromptEnabled is false, it posts AdCloseEvent at once so the waiting screen goes on.
     * The dialog is not cancelable, so only its buttons close it.
     */
    public void showAdConfirmDialog() {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsRemoved || !BaseAdActivity.adPromptEnabled) {
            postAdClosedEvent();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("观看广告可以解锁所有功能哦！");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(false);
        builder.setPositiveButton("观看广告", (dialog, which) -> {
            // Accepting sets the shared adPromptEnabled to false, so later calls skip the dialog
            // and post AdCloseEvent straight away.
            BaseAdActivity.adPromptEnabled = false;
            showFullVideoAd();
        });
        // Cancel only closes the dialog and posts no event, so the waiting screen's onAdClosed
        // does not run.
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.cancel();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


}
