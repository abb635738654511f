// Stand-in for the Umeng analytics SDK (not served here): calls are recorded and otherwise do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static boolean preInitDone;
    private static boolean initDone;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitDone = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initDone = true;
    }
}
