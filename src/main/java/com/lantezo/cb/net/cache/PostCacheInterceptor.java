/*
 * Sits in the OkHttp chain as an offline fallback for POST calls. Every successful reply body is
 * stored in DiskCache under the key from cacheKey, and a later IOException for the same key is
 * answered with that stored text instead. Other methods pass straight through.
 */
package com.lantezo.cb.net.cache;

import com.lantezo.cb.common.base.BaseApplication;

import java.io.IOException;

import ads.DiskCache;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps the last good reply of every POST in the disk cache and answers with it when the network
 * fails. The key is the url plus the form fields, without timestamp and sign, which change on
 * every request.
 */
public class PostCacheInterceptor implements Interceptor {

    private static final long MAX_CACHED_BODY = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"POST".equals(request.method())) {
            return chain.proceed(request);
        }
        String key = cacheKey(request);
        Response response;
        try {
            // Only an IOException falls back to the cache; replies with an error status arrive
            // normally and are not stored.
            response = chain.proceed(request);
        } catch (IOException e) {
            Object cached = DiskCache.getInstance(BaseApplication.getContext()).get(key);
            // With nothing stored, or an entry that is not a String, the original network error is
            // rethrown.
            if (!(cached instanceof String)) throw e;
            // A made-up 200 JSON reply, so the converter parses the stored text like a live one.
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body(ResponseBody.create((String) cached, MediaType.parse("application/json; charset=utf-8")))
                    .build();
        }
        if (response.isSuccessful()) {
            // peekBody copies at most MAX_CACHED_BODY bytes and leaves the real body unread for
            // the caller.
            DiskCache.getInstance(BaseApplication.getContext()).put(key, response.peekBody(MAX_CACHED_BODY).string());
        }
        return response;
    }

    private static String cacheKey(Request request) {
        StringBuilder key = new StringBuilder(request.url().toString());
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                String name = body.name(i);
                // Example: fields fid=12, timestamp=T and sign=S on url U give the key U&fid=12,
                // so repeats of one request share an entry; a body that is not a form gives just
                // the url.
                if ("timestamp".equals(name) || "sign".equals(name)) continue;
                key.append('&').append(name).append('=').append(body.value(i));
            }
        }
        return key.toString();
    }
}
