/*
 * Shows a centred wheel-picker dialog listing five fixed Chinese sort orders and reports the
 * chosen one. onCreate finds the views, builds the list, preselects a sort and wires listeners, in
 * that order. The preselected text comes from setDate if the caller used it before the dialog was
 * created; otherwise getSort maps itemPosition to a text. Scrolling updates selectSort and
 * enlarges the centred row. The confirm button passes selectSort to OnPlanSortDialogListener, then
 * the dialog closes.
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
 * 选择标签排序弹窗
 */
public class SelectCharacterTagSortDialog extends BaseDialog implements View.OnClickListener {

    //底部弹出样式
    public static final int DIALOG_MODE_BOTTOM = 1;

    public View mDialog;
    public View mDialogChild;
    public LinearLayout mContainer;
    public TextView mBtnCancel;
    public TextView mBtnSure;

    /**
     * Called only from the confirm branch of onClick; when null, confirming just dismisses.
     */
    private OnPlanSortDialogListener onPlanSortDialogListener;

    /**
     * Picker
     **/
    public WheelView mSort;
    /**
     * Filled by setDate and by every wheel change, so confirming without scrolling returns the
     * preselected sort.
     */
    public String selectSort;//已 选择排序
    /**
     * True once setDate has run; initEvent then keeps the caller's sort instead of deriving one
     * from itemPosition.
     */
    public boolean isSetData = false;
    /**
     * Field initializers run before the constructor body, so itemPosition is still 0 here and this
     * takes getSort's default branch.
     */
    public String currentSort = getSort();
    public ArrayList<String> array_sorts = new ArrayList<>();

    public Context context;

    //文字大小
    public int maxTextSize = 24;
    public int minTextSize = 18;

    private SortTextAdapter mAdapter;

    public int itemPosition;

    public SelectCharacterTagSortDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
        // With 1, getSort yields "点赞数量从少到多", which is index 3 in the list.
        itemPosition = 1;
    }

    public SelectCharacterTagSortDialog(Context context, int itemPosition) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
        this.itemPosition = itemPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initEvent attaches listeners to the views it looks up.
        initView();
        initEvent();
    }

    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);

        //设置滚轮选择
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        params.gravity = Gravity.CENTER_VERTICAL;
        // The wheel is built in code and added to the layout's container with weight 1, so it
        // fills the remaining width.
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

        if (!isSetData) {
            setDate(getSort());
        }

        //初始化排序数据
        initData();
        // The starting index is the list position of currentSort; for example, itemPosition 3
        // gives "仅看我添加的标签", which is index 4.
        mAdapter = new SortTextAdapter(context, array_sorts, setSort(currentSort), maxTextSize, minTextSize);
        // The wheel shows one row per sort; itemPosition only sets which sort is
        // preselected.
        mSort.setVisibleItems(array_sorts.size());
        mSort.setViewAdapter(mAdapter);
        mSort.setCurrentItem(setSort(currentSort));

        // 添加change事件
        mSort.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Reads the text at the wheel's current item, so selectSort always holds a label,
                // never an index.
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectSort = currentText;
                setTextViewSize(currentText, mAdapter);
                currentSort = (currentText);
                setSort(currentSort);
            }
        });

        // 添加滚动事件
        mSort.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Applies the large and small text styles again once the wheel settles.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });

    }

    /**
     * Appends without clearing; this insertion order fixes the indices 0 to 4 that setSort
     * returns.
     */
    public void initData() {
        array_sorts.add("添加时间由近及远");
        array_sorts.add("添加时间由远及近");
        array_sorts.add("点赞数量从多到少");
        array_sorts.add("点赞数量从少到多");
        array_sorts.add("仅看我添加的标签");

    }

    public void setDate(String sort) {
        selectSort = sort;
        isSetData = true;
        currentSort = sort;
    }

    /**
     * 获取排序 ，根据 itemPosition 不同，获取的 sort 不一样
     */
    public String getSort() {
        // Any value outside 1 to 4, including 0, falls to the default "添加时间由近及远".
        switch (itemPosition) {
            case 1:
                return "点赞数量从少到多";
            case 2:
                return "点赞数量从多到少";
            case 3:
                return "仅看我添加的标签";
            case 4:
                return "添加时间由远及近";
            default:
                return "添加时间由近及远";
        }
    }

    /**
     * 设置选择的序号
     *
     * @return 排序所在的序号，未找到时为列表长度
     */
    private int setSort(String sort) {

        // The search returns the first matching index; for a text not in the list, size reaches
        // the list length, 5, and that becomes the result.
        int size = 0;
        int result = 0;

        for (int i = 0; i < array_sorts.size(); i++) {
            if (sort.equals(array_sorts.get(i))) {
                result = size;
                break;
            } else {
                size++;
            }
            result = size;
        }
        return result;
    }

    /**
     * 设置选择的TextView
     */
    public void setTextViewSize(String currentItemText, SortTextAdapter adapter) {
        // Walks the item TextViews the adapter has produced and compares each by its displayed
        // text.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();

            // The matching row gets maxTextSize in sp and color_gray3; every other row gets
            // minTextSize in black.
            if (currentItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * 设置弹窗样式
     *
     * @param mode 弹窗样式 DIALOG_MODE_BOTTOM
     */
    public void setDialogMode(int mode) {
        // Only DIALOG_MODE_BOTTOM has an effect; other values leave the dialog as it is.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * 滚轮适配器
     */
    private class SortTextAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        protected SortTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // Passes the starting index and both text sizes to the base adapter; item text goes
            // into the view with id tempValue.
            super(context, R.layout.x_wheel_item_text, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);

            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Returns the list entry at index as a String; the list is the same array_sorts
            // reference the dialog filled.
            return list.get(index) + "";
        }
    }

    @Override
    public void onClick(View view) {
        // Confirm notifies the listener first and then reaches the shared dismiss below.
        if (view == mBtnSure) {
            if (null != onPlanSortDialogListener)
                onPlanSortDialogListener.onSelect(this.selectSort);
        } else if (view == mBtnCancel) {
        } else if (view == mDialogChild) {
            // Returning here keeps the dialog open when the inner panel is tapped.
            return;
        } else {
            dismiss();
        }
        // Reached after confirm, cancel and taps on the outer layout.
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // The dialog takes the full screen width; the cast requires mContext to be an Activity.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void setOnPlanSortDialogListener(OnPlanSortDialogListener onPlanSortDialogListener) {
        this.onPlanSortDialogListener = onPlanSortDialogListener;
    }

    public interface OnPlanSortDialogListener {

        /**
         * Receives the label text of the chosen sort.
         */
        void onSelect(String sort);

    }

}
