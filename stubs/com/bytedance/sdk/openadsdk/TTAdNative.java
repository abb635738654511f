// Stand-in for the Pangle ad SDK (not served here): init succeeds, no ad ever fills.
// Every load reports "no fill" synchronously through the listener's error callback.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Slot and timeout are ignored and a null listener is skipped; the SDK requests ads for the slot
 * and may deliver them.
 */
public final class TTAdNative {
    static final int NO_FILL_CODE = -1;
    static final String NO_FILL_MSG = "no ad fill (stand-in)";

    TTAdNative() {
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (listener != null) {
            listener.onSplashLoadFail(new CSJAdError(NO_FILL_CODE, NO_FILL_MSG));
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (listener != null) {
            listener.onError(NO_FILL_CODE, NO_FILL_MSG);
        }
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (listener != null) {
            listener.onError(NO_FILL_CODE, NO_FILL_MSG);
        }
    }
}
