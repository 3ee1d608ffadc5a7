/*
 * Single-wheel picker for an education level. initData fills a fixed list of eight options, and
 * the wheel starts on the first. The change listener keeps selectEducation and the item styling in
 * step. Sure passes selectEducation to the listener before the dialog dismisses.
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
 * 选择学历，确定时把所选文字交给OnEducationStateDialogListener。
 */
public class SelectEducationStateDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    public LinearLayout mContainer;
    public View mDialog;
    public View mDialogChild;
    public TextView mBtnSure;
    public TextView mBtnCancel;

    public WheelView mEducation;
    public String selectEducation;
    /**
     * The adapter holds a reference to this list; initData appends without clearing it, and
     * initEvent calls it once.
     */
    public ArrayList<String> array_education = new ArrayList<>();
    public int maxTextSize = 24;
    /**
     * Large size for the centered item, small size for the rest; passed to the adapter and used by
     * setTextViewSize.
     */
    public int minTextSize = 18;
    private EducationTextAdapter mAdapter;

    private OnEducationStateDialogListener mOnEducationStateDialogListener;

    public SelectEducationStateDialog(Context context) {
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
        // Weight 1 lets the single wheel take the row's spare width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        mEducation = new WheelView(context);
        mEducation.setLayoutParams(params);
        mContainer.addView(mEducation);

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

        // Must run before get(0), which needs a non-empty list.
        initData();
        // 默认第一项
        selectEducation = array_education.get(0);
        mAdapter = new EducationTextAdapter(context, array_education, 0, maxTextSize, minTextSize);
        mEducation.setVisibleItems(5);
        mEducation.setCyclic(false);
        mEducation.setViewAdapter(mAdapter);
        mEducation.setCurrentItem(0);
        mEducation.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Text is read from the adapter at the wheel's current item, not from newValue.
                String current = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectEducation = current;
                setTextViewSize(current, mAdapter);
            }
        });
        mEducation.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles once scrolling stops, using the item the wheel settled on.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    public void initData() {
        // Insertion order is the wheel order; index 0 is the default.
        array_education.add("小学");
        array_education.add("初中");
        array_education.add("高中");
        array_education.add("中专");
        array_education.add("大专");
        array_education.add("本科");
        array_education.add("硕士");
        array_education.add("博士");
    }

    /**
     * Matching is by text, so the view showing currentItemText gets the large gray style and all
     * others the small black one.
     */
    public void setTextViewSize(String currentItemText, EducationTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        for (int i = 0; i < arrayList.size(); i++) {
            TextView textvew = (TextView) arrayList.get(i);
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
        // Sure reports and then falls through to dismiss; Cancel, the outer area and any other
        // view also dismiss. Only mDialogChild returns early, keeping the dialog open for taps
        // inside the content box.
        if (view == mBtnSure) {
            if (mOnEducationStateDialogListener != null) {
                mOnEducationStateDialogListener.onSelect(selectEducation);
            }
        } else if (view == mBtnCancel) {

        } else if (view == mDialogChild) {
            // 点击内容区域不关闭
            return;
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Returns the full display width in pixels; the cast requires mContext to be an Activity,
        // otherwise it throws ClassCastException.
        DisplayMetrics dl = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dl);
        return dl.widthPixels;
    }

    public void setOnEducationStateDialogListener(OnEducationStateDialogListener onEducationStateDialogListener) {
        mOnEducationStateDialogListener = onEducationStateDialogListener;
    }

    /**
     * 回调接口
     */
    public interface OnEducationStateDialogListener {
        void onSelect(String education);
    }

    /**
     * 学历选项
     */
    private class EducationTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Held by reference, so the adapter reads array_education as it stands.
         */
        ArrayList<String> list;

        protected EducationTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // Passes the item layout, the initially selected index and both text sizes to the base
            // adapter; setItemTextResource names the TextView that shows the text.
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
            return "" + list.get(index);
        }
    }
}
