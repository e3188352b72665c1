// Stands for the ad SDK in com.bytedance.sdk.openadsdk, a service not served here: a plain stand-in
// holding only what the app calls. It initialises, but every load reports "no ad".
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final String msg;

    public CSJAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
