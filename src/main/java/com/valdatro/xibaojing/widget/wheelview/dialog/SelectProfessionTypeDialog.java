/*
 * Shows a one-wheel picker dialog listing nine fixed occupation labels and passes the chosen label
 * to a listener when the confirm button is tapped. The wheel starts on the label held in
 * currentProfessionType, which is the first label unless setData changed it before creation.
 * onCreate builds the wheel in initView, and initEvent then fills the labels, creates the adapter
 * and positions the wheel. The change listener keeps selectProfessionType and
 * currentProfessionType equal to the centred label and restyles the items.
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

public class SelectProfessionTypeDialog extends BaseDialog implements View.OnClickListener {

    public static final int DIALOG_MODE_BOTTOM = 1;
    public WheelView mProfession;
    public View mDialog;
    public LinearLayout mContainer;

    public View mDialogChild;
    public TextView mBtnSure;
    public TextView mBtnCancel;
    public boolean isSetData = false;
    public String selectProfessionType;
    /**
     * Evaluated during field initialisation, so it already holds the first label before the
     * constructor body runs.
     */
    public String currentProfessionType = getProfession();
    public ArrayList<String> array_profession = new ArrayList<>();
    private ProfessionTypeTextAdapter mAdapter;
    private OnProfessionTypeDialogListener mOnProfessionTypeDialogListener;

    public Context context;

    //设置字体大小
    public int maxTextSize = 20;
    /**
     * maxTextSize styles the centred label and minTextSize the others; both are also handed to the
     * adapter.
     */
    public int minTextSize = 14;

    public SelectProfessionTypeDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because initEvent uses the views it looks up and the wheel it
        // creates.
        initView();
        initEvent();
    }

    private void initView() {


        mContainer = findViewById(R.id.ly_dialog_picker);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        mProfession = new WheelView(context);
        mProfession.setLayoutParams(layoutParams);
        mContainer.addView(mProfession);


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

        // Without setData, both fields take the fixed first label from getProfession.
        if (!isSetData) {
            setData(getProfession());
        }

        // The labels must exist before setProfessionType searches them; the adapter keeps this
        // same list object.
        initData();
        mAdapter = new ProfessionTypeTextAdapter(context, array_profession, setProfessionType(currentProfessionType), maxTextSize, minTextSize);

        mProfession.setVisibleItems(1);
        mProfession.setCyclic(true);
        mProfession.setViewAdapter(mAdapter);
        // No step here rewrites the stored labels to a listed item, so selectProfessionType keeps
        // whatever setData supplied until the wheel changes.
        mProfession.setCurrentItem(setProfessionType(currentProfessionType));
        mProfession.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectProfessionType = currentText;
                setTextViewSize(currentText, mAdapter);
                currentProfessionType = currentText;
                setProfessionType(currentProfessionType);
            }
        });

        mProfession.addScrollingListener(new OnWheelScrollListener() {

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
     * Adds the nine labels in display order; index 0 is the default that getProfession returns.
     */
    public void initData() {
        array_profession.add("公务员/事业单位");
        array_profession.add("专业人员（教师、医生等）");
        array_profession.add("企业白领");
        array_profession.add("商务人员");
        array_profession.add("家庭主妇");
        array_profession.add("学生");
        array_profession.add("私营企业主");
        array_profession.add("离退休人员");
        array_profession.add("其他");
    }

    /**
     * Moves the wheel only when called before the dialog is created, because initEvent is the only
     * place that reads currentProfessionType. Called later, it changes only the value reported on
     * confirm.
     */
    public void setData(String professionType) {
        selectProfessionType = professionType;
        isSetData = true;
        currentProfessionType = professionType;
    }

    public String getProfession() {

        return  "公务员/事业单位"  ;
    }

    //控制位置
    private int setProfessionType(String currentProfessionType) {
        // Returns the index of the first label equal to currentProfessionType, for example 2 for
        // 企业白领. With no match, the loop counts every item and returns the list size, which is 9
        // after initData. A null argument throws NullPointerException.
        int place = 0;
        for (int i = 0; i < array_profession.size(); i++) {
            if (currentProfessionType.equals(array_profession.get(i))) {
                place = i;
                return place;
            } else {
                place = place + 1;
            }
        }

        return place;
    }


    //设置字体大小
    public void setTextViewSize(String currentText, ProfessionTypeTextAdapter adapter) {
        // Compares each view from getTestViews with currentText. A match gets maxTextSize and
        // color_gray3; every other view gets minTextSize and black. currentText must not be null.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentTextTemp;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentTextTemp = textvew.getText().toString();
            if (currentText.equals(currentTextTemp)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    public void setDialogMode(int mode) {
        // Keeps the same layout but applies the bottom animation style and bottom gravity; any
        // other mode changes nothing.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm reports selectProfessionType and then reaches the final dismiss, as cancel does.
        // A tap on the inner panel returns without closing, and a tap on the outer mDialog view
        // closes the dialog.
        if (v == mBtnSure) {
            if (null != mOnProfessionTypeDialogListener) {
                mOnProfessionTypeDialogListener.onSelect(selectProfessionType);
            }
        } else if (v == mBtnCancel) {
        } else if (v == mDialogChild) {
            return;
        } else {
            dismiss();
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Returns the full screen width in pixels; mContext must be an Activity, or the cast
        // throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void setOnProfessionTypeDialogListener(OnProfessionTypeDialogListener listener) {
        mOnProfessionTypeDialogListener = listener;
    }

    public interface OnProfessionTypeDialogListener {
        public void onSelect(String value);

    }

    private class ProfessionTypeTextAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        protected ProfessionTypeTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // Passes the start index and both text sizes to the base adapter, which writes each
            // label into the tempValue view.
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
            // Returns the label as a String, which the listeners rely on when they cast the result
            // back from CharSequence.
            return "" + list.get(index);
        }
    }

}
