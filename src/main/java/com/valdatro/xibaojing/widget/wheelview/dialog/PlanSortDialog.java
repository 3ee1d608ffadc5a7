/*
 * Shows a dialog with a one-row wheel of four fixed sort orders (amount ascending or descending,
 * customer ascending or descending) and passes the chosen label string to a registered listener
 * when the confirm button is tapped. A preset from setDate, or the getSort default, is matched to
 * an index by string equality when onCreate runs initView and then initEvent. Scrolling updates
 * selectSort and currentSort through the change listener and restyles the cached item views so the
 * centred label stands out. Taps inside the content area are absorbed; the cancel button and the
 * outer shell dismiss the dialog.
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
 * 计划排序dialog
 */
public class PlanSortDialog extends BaseDialog implements View.OnClickListener {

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

    public WheelView mSort;

    /**
     * Once setDate has run, initEvent keeps the caller's preset and does not apply the getSort
     * default.
     */
    public boolean isSetData = false;//是否已经获取到默认值
    public String selectSort;
    /**
     * Defaults to the second label, which setSort maps to index 1.
     */
    public String currentSort = getSort();
    /**
     * Filled by initData inside initEvent; the order of the labels fixes each wheel index.
     */
    public ArrayList<String> array_sorts = new ArrayList<>();
    public int maxTextSize = 24;
    public int minTextSize = 18;
    private SortTextAdapter mAdapter;

    private OnPlanSortDialogListener onPlanSortDialogListener;

    public PlanSortDialog(Context context) {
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
        mSort = new WheelView(context);
        mSort.setLayoutParams(params);
        mContainer.addView(mSort);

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

        // The preset and the four labels must both exist before setSort resolves the starting
        // index for the adapter and the wheel.
        if (!isSetData)
            setDate(getSort());

        initData();

        mAdapter = new SortTextAdapter(context, array_sorts, setSort(currentSort), maxTextSize, minTextSize);
        mSort.setVisibleItems(1);
        mSort.setViewAdapter(mAdapter);
        mSort.setCurrentItem(setSort(currentSort));
        mSort.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The adapter returns the label itself, so the selection is held as the exact
                // string shown on the wheel.
                String sortCurrent = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectSort = sortCurrent;
                setTextViewSize(sortCurrent, mAdapter);

                currentSort = sortCurrent;
                setSort(currentSort);
            }
        });
        mSort.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When scrolling stops, the highlight is applied again to whichever label is
                // centred.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }


    public void initData() {
        // Each call appends all four labels again; initEvent calls it once.
        array_sorts.add("按照金额从少到多");
        array_sorts.add("按照金额从多到少");
        array_sorts.add("按照顾客从少到多");
        array_sorts.add("按照顾客从多到少");
    }

    /**
     * Only a call made before the dialog is first shown moves the wheel, because initEvent reads
     * currentSort once; a later call changes only what confirm reports.
     */
    public void setDate(String carBrand) {
        selectSort = carBrand;
        isSetData = true;
        currentSort = carBrand;
    }

    /**
     * Returns the index of the first label equal to currentSort, e.g. 1 for the default. With no
     * match, the count reaches the list size, 4. A null currentSort throws NullPointerException at
     * equals.
     */
    private int setSort(String currentSort){
        int i = 0;
        for (int j=0;j<array_sorts.size();j++){
            if(currentSort.equals(array_sorts.get(j))){
                return j;
            }
            i++;
        }
        return i;
    }

    /**
     * 重新设置麻痹小字字体大小
     */
    public void setTextViewSize(String currentItemText, SortTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            // Each cached view is compared by text, so the centred label gets maxTextSize and
            // gray3 and the rest minTextSize and black.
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
        // Only DIALOG_MODE_BOTTOM acts: it resets the content, sets the bottom animation and
        // anchors the window to the bottom edge.
        if (mode == DIALOG_MODE_BOTTOM) {
            //底部弹出
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View view) {
        // Confirm passes selectSort, which holds the preset until the wheel changes, then
        // dismisses below; cancel dismisses without a callback.
        if (view == mBtnSure) {
            if (onPlanSortDialogListener != null) {
                onPlanSortDialogListener.onClick(selectSort);
            }
        } else if (view == mBtnCancel) {

        } else if (view == mDialogChild) {
            // Leaving early means a tap on the inner content does not dismiss the dialog.
            return;
        } else {
            dismiss();
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Uses the display width in pixels, so the dialog spans the screen; mContext must be an
        // Activity for the cast to succeed.
        DisplayMetrics dl = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dl);
        return dl.widthPixels;
    }

    public void setOnPlanSortDialogListener(OnPlanSortDialogListener onPlanSortDialogListener) {
        this.onPlanSortDialogListener = onPlanSortDialogListener;
    }

    public String getSort() {
        return "按照金额从多到少";
    }

    /**
     * 回调接口
     */
    public interface OnPlanSortDialogListener{
        void onClick(String carBrand);
    }

    /**
     *  排序选项
     */
    private class SortTextAdapter extends AbstractWheelTextAdapter {
        /**
         * The same list object as array_sorts, so its item count follows that list.
         */
        ArrayList<String> list;

        /**
         * Constructor
         */
        protected SortTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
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
            return "" + list.get(index);
        }
    }
}
