/*
 * Wraps one private SharedPreferences file behind a lazily created singleton that gets its context
 * from the application, so callers pass none. Writes come in two kinds: putStringValue queues the
 * change with apply and returns this for chaining, while each method ending in Commit writes
 * synchronously and returns whether the write succeeded.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdatro.xibaojing.global.MyApplication;

/**
 * 应用的SharedPreferences读写工具（单例）。
 * putXxxCommit 同步写入；putStringValue 异步写入并返回自身，便于链式调用。
 */
public class SharedPrefUtils {

    private static final String SP_NAME = "xibaojing_sp";

    private static SharedPrefUtils sInstance;

    private final SharedPreferences mSharedPreferences;

    private SharedPrefUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SharedPrefUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPrefUtils(MyApplication.getContext());
        }
        return sInstance;
    }

    /**
     * apply returns before the disk write finishes, so the new value can be read from memory at
     * once, but the write's success is not reported.
     */
    public SharedPrefUtils putStringValue(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
        return this;
    }

    public boolean putStringValueCommit(String key, String value) {
        return mSharedPreferences.edit().putString(key, value).commit();
    }

    public String getStringValue(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    public boolean putIntValueCommit(String key, int value) {
        return mSharedPreferences.edit().putInt(key, value).commit();
    }

    public int getIntValue(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    public boolean putBooleanValueCommit(String key, boolean value) {
        return mSharedPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }
}
