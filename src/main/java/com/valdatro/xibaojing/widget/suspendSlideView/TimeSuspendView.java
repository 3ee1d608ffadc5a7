/*
 * A date bar with previous and next arrows and a tappable date label, showing a day, month, year
 * or week and reporting each change through OnTimeSuspendListener. A setData overload sets
 * mDateType (0 day, 1 month, 2 year, 3 week), the stored selection and the label. The arrows call
 * reviseTime, which steps an offset num from that selection and keeps results within ten years of
 * the current year. Tapping the label opens the matching picker dialog, whose result replaces the
 * selection. Week mode relies on array_days, which initDays builds as one year's week ranges, with
 * weekRangeIndex marking the selected entry; the bar also slides away through onTouchView and a
 * scroll animation.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.view.dynamic.AttendanceRateActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ZeroSubscriberActivity;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMonthDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectWeekDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectYearDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeSuspendView extends LinearLayout implements View.OnClickListener{

    public LinearLayout mRoot;
    public View mView;
    public LinearLayout mViewLeft;
    public TextView mTvDate;
    public TextView mTvUnderline;
    public LinearLayout mViewRight;
    public int mEndScrollViewY;
    public int mStartScrollViewY;
    /**
     * Per instance, so each bar keeps its own state. isTopToBottom true means the bar is slid away.
     */
    public boolean isOpenAnim = false;
    public boolean isTopToBottom;
    /**
     * Measured height of the inflated layout, read once after the first layout and used as the
     * hide distance; it stays 0 before that.
     */
    public int mTimeViewHeight;

    //时间选择
    private Activity activity;//日历是哪个界面来的
    /**
     * Step count from the stored selection, used by reviseTime. Every setData call and
     * every dialog pick resets it to 0.
     */
    public int num = 0;//偏移量
    public int mSelectYear;//时间选择的年
    public int mSelectMonth;//时间选择的月
    public int mSelectDay;//时间选择的日
    public int mDateType;//时间选择的类型
    /**
     * Week labels for one year from initDays, each as start-end text; the first starts at 1/1 and
     * a partial last week ends at 12/31.
     */
    public ArrayList<String> array_days = new ArrayList<>();
    /**
     * day is the year's day count from calDays; week is the total week count set by initDays.
     */
    public int day;
    public int week;
    /**
     * Index into array_days of the selected week; -1 until the week overload of setData or the
     * week dialog sets it.
     */
    public int weekRangeIndex = -1;
    public ImageView imageView;

    public TimeSuspendView(Context context) {
        this(context, null);
    }

    public TimeSuspendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSuspendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setView();
        num = 0;
        initMeasure();
    }

    private void setView() {
        mView = inflate(getContext(), R.layout.x_view_time_suspend, null);
        addView(mView);
        mRoot = findViewById(R.id.ll_time_suspend_root);
        mViewLeft = findViewById(R.id.ll_time_suspend_left);
        mTvDate = findViewById(R.id.tv_time_suspend_date);
        mViewRight = findViewById(R.id.ll_time_suspend_right);
        mTvUnderline = findViewById(R.id.tv_time_suspend_underline);
        imageView = findViewById(R.id.imageView);
        mTvUnderline.setVisibility(INVISIBLE);
        initEvent();
    }

    public void setImageViewVisible(int visiable){
        imageView.setVisibility(visiable);
    }

    /**
     * 显示日
     */
    public void setData(Activity activity, int mSelectYear, int mSelectMonth, int mSelectDay){
        // mSelectMonth is stored as given and used directly as Calendar.MONTH in reviseTime, the
        // same zero-based form that the dialog path stores.
        this.activity = activity;
        num = 0;
        this.mDateType = 0;
        this.mSelectYear = mSelectYear;
        this.mSelectMonth = mSelectMonth;
        this.mSelectDay = mSelectDay;
        mTvDate.setText(this.mSelectYear + "/" + CalendarUtils.addZeroPreMonth(this.mSelectMonth) + "/" + this.mSelectDay);
    }

    /**
     * 显示月
     */
    public void setData(Activity activity, int mSelectYear, int mSelectMonth){
        // Month mode leaves mSelectDay untouched; reviseTime pins the day to 1 instead.
        this.activity = activity;
        num = 0;
        this.mDateType = 1;
        this.mSelectYear = mSelectYear;
        this.mSelectMonth = mSelectMonth;
        mTvDate.setText(this.mSelectYear + "/" + CalendarUtils.addZeroPreMonth(this.mSelectMonth));
    }

    /**
     * 显示年
     */
    public void setData(Activity activity, int mSelectYear){
        this.activity = activity;
        num = 0;
        this.mDateType = 2;
        this.mSelectYear = mSelectYear;
        mTvDate.setText(this.mSelectYear + "");
    }

    /**
     * 显示周
     */
    public void setData(Activity activity, int year, String mStartDate, String mEndDate){
        this.activity = activity;
        num = 0;
        this.mDateType = 3;
        // array_days is rebuilt for year before the search, so weekRangeIndex points into that
        // year's list, while the label always shows the current week.
        initDays(year);//周事件初始化
        // Finds the entry starting on the current week's Monday or ending on its Sunday. If none
        // matches, weekRangeIndex keeps its previous value.
        for (int i = 0;i < array_days.size();i++){
            // The loop does not stop at the first hit, so a later matching entry wins.
            if (array_days.get(i).startsWith(CalendarUtils.getMondayOfThisWeek() + "-") || array_days.get(i).endsWith("-" + CalendarUtils.getSundayOfThisWeek())){
                weekRangeIndex = i;
            }
        }
        mSelectYear = year;
        mTvDate.setText(mSelectYear + "/" + CalendarUtils.getMondayOfThisWeek() + "-" +CalendarUtils.getSundayOfThisWeek()) ;
    }


    private void initEvent() {
        mViewLeft.setOnClickListener(this);
        mViewRight.setOnClickListener(this);
        mTvDate.setOnClickListener(this);
    }

    private void initMeasure() {
        ViewTreeObserver observer = mView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTimeViewHeight = mView.getMeasuredHeight();
            }
        });
    }

    private void initTimeViewAnimation(float start, final float end){
        ValueAnimator offsetAnimator = ValueAnimator.ofFloat(start, end);
        offsetAnimator.setDuration(200);
        offsetAnimator.setStartDelay(20);
        offsetAnimator.setInterpolator(new LinearInterpolator());
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mCurrentViewHeight = (float) animation.getAnimatedValue();
                if(mCurrentViewHeight == end){
                    isOpenAnim = false;
                }else {
                    isOpenAnim = true;
                }
                // Scrolling to a positive y moves the content up, so at mTimeViewHeight the bar is
                // scrolled fully out of its own bounds.
                mView.scrollTo(0, (int) mCurrentViewHeight);
            }
        });
        offsetAnimator.start();
    }

    public void onTouchView(int action,float postion){
        switch (action){
            case MotionEvent.ACTION_DOWN:
                mStartScrollViewY = (int) postion;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mEndScrollViewY = (int) postion;
                int rang = Math.abs(mEndScrollViewY - mStartScrollViewY);
                // A downward move of more than 5 while hidden brings the bar back, for example
                // start 200 and end 210; equal or upward moves of more than 5 hide it.
                // isTopToBottom flips when the animation starts.
                if(mEndScrollViewY > mStartScrollViewY && rang > 5 && !isOpenAnim && isTopToBottom){//滑动过一定距离显示
                    initTimeViewAnimation(mTimeViewHeight, 0f);
                    isTopToBottom = !isTopToBottom;
                }
                if(mEndScrollViewY <= mStartScrollViewY && rang > 5 && !isOpenAnim && !isTopToBottom){
                    initTimeViewAnimation(0, mTimeViewHeight);
                    isTopToBottom = !isTopToBottom;
                }
                break;
        }
    }

    public void setUnderLine(boolean showUnderLine){
        if (showUnderLine){
            mTvUnderline.setVisibility(VISIBLE);
        } else {
            mTvUnderline.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_time_suspend_date:
                // Without a host set by setData, no dialog opens, because each dialog is built on
                // the activity.
                if (activity != null){
                    if (mDateType == 0){//日
                        SelectDayDialog dialog = new SelectDayDialog(activity);
                        dialog.show();
                        dialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener() {
                            @Override
                            public void onClick(String year, String month, String day) {
                                // For these two hosts, a picked day later than
                                // MyApplication.getCurrentTime() is refused with a toast, and the
                                // selection stays unchanged.
                                if (activity instanceof ZeroSubscriberActivity || activity instanceof AttendanceRateActivity){
                                    if(CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)) > MyApplication.getCurrentTime()){
                                        ToastUtils.showToast(activity, "还没有数据哦");
                                        return;
                                    }
                                }
                                // The dialog's month string is decremented for mSelectMonth, to
                                // match Calendar.MONTH in reviseTime, and incremented again for
                                // the listener; for example "3" stores 2 and reports 3.
                                mTvDate.setText(year + "/" + CalendarUtils.addZeroPreMonth(Integer.valueOf(month)-1)+ "/" + day);
                                mSelectYear = Integer.valueOf(year);
                                mSelectMonth = Integer.valueOf(month)-1;
                                mSelectDay = Integer.valueOf(day);
                                num = 0;
                                setOnClick(mSelectYear, mSelectMonth + 1, mSelectDay, null);
                            }
                        });
                    } else if (mDateType == 1){//月
                        SelectMonthDialog dialog = new SelectMonthDialog(activity);
                        dialog.show();
                        dialog.setOnMonthDialogListener(new SelectMonthDialog.OnMonthDialogListener() {
                            @Override
                            public void onClick(String year, String month) {
                                mTvDate.setText(year + "/" + CalendarUtils.addZeroPreMonth(Integer.valueOf(month)-1));
                                mSelectYear = Integer.valueOf(year);
                                mSelectMonth = Integer.valueOf(month)-1;
                                num = 0;
                                setOnClick(mSelectYear, mSelectMonth + 1, null, null);
                            }
                        });
                    } else if (mDateType == 2){//年
                        SelectYearDialog dialog = new SelectYearDialog(activity);
                        dialog.show();
                        dialog.setOnYearDialogListener(new SelectYearDialog.OnYearDialogListener() {
                            @Override
                            public void onClick(String year) {
                                mTvDate.setText(year + "");
                                mSelectYear = Integer.valueOf(year);
                                num = 0;
                                setOnClick(mSelectYear, null, null, null);
                            }
                        });
                    } else if (mDateType == 3){//周
                        SelectWeekDialog dialog = new SelectWeekDialog(activity);
                        dialog.show();
                        dialog.setOnWeekDialogListener(new SelectWeekDialog.OnWeekDialogListener() {

                            @Override
                            public void onClick(String year, String startWeek, String weekRange) {
                                mTvDate.setText(year + "/" + startWeek);
                                mSelectYear = Integer.valueOf(year);
                                // The picked year's list is rebuilt before weekRangeIndex is set,
                                // so the index refers to that year; "第3周" becomes 2 after both
                                // characters are stripped and 1 is subtracted.
                                initDays(mSelectYear);//周事件初始化
                                num = 0;
                                weekRangeIndex = Integer.valueOf(weekRange.replace("第","").replace("周",""))-1;
                                setOnClick(mSelectYear, null, null, startWeek);
                            }
                        });
                    }
                }
                break;
            case R.id.ll_time_suspend_left://往前操作
                reviseTime(-1);
                break;
            case R.id.ll_time_suspend_right://往后操作
                reviseTime(1);
                break;
        }
    }

    /**
     * 接口类型
     */
    private OnTimeSuspendListener onTimeSuspendListener;

    /**
     * 设置接口
     */
    public void setOnTimeSuspendListener(OnTimeSuspendListener onTimeSuspendListener) {
        this.onTimeSuspendListener = onTimeSuspendListener;
    }

    /**
     * Reports the stored fields rather than passed values; the week branch needs weekRangeIndex to
     * be a valid index into array_days.
     */
    private void setOnClick(){
        if (onTimeSuspendListener != null){
            if (mDateType == 0){//日
                onTimeSuspendListener.onDayClick(mSelectYear, mSelectMonth, mSelectDay);
            } else if (mDateType == 1){//月
                onTimeSuspendListener.onMonthClick(mSelectYear, mSelectMonth);
            } else if (mDateType == 2){//年
                onTimeSuspendListener.onYearClick(mSelectYear);
            } else if (mDateType == 3){//周
                //获取本周的周一到周日时间
                onTimeSuspendListener.onWeekClick(mSelectYear, array_days.get(weekRangeIndex));
            }
        }
    }

    /**
     * Reports the given values; each branch reads only the arguments its mDateType needs, so the
     * nulls passed for the others are never unboxed into the listener's int parameters.
     */
    private void setOnClick(Integer mSelectYear, Integer mSelectMonth, Integer mSelectDay, String startWeek){
        if (onTimeSuspendListener != null){
            if (mDateType == 0){//日
                onTimeSuspendListener.onDayClick(mSelectYear, mSelectMonth, mSelectDay);
            } else if (mDateType == 1){//月
                onTimeSuspendListener.onMonthClick(mSelectYear, mSelectMonth);
            } else if (mDateType == 2){//年
                onTimeSuspendListener.onYearClick(mSelectYear);
            } else if (mDateType == 3){//周
                onTimeSuspendListener.onWeekClick(mSelectYear, startWeek);
            }
        }
    }

    private void reviseTime(int i) {
        // num accumulates steps from the stored selection instead of moving the selection itself,
        // so the mSelect fields keep their setData or dialog values. For example, three taps on
        // next in day mode give num 3 and show the stored day plus three days.
        num += i;
        // The Calendar starts at the present moment, so only the fields set below come from the
        // selection.
        Calendar calendar = Calendar.getInstance();
        if (mDateType == 0) {
            calendar.set(Calendar.YEAR, mSelectYear);
            calendar.set(Calendar.MONTH, mSelectMonth);
            calendar.set(Calendar.DAY_OF_MONTH, mSelectDay);
            calendar.add(Calendar.DAY_OF_MONTH, num);
            // For these hosts a future day is refused: the step is undone in num and a toast is
            // shown, with nothing reported.
            if (activity instanceof ZeroSubscriberActivity || activity instanceof AttendanceRateActivity){
                if(CalendarUtils.getThisYearMonthDayTimeStamp(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)) > MyApplication.getCurrentTime()){
                    num = num - i;
                    ToastUtils.showToast(activity, "还没有数据哦");
                    return;
                }
            }
            // A result more than ten years before or after the current year Y is pulled back one
            // step in num and is neither shown nor reported; a step landing in Y-11 leaves num as
            // it was before the tap.
            if (Calendar.getInstance().get(Calendar.YEAR) - 10 > calendar.get(Calendar.YEAR)) {
                num++;
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            } else if (Calendar.getInstance().get(Calendar.YEAR) + 10 < calendar.get(Calendar.YEAR)) {
                num--;
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            } else {
                mTvDate.setText((calendar.get(Calendar.YEAR) + "/" + CalendarUtils.addZeroPreMonth(calendar.get(Calendar.MONTH)) + "/" + calendar.get(Calendar.DAY_OF_MONTH)));
                // The listener gets addZeroPreIntMonth of the zero-based Calendar.MONTH, while the
                // label uses addZeroPreMonth of the same value.
                setOnClick(calendar.get(Calendar.YEAR), CalendarUtils.addZeroPreIntMonth(calendar.get(Calendar.MONTH)), calendar.get(Calendar.DAY_OF_MONTH), null);
            }
        }
        if (mDateType == 1) {
            // The day is set to 1 before year and month, so a current day such as 31 cannot roll a
            // short target month over into the next one.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, mSelectYear);
            calendar.set(Calendar.MONTH, mSelectMonth);
            calendar.add(Calendar.MONTH, num);
            if (Calendar.getInstance().get(Calendar.YEAR) - 10 > calendar.get(Calendar.YEAR)) {
                num++;
                calendar.add(Calendar.MONTH, 1);
            } else if (Calendar.getInstance().get(Calendar.YEAR) + 10 < calendar.get(Calendar.YEAR)) {
                num--;
                calendar.add(Calendar.MONTH, -1);
            } else {
                mTvDate.setText((calendar.get(Calendar.YEAR) + "/" + CalendarUtils.addZeroPreMonth(calendar.get(Calendar.MONTH))));
                setOnClick(calendar.get(Calendar.YEAR), CalendarUtils.addZeroPreIntMonth(calendar.get(Calendar.MONTH)), null, null);
            }
        }
        if (mDateType == 2) {
            calendar.set(Calendar.YEAR, mSelectYear);
            calendar.add(Calendar.YEAR, num);
            if (Calendar.getInstance().get(Calendar.YEAR) - 10 > calendar.get(Calendar.YEAR)) {
                num++;
                calendar.add(Calendar.YEAR, 1);
            } else if (Calendar.getInstance().get(Calendar.YEAR) + 10 < calendar.get(Calendar.YEAR)) {
                num--;
                calendar.add(Calendar.YEAR, -1);
            } else {
                mTvDate.setText(calendar.get(Calendar.YEAR) + "");
                setOnClick(calendar.get(Calendar.YEAR), null, null, null);
            }
        }
        if (mDateType == 3) {
            calendar.set(Calendar.YEAR, mSelectYear);
            //下标对应的周
            int weekIndex = weekRangeIndex + num;
            // In week mode num offsets weekRangeIndex. Moving past either end of array_days
            // switches to the adjacent year's list and resets num to 0, with weekRangeIndex at the
            // new position.
            int weekOfYear = 0;//当前点击出来的周
            //处理超出边界的年
            if(weekIndex < 0){
                // Stepping back before the first week loads the previous year and lands on its
                // last entry. If that year would be more than ten years back, the step is undone
                // instead.
                if (Calendar.getInstance().get(Calendar.YEAR) > mSelectYear + 9){
                    num++;
                    return;
                }
                initDays(mSelectYear - 1);//-1年
                calendar.set(Calendar.YEAR, --mSelectYear);
                weekIndex = array_days.size() - 1;
                weekRangeIndex = array_days.size() - 1;
                num = 0;
            }
            // After a backward rollover weekIndex is the last valid index, so this branch is
            // skipped. Stepping past the last week loads the next year at index 0, unless that
            // year lies more than ten years ahead.
            if (weekIndex > array_days.size() - 1){
                if (Calendar.getInstance().get(Calendar.YEAR) + 10 < mSelectYear + 1){
                    num--;
                    return;
                }
                initDays(mSelectYear + 1);//+1年
                calendar.set(Calendar.YEAR, ++mSelectYear);
                weekOfYear = 0;
                weekRangeIndex = 0;
                num = 0;
            } else {
                weekOfYear = weekIndex;
            }
            // mSelectYear changes here only on a rollover, so the label and the listener get the
            // year whose list array_days now holds.
            mTvDate.setText(calendar.get(Calendar.YEAR) + "/" + array_days.get(weekOfYear));
            setOnClick(calendar.get(Calendar.YEAR), null, null, array_days.get(weekOfYear));
        }
    }

    /**
     * 周的变化
     */
    public void initDays(int mSelectYear){
        // Rebuilds array_days and sets day and week for the given year. The first entry runs from
        // 1/1 to the Sunday of the week holding 1 January. Each middle entry is a Monday-to-Sunday
        // range found through WEEK_OF_YEAR, and a leftover partial week ends at 12/31.
        array_days.clear();
        calDays(mSelectYear);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mSelectYear);
        calendar.set(Calendar.MONTH,0);
        calendar.set(Calendar.DATE, 1);
        String startDay = CalendarUtils.getSundayOfThisWeek(calendar);
        int firstDay = CalendarUtils.getSundayOfThisWeekForInt(calendar);
        array_days.add("1/1" + "-" + startDay);
        // With day 365 and firstDay 7, totalWeek is 51 and remainingDays is 1. The loop then adds
        // 51 full weeks, week becomes 53 and a 12/31 entry is appended, giving 53 entries in all.
        int totalWeek = (day-firstDay)/7;
        int remainingDays = (day-firstDay)%7;
        //每周七天
        for(int i = 2; i < totalWeek + 2; i++) {
            //判断第一天的时候是从周一开始，还是从周日开始
            if(firstDay == 1){//周日开始
                //获取本周日到周一日期
                calendar.set(Calendar.WEEK_OF_YEAR, i);
            }else {//周一开始
                // The branches differ only in the WEEK_OF_YEAR used for position i: i when
                // firstDay is 1, i + 1 otherwise. The final partial week uses totalWeek + 1 and
                // totalWeek + 3 in the same way.
                calendar.set(Calendar.WEEK_OF_YEAR, i + 1);
            }
            String weekLabel = CalendarUtils.getMondayOfThisWeek(calendar) + "-" + CalendarUtils.getSundayOfThisWeek(calendar);
            array_days.add(weekLabel);
        }
        // week counts the first entry plus the full weeks, and one more when a partial week
        // remains.
        week = totalWeek + 1;//总周数
        if(remainingDays != 0){
            week = totalWeek + 2;//总周数
            //判断第一天的时候是从周一开始，还是从周日开始，修改最后一周时间
            if(firstDay == 1){//周日开始
                calendar.set(Calendar.WEEK_OF_YEAR, totalWeek + 1);
            }else {//周一开始
                calendar.set(Calendar.WEEK_OF_YEAR, totalWeek + 3);
            }
            String yearEndText = "12/31";
            array_days.add(CalendarUtils.getMondayOfThisWeek(calendar) + "-" + yearEndText);
        }
    }

    public void calDays(int mSelectYear){
        boolean isLeap;
        // day is 366 when the year divides by 4 but not by 100, else 365; initDays reads it right
        // after this call.
        isLeap = mSelectYear % 4 == 0 && mSelectYear % 100 != 0;
        if (isLeap) {
            day = 366;

        } else {
            day = 365;
        }
    }

    /**
     * 对外接口
     * 设置年月日的点击回调
     */
    public interface OnTimeSuspendListener{
        /**
         * onWeekClick receives a week label taken from array_days or from the dialog's start week
         * text, while the other callbacks get numeric fields.
         */
        void onDayClick(int year,int month,int day);
        void onMonthClick(int year,int month);
        void onYearClick(int year);
        void onWeekClick(int year, String weekRange);
    }

}
