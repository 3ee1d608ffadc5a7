/*
 * Shows a one-wheel dialog for choosing between two fixed sex options, "女" and "男". onCreate
 * builds the wheel in initView, then initEvent picks the starting value, fills the option list,
 * positions the wheel and adds listeners. Unless setData is called before the dialog is created,
 * the starting value comes from getSex, which always returns "女". selectSex follows the wheel, and
 * the Sure button passes it to the registered OnSexSelectDialogListener.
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

public class SelectSexDialog extends BaseDialog implements View.OnClickListener {
    public static final int DIALOG_MODE_BOTTOM = 1;

    public View mDialog;
    public TextView mBtnSure;
    public TextView mBtnCancel;
    public LinearLayout mContainer;
    public View mDialogChild;
    public Context context;
    public boolean isSetData = false;
    public String selectSex;
    /**
     * Starts as getSex()'s constant and can be replaced by setData. initEvent turns it into the
     * starting wheel index.
     */
    public String currentSex = getSex();
    public WheelView mSex;

    public ArrayList<String> array_sex = new ArrayList<String>();

    /**
     * Text sizes for the highlighted row and for the other rows, larger than in the province and
     * city picker.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;
    private SexTextAdapter mAdapter;
    private OnSexSelectDialogListener mOnSexSelectDialogListener;

    public SelectSexDialog(Context context) {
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

        // 新建和添加滚动内容
        mContainer = findViewById(R.id.ly_dialog_picker);
        // Weight 1.0 lets the single wheel take the container's spare width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mSex = new WheelView(context);
        mSex.setLayoutParams(lp);
        mContainer.addView(mSex);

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
            // setData has to come before onCreate to take effect, because initEvent runs only
            // during creation.
            setData(getSex());
        }
        // Options are appended here, during initEvent, so the list is empty until the dialog is
        // created.
        initData();
        // The found index is both the adapter's highlighted item and the wheel's starting item.
        // With the default "女" that index is 0.
        mAdapter = new SexTextAdapter(context, array_sex, setSex(currentSex), maxTextSize, minTextSize);
        mSex.setVisibleItems(1);
        mSex.setViewAdapter(mAdapter);
        mSex.setCurrentItem(setSex(currentSex));

        mSex.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the newly centred option, restyles the rows, and keeps currentSex equal to
                // selectSex so both fields report the same value.
                selectSex = (String) mAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(selectSex, mAdapter);
                currentSex = selectSex;
                setSex(currentSex);
            }
        });
        mSex.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                // When scrolling stops, the highlight is applied again to the option now in the
                // centre.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    public void initData() {
        // Insertion order sets the wheel indexes: "女" is 0 and "男" is 1.
        array_sex.add("女");
        array_sex.add("男");
    }

    public void setData(String sex) {
        // Sets both the reported value and the starting value. isSetData blocks initEvent from
        // replacing them with getSex().
        selectSex = sex;
        isSetData = true;
        currentSex = sex;

    }

    /**
     * Returns the index of the first option equal to sexName, for example 1 for "男". Because the
     * call is sexName.equals, a null name throws NullPointerException.
     */
    private int setSex(String sexName) {
        int currentItem = 0;
        for (int i = 0; i < array_sex.size(); i++) {
            if (sexName.equals(array_sex.get(i))) {
                return currentItem = i;
            }
            currentItem++;
        }
        return currentItem;
    }

    public String getSex() {
        return "女";
    }


    /**
     * Adapter for sex options
     */
    private class SexTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        /**
         * Stores the option list reference. Its size gives the item count, and each item's text is
         * the element with "" appended.
         */
        protected SexTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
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
     * 设置文字大小
     *
     * @param curriteItemText
     * @param adapter
     */
    public void setTextViewSize(String curriteItemText, SexTextAdapter adapter) {
        // Looks at each text view from the adapter's getTestViews. The view whose text matches the
        // given option gets maxTextSize and color_gray3, and the rest get minTextSize and black.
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

    /**
     * 设置模式
     *
     * @param mode
     */
    public void setDialogMode(int mode) {
        // Only DIALOG_MODE_BOTTOM is acted on: it reapplies the same picker layout, the bottom
        // animation and bottom gravity.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        // Sure reports selectSex, if a listener is set, and closes. Cancel closes. A click on
        // mDialogChild does nothing, so the panel stays open. Any other registered view, such as
        // the outer mDialog, closes it.
        if (v == mBtnSure) {
            if (mOnSexSelectDialogListener != null) {
                mOnSexSelectDialogListener.onSelect(selectSex);
            }
            dismiss();
        } else if (v == mBtnCancel) {
            dismiss();

        } else if (v == mDialogChild) {

        } else {
            dismiss();
        }
    }


    @Override
    protected int dialogWidth() {
        // Full screen width in pixels. mContext must be an Activity, or the cast throws
        // ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    // 点击监听
    public interface OnSexSelectDialogListener {
        /**
         * Receives the option showing when Sure is pressed.
         */
        void onSelect(String sex);
    }

    public void setOnSexSelectDialogListener(OnSexSelectDialogListener mOnSexSelectDialogListener) {
        this.mOnSexSelectDialogListener = mOnSexSelectDialogListener;
    }
}
