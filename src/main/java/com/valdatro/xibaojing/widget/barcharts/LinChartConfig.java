package com.valdatro.xibaojing.widget.barcharts;

import com.valdatro.xibaojing.global.MyApplication;

import static com.valdatro.xibaojing.global.MyApplication.getApplication;

/**
 * All values are read once from application resources when this class is first loaded, so the
 * application and MyApplication.mWindowManager must be ready by then, and later rotation or
 * configuration changes do not update them. Top and bottom bar margins use the same dimension, so
 * the bar is vertically centred in its row; left and right text share color and size.
 */
public class LinChartConfig {

    // 宽度为屏幕宽度减去边距
    public static final int linChartViewWidth = (int) (MyApplication.mWindowManager.getDefaultDisplay().getWidth()
            - (getApplication().getResources().getDimension(2131166196)));

    //图表高度
    public static final int linChartViewHeight = (int) getApplication().getResources().getDimension(2131167871);

    //条形距离顶部位置
    public static final int singleChartTopMargin = (int) getApplication().getResources().getDimension(2131167271);
    //条形距离底部位置
    public static final int singleChartBottomMargin = (int) getApplication().getResources().getDimension(2131167271);

    //条形四角角度
    public static final int singleChartCorner = (int) getApplication().getResources().getDimension(2131166902);

    //选中时的颜色
    public static final int singleChartSelectColor = getApplication().getResources().getColor(2131099899);

    //未选中时的颜色
    public static final int singleChartUnSelectColor = getApplication().getResources().getColor(2131099908);


    //条形右侧预留的距离
    public static final int coordinateLineMarginRightText = (int) getApplication().getResources().getDimension(2131166293);

    //text的字体颜色
    public static final int leftTextColor = getApplication().getResources().getColor(2131099848);

    //text的字体大小
    public static final int leftTextSize = (int) getApplication().getResources().getDimension(2131166404);
    //text的字体颜色
    public static final int rightTextColor = getApplication().getResources().getColor(2131099848);

    //text的字体大小
    public static final int rightTextSize = (int) getApplication().getResources().getDimension(2131166404);

    //坐标线的宽度
    public static final int coordinateLineStrokeWidth = (int) getApplication().getResources().getDimension(2131166736);
    //坐标线的颜色
    public static final int coordinateLineColor = getApplication().getResources().getColor(2131099910);

    //坐标线左侧text与坐标线之间的距离
    public static final int coordinateLineMarginLeftText = (int) getApplication().getResources().getDimension(2131166237);

    //首尾格子的圆角半径
    public static final int chartCornerRadius = (int) getApplication().getResources().getDimension(2131166182);

}
