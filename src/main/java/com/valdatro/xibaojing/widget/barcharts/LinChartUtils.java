/*
 * Converts dp to pixels with the context's density, rounding non-negative values to the nearest
 * pixel: 1.5 dp at density 3 is 4.5, plus 0.5 truncates to 5.
 */
package com.valdatro.xibaojing.widget.barcharts;

import android.content.Context;

/**
 * 图表尺寸换算
 */
public class LinChartUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
