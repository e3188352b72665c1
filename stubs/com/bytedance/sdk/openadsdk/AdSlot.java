// Stands for the ad SDK in com.bytedance.sdk.openadsdk, a service not served here: a plain stand-in
// holding only what the app calls. It initialises, but every load reports "no ad".
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            return this;
        }

        /**
         * The setters drop their values, so this slot carries none, unlike the SDK's.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
