/*
 * Holds shared sizes and colors for LinChartView, read once from the application's resources.
 */
package com.valdatro.xibaojing.widget.barcharts;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;

import static com.valdatro.xibaojing.global.MyApplication.getApplication;

/**
 * Every field is a static final set in the class initializer. MyApplication's application and
 * mWindowManager must therefore exist before any code touches this class, or loading fails with
 * ExceptionInInitializerError. The values never change afterwards, so the width stays at the
 * display width seen at load time. getDimension returns float pixels, and the int casts truncate,
 * so 12.75 px becomes 12. The top and bottom bar margins share one dimension, and the left and
 * right text use the same color and size.
 */
public class LinChartConfig {

    // 宽度为屏幕宽度减去边距
    public static final int linChartViewWidth = (int) (MyApplication.mWindowManager.getDefaultDisplay().getWidth()
            - (getApplication().getResources().getDimension(R.dimen.chart_view_margin)));

    //图表高度
    public static final int linChartViewHeight = (int) getApplication().getResources().getDimension(R.dimen.lin_chart_view_height);

    //条形距离顶部位置
    public static final int singleChartTopMargin = (int) getApplication().getResources().getDimension(R.dimen.chart_bar_margin_vertical);
    //条形距离底部位置
    public static final int singleChartBottomMargin = (int) getApplication().getResources().getDimension(R.dimen.chart_bar_margin_vertical);

    //条形四角角度
    public static final int singleChartCorner = (int) getApplication().getResources().getDimension(R.dimen.chart_bar_corner);

    //选中时的颜色
    public static final int singleChartSelectColor = getApplication().getResources().getColor(R.color.chart_bar_selected);

    //未选中时的颜色
    public static final int singleChartUnSelectColor = getApplication().getResources().getColor(R.color.chart_bar_unselected);


    //条形右侧预留的距离
    public static final int coordinateLineMarginRightText = (int) getApplication().getResources().getDimension(R.dimen.chart_line_margin_right_text);

    //text的字体颜色
    public static final int leftTextColor = getApplication().getResources().getColor(R.color.chart_axis_text);

    //text的字体大小
    public static final int leftTextSize = (int) getApplication().getResources().getDimension(R.dimen.chart_text_size);
    //text的字体颜色
    public static final int rightTextColor = getApplication().getResources().getColor(R.color.chart_axis_text);

    //text的字体大小
    public static final int rightTextSize = (int) getApplication().getResources().getDimension(R.dimen.chart_text_size);

    //坐标线的宽度
    public static final int coordinateLineStrokeWidth = (int) getApplication().getResources().getDimension(R.dimen.chart_line_stroke_width);
    //坐标线的颜色
    public static final int coordinateLineColor = getApplication().getResources().getColor(R.color.chart_coordinate_line);

    //坐标线左侧text与坐标线之间的距离
    public static final int coordinateLineMarginLeftText = (int) getApplication().getResources().getDimension(R.dimen.chart_line_margin_left_text);

    //首尾格子的圆角半径
    public static final int chartCornerRadius = (int) getApplication().getResources().getDimension(R.dimen.chart_corner_radius);

}
