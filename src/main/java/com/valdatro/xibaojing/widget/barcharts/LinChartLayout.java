/*
 * Builds a vertical list of LinChartView rows from the data. It first scans every row for the
 * widest name, the widest number and the largest value, then hands all three to each row so that
 * all rows share the same column widths and bar scale.
 */
package com.valdatro.xibaojing.widget.barcharts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 按时间排列的条形图：每条数据一行LinChartView，所有行共用最宽的名称、最宽的数字和最大的数值作为比例。
 */
public class LinChartLayout extends LinearLayout {

    public LinChartLayout(Context context) {
        this(context, null);
    }

    public LinChartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinChartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 重建所有行
     *
     * @param chart_h 每行的高度
     */
    public void setData(ArrayList<LinChartData> data, int chart_h) {
        // Each call discards the previous rows, so calling setData again replaces the chart
        // instead of adding to it.
        removeAllViews();
        // Widths are measured with paints at the LinChartConfig text sizes and truncated to int.
        Paint textPaint = new Paint();
        textPaint.setTextSize(LinChartConfig.leftTextSize);
        Paint numberPaint = new Paint();
        numberPaint.setTextSize(LinChartConfig.rightTextSize);
        int maxTextWidth = 0;
        int maxNumberWidth = 0;
        // With empty data, or with all values zero or below, maxValue stays 0.
        float maxValue = 0;
        for (LinChartData chart : data) {
            maxTextWidth = Math.max(maxTextWidth, (int) textPaint.measureText(chart.getName()));
            maxNumberWidth = Math.max(maxNumberWidth, (int) numberPaint.measureText(chart.getNumber()));
            maxValue = Math.max(maxValue, chart.getChartHeight());
        }
        // One LayoutParams instance is shared by all rows, each with the configured width and the
        // given row height, centred.
        LayoutParams lp = new LayoutParams(LinChartConfig.linChartViewWidth, chart_h);
        lp.gravity = Gravity.CENTER;
        for (LinChartData chart : data) {
            LinChartView chartView = new LinChartView(getContext());
            chartView.setData(maxTextWidth, maxNumberWidth, maxValue, chart);
            addView(chartView, lp);
        }
    }
}
