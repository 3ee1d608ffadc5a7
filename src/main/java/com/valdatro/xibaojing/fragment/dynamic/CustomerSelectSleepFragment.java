/*
 * Presents four mutually exclusive "not visited" filters: three presets for one, two or three
 * months, and a custom date range picked in a popup. The popup has a row of start wheels and a row
 * of end wheels for year, month and day. Each choice edits the host activity's selectBeanList and
 * then calls its updateUI, while the flags oneType..fourType and the check icons track the chosen
 * row locally. Both wheel rows share currentYear, currentMonth, currentDay and the array_* lists.
 * setStartDate, setEndDate and the day/month calculators must run before an adapter is built,
 * because each adapter copies its list at construction.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSelectNewActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Serves as the click listener for all four filter rows, so their clicks go through onClick and
 * its double-click guard.
 */
public class CustomerSelectSleepFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rl_one_month)
    RelativeLayout rlOneMonth;
    @BindView(R.id.tv_one_month)
    TextView tvOneMonth;
    @BindView(R.id.img_one_month)
    ImageView imgOneMonth;
    @BindView(R.id.rl_two_month)
    RelativeLayout rlTwoMonth;
    @BindView(R.id.tv_two_month)
    TextView tvTwoMonth;
    @BindView(R.id.img_two_month)
    ImageView imgTwoMonth;
    @BindView(R.id.rl_three_month)
    RelativeLayout rlThreeMonth;
    @BindView(R.id.tv_three_month)
    TextView tvThreeMonth;
    @BindView(R.id.img_three_month)
    ImageView imgThreeMonth;
    @BindView(R.id.ll_custom_month)
    LinearLayout llCustomMonth;
    @BindView(R.id.tv_custom_month)
    TextView tvCustomMonth;
    @BindView(R.id.img_custom_month)
    ImageView imgCustomMonth;
    @BindView(R.id.tv_custom_date)
    TextView tvCustomDate;
    /**
     * Built once in initView by initPopupWindow and reused each time the custom row is opened; the
     * null check in switchType guards a click that arrives before it exists.
     */
    private PopupWindow popupWindow;

    /**
     * One flag per row: one, two and three months, then the custom range. switchType reads a flag
     * to choose between selecting and deselecting its row, and updateUI clears all four.
     */
    private boolean oneType = false, twoType = false, threeType = false, fourType = false;

    /**
     * Rewritten by initYears to currentYear - 10 and currentYear + 10, and read by setYear to turn
     * a year into a wheel index. Being static, these values are shared by every instance of the
     * fragment.
     */
    private static int MIN_YEAR = 1970;
    private static int MAX_YEAR = 2100;

    /**
     * Seeded from the device clock when the fragment is constructed. setStartDate, setEndDate and
     * the two year listeners overwrite them, so the end wheels start from whatever the start side
     * left here.
     */
    public int currentYear = getYear();
    public int currentMonth = getMonth();
    public int currentDay = getDay();
    /**
     * month and endMonth hold how many months each month wheel offers; the setters make both 12.
     * day and endDay hold the length of the chosen month, written by calDays and calEndDays
     * respectively.
     */
    public int month, day, endMonth,endDay;
    /**
     * Scratch lists refilled by initYears, initMonths and initDays for both the start and end
     * wheels. They stay safe to reuse because each CalendarTextAdapter keeps its own copy.
     */
    public ArrayList<String> array_years = new ArrayList<String>();
    public ArrayList<String> array_months = new ArrayList<String>();
    public ArrayList<String> array_days = new ArrayList<String>();

    public WheelView mStartYear;
    public WheelView mStartMonth;
    public WheelView mStartDay;
    public WheelView mEndYear;
    public WheelView mEndMonth;
    public WheelView mEndDay;


    private CalendarTextAdapter mYearStartAdapter;
    private CalendarTextAdapter mMonthStartAdapter;
    private CalendarTextAdapter mDayStartAdapter;
    private CalendarTextAdapter mYearEndAdapter;
    private CalendarTextAdapter mMonthEndAdapter;
    private CalendarTextAdapter mDayEndAdapter;


    /**
     * Sizes handed to every adapter and used by setTextViewSize to enlarge the selected item and
     * shrink the others.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;


    /**
     * Set by setStartDate and setEndDate. While false, initPopupWindow seeds that side with
     * today's date, so a host that calls a setter earlier keeps its own date.
     */
    public boolean isSetStartData = false;
    public boolean isSetEndData = false;

    /**
     * Decimal strings with no zero padding, such as "4" for April. The confirm button parses them
     * with Integer.valueOf, so each one must be set by setStartDate, setEndDate or a wheel
     * listener before confirm is pressed.
     */
    public String selectStartYear,selectStartMonth,selectStartDay,selectEndYear,selectEndMonth,selectEndDay;

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_sleep;
    }

    /**
     * Rebuilds the checked state from the host's list before the listeners are attached, so a
     * filter chosen earlier shows as selected when the fragment is recreated.
     */
    @Override
    protected void initView() {
        super.initView();

        // The casts assume the host is CustomerSelectNewActivity; any other activity throws
        // ClassCastException here.
        if (((CustomerSelectNewActivity) getActivity()).selectBeanList != null) {

            for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())) {

                    // Matches the exact literals that switchType stores, so the preset labels in
                    // both places have to stay identical.
                    if ("1个月未到店".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())) {
                        tvOneMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgOneMonth.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        oneType = true;
                    } else if ("2个月未到店".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())) {
                        tvTwoMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgTwoMonth.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        twoType = true;
                    } else if ("3个月未到店".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())) {
                        tvThreeMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgThreeMonth.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        threeType = true;
                    }
                }

                // A custom range is stored as two millisecond timestamps held as strings.
                // Long.valueOf throws NumberFormatException if the end time is null or not
                // numeric.
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStartLastServiceTime())){
                    tvCustomMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgCustomMonth.setImageResource(R.drawable.icon_checkbox_checked_customer);
                    tvCustomDate.setText( DateTimeUtils.formatDateTime(Long.valueOf(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStartLastServiceTime()),"yyyy.MM.dd")+"-"+
                            DateTimeUtils.formatDateTime(Long.valueOf(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getEndLastServiceTime()),"yyyy.MM.dd"));
                    tvCustomDate.setVisibility(View.VISIBLE);
                    fourType=true;
                }
            }
        }
        rlOneMonth.setOnClickListener(this);
        rlTwoMonth.setOnClickListener(this);
        rlThreeMonth.setOnClickListener(this);
        llCustomMonth.setOnClickListener(this);

        // Built eagerly so the wheels and the select* strings already exist before the custom row
        // is first clicked.
        initPopupWindow();

    }

    /**
     * Builds the full-screen picker. The start row's wheels and listeners are set up first, then
     * the end row's, and both reuse the shared array_* lists and current* fields. The confirm
     * button turns the six select* strings into the range entry.
     */
    private void initPopupWindow() {
        View contentView = View.inflate(getActivity(), R.layout.layout_customer_sleep_pop, null);
        // The final true makes the popup focusable, so it takes key and touch input away from the
        // fragment underneath while it is shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable is what lets PopupWindow close on outside touches and the
        // back key on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout ly_start = contentView.findViewById(R.id.ly_dialog_picker_start);
        LinearLayout ly_end = contentView.findViewById(R.id.ly_dialog_picker_end);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        // All six wheels share these params; a weight of 1 gives the three wheels in each row
        // equal widths.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mStartYear = new WheelView(getActivity());
        mStartYear.setLayoutParams(lp);
        ly_start.addView(mStartYear);
        mStartMonth = new WheelView(getActivity());
        mStartMonth.setLayoutParams(lp);
        ly_start.addView(mStartMonth);
        mStartDay = new WheelView(getActivity());
        mStartDay.setLayoutParams(lp);
        ly_start.addView(mStartDay);

        if (!isSetStartData) {
            setStartDate(getYear(), getMonth(), getDay());
        }
        // Builds 21 year strings around currentYear; for example, 2024 gives "2014" through
        // "2034".
        initYears();
        // setYear turns the year into a list position; with MIN_YEAR 2014, the year 2024 maps to
        // index 10.
        mYearStartAdapter = new CalendarTextAdapter(getActivity(), array_years, setYear(currentYear), maxTextSize, minTextSize);
        mStartYear.setVisibleItems(1);
        mStartMonth.setCyclic(false);
        mStartYear.setViewAdapter(mYearStartAdapter);
        mStartYear.setCurrentItem(setYear(currentYear));

        // month is 12 after setStartDate, so this fills "1" through "12".
        initMonths(month);
        mMonthStartAdapter = new CalendarTextAdapter(getActivity(), array_months, setMonth(currentMonth), maxTextSize, minTextSize);
        mStartMonth.setVisibleItems(1);
        mStartMonth.setCyclic(false);
        mStartMonth.setViewAdapter(mMonthStartAdapter);
        // setMonth() also recomputes day for the start year and currentMonth, which the day wheel
        // below depends on. It returns month - 1, so 12 maps to index 11.
        mStartMonth.setCurrentItem(setMonth(currentMonth));

        // day was set by the setMonth call just above; for April it is 30, giving "1" through
        // "30".
        initDays(day);
        // Days are 1-based and wheel positions are 0-based, so the 15th maps to index 14.
        mDayStartAdapter = new CalendarTextAdapter(getActivity(), array_days, currentDay-1, maxTextSize, minTextSize);
        mStartDay.setVisibleItems(1);
        mStartDay.setCyclic(false);
        mStartDay.setViewAdapter(mDayStartAdapter);
        mStartDay.setCurrentItem(currentDay-1);

        // Changing the year resets the month wheel to January. The day wheel is left alone until
        // the month listener runs.
        mStartYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String)mYearStartAdapter.getItemText(wheel.getCurrentItem());
                 selectStartYear = currentText;
                setTextViewSize(currentText, mYearStartAdapter);
                // currentYear is shared with the end wheels; day lengths use each side's selected
                // year instead.
                currentYear = Integer.parseInt(currentText);
                setYear(currentYear);

                initMonths(month);
                // A new adapter is needed because the old one holds its own copy of the earlier
                // month list.
                mMonthStartAdapter = new CalendarTextAdapter(getActivity(), array_months, 0, maxTextSize, minTextSize);
                mStartMonth.setVisibleItems(1);
                mStartMonth.setViewAdapter(mMonthStartAdapter);
                mStartMonth.setCurrentItem(0);
            }
        });

        // Reapplies the highlight once a fling settles, since the view holding the final item may
        // not have existed during onChanged.
        mStartYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String)mYearStartAdapter.getItemText(wheel.getCurrentItem()), mYearStartAdapter);
            }
        });

        mStartMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String)mMonthStartAdapter.getItemText(wheel.getCurrentItem());
                 selectStartMonth=currentText;
                setTextViewSize(currentText, mMonthStartAdapter);
                // Called for its side effect only: calDays() updates day for the chosen month in
                // the selected start year. The returned index is ignored.
                setMonth(Integer.parseInt(currentText));

                // The day wheel is rebuilt with the new month length and reset to day 1.
                // selectStartDay is not touched here; it changes only when the day wheel itself
                // moves.
                initDays(day);
                mDayStartAdapter = new CalendarTextAdapter(getActivity(), array_days, 0, maxTextSize, minTextSize);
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
                setTextViewSize((String)mMonthStartAdapter.getItemText(wheel.getCurrentItem()), mMonthStartAdapter);
            }
        });

        // Only records the chosen day. Day changes never affect the month or year wheels.
        mStartDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String)mDayStartAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mDayStartAdapter);
                 selectStartDay = currentText;
            }
        });

        mStartDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String)mDayStartAdapter.getItemText(wheel.getCurrentItem()), mDayStartAdapter);
            }
        });

        // The end row mirrors the start row but uses endMonth, endDay, setEndMonth and calEndDays,
        // so the two sides keep separate month lengths.
        mEndYear = new WheelView(getActivity());
        mEndYear.setLayoutParams(lp);
        ly_end.addView(mEndYear);
        mEndMonth = new WheelView(getActivity());
        mEndMonth.setLayoutParams(lp);
        ly_end.addView(mEndMonth);
        mEndDay = new WheelView(getActivity());
        mEndDay.setLayoutParams(lp);
        ly_end.addView(mEndDay);


        // setEndDate also overwrites currentYear, currentMonth and currentDay, and the end wheels'
        // starting positions are computed from those values.
        if (!isSetEndData) {
            setEndDate(getYear(), getMonth(), getDay());
        }
        // Refills array_years and resets MIN_YEAR and MAX_YEAR from the current currentYear. The
        // start year adapter already holds its own copy, so it is unaffected.
        initYears();
        mYearEndAdapter = new CalendarTextAdapter(getActivity(), array_years, setYear(currentYear), maxTextSize, minTextSize);
        mEndYear.setVisibleItems(1);
        mEndMonth.setCyclic(false);
        mEndYear.setViewAdapter(mYearEndAdapter);
        mEndYear.setCurrentItem(setYear(currentYear));

        initMonths(endMonth);
        // setEndMonth runs calEndDays for the selected end year, which sets the endDay used by
        // initDays just below.
        mMonthEndAdapter = new CalendarTextAdapter(getActivity(), array_months, setEndMonth(currentMonth), maxTextSize, minTextSize);
        mEndMonth.setVisibleItems(1);
        mEndMonth.setCyclic(false);
        mEndMonth.setViewAdapter(mMonthEndAdapter);
        mEndMonth.setCurrentItem(setEndMonth(currentMonth));

        initDays(endDay);
        mDayEndAdapter = new CalendarTextAdapter(getActivity(), array_days, currentDay-1, maxTextSize, minTextSize);
        mEndDay.setVisibleItems(1);
        mEndDay.setCyclic(false);
        mEndDay.setViewAdapter(mDayEndAdapter);
        mEndDay.setCurrentItem(currentDay-1);


        mEndYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String)mYearEndAdapter.getItemText(wheel.getCurrentItem());
                 selectEndYear = currentText;
                setTextViewSize(currentText, mYearEndAdapter);
                // This overwrites the currentYear field that the start side also reads; only the
                // selected year strings stay separate per side.
                currentYear = Integer.parseInt(currentText);
                setYear(currentYear);

                initMonths(endMonth);
                mMonthEndAdapter = new CalendarTextAdapter(getActivity(), array_months, 0, maxTextSize, minTextSize);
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
                setTextViewSize((String)mYearEndAdapter.getItemText(wheel.getCurrentItem()), mYearEndAdapter);
            }
        });

        mEndMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String)mMonthEndAdapter.getItemText(wheel.getCurrentItem());
                 selectEndMonth = currentText;
                setTextViewSize(currentText, mMonthEndAdapter);
                // Run for its side effect: calEndDays updates endDay, which sets the length of the
                // rebuilt day wheel.
                setEndMonth(Integer.parseInt(currentText));

                initDays(endDay);
                mDayEndAdapter = new CalendarTextAdapter(getActivity(), array_days, 0, maxTextSize, minTextSize);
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
                setTextViewSize((String)mMonthEndAdapter.getItemText(wheel.getCurrentItem()), mMonthEndAdapter);
            }
        });

        mEndDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String)mDayEndAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mDayEndAdapter);
                 selectEndDay =currentText;
            }
        });

        mEndDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String)mDayEndAdapter.getItemText(wheel.getCurrentItem()), mDayEndAdapter);
            }
        });


        // Closes without committing. The wheel positions and select* strings keep their values for
        // the next time the popup opens.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     popupWindow.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are converted to timestamps with CalendarUtils, and these Long values
                // are what gets stored and displayed.
                Long startLastServiceTime = CalendarUtils.getThisYearMonthDayTimeStampNew(Integer.valueOf(selectStartYear),Integer.valueOf(selectStartMonth),Integer.valueOf(selectStartDay));
                Long endLastServiceTime = CalendarUtils.getThisYearMonthDayTimeStampNew(Integer.valueOf(selectEndYear),Integer.valueOf(selectEndMonth),Integer.valueOf(selectEndDay));
                // Only an end earlier than the start is rejected; a range that starts and ends on
                // the same day is accepted.
                if (endLastServiceTime<startLastServiceTime){
                    ToastUtils.showToast(getContext(),"结束时间不可早于开始时间");
                }else{
                    CustomerSelectBean selectBean = new CustomerSelectBean();
                    selectBean.setStartLastServiceTime(String.valueOf(startLastServiceTime));
                    selectBean.setEndLastServiceTime(String.valueOf(endLastServiceTime));
                    // Before the new range is added, the loop walks the shared list and removes
                    // entries that carry a preset sleep name. The next loop does the same for an
                    // earlier custom range.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStartLastServiceTime())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(selectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    fourType=true;
                    tvCustomMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgCustomMonth.setImageResource(R.drawable.icon_checkbox_checked_customer);
                    // Shows the range as yyyy.MM.dd-yyyy.MM.dd, for example
                    // "2024.04.01-2024.04.30".
                    tvCustomDate.setText( DateTimeUtils.formatDateTime(startLastServiceTime,"yyyy.MM.dd")+"-"+
                            DateTimeUtils.formatDateTime(endLastServiceTime,"yyyy.MM.dd"));
                    tvCustomDate.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                }

            }
        });
    }


    /**
     * Clears only this fragment's checkboxes, flags and range label; the host's selectBeanList is
     * left as it is.
     */
    public void updateUI() {
        tvOneMonth.setTextColor(getResources().getColor(R.color.color_gray6));
        imgOneMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

        tvTwoMonth.setTextColor(getResources().getColor(R.color.color_gray6));
        imgTwoMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

        tvThreeMonth.setTextColor(getResources().getColor(R.color.color_gray6));
        imgThreeMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

        tvCustomMonth.setTextColor(getResources().getColor(R.color.color_gray6));
        imgCustomMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

        oneType=false;
        twoType=false;
        threeType=false;
        fourType=false;

        tvCustomDate.setText("");
        tvCustomDate.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View v) {
        // Clicks that StringUtils treats as a repeat are dropped before any state changes.
        if (StringUtils.isDoubleClickNew()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_one_month:
                switchType(0);
                break;
            case R.id.rl_two_month:
                switchType(1);
                break;
            case R.id.rl_three_month:
                switchType(2);
                break;
            case R.id.ll_custom_month:
                switchType(3);
                break;
            default:
                break;
        }

    }

    /**
     * Cases 0 to 2 toggle one preset and uncheck the other rows. Case 3 either opens the picker or
     * clears an existing range. In each case the flag is checked before it is changed, so a second
     * click on a selected row deselects it.
     */
    private void switchType(int type) {
        switch (type) {
            // Unchecks the other three rows and clears the range label whichever way this row's
            // toggle goes.
            case 0:
                twoType=false;
                threeType=false;
                fourType=false;

                tvTwoMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgTwoMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvThreeMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgThreeMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvCustomMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCustomMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvCustomDate.setText("");
                tvCustomDate.setVisibility(View.GONE);

                // Selecting adds a single entry for this preset after removing other sleep names
                // and any custom range from the list.
                if (!oneType) {
                    CustomerSelectBean selectBean = new CustomerSelectBean();
                    selectBean.setSleepName("1个月未到店");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStartLastServiceTime())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(selectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    oneType=true;
                    tvOneMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgOneMonth.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    oneType=false;
                    tvOneMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgOneMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                }

                break;
            // Same toggle as case 0, for the two-month preset.
            case 1:
                oneType=false;

                threeType=false;
                fourType=false;

                tvOneMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgOneMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvThreeMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgThreeMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvCustomMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCustomMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvCustomDate.setText("");
                tvCustomDate.setVisibility(View.GONE);
                if (!twoType) {
                    CustomerSelectBean selectBean = new CustomerSelectBean();
                    selectBean.setSleepName("2个月未到店");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStartLastServiceTime())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(selectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    twoType=true;
                    tvTwoMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgTwoMonth.setImageResource(R.drawable.icon_checkbox_checked_customer);


                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    twoType=false;
                    tvTwoMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgTwoMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                }

                break;
            // Same toggle as case 0, for the three-month preset.
            case 2:
                oneType=false;
                twoType=false;
                fourType=false;

                tvOneMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgOneMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvTwoMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgTwoMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvCustomMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCustomMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvCustomDate.setText("");
                tvCustomDate.setVisibility(View.GONE);

                if (!threeType) {
                    CustomerSelectBean selectBean = new CustomerSelectBean();
                    selectBean.setSleepName("3个月未到店");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStartLastServiceTime())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(selectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    threeType=true;
                    tvThreeMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgThreeMonth.setImageResource(R.drawable.icon_checkbox_checked_customer);

                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getSleepName())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    threeType=false;
                    tvThreeMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgThreeMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                }
                break;
            // Unlike the preset cases, the range label and fourType are not cleared here. The
            // custom row is updated only when a range is confirmed or deselected.
            case 3:
                oneType=false;
                twoType=false;
                threeType=false;

                tvOneMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgOneMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvTwoMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgTwoMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                tvThreeMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                imgThreeMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                // Opening the picker changes nothing yet; the list and fourType change only when
                // confirm succeeds.
                if (!fourType) {
                    if (popupWindow != null) {
                        // Centered over the activity's root view, found by its id in the host
                        // layout.
                        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.activity_customer_select_new), Gravity.CENTER, 0, 0);
                    }
                } else {
                    // Removes custom-range entries only; preset entries are not touched in this
                    // branch.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStartLastServiceTime())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    fourType=false;
                    tvCustomMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgCustomMonth.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                    tvCustomDate.setText("");
                    tvCustomDate.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the select* strings so confirm can parse them even if no wheel is moved. It also
     * overwrites the shared current* fields and sets month to 12, then calDays computes day for
     * the given month.
     */
    public void setStartDate(int year, int month, int day) {
        selectStartYear= ""+year;
        selectStartMonth= ""+month;
        selectStartDay= ""+day;
        isSetStartData = true;
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        this.month = 12;
        calDays(year, month);
    }

    /**
     * Uses calDays, so it updates day and not endDay; endDay is filled later when setEndMonth runs
     * calEndDays.
     */
    public void setEndDate(int year, int month, int day) {
        selectEndYear= ""+year;
        selectEndMonth= ""+month;
        selectEndDay= ""+day;
        isSetEndData = true;
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        this.endMonth = 12;
        calDays(year, month);
    }


    /**
     * Moves the shared bounds with currentYear, so setYear gives positions relative to whichever
     * year was current when the list was last built.
     */
    public void initYears() {
        MIN_YEAR = currentYear - 10;
        MAX_YEAR = currentYear + 10;

        array_years.clear();
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            array_years.add(i + "");
        }
    }

    /**
     * Builds "1" through month; with 12 that is the full year, and with 0 the list is empty.
     */
    public void initMonths(int month) {
        array_months.clear();
        for (int i = 1; i <= month; i++) {
            array_months.add(i + "");
        }
    }

    /**
     * Fills "1".."day". Adapters built earlier keep their own copy and do not see this change.
     */
    public void initDays(int day) {
        array_days.clear();
        for (int i = 1; i <= day; i++) {
            array_days.add(i + "");
        }
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH counts from 0, so April is 3 and the +1 turns it into 4, the value the month
     * wheels use.
     */
    public int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sets day to the number of days in month for the given year. A month outside 1 to 12 matches
     * no case, so day keeps its previous value.
     */
    public void calDays(int year, int month) {
        boolean leayyear = false;

        // 闰年计算
        if (year % 4 == 0 && year % 100 != 0) {
            leayyear = true;
        } else {
            leayyear = false;
        }
        for (int i = 1; i <= 12; i++) {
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
     * Same month-length table as calDays, but it writes endDay so the end day wheel's length is
     * kept apart from the start side's.
     */
    public void calEndDays(int year, int month) {
        boolean leayyear = false;

        // 闰年计算
        if (year % 4 == 0 && year % 100 != 0) {
            leayyear = true;
        } else {
            leayyear = false;
        }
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
                    if (leayyear) {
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
     * Counts up from MIN_YEAR, so a year from MIN_YEAR to MAX_YEAR - 1 maps to year - MIN_YEAR;
     * with MIN_YEAR 2014, 2020 gives 6. Any other year falls through and returns MAX_YEAR -
     * MIN_YEAR, which is 20.
     */
    private int setYear(int year) {
        int NumberPosition = 0;
        for (int i = MIN_YEAR; i < MAX_YEAR; i++) {
            if (i == year) {
                return NumberPosition;
            }
            NumberPosition++;
        }
        return NumberPosition;
    }

    /**
     * First recomputes day for this month in the start year; because it parses selectStartYear,
     * setStartDate must have run. It then returns month - 1 for months below this.month, so 5
     * gives 4. Any larger or non-positive month returns this.month - 1.
     */
    private int setMonth(int month) {
        calDays(Integer.parseInt(selectStartYear), month);
        int NumberPosition = 0;
        for (int i = 1; i < this.month; i++) {
            if (month == i) {
                return NumberPosition;
            }
            NumberPosition++;
        }
        return NumberPosition;
    }

    /**
     * End-side twin of setMonth. It parses selectEndYear, so setEndDate must have run, and it
     * updates endDay through calEndDays before finding the index.
     */
    private int setEndMonth(int month) {
        calEndDays(Integer.parseInt(selectEndYear), month);
        int NumberPosition = 0;
        for (int i = 1; i < this.endMonth; i++) {
            if (month == i) {
                return NumberPosition;
            }
            NumberPosition++;
        }

        return NumberPosition;
    }

    /**
     * Compares by displayed text, so the view whose label equals currentText gets the large gray
     * style and every other view the adapter reports through getTestViews gets the small black
     * style.
     */
    public void setTextViewSize(String currentText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (currentText.equals(textvew.getText().toString())) {
                // TextView.setTextSize(float) reads the value in sp, so 24 and 18 scale with the
                // user's font setting.
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }




    /**
     * Holds its own copy of the list, so refilling array_years, array_months or array_days later
     * does not change wheels that are already built.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Private copy taken in the constructor; wheel item count and text come from this list,
         * not from the shared array_* fields.
         */
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem,
                                      int maxsize, int minsize) {
            super(context, R.layout.x_wheel_item_text, 0, currentItem, maxsize, minsize);
            this.list = new ArrayList<String>(list);
            // Tells the base adapter which TextView inside the item layout receives the text
            // returned by getItemText.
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
            // Concatenating with an empty string turns the stored value into the CharSequence that
            // the base adapter places in the item view.
            return "" + list.get(index);
        }
    }
}
