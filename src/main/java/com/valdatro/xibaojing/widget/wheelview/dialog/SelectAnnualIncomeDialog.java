/*
 * Shows a single cyclic wheel of nine fixed annual income ranges and reports the chosen range text
 * to a listener on confirm. onCreate builds the wheel in code. initEvent then fills the list,
 * positions the wheel on the current value and keeps selectAnnualIncome in step with each change.
 * Unless setData ran before showing, the first range is the default. Clicking the inner panel
 * leaves the dialog open, while confirm, cancel and other views close it.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;

public class SelectAnnualIncomeDialog extends BaseDialog implements View.OnClickListener {
    /**
     * The only mode value setDialogMode acts on; it moves the dialog to the bottom with the
     * AnimationBottomDialog style.
     */
    public static final int DIALOG_MODE_BOTTOM = 1;

    public View mDialog;
    public View mDialogChild;
    public LinearLayout mContainer;
    public WheelView mAnnualIncome;
    public TextView mBtnSure, mBtnCancel;

    private AnnualIncomeTextAdapter mAdapter;
    /**
     * The value handed to the listener on confirm; it is set by setData or by each wheel change.
     */
    public String selectAnnualIncome;
    public boolean isSetData = false; // 是否设置过默认数据，初始值为false
    /**
     * Starts at the first range, which getAnnualIncome returns as a fixed string.
     */
    public String currentAnnualIncome = getAnnualIncome();
    private OnAnnualIncomeDialogListener mOnAnnualIncomeDialogListener;

    /**
     * Stays empty until initEvent calls initData, so index lookups before that find no match.
     */
    public ArrayList<String> array_annualIncome = new ArrayList<>();

    public int maxTextSize = 24;
    public int minTextSize = 18;
    public Context context;

    public SelectAnnualIncomeDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before initEvent attaches click and wheel listeners to them.
        initView();
        initEvent();
    }

    // 视图
    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);
        // WRAP_CONTENT width with weight 1 lets the single wheel take the container's spare width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // 设置gravity
        params.gravity = Gravity.CENTER_VERTICAL;

        // 选择年收入
        mAnnualIncome = new WheelView(context);
        mAnnualIncome.setLayoutParams(params);
        mContainer.addView(mAnnualIncome);

        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);
        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
    }

    // 事件
    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // 设置默认显示
        if (!isSetData) {
            // Fills in the first range only when no caller has preselected a value through
            // setData.
            setData(getAnnualIncome());
        }

        // 选择年收入
        initData();
        // The same looked-up index goes to the adapter and to setCurrentItem, so the highlight and
        // the wheel position start out the same.
        mAdapter = new AnnualIncomeTextAdapter(context, array_annualIncome, setAnnualIncome(currentAnnualIncome), maxTextSize, minTextSize);
        mAnnualIncome.setVisibleItems(1); // 设置每页一项
        // Cyclic scrolling wraps from the last range back to the first.
        mAnnualIncome.setCyclic(true); // 滚动循环
        mAnnualIncome.setViewAdapter(mAdapter);
        mAnnualIncome.setCurrentItem(setAnnualIncome(currentAnnualIncome));

        // 选择年收入
        mAnnualIncome.addChangingListener(new OnWheelChangedListener() {
            // Each change reads the centred range, stores it as both the selected and the current
            // value, and re-highlights the item views.
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String annualIncome = mAdapter.getItemText(wheel.getCurrentItem()).toString();
                selectAnnualIncome = annualIncome;
                setTextViewSize(annualIncome, mAdapter);
                currentAnnualIncome = annualIncome;
                setAnnualIncome(currentAnnualIncome);
            }
        });
        mAnnualIncome.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                // Reapplies the highlight for the range the wheel stopped on once scrolling ends.
                setTextViewSize(mAdapter.getItemText(wheel.getCurrentItem()).toString(), mAdapter);
            }
        });
    }

    public String getAnnualIncome() {
        return "10万以下";
    }

    /**
     * Appends the nine ranges in wheel order to whatever the list already holds.
     */
    public void initData() {
        array_annualIncome.add("10万以下");
        array_annualIncome.add("10-20万");
        array_annualIncome.add("20-30万");
        array_annualIncome.add("30-50万");
        array_annualIncome.add("50-80万");
        array_annualIncome.add("80-100万");
        array_annualIncome.add("100-150万");
        array_annualIncome.add("150-200万");
        array_annualIncome.add("200万以上");
    }

    /**
     * @param annualIncome 默认年收入
     */
    public void setData(String annualIncome) {
        // Marking defaults as set stops initEvent from replacing this value with the first range
        // when the dialog is created.
        selectAnnualIncome = annualIncome;
        isSetData = true;
        currentAnnualIncome = annualIncome;
    }

    /**
     * 设置默认年收入
     */
    private int setAnnualIncome(String annualIncome) {
        // The counter ends equal to the list size when nothing matches. For the 9 options below,
        // an unmatched value returns 9.
        int size = 0;
        // A matching value returns its position; "20-30万" returns 2.
        for (int i = 0; i < array_annualIncome.size(); i++) {
            String str = array_annualIncome.get(i);
            if (annualIncome.equals(str)) {
                return i;
            }
            size++;
        }
        return size;
    }

    /**
     * Sets the views whose text equals currentDay to maxTextSize in color_gray3, and every other
     * item view to minTextSize in black.
     */
    public void setTextViewSize(String currentDay, AnnualIncomeTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (currentDay.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    public void setDialogMode(int mode) {
        switch (mode) {
            case DIALOG_MODE_BOTTOM:
                resetContent(R.layout.x_wheel_dialog_picker_center);
                setAnimation(R.style.AnimationBottomDialog);
                setGravity(Gravity.BOTTOM);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSure) {
            if (mOnAnnualIncomeDialogListener != null) {
                // The listener receives the range text exactly as shown; without setData or a
                // wheel change it is the default first range.
                mOnAnnualIncomeDialogListener.onSelect(selectAnnualIncome);
            }
        } else if (v == mBtnCancel) {

        } else if (v == mDialogChild) {
            // Clicks on the inner panel return here before any dismiss, so the dialog stays open.
            return;
        } else {
            dismiss();
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Makes the dialog as wide as the default display in pixels; the cast requires the context
        // to be an Activity.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public void setOnAnnualIncomeDialogListener(OnAnnualIncomeDialogListener onAnnualIncomeDialogListener) {
        // Without a listener, confirm still closes the dialog but reports nothing.
        this.mOnAnnualIncomeDialogListener = onAnnualIncomeDialogListener;
    }

    public interface OnAnnualIncomeDialogListener {
        public void onSelect(String object);
    }

    /**
     * 滚轮文字适配器
     */
    private class AnnualIncomeTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Holds the dialog's range list by reference, so the item count and text follow that
         * list's contents.
         */
        ArrayList<String> list;

        protected AnnualIncomeTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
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
            // String concatenation turns the element into display text, and a null element into
            // the text null.
            return list.get(index) + "";
        }
    }
}
