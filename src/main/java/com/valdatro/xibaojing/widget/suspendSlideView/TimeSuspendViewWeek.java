/*
 * A horizontal date bar that shows one selected day, month, year or week. The side areas step the
 * selection backward or forward, tapping the date text opens a wheel dialog to pick a new value,
 * and vertical swipes collapse or reveal the bar. setData chooses the mode (mDateType 0 to 3) and
 * stores the base selection. reviseTime adds the running offset num to that base, keeps the result
 * within ten years of the current year and reports it through OnTimeSuspendListener. Week mode
 * indexes array_days, the week ranges that initDays builds for one year, with weekRangeIndex plus
 * num, and the swipe state in isTopToBottom and isOpenAnim is static, so every instance shares it.
 */
package com.valdatro.xibaojing.widget.suspendSlideView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.view.dynamic.AttendanceRateActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ZeroSubscriberActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMonthDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectWeekDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectYearDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * activity stays null until a setData overload is called, and taps on the date text do nothing
 * while it is null.
 */
public class TimeSuspendViewWeek extends LinearLayout implements View.OnClickListener {
    /**
     * The inflated layout, and the view that onTouchView scrolls and initMeasure measures; this
     * LinearLayout itself does not scroll.
     */
    public View mView;
    public LinearLayout mRoot;
    public LinearLayout mViewLeft;
    public TextView mTvDate;
    public TextView mTvDateWeek;
    public LinearLayout mViewRight;
    public TextView mTvUnderline;

    /**
     * Becomes true once an upward swipe has scrolled the content away, so that the next qualifying
     * downward swipe scrolls it back. It starts false, and because it is static a swipe on any
     * instance toggles it.
     */
    public static boolean isTopToBottom;

    /**
     * Touch Y at ACTION_DOWN and at the latest later event, in pixels truncated to int; their
     * difference decides the swipe direction and size.
     */
    public int mStartScrollViewY;
    public int mEndScrollViewY;
    //动画是否正在进行
    public static boolean isOpenAnim;
    //TimeView高度(px)
    public int mTimeViewHeight;

    /**
     * Step offset that reviseTime adds to the stored selection. It is reset to 0 whenever a
     * new base selection is set, so the base date itself never moves while stepping.
     */
    public int num;

    /**
     * Base selection for the current mode. reviseTime uses mSelectMonth as a zero-based
     * Calendar.MONTH value, so January is 0.
     */
    public int mSelectDay;
    public int mSelectMonth;
    public int mSelectYear;
    public int mDateType;//0 选择年月日 1 选择年月 2 选择年 3 选择周
    private OnTimeSuspendListener onTimeSuspendListener;
    private Activity activity;
    /**
     * Week ranges of one year as built by initDays: the first partial week from 1/1, then full
     * weeks, then possibly a partial week ending 12/31. It is cleared and refilled on every
     * initDays call.
     */
    public ArrayList<String> array_days = new ArrayList<>();
    /**
     * Number of entries that initDays put into array_days for the last year it built.
     */
    public int week;
    /**
     * Day count of the year last passed to calDays, either 365 or 366; initDays reads it right
     * after calling calDays.
     */
    public int day;
    public int weekRangeIndex = -1; //当前时间的周数（起始位置-1，选中后跟着变化

    public interface OnTimeSuspendListener {
        void onDayClick(int Year, int Month, int Day);

        void onMonthClick(int Year, int Month);

        void onYearClick(int Year);

        void onWeekClick(int Year, String week);
    }

    public TimeSuspendViewWeek(Context context) {
        this(context, null);
    }

    public TimeSuspendViewWeek(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSuspendViewWeek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        // setView must run before initMeasure, because the layout listener is attached to the
        // mView that setView inflates.
        setView();
        // Each instance starts with no step offset.
        num = 0;
        //动画初始化
        initMeasure();
    }

    /**
     * view
     */
    private void setView() {
        // Inflated with no parent and then added, so the layout root becomes a child of this view
        // and the findViewById calls below can search it.
        mView = inflate(getContext(), R.layout.x_view_time_suspend, null);
        addView(mView);
        mRoot = findViewById(R.id.ll_time_suspend_root);
        mViewLeft = findViewById(R.id.ll_time_suspend_left);
        mTvDate = findViewById(R.id.tv_time_suspend_date);
        mTvDateWeek = findViewById(R.id.tv_time_suspend_date_week);
        mViewRight = findViewById(R.id.ll_time_suspend_right);
        mTvUnderline = findViewById(R.id.tv_time_suspend_underline);
        mTvUnderline.setVisibility(INVISIBLE);


        initEvent();
    }

