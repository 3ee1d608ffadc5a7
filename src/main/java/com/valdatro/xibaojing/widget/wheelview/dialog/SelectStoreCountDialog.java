/*
 * Shows a one-wheel picker of three count labels in a dialog and passes the chosen label to a
 * listener when the confirm button is tapped. onCreate runs initView, which adds the wheel to the
 * layout's container, and then initEvent, which fills the labels, moves the wheel to
 * currentBirthPlace and attaches the listeners. currentBirthPlace and selectBirthPlace hold the
 * shared selection. setData or setCurrentData can seed them before the dialog is first shown.
 * Wheel changes overwrite both, and onClick hands selectBirthPlace to OnBirthPlaceDialogListener.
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

public class SelectStoreCountDialog extends BaseDialog implements View.OnClickListener {

    public String selectBirthPlace;
    /**
     * Set only by setData. If it is still false when initEvent runs, the selection is seeded from
     * getBirthPlace instead.
     */
    public boolean isSetData = false;
    public String currentBirthPlace;
    public TextView mBtnCancel;
    public TextView mBtnSure;
    public LinearLayout mContainer;
    public WheelView mBirthPlace;
    public View mDialog;
    public View mDialogChild;
    public static final int DIALOG_MODE_BOTTOM = 1;//底部
    public ArrayList<String> array_birth = new ArrayList<>();
    /**
     * Both sizes are passed to the adapter and applied by setTextViewSize. TextView.setTextSize
     * reads them as sp.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;
    private BirthPlaceTextAdapter mAdapter;
    public Context context;

    private OnBirthPlaceDialogListener mOnBirthPlaceDialogListener;

    /**
     * Only stores the context. The views are looked up in onCreate, so the view fields stay null
     * until the dialog is first shown, while values given to setData or setCurrentData before then
     * are kept.
     */
    public SelectStoreCountDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initEvent attaches click listeners to the views it
        // finds.
        initView();
        initEvent();
    }

    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);

        // A weight of 1 with wrap_content width lets the wheel take the container's spare width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;

        mBirthPlace = new WheelView(context);
        mBirthPlace.setLayoutParams(params);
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

        // Example: after setCurrentData("2次") alone, isSetData is still false, so
        // setData(getBirthPlace()) stores "2次", and the wheel later opens on index 1.
        if (!isSetData) {
            setData(getBirthPlace());
        }

        // initData appends to array_birth, so the labels must be added before the adapter and
        // setBirthPlace read the list.
        initData();

        mAdapter = new BirthPlaceTextAdapter(context, array_birth, setBirthPlace(currentBirthPlace),
                maxTextSize, minTextSize);
        mBirthPlace.setVisibleItems(1);
        mBirthPlace.setCyclic(false);
        mBirthPlace.setViewAdapter(mAdapter);
        mBirthPlace.setCurrentItem(setBirthPlace(currentBirthPlace));
        // Replaces currentBirthPlace with the label it matched. Text that matches no label maps to
        // index 0, so it becomes "1次".
        currentBirthPlace = array_birth.get(setBirthPlace(currentBirthPlace));
        selectBirthPlace = currentBirthPlace;

        mBirthPlace.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The cast holds, because the adapter's getItemText always builds a String.
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectBirthPlace = currentText;
                // Restyles the visible item views so the newly centred label stands out.
                setTextViewSize(currentText, mAdapter);
                currentBirthPlace = currentText;
                setBirthPlace(currentBirthPlace);
            }
        });

        mBirthPlace.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    public void initData() {
        array_birth.add("1次");
        array_birth.add("2次");
        array_birth.add("3次及以上");
    }

    public void setData(String str) {

        selectBirthPlace = str;
        isSetData = true;
        currentBirthPlace = str;
    }

    public String getBirthPlace() {
        // A null or empty value falls back to the first label, "1次".
        return TextUtils.isEmpty(currentBirthPlace) ? "1次" : currentBirthPlace;
    }

    public void setCurrentData(String currentBirthPlace) {
        // Unlike setData, this leaves isSetData false, so initEvent still passes the value through
        // getBirthPlace before using it.
        this.currentBirthPlace = currentBirthPlace;
    }

    /**
     * Returns the index of the matching label, or 0 (the first label) when none matches.
     * currentBirthPlace must not be null, because equals is called on it.
     */
    private int setBirthPlace(String currentBirthPlace) {
        int item = 0;
        for (int i = 0; i < array_birth.size(); i++) {
            if (currentBirthPlace.equals(array_birth.get(i))) {
                return item;
            } else {
                item++;
            }
        }
        return 0;
    }

    /**
     *  设置字体大小
     */
    public void setTextViewSize(String curriteItemText, BirthPlaceTextAdapter adapter) {
        // The views come from adapter.getTestViews(). Each one whose text equals curriteItemText
        // gets maxTextSize and color_gray3; every other view gets minTextSize and black.
        // curriteItemText must be non-null, because equals is called on it.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    public void setDialogMode(int mDialogMode) {
        // Only DIALOG_MODE_BOTTOM has a case. Any other value leaves the dialog unchanged.
        switch (mDialogMode) {
            case DIALOG_MODE_BOTTOM:
                resetContent(R.layout.x_wheel_dialog_picker_center);
                setAnimation(R.style.AnimationBottomDialog);
                setGravity(Gravity.BOTTOM);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Confirm reports selectBirthPlace and then falls through to dismiss. Cancel, the outer
        // ly_dialog view and any other view also dismiss. Only a tap on ly_dialog_child returns
        // early, so taps inside the panel keep the dialog open.
        if (v == mBtnSure) {
            if (mOnBirthPlaceDialogListener != null) {
                mOnBirthPlaceDialogListener.onSelect(selectBirthPlace);
            }
        } else if (v == mBtnCancel) {

        } else if (v == mDialogChild) {
            return;
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    public interface OnBirthPlaceDialogListener {
        void onSelect(String birthPlace);
    }

    public void setOnBirthPlaceDialogListener(OnBirthPlaceDialogListener onBirthPlaceDialogListener) {
        this.mOnBirthPlaceDialogListener = onBirthPlaceDialogListener;
    }

    /**
     * Holds array_birth itself rather than a copy, so getItemsCount and getItemText reflect
     * whatever is in the list at call time.
     */
    private class BirthPlaceTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected BirthPlaceTextAdapter(Context context, ArrayList<String> list, int currentItem,
                                        int maxsize, int minsize) {
            super(context, R.layout.x_wheel_item_text, NO_RESOURCE, currentItem, maxsize, minsize);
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
            return list.get(index) + "";
        }
    }
}
