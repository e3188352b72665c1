// Stands for the ad SDK in com.bytedance.sdk.openadsdk, a service not served here: a plain stand-in
// holding only what the app calls. It initialises, but every load reports "no ad".
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();
}
