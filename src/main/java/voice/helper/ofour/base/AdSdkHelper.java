/*
 * Starts the ad SDK and hands its manager to AdManager. Init is repeated only until it succeeds.
 * The init config carries the app id and a personalised-ads flag built from a switch in shared
 * preferences. setAdNoticeOpen saves a new switch value and pushes it to the running SDK.
 */
package voice.helper.ofour.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import voice.helper.ofour.App;

public class AdSdkHelper {


    /**
     * Set once init reports success. Until then each call asks the SDK again and hands its outcome
     * on; later calls never call init again.
     */
    private static boolean initialized = false;



    /**
     * 初始化
     */
    public static void initSdk(TTAdSdk.InitCallback callback) {
        initSdkOnce(callback);
    }

    /**
     * If init has already succeeded, the callback gets success at once. Otherwise it gets whatever
     * the SDK reports. Two calls made before the first success each start their own init.
     */
    private static void initSdkOnce(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            // 初始化 Pangolin SDK
            TTAdSdk.init(App.getInstance(), buildConfig(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    initialized = true;
                    if (callback != null) callback.success();
                }

                @Override
                public void fail(int code, String msg) {
                    if (callback != null) callback.fail(code, msg);
                }
            });
        } else {
            if (callback != null) callback.success();
        }
    }

    /**
     * Both branches set the same app id, personalised-ads data, texture view, notify and debug
     * values; only the default branch adds directDownloadNetworkType. Multi-process support is off
     * in both.
     */
    private static TTAdConfig buildConfig() {
        TTAdConfig.Builder builder;
        if (AdConfig.adMode ==2) {
            builder=new TTAdConfig.Builder().appId(AdConfig.getAppId())
                    .data(buildPersonalAdsData(isAdNoticeOpen()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true);
        }else{
            builder=new TTAdConfig.Builder().appId(AdConfig.getAppId())
                    .directDownloadNetworkType()
                    .data(buildPersonalAdsData(isAdNoticeOpen()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false);
        }
        return builder
                //多进程使用
                .supportMultiProcess(false)
                .build();
    }
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }


    /**
     * 个性化推荐广告
     */
    private static String buildPersonalAdsData(boolean isAdCanUse) {
        // Builds a one-element JSON array. For example, true gives
        // [{"name":"personal_ads_type","value":"1"}] and false gives value "0". On a JSON error
        // the method returns an empty string.
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", isAdCanUse ? "1" : "0");
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isAdNoticeOpen() {
        // Defaults to true when the preference has never been written, so personalised ads are on
        // until someone turns them off.
        return App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    public static void setAdNoticeOpen(boolean isOpen) {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("isOpen", isOpen).apply();
        // Only the data field is set on this config, and it is sent so the running SDK receives
        // the new value.
        TTAdConfig ttAdConfig = new TTAdConfig.Builder().data(buildPersonalAdsData(isOpen)).build();
        TTAdSdk.updateAdConfig(ttAdConfig);
    }

}
