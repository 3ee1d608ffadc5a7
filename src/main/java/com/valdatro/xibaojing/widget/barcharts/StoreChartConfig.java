package com.valdatro.xibaojing.widget.barcharts;

import com.valdatro.xibaojing.global.MyApplication;

import static com.valdatro.xibaojing.global.MyApplication.getApplication;

/**
 * Values are read once from application resources on first class load and are not updated on
 * configuration changes. storeChartHeight and arrowHeight read the same dimension, as do
 * leftTextSize and rightTextSize; storeChartViewWidthNew subtracts a different margin than
 * storeChartViewWidth.
 */
public class StoreChartConfig {

    //图表高度
    public static final int storeChartViewHeight = (int) getApplication().getResources().getDimension(2131167245);

    //宽度为屏幕宽度减去边距
    public static final int storeChartViewWidth = (int) (MyApplication.mWindowManager.getDefaultDisplay().getWidth()
            - (getApplication().getResources().getDimension(2131166196)));

    //宽度为屏幕宽度减去边距
    public static final int storeChartViewWidthNew = (int) (MyApplication.mWindowManager.getDefaultDisplay().getWidth()
            - (getApplication().getResources().getDimension(2131166275)));

    //text的字体颜色
    public static final int leftTextColor = getApplication().getResources().getColor(2131099848);
    public static final int middleTextColor = getApplication().getResources().getColor(2131099854);

    //text的字体大小
    public static final int leftTextSize = (int) getApplication().getResources().getDimension(2131166404);
    public static final int middleTextSize = (int) getApplication().getResources().getDimension(2131166337);
    //text的字体颜色
    public static final int rightTextColor = getApplication().getResources().getColor(2131099847);

    //text的字体大小
    public static final int rightTextSize = (int) getApplication().getResources().getDimension(2131166404);

    //选中时的颜色
    public static final int singleChartSelectColor = getApplication().getResources().getColor(2131099899);

    //负数数据的颜色
    public static final int singleChartNegativeColor = getApplication().getResources().getColor(2131099854);

    //条形四角角度
    public static final int singleChartCorner = (int) getApplication().getResources().getDimension(2131166902);

    //文本开始距离最上方的位置
    public static final int marginTopTextHeight = (int) getApplication().getResources().getDimension(2131167516);

    //统计图的高度
    public static final int storeChartHeight = (int) getApplication().getResources().getDimension(2131167249);

    //箭头的高度
    public static final int arrowHeight = (int) getApplication().getResources().getDimension(2131167249);

    //向左和向右箭头的宽度
    public static final int arrowRight = (int) getApplication().getResources().getDimension(2131166740);
    public static final int arrowLeft = (int) getApplication().getResources().getDimension(2131166726);
}
