/*
 * Adds the shared timestamp, source and sign fields to a request map in place, then returns the
 * singleton HttpApi.
 */
package com.lantezo.cb.net;

import utils.SignUtils;

import config.AdConfig;

import java.util.Map;

public class HttpBuilder {

    /**
     * 添加公共参数与签名后返回 HttpApi
     */
    public static HttpApi build(Map<String, Object> map) {
        getParamMap(map);
        return HttpMethods.getInstance().getHttpApi();
    }

    private static Map<String, Object> getParamMap(Map<String, Object> paramMap) {
        paramMap.put("timestamp", System.currentTimeMillis());
        paramMap.put("source", AdConfig.SOURCE);
        // The sign is computed last, so it covers the timestamp and source added just above.
        paramMap.put("sign", SignUtils.getSign(paramMap, "YOUR_SIGN_KEY"));
        return paramMap;
    }

}
