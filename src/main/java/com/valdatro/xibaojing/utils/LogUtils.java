/*
 * A lazily created singleton that writes debug, info and error messages to logcat under one tag.
 */
package com.valdatro.xibaojing.utils;

import android.util.Log;

/**
 * 日志工具（单例），统一TAG输出
 */
public class LogUtils {

    private static final String TAG = "xibaojing";

    private static LogUtils sInstance;

    private LogUtils() {
    }

    /**
     * synchronized so that two threads arriving first cannot create two instances.
     */
    public static synchronized LogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new LogUtils();
        }
        return sInstance;
    }

    public void debug(Object msg) {
        // String.valueOf turns null into "null", so any object, null included, can be logged.
        Log.d(TAG, String.valueOf(msg));
    }

    public void info(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void error(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
