/*
 * Reads the status bar height from the platform's own dimension resource.
 */
package com.valdatro.xibaojing.global;

import android.content.Context;

/**
 * 沉浸式状态栏相关
 */
public class ImmerseManager {

    /**
     * 状态栏高度（像素），取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, which yields a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
