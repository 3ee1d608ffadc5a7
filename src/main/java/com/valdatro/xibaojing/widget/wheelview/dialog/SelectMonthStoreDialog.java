/*
 * Shows a one-wheel picker dialog offering the current month and the two months before it, each
 * labelled with the 月 suffix, and hands the chosen label to a listener when the confirm button is
 * tapped. Callers may preset the starting label with setData or setCurrentData before the dialog
 * is created. onCreate then builds the wheel in initView, fills the labels in initData and
 * positions the wheel on the preset label in initEvent. currentBirthPlace and selectBirthPlace
 * hold the shown and chosen labels, and the wheel's change listener updates both while enlarging
 * and recolouring the centred item.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.Calendar;

public class SelectMonthStoreDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The only mode value that setDialogMode acts on.
     */
    public static final int DIALOG_MODE_BOTTOM = 1;
    public WheelView mBirthPlace;
    public View mDialog;
    public LinearLayout mContainer;
    public View mDialogChild;
    public TextView mBtnSure;
    public TextView mBtnCancel;

    /**
     * Set by setData; if it is still false at creation, initEvent seeds the starting label from
     * getBirthPlace instead.
     */
    public boolean isSetData = false;
    public String selectBirthPlace;
    public String currentBirthPlace;
    public ArrayList<String> array_birth = new ArrayList<>();
    private BirthPlaceTextAdapter mAdapter;
    private OnBirthPlaceDialogListener mOnBirthPlaceDialogListener;

    /**
     * Month of the year at construction time, 1 to 12, because Calendar.MONTH counts from 0.
     */
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    public Context context;
    public int maxTextSize = 24;
    public int minTextSize = 18;

    public SelectMonthStoreDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because initEvent attaches listeners to the views it looks up
        // and fills the wheel it creates.
        initView();
        initEvent();
    }

    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);

        // Weight 1 lets the wheel take the container's free width while filling its height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        mBirthPlace = new WheelView(context);
        mBirthPlace.setLayoutParams(layoutParams);
        mContainer.addView(mBirthPlace);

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

        // Without a preset, the wheel starts on the value given to setCurrentData if there was
        // one, else on the current month's label.
        if (!isSetData) {
            setData(getBirthPlace());
        }

        // The labels must exist before setBirthPlace searches them and before the adapter is
        // built; the adapter keeps this same list object.
        initData();
        mAdapter = new BirthPlaceTextAdapter(context, array_birth, setBirthPlace(currentBirthPlace), maxTextSize,
                minTextSize);

        // One visible item on a cyclic wheel, so scrolling past the last label wraps round to the
        // first.
        mBirthPlace.setVisibleItems(1);
        mBirthPlace.setCyclic(true);
        mBirthPlace.setViewAdapter(mAdapter);
        mBirthPlace.setCurrentItem(setBirthPlace(currentBirthPlace));
        // A preset missing from the list maps to index 0, so the stored label becomes the current
        // month's label; for example, a preset of 5月 in March becomes 3月.
        currentBirthPlace = array_birth.get(setBirthPlace(currentBirthPlace));
        selectBirthPlace = currentBirthPlace;
        mBirthPlace.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                // selectBirthPlace is also set when the wheel is built, so confirming without
                // scrolling reports the label shown.
                selectBirthPlace = currentText;
                setTextViewSize(currentText, mAdapter);
                currentBirthPlace = currentText;
                setBirthPlace(currentBirthPlace);
            }
        });

        mBirthPlace.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Once scrolling stops, re-applies the highlight to the item the wheel settled on.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    /**
     * Appends three labels, newest first, and wraps below January into the previous year. In
     * January it adds 1月, 12月 (1 + 11) and 11月 (1 + 10); in March it adds 3月, 2月 and 1月.
     */
    public void initData() {
        array_birth.add(mCurrentMonth + "月");
        if (mCurrentMonth - 1 <= 0) {
            array_birth.add((mCurrentMonth + 11) + "月");
        } else {
            array_birth.add((mCurrentMonth - 1) + "月");
        }

        if (mCurrentMonth - 2 <= 0) {
            array_birth.add((mCurrentMonth + 10) + "月");
        } else {
            array_birth.add((mCurrentMonth - 2) + "月");
        }
    }

    /**
     * Moves the wheel only when called before the dialog is created, because initEvent is the only
     * place that reads currentBirthPlace to position the wheel. Called later, it changes only the
     * value reported on confirm.
     */
    public void setData(String birth) {
        selectBirthPlace = birth;
        isSetData = true;
        currentBirthPlace = birth;
    }

    /**
     * Returns the preset label, or the current month's label when none was given or the preset is
     * empty.
     */
    public String getBirthPlace() {
        if (TextUtils.isEmpty(currentBirthPlace)) {
            return mCurrentMonth + "月";
        }

        return currentBirthPlace;
    }

    /**
     * Sets only the starting label and leaves isSetData false, so getBirthPlace returns this value
     * at creation and initEvent later copies it into selectBirthPlace.
     */
    public void setCurrentData(String currentBirth) {
        currentBirthPlace = currentBirth;
    }

    // 控制位置
    private int setBirthPlace(String currentBirth) {
        // Returns the index of the first label equal to currentBirth. With no match it returns 0,
        // the first label. currentBirth must not be null.
        int place = 0;
        for (int i = 0; i < array_birth.size(); i++) {
            if (currentBirth.equals(array_birth.get(i))) {
                place = i;
                return place;
            } else {
                place = place + 1;
            }
        }

        return 0;
    }

    // 设置字体大小
    public void setTextViewSize(String currentText, BirthPlaceTextAdapter adapter) {
        // Walks the views that the adapter returns from getTestViews and compares each view's text
        // with currentText. A match gets maxTextSize and color_gray3; every other view gets
        // minTextSize and black. currentText must not be null.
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
        // Confirm reports selectBirthPlace and then reaches the final dismiss, as cancel does. A
        // tap on the inner panel returns without closing, and a tap on the outer mDialog view
        // closes the dialog.
        if (v == mBtnSure) {
            if (null != mOnBirthPlaceDialogListener) {
                mOnBirthPlaceDialogListener.onSelect(selectBirthPlace);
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

    public void setOnBirthPlaceDialogListener(OnBirthPlaceDialogListener listener) {
        mOnBirthPlaceDialogListener = listener;
    }

    public interface OnBirthPlaceDialogListener {
        void onSelect(String value);

    }

    private class BirthPlaceTextAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        protected BirthPlaceTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize,
                int minsize) {
            // Passes the start index and both text sizes to the base adapter, which writes each
            // label into the tempValue view of x_wheel_item_text.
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
