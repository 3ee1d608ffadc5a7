/*
 * Date picker with year, month and day WheelViews built at runtime, defaulting to today as read
 * from Calendar. The year wheel covers ten years either side of that year, and the day wheel's
 * length comes from CalendarUtils for the current year and month and is rebuilt whenever either
 * changes. Change listeners keep the select strings and current ints in step, scroll listeners
 * restyle the centered item when scrolling stops, and Sure hands the three strings to the listener
 * before dismissing. onCreate runs initView before initEvent because initEvent uses the views.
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
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 年、月、日三个滚轮选择某一天，默认今天，年份为今年前后10年。确定时把年月日（不补0的数字文字）交给OnDayDialogListener。
 */
public class SelectDayDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Used to create the wheels and adapters; dialogWidth uses mContext instead.
     */
    public Context context;

    public LinearLayout mContainer; //轮子容器
    public View mDialog;
    public View mDialogChild;
    public TextView mBtnSure; //确定
    public TextView mBtnCancel;//取消

    public WheelView mYear;
    public WheelView mMonth;
    public WheelView mDay;
    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;
    private CalendarTextAdapter mDayAdapter;

    /**
     * These strings are what Sure reports; the int fields below drive the day count.
     */
    public String selectYear;
    public String selectMonth;
    public String selectDay;

    /**
     * Instance initializers run before the constructor body, each reading a fresh Calendar
     * instance.
     */
    public int currentYear = getYear();
    public int currentMonth = getMonth();
    public int currentDay = getDay();

    /**
     * Adapters hold references to these lists, so initMonths and initDays refill them in place;
     * initYears appends without clearing.
     */
    public ArrayList<String> array_years = new ArrayList<>();
    public ArrayList<String> array_months = new ArrayList<>();
    public ArrayList<String> array_days = new ArrayList<>();

    //字体大小
    public int maxTextSize = 24;
    /**
     * Large size for the centered item, small size for the rest; passed to every adapter and used
     * by setTextViewSize.
     */
    public int minTextSize = 18;

    private OnDayDialogListener onDayDialogListener;

    public SelectDayDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);
        // One params object is shared by all three wheels; weight 1 splits the row's spare width
        // equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        params.gravity = Gravity.CENTER_VERTICAL;
        mYear = new WheelView(context);
        mYear.setLayoutParams(params);
        mContainer.addView(mYear);
        mMonth = new WheelView(context);
        mMonth.setLayoutParams(params);
        mContainer.addView(mMonth);
        mDay = new WheelView(context);
        mDay.setLayoutParams(params);
        mContainer.addView(mDay);

        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);
        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
    }

    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // Seeded from today so pressing Sure without scrolling reports today's date.
        selectYear = currentYear + "";
        selectMonth = currentMonth + "";
        selectDay = currentDay + "";

        initYears();
        // Years run from currentYear-10 to currentYear+10, so the default year is always at index
        // 10 of 21.
        mYearAdapter = new CalendarTextAdapter(context, array_years, array_years.indexOf(selectYear), maxTextSize, minTextSize);
        mYear.setVisibleItems(5);
        mYear.setViewAdapter(mYearAdapter);
        mYear.setCurrentItem(array_years.indexOf(selectYear));

        initMonths();
        // The month list holds "1" to "12", so month m is at index m-1; the day list uses the same
        // offset.
        mMonthAdapter = new CalendarTextAdapter(context, array_months, currentMonth - 1, maxTextSize, minTextSize);
        mMonth.setVisibleItems(5);
        mMonth.setViewAdapter(mMonthAdapter);
        mMonth.setCurrentItem(currentMonth - 1);

        initDays();
        mDayAdapter = new CalendarTextAdapter(context, array_days, currentDay - 1, maxTextSize, minTextSize);
        mDay.setVisibleItems(5);
        mDay.setViewAdapter(mDayAdapter);
        mDay.setCurrentItem(currentDay - 1);

        mYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Text is read from the adapter at the wheel's current item, not from newValue.
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                selectYear = currentText;
                setTextViewSize(currentText, mYearAdapter);
                // Parsing cannot fail since the year list holds only digits.
                currentYear = Integer.parseInt(currentText);
                // February's length depends on the year, e.g. day 29 in a leap year's February
                // drops to 28 when a non-leap year is picked.
                resetDays();
            }
        });
        // adapter() reads the field at call time, which matters for the day wheel because
        // resetDays replaces mDayAdapter.
        mYear.addScrollingListener(new TextSizeScrollListener() {
            @Override
            CalendarTextAdapter adapter() {
                return mYearAdapter;
            }
        });

        mMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                selectMonth = currentText;
                setTextViewSize(currentText, mMonthAdapter);
                currentMonth = Integer.parseInt(currentText);
                resetDays();
            }
        });
        mMonth.addScrollingListener(new TextSizeScrollListener() {
            @Override
            CalendarTextAdapter adapter() {
                return mMonthAdapter;
            }
        });

        mDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mDayAdapter.getItemText(wheel.getCurrentItem());
                selectDay = currentText;
                setTextViewSize(currentText, mDayAdapter);
                // A day change leaves the month length unchanged, so the day wheel is not rebuilt.
                currentDay = Integer.parseInt(currentText);
            }
        });
        mDay.addScrollingListener(new TextSizeScrollListener() {
            @Override
            CalendarTextAdapter adapter() {
                return mDayAdapter;
            }
        });
    }

    /**
     * 年或月改变后按当月天数重建日期，原来选中的日超过当月天数时选最后一天
     */
    private void resetDays() {
        // Refills array_days in place; e.g. day 31 with the month switched to 6 gives 30 entries,
        // so currentDay becomes 30 at index 29.
        initDays();
        if (currentDay > array_days.size()) {
            currentDay = array_days.size();
        }
        // Set directly so the value reported on Sure matches the clamped day.
        selectDay = currentDay + "";
        // A new adapter is built because its constructor takes the selected index used for
        // styling.
        mDayAdapter = new CalendarTextAdapter(context, array_days, currentDay - 1, maxTextSize, minTextSize);
        mDay.setViewAdapter(mDayAdapter);
        mDay.setCurrentItem(currentDay - 1);
    }

    public void initYears() {
        // Uses currentYear at call time, which initEvent calls while it still holds today's year.
        for (int i = currentYear - 10; i <= currentYear + 10; i++) {
            array_years.add(i + "");
        }
    }

    public void initMonths() {
        array_months.clear();
        for (int i = 1; i <= 12; i++) {
            array_months.add(i + "");
        }
    }

    public void initDays() {
        array_days.clear();
        // The month is passed as the list value minus one.
        int days = CalendarUtils.getAllDayInThisYearMonth(currentYear, currentMonth - 1);
        for (int i = 1; i <= days; i++) {
            array_days.add(i + "");
        }
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar.MONTH counts from 0, so adding 1 yields 1 to 12 to match the month list.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 选中项大字号灰色，其余小字号黑色
     */
    public void setTextViewSize(String item, CalendarTextAdapter adapter) {
        // Matching is by text, so every view whose text equals the item gets the large gray style
        // and all others the small black one.
        ArrayList<View> arrayList = adapter.getTestViews();
        for (int i = 0; i < arrayList.size(); i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (item.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Sure reports and then falls through to dismiss; Cancel, the outer area and any other
        // view also dismiss. Only mDialogChild returns early, keeping the dialog open for taps
        // inside the content box.
        if (v == mBtnSure) {
            if (onDayDialogListener != null) {
                onDayDialogListener.onClick(selectYear, selectMonth, selectDay);
            }
        } else if (v == mBtnCancel) {

        } else if (v == mDialogChild) {
            // 点击内容区域不关闭
            return;
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Returns the full display width in pixels; the cast requires mContext to be an Activity,
        // otherwise it throws ClassCastException.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public void setOnDayDialogListener(OnDayDialogListener listener) {
        onDayDialogListener = listener;
    }

    /**
     * 结果回调接口
     */
    public interface OnDayDialogListener {
        void onClick(String year, String month, String day);
    }

    /**
     * 滚动停止后重新设置选中项的字号
     */
    private abstract class TextSizeScrollListener implements OnWheelScrollListener {
        /**
         * Each wheel's subclass names its adapter here, so one scroll listener class serves all
         * three wheels.
         */
        abstract CalendarTextAdapter adapter();

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            String currentText = (String) adapter().getItemText(wheel.getCurrentItem());
            setTextViewSize(currentText, adapter());
        }
    }

    /**
     * 年、月、日适配器
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Held by reference, so getItemsCount and getItemText follow initDays refilling
         * array_days.
         */
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // Passes the item layout, the initially selected index and both text sizes to the base
            // adapter; setItemTextResource names the TextView that shows the text.
            super(context, R.layout.x_wheel_item_text, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }
}
