// Stand-in for ncalendar 5.x (customised): only the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.necer.enumeration.CalendarState;

import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 画日期格子的 View：月视图画出当月所在的各周（周日开头），周视图只画参考日期所在的一周。
 * 选中日期画实心圆，“背景”日期画浅色圆，“标记”日期在数字下画圆点，今天用粗体。点击某天交给 Miui9Calendar（拖动超过触摸阈值后抬起不算点击）。
 */
public class BaseCalendar extends View {

    private static final int COLOR_MAIN = 0xFFFE8630;
    private static final int COLOR_MAIN_LIGHT = 0x33FE8630;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TEXT_OTHER_MONTH = 0xFFBBBBBB;

    private final Miui9Calendar owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int cellHeight;

    LocalDate pageDate = new LocalDate();
    LocalDate checkedDate;
    CalendarState state = CalendarState.MONTH;
    List<LocalDate> signDates = new ArrayList<>();
    List<LocalDate> backgroundDates = new ArrayList<>();

    BaseCalendar(Context context, Miui9Calendar owner) {
        super(context);
        this.owner = owner;
        density = context.getResources().getDisplayMetrics().density;
        cellHeight = (int) (48 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** 当前显示的第一天（周日）。 */
    private LocalDate firstShownDay() {
        LocalDate start = state == CalendarState.MONTH ? pageDate.withDayOfMonth(1) : pageDate;
        // joda 的周一为 1、周日为 7；退回到本周周日
        return start.minusDays(start.getDayOfWeek() % DateTimeConstants.SUNDAY);
    }

    int getRowCount() {
        if (state == CalendarState.WEEK) {
            return 1;
        }
        LocalDate first = firstShownDay();
        LocalDate last = pageDate.dayOfMonth().withMaximumValue();
        return Days.daysBetween(first, last).getDays() / 7 + 1;
    }

    int getHeightFor(CalendarState calendarState) {
        CalendarState old = state;
        state = calendarState;
        int rows = getRowCount();
        state = old;
        return rows * cellHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getRowCount() * cellHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws one page directly and offers no swiping between pages, whereas the library's
        // calendar pages through months or weeks by horizontal swipes.
        float cellWidth = getWidth() / 7f;
        LocalDate today = new LocalDate();
        LocalDate day = firstShownDay();
        paint.setTextSize(15 * density);
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        for (int row = 0; row < getRowCount(); row++) {
            for (int col = 0; col < 7; col++, day = day.plusDays(1)) {
                float cx = cellWidth * col + cellWidth / 2;
                float cy = cellHeight * row + cellHeight / 2f;
                boolean checked = day.equals(checkedDate);
                if (checked || backgroundDates.contains(day)) {
                    paint.setColor(checked ? COLOR_MAIN : COLOR_MAIN_LIGHT);
                    canvas.drawCircle(cx, cy, radius, paint);
                }
                boolean inPage = state == CalendarState.WEEK || day.getMonthOfYear() == pageDate.getMonthOfYear();
                paint.setColor(checked ? Color.WHITE : inPage ? COLOR_TEXT : COLOR_TEXT_OTHER_MONTH);
                paint.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
                if (signDates.contains(day)) {
                    paint.setColor(checked ? Color.WHITE : COLOR_MAIN);
                    canvas.drawCircle(cx, cy + radius * 0.7f, 2 * density, paint);
                }
            }
        }
    }

    /** Where the finger went down, and whether it has since moved beyond the touch slop (then its lift is no tap). */
    private float downX, downY;
    private boolean moved;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    return true;
                }
                int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                int row = Math.min(getRowCount() - 1, (int) (event.getY() / cellHeight));
                owner.onDayClick(firstShownDay().plusDays(row * 7 + col));
                return true;
        }
        return super.onTouchEvent(event);
    }
}
