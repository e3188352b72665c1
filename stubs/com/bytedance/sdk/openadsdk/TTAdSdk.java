// Stands for the ad SDK in com.bytedance.sdk.openadsdk, a service not served here: a plain stand-in
// holding only what the app calls. It initialises, but every load reports "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** Error code of a load that found no ad. */
    public static final int NO_AD = 20001;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Every ad request is answered, on the main thread, with "no ad". */
    private static final TTAdManager MANAGER = context -> new TTAdNative() {
        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            // The timeout is ignored and failure is posted at once, whereas the SDK waits up to it
            // for an ad.
            MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError("no ad")));
        }
    };

    private TTAdSdk() {
    }

    /** Succeeds when given a context and an app id. */
    public static void init(Context context, String appId, InitCallback callback) {
        if (context == null || appId == null || appId.isEmpty()) callback.fail(4000, "context or app id missing");
        else callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
