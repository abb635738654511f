/*
 * Launch screen that fetches remote configuration and turns it into the static ad settings in
 * AdConfig and BaseAdActivity. It may show a splash ad, then opens MainActivity and finishes.
 * initView uses loadConfig when the app id and native code id are set; otherwise it uses
 * loadConfigFallback, which first fills those ids from the response. Both fetches share retryCount
 * and end in checkConfigAndStart, which calls initAd 500 ms later. goToMainActivity runs when ads
 * are off, when SDK init fails, when the splash fails to load or render, or when the splash
 * closes.
 */
package voice.helper.ofour.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import voice.helper.ofour.MainActivity;
import voice.helper.ofour.R;
import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.base.AdSdkHelper;
import voice.helper.ofour.base.BaseAdActivity;
import voice.helper.ofour.base.ScreenUtils;
import voice.helper.ofour.base2.BaseActivity;
import voice.helper.ofour.entity.ConfigResult;

/**
 * @ClassName: LauncherActivity
 * @Description: Launcher Page, get the configs before start the Main Activity!
 */
public class LauncherActivity extends BaseActivity {


    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Shared by both fetches and starting at 1. Each failure retries while the count is at most 2,
     * so there are three attempts: 1 becomes 2, 2 becomes 3, and at 3 startup goes on with
     * whatever AdConfig holds.
     */
    private int retryCount = 1;

