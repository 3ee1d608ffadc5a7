/*
 * Shows a single-wheel year picker in a dialog and hands the chosen year, as a string, to a
 * registered listener when the sure button is tapped. Construction fixes the layout. onCreate then
 * builds the wheel in initView and wires it in initEvent, which fills a list of 21 years centred
 * on currentYear and moves the wheel to that year. To start on a different year, a caller must
 * call setDate before the dialog is created, because initEvent falls back to the calendar year
 * only while isSetData is still false. The wheel's change and scroll-end callbacks keep selectYear
 * and currentYear in step and restyle the visible item views.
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
import java.util.Calendar;

public class SelectYearDialog extends BaseDialog implements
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
    private OnYearDialogListener onYearDialogListener;
    public WheelView mYear;
    public Context context;
    /**
     * Text of the year that the sure button reports. It is filled by setDate or by the wheel's
     * change callback, so it is set once initEvent has run.
     */
    public String selectYear;//最终选择year
    private CalendarTextAdapter mYearAdapter;
    /**
     * Evaluated during construction, so it holds the calendar year until setDate or the wheel
     * replaces it.
     */
    public int currentYear= getYear();
    public ArrayList<String> array_years = new ArrayList<String>();
    /**
     * These bounds are static, so every instance shares them. initYears overwrites them, and
     * setYear reads them to map a year to its list position.
     */
    private static int MIN_YEAR = 1970;
    private static int MAX_YEAR = 2100;
    public int maxTextSize = 24;
    public int minTextSize = 18;
    public SelectYearDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    // 可以重写这个方法自定义自己的界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initEvent attaches listeners to the views it looks up
        // and adds.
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

        //1.年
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

        //年
        if (!isSetData) {
            setDate(getYear());
        }
        // Must come before setYear, which depends on the MIN_YEAR set here. For a current year Y,
        // the list holds Y-10 through Y+10 and setYear(Y) returns 10.
        initYears();
        mYearAdapter = new CalendarTextAdapter(context, array_years, setYear(currentYear), maxTextSize, minTextSize);
        mYear.setVisibleItems(1);
        mYear.setViewAdapter(mYearAdapter);
        mYear.setCurrentItem(setYear(currentYear));

        //年
        mYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the label at the new position and parses it back to an int. The labels are
                // built from ints in initYears, so parseInt receives digits.
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                selectYear = currentText;
                setTextViewSize(currentText, mYearAdapter);
                currentYear = Integer.parseInt(selectYear);
                setYear(currentYear);
            }
        });
        //年
        mYear.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles the views once motion stops, so the highlighted item matches the
                // position the wheel settled on.
                setTextViewSize((String) mYearAdapter.getItemText(wheel.getCurrentItem()), mYearAdapter);
            }
        });
    }

    public void initYears() {
        int block = 10;
        // The range is rebuilt around currentYear on each call, and the new years are appended to
        // array_years.
        MIN_YEAR = currentYear - block;
        MAX_YEAR = currentYear + block;
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            array_years.add(i+"");
        }
    }

    //设置选中年
    public void setDate(int currentYear) {
        this.selectYear = currentYear + "";
        isSetData = true;
        this.currentYear = currentYear;
    }

    //获取当前年
    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    //获取年在列表中的位置
    private int setYear(int Year) {
        // Counts steps up from MIN_YEAR. A year outside MIN_YEAR..MAX_YEAR-1 runs the loop to its
        // end and yields MAX_YEAR-MIN_YEAR, which is 20 for the usual range and is also the index
        // of MAX_YEAR itself.
        int year_num = 0;
        for (int i = MIN_YEAR; i < MAX_YEAR; i++) {
            if (i == Year) {
                return year_num;
            } else {
                year_num++;
            }
        }
        return year_num;
    }

    //设置年的Text 大小
    public void setTextViewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Walks the item views the adapter keeps and compares each one's text with the selected
        // label. The match gets maxTextSize and the color_gray3 colour; every other view gets
        // minTextSize and black.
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


    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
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
        // Sure reports selectYear before closing. Cancel and taps on the root view only close the
        // dialog.
        if (v == mBtnSure) {
            if (onYearDialogListener != null) {
                onYearDialogListener.onClick(selectYear);
            }
        } else if (v == mBtnCancel) {
        } else if (v == mDialogChild) {
            // Clicks on the inner content view return early, so touching the content area does not
            // close the dialog the way a tap on the surrounding root view does.
            return;
        } else {
            dismiss();
        }
        dismiss();
    }

    public interface OnYearDialogListener {
        void onClick(String year);
    }

    public void setOnYearDialogListener(OnYearDialogListener onYearDialogListener) {
        this.onYearDialogListener = onYearDialogListener;
    }

}