    /**
     * Day mode. The month is stored as given, and reviseTime later uses it as a zero-based
     * Calendar.MONTH value.
     */
    public void setData(Activity activity, int mSelectYear, int mSelectMonth, int mSelectDay) {
        this.activity = activity;
        num = 0;
        mDateType = 0;
        this.mSelectYear = mSelectYear;
        this.mSelectMonth = mSelectMonth;
        this.mSelectDay = mSelectDay;
        mTvDate.setText(this.mSelectYear + "/" + CalendarUtils.addZeroPreMonth(this.mSelectMonth) + "/" + mSelectDay);
        // The weekday is computed by parsing the text just set with the pattern yyyy/MM/dd, so
        // that text must keep this shape.
        mTvDateWeek.setText("(" + DateTimeUtils.getWeek(DateTimeUtils.getTimeStamp(mTvDate.getText().toString(), "yyyy/MM/dd")) + ")");

    }

    public void setData(Activity activity, int mSelectYear, int mSelectMonth) {
        this.activity = activity;
        num = 0;
        mDateType = 1;
        this.mSelectYear = mSelectYear;
        this.mSelectMonth = mSelectMonth;
        mTvDate.setText(this.mSelectYear + "/" + CalendarUtils.addZeroPreMonth(this.mSelectMonth));
    }

    public void setData(Activity activity, int mSelectYear) {
        this.activity = activity;
        num = 0;
        mDateType = 2;
        this.mSelectYear = mSelectYear;
        mTvDate.setText(this.mSelectYear + "");
    }

    /**
     * Week mode. Builds the week list for the given year and selects the entry that matches
     * today's week, compared as strings against the whole range, its Monday start or its Sunday
     * end. When several entries match the last one wins, and when none does weekRangeIndex keeps
     * its previous value, which is -1 on a new view.
     */
    public void setData(Activity activity, int mSelectYear, String start, String end) {
        this.activity = activity;
        num = 0;
        mDateType = 3;

        // initDays runs on the argument before mSelectYear is assigned, so the list belongs to the
        // requested year.
        initDays(mSelectYear);
        for (int i = 0; i < array_days.size(); i++) {
            String week = array_days.get(i);
            String thisWeek = CalendarUtils.getMondayOfThisWeek() + "-" + CalendarUtils.getSundayOfThisWeek();
            if (week.equals(thisWeek) || week.startsWith(CalendarUtils.getMondayOfThisWeek() + "-")
                    || week.endsWith("-" + CalendarUtils.getSundayOfThisWeek())) {
                weekRangeIndex = i;
            }
        }

        this.mSelectYear = mSelectYear;
        // The label is built from today's Monday and Sunday rather than from array_days, so it
        // shows the current week with whatever year was passed.
        mTvDate.setText(this.mSelectYear + "/" + CalendarUtils.getMondayOfThisWeek() + "-" + CalendarUtils.getSundayOfThisWeek());
    }

    /**
     * 点击事件
     */
    private void initEvent() {
        mViewLeft.setOnClickListener(this);
        mViewRight.setOnClickListener(this);
        mTvDate.setOnClickListener(this);
    }

