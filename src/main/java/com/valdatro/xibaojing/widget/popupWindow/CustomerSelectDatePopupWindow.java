/*
 * Shows a full-screen date-range picker with two rows of year, month and day wheels, one row for
 * the start date and one for the end date. The constructor inflates the layout and calls initView,
 * which builds the wheels, starts both rows on today and fills them from shared year, month and
 * day lists through the inner adapter. A year change resets the month wheel, and a month change
 * recomputes that month's length and rebuilds the day wheel. Every wheel change records its text
 * in the select* strings, which the confirm button turns into two timestamps for the
 * OnPopClickListener. The two rows share the current* fields, the list objects and the static year
 * bounds, so setting one row's date can alter values the other row reads.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class CustomerSelectDatePopupWindow extends PopupWindow {
    /**
     * Static, so initYears in any instance overwrites these bounds for every instance, and setYear
     * in each instance searches whatever range was written last.
     */
    private static int MIN_YEAR = 1970;
    private static int MAX_YEAR = 2100;

    /**
     * Shared by both rows: setStartDate, setEndDate and both year listeners overwrite them, and
     * initView reads them to place the wheels.
     */
    public int currentYear = getYear();
    public int currentMonth = getMonth();
    public int currentDay = getDay();
    /**
     * Number of months offered on the start side (set to 12 by setStartDate) and the length of the
     * chosen start month, written by calDays.
     */
    public int month;
    public int day;

    public WheelView mStartDay;
    public WheelView mStartMonth;
    public WheelView mStartYear;
    public WheelView mEndDay;
    public WheelView mEndMonth;
    public WheelView mEndYear;
    /**
     * End-side counterparts of month and day; endMonth is set to 12 by setEndDate and endDay is
     * written only by calEndDays.
     */
    public int endMonth;
    public int endDay;
    private CalendarTextAdapter mYearStartAdapter;
    public String selectStartYear;
    public String selectStartMonth;
    public String selectStartDay;
    public String selectEndYear;
    public String selectEndMonth;
    public String selectEndDay;
    private CalendarTextAdapter mMonthStartAdapter;
    private CalendarTextAdapter mDayStartAdapter;

    private CalendarTextAdapter mYearEndAdapter;
    private CalendarTextAdapter mMonthEndAdapter;
    private CalendarTextAdapter mDayEndAdapter;

    /**
     * Start and end year and month adapters keep references to these same lists rather than
     * copies. Day adapters each take their own copy of array_days, so refilling it for one side
     * does not change what the other day wheel counts and shows.
     */
    public ArrayList<String> array_years = new ArrayList<>();
    public ArrayList<String> array_months = new ArrayList<>();
    public ArrayList<String> array_days = new ArrayList<>();


    /**
     * Passed to every adapter and used by setTextViewSize: the selected item is drawn at the
     * larger size, all others at the smaller.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;
    /**
     * Set to true by setStartDate and setEndDate; initView reads them only once, before building
     * each row.
     */
    public boolean isSetStartData = false;
    public boolean isSetEndData = false;

    public Context context;
    /**
     * Must be set through setOnCheckBoxDialogListener before confirm is tapped, because the
     * confirm handler calls it without a null check.
     */
    public OnPopClickListener onPopClickListener;
    public View contentView;

    public CustomerSelectDatePopupWindow(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Width and height are both MATCH_PARENT, so the half_black background set in initView
        // fills the whole window behind the picker.
        View view = inflater.inflate(R.layout.layout_customer_sleep_pop, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Stored before initView runs, because initView finds all of its child views through this
        // field.
        this.contentView = view;
        initView();
    }

    private void initView() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //点击外部，可以取消弹框
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_black)));
        setOutsideTouchable(true);

        LinearLayout ly_picker_start = contentView.findViewById(R.id.ly_dialog_picker_start);
        LinearLayout ly_picker_end = contentView.findViewById(R.id.ly_dialog_picker_end);

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText("开始时间-结束时间");

        // One LayoutParams object with weight 1 is shared by all six wheels, so the wheels in each
        // row split its width equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);

        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        mStartYear = new WheelView(context);
        mStartYear.setLayoutParams(layoutParams);
        ly_picker_start.addView(mStartYear);

        mStartMonth = new WheelView(context);
        mStartMonth.setLayoutParams(layoutParams);
        ly_picker_start.addView(mStartMonth);

        mStartDay = new WheelView(context);
        mStartDay.setLayoutParams(layoutParams);
        ly_picker_start.addView(mStartDay);

        // The constructor always reaches this with the flag false, so the wheels always start on
        // today. Calling setStartDate later turns the built wheels to the given date.
        if (!isSetStartData) {
            // setStartDate fills selectStartYear before setMonth reads it below, and it sets day
            // to the current month's length before initDays reads that value.
            setStartDate(getYear(), getMonth(), getDay());
        }
        /*设置年的显示*/
        initYears();
        // initYears produces 21 entries centred on currentYear, so setYear(currentYear) returns 10
        // here and the wheel opens in the middle of the list.
        mYearStartAdapter = new CalendarTextAdapter(context, array_years, setYear(currentYear), maxTextSize, minTextSize);
        mStartYear.setVisibleItems(1);
        mStartMonth.setCyclic(false);
        mStartYear.setViewAdapter(mYearStartAdapter);
        mStartYear.setCurrentItem(setYear(currentYear));

        /*设置月的显示*/
        initMonths(month);
        // setMonth returns the zero-based index, so month 5 gives 4. As a side effect it calls
        // calDays, which refreshes day before initDays(day) below.
        mMonthStartAdapter = new CalendarTextAdapter(context, array_months, setMonth(currentMonth), maxTextSize, minTextSize);
        mStartMonth.setVisibleItems(1);
        mStartMonth.setCyclic(false);
        mStartMonth.setViewAdapter(mMonthStartAdapter);
        mStartMonth.setCurrentItem(setMonth(currentMonth));

        /*设置天的显示*/
        initDays(day);
        mDayStartAdapter = new CalendarTextAdapter(context, new ArrayList<>(array_days), currentDay - 1, maxTextSize, minTextSize);
        mStartDay.setVisibleItems(1);
        mStartDay.setCyclic(false);
        mStartDay.setViewAdapter(mDayStartAdapter);
        // Days are listed from "1", so today's day of month d becomes index d - 1. For example,
        // the 15th is index 14.
        mStartDay.setCurrentItem(currentDay - 1);

        // 添加change事件
        mStartYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // When the year changes, the month list is rebuilt and the month wheel jumps back
                // to its first item. selectStartYear is updated first because setMonth reads it.
                String currentItem = (String) mYearStartAdapter.getItemText(wheel.getCurrentItem());
                selectStartYear = currentItem;
                setTextViewSize(currentItem, mYearStartAdapter);
                currentYear = Integer.parseInt(currentItem);
                setYear(currentYear);
                initMonths(month);
                // month is always 12 at this point, so the month list keeps its size; only the
                // adapter and the selected index are reset.
                mMonthStartAdapter = new CalendarTextAdapter(context, array_months, 0, maxTextSize, minTextSize);
                mStartMonth.setVisibleItems(1);
                mStartMonth.setViewAdapter(mMonthStartAdapter);
                mStartMonth.setCurrentItem(0);
            }
        });
        mStartYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mYearStartAdapter.getItemText(wheel.getCurrentItem()), mYearStartAdapter);
            }
        });

        mStartMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // setMonth here refreshes day through calDays for selectStartYear and the chosen
                // month, and initDays(day) then sizes the new day list. For example, month 4 gives
                // 30 items.
                String currentItem = (String) mMonthStartAdapter.getItemText(wheel.getCurrentItem());
                selectStartMonth = currentItem;
                setTextViewSize(currentItem, mMonthStartAdapter);
                setMonth(Integer.parseInt(currentItem));
                initDays(day);
                mDayStartAdapter = new CalendarTextAdapter(context, new ArrayList<>(array_days), 0, maxTextSize, minTextSize);
                mStartDay.setVisibleItems(1);
                mStartDay.setViewAdapter(mDayStartAdapter);
                mStartDay.setCurrentItem(0);
            }
        });

        mStartMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mMonthStartAdapter.getItemText(wheel.getCurrentItem()), mMonthStartAdapter);
            }
        });

        mStartDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only the selected text is recorded; this wheel's position does not rebuild any
                // list.
                String currentItem = (String) mDayStartAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItem, mDayStartAdapter);
                selectStartDay = currentItem;
            }
        });

        mStartDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mDayStartAdapter.getItemText(wheel.getCurrentItem()), mDayStartAdapter);
            }
        });

        mEndYear = new WheelView(context);
        mEndYear.setLayoutParams(layoutParams);
        ly_picker_end.addView(mEndYear);

        mEndMonth = new WheelView(context);
        mEndMonth.setLayoutParams(layoutParams);
        ly_picker_end.addView(mEndMonth);

        mEndDay = new WheelView(context);
        mEndDay.setLayoutParams(layoutParams);
        ly_picker_end.addView(mEndDay);

        // Like the start side, this branch always runs during construction. setEndDate rewrites
        // the shared current* fields to today, which equal the values the start side just used.
        if (!isSetEndData) {
            setEndDate(getYear(), getMonth(), getDay());
        }

        /*设置年的显示*/
        initYears();
        mYearEndAdapter = new CalendarTextAdapter(context, array_years, setYear(currentYear), maxTextSize, minTextSize);
        mEndYear.setVisibleItems(1);
        mEndMonth.setCyclic(false);
        mEndYear.setViewAdapter(mYearEndAdapter);
        mEndYear.setCurrentItem(setYear(currentYear));

        /*设置月的显示*/
        initMonths(endMonth);
        // setEndMonth calls calEndDays, which writes endDay; initDays(endDay) below depends on
        // that side effect.
        mMonthEndAdapter = new CalendarTextAdapter(context, array_months, setEndMonth(currentMonth), maxTextSize, minTextSize);
        mEndMonth.setVisibleItems(1);
        mEndMonth.setCyclic(false);
        mEndMonth.setViewAdapter(mMonthEndAdapter);
        mEndMonth.setCurrentItem(setEndMonth(currentMonth));

        initDays(endDay);
        mDayEndAdapter = new CalendarTextAdapter(context, new ArrayList<>(array_days), currentDay - 1, maxTextSize, minTextSize);
        mEndDay.setVisibleItems(1);
        mEndDay.setCyclic(false);
        mEndDay.setViewAdapter(mDayEndAdapter);
        mEndDay.setCurrentItem(currentDay - 1);

        // 添加change事件
        mEndYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Writes the shared currentYear, the same field the start year listener sets, and
                // then rebuilds array_months, which the start month adapter also references.
                String currentItem = (String) mYearEndAdapter.getItemText(wheel.getCurrentItem());
                selectEndYear = currentItem;
                setTextViewSize(currentItem, mYearEndAdapter);
                currentYear = Integer.parseInt(currentItem);
                setYear(currentYear);
                initMonths(endMonth);
                mMonthEndAdapter = new CalendarTextAdapter(context, array_months, 0, maxTextSize, minTextSize);
                mEndMonth.setVisibleItems(1);
                mEndMonth.setViewAdapter(mMonthEndAdapter);
                mEndMonth.setCurrentItem(0);
            }
        });
        mEndYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mYearEndAdapter.getItemText(wheel.getCurrentItem()), mYearEndAdapter);
            }
        });

        mEndMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // setEndMonth recomputes endDay for selectEndYear and the chosen month through
                // calEndDays before the end day list is rebuilt.
                String currentItem = (String) mMonthEndAdapter.getItemText(wheel.getCurrentItem());
                selectEndMonth = currentItem;
                setTextViewSize(currentItem, mMonthEndAdapter);
                setEndMonth(Integer.parseInt(currentItem));
                initDays(endDay);
                mDayEndAdapter = new CalendarTextAdapter(context, new ArrayList<>(array_days), 0, maxTextSize, minTextSize);
                mEndDay.setVisibleItems(1);
                mEndDay.setViewAdapter(mDayEndAdapter);
                mEndDay.setCurrentItem(0);
            }
        });

        mEndMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mMonthEndAdapter.getItemText(wheel.getCurrentItem()), mMonthEndAdapter);
            }
        });

        mEndDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentItem = (String) mDayEndAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItem, mDayEndAdapter);
                selectEndDay = currentItem;
            }
        });

        mEndDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mDayEndAdapter.getItemText(wheel.getCurrentItem()), mDayEndAdapter);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date is rebuilt from the recorded wheel strings. setStartDate and
                // setEndDate fill these strings during construction, so they hold numbers even if
                // no wheel has moved.
                Long startTimeStamp = CalendarUtils.getThisYearMonthDayTimeStampNew(Integer.valueOf(selectStartYear), Integer.valueOf(selectStartMonth), Integer.valueOf(selectStartDay));
                Long endTimeStamp = CalendarUtils.getThisYearMonthDayTimeStampNew(Integer.valueOf(selectEndYear), Integer.valueOf(selectEndMonth), Integer.valueOf(selectEndDay));
                // Equal timestamps pass, so a range that starts and ends on the same day is
                // accepted. Only an end strictly earlier than the start is rejected with a toast,
                // and the popup then stays open.
                if (endTimeStamp < startTimeStamp) {
                    ToastUtils.showToast(context, "结束时间不可早于开始时间");
                } else {
                    onPopClickListener.onClick(startTimeStamp, endTimeStamp);
                    dismiss();
                }
            }
        });
    }

    /**
     * Fills the select* strings and the current* fields, sets the month count to 12, and sets day
     * to the length of the given month. Once initView has built the wheels, it also turns them to
     * the given date; their change listeners then rebuild the month and day lists.
     */
    public void setStartDate(int year, int month, int day) {
        // These strings are what the confirm button parses, so a date set here is returned even if
        // no wheel is touched afterwards.
        selectStartYear = year + "";
        selectStartMonth = month + "";
        selectStartDay = day + "";
        isSetStartData = true;
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        this.month = 12; //初始月
        calDays(year, month);
        // mDayStartAdapter is still null while initView makes its first call, because the adapters
        // are created after this method returns. The wheels are turned only on later calls.
        if (mDayStartAdapter != null) {
            mStartYear.setCurrentItem(setYear(year));
            // Wheel indices are zero-based, so month 3 maps to index 2 and day 10 to index 9.
            mStartMonth.setCurrentItem(month - 1);
            mStartDay.setCurrentItem(day - 1);
        }
    }

    /**
     * Mirrors setStartDate for the end row. It calls calDays, which writes day, the start side's
     * day count; endDay is filled only through setEndMonth. It also overwrites the current* fields
     * that the start side shares.
     */
    public void setEndDate(int year, int month, int day) {
        selectEndYear = year + "";
        selectEndMonth = month + "";
        selectEndDay = day + "";
        isSetEndData = true;
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        endMonth = 12; //初始月
        calDays(year, month);
        if (mDayEndAdapter != null) {
            mEndYear.setCurrentItem(setYear(year));
            mEndMonth.setCurrentItem(month - 1);
            mEndDay.setCurrentItem(day - 1);
        }
    }

    /**
     * 设置年份
     */
    public void initYears() {
        // Clears the list in place instead of replacing it, because the year adapters keep a
        // reference to this exact list.
        array_years.clear();
        // The range runs from currentYear - 10 to currentYear + 10 inclusive, 21 entries, and both
        // ends are stored in the static bounds that setYear searches.
        int i = currentYear - 10;
        MIN_YEAR = i;
        MAX_YEAR = currentYear + 10;
        for (; i <= MAX_YEAR; i++) {
            array_years.add(i + "");
        }
    }

    /**
     * @param maxDays 月份数
     *                设置月份
     */
    public void initMonths(int maxDays) {
        // Labels run "1" to maxDays; a value of 0 or less leaves the list empty.
        array_months.clear();
        for (int i = 1; i <= maxDays; i++) {
            array_months.add(i + "");
        }
    }

    /**
     * @param endDay 设置天数
     */
    public void initDays(int endDay) {
        // Cleared and refilled in place. The day adapters take copies, so rebuilding this list
        // leaves an already built day wheel unchanged.
        array_days.clear();
        for (int i = 1; i <= endDay; i++) {
            array_days.add(i + "");
        }
    }

    /**
     * @return 获取当前年
     */
    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);

    }

    /**
     * @return 获取当前月
     */
    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 numbering used by the month
        // list.
        return calendar.get(Calendar.MONTH) + 1;

    }

    /**
     * @return 获取当前天
     */
    public int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    }

    /**
     * @param year  通过年份
     * @param month 确认月份有多少天
     */
    public void calDays(int year, int month) {
        // A year divisible by 4 but not by 100 takes the 29-day branch; every other year gets 28
        // for month 2.
        boolean leayyear = year % 4 == 0 && year % 100 != 0;
        for (int i = 1; i <= 12; i++) {
            // The loop repeats the same switch on the same month, so the result equals a single
            // pass. A month outside 1 to 12 matches no case and leaves day unchanged.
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
                    if (leayyear) {
                        day = 29;
                    } else {
                        day = 28;
                    }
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

    /**
     * @param year  通过年份
     * @param month 确认月份有多少天
     */
    public void calEndDays(int year, int month) {
        // Same computation as calDays, but the result is written to endDay so it does not disturb
        // the start side's day.
        boolean leapYear = year % 4 == 0 && year % 100 != 0;
        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    endDay = 31;
                    break;
                case 2:
                    if (leapYear) {
                        endDay = 29;
                    } else {
                        endDay = 28;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    endDay = 30;
                    break;
            }
        }
    }

    /**
     * @param year 显示原来选中的年
     */
    private int setYear(int year) {
        int yearIndex = 0;
        // Counts up from MIN_YEAR. A year inside the range returns its offset; for a range of 21
        // years, the middle year returns 10. Any year not matched before MAX_YEAR returns MAX_YEAR
        // - MIN_YEAR, which is 20, the last index.
        for (int i = MIN_YEAR; i < MAX_YEAR; i++) {
            if (i == year) {
                return yearIndex;
            }
            yearIndex++;
        }
        return yearIndex;
    }

    /**
     * @param month 显示原来选中的月
     */
    private int setMonth(int month) {
        int monthIndex = 0;
        // Parses selectStartYear, so that field must hold a numeric string before this runs. The
        // calDays call refreshes day as a side effect.
        calDays(Integer.parseInt(selectStartYear), month);
        // With this.month at 12, months 1 to 11 return month - 1 inside the loop, and month 12
        // falls through and returns 11, the same mapping.
        for (int i = 1; i < this.month; i++) {
            if (month == i) {
                return monthIndex;
            }
            monthIndex++;
        }
        return monthIndex;
    }

    /**
     * @param month 显示原来选中的月
     */
    private int setEndMonth(int month) {
        int monthIndex = 0;
        // Needs selectEndYear to be numeric; calEndDays refreshes endDay for the end day list.
        calEndDays(Integer.parseInt(selectEndYear), month);
        for (int i = 1; i < endMonth; i++) {
            if (month == i) {
                return monthIndex;
            }
            monthIndex++;
        }
        return monthIndex;
    }

    public void setTextViewSize(String currentItemText, CalendarTextAdapter adapter) {
        // Walks the item views the adapter currently holds and casts each one to TextView. An item
        // is matched by its text, so it is highlighted only if its label equals the selected text
        // exactly.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (currentItemText.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(context.getResources().getColor(R.color.color_gray3));

            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);

            }
        }
    }

    public void setOnCheckBoxDialogListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * Adapter for calendar items
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Held by reference, so any later change to the list changes this adapter's item count and
         * labels too.
         */
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.x_wheel_item_text, 0, currentItem, maxsize, minsize);
            this.list = list;
            // Tells the base adapter which view in x_wheel_item_text receives each item's text.
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // Read from the list each time it is called, so the count follows any later change to
            // the referenced list.
            return list.size();
        }


        @Override
        protected CharSequence getItemText(int index) {
            // Appending "" turns the stored String into a plain CharSequence copy for display.
            return list.get(index) + "";
        }

    }

    /**
     * Receives the two timestamps from CalendarUtils only after confirm has checked that the end
     * is not earlier than the start.
     */
    public interface OnPopClickListener {
        void onClick(long startTime, long endTime);
    }

}
