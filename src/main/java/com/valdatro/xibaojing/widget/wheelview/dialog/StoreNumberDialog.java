/*
 * Shows a single-wheel picker over five fixed store-count ranges and hands the chosen label to a
 * registered listener when the sure button is tapped. onCreate builds the wheel in initView.
 * initEvent then fills the label list, finds the position of currentStoreNumber and moves the
 * wheel there. To preselect a label, setDate must be called before the dialog is created;
 * otherwise the first label is used. The change and scroll-end callbacks keep selectStoreNumber
 * current and enlarge the text of the selected item.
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

public class StoreNumberDialog extends BaseDialog implements
        View.OnClickListener{
    public static final int DIALOG_MODE_BOTTOM = 1;
    /** 放置滚轮的容器 */
    public LinearLayout mContainer;
    /** 根view */
    public View mDialog;
    /** 子view，点击不关闭对话框 */
    public View mDialogChild;
    /** 确定cancel按钮*/
    public TextView mBtnSure;
    public TextView mBtnCancel;
    public boolean isSetData = false;
    private OnStoreNumberDialogListener onStoreNumberDialogListener;
    public WheelView mYear;
    public Context context;
    /**
     * Label reported by the sure button. It is set by setDate or by each wheel change.
     */
    public String selectStoreNumber;//最终选择门店数
    private StoreNumberTextAdapter mStoreNumberAdapter;
    /**
     * Starts as the first label, the default that getStoreNumber returns.
     */
    public String currentStoreNumber= getStoreNumber();
    public ArrayList<String> array_storeNumbers = new ArrayList<String>();
    public int maxTextSize = 20;
    public int minTextSize = 16;
    public StoreNumberDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    // 可以重写这个方法自定义自己的界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    /** 默认DialogView最大宽度 */
    @Override
    protected int dialogWidth() {
        // Returns the full display width in pixels. The cast means the dialog must be built with
        // an Activity context, or a ClassCastException is thrown.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }
    private void initView(){
        mContainer = findViewById(R.id.ly_dialog_picker);

        //1.门店数
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        // The wheel is created in code and given weight 1 so it fills the width of the picker
        // container.
        mYear = new WheelView(context);
        mYear.setLayoutParams(lp1);
        mContainer.addView(mYear);

        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);
        //底部模式按钮
        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
    }

    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        //底部模式
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        //门店数
        if (!isSetData) {
            setDate(getStoreNumber());
        }
        // The labels must exist before setStoreNumber searches them; with an empty list, every
        // lookup would return 0.
        initStoreNumber();
        mStoreNumberAdapter = new StoreNumberTextAdapter(context, array_storeNumbers, setStoreNumber(currentStoreNumber), maxTextSize, minTextSize);
        mYear.setVisibleItems(1);
        mYear.setViewAdapter(mStoreNumberAdapter);
        mYear.setCurrentItem(setStoreNumber(currentStoreNumber));

        //门店数
        mYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Copies the label at the new wheel position into both selectStoreNumber and
                // currentStoreNumber, then restyles the item views to match.
                String currentText = (String) mStoreNumberAdapter.getItemText(wheel.getCurrentItem());
                selectStoreNumber = currentText;
                setTextViewSize(currentText, mStoreNumberAdapter);
                currentStoreNumber = selectStoreNumber;
                setStoreNumber(currentStoreNumber);
            }
        });
        //门店数
        mYear.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles the views once motion stops, so the enlarged item matches the position
                // the wheel settled on.
                setTextViewSize((String) mStoreNumberAdapter.getItemText(wheel.getCurrentItem()), mStoreNumberAdapter);
            }
        });
    }

    public String getStoreNumber() {
        return "1-3家";
    }

    public void initStoreNumber() {
        // The order here fixes the wheel positions: "1-3家" is index 0 and "16家及以上" is index 4.
        // Each call appends all five labels again.
        array_storeNumbers.add("1-3家");
        array_storeNumbers.add("4-6家");
        array_storeNumbers.add("7-10家");
        array_storeNumbers.add("11-15家");
        array_storeNumbers.add("16家及以上");
    }

    //设置选中门店数
    public void setDate(String currentStoreNumber) {
        this.selectStoreNumber = currentStoreNumber;
        isSetData = true;
        this.currentStoreNumber = currentStoreNumber;
    }

    //获取门店数在列表中的位置，找不到时为0
    private int setStoreNumber(String currentStoreNumber) {
        // Linear search using equals. For example, setDate("7-10家") gives index 2. A label that is
        // not in the list gives 0, so the wheel shows the first label while selectStoreNumber
        // still holds the unmatched text until the wheel moves.
        for (int i = 0; i < array_storeNumbers.size(); i++) {
            if (array_storeNumbers.get(i).equals(currentStoreNumber)) {
                return i;
            }
        }
        return 0;
    }

    //设置门店数的Text 大小
    public void setTextViewSize(String curriteItemText, StoreNumberTextAdapter adapter) {
        // Both branches use black, so the selected item differs from the others only by
        // maxTextSize (20) versus minTextSize (16).
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(Color.BLACK);
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }


    private class StoreNumberTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected StoreNumberTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // The selected index and both text sizes go to the base adapter. Item text is written
            // into the view with id tempValue in the item layout.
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
            return list.get(index) + "";
        }
    }


    /**
     * 设置对话框弹出效果
     */
    public void setDialogMode(int mode) {
        // Any mode other than DIALOG_MODE_BOTTOM leaves the dialog unchanged.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        // Sure reports selectStoreNumber before closing. Cancel and taps on the root view only
        // close the dialog.
        if (v == mBtnSure) {
            if (onStoreNumberDialogListener != null) {
                onStoreNumberDialogListener.onClick(selectStoreNumber);
            }
        } else if (v == mBtnCancel) {
        } else if (v == mDialogChild) {
            // Clicks on the inner content view return early, so touching the content area keeps
            // the dialog open, unlike a tap on the surrounding root view.
            return;
        } else {
            dismiss();
        }
        dismiss();
    }

    public interface OnStoreNumberDialogListener {
        /**
         * The parameter carries the chosen store-count label, not a year.
         */
        void onClick(String year);
    }

    public void setOnStoreNumberDialogListener(OnStoreNumberDialogListener onStoreNumberDialogListener) {
        this.onStoreNumberDialogListener = onStoreNumberDialogListener;
    }
}
