/*
 * Holds a single process-wide Retrofit setup and the HttpApi created from it. The constructor
 * builds an OkHttp client with a POST cache interceptor, a token header interceptor, 30-second
 * timeouts and retry on connection failure, and then creates Retrofit against AdConfig.BASE_URL.
 * HttpBuilder fetches getHttpApi() on every request, so after a call to changeBaseUrl, later
 * requests use the new instance.
 */
package com.lantezo.cb.net;

import com.lantezo.cb.net.cache.PostCacheInterceptor;

import ads.SpUtils;

import config.AdConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMethods {

    /**
     * Read once when the singleton is constructed; changing this field later does not move
     * existing requests, and only changeBaseUrl does.
     */
    public static String BASE_URL = AdConfig.BASE_URL;
    public static final String CACHE_NAME = "yourApkName";
    private static final int DEFAULT_READ_TIMEOUT = 30;
    private static final int DEFAULT_CONNECT_TIMEOUT = 30;
    private static final int DEFAULT_WRITE_TIMEOUT = 30;

    public String TAG = "HttpMethods";
    private HttpApi httpApi;
    private int RETRY_COUNT = 0; //Retrofit 失败重试次数
    private OkHttpClient.Builder okHttpBuilder;

    private Retrofit retrofit;

    /**
     * The nested holder class delays creating the instance until getInstance is first called, and
     * JVM class initialization makes that creation happen once.
     */
    public static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();

        public static HttpMethods getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {}
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The rebuilt Retrofit uses the plain GsonConverterFactory instead of
     * CustomGsonConverterFactory from the constructor. Responses after this call therefore go
     * through a different converter. The OkHttp builder and its interceptors are reused.
     */
    public void changeBaseUrl(String url) {
        retrofit = (new Retrofit.Builder())
                .client(okHttpBuilder.build())///添加拦截器
                .addConverterFactory(GsonConverterFactory.create())//设置解析方式
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())//设置调用rx
                .baseUrl(url) //设置 baseurl
                .build();
        httpApi = retrofit.create(HttpApi.class); //这里传入ApiService的类名

    }

    private HttpMethods() {
        //创建 OKHttpClient
        okHttpBuilder = new OkHttpClient.Builder();

        //POST 缓存拦截器
        okHttpBuilder.addInterceptor(new PostCacheInterceptor());

        // Application interceptors run in the order they are added, so PostCacheInterceptor sees
        // each request before this one adds the token header.
        okHttpBuilder.addInterceptor(new Interceptor() {
             @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
// Request customization: add request headers
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .method(originalRequest.method(), originalRequest.body());
                // The token is read from storage on every request, so a new token takes effect
                // without rebuilding the client. An empty string is sent when none is stored.
                requestBuilder.addHeader("token", SpUtils.getString("TOKEN",""));
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        //连接超时时间
        okHttpBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        //设置读数据超时时间
        okHttpBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        //设置写数据超时时间
        okHttpBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);

        //抛出异常就重连
        okHttpBuilder.retryOnConnectionFailure(true);

        //实例化 Retrofit
        retrofit = (new Retrofit.Builder())
                .client(okHttpBuilder.build())///添加拦截器
                .addConverterFactory(CustomGsonConverterFactory.create()) //设置解析方式
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())//设置调用rx
                .baseUrl(BASE_URL) //设置 baseurl
                .build();
        //初始化 ApiService
        httpApi =  retrofit.create(HttpApi.class);
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }
    public Retrofit getRetrofit() {
        return retrofit;
    }

}
