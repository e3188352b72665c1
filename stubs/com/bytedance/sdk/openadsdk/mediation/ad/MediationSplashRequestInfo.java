// Stands for the ad SDK in com.bytedance.sdk.openadsdk, a service not served here: a plain stand-in
// holding only what the app calls. It initialises, but every load reports "no ad".
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Names the network and slot to ask for a splash ad; the stand-in asks nobody. */
public class MediationSplashRequestInfo {
    /**
     * Drops all four arguments, which the SDK's object keeps.
     */
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
