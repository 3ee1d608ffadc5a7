/*
 * Holds sizes and colors for the store bar chart views. They are read once from the application's
 * resources when the class first loads, so the application and its window manager must be ready
 * before then.
 */
package com.valdatro.xibaojing.widget.barcharts;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;

import static com.valdatro.xibaojing.global.MyApplication.getApplication;

/**
 * Two widths are kept, the display width minus chart_view_margin and minus chart_view_margin_new,
 * both fixed at load time; the int casts drop fractional pixels.
 */
public class StoreChartConfig {

    //图表高度
    public static final int storeChartViewHeight = (int) getApplication().getResources().getDimension(R.dimen.store_chart_view_height);

    //宽度为屏幕宽度减去边距
    public static final int storeChartViewWidth = (int) (MyApplication.mWindowManager.getDefaultDisplay().getWidth()
            - (getApplication().getResources().getDimension(R.dimen.chart_view_margin)));

    //宽度为屏幕宽度减去边距
    public static final int storeChartViewWidthNew = (int) (MyApplication.mWindowManager.getDefaultDisplay().getWidth()
            - (getApplication().getResources().getDimension(R.dimen.chart_view_margin_new)));

    //text的字体颜色
    public static final int leftTextColor = getApplication().getResources().getColor(R.color.chart_axis_text);
    /**
     * This color shares its resource with singleChartNegativeColor, so changing that resource
     * recolors both.
     */
    public static final int middleTextColor = getApplication().getResources().getColor(R.color.chart_middle_text);

    //text的字体大小
    public static final int leftTextSize = (int) getApplication().getResources().getDimension(R.dimen.chart_text_size);
    /**
     * The middle text size has its own dimension, while the left and right sizes share
     * chart_text_size.
     */
    public static final int middleTextSize = (int) getApplication().getResources().getDimension(R.dimen.chart_middle_text_size);
    //text的字体颜色
    public static final int rightTextColor = getApplication().getResources().getColor(R.color.chart_right_text);

    //text的字体大小
    public static final int rightTextSize = (int) getApplication().getResources().getDimension(R.dimen.chart_text_size);

    //选中时的颜色
    public static final int singleChartSelectColor = getApplication().getResources().getColor(R.color.chart_bar_selected);

    //负数数据的颜色
    public static final int singleChartNegativeColor = getApplication().getResources().getColor(R.color.chart_middle_text);

    //条形四角角度
    public static final int singleChartCorner = (int) getApplication().getResources().getDimension(R.dimen.chart_bar_corner);

    //文本开始距离最上方的位置
    public static final int marginTopTextHeight = (int) getApplication().getResources().getDimension(R.dimen.chart_margin_top_text);

    //统计图的高度
    public static final int storeChartHeight = (int) getApplication().getResources().getDimension(R.dimen.store_chart_height);

    //箭头的高度
    public static final int arrowHeight = (int) getApplication().getResources().getDimension(R.dimen.store_chart_height);

    //向左和向右箭头的宽度
    public static final int arrowRight = (int) getApplication().getResources().getDimension(R.dimen.chart_arrow_right);
    /**
     * arrowHeight reads the same dimension as storeChartHeight, so the two always match; the left
     * and right arrow widths come from separate dimensions.
     */
    public static final int arrowLeft = (int) getApplication().getResources().getDimension(R.dimen.chart_arrow_left);
}
