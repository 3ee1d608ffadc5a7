/*
 * Shows a dialog with five wheel pickers for year, month, day, hour and minute, starting from the
 * current time rounded up to a multiple of ten minutes. onCreate rounds mCalendar and builds the
 * wheels in initView. initEvent then fills each wheel's list in cascade: the init methods narrow a
 * list to start at mCalendar's value when every larger unit matches it, and the set methods turn a
 * value into a list index. Changing a wheel refills the list of the next smaller unit, gives that
 * wheel a fresh adapter and moves it to its first entry. The select strings hold the choice, and
 * the confirm button hands year, month and day to the registered listener before dismissing.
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

/**
 * Uses the layout x_wheel_notice_time_dialog and acts as the click listener for its own backdrop,
 * content area and buttons.
 */
public class NoticeTimeDialog extends BaseDialog implements View.OnClickListener {
    public LinearLayout mContainer;
    public WheelView mYear;
    public WheelView mMonth;
    public WheelView mDay;
    public WheelView mHour;
    public WheelView mMinute;
    private OnDayDialogListener onDayDialogListener;
    public TextView mBtnSure;
    public TextView mBtnCancel;
    public View mDialog;
    public View mDialogChild;

    public static final int DIALOG_MODE_BOTTOM = 1;
    /**
     * Static, so initYears overwrites them for every instance: afterwards they span the current
     * year and the twenty following years, and setYear counts positions from START_YEAR.
     */
    private static int START_YEAR = 1970, END_YEAR = 2100;

    /**
     * Numeric values the wheels start on; onCreate fills them from the rounded mCalendar, and the
     * year listener later updates currentYear, which setMonth passes to calDays.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int currentHour;
    public int currentMinute;

    /**
     * Set by setDate; when still false in initEvent, setDate runs with mCalendar's values, so the
     * select strings are filled before the init methods parse them.
     */
    public boolean isSetData = false;
    /**
     * Entry texts without zero padding, e.g. "5" not "05"; each CalendarTextAdapter keeps a
     * reference to one of these lists, and the init methods clear and refill them in place.
     */
    public ArrayList<String> array_years = new ArrayList<>();
    public ArrayList<String> array_months = new ArrayList<>();
    public ArrayList<String> array_days = new ArrayList<>();
    public ArrayList<String> array_hours = new ArrayList<>();
    public ArrayList<String> array_minutes = new ArrayList<>();

    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;
    private CalendarTextAdapter mDayAdapter;
    private CalendarTextAdapter mHourAdapter;
    private CalendarTextAdapter mMinuteAdapter;

    /**
     * The chosen values as strings; the init methods parse them to decide whether a list starts at
     * mCalendar's value, and confirming reports the first three.
     */
    public String selectYear;
    public String selectMonth;
    public String selectDay;
    public String selectHour;
    public String selectMinute;
    /**
     * Length in days of the month last passed to calDays; initDays uses it as the upper bound of
     * the day list.
     */
    public int day;
    public int maxTextSize = 24;
    public int minTextSize = 18;
    public Context context;
    /**
     * Reference moment for the lower bounds of the lists; onCreate rounds its minutes up before
     * anything reads it.
     */
    public Calendar mCalendar = Calendar.getInstance();

    public NoticeTimeDialog(Context context) {
        super(context, R.layout.x_wheel_notice_time_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 分钟向上取整到10的倍数
        int diff = mCalendar.get(Calendar.MINUTE) % 10;
        if (diff > 0) {
            mCalendar.add(Calendar.MINUTE, 10 - diff);
        }

        // Read after the rounding, so the wheels start on the rounded time.
        currentYear = getYear();
        currentMonth = getMonth();
        currentDay = getDay();
        currentHour = getHour();
        currentMinute = getMinute();

        // initView must run first because initEvent attaches listeners and adapters to the wheels
        // and buttons it creates and looks up.
        initView();
        initEvent();
    }

    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker_notice_time);
        // One parameter object shared by all five wheels; weight 1 splits the row's spare width
        // equally among them.
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        cellParams.gravity = Gravity.CENTER_VERTICAL;
        mYear = new WheelView(context);
        mYear.setLayoutParams(cellParams);
        mContainer.addView(mYear);

        mMonth = new WheelView(context);
        mMonth.setLayoutParams(cellParams);
        mContainer.addView(mMonth);

        mDay = new WheelView(context);
        mDay.setLayoutParams(cellParams);
        mContainer.addView(mDay);

        mHour = new WheelView(context);
        mHour.setLayoutParams(cellParams);
        mContainer.addView(mHour);

        mMinute = new WheelView(context);
        mMinute.setLayoutParams(cellParams);
        mContainer.addView(mMinute);

