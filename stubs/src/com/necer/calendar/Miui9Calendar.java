// Stand-in for ncalendar 5.x (customised): only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarScrollingListener;
import com.necer.listener.OnCalendarStateChangedListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 可在月视图与周视图间切换的日历。日期格子（BaseCalendar）是第一个子 View，布局里写的子 View 依次排在它下面。
 * 点击某天即选中它并回调 OnCalendarChangedListener；toWeek()/toMonth() 切换视图并回调滚动与状态监听。
 */
public class Miui9Calendar extends LinearLayout {

    private final BaseCalendar calendar;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarStateChangedListener onCalendarStateChangedListener;
    private OnCalendarScrollingListener onCalendarScrollingListener;

    public Miui9Calendar(Context context) {
        this(context, null);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendar = new BaseCalendar(context, this);
        addView(calendar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 跳到 yyyy-MM-dd 表示的日期并选中它。
     */
    public void setInitializeDate(String formatDate) {
        LocalDate date = new LocalDate(formatDate);
        calendar.pageDate = date;
        calendar.checkedDate = date;
        calendar.requestLayout();
        calendar.invalidate();
        notifyChanged(date, DateChangeBehavior.INITIALIZE);
    }

    void onDayClick(LocalDate date) {
        calendar.pageDate = date;
        calendar.checkedDate = date;
        calendar.requestLayout();
        calendar.invalidate();
        notifyChanged(date, DateChangeBehavior.CLICK);
    }

    private void notifyChanged(LocalDate date, DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(calendar, calendar.pageDate.getYear(),
                    calendar.pageDate.getMonthOfYear(), date, behavior);
        }
    }

    public void clearCheckedDates() {
        calendar.checkedDate = null;
        calendar.invalidate();
    }

    /** 这些日期在数字下画圆点。 */
    public void setSpecialSignDateList(List<LocalDate> dateList) {
        calendar.signDates = new ArrayList<>(dateList);
        calendar.invalidate();
    }

    /** 这些日期画浅色圆底。 */
    public void setSpecialBackgroundDateList(List<LocalDate> dateList) {
        calendar.backgroundDates = new ArrayList<>(dateList);
        calendar.invalidate();
    }

    public CalendarState getCalendarState() {
        return calendar.state;
    }

    public void toWeek() {
        changeState(CalendarState.WEEK);
    }

    public void toMonth() {
        changeState(CalendarState.MONTH);
    }

    private void changeState(CalendarState state) {
        if (calendar.state == state) {
            return;
        }
        // Switches at once and reports the whole height change in a single onCalendarScrolling
        // call, whereas the library animates the fold and reports it in steps as it scrolls.
        float dy = calendar.getHeightFor(state) - calendar.getHeightFor(calendar.state);
        if (onCalendarScrollingListener != null) {
            onCalendarScrollingListener.onCalendarScrolling(dy);
        }
        calendar.state = state;
        calendar.requestLayout();
        calendar.invalidate();
        if (onCalendarStateChangedListener != null) {
            onCalendarStateChangedListener.onCalendarStateChange(state);
        }
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        onCalendarStateChangedListener = listener;
    }

    public void setOnCalendarScrollingListener(OnCalendarScrollingListener listener) {
        onCalendarScrollingListener = listener;
    }
}