    /**
     * When the system only brought an existing task to the front, this instance finishes at once
     * instead of repeating startup. Otherwise the static ad timers reset to zero and the ad prompt
     * is re-enabled, so ad pacing starts fresh each launch.
     */
    @Override
    protected void initView() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        BaseAdActivity.lastDialogTime = 0L;
        BaseAdActivity.lastAdTime = 0L;
        BaseAdActivity.adPromptEnabled = true;
        // An app id of "1" or an empty native code id means the ad ids are not set, so the
        // fallback fetch, which also supplies them, is used.
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getNativeCodeId())) {
            loadConfigFallback();
            return;
        }
        loadConfig();

    }

    /**
     * Applies to every finish here, including those in initView and goToMainActivity, so none of
     * them plays a close animation.
     */
    @Override
    public void finish() {
        super.finish();
        //去掉activity的转场效果
        overridePendingTransition(0, 0);
    }

    /**
     * The title removal and full-screen flags come before super.onCreate, so the window feature
     * request precedes any content view set up there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    /**
     * Posts the app id as form field key; RxLife delivers the ConfigResult on the main thread and
     * ties the request to this activity's lifecycle.
     */
    private void loadConfig() {

        String apiUrl = "api/queryConfigByKey";
        String key = AdConfig.getAppId();
        RxHttp request = RxHttp.postForm(apiUrl);
        request.add("key", key);
        request.asClass(ConfigResult.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<ConfigResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ConfigResult result) {
                        // Code 200 with extras present applies the remote settings; any other
                        // code, or missing extras, only sets adsRemoved from getSize() == 1.
                        int code = result.getIndex();
                        if (code == 200) {
                            Map<String, String> map = result.getExtras();
                            if (map != null) {
                                String status = map.get("status");
                                // Ads are removed by one of three tests in order. First, status
                                // "0" with the channel's entry equal to "1.1" (ignoring case).
                                // Next, for the two listed channels when getSize() is not -1, size
                                // 1 removes them. Last, the channel's entry alone decides.
                                // Example: status "1", a listed channel and size 0 keeps ads.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                    AdConfig.adsRemoved = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (result.getSize() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                        AdConfig.adsRemoved = result.getSize() == 1;
                                    } else {
                                        AdConfig.adsRemoved = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    }
                                }
                                // adMode starts from getLength() and is forced to 0 by status "0".
                                // The meizuType entry then overrides it when that entry is "1" or
                                // "2". So status "0" with meizuType "2" ends as mode 2.
                                AdConfig.adMode = result.getLength();
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String meizuType = map.get("meizu");
                                if ("1".equals(meizuType)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(meizuType)) {
                                    AdConfig.adMode = 2;
                                }
                                // The entry is in minutes and is converted to milliseconds, e.g.
                                // "5" gives 5*60*1000 = 300000. A non-numeric value is logged and
                                // the previous interval kept.
                                String baidu = map.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        BaseAdActivity.adIntervalMillis = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                AdConfig.adsRemoved = result.getSize() == 1;
                            }
                        } else {
                            AdConfig.adsRemoved = result.getSize() == 1;
                        }
                        checkConfigAndStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failed attempt this moves on with the current AdConfig
                        // values instead of retrying.
                        if (retryCount > 2) {
                            checkConfigAndStart();
                        } else {
                            retryCount++;
                            loadConfig();
                        }
                    }
                });
    }

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * 加载广告
     */
    private void initAd() {
        // With ads allowed, the analytics SDK is fully initialised here, completing App's
        // pre-init. The splash shows at once if the ad SDK is already up, or after its async init.
        // If init fails, ads are switched off and the app goes straight to the main screen.
        if (!AdConfig.adsRemoved) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                showSplashAd();
            } else {
                AdSdkHelper.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        showSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adsRemoved = true;
                        goToMainActivity();
                    }
                });
            }
        } else {
            goToMainActivity();
        }
    }

    /**
     * 展示广告
     */
    private void showSplashAd() {

        //获取屏幕高宽
        int width = ScreenUtils.getScreenWidth(this);
        // Screen size is passed in pixels as the accepted image size and converted to dp as the
        // express view size, so the splash is requested at full-screen size.
        int height = ScreenUtils.getScreenHeight(this);
        float expressViewWidth = ScreenUtils.getScreenWidthDp(this);
        float expressViewHeight = ScreenUtils.px2dp(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getNativeCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(this);
        // The trailing 3500 is the load timeout in milliseconds. A load or render failure moves on
        // to the main screen. A successful render puts the ad in the container and waits for its
        // close callback.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMainActivity();
            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //设置开屏视图
                if (csjSplashAd == null) {
                    return;
                }
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMainActivity();
                    }
                });
            }
        }, 3500);

    }

    /**
     * 跳转到主界面
     */
    private void goToMainActivity() {
        // Clears the splash views from the container when it is bound, then finishes so back does
        // not return to this screen.
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Same request as loadConfig but keyed by a fixed string instead of the app id. A 200 response
     * with extras first stores the app id and the native, full video, interstitial, banner and
     * placeholder values from their extras entries.
     */
    private void loadConfigFallback() {
        String url = "api/queryConfigByKey";
        String key = "voice.helper.ofour";

        RxHttp request = RxHttp.postForm(url);
        request.add("key", key);
        request.asClass(ConfigResult.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<ConfigResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ConfigResult object) {
                        int code = object.getIndex();
                        if (code == 200) {
                            Map<String, String> map = object.getExtras();
                            if (map != null) {
                                AdConfig.setAppId(map.get("appName"));
                                AdConfig.setNativeCodeId(map.get("huawei"));
                                AdConfig.setFullVideoCodeId(map.get("vivo"));
                                AdConfig.setInterstitialCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                AdConfig.setPlaceholder(map.get("three"));
                                String channel = getString(R.string.channel);

                                // Unlike loadConfig there is no status check before this test. The
                                // two listed channels with a known size use size 1, and every
                                // other case uses the channel's "1.1" entry. The adMode and
                                // interval steps below match loadConfig.
                                if (object.getSize() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                    AdConfig.adsRemoved = object.getSize() == 1;
                                } else {
                                    AdConfig.adsRemoved = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }
                                AdConfig.adMode = object.getLength();
                                String status = map.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String meizuType = map.get("meizu");
                                if ("1".equals(meizuType)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(meizuType)) {
                                    AdConfig.adMode = 2;
                                }
                                String baidu = map.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        BaseAdActivity.adIntervalMillis = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                AdConfig.adsRemoved = object.getSize() == 1;
                            }
                        } else {
                            AdConfig.adsRemoved = object.getSize() == 1;
                        }
                        checkConfigAndStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries call this fallback again, counting on the same retryCount as
                        // loadConfig.
                        if (retryCount > 2) {
                            checkConfigAndStart();
                        } else {
                            retryCount++;
                            loadConfigFallback();
                        }
                    }
                });
    }


    /**
     * 判断配置是不是可用
     */
    private void checkConfigAndStart() {
        // Without a native code id no splash can be requested, so ads are switched off. initAd
        // then runs 500 ms later through a Handler on the current thread's looper.
        if (TextUtils.isEmpty(AdConfig.getNativeCodeId())) {
            AdConfig.adsRemoved = true;
        }
        new Handler().postDelayed(this::initAd, 500);
    }
}