        mDialog = findViewById(R.id.ly_dialog_notice_time);
        mDialogChild = findViewById(R.id.ly_dialog_child_notice_time);
        mBtnSure = findViewById(R.id.btn_dialog_sure_notice_time);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel_notice_time);
    }

    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        if (!isSetData) {
            setDate(getYear(), getMonth(), getDay(), getHour(), getMinute());
        }

        //年
        initYears();
        // Each unit below follows the same steps: fill its list from the select value of the unit
        // above, build an adapter given the index of the current value, show one item and select
        // that index. The order matters because each init method reads the select strings, and
        // initDays reads day, which setMonth recomputes just before.
        mYearAdapter = new CalendarTextAdapter(context, array_years, setYear(currentYear), maxTextSize, minTextSize);
        mYear.setVisibleItems(1);
        mMonth.setCyclic(false);
        mYear.setViewAdapter(mYearAdapter);
        mYear.setCurrentItem(setYear(currentYear));

        //月（根据年）
        initMonths(Integer.valueOf(selectYear));
        mMonthAdapter = new CalendarTextAdapter(context, array_months, setMonth(currentMonth), maxTextSize, minTextSize);
        mMonth.setVisibleItems(1);
        mMonth.setCyclic(false);
        mMonth.setViewAdapter(mMonthAdapter);
        mMonth.setCurrentItem(setMonth(currentMonth));

        // Uses day as set by setMonth(currentMonth) above, which ran calDays for currentYear and
        // that month.
        initDays(Integer.valueOf(selectMonth), day);
        mDayAdapter = new CalendarTextAdapter(context, array_days, setDay(currentDay), maxTextSize, minTextSize);
        mDay.setVisibleItems(1);
        mDay.setCyclic(false);
        mDay.setViewAdapter(mDayAdapter);
        mDay.setCurrentItem(setDay(currentDay));

        initHours(Integer.valueOf(selectDay));
        mHourAdapter = new CalendarTextAdapter(context, array_hours, setHour(currentHour), maxTextSize, minTextSize);
        mHour.setVisibleItems(1);
        mHour.setCyclic(false);
        mHour.setViewAdapter(mHourAdapter);
        mHour.setCurrentItem(setHour(currentHour));

        initMinutes(Integer.valueOf(selectHour));
        mMinuteAdapter = new CalendarTextAdapter(context, array_minutes, setMinute(currentMinute), maxTextSize, minTextSize);
        mMinute.setVisibleItems(1);
        mMinute.setCyclic(false);
        mMinute.setViewAdapter(mMinuteAdapter);
        mMinute.setCurrentItem(setMinute(currentMinute));

        // 添加change事件
        mYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Records the new year, restyles the year items, rebuilds the month list against
                // mCalendar's year and resets the month wheel to its first entry, which for the
                // current year is mCalendar's month.
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                selectYear = currentText;
                setTextViewSize(currentText, mYearAdapter);

                currentYear = Integer.parseInt(currentText);
                setYear(currentYear);

                initMonths(Integer.valueOf(selectYear));
                mMonthAdapter = new CalendarTextAdapter(context, array_months, 0, maxTextSize, minTextSize);
                mMonth.setVisibleItems(1);
                mMonth.setViewAdapter(mMonthAdapter);
                mMonth.setCurrentItem(0);
            }
        });
        // 添加滚动事件
        mYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles the items once scrolling stops, using the item the wheel rests on.
                setTextViewSize((String) mYearAdapter.getItemText(wheel.getCurrentItem()), mYearAdapter);
            }
        });

        // 添加change事件
        mMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                selectMonth = currentText;
                setTextViewSize(currentText, mMonthAdapter);
                // setMonth recomputes day for currentYear and this month through calDays; it has
                // to run before initDays, which reads day as its upper bound.
                setMonth(Integer.parseInt(currentText));

                initDays(Integer.valueOf(selectMonth), day);
                mDayAdapter = new CalendarTextAdapter(context, array_days, 0, maxTextSize, minTextSize);
                mDay.setVisibleItems(1);
                mDay.setViewAdapter(mDayAdapter);
                mDay.setCurrentItem(0);
            }
        });
        // 添加滚动事件
        mMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mMonthAdapter.getItemText(wheel.getCurrentItem()), mMonthAdapter);
            }
        });

        mDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mDayAdapter);
                selectDay = currentText;

                // Rebuilds the hour list for the chosen day: when year, month and day match
                // mCalendar, hours start at mCalendar's hour, otherwise at 0. The hour wheel goes
                // back to its first entry.
                initHours(Integer.valueOf(selectDay));
                mHourAdapter = new CalendarTextAdapter(context, array_hours, 0, maxTextSize, minTextSize);
                mHour.setVisibleItems(1);
                mHour.setViewAdapter(mHourAdapter);
                mHour.setCurrentItem(0);
            }
        });

        mDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mDayAdapter.getItemText(wheel.getCurrentItem()), mDayAdapter);
            }
        });

        mHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mHourAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mHourAdapter);
                selectHour = currentText;

                // Same step one level down: the minute list is rebuilt for the chosen hour and the
                // minute wheel returns to its first entry.
                initMinutes(Integer.valueOf(selectHour));
                mMinuteAdapter = new CalendarTextAdapter(context, array_minutes, 0, maxTextSize, minTextSize);
                mMinute.setVisibleItems(1);
                mMinute.setViewAdapter(mMinuteAdapter);
                mMinute.setCurrentItem(0);
            }
        });

        mHour.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mHourAdapter.getItemText(wheel.getCurrentItem()), mHourAdapter);
            }
        });

        mMinute.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Minutes are the smallest unit, so only the selection and the styling change.
                String currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mMinuteAdapter);
                selectMinute = currentText;
            }
        });

        mMinute.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mMinuteAdapter.getItemText(wheel.getCurrentItem()), mMinuteAdapter);
            }
        });
    }

    /**
     * Adds START_YEAR through END_YEAR inclusive: for a current year Y the entries are Y to Y+20,
     * 21 in all.
     */
    public void initYears() {
        START_YEAR = currentYear;
        END_YEAR = START_YEAR + 20;
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            array_years.add(i + "");
        }
    }

    /**
     * Months are 1-based strings. Example: if mCalendar is in September (MONTH 8) and selectYear
     * is its year, the list is 9 to 12; any other year gets 1 to 12.
     */
    public void initMonths(int selectYear) {
        array_months.clear();
        if (selectYear == mCalendar.get(Calendar.YEAR)) {
            for (int i = mCalendar.get(Calendar.MONTH) + 1; i <= 12; i++) {
                array_months.add(i + "");
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                array_months.add(i + "");
            }
        }
    }

    public void initDays(int selectMonth, int days) {
        array_days.clear();
        // When the selected year and month equal the calendar's, days start at the calendar's day of
        // the month. The upper bound is the month length from calDays.
        if (Integer.parseInt(selectYear) == mCalendar.get(Calendar.YEAR)
                && selectMonth == (mCalendar.get(Calendar.MONTH) + 1)) {
            // Example: mCalendar on the 20th of a 30-day month gives 20 to 30, eleven entries.
            for (int i = mCalendar.get(Calendar.DAY_OF_MONTH); i <= days; i++) {
                array_days.add(i + "");
            }
        } else {
            for (int i = 1; i <= days; i++) {
                array_days.add(i + "");
            }
        }
    }

    public void initHours(int selectDay) {
        array_hours.clear();
        // When the selected date equals the calendar's date, hours start at the calendar's hour.
        // Otherwise the list runs from 0 to 23.
        if (Integer.parseInt(selectYear) == mCalendar.get(Calendar.YEAR)
                && Integer.parseInt(selectMonth) == (mCalendar.get(Calendar.MONTH) + 1)
                && selectDay == mCalendar.get(Calendar.DAY_OF_MONTH)) {
            for (int i = mCalendar.get(Calendar.HOUR_OF_DAY); i <= 23; i++) {
                array_hours.add(i + "");
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                array_hours.add(i + "");
            }
        }
    }

    public void initMinutes(int selectHour) {
        array_minutes.clear();
        // Narrowed only when every larger unit equals mCalendar's. Since the minute was rounded,
        // minute / 10 is its exact slot: a rounded minute of 40 gives "40" and "50", and a rounded
        // minute of 0 gives the full 0 to 50.
        if (Integer.parseInt(selectYear) == mCalendar.get(Calendar.YEAR)
                && Integer.parseInt(selectMonth) == (mCalendar.get(Calendar.MONTH) + 1)
                && Integer.parseInt(selectDay) == mCalendar.get(Calendar.DAY_OF_MONTH)
                && selectHour == mCalendar.get(Calendar.HOUR_OF_DAY)) {
            for (int i = mCalendar.get(Calendar.MINUTE) / 10; i < 6; i++) {
                array_minutes.add(i * 10 + "");
            }
        } else {
            for (int i = 0; i < 6; i++) {
                array_minutes.add(i * 10 + "");
            }
        }
    }

    /**
     * 设置日期
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     */
    public void setDate(int year, int month, int day, int hour, int minute) {
        // Stores the values as strings for the init methods and the listener and as ints for the
        // index lookups, marks data as set, and runs calDays so initDays has its bound.
        selectYear = year + "";
        selectMonth = month + "";
        selectDay = day + "";
        selectHour = hour + "";
        selectMinute = minute + "";
        isSetData = true;
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        currentHour = hour;
        currentMinute = minute;

        calDays(year, month);
    }

    public int getYear() {
        return mCalendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-to-12 strings in array_months.
        return mCalendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return mCalendar.get(Calendar.MINUTE);
    }


    /**
     * 获取年份在列表中的位置
     *
     * @param year
     */
    private int setYear(int year) {
        // Returns year - START_YEAR for years from START_YEAR up to END_YEAR - 1; any other year,
        // END_YEAR included, leaves the loop and returns END_YEAR - START_YEAR, which with
        // initYears' range is 20, the index of END_YEAR.
        int pos = 0;
        for (int i = START_YEAR; i < END_YEAR; i++) {
            if (i == year) {
                return pos;
            }
            pos++;
        }
        return pos;
    }

    /**
     * 计算该月天数并获取月份在列表中的位置
     *
     * @param month
     */
    private int setMonth(int month) {
        // Side effect: calDays updates day, which initDays reads afterwards. The return value is
        // the month's position in the current list, or 0 when it is absent; e.g. month 10 in a
        // list starting at 9 gives 1.
        calDays(currentYear, month);
        for (int i = 0; i < array_months.size(); i++) {
            if ((month + "").equals(array_months.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches by unpadded string, so the list must already be filled by initDays; a day not
     * listed, such as one before the list's start, falls back to index 0.
     */
    private int setDay(int day) {
        for (int i = 0; i < array_days.size(); i++) {
            if ((day + "").equals(array_days.get(i))) {
                return i;
            }
        }
        return 0;
    }

    private int setHour(int hour) {
        for (int i = 0; i < array_hours.size(); i++) {
            if ((hour + "").equals(array_hours.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * currentMinute is read in onCreate after the rounding, so it is a multiple of ten and can
     * match an entry; otherwise index 0 is returned.
     */
    private int setMinute(int minute) {
        for (int i = 0; i < array_minutes.size(); i++) {
            if ((minute + "").equals(array_minutes.get(i))) {
                return i;
            }
        }
        return 0;
    }

    public void setTextViewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Walks the text views the adapter reports: the one whose text equals the selected item
        // gets the large size and color_gray3, all others the small size in black. Matching is by
        // text, so equal strings would all be highlighted.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            currentText = textView.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textView.setTextSize(maxTextSize);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textView.setTextSize(minTextSize);
                textView.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Receives the chosen year, month and day as unpadded strings; hour and minute are not passed.
     */
    public interface OnDayDialogListener {
        void onClick(String year, String month, String day);
    }

    /**
     * 设置对话框显示模式
     *
     * @param mode 对话框显示模式
     */
    public void setDialogMode(int mode) {
        // Bottom mode swaps in the x_wheel_dialog_picker_center layout, the bottom slide animation
        // and bottom gravity; any other mode leaves the dialog unchanged.
        if (mode == DIALOG_MODE_BOTTOM) { // 当对话框模式为底部时
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog); // 重设动画(向下滑出)
            setGravity(Gravity.BOTTOM); // 重设对齐(底部左右居中)
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSure) { // 当按钮为设置时
            // The listener is optional; without one, confirming just closes the dialog.
            if (onDayDialogListener != null) {
                onDayDialogListener.onClick(selectYear, selectMonth, selectDay);
            }
            dismiss();
        } else if (v == mBtnCancel) { // 当按钮为取消时
            dismiss();
        } else if (v == mDialogChild) { // 点击内容区域时不关闭
        } else {
            // The only other view given this listener is the outer mDialog backdrop, so tapping
            // outside the content closes the dialog.
            dismiss();
        }
    }

    public void calDays(int year, int month) {
        // A year divisible by 4 and not by 100 gets 29 days in February; any other year gets 28.
        boolean leayyear = false;
        if (year % 4 == 0 && year % 100 != 0)
            leayyear = true;
        else
            leayyear = false;
        for (int i = 1; i <= 12; i++) {
            // A month outside 1 to 12 matches no case and leaves day at its previous value.
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = 31;
                    break;
                case 2:
                    day = leayyear ? 29 : 28;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    day = 30;
                    break;
            }
        }
    }

    @Override
    protected int dialogWidth() {
        // Returns the full display width in pixels so the dialog spans the screen; mContext must
        // be an Activity or the cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void setOnDayDialogListener(OnDayDialogListener onDayDialogListener) {
        this.onDayDialogListener = onDayDialogListener;
    }

    /**
     * Text adapter over one of the array lists; it stores the list itself, so its count and texts
     * follow later clear-and-refill calls.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // Passes the item layout, the index to start on and the two text sizes to
            // AbstractWheelTextAdapter.
            super(context, R.layout.x_wheel_item_text, 0, currentItem, maxsize,
                    minsize);
            this.list = list;
            // Item text goes into the view with id tempValue inside x_wheel_item_text.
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
            // Returned as a CharSequence; the listeners cast it back to String before parsing or
            // matching it.
            return list.get(index) + "";
        }
    }
}
