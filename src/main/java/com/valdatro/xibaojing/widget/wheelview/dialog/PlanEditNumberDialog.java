/*
 * Shows a one-row wheel picker of the counts 1 to 10 in a dialog and passes the chosen count to a
 * registered listener when the confirm button is tapped. A caller may preset the start value with
 * setData before the dialog is first shown. onCreate then builds the wheel in initView, and
 * initEvent fills the list, turns the preset into an index and attaches the adapter and wheel
 * listeners. While the user scrolls, the change listener keeps currentNumber in step with the
 * centred item, and setTextViewSize enlarges that item's text and shrinks the rest.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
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

/**
 * 计划修改次数dialog
 */
public class PlanEditNumberDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    /** 弹窗显示在底部 */
    public static final int DIALOG_MODE_BOTTOM = 1;

    /** 壳 */
    public View mDialog;
    /** 壳底部内容 */
    public View mDialogChild;

    public LinearLayout mContainer;
    public TextView mBtnSure;
    public TextView mBtnCancel;

    public WheelView mNumber;

    /**
     * Set by setData; initEvent applies the getNumber default only while this is still false, so a
     * caller's preset survives onCreate.
     */
    public boolean isSetData = false;//是否已经获取到默认值
    public String selectNumber;
    /**
     * Starts at getNumber's 1; field initializers run before the constructor body, so this holds
     * even when setData is never called.
     */
    public int currentNumber = getNumber();
    /**
     * Empty until initEvent calls initNumber, so an index lookup made before the dialog is created
     * finds nothing.
     */
    public ArrayList<Integer> array_numbers = new ArrayList<>();
    /**
     * The centred item is drawn at maxTextSize and every other cached item at minTextSize.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;
    private PlanEditNumberAdapter mAdapter;

    private OnPlanEditNumberDialogListener onPlanEditNumberDialogListener;

    public PlanEditNumberDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {

        mContainer = findViewById(R.id.ly_dialog_picker);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        // The wheel is built in code and added to the layout's container; weight 1 lets it take
        // the container's spare width.
        mNumber = new WheelView(context);

        mNumber.setLayoutParams(params);
        mContainer.addView(mNumber);

        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);
        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
    }

    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // Order matters: the default and the filled list must both be in place before setNumber
        // turns currentNumber into the index the adapter and wheel start at.
        if (!isSetData)
            setData(getNumber());

        initNumber();

        mAdapter = new PlanEditNumberAdapter(context, array_numbers, setNumber(currentNumber), maxTextSize, minTextSize);
        mNumber.setVisibleItems(1);
        mNumber.setViewAdapter(mAdapter);
        mNumber.setCurrentItem(setNumber(currentNumber));
        mNumber.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The item text is the integer written as a string, so it parses back to a list
                // value; for example, index 2 gives "3" and then 3.
                String numberCurrent = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectNumber = numberCurrent;
                setTextViewSize(numberCurrent, mAdapter);

                currentNumber = Integer.parseInt(numberCurrent);
                setNumber(currentNumber);
            }
        });
        mNumber.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }


    /**
     * Appends rather than replaces, so each call adds another ten entries; initEvent calls it
     * once.
     */
    public void initNumber() {
        for (int i=1;i<=10;i++) {
            array_numbers.add(i);
        }
    }

    /**
     * The wheel reads currentNumber only in initEvent, so a call after the dialog is created
     * changes the value that confirm reports but leaves the wheel where it is.
     */
    public void setData(int number) {
        selectNumber = number+"";
        isSetData = true;
        currentNumber = number;
    }

    /**
     * 初始化次数选中位置
     */
    private int setNumber(int currentNumber){
        // Linear search by value: setNumber(1) returns 0 and setNumber(10) returns 9. With no
        // match, i has counted every entry, so the result is the list size, e.g. 10 for a value of
        // 11.
        int i = 0;
        for (int j=0;j<array_numbers.size();j++){
            if(currentNumber==array_numbers.get(j)){
                return j;
            }
            i++;
        }
        return i;
    }

    /**
     * 重新设置麻痹小字字体大小
     */
    public void setTextViewSize(String currentItemText, PlanEditNumberAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            // Items are matched by their shown text, so the one equal to the selection gets the
            // large gray3 style and all others the small black one.
            if (currentItemText.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    public void setDialogMode(int mode) {
        // Any mode other than DIALOG_MODE_BOTTOM leaves the dialog unchanged.
        if (mode == DIALOG_MODE_BOTTOM) {
            //底部弹出
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View view) {
        // Confirm passes currentNumber to the listener, if one is set, then falls through to the
        // dismiss below; cancel dismisses without a callback.
        if (view == mBtnSure) {
            if (onPlanEditNumberDialogListener != null) {
                onPlanEditNumberDialogListener.onClick(currentNumber);
            }
        } else if (view == mBtnCancel) {

        } else if (view == mDialogChild) {
            // Returning here keeps taps inside the content area from closing the dialog.
            return;
        } else {
            dismiss();
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Sizes the dialog to the full display width in pixels; the cast needs the base dialog's
        // mContext to be an Activity, or it throws ClassCastException.
        DisplayMetrics dl = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dl);
        return dl.widthPixels;
    }

    public void setOnPlanEditNumberDialogListener(OnPlanEditNumberDialogListener onPlanEditNumberDialogListener) {
        this.onPlanEditNumberDialogListener = onPlanEditNumberDialogListener;
    }

    public int getNumber() {
        return 1;
    }

    /**
     * 回调接口
     */
    public interface OnPlanEditNumberDialogListener{
        void onClick(int number);
    }

    /**
     *  次数
     */
    private class PlanEditNumberAdapter extends AbstractWheelTextAdapter {
        /**
         * Holds the dialog's own array_numbers reference, so entries added to that list later
         * appear in the wheel.
         */
        ArrayList<Integer> list;

        /**
         * Constructor
         */
        protected PlanEditNumberAdapter(Context context, ArrayList<Integer> list, int currentItem, int maxsize, int minsize) {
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
            // Joining with an empty string turns the Integer into its decimal text, which the
            // change listener parses back.
            return "" + list.get(index);
        }
    }
}
