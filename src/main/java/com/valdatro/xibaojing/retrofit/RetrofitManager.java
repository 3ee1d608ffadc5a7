/*
 * Builds one shared Retrofit over the client from OkHttpManager, hands out a BaseApiServer proxy,
 * and stages request parameters in static fields. A request chain runs getInstance (which clears
 * the staged JSON, key and map), then create or createReturnManager to set apiService. Next, put
 * adds JSON fields and decryptJsonObject RSA-encrypts them into sKey, or putMap builds a signed
 * sorted map instead. Because all staged state is static and shared, a second getInstance between
 * put and encryption discards the fields already staged. The two transformers move subscription to
 * the io scheduler or a lazily made pool of 10 threads and deliver results on the Android main
 * thread.
 */
package com.valdatro.xibaojing.retrofit;

import android.os.Build;
import android.text.TextUtils;

import com.valdatro.xibaojing.global.AppConfig;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.MD5Utils;
import com.valdatro.xibaojing.utils.RSAUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.orhanobut.logger.Logger;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit配置类(封装管理类，单例模式)
 *
 */

public class RetrofitManager {
    /**
     * Sent as the appPlatform entry by putMap.
     */
    public static String phoneType = "android";   //手机类型
    //Retrofit构建时需要的OkHttpClient
    private static OkHttpClient sOkHttpClient;
    /**
     * Services created from an earlier instance stay bound to that instance's base URL, so create
     * must run again after updateRetrofit.
     */
    public static Retrofit sRetrofit;
    public static Map<String, String> sMap;
    /**
     * A TreeMap keeps its keys in ascending order; putMap fills it and adds the sign entry last.
     */
    public static TreeMap<String, String> map;
    /**
     * JSON parameters collected by put and put4BaseApiService; decryptJsonObject adds token and
     * timestamp before encrypting it.
     */
    public static JSONObject mJsonObject;
    /**
     * Holds the ciphertext from the last successful encryption; it is null after each getInstance.
     */
    public static String sKey;
    private static RetrofitManager sRetrofitManager;
    private static MyApplication sMyApplication = MyApplication.getApplication();
    /**
     * Read once when the class initialises; the builders below call URLs.getNetUrl() afresh
     * instead.
     */
    private static String mBaseUrl = URLs.getNetUrl();
    private BaseApiServer apiService = null;


    private RetrofitManager() {
        sOkHttpClient = OkHttpManager.getInstance();
        sRetrofit = new Retrofit.Builder()
                .client(sOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URLs.getNetUrl())
                .build();
    }

