/*
 * Shows a bottom dialog with year, month and day wheels for picking a start date and an end date,
 * and reports both to a listener. After onCreate, a delayed task builds the three wheels into the
 * layout and then wires their listeners. The wheels edit whichever date the user last tapped,
 * tracked by selStarTime. A change on one wheel rebuilds the lists of the wheels below it and
 * resets them to their first item. When scrolling stops, the chosen value is stored into the start
 * or end fields and the matching label is refreshed; the sure button hands both dates to the
 * listener.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.dialog.BaseDialog;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class SelStarEndDateDialog extends BaseDialog implements View.OnClickListener {
    public static final int DIALOG_MODE_BOTTOM = 1; // 底部显示
    public WheelView mYear;
    public WheelView mMonth;
    public WheelView mDay;
    public ImageView mIvClose;
    public TextView mBtnSearch;
    /**
     * Becomes true only inside setDate; while it is false, initEvent fills in today's date and
     * calls setDate itself.
     */
    public boolean isSetData = false;

    /**
     * Taken from the clock when the dialog is built. initYears centres the year list on this
     * value, and the year wheel's change listener overwrites it.
     */
    public int currentYear = getYear();
    public int currentMonth = getMonth();
    public int currentDay = getDay();

    /**
     * Static, so each call to initYears resets the range for every instance; 1970 and 2100 hold
     * only until the first dialog builds its year list.
     */
    private static int MIN_YEAR = 1970;
    private static int MAX_YEAR = 2100;
    public LinearLayout mContainer;

    /**
     * Backing lists shared by reference with the adapters; initMonths and initDays clear and
     * refill them in place.
     */
    public ArrayList<String> array_years = new ArrayList<String>();
    public ArrayList<String> array_months = new ArrayList<String>();
    public ArrayList<String> array_days = new ArrayList<String>();

    /**
     * Text sizes for the selected item and for the others, passed to every adapter and applied by
     * setTextViewSize.
     */
    public int maxTextSize = 24;
    public int minTextSize = 20;

    public View mDialog;
    public View mDialogChild;

    /**
     * Last values seen by the wheel change listeners, kept as strings; selectMonth is read when
     * the day count is recomputed.
     */
    public String selectYear;
    public String selectMonth;
    public String selectDay;


    /**
     * 一年的月份数，在 setDate 中设置
     */

    public int month;

    /**
     * Start and end dates as decimal strings with a 1-based month. Many Integer.parseInt calls
     * read them, so they must stay numeric.
     */
    private String starYear;
    private String starMonth;
    private String starDay;
    private String endYear;
    private String endMonth;
    private String endDay;
    TextView tvStar;
    TextView tvEnd;
    View v_view2;
    View v_view3;
    /**
     * True while the wheels edit the start date and false for the end date; tapping the two labels
     * toggles it.
     */
    boolean selStarTime=true;

    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;
    private CalendarTextAdapter mDayAdapter;
    public Context context;

    /**
     * Leaves the start and end dates null, so initEvent fills both with today's date.
     */
    public SelStarEndDateDialog(Context mContext) {
        super(mContext, R.layout.dialog_sel_star_end_date);
        setAnimation(R.style.AnimationBottomDialog);
        setGravity(Gravity.BOTTOM);
       context=mContext;


    }



    /**
     * Each array is read as year, month (1-based), day, and an array shorter than three throws
     * here. A start year of 0 makes initEvent replace both dates with today.
     */
    public SelStarEndDateDialog(Context mContext, int[] starDate, int[] endDate) {
        super(mContext, R.layout.dialog_sel_star_end_date);
        setAnimation(R.style.AnimationBottomDialog);
        setGravity(Gravity.BOTTOM);
        context=mContext;
        starYear=String.valueOf(starDate[0]);
        starMonth=String.valueOf(starDate[1]);
        starDay=String.valueOf(starDate[2]);
        endYear=String.valueOf(endDate[0]);
        endMonth=String.valueOf(endDate[1]);
        endDay=String.valueOf(endDate[2]);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wheels are built 100 ms after the dialog is created, so fields set by initView, such
        // as mYear or tvStar, stay null until this runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                initEvent();
            }
        }, 100);
    }


    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);
        // One params object with weight 1 is shared by all three wheels, so they get equal weight
        // in the container.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mYear = new WheelView(context);
        mYear.setViewBackgroundColor(R.color.transparent);
        mYear.setLayoutParams(mLayoutParams);
        mContainer.addView(mYear);

        mMonth = new WheelView(context);
        mMonth.setViewBackgroundColor(android.R.color.transparent);
        mMonth.setLayoutParams(mLayoutParams);
        mContainer.addView(mMonth);

        mDay = new WheelView(context);
        mDay.setViewBackgroundColor(android.R.color.transparent);
        mDay.setLayoutParams(mLayoutParams);
        mContainer.addView(mDay);

        mBtnSearch = findViewById(R.id.btn_dialog_sure);

        mIvClose = findViewById(R.id.iv_close);
        tvStar = findViewById(R.id.tv_star);
        tvEnd = findViewById(R.id.tv_end);

        v_view2 = findViewById(R.id.v_view2);
        v_view3 = findViewById(R.id.v_view3);
    }

    private void initEvent() {
        mBtnSearch.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        tvStar.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        // Skipped when setDate ran before the wheels were built, in which case currentYear and
        // month come from that call.
        if (!isSetData) {

            try {
                // A null start year, or one equal to 0, means no range was given, so both dates
                // become today. A non-numeric start year throws NumberFormatException, which is
                // swallowed and leaves the strings as they were.
                if (starYear == null || Integer.parseInt(starYear)==0 ){
                    starYear=String.valueOf(getYear());
                    endYear=starYear;
                    starMonth=String.valueOf(getMonth());
                    endMonth=starMonth;
                    starDay=String.valueOf(getDay());
                    endDay=starDay;
                }
            }catch (Exception e){
            }

            // Sets month to 12, which initMonths and setMonth depend on.
            setDate(getYear(), getMonth(),
                    getDay());
        }
        setStarTime();
        setEndTime();
        // Runs after setDate because initYears reads currentYear to centre the list.
        initYears();
        mYearAdapter = new CalendarTextAdapter(context, array_years, -1, maxTextSize, minTextSize);
        mYear.setVisibleItems(1);
        mMonth.setCyclic(false);
        mYear.setViewAdapter(mYearAdapter);
        // Positions the wheels on the start date, not the end date, because selStarTime starts as
        // true.
        mYear.setCurrentItem(setYear(Integer.parseInt(starYear)));

        // 月
        initMonths(month);
        mMonthAdapter = new CalendarTextAdapter(context, array_months, -1, maxTextSize, minTextSize);
        mMonth.setVisibleItems(1);
        mMonth.setCyclic(false);
        mMonth.setViewAdapter(mMonthAdapter);
        mMonth.setCurrentItem(setMonth(Integer.parseInt(starMonth)));

        // 日
        initDays(DateTimeUtils.getDaysInMonth(starYear,starMonth));
        mDayAdapter = new CalendarTextAdapter(context, array_days, -1, maxTextSize, minTextSize);
        mDay.setVisibleItems( 1);
        mDay.setCyclic(false);
        mDay.setViewAdapter(mDayAdapter);
        mDay.setCurrentItem(setDay(Integer.parseInt(starDay)));


        // A year change rebuilds the 12-month list and moves the month wheel back to its first
        // item; the day wheel is not rebuilt here.
        mYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                selectYear = currentText;
                setTextViewSize(currentText, mYearAdapter);
                currentYear = Integer.parseInt(currentText);
                setYear(currentYear);
                initMonths(month);
                mMonthAdapter = new CalendarTextAdapter(context, array_months, -1, maxTextSize, minTextSize);
                mMonth.setVisibleItems( 1);
                mMonth.setViewAdapter(mMonthAdapter);
                mMonth.setCurrentItem(0);
            }
        });
        mYear.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            // When scrolling stops, the year goes into whichever date is being edited, and its
            // month and day drop to 1. This matches the first items that the change listeners
            // reset the lower wheels to.
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mYearAdapter);
                if (selStarTime){
                    starYear=currentText;
                    starMonth="1";
                    starDay="1";
                    setStarTime();
                }else {
                    endYear=currentText;
                    endMonth="1";
                    endDay="1";
                    setEndTime();
                }

            }
        });
        mMonth.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                selectMonth = currentText;
                setTextViewSize(currentText, mMonthAdapter);
                setMonth(Integer.parseInt(currentText));
                // selectMonth must be set before this call. The year is read from the year wheel
                // so that it matches the year currently shown.
                int days = DateTimeUtils.getDaysInMonth((String) mYearAdapter.getItemText(mYear.getCurrentItem()), selectMonth);
                initDays(days);
                mDayAdapter = new CalendarTextAdapter(context, array_days, -1, maxTextSize, minTextSize);
                mDay.setVisibleItems(1);
                mDay.setViewAdapter(mDayAdapter);
                // Resets to the first day, "1", which is the same value the month scroll handler
                // stores.
                mDay.setCurrentItem(0);
            }
        });
        mMonth.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            // Stores the month into the active date and drops its day to 1, for the same reason as
            // the year handler.
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mMonthAdapter);
                if (selStarTime){
                    starMonth=currentText;
                    starDay="1";
                    setStarTime();
                }else {
                    endMonth=currentText;
                    endDay="1";
                    setEndTime();
                }
            }
        });
        mDay.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mDayAdapter.getItemText(wheel.getCurrentItem());
                selectDay = currentText;
                setTextViewSize(currentText, mDayAdapter);
                setDay(Integer.parseInt(currentText));
            }
        });
        mDay.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            // Day scrolling changes only the day of the active date.
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mDayAdapter);
                if (selStarTime){
                    starDay=currentText;
                    setStarTime();
                }else {
                    endDay=currentText;
                    setEndTime();
                }
            }
        });


    }

    private void setStarTime(){
        // Month minus one undoes the +1 that getMonth adds to Calendar.MONTH before the date is
        // formatted.
        tvStar.setText(DateTimeUtils.getDayFormat2(Integer.parseInt(starYear),Integer.parseInt(starMonth)-1,Integer.parseInt(starDay)));
    }
    private void setEndTime(){
        tvEnd.setText(DateTimeUtils.getDayFormat2(Integer.parseInt(endYear),Integer.parseInt(endMonth)-1,Integer.parseInt(endDay)));
    }



    /**
     * Appends the 21 years from currentYear - 10 to currentYear + 10 without clearing first; for
     * example, 2024 gives 2014 to 2034. It also moves the static bounds to match.
     */
    public void initYears() {
        // 初始化年
        int year = currentYear;
        MIN_YEAR = year - 10;
        MAX_YEAR = year + 10;

        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            array_years.add("" + i);
        }

    }

    /**
     * n is the number of months, 12 after setDate; the list is cleared first so the adapter sees
     * only the new items.
     */
    public void initMonths(int n) {
        array_months.clear();
        for (int i = 1; i <= n; i++) {
            array_months.add("" + i);
        }
    }

    public void initDays(int n) {
        array_days.clear();
        for (int i = 1; i <= n; i++) {
            array_days.add("" + i);
        }
    }

    /**
     * Records a date both as strings and as ints and fixes the month count at 12; it also sets
     * isSetData so that initEvent skips its own call.
     */
    public void setDate(int year, int month, int day) {
        selectYear = "" + year;
        selectMonth = "" + month;
        selectDay = "" + day;
        isSetData = true;
        this.currentYear = year;
        this.currentMonth = month;
        this.currentDay = day;
        this.month=12;
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar.MONTH is 0-based, so 1 is added to make January 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }


    // 未找到时返回遍历次数
    private int setYear(int year) {
        // Gives year - MIN_YEAR within the range; for example, 2020 with MIN_YEAR 2014 gives 6. A
        // year outside the range gives the full count, which is 21 for a ten-year span on either
        // side.
        int returnValue = 0;
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            if (i == year) {
                break;
            }
            returnValue++;
        }

        return returnValue;
    }

    // 最后一个月不在循环内，返回遍历次数即为其下标
    private int setMonth(int month) {
        // With this.month at 12, months 1 to 11 give month - 1, and any other value, including 12,
        // 0 or 13, gives 11.
        int returnValue = 0;
        for (int j = 1; j < this.month; j++) {
            if (month == j) {
                break;
            }
            returnValue++;
        }
        return returnValue;
    }

    // 最后一天不在循环内，返回遍历次数即为其下标
    private int setDay(int day) {
        // Same scheme over the day list: with 30 days, day 15 gives 14, and 30 or any unmatched
        // value gives 29.
        int returnValue = 0;
        for (int i = 1; i < array_days.size(); i++) {
            if (day == i) {
                break;
            }
            returnValue++;
        }
        return returnValue;
    }


    /**
     * Compares each cached item view's text with the selected text: the match gets maxTextSize and
     * the others get minTextSize. Then every item gets the colour color_FF262632, so the black set
     * in the else branch does not remain.
     */
    public void setTextViewSize(String currentItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (currentItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
            textvew.setTextColor(getContext().getResources().getColor(R.color.color_FF262632));
        }
    }


    /**
     * Only DIALOG_MODE_BOTTOM changes anything, and other modes leave the dialog as it is. Returns
     * this so calls can be chained.
     */
    public SelStarEndDateDialog setDialogMode(int mode) {
        switch (mode) {
            case DIALOG_MODE_BOTTOM:
                resetContent(R.layout.dialog_sel_star_end_date);
                setAnimation(R.style.AnimationBottomDialog);
                setGravity(Gravity.BOTTOM);
                break;
        }

        return this;
    }


    @Override
    public void onClick(View v) {
        // The dialog closes on confirm only when a listener is set.
        if (v == mBtnSearch) {
            if (onDateDialogListener != null) {
                int[] strarDate={Integer.parseInt(starYear),Integer.parseInt(starMonth),Integer.parseInt(starDay)};
                int[] endDate={Integer.parseInt(endYear),Integer.parseInt(endMonth),Integer.parseInt(endDay)};
                // The start is formatted at 00:00:00 and the end at 23:59:59 of their days, with
                // each month turned back to 0-based. Both callbacks receive the same range.
                onDateDialogListener.onClick(this,DateTimeUtils.getDayFormat(Integer.parseInt(starYear),Integer.parseInt(starMonth)-1,Integer.parseInt(starDay),0,0,0,"yyyy-MM-dd HH:mm:ss")
                        ,DateTimeUtils.getDayFormat(Integer.parseInt(endYear),Integer.parseInt(endMonth)-1,Integer.parseInt(endDay),23,59,59,"yyyy-MM-dd HH:mm:ss"));
                onDateDialogListener.onClick(strarDate,endDate);
                dismiss();
            }

        }else if (v==mIvClose){
            dismiss();
        }else if (v==tvStar){
            // Highlights the start label and its underline view, then moves the wheels to the
            // stored start date through the index helpers.
            selStarTime=true;
            tvStar.setTextColor(ContextCompat.getColor(context,R.color.color_FFFF9800));
            tvEnd.setTextColor(ContextCompat.getColor(context,R.color.color_FF8C8C98));
            v_view2.setBackgroundColor(ContextCompat.getColor(context,R.color.color_FFFF9800));
            v_view3.setBackgroundColor(ContextCompat.getColor(context,R.color.color_FF8C8C98));
            mYear.setCurrentItem(setYear(Integer.parseInt(starYear)));
            mMonth.setCurrentItem(setMonth(Integer.parseInt(starMonth)));
            mDay.setCurrentItem(setDay(Integer.parseInt(starDay)));
        }else if (v==tvEnd){
            // Mirror of the start branch: highlights the end label and moves the wheels to the
            // stored end date.
            selStarTime=false;
            tvStar.setTextColor(ContextCompat.getColor(context,R.color.color_FF8C8C98));
            tvEnd.setTextColor(ContextCompat.getColor(context,R.color.color_FFFF9800));
            v_view2.setBackgroundColor(ContextCompat.getColor(context,R.color.color_FF8C8C98));
            v_view3.setBackgroundColor(ContextCompat.getColor(context,R.color.color_FFFF9800));
            mYear.setCurrentItem(setYear(Integer.parseInt(endYear)));
            mMonth.setCurrentItem(setMonth(Integer.parseInt(endMonth)));
            mDay.setCurrentItem(setDay(Integer.parseInt(endDay)));

        }
    }


    /**
     * Reads item text straight from the list it was given, so it shows the shared list as it
     * stands when the wheel asks.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize,
                                      int minsize) {
            super(context, R.layout.x_wheel_item_text, 0, currentItem, maxsize, minsize);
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
            return list.get(index) + "";
        }
    }


    @Override
    protected int dialogWidth() {
        // Casts mContext to Activity, so the dialog must be built with an Activity context or this
        // throws ClassCastException. The result is the full display width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    @Override
    protected int dialogHeight() {
        // Fixed height of 520 dp, converted to pixels.
        return SizeUtils.dp2px(520);
    }

    private OnDateDialogListener onDateDialogListener;

    /**
     * Both methods fire on confirm: first with formatted strings, then with year, month (1-based),
     * day arrays.
     */
    public interface OnDateDialogListener {
        void onClick(SelStarEndDateDialog dialog, String starDate,String endDate);

        void onClick(int[] starDate,int[] endDate);
    }

    public SelStarEndDateDialog setOnDateDialogListener(OnDateDialogListener onDateDialogListener) {
        this.onDateDialogListener = onDateDialogListener;
        return this;
    }


}
