/*
 * Builds and holds one process-wide OkHttpClient with a 10 MiB disk cache, persistent cookies,
 * 30-second timeouts and an interceptor that adds a stored token header. getInstance creates the
 * manager once under double-checked locking, and the private constructor writes the static client
 * that getInstance returns. Two further private builders can replace that client with one that
 * logs full bodies through HttpLoggingInterceptor, reusing the same cache field.
 */
package com.valdatro.xibaojing.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valdatro.xibaojing.cookie.cache.SetCookieCache;
import com.valdatro.xibaojing.cookie.jar.PersistentCookieJar;
import com.valdatro.xibaojing.cookie.persistence.SharedPrefsCookiePersistor;
import com.valdatro.xibaojing.global.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Okhttp具体实现类
 */
public class OkHttpManager {
    /**
     * Seconds, applied alike to the connect, write and read timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 30;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built manager.
     */
    private static volatile OkHttpManager sOkHttpManager;
    private static OkHttpClient sOkHttpClient;
    /**
     * Read once at class initialisation, so MyApplication must already have its application and
     * context set when this class is first used.
     */
    private static MyApplication sMyApplication = MyApplication.getApplication();
    private static Context sContext = MyApplication.getContext();
    private Cache cache = null;
    private File httpCacheDirectory = null;

    /**
     * Only the two rebuild methods install this logger, and setLevel(BODY) there makes it log
     * headers and bodies.
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            com.blankj.utilcode.util.LogUtils.d("OkHttp -- -- -- ---> message: " + message);
        }
    });

    /**
     * 创建 OkHttpClient
     */
    private OkHttpManager() {
        if (httpCacheDirectory == null) {
            httpCacheDirectory = new File(sMyApplication.getCacheDir(), "ok_http_temp");
        }


        try {
            if (cache == null) {
                // 10 * 1024 * 1024 = 10,485,760 bytes of on-disk response cache under the
                // ok_http_temp folder.
                cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
            }
        } catch (Exception e) {
            // On failure cache stays null and the client is built without a response cache.
            com.valdatro.xibaojing.utils.LogUtils.getInstance().error("网络缓存目录没有被创建");
        }
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(sContext));
        // Network interceptors run in the order added, so the HttpLog logger comes before
        // CacheInterceptor on each network request. The application interceptor runs once per
        // call, before the cache lookup.
        sOkHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(new NewLoggerInterceptor("HttpLog", true))
                .cookieJar(cookieJar)
                .cache(cache)
                .addNetworkInterceptor(new CacheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read on every request, so a newly saved token applies
                        // without rebuilding the client. An empty token sends no header.
                        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("DIGITAL_STORE_TOKEN"))) {
                            builder.addHeader("secret_free_token", SPUtils.getInstance().getString("DIGITAL_STORE_TOKEN"));
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(10, 15, TimeUnit.SECONDS))
                .build();
    }

    /**
     * 获取单例
     */
    public static OkHttpClient getInstance() {
        // The first check skips locking once the manager is built. The second check, under the
        // class lock, stops two threads from each constructing one. The client is returned, not
        // the manager.
        if (sOkHttpManager == null) {
            synchronized (OkHttpManager.class) {
                if (sOkHttpManager == null) {
                    sOkHttpManager = new OkHttpManager();
                }
            }
        }

        return sOkHttpClient;
    }


    /**
     * Overwrites the shared client with one that logs through the body-level
     * HttpLoggingInterceptor instead of NewLoggerInterceptor, reusing cache. Callers that fetched
     * the client earlier keep the old one.
     */
    private void newOkHttpClient() {
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(sContext));
        sOkHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(interceptor.setLevel(HttpLoggingInterceptor.Level.BODY))
                .cookieJar(cookieJar)
                .cache(cache)
                .addNetworkInterceptor(new CacheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("DIGITAL_STORE_TOKEN"))) {
                            builder.addHeader("secret_free_token", SPUtils.getInstance().getString("DIGITAL_STORE_TOKEN"));
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(10, 15, TimeUnit.SECONDS))
                .build();
    }


    /**
     * Builds the same configuration as newOkHttpClient, including the token interceptor, and
     * likewise overwrites the static client.
     */
    private void newOkHttpClientAddToken() {
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(sContext));
        sOkHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(interceptor.setLevel(HttpLoggingInterceptor.Level.BODY))
                .cookieJar(cookieJar)
                .cache(cache)
                .addNetworkInterceptor(new CacheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("DIGITAL_STORE_TOKEN"))) {
                            builder.addHeader("secret_free_token", SPUtils.getInstance().getString("DIGITAL_STORE_TOKEN"));
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(10, 15, TimeUnit.SECONDS))
                .build();
    }

}
