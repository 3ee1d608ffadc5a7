/*
 * Variant of SelectDayDialog that, on Sure, also computes a timestamp for the picked date and
 * reports it with the three strings through its own four-argument listener, then lets the parent
 * report and dismiss.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.content.Context;
import android.view.View;

import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

/**
 * 顾客扩展信息中日期类属性的选择框：与SelectDayDialog相同，确定时另外回调所选日期的时间戳。
 */
public class SelectDayExtendDialog extends SelectDayDialog {

    private OnDayDialogListener onDayDialogListener;

    /**
     * @param propertyId 扩展属性id，选择结果由调用方按它保存，本弹窗不使用
     */
    public SelectDayExtendDialog(Context context, String propertyId) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSure && onDayDialogListener != null) {
            // All three strings come from numeric wheel lists, so parsing succeeds; the month goes
            // in one-based as selected, and the result's toString becomes time.
            String time = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.parseInt(selectYear),
                    Integer.parseInt(selectMonth), Integer.parseInt(selectDay)).toString();
            onDayDialogListener.onClick(selectYear, selectMonth, selectDay, time);
        }
        super.onClick(v);
    }

    public void setOnDayDialogListener(OnDayDialogListener listener) {
        onDayDialogListener = listener;
    }

    /**
     * 结果回调接口，time为所选日期的时间戳
     */
    public interface OnDayDialogListener {
        void onClick(String year, String month, String day, String time);
    }
}
