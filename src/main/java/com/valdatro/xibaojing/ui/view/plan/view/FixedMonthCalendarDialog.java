/*
 * Wraps FixedMonthCalendarView in a bottom-sheet dialog. The static init builds the dialog and
 * calls setInitDate (month, disabled dates, day and hour limits, highlights) before
 * updateSelectedDateList, so the selection is applied to a calendar that is already set up.
 * Chainable setters pass settings to the calendar or toggle the notice text. The confirm button
 * hands the dialog and the calendar's selected dates to the listener, and the dialog never
 * dismisses itself on confirm. show makes the sheet container transparent, and onStart expands the
 * sheet fully.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.plan.LastMonthScheduleBean;
import com.valdatro.xibaojing.utils.DateTimeUtils.CalendarDayBean;
import com.valdatro.xibaojing.utils.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Objects;

/**
 * @DESC: 固定月份日历弹窗组件
 */
public class FixedMonthCalendarDialog extends BottomSheetDialog {

    private OnConfirmListener onConfirmListener;
    private FixedMonthCalendarView calendarView;
    private View contentView;
    private TextView tvNotice;

    public FixedMonthCalendarDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public FixedMonthCalendarView getCalendarView() {
        return calendarView;
    }

    @SuppressLint("InflateParams")
    public void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fixed_month_calendar, null);
        calendarView = contentView.findViewById(R.id.view_fixed_month_calendar);
        tvNotice = contentView.findViewById(R.id.tv_notice);
        // Without a listener, confirm does nothing at all, not even close the dialog. The dialog
        // is passed on so the receiver can dismiss it.
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(this, calendarView.getSelectedDate());
            }
        });
        setContentView(contentView);
    }

    public static FixedMonthCalendarDialog init(Context context,
                                                String monthDate,
                                                List<CalendarDayBean> disabledDates,
                                                List<CalendarDayBean> selectedDateList,
                                                boolean isLimitDayOfMonth,
                                                String limitHourTime,
                                                List<CalendarDayBean> highlightDateList) {
        FixedMonthCalendarDialog dialog = new FixedMonthCalendarDialog(context);
        // The selected dates are applied after setInitDate, on the object that setInitDate
        // returns.
        dialog.getCalendarView().setInitDate(monthDate, disabledDates, isLimitDayOfMonth, limitHourTime, highlightDateList)
                .updateSelectedDateList(selectedDateList);
        return dialog;
    }

    /**
     * 设置上月排班数据
     *
     * @param list
     */
    public FixedMonthCalendarDialog setLastMonthScheduleList(List<LastMonthScheduleBean> list) {
        calendarView.setLastMonthScheduleList(list);
        return this;
    }

    public FixedMonthCalendarDialog setOnDateOperatedListener(FixedMonthCalendarView.OnDateOperatedListener listener) {
        calendarView.setOnDateOperatedListener(listener);
        return this;
    }

    /**
     * 设置是否显示上月排班视图
     *
     * @param isVisible
     * @return
     */
    public FixedMonthCalendarDialog setLastMonthVisibility(boolean isVisible) {
        // The notice is shown only when the last-month view is shown, and hidden with it.
        calendarView.setLastMonthRootViewVisibility(isVisible);
        tvNotice.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public FixedMonthCalendarDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    public void updateSelectedDateList(List<CalendarDayBean> selectedDateList) {
        calendarView.updateSelectedDateList(selectedDateList);
    }

    @Override
    public void show() {
        // Throws if the dialog has no window. design_bottom_sheet is the Material library's sheet
        // container, made transparent so the content's own background shows.
        Window window = Objects.requireNonNull(getWindow());
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The content's parent is the sheet container that BottomSheetDialog wraps it in. The cast
        // to FrameLayout relies on that.
        ViewParent parent = contentView.getParent();
        LogUtils.getInstance().info("bottom dialog show !!!");
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) parent);
        if (behavior != null) {
            // Opens the sheet fully expanded rather than at its peek height, so the whole calendar
            // is visible at once.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    public interface OnConfirmListener {
        void onConfirm(BottomSheetDialog dialog, List<CalendarDayBean> selectedDateList);
    }
}
