/*
 * Full-width dialog with one wheel for choosing a reminder lead time from a fixed list of labels.
 * onCreate builds the wheel into the picker container, wires the clicks, fills the list and sets
 * the adapter. Each wheel change stores the current label in selectRemind and restyles the tracked
 * TextViews by matching their text. The confirm button passes selectRemind to the listener if one
 * is set. Confirm, cancel and a tap on the outer area dismiss the dialog, while taps on the inner
 * content are ignored.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;

/**
 * 选择通知的提前提醒时间。选项文字由发送页按“分钟/小时/天/周”换算成分钟（小时、天、周只能是一位数），
 * 其它文字按不提前处理。
 */
public class NoticeRemindSelectDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    public LinearLayout mContainer;
    public View mDialog;
    public View mDialogChild;
    public TextView mBtnSure;
    public TextView mBtnCancel;

    public WheelView mRemind;
    public String selectRemind;
    /**
     * Filled by initData, so a wheel index equals the position in this list.
     */
    public ArrayList<String> array_remind = new ArrayList<>();
    /**
     * Sizes in sp for the selected item and the others, shared by the adapter and setTextViewSize.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;
    private RemindTextAdapter mAdapter;

    private OnCarBrandDialogListener mOnCarBrandDialogListener;

    public NoticeRemindSelectDialog(Context context) {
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
        // The wheel is created in code, with weight 1 so it takes the container's spare space.
        mRemind = new WheelView(context);
        mRemind.setLayoutParams(params);
        mContainer.addView(mRemind);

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

        // The list has to be filled before the adapter is built, and get(0) below needs it to be
        // non-empty.
        initData();
        // 默认第一项
        selectRemind = array_remind.get(0);
        // Index 0 becomes the adapter's large-text index, matching setCurrentItem(0) below.
        mAdapter = new RemindTextAdapter(context, array_remind, 0, maxTextSize, minTextSize);
        mRemind.setVisibleItems(5);
        mRemind.setCyclic(false);
        mRemind.setViewAdapter(mAdapter);
        mRemind.setCurrentItem(0);
        mRemind.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The label comes from the wheel's current item, and restyling then matches
                // TextViews against that text.
                String current = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectRemind = current;
                setTextViewSize(current, mAdapter);
            }
        });
        mRemind.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Item views filled during a scroll receive the adapter's sizes, so the final
                // label is restyled once scrolling stops.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    public void initData() {
        array_remind.add("准时提醒");
        array_remind.add("5分钟");
        array_remind.add("15分钟");
        array_remind.add("30分钟");
        array_remind.add("1小时");
        array_remind.add("2小时");
        array_remind.add("1天");
        array_remind.add("2天");
        array_remind.add("1周");
    }

    public void setTextViewSize(String currentItemText, RemindTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        for (int i = 0; i < arrayList.size(); i++) {
            TextView textvew = (TextView) arrayList.get(i);
            // Matching is by text, not position: every tracked TextView showing the selected label
            // is enlarged and tinted, and all others go back to small black text.
            if (currentItemText.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, confirm only dismisses.
        if (view == mBtnSure) {
            if (mOnCarBrandDialogListener != null) {
                mOnCarBrandDialogListener.onClick(selectRemind);
            }
        } else if (view == mBtnCancel) {

        } else if (view == mDialogChild) {
            // 点击内容区域不关闭
            return;
        }
        // Reached for confirm, cancel and the outer mDialog area. Only mDialogChild returns before
        // this.
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Full screen width in pixels. This needs an Activity context, because mContext is cast to
        // Activity.
        DisplayMetrics dl = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dl);
        return dl.widthPixels;
    }

    public void setOnCarBrandDialogListener(OnCarBrandDialogListener onCarBrandDialogListener) {
        mOnCarBrandDialogListener = onCarBrandDialogListener;
    }

    /**
     * 回调接口
     */
    public interface OnCarBrandDialogListener {
        void onClick(String remind);
    }

    /**
     * 提醒时间选项
     */
    private class RemindTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected RemindTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // Passes 0 as the text id and then sets R.id.tempValue, so the TextView is found by
            // that id.
            super(context, R.layout.x_wheel_item_text, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The result is a String, which the dialog's listeners cast back from CharSequence.
            return "" + list.get(index);
        }
    }
}