    /**
     * 获得TimeView高度
     */
    private void initMeasure() {
        // Reads the measured height once, after the first layout pass, and detaches the listener
        // at once so later layouts do not overwrite it. Until then mTimeViewHeight is 0 and swipe
        // animations scroll by nothing.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTimeViewHeight = mView.getMeasuredHeight();
            }
        });
    }


    /**
     * 动画
     */
    private void initTimeViewAnimation(final float start, final float end) {
        // Animates the vertical scroll of mView from start to end over 200 ms, after a 20 ms
        // delay, at constant speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(200);
        valueAnimator.setStartDelay(20);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // isOpenAnim stays true on every intermediate frame and becomes false on the frame
                // whose value equals end; that is what allows the next swipe to start another
                // animation.
                if (value == end) {
                    isOpenAnim = false;
                } else {
                    isOpenAnim = true;
                }
                mView.scrollTo(0, (int) value);
            }
        });
        valueAnimator.start();
    }

    /**
     * 触屏事件
     */
    public void onTouchView(int action, float eventY) {
        // The host forwards touch events here. A swipe counts only when it moves more than 5 px,
        // no animation is running and its direction suits the current state. MOVE events also
        // qualify, so the animation starts mid-gesture, and flipping isTopToBottom stops later
        // events of the same gesture from starting it again. Example: down at y=100 and a move to
        // y=60 with isTopToBottom false scrolls the content up by its height and sets the flag.
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                mStartScrollViewY = (int) eventY;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                mEndScrollViewY = (int) eventY;
                int abs = Math.abs(mEndScrollViewY - mStartScrollViewY);
                // A downward drag while the content is hidden scrolls from the full height back to
                // 0, which reveals the content.
                if (mEndScrollViewY > mStartScrollViewY && abs > 5 && !isOpenAnim && isTopToBottom) {
                    //从上往下
                    initTimeViewAnimation(mTimeViewHeight, 0);
                    isTopToBottom = !isTopToBottom;

                }
                // An upward drag while the content is shown scrolls from 0 to the full height,
                // which moves the content up out of view.
                if (mEndScrollViewY <= mStartScrollViewY && abs > 5 && !isOpenAnim && !isTopToBottom) {
                    //从下往上
                    initTimeViewAnimation(0, mTimeViewHeight);
                    isTopToBottom = !isTopToBottom;
                }
                break;

        }

    }

    /**
     * INVISIBLE rather than GONE keeps the space of the underline, so toggling it does not change
     * the layout.
     */
    public void setUnderLine(boolean isTrue) {
        if (isTrue) {
            mTvUnderline.setVisibility(VISIBLE);
        } else {
            mTvUnderline.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The arrows step by one unit of the current mode. The date text opens the picker for that
        // mode, but only once setData has supplied the activity.
        switch (v.getId()) {
            //向前
            case R.id.ll_time_suspend_left:
                reviseTime(-1);
                break;

            //向后
            case R.id.ll_time_suspend_right:
                reviseTime(1);
                break;

            //单击DropList
            case R.id.tv_time_suspend_date:
                if (activity != null) {
                    if (mDateType == 0) {
                        SelectDayDialog selectDayDialog = new SelectDayDialog(activity);
                        selectDayDialog.show();
                        selectDayDialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener() {
                            @Override
                            public void onClick(String year, String month, String day) {
                                // On these two screens a picked date later than the current time
                                // is refused with a toast, and nothing changes.
                                if (activity instanceof ZeroSubscriberActivity || activity instanceof AttendanceRateActivity) {
                                    if (CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)) <= MyApplication.getCurrentTime()) {
                                        mTvDate.setText(year + "/" + CalendarUtils.addZeroPreMonth(Integer.valueOf(month) - 1) + "/" + day);
                                        mTvDateWeek.setText("(" + DateTimeUtils.getWeek(DateTimeUtils.getTimeStamp(mTvDate.getText().toString(), "yyyy/MM/dd")) + ")");
                                        mSelectYear = Integer.valueOf(year);
                                        // The month from the dialog is one-based. It is stored
                                        // zero-based for Calendar and reported one-based again, so
                                        // month "3" stores 2 and reports 3. Resetting num makes
                                        // the picked date the new base for the arrows.
                                        mSelectMonth = Integer.valueOf(month) - 1;
                                        mSelectDay = Integer.valueOf(day);
                                        num = 0;
                                        setOnClick(mSelectYear, mSelectMonth + 1, mSelectDay, null);
                                    } else {
                                        ToastUtils.showToast(activity, "还没有数据哦");
                                    }
                                } else {
                                    // Other screens accept any picked date, including future ones.
                                    mTvDate.setText(year + "/" + CalendarUtils.addZeroPreMonth(Integer.valueOf(month) - 1) + "/" + day);
                                    mTvDateWeek.setText("(" + DateTimeUtils.getWeek(DateTimeUtils.getTimeStamp(mTvDate.getText().toString(), "yyyy/MM/dd")) + ")");
                                    mSelectYear = Integer.valueOf(year);
                                    mSelectMonth = Integer.valueOf(month) - 1;
                                    mSelectDay = Integer.valueOf(day);
                                    num = 0;
                                    setOnClick(mSelectYear, mSelectMonth + 1, mSelectDay, null);
                                }
                            }
                        });
                    } else if (mDateType == 1) {
                        SelectMonthDialog selectMonthDialog = new SelectMonthDialog(activity);
                        selectMonthDialog.show();
                        selectMonthDialog.setOnMonthDialogListener(new SelectMonthDialog.OnMonthDialogListener() {
                            @Override
                            public void onClick(String year, String month) {
                                mTvDate.setText(year + "/" + CalendarUtils.addZeroPreMonth(Integer.valueOf(month) - 1));
                                mSelectYear = Integer.valueOf(year);
                                // Same month conversion as in day mode: the value is stored
                                // zero-based and reported one-based.
                                mSelectMonth = Integer.valueOf(month) - 1;
                                num = 0;
                                setOnClick(mSelectYear, mSelectMonth + 1, null, null);
                            }
                        });
                    } else if (mDateType == 2) {
                        SelectYearDialog selectYearDialog = new SelectYearDialog(activity);
                        selectYearDialog.show();
                        selectYearDialog.setOnYearDialogListener(new SelectYearDialog.OnYearDialogListener() {
                            @Override
                            public void onClick(String year) {
                                mTvDate.setText(year + "");
                                mSelectYear = Integer.valueOf(year);
                                num = 0;
                                setOnClick(mSelectYear, null, null, null);
                            }
                        });
                    } else if (mDateType == 3) {

                        SelectWeekDialog selectWeekDialog = new SelectWeekDialog(activity);
                        selectWeekDialog.show();
                        selectWeekDialog.setOnWeekDialogListener(new SelectWeekDialog.OnWeekDialogListener() {
                            @Override
                            public void onClick(String year, String start_end, String week) {
                                mTvDate.setText(year + "/" + start_end);
                                mSelectYear = Integer.valueOf(year);
                                // The list is rebuilt for the picked year so that weekRangeIndex
                                // indexes that year's weeks.
                                initDays(mSelectYear);
                                num = 0;
                                // The week label becomes a zero-based index once 第 and 周 are
                                // stripped, so 第12周 gives 11. Any other leftover text makes
                                // Integer.valueOf throw NumberFormatException.
                                week = week.replace("第", "");
                                week = week.replace("周", "");
                                weekRangeIndex = Integer.valueOf(week) - 1;
                                setOnClick(mSelectYear, null, null, start_end);
                            }
                        });
                    }
                }
                break;


            default:
                break;
        }
    }


    /**
     * Reports the stored base selection, not the stepped one. In week mode array_days.get requires
     * weekRangeIndex to lie inside the list.
     */
    private void setOnClick() {
        if (onTimeSuspendListener != null) {
            if (mDateType == 0) {
                onTimeSuspendListener.onDayClick(mSelectYear, mSelectMonth, mSelectDay);
            } else if (mDateType == 1) {
                onTimeSuspendListener.onMonthClick(mSelectYear, mSelectMonth);
            } else if (mDateType == 2) {
                onTimeSuspendListener.onYearClick(mSelectYear);
            } else if (mDateType == 3) {
                onTimeSuspendListener.onWeekClick(mSelectYear, array_days.get(weekRangeIndex));
            }
        }
    }

    /**
     * Dispatches on mDateType and reads only the arguments that mode uses, so the others may be
     * null. An argument that is used must not be null, because unboxing it would throw.
     */
    private void setOnClick(Integer year, Integer month, Integer day, String start_end) {
        if (onTimeSuspendListener != null) {
            if (mDateType == 0) {
                onTimeSuspendListener.onDayClick(year, month, day);
            } else if (mDateType == 1) {
                onTimeSuspendListener.onMonthClick(year, month);
            } else if (mDateType == 2) {
                onTimeSuspendListener.onYearClick(year);
            } else if (mDateType == 3) {
                onTimeSuspendListener.onWeekClick(year, start_end);
            }
        }
    }

    /**
     * type 修改时间
     * -1 向前 时间减1
     * 1 向后 时间加1
     */
    private void reviseTime(int type) {
        // num builds up from the base, so each step recomputes base plus num instead of moving the
        // last shown value; setData and the pickers reset the base. Example in day mode: base year
        // 2024, month 0, day 31 with num 1 gives 1 February 2024.
        num += type;
        Calendar calendar = Calendar.getInstance();
        if (mDateType == 0) {
            calendar.set(Calendar.YEAR, mSelectYear);
            calendar.set(Calendar.MONTH, mSelectMonth);
            calendar.set(Calendar.DAY_OF_MONTH, mSelectDay);
            calendar.add(Calendar.DAY_OF_MONTH, num);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (activity instanceof ZeroSubscriberActivity || activity instanceof AttendanceRateActivity) {
                // The one-based month is passed here. A step past the current time is undone by
                // subtracting type, and the display stays unchanged.
                if (CalendarUtils.getThisYearMonthDayTimeStamp(year, month, day) > MyApplication.getCurrentTime()) {
                    num = num - type;
                    ToastUtils.showToast(activity, "还没有数据哦");
                    return;
                }
            }
            //10年以前
            if (Calendar.getInstance().get(Calendar.YEAR) - 10 > year) {
                // A result more than ten years before the current year is rejected. num is raised
                // by one, which undoes a backward step, and the method returns before the display
                // changes.
                num++;
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                return;
            }
            //10年以后
            if (Calendar.getInstance().get(Calendar.YEAR) + 10 < year) {
                // Likewise, a result more than ten years after the current year lowers num by one
                // and leaves the display unchanged.
                num--;
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                return;
            }

            mTvDate.setText(calendar.get(Calendar.YEAR) + "/" + CalendarUtils.addZeroPreMonth(calendar.get(Calendar.MONTH)) + "/" + calendar.get(Calendar.DAY_OF_MONTH));
            mTvDateWeek.setText("(" + DateTimeUtils.getWeek(DateTimeUtils.getTimeStamp(mTvDate.getText().toString(), "yyyy/MM/dd")) + ")");
            // The listener gets the year and day from the stepped calendar, and the month through
            // addZeroPreIntMonth applied to the zero-based Calendar.MONTH.
            setOnClick(calendar.get(Calendar.YEAR), CalendarUtils.addZeroPreIntMonth(calendar.get(Calendar.MONTH)), calendar.get(Calendar.DAY_OF_MONTH), null);
        }
        if (mDateType == 1) {
            calendar.set(Calendar.YEAR, mSelectYear);
            calendar.set(Calendar.MONTH, mSelectMonth);
            // Month mode uses the same ten-year window but does not check against the current
            // time. Adding months rolls the year over, so month 11 plus 1 gives January of the
            // next year.
            calendar.add(Calendar.MONTH, num);
            //10年以前
            if (Calendar.getInstance().get(Calendar.YEAR) - 10 > calendar.get(Calendar.YEAR)) {
                num++;
                calendar.add(Calendar.MONTH, 1);
                return;
            }
            //10年以后
            if (Calendar.getInstance().get(Calendar.YEAR) + 10 < calendar.get(Calendar.YEAR)) {
                num--;
                calendar.add(Calendar.MONTH, -1);
                return;
            }
            mTvDate.setText(calendar.get(Calendar.YEAR) + "/" + CalendarUtils.addZeroPreMonth(calendar.get(Calendar.MONTH)));
            setOnClick(calendar.get(Calendar.YEAR), CalendarUtils.addZeroPreIntMonth(calendar.get(Calendar.MONTH)), null, null);
        }
        if (mDateType == 2) {
            calendar.set(Calendar.YEAR, mSelectYear);
            // Year mode steps whole years within the same window. If the current year is Y, base
            // Y-10 with num -1 gives Y-11 and is rejected, while Y-10 itself is allowed.
            calendar.add(Calendar.YEAR, num);
            //10年以前
            if (Calendar.getInstance().get(Calendar.YEAR) - 10 > calendar.get(Calendar.YEAR)) {
                num++;
                calendar.add(Calendar.YEAR, 1);
                return;
            }
            //10年以后
            if (Calendar.getInstance().get(Calendar.YEAR) + 10 < calendar.get(Calendar.YEAR)) {
                num--;
                calendar.add(Calendar.YEAR, -1);
                return;
            }
            mTvDate.setText(calendar.get(Calendar.YEAR) + "");
            setOnClick(calendar.get(Calendar.YEAR), null, null, null);
        }
        if (mDateType == 3) {
            calendar.set(Calendar.YEAR, mSelectYear);

            // Week mode indexes array_days directly. Crossing either end of the list moves
            // mSelectYear by one, rebuilds the list for that year, and makes its last or first
            // week the new base with num set back to 0.
            int index = weekRangeIndex + num;
            //上一年的12-31
            if (index < 0) {
                // Refuses to move into a year more than ten years before the current one; this
                // test is the same as mSelectYear - 1 < current - 10. num++ undoes the step.
                if (Calendar.getInstance().get(Calendar.YEAR) > mSelectYear + 9) {
                    num++;
                    return;
                }
                initDays(mSelectYear - 1);
                int Year = --mSelectYear;
                calendar.set(Calendar.YEAR, Year);
                index = array_days.size() - 1;
                weekRangeIndex = array_days.size() - 1;
                num = 0;
            }
            //下一年的01-01
            if (index > array_days.size() - 1) {
                // The same window applies to the next year, and num-- undoes the step.
                if (Calendar.getInstance().get(Calendar.YEAR) + 10 < mSelectYear + 1) {
                    num--;
                    return;
                }
                initDays(mSelectYear + 1);
                int Year = ++mSelectYear;
                calendar.set(Calendar.YEAR, Year);
                index = 0;
                weekRangeIndex = index;
                num = 0;
            }

            // The year of calendar comes from mSelectYear, or from the new year after a rollover,
            // so the label and the report use the year the entry belongs to.
            mTvDate.setText(calendar.get(Calendar.YEAR) + "/" + array_days.get(index));
            setOnClick(calendar.get(Calendar.YEAR), null, null, array_days.get(index));
        }


    }

    /**
     * Fills array_days with the weeks of the year. sundayOfThisWeekForInt is taken as the day
     * count of the first entry, so w is the number of full weeks after it and s is the days left
     * over. Example: 365 days with a Sunday value of 7 gives w = 51 and s = 1, so 1 + 51 + 1 = 53
     * entries and week = 53.
     */
    public void initDays(int year) {
        array_days.clear();
        calDays(year);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String sundayOfThisWeek = CalendarUtils.getSundayOfThisWeek(calendar);
        int sundayOfThisWeekForInt = CalendarUtils.getSundayOfThisWeekForInt(calendar);

        array_days.add("1/1-" + sundayOfThisWeek);
        int w = (day - sundayOfThisWeekForInt) / 7;
        int s = (day - sundayOfThisWeekForInt) % 7;
        for (int i = 2; i <= w + 1; i++) {
            // The WEEK_OF_YEAR used for each entry is shifted by one when the first Sunday value
            // is not 1. Week numbering follows the week rules of the default Calendar locale.
            if (sundayOfThisWeekForInt == 1) {
                calendar.set(Calendar.WEEK_OF_YEAR, i);

            } else {
                calendar.set(Calendar.WEEK_OF_YEAR, i + 1);
            }
            array_days.add(CalendarUtils.getMondayOfThisWeek(calendar) + "-" + CalendarUtils.getSundayOfThisWeek(calendar));
        }
        // After this line and the optional trailing entry, week equals array_days.size().
        week = w + 1;
        // Leftover days form a final partial week ending on 12/31. When s is 0, the last full week
        // already ends on that day.
        if (s != 0) {
            if (sundayOfThisWeekForInt == 1) {
                calendar.set(Calendar.WEEK_OF_YEAR, w + 1);

            } else {
                calendar.set(Calendar.WEEK_OF_YEAR, w + 3);

            }
            array_days.add(CalendarUtils.getMondayOfThisWeek(calendar) + "-12/31");
            week = w + 2;
        }
    }

    /**
     * Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400, has 366
     * days, so 2000 gives 366 and 1900 gives 365. The result is stored in the day field rather
     * than returned.
     */
    public void calDays(int year) {
        boolean leap;
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            leap = true;
        } else {
            leap = false;
        }
        if (leap) {
            day = 366;
        } else {
            day = 365;
        }
    }

    /**
     * Replaces any earlier listener. With none set, steps and picks still update the text but
     * report nothing.
     */
    public void setOnTimeSuspendListener(OnTimeSuspendListener onTimeSuspendListener) {
        this.onTimeSuspendListener = onTimeSuspendListener;
    }
}