    /**
     * @return RetrofitManager单例
     */
    public static RetrofitManager getInstance() {
        // Every call wipes the staged JSON, key and map, so each chain started here begins empty
        // even though the manager itself is reused.
        if (mJsonObject != null) {
            mJsonObject = null;
        }
        if (sKey != null) {
            sKey = null;
        }
        if (map != null) {
            map = null;
        }


        // The check is repeated inside the lock so two threads that both pass the outer check
        // still create only one manager.
        if (sRetrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (sRetrofitManager == null) {
                    sRetrofitManager = new RetrofitManager();
                }
            }
        }
        return sRetrofitManager;

    }

    /**
     * 重置retrofit
     */
    public void updateRetrofit() {
        // Only the Retrofit is rebuilt here; apiService keeps the old proxy until create or
        // createReturnManager is called again.
        sRetrofit = null;
        sRetrofit = new Retrofit.Builder()
                .client(sOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URLs.getNetUrl())
                .build();
        LogUtils.getInstance().info("http:URLs.getNetUrl(): " + URLs.getNetUrl());
    }


    public static <T> Observable.Transformer<T, T> schedulersTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Subscribes and unsubscribes on the shared 10-thread pool instead of the unbounded io pool,
     * and delivers results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> fixedThreadTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .subscribeOn(getScheduler())
                        .unsubscribeOn(getScheduler())
                        .observeOn(AndroidSchedulers.mainThread());

            }
        };
    }

    public static Scheduler scheduler;

    /**
     * Synchronized so that concurrent first callers create only one pool.
     */
    public synchronized static Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
        }
        return scheduler;
    }

    /**
     * Stores the proxy that the put, encrypt and getter methods return; until this or
     * createReturnManager runs, they return null.
     */
    public BaseApiServer create(Class<BaseApiServer> cls) {
        apiService = sRetrofit.create(cls);
        return apiService;
    }

    public synchronized RetrofitManager createReturnManager(Class<BaseApiServer> cls) {
        apiService = sRetrofit.create(cls);
        return this;
    }

    /**
     * 加密用的map
     */
    public synchronized RetrofitManager put(String key, String value) {
        if (mJsonObject == null) {
            mJsonObject = new JSONObject();
        }

        if (key != null && value != null) {
            if (mJsonObject != null) {
                try {
                    mJsonObject.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    /**
     * Unlike put, the value is passed straight through, and in org.json a null value removes the
     * key.
     */
    public BaseApiServer put4BaseApiService(String key, String value) {
        if (mJsonObject == null) {

            mJsonObject = new JSONObject();
        }
        try {
            mJsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService;
    }


    public RetrofitManager putWithUidAndToken(boolean IsWithUidAndToken) {
        return this;
    }

    /**
     * 供外部使用的加密方法
     *
     * @return
     */
    public BaseApiServer decryptJsonObject() {

        if (mJsonObject == null) {
            mJsonObject = new JSONObject();
        }
        try {
            // The stored login token is used only when the caller did not put a token. The
            // timestamp is always overwritten. For example, put("id","5") followed by this call
            // encrypts {"id":"5","token":stored,"timestamp":now}.
            if (TextUtils.isEmpty(mJsonObject.optString("token"))) {
                //如果token.isEmpty（）或他等于""的意思，然后加密之前得到登录返回的token。
                mJsonObject.put("token", SharedPrefUtils.getInstance().getStringValue("LOGIN_TOKEN", ""));
            }
            mJsonObject.put("timestamp", MyApplication.getCurrentTime());
            sKey = RSAUtils.encryptByPublicKey(mJsonObject.toString());
            Logger.d("http:请求参数= " + mJsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiService;
    }

    /**
     * Same steps as decryptJsonObject, with the url added to the log line.
     */
    public BaseApiServer decryptJsonObjectToken(String url, String token) {

        if (mJsonObject == null) {
            mJsonObject = new JSONObject();
        }
        try {
            if (TextUtils.isEmpty(mJsonObject.optString("token"))) {
                //如果token.isEmpty（）或他等于""的意思，然后加密之前得到登录返回的token。
                mJsonObject.put("token", SharedPrefUtils.getInstance().getStringValue("LOGIN_TOKEN", ""));
            }
            mJsonObject.put("timestamp", MyApplication.getCurrentTime());

            sKey = RSAUtils.encryptByPublicKey(mJsonObject.toString());

            LogUtils.getInstance().info("http:请求参数= " + mJsonObject.toString() + "url===" + url);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiService;
    }

    /**
     * map加密方法
     */
    public BaseApiServer putMap(Map<String, String> map) {
        // map is static, so this.map is the same shared field that getInstance clears.
        if (this.map == null) {
            this.map = new TreeMap<>();
        }
        // Defaults are written before putAll, so a caller entry with the same key, such as token,
        // replaces the default.
        this.map.put("appVersion", AppConfig.APP_VERSION);
        this.map.put("appDeviceType", "1001");
        this.map.put("appPlatform", phoneType);
        this.map.put("appDeviceModel", Build.MODEL);
        this.map.put("appOsVersion", Build.VERSION.RELEASE);
        this.map.put("appChannel", "xibao");
        this.map.put("appTimestamp", (MyApplication.getCurrentTime()) + "");
        // When no UUID is stored, the current time stands in as appUuid.
        this.map.put("appUuid", SharedPrefUtils.getInstance().getStringValue("UUID", (MyApplication.getCurrentTime()) + ""));

        this.map.put("token", SharedPrefUtils.getInstance().getStringValue("JSToken", ""));

        this.map.putAll(map);

        try {
            MD5Utils.sign(this.map);
            // The signature is computed before the sign key is added, so it covers every other
            // entry; if signing throws, the map has no sign entry.
            this.map.put("sign", MD5Utils.sign(this.map));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return apiService;
    }

    public BaseApiServer getApiService() {
        // Ensures a JSON object exists, so later put4BaseApiService or encryption calls start from
        // it.
        if (mJsonObject == null) {

            mJsonObject = new JSONObject();
        }
        return apiService;
    }

    public BaseApiServer getApiServiceNoToken() {
        if (mJsonObject == null) {

            mJsonObject = new JSONObject();
        }
        return apiService;
    }

}
