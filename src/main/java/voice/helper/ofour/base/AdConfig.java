/*
 * Holds process-wide ad settings in static fields. These are the SDK app id and four placement
 * code ids, read through getters and replaced through setters, plus public flags that other
 * classes check before each ad request. The placement ids start empty and the app id starts as
 * "1", so the setters must run before any request that needs other values.
 */
package voice.helper.ofour.base;

public class AdConfig {
    private static String appId = "1";
    /**
     * 原生广告元素
     */
    private static String nativeCodeId = "";
    /**
     * 全屏视频
     */
    private static String fullVideoCodeId = "";
    /**
     * 插屏
     */
    private static String interstitialCodeId = "";
    /**
     * 横幅
     */
    private static String bannerCodeId = "";

    /**
     * Mode 2 sends AdFragment through AdManager's confirm dialog and picks the AdSdkHelper config
     * without directDownloadNetworkType. Mode 0 makes BaseAdActivity skip the interstitial and the
     * second banner.
     */
    public static int adMode = 0;
    public static boolean adsEnabled = true;
    /**
     * AdManager skips its loads when adsEnabled is false or adsRemoved is true. adsRemoved also
     * makes both base classes stop early.
     */
    public static boolean adsRemoved = false;


    public static String appKey = "YOUR_APP_KEY";

    public static String getAppId() {
        return appId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getNativeCodeId() {
        return nativeCodeId;
    }

    public static String getFullVideoCodeId() {
        return fullVideoCodeId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static void setNativeCodeId(String nativeCodeId) {
        AdConfig.nativeCodeId = nativeCodeId;
    }

    public static void setFullVideoCodeId(String fullVideoCodeId) {
        AdConfig.fullVideoCodeId = fullVideoCodeId;
    }

    public static void setPlaceholder(String placeholder) {
    }
}
