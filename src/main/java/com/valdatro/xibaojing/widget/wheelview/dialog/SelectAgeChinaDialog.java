/*
 * Lunar-birthday version of SelectAgeDialog: the day wheel always has 30 entries, and Sure is
 * reported through this class's own listener before the parent handles the click and dismisses.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.content.Context;
import android.view.View;

/**
 * 选择农历生日：与SelectAgeDialog相同，但每个月都可选1到30日。确定时把年月日文字交给OnAgeDialogListener。
 */
public class SelectAgeChinaDialog extends SelectAgeDialog {

    private OnAgeDialogListener onAgeDialogListener;

    public SelectAgeChinaDialog(Context context) {
        super(context);
    }

    /**
     * 农历大月30天，小月29天，这里都给出30天
     */
    @Override
    protected int getDaysOfMonth() {
        return 30;
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSure && onAgeDialogListener != null) {
            onAgeDialogListener.onClick(selectYear, selectMonth, selectDay);
        }
        super.onClick(v);
    }

    /**
     * The nested interface is a separate type from SelectAgeDialog.OnAgeDialogListener, so this
     * setter overloads the parent's rather than replacing it, and each listener fires only if set
     * through its own setter.
     */
    public void setOnAgeDialogListener(OnAgeDialogListener listener) {
        onAgeDialogListener = listener;
    }

    /**
     * 结果回调接口
     */
    public interface OnAgeDialogListener {
        void onClick(String year, String month, String day);
    }
}
