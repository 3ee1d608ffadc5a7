/*
 * Shows a single cyclic wheel of three marriage-state strings and hands the chosen string to a
 * registered listener when the confirm button is tapped. The field currentMarriageState starts as
 * the constant from getMarriageState(), and setData may replace it before the dialog is created.
 * onCreate then runs initView, which builds the wheel inside the layout's container, and
 * initEvent, which fills the list, works out the starting index and attaches the listeners.
 * Scrolling updates selectMarriageState and currentMarriageState and restyles the item views so
 * the centered text is larger and gray. Taps on the inner panel are ignored; the other clickable
 * views close the dialog.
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

public class SelectMarriageStateDialog extends BaseDialog implements View.OnClickListener {

    public Context context;

    public static final int DIALOG_MODE_BOTTOM = 1;

    //初始化
    public LinearLayout mContainer; //轮子容器
    public WheelView mMarriageState;//婚姻状况
    public String selectMarriageState;
    /**
     * Outer layout; a tap on it reaches the last branch of onClick and closes the dialog.
     */
    public View mDialog;
    /**
     * Inner content panel; onClick returns early for it, so taps inside the panel keep the dialog
     * open.
     */
    public View mDialogChild;
    public TextView mBtnSure;
    public TextView mBtnCancel;
    private MarriageStateTextAdapter mAdapter;
    /**
     * Set by setData; if it is still false when the dialog is created, initEvent applies the
     * default from getMarriageState().
     */
    public boolean isSetData = false;
    /**
     * Evaluated during construction, before the constructor body runs, so the starting value is
     * the constant from getMarriageState() unless setData is called later.
     */
    public String currentMarriageState = getMarriageState();
    /**
     * Filled by initMarriageState; the adapter keeps this same list reference, so its order
     * defines the wheel indices 0 to 2.
     */
    public ArrayList<String> array_marriage = new ArrayList<>();

    //字体大小
    public int maxTextSize = 24;
    /**
     * Passed to the adapter and used by setTextViewSize: the item whose text matches the selection
     * gets maxTextSize, and every other item gets minTextSize.
     */
    public int minTextSize = 18;

    public SelectMarriageStateDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initEvent, because initEvent registers listeners on the views
        // that initView looks up; in the other order those fields would still be null.
        initView();
        initEvent();
    }

     /**
     *进行初始化
     */
    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);
        // Width WRAP_CONTENT with weight 1.0 lets the wheel take the container's spare width, and
        // its height fills the container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        //婚姻状况
        params.gravity = Gravity.CENTER_VERTICAL;
        mMarriageState = new WheelView(context);
        mMarriageState.setLayoutParams(params);
        mContainer.addView(mMarriageState);
        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);

        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
    }

     /**
     *进行初始化事件
     */
    private void initEvent() {

        this.mDialog.setOnClickListener(this);
        this.mDialogChild.setOnClickListener(this);

        this.mBtnSure.setOnClickListener(this);
        this.mBtnCancel.setOnClickListener(this);

        // A caller that wants a preset value must call setData before the dialog is created,
        // because this check and the index lookup below run in onCreate.
        if (!isSetData) {
            setData(getMarriageState());
        }

        initMarriageState();

        // setMarriageState turns the current string into its list index; with the default 未婚 this
        // gives 0.
        mAdapter = new MarriageStateTextAdapter(context, array_marriage, setMarriageState(currentMarriageState), maxTextSize, minTextSize);
        // With one visible item and cyclic scrolling, moving past 离异 wraps back to 未婚.
        mMarriageState.setVisibleItems(1);
        mMarriageState.setCyclic(true);
        mMarriageState.setViewAdapter(mAdapter);
        mMarriageState.setCurrentItem(setMarriageState(currentMarriageState));

        mMarriageState.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The text is read from the wheel's current item rather than from newValue, and it
                // becomes both the value sent on confirm and the new currentMarriageState.
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectMarriageState = currentText;
                setTextViewSize(currentText, mAdapter);
                currentMarriageState = currentText;
                setMarriageState(currentMarriageState);

            }
        });

        mMarriageState.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyling again when scrolling stops keeps the highlight on the item that ended
                // up centered.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    /**
     *添加婚姻状况信息
     */
    public void initMarriageState() {
        array_marriage.add("未婚");
        array_marriage.add("已婚");
        array_marriage.add("离异");
    }

    /**
     设置基本数据
     */
    public void setData(String currentMarriageState) {
        this.selectMarriageState = currentMarriageState;
        this.isSetData = true;
        this.currentMarriageState = currentMarriageState;
    }


    /**
     * Linear search that returns the index of the first equal entry. j counts every mismatch, so
     * an unknown string yields the list size, for example 3 with the three default entries. A null
     * argument throws NullPointerException from equals.
     */
    private int setMarriageState(String marriageState) {
        int j = 0;
        for (int i = 0; i < array_marriage.size(); i++) {
            if (marriageState.equals(array_marriage.get(i))) {
                return i;
            } else {
                j++;
            }
        }
        return j;
    }


    /**
     * 婚姻状况适配器
     *
     */
    private class MarriageStateTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        /**
         * The starting index and both text sizes go to AbstractWheelTextAdapter, and the list
         * reference is kept so getItemsCount and getItemText read array_marriage directly.
         */
        protected MarriageStateTextAdapter(Context context, ArrayList<String> stringArrayList, int currentMarriageState, int maxsize, int minsize) {
            super(context, R.layout.x_wheel_item_text, 0, currentMarriageState, maxsize, minsize);
            this.list = stringArrayList;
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
            // Concatenating an empty string turns the entry into a String for the CharSequence
            // return value.
            return list.get(index) + "";
        }

    }

    /**
     *设置字体大小
     */
    public void setTextViewSize(String curriteItemText, MarriageStateTextAdapter adapter) {
        // Every view returned by getTestViews is cast to TextView. Matching is done by text, so
        // items with equal text would all be highlighted.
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

    public void setDialogMode(int mode) {
        // Only DIALOG_MODE_BOTTOM changes anything: it reloads the same layout, adds the bottom
        // animation and anchors the dialog to the bottom edge. Any other value is ignored.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Confirm reports selectMarriageState, which holds the setData value until the wheel
        // changes. Cancel and the outer view both end at dismiss.
        if (v == this.mBtnSure) {
            if (mOnMarriageStateDialogListener != null) {
                mOnMarriageStateDialogListener.onSelect(selectMarriageState);
            }
        } else if (v == this.mBtnCancel) {

        } else if (v == this.mDialogChild) {
            // Returning here keeps taps inside the content panel from closing the dialog.
            return;
        } else {
            this.dismiss();
        }
        this.dismiss();
    }

    public String getMarriageState() {
        return "未婚";
    }

    /**
     * 固定宽度
     */
    @Override
    protected int dialogWidth() {
        // mContext is cast to Activity, so the dialog must be built with an Activity context; the
        // returned width is the full display width in pixels.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private OnMarriageStateDialogListener mOnMarriageStateDialogListener;

    public void setOnMarriageStateDialogListener(OnMarriageStateDialogListener listener) {
        // Optional; while it is null, confirming only dismisses the dialog without reporting a
        // value.
        mOnMarriageStateDialogListener = listener;
    }

    /**
     * 结果回调接口
     */
    public interface OnMarriageStateDialogListener {
        void onSelect(String result);
    }
}
