// Stand-in for QMUI's arch module (com.qmuiteam:arch, not served here). Swipe-back is a gesture
// that no job here uses, so init only keeps the application it is given.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
