/*
 * Keeps the activity that started a share, set once in the constructor and never reassigned.
 */
package com.valdatro.xibaojing.utils;

import android.app.Activity;

/**
 * 页面的分享工具，持有发起分享的页面
 */
public class ShareUtils {

    private final Activity mActivity;

    public ShareUtils(Activity activity) {
        mActivity = activity;
    }
}
