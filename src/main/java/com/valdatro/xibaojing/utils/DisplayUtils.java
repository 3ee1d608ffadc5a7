/*
 * Converts between dp, sp and pixels using the current display metrics, reads the screen size and
 * the status bar height, and reports whether any activity is still open according to
 * SwipeBackActivity's list.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;

import com.valdatro.xibaojing.widget.swipebacklayout.SwipeBackActivity;

/**
 * 尺寸换算与屏幕信息
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp values follow the system text
        // size while dp values do not.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found, and the height is then reported as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 应用是否在运行（还有打开着的页面）
     */
    public static boolean isRunning(Context context) {
        // The context argument is not used; the answer comes only from SwipeBackActivity's static
        // list.
        return !SwipeBackActivity.mActivityList.isEmpty();
    }
}
