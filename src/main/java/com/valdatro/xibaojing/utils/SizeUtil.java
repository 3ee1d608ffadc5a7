/*
 * Converts dp and sp values to pixels using the system display metrics.
 */
package com.valdatro.xibaojing.utils;

import android.content.res.Resources;

/**
 * 按系统屏幕密度换算尺寸，不需要Context
 */
public class SizeUtil {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.75 is 5.5, plus
     * 0.5 truncates to 6.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(int sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
