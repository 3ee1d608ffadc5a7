/*
 * Stacks one StoreChartView per StoreChartData row in a vertical LinearLayout and opens a detail
 * list when a row is tapped. setData stores the board type, date range, filters and rows, then
 * setView rebuilds every row. Each row is scaled against the largest absolute chartHeight and gets
 * the height of a sample character for text layout. A tap forwards the stored filters to
 * DataBoardDetailListActivity, keyed by the row's user id or store id.
 */
package com.valdatro.xibaojing.widget.barcharts;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardDetailListActivity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.List;

public class StoreChartLayout extends LinearLayout {

    private String mDataBoardTypeFlag;
    private List<StoreChartData> mData;
    private TypedArray mTypedArray;
    /**
     * Row height, taken from the attribute at inflation and later replaced by chart_h in setData.
     */
    private float linChartViewHeight;

    private Long startTime = null;
    private Long endTime = null;
    private String mDateFlag;
    private String storeTypeCode;
    private String productType;
    private String titleName = "";

    public StoreChartLayout(Context context) {
        this(context, null);
    }

    public StoreChartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreChartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reuses the LinChartView styleable and falls back to storeChartViewHeight when the
        // attribute is absent; the array is recycled only after the read, because it cannot be
        // used afterwards.
        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LinChartView);
        linChartViewHeight = mTypedArray.getDimension(R.styleable.LinChartView_linChartViewHeight, StoreChartConfig.storeChartViewHeight);
        mTypedArray.recycle();
        setOrientation(LinearLayout.VERTICAL);
        // mData is still null here, so this only clears the layout; rows appear after setData.
        setView();
    }

    public void setView() {
        // Rows of an earlier setData go first; null or empty data leaves no rows.
        removeAllViews();
        if (mData == null || mData.isEmpty()) {
            return;
        }

        float max_chart_height_num = 0;
        for (StoreChartData storeChartData : mData) {
            // Magnitudes are compared, so negative rows scale like positive ones; heights 30, -80
            // and 50 give 80.
            if (max_chart_height_num <= (Math.abs(storeChartData.getChartHeight()))) {
                max_chart_height_num = Math.abs(storeChartData.getChartHeight());
            }
        }

        // Each row receives only index 1, the measured glyph height.
        int[] textInfo = getTextWH(); //文本信息(第一个:文本宽度,第二个:文本高度)
        // All rows share this one LayoutParams: a fixed storeChartViewWidth, a linChartViewHeight
        // height, and centered.
        LayoutParams lp = new LayoutParams(StoreChartConfig.storeChartViewWidth, (int) linChartViewHeight);
        lp.gravity = Gravity.CENTER;
        for (final StoreChartData chart : mData) {
            StoreChartView adaptiveChartView = new StoreChartView(getContext());
            adaptiveChartView.setData(textInfo[1], max_chart_height_num, chart,mDataBoardTypeFlag);
            // mDataBoardTypeFlag must be a numeric string, since Integer.valueOf throws
            // NumberFormatException on null or non-digits; a flag of 1 leaves rows unclickable.
            if (Integer.valueOf(mDataBoardTypeFlag) != 1) {
                adaptiveChartView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // beUserId takes precedence, and storeId is used only when beUserId is
                        // empty; a row with neither does nothing on tap. The date and filter
                        // fields are read at tap time.
                        if (!StringUtils.isEmpty(chart.getBeUserId())) {
                            getContext().startActivity(new Intent(getContext(), DataBoardDetailListActivity.class)
                                    .putExtra("mTitleName", chart.getName())
                                    .putExtra("mTitleUnit", chart.mAreaOrJobName)
                                    .putExtra("beUserId", chart.getBeUserId())
                                    .putExtra("dataBoardTypeFlag", mDataBoardTypeFlag)
                                    .putExtra("dateFlag", mDateFlag)
                                    .putExtra("startTime", startTime)
                                    .putExtra("endTime", endTime)
                                    .putExtra("storeTypeCode", storeTypeCode)
                                    .putExtra("productType", productType)
                                    .putExtra("titleName", titleName)
                                    .putExtra("num", chart.getNumber()));
                        } else if (!StringUtils.isEmpty(chart.getStoreId())) {
                            getContext().startActivity(new Intent(getContext(), DataBoardDetailListActivity.class)
                                    .putExtra("mTitleName", chart.getName())
                                    .putExtra("mTitleUnit", chart.mAreaOrJobName)
                                    .putExtra("storeId", chart.getStoreId())
                                    .putExtra("dataBoardTypeFlag", mDataBoardTypeFlag)
                                    .putExtra("dateFlag", mDateFlag)
                                    .putExtra("startTime", startTime)
                                    .putExtra("endTime", endTime)
                                    .putExtra("storeTypeCode", storeTypeCode)
                                    .putExtra("productType", productType)
                                    .putExtra("titleName", titleName)
                                    .putExtra("num", chart.getNumber()));
                        }
                    }
                });
            }

            addView(adaptiveChartView, lp);
        }
    }

    /**
     * 获取文本的封装情况
     *
     * @return 包含文本宽度, 高度的数组
     */
    private int[] getTextWH() {
        int[] data = new int[2];
        Rect rect = new Rect();
        Paint p = new Paint();
        p.setTextSize(StoreChartConfig.leftTextSize);
        // Measures a single sample character at the left text size; the rect holds its tight pixel
        // bounds.
        p.getTextBounds("我", 0, 1, rect);
        data[0] = rect.width();
        data[1] = rect.height();
        return data;
    }

    /**
     * 获取数字的封装情况
     *
     * @return 包含数字宽度, 高度的数组
     */
    private int[] getNumberWH() {
        int[] data = new int[2];
        Rect rect = new Rect();
        Paint p = new Paint();
        p.setTextSize(StoreChartConfig.leftTextSize);
        // Same measurement, using the digit 0.
        p.getTextBounds("0", 0, 1, rect);
        data[0] = rect.width();
        data[1] = rect.height();
        return data;
    }

    public void setData(String dataBoardTypeFlag, String dateFlag, Long startTime, Long endTime, List<StoreChartData> data, int chart_h, String storeTypeCode, String titleName, String productType) {
        this.mDataBoardTypeFlag = dataBoardTypeFlag;
        this.mData = data;
        this.linChartViewHeight = chart_h;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mDateFlag = dateFlag;
        this.storeTypeCode = storeTypeCode;
        this.productType = productType;
        this.titleName = titleName;
        // Rebuilds the rows at once, so call this on the UI thread, since setView adds and removes
        // child views.
        setView();
    }
}
