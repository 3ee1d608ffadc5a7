/*
 * Shows a year wheel and a month wheel side by side and passes the chosen year and month, as
 * strings, to a registered listener when confirm is tapped. The start date comes from setDate,
 * which the caller may call beforehand; otherwise initEvent calls it with today's year and month.
 * setDate also fixes the month count at 12. initYears writes a span of ten years on either side of
 * currentYear into the static MIN_YEAR and MAX_YEAR, and setYear and setMonth convert values into
 * wheel indices. Turning the year wheel rebuilds the month adapter and moves the month wheel back
 * to its first entry.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class SelectMonthDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    public static final int DIALOG_MODE_BOTTOM = 1;

    //初始化
    public LinearLayout mContainer; //轮子容器

    /**
     * Strings handed to the listener on confirm; they are set by setDate and then by each wheel's
     * change listener. Month values have no leading zero, for example "3".
     */
    public String selectMonth;
    public String selectYear;

    public View mDialog;
    public View mDialogChild;

    public TextView mBtnSure; //确定
    public TextView mBtnCancel;//取消

    public WheelView mYear; //年份
    public WheelView mMonth; //月份
    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;

    /**
     * Set by setDate; if it is still false when the dialog is created, initEvent fills in today's
     * year and month.
     */
    public boolean isSetData = false;

    /**
     * Both are evaluated at construction from the system calendar; getMonth adds 1 because
     * Calendar.MONTH is zero-based, so March gives 3.
     */
    public int currentYear = getYear();
    public int currentMonth = getMonth();

    public ArrayList<String> array_years = new ArrayList<>();
    public ArrayList<String> array_months = new ArrayList<>();

    //字体大小
    public int maxTextSize = 24;
    public int minTextSize = 18;

    /**
     * Number of months offered. It is 0 until setDate runs, and setDate always sets it to 12. It
     * bounds both initMonths and the search in setMonth.
     */
    public int month;

    public SelectMonthDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    /**
     * 进行初始化
     */
    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);

        // The same params object is given to both wheels, so each gets weight 1.0 and they share
        // the container's spare width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        //年
        params.gravity = Gravity.CENTER_VERTICAL;
        mYear = new WheelView(context);
        mYear.setLayoutParams(params);
        mContainer.addView(mYear);
        //月
        mMonth = new WheelView(context);
        mMonth.setLayoutParams(params);
        mContainer.addView(mMonth);

        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);

        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);

    }

    /**
     * 进行初始化事件
     */
    private void initEvent() {

        this.mDialog.setOnClickListener(this);
        this.mDialogChild.setOnClickListener(this);

        this.mBtnSure.setOnClickListener(this);
        this.mBtnCancel.setOnClickListener(this);

        // setDate must run before initYears and initMonths, because it supplies currentYear,
        // currentMonth and the month count they read. A caller's earlier setDate call is kept.
        if (!isSetData) {
            setDate(getYear(), getMonth());
        }

        initYears();

        // With currentYear Y, initYears fills Y-10 to Y+10, 21 entries in all, and setYear(Y)
        // returns 10, the index the year wheel opens on.
        mYearAdapter = new CalendarTextAdapter(context, array_years, setYear(currentYear), maxTextSize, minTextSize);
        mYear.setVisibleItems(1);
        mMonth.setCyclic(false);
        mYear.setViewAdapter(mYearAdapter);
        mYear.setCurrentItem(setYear(currentYear));

        // The field month, which setDate set to 12, yields the entries 1 to 12.
        initMonths(month);

        // For 1 to 12, setMonth gives currentMonth minus 1, so month 3 opens the wheel at index 2.
        mMonthAdapter = new CalendarTextAdapter(context, array_months, setMonth(currentMonth), maxTextSize, minTextSize);
        mMonth.setVisibleItems(1);
        mMonth.setCyclic(false);
        mMonth.setViewAdapter(mMonthAdapter);
        mMonth.setCurrentItem(setMonth(currentMonth));

        //设置年份监听
        mYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                selectYear = currentText;
                setTextViewSize(currentText, mYearAdapter);
                // The year text is parsed back into currentYear, so every entry in array_years
                // must stay a plain integer string.
                currentYear = Integer.parseInt(currentText);
                setYear(currentYear);
                // Changing the year rebuilds the month list and installs a new adapter positioned
                // at index 0, so the month wheel returns to 1. selectMonth is only rewritten by
                // the month wheel's own change listener.
                initMonths(month);
                mMonthAdapter = new CalendarTextAdapter(context, array_months, 0, maxTextSize, minTextSize);
                mMonth.setVisibleItems(1);
                mMonth.setViewAdapter(mMonthAdapter);
                mMonth.setCurrentItem(0);

            }
        });

        mYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyling when scrolling stops keeps the highlight on the year that ended up
                // centered.
                setTextViewSize((String) mYearAdapter.getItemText(wheel.getCurrentItem()), mYearAdapter);

            }
        });

        //设置月份监听
        mMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Month entries are unpadded digit strings, so Integer.parseInt can read them
                // back.
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                selectMonth = currentText;
                setTextViewSize(currentText, mMonthAdapter);
                setMonth(Integer.parseInt(currentText));
            }
        });

        mMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mMonthAdapter.getItemText(wheel.getCurrentItem()), mMonthAdapter);

            }
        });

    }

    /**
     * 添加年份信息
     *
     */
    public void initYears() {
        // MIN_YEAR and MAX_YEAR are static, so this overwrites their 1970 and 2100 initial values
        // for every instance, and setYear reads the span set by the most recent call.
        MIN_YEAR = currentYear - 10;
        MAX_YEAR = currentYear + 10;
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            array_years.add(i + "");
        }
    }

    /**
     * 添加月份
     *
     */
    public void initMonths(int month) {
        // Clearing first lets the year listener call this again without duplicating entries; a
        // month count of 0 leaves the list empty.
        array_months.clear();
        for (int i = 1; i <= month; i++) {
            if (i < 10) {
                array_months.add(i + "");
            } else {
                array_months.add(i + "");
            }
        }
    }

    /**
     * 设置基本数据
     */
    public void setDate(int currentYear, int currentMonth) {
        // Stores both values as the confirm result before any scrolling, so confirming right away
        // reports the preset date.
        selectYear = currentYear + "";
        selectMonth = currentMonth + "";
        this.isSetData = true;
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        month = 12;
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Counts upward from MIN_YEAR until the year matches. A year outside the span returns the
     * number of entries, 21 for the ten-years-either-side span.
     */
    private int setYear(int year) {
        int j = 0;
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            if (i == year) {
                return j;
            } else {
                j++;
            }
        }
        return j;
    }


    /**
     * The loop only visits 1 to this.month minus 1. With 12 months, a value of 12 exits the loop
     * with j equal to 11, which is still its correct index, and values below 1 or above 12 also
     * return 11. The parameter shadows the field, hence this.month.
     */
    private int setMonth(int month) {
        int j = 0;
        for (int i = 1; i < this.month; i++) {
            if (month == i) {
                return j;
            } else {
                j++;
            }
        }
        return j;
    }


    /**
     * 设置显示结果
     */
    public void setTextViewSize(String item, CalendarTextAdapter adapter) {
        // Every view returned by getTestViews is cast to TextView; the one whose text equals item
        // gets maxTextSize in gray, and all others get minTextSize in black.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (item.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * 设置显示模式
     */
    public void setDialogMode(int mode) {
        // Only DIALOG_MODE_BOTTOM changes anything: same layout, bottom animation, bottom gravity.
        // Other values are ignored.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm reports selectYear and selectMonth as strings, then dismisses. Cancel and the
        // outer view also dismiss, while the inner panel returns without closing.
        if (v == this.mBtnSure) {
            if (onMonthDialogListener != null) {
                onMonthDialogListener.onClick(selectYear, selectMonth);
            }
        } else if (v == this.mBtnCancel) {

        } else if (v == this.mDialogChild) {
            return;
        } else {
            this.dismiss();
        }
        this.dismiss();
    }

    /**
     * 固定宽度
     */
    @Override
    protected int dialogWidth() {
        // mContext is cast to Activity, so an Activity context is required; the width returned is
        // the full display width in pixels.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private OnMonthDialogListener onMonthDialogListener;

    public void setOnMonthDialogListener(OnMonthDialogListener listener) {
        // Optional; while it is null, confirming only dismisses the dialog.
        onMonthDialogListener = listener;
    }

    /**
     * 结果回调接口
     */
    public interface OnMonthDialogListener {
        void onClick(String year, String month);
    }

    /**
     * Defaults only; initYears replaces both before the year wheel is built, and every instance
     * shares them.
     */
    private static int MIN_YEAR = 1970;
    private static int MAX_YEAR = 2100;

    /**
     * 年份、月份适配器
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        /**
         * The third argument is the starting index for whichever wheel uses this adapter, year or
         * month.
         */
        protected CalendarTextAdapter(Context context, ArrayList<String> stringArrayList, int currentMonth, int maxsize, int minsize) {
            super(context, R.layout.x_wheel_item_text, 0, currentMonth, maxsize, minsize);
            this.list = stringArrayList;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating an empty string turns the entry into a String for the CharSequence
            // return value.
            return list.get(index) + "";
        }

    }
}
