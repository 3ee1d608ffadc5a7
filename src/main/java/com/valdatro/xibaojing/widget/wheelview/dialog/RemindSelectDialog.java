/*
 * Shows a dialog with a one-row, non-cyclic wheel of five reminder periods (3, 15, 30 and 90 days,
 * and permanent) and passes the chosen label string to a registered listener when the confirm
 * button is tapped. A preset given through setData before the first show, or else the getCarBrand
 * default, is matched to an index by string equality in initEvent, which onCreate calls after
 * initView. The wheel's change listener updates selectCarBrand and currentCarBrand, and the scroll
 * listener restyles the cached item views so the centred period is large and gray while the others
 * are small and black.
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
 * 选择提醒时间dialog
 */
public class RemindSelectDialog extends BaseDialog implements View.OnClickListener {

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

    public WheelView mCarBrand;

    /**
     * Guards initEvent's default: once setData has run, getCarBrand's value is not applied over
     * the preset.
     */
    public boolean isSetData = false;//是否已经获取到默认值
    public String selectCarBrand;
    /**
     * Starts at the first period, which setCarBrand maps to index 0.
     */
    public String currentCarBrand = getCarBrand();
    /**
     * Filled by initData during initEvent; the insertion order sets each period's wheel index.
     */
    public ArrayList<String> array_car = new ArrayList<>();
    public int maxTextSize = 24;
    public int minTextSize = 18;
    private CarBrandTextAdapter mAdapter;

    private OnCarBrandDialogListener mOnCarBrandDialogListener;

    public RemindSelectDialog(Context context) {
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
        mCarBrand = new WheelView(context);
        mCarBrand.setLayoutParams(params);
        mContainer.addView(mCarBrand);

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

        // The preset must be settled and the list filled before setCarBrand computes the index
        // that both the adapter and the wheel start at.
        if (!isSetData)
            setData(getCarBrand());

        initData();

        mAdapter = new CarBrandTextAdapter(context, array_car, setCarBrand(currentCarBrand), maxTextSize, minTextSize);
        mCarBrand.setVisibleItems(1);
        // With cycling off, the wheel stops at the first and last period instead of wrapping
        // around.
        mCarBrand.setCyclic(false);
        mCarBrand.setViewAdapter(mAdapter);
        mCarBrand.setCurrentItem(setCarBrand(currentCarBrand));
        mCarBrand.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The selection is kept as the label text, so confirm reports exactly what the
                // wheel shows.
                String carCurrent = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectCarBrand = carCurrent;
                setTextViewSize(carCurrent, mAdapter);

                currentCarBrand = carCurrent;
                setCarBrand(currentCarBrand);
            }
        });
        mCarBrand.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When scrolling ends, the highlight is applied again to the period then centred.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }


    /**
     * Each call appends all five periods again; initEvent calls it once.
     */
    public void initData() {
        array_car.add("3天");
        array_car.add("15天");
        array_car.add("30天");
        array_car.add("90天");
        array_car.add("永久");
    }

    /**
     * initEvent reads currentCarBrand only once, so calling this after the dialog is created
     * changes the value confirm reports but not the wheel position.
     */
    public void setData(String carBrand) {
        selectCarBrand = carBrand;
        isSetData = true;
        currentCarBrand = carBrand;
    }

    /**
     * Returns the index of the first entry equal to currentCarBrand, e.g. 0 for the default and 4
     * for the permanent entry. With no match, the counter reaches the list size, 5. A null
     * argument throws NullPointerException at equals.
     */
    private int setCarBrand(String currentCarBrand){
        int i = 0;
        for (int j=0;j<array_car.size();j++){
            if(currentCarBrand.equals(array_car.get(j))){
                return j;
            }
            i++;
        }
        return i;
    }

    /**
     * 重新设置麻痹小字字体大小
     */
    public void setTextViewSize(String currentItemText, CarBrandTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            // The view whose text equals the selection is drawn at maxTextSize in gray3; every
            // other cached view at minTextSize in black.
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
        // Other mode values do nothing; the bottom mode resets the content, sets the bottom
        // animation and anchors the window to the bottom edge.
        if (mode == DIALOG_MODE_BOTTOM) {
            //底部弹出
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View view) {
        // Confirm passes selectCarBrand to the listener, when one is set, then dismisses below;
        // cancel skips the callback and only dismisses.
        if (view == mBtnSure) {
            if (mOnCarBrandDialogListener != null) {
                mOnCarBrandDialogListener.onClick(selectCarBrand);
            }
        } else if (view == mBtnCancel) {

        } else if (view == mDialogChild) {
            // This early return keeps a tap on the inner content from dismissing the dialog.
            return;
        } else {
            dismiss();
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Width is the full display width in pixels; the cast throws ClassCastException unless
        // mContext is an Activity.
        DisplayMetrics dl = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dl);
        return dl.widthPixels;
    }

    public void setOnCarBrandDialogListener(OnCarBrandDialogListener onCarBrandDialogListener) {
        mOnCarBrandDialogListener = onCarBrandDialogListener;
    }

    public String getCarBrand() {
        return "3天";
    }

    /**
     * 回调接口
     */
    public interface OnCarBrandDialogListener{
        void onClick(String carBrand);
    }

    /**
     *  提醒时间选项
     */
    private class CarBrandTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Refers to the dialog's array_car list, so getItemsCount tracks that list's size.
         */
        ArrayList<String> list;

        /**
         * Constructor
         */
        protected CarBrandTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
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
            // Items are already strings, so the empty-string join returns the label text as it is.
            return "" + list.get(index);
        }
    }
}
