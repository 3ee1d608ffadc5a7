/*
 * Shows a three-wheel picker in a dialog: a year, a week date range and a week-number label, where
 * the last two wheels stay index-aligned. Field initialisers take the current year, the current
 * Monday–Sunday range and the current week number. setDate can replace these before the dialog is
 * first shown. initEvent builds the year list (current year ±10), the ranges for currentYear and
 * the matching week labels, and wires change listeners. A year change rebuilds the ranges. A
 * change on either the range wheel or the week wheel rebuilds the other and moves it to the same
 * index. Confirm passes selectYear, selectDays and selectWeek to OnWeekDialogListener.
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

public class SelectWeekDialog extends BaseDialog implements View.OnClickListener {

    public String selectYear;
    public String selectDays;
    public String selectWeek;
    public boolean isSetData = false;
    /**
     * Declaration order matters here. getWeek calls currentYearIsSunDay, which reads currentYear,
     * so currentYear must be initialised before currentWeek.
     */
    public int currentYear = getYear();
    public String currentDays = getDays();
    public int currentWeek = getWeek();
    public TextView mBtnCancel;
    public TextView mBtnSure;
    public LinearLayout mContainer;
    public WheelView mYear;
    public WheelView mDays;
    public WheelView mWeek;
    public View mDialog;
    public View mDialogChild;

    /**
     * These bounds are static, so every instance shares them. initYears overwrites them, and
     * setYear reads them.
     */
    private static int MIN_YEAR = 1970;
    private static int MAX_YEAR = 2100;

    public static final int DIALOG_MODE_BOTTOM = 1;//底部
    public ArrayList<String> array_years = new ArrayList<>();
    public ArrayList<String> array_days = new ArrayList<>();
    public ArrayList<String> array_weeks = new ArrayList<>();
    /**
     * calDays sets day to the year's length (365 or 366). initDays sets week to the number of week
     * entries it built.
     */
    public int day;
    public int week;
    public int maxTextSize = 16;
    public int minTextSize = 10;
    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mDaysAdapter;
    private CalendarTextAdapter mWeekAdapter;
    public Context context;

    private OnWeekDialogListener onWeekDialogListener;

    /**
     * Only stores the context. The wheels are created in onCreate, so setDate must be called
     * before the first show to change the initial selection.
     */
    public SelectWeekDialog(Context context) {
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

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;

        mYear = new WheelView(context);
        mYear.setLayoutParams(params);
        mContainer.addView(mYear);

        mDays = new WheelView(context);
        mDays.setLayoutParams(params);
        mContainer.addView(mDays);

        mWeek = new WheelView(context);
        mWeek.setLayoutParams(params);
        mContainer.addView(mWeek);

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

        // Without an earlier setDate, this reseeds the selection from today and also runs calDays
        // for the current year.
        if (!isSetData) {
            setDate(getYear(), getDays(), getWeek());
        }

        // Requires currentYear to be set already, because the year list and the static bounds are
        // centred on it.
        initYears();

        mYearAdapter = new CalendarTextAdapter(context, array_years, setYear(currentYear),
                maxTextSize, minTextSize);
        mYear.setViewAdapter(mYearAdapter);
        mYear.setCurrentItem(setYear(currentYear));

        initDays(currentYear);
        // For currentWeek ≥ 1, setWeek returns currentWeek - 1, the same index used for the week
        // wheel below. This keeps the two wheels on the same row.
        mDaysAdapter = new CalendarTextAdapter(context, array_days, setWeek(currentWeek),
                maxTextSize, minTextSize);

        mDays.setCyclic(false);
        mDays.setViewAdapter(mDaysAdapter);
        mDays.setCurrentItem(setWeek(currentWeek));

        // initWeek reads this.week, so it must follow initDays, which sets that count.
        initWeek();
        mWeekAdapter = new CalendarTextAdapter(context, array_weeks, currentWeek - 1,
                maxTextSize, minTextSize);
        mWeek.setVisibleItems(1);
        mWeek.setCyclic(false);
        mWeek.setViewAdapter(mWeekAdapter);
        mWeek.setCurrentItem(currentWeek - 1);

        mYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                selectYear = currentText;
                setTextViewSize(currentText, mYearAdapter);
                // Safe to parse, because every year label is a plain integer written by initYears.
                currentYear = Integer.parseInt(currentText);
                setYear(currentYear);
                // A new year means a new list of ranges, so the range wheel is rebuilt and reset
                // to the first entry. selectDays is reset to match.
                initDays(currentYear);
                selectDays = array_days.get(0);
                mDaysAdapter = new CalendarTextAdapter(context, array_days, 0, maxTextSize,
                        minTextSize);
                mDays.setViewAdapter(mDaysAdapter);
                mDays.setCurrentItem(0);
            }
        });

        mYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mYearAdapter.getItemText(wheel.getCurrentItem()), mYearAdapter);
            }
        });

        mDays.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mDaysAdapter.getItemText(wheel.getCurrentItem());
                selectDays = currentText;
                setTextViewSize(currentText, mDaysAdapter);
                setWeek(currentWeek);
                initWeek();
                // The week wheel is rebuilt at the range wheel's new index. This works because
                // initDays produces exactly as many ranges as initWeek produces labels.
                mWeekAdapter = new CalendarTextAdapter(context, array_weeks, newValue, maxTextSize,
                        minTextSize);
                mWeek.setViewAdapter(mWeekAdapter);
                mWeek.setCurrentItem(newValue);
            }
        });

        mDays.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mDaysAdapter.getItemText(wheel.getCurrentItem()), mDaysAdapter);
            }
        });

        mWeek.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mWeekAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mWeekAdapter);
                selectWeek = currentText;
                // This mirrors the range wheel's listener. The ranges for currentYear are
                // regenerated, and the range wheel is moved to the week wheel's index.
                initDays(currentYear);
                mDaysAdapter = new CalendarTextAdapter(context, array_days, newValue, maxTextSize,
                        minTextSize);
                mDays.setViewAdapter(mDaysAdapter);
                mDays.setCurrentItem(newValue);
            }
        });

        mWeek.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mWeekAdapter.getItemText(wheel.getCurrentItem()), mWeekAdapter);
            }
        });
    }

    public void initYears() {

        // Example: for year Y, MIN_YEAR becomes Y-10 and MAX_YEAR becomes Y+10, giving 21 entries,
        // and setYear(Y) returns 10. Each call appends to array_years without clearing it first.
        int currentYear = this.currentYear;
        MIN_YEAR = currentYear - 10;
        MAX_YEAR = currentYear + 10;

        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            array_years.add(i + "");
        }
    }

    /**
     * 根据年份的天数来设置周数
     */
    public void initDays(int year) {

        // The list is cleared and refilled in place, so adapters already holding array_days see
        // the new content.
        array_days.clear();
        calDays(year);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String firstWeekEnd = CalendarUtils.getSundayOfThisWeek(calendar);
        // Subtracting this value from the day count treats it as the day of the month of the first
        // Sunday.
        int firstWeekSunday = CalendarUtils.getSundayOfThisWeekForInt(calendar);
        array_days.add("1/1" + "-" + firstWeekEnd);

        int dayCount = day;
        // Example: day = 365 and firstWeekSunday = 7 give count = 358/7 + 1 = 52 and remain = 358
        // % 7 = 1. The loop adds ranges 2 to 52, and the remainder adds a 53rd range ending 12/31.
        // If Jan 1 is itself the Sunday (365 days), count is 364/7 + 1 = 53 with no remainder.
        int count = (dayCount - firstWeekSunday) / 7 + 1;
        int remain = (dayCount - firstWeekSunday) % 7;
        int index = 2;
        while (index <= count) {
            // When the first Sunday is not Jan 1, the WEEK_OF_YEAR passed to Calendar is one
            // higher than the entry's position in the list.
            if (firstWeekSunday == 1) {
                calendar.set(Calendar.WEEK_OF_YEAR, index);//每年的第几周
            } else {
                calendar.set(Calendar.WEEK_OF_YEAR, index + 1);//每年的第几周
            }
            String start = CalendarUtils.getMondayOfThisWeek(calendar);
            String end = CalendarUtils.getSundayOfThisWeek(calendar);
            array_days.add(start + "-" + end);
            index++;
        }
        // week ends up equal to the number of entries in array_days. initWeek relies on this to
        // build labels that line up with the ranges.
        this.week = count;
        if (remain != 0) {
            count++;
            this.week = count;
            if (firstWeekSunday == 1) {
                calendar.set(Calendar.WEEK_OF_YEAR, count);//每年的第几周
            } else {
                calendar.set(Calendar.WEEK_OF_YEAR, count + 1);//每年的第几周
            }
            String start = CalendarUtils.getMondayOfThisWeek(calendar);
            array_days.add(start + "-12/31");
        }
    }

    public void initWeek() {

        array_weeks.clear();
        // Produces labels 第1周 through 第week周. If initDays has not run yet, week is 0 and the list
        // stays empty.
        for (int index = 1; index <= week; index++) {
            array_weeks.add("第" + index + "周");
        }
    }

    public void setDate(int year, String days, int week) {

        selectYear = year + "";
        selectDays = days;
        selectWeek = "第" + week + "周";
        isSetData = true;
        currentYear = year;
        currentDays = days;
        currentWeek = week;
        // Updates day for the given year, so a later initDays call agrees with the seeded year.
        calDays(year);
    }

    public int getYear() {

        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public String getDays() {

        // The range for the current week, built from CalendarUtils' Monday and Sunday strings for
        // today.
        String start = CalendarUtils.getMondayOfThisWeek();
        String end = CalendarUtils.getSundayOfThisWeek();
        return start + "-" + end;
    }

    public int getWeek() {
        boolean isSunDay = currentYearIsSunDay();
        Calendar calendar = Calendar.getInstance();
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        // In late December, Calendar can report week 1 of the next year. Stepping back 7 days and
        // adding 1 gives a number continuing the current year.
        if (weekOfYear == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            calendar.add(Calendar.DAY_OF_MONTH, -7);
            weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR) + 1;
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && calendar.getFirstDayOfWeek() == Calendar.SUNDAY) {
            weekOfYear--;//周日是所在周（周一至周日）的最后一天，不算下一周
        }
        // When Jan 1 of currentYear is itself the first Sunday, the count is raised by one. This
        // matches the shifted WEEK_OF_YEAR offset used in initDays.
        if (isSunDay) {//是周日的话
            return weekOfYear + 1;//每年的第几周
        }
        return weekOfYear;//每年的第几周
    }

    /**
     * 当年1月1日所在周的周日是否为1日
     */
    private boolean currentYearIsSunDay() {
        // Works from currentYear, not from today, so the result follows whatever year has been
        // set.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstWeekSunday = CalendarUtils.getSundayOfThisWeekForInt(calendar);
        return firstWeekSunday == 1;
    }

    private int setYear(int currentYear) {
        // Returns currentYear - MIN_YEAR when the year lies in [MIN_YEAR, MAX_YEAR). Otherwise the
        // loop runs out and returns MAX_YEAR - MIN_YEAR, which is 20 after initYears.
        int index = 0;
        for (int index2 = MIN_YEAR; index2 < MAX_YEAR; index2++) {
            if (currentYear == index2) {
                return index;
            } else {
                index++;
            }
        }
        return index;
    }

    private int setWeek(int currentWeek) {
        // index2 stops below currentWeek, so the equality never holds and the result is just the
        // loop count. For example, setWeek(5) returns 4, and any value up to 1 returns 0.
        int index = 0;
        for (int index2 = 1; index2 < currentWeek; index2++) {
            if (currentWeek == index2) {
                return index;
            } else {
                index++;
            }
        }
        return index;
    }

    public void setTextViewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Enlarges and recolours each view from adapter.getTestViews() whose text equals
        // curriteItemText, and shrinks the rest to minTextSize in black. curriteItemText must be
        // non-null.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    public void setDialogMode(int mDialogMode) {
        // Only DIALOG_MODE_BOTTOM is handled. Other values do nothing.
        switch (mDialogMode) {
            case DIALOG_MODE_BOTTOM:
                resetContent(R.layout.x_wheel_dialog_picker_center);
                setAnimation(R.style.AnimationBottomDialog);
                setGravity(Gravity.BOTTOM);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Confirm reports the three selected strings and then dismisses. Cancel, the outer view
        // and any other view dismiss too. Only ly_dialog_child returns without dismissing.
        if (v == mBtnSure) {
            if (onWeekDialogListener != null) {
                onWeekDialogListener.onClick(selectYear, selectDays, selectWeek);
            }
        } else if (v == mBtnCancel) {

        } else if (v == mDialogChild) {
            return;
        }
        dismiss();
    }

    /**
     * 根据年份来确定天数
     */
    public void calDays(int year) {
        boolean flag = false;
        // Gregorian leap rule: a year divisible by 4 is a leap year unless it is divisible by 100,
        // and a year divisible by 400 is a leap year again.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {//这一年为闰年，天数为366
            day = 366;
        } else {//平年，天数为365
            day = 365;
        }
    }

    @Override
    protected int dialogWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    public interface OnWeekDialogListener {
        void onClick(String year, String date, String week);
    }

    public void setOnWeekDialogListener(OnWeekDialogListener onbtnClickListener) {
        this.onWeekDialogListener = onbtnClickListener;
    }

    /**
     * 日历的适配器
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Holds the caller's list by reference, so array_days and array_weeks are read live.
         * Clearing or refilling them changes what the adapter reports.
         */
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem,
                                      int maxsize, int minsize) {
            super(context, R.layout.x_wheel_item_text, NO_RESOURCE, currentItem, maxsize, minsize);
            this.list = list;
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
            // Appending "" turns the entry into a String, which the listeners rely on when they
            // cast the result.
            return list.get(index) + "";
        }
    }

}
