/*
 * Shows a wheel dialog for picking one of eight fixed labels for how many children the user has.
 * onCreate builds the wheel, presets the default label unless setData already chose one, fills the
 * list, and then attaches an adapter positioned on the chosen label. Scrolling updates the chosen
 * label and restyles rows, and confirm hands that label to the registered listener. setData must
 * be called before the dialog is first shown for a preset to take effect.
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
 * 选择孩子个数的弹窗
 */
public class SelectBearStateDialog extends BaseDialog implements View.OnClickListener {

    public LinearLayout mContainer;
    public WheelView mBear;
    public String selectBear;
    public View mDialog, mDialogChild;
    public TextView mBtnSure, mBtnCancel;
    private OnBearStateDialogListener mOnBearStateDialogListener;
    public static final int DIALOG_MODE_BOTTOM = 0X01;
    private BearTextAdapter mAdapter;

    public boolean isSetData = false;
    /**
     * Runs during construction, so the wheel starts on the default label until setData changes it.
     */
    public String currentBear=getBear();

    public ArrayList<String> array_Bear = new ArrayList<>();

    public int maxTextSize = 24;
    public int minTextSize = 18;
    public Context context;

    public SelectBearStateDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);
        LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.f);
        cardLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        mBear = new WheelView(context);
        mBear.setLayoutParams(cardLayoutParams);
        mContainer.addView(mBear);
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

        // A value preset through setData is kept. Otherwise the default label becomes both the
        // shown and the selected value, so confirming without scrolling still reports a label.
        if (!isSetData) {
            setData(getBear());//设置当前
        }
        // The list must be filled before the adapter is built and setBear runs. On an empty list
        // setBear would return 0 and the adapter would have no rows.
        initData();

        mAdapter = new BearTextAdapter(context, array_Bear, setBear(currentBear), maxTextSize, minTextSize);
        // Shows a single row of the wheel.
        mBear.setVisibleItems(1);
        mBear.setViewAdapter(mAdapter);
        mBear.setCurrentItem(setBear(currentBear));

        mBear.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectBear = currentText;
                setTextViewSize(currentText, mAdapter);
                currentBear = currentText;
                // The returned index is not used, so this call changes no state.
                setBear(currentBear);
            }
        });

        mBear.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                // Restyles rows after scrolling ends, including rows created while the wheel
                // moved.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    /**
     * Appends the eight labels in display order, from the no-children label up to the "more than
     * six" label.
     */
    public void initData() {
        array_Bear.add("暂未生育");
        array_Bear.add("1孩");
        array_Bear.add("2孩");
        array_Bear.add("3孩");
        array_Bear.add("4孩");
        array_Bear.add("5孩");
        array_Bear.add("6孩");
        array_Bear.add("6孩以上");
    }


    /**
     * Marks the value as preset so that initEvent does not replace it with the default.
     */
    public void setData(String SelectteacarBear) {
        selectBear = SelectteacarBear;
        isSetData = true;
        currentBear = SelectteacarBear;
    }


    /**
     * Returns the index of the first label equal to the given text. When nothing matches it
     * returns the list size, which is 8 for the full list.
     */
    private int setBear(String mCurrentTea) {
        int cur = 0;
        for (int i = 0; i < array_Bear.size(); i++) {
            if (mCurrentTea.equals(array_Bear.get(i))) {
                return i;
            }
            cur++;
        }
        return cur;
    }

    /**
     * Every created row whose text equals the given label gets the large size and the gray color.
     * All other rows get the small size and black.
     */
    public void setTextViewSize(String curriteacarBear, BearTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteacarBear.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * 设置对话框展示模式
     *
     * @param mode 1从底部模式
     */
    public void setDialogMode(int mode) {
        // Mode 1 moves the dialog to the bottom with the bottom animation after resetting the same
        // layout. Any other mode leaves the dialog unchanged.
        switch (mode) {
            case DIALOG_MODE_BOTTOM:
                resetContent(R.layout.x_wheel_dialog_picker_center);
                setAnimation(R.style.AnimationBottomDialog);
                setGravity(Gravity.BOTTOM);
                break;
            default:
                break;
        }
    }

    /**
     * 获取默认的生育状态
     *
     * @return 默认选项
     */
    public String getBear() {
        return "暂未生育";
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSure) {
            if (mOnBearStateDialogListener != null) {
                // Passes the latest label, which is either the preset, the default, or the last
                // label scrolled to.
                mOnBearStateDialogListener.onSelect(selectBear);
            }
            dismiss();
        } else if (v == mBtnCancel) {
            dismiss();
        } else if (v == mDialogChild) {
            return;
        } else {
            dismiss();
        }
    }

    @Override
    protected int dialogWidth() {
        // Uses the full screen width in pixels. mContext must be an Activity.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric); // 获取屏幕宽度
        return metric.widthPixels;// 宽度
    }


    public void setOnBearStateDialogListener(OnBearStateDialogListener mOnGendeDialogListener) {
        this.mOnBearStateDialogListener = mOnGendeDialogListener;
    }

    public interface OnBearStateDialogListener {
        void onSelect(String bearBrandString);
    }


    /**
     * The simple Array wheel adapter
     */

    private class BearTextAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        /**
         * Constructor
         *
         * @param context     the current context
         * @param list        the items biz_list
         * @param currentItem the current item
         * @param maxsize     the max size of item text
         * @param minsize     the min size of item text
         */
        protected BearTextAdapter(Context context, ArrayList<String> list, int currentItem,
                                  int maxsize, int minsize) {
            super(context, R.layout.x_wheel_item_text, NO_RESOURCE, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int position, View convertView, ViewGroup parent) {
            return super.getItem(position, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Prefixing an empty string turns the list element into a CharSequence, and a null
            // element into the text "null".
            return "" + list.get(index);
        }
    }
}
