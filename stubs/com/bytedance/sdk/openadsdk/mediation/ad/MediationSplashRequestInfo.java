// Stands for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), a service not served here: a plain
// stand-in holding only what the app calls. It initialises, but every load reports "no ad".
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Names the network and slot to ask for a splash ad. */
public class MediationSplashRequestInfo {
    protected final String adnName, adnSlotId, appId, appKey;

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
