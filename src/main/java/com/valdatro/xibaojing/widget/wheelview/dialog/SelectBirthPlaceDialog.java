/*
 * Shows a one-row-at-a-time cyclic wheel of 34 fixed place names in a dialog, and passes the
 * chosen name to an OnBirthPlaceDialogListener when the confirm button is tapped. onCreate adds a
 * WheelView to the picker container, then initEvent sets the starting selection and fills
 * array_birth. The starting selection is the caller's setData value, or the getBirthPlace default
 * if setData was not called. initEvent then binds a BirthPlaceTextAdapter to the list. Each wheel
 * change copies the centred item's text into selectBirthPlace and currentBirthPlace, then restyles
 * the cached item views so only the matching one is large and grey.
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

public class SelectBirthPlaceDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set to true by setData. initEvent checks it, so a value passed to setData before the dialog
     * is created is kept instead of being replaced by the default.
     */
    public boolean isSetData = false;

    public static final int DIALOG_MODE_BOTTOM = 1;
    public LinearLayout mContainer;
    public android.view.View mDialog;
    public android.view.View mDialogChild;
    public TextView mBtnSure;
    public TextView mBtnCancel;
    public WheelView mBirthPlace;
    public String selectBirthPlace;
    public Context context;
    private OnBirthPlaceDialogListener mOnBirthPlaceDialogListener;
    /**
     * Runs during field initialisation, so this already holds the default place before any setData
     * call; setData and every wheel change overwrite it.
     */
    public String currentBirthPlace = getBirthPlace();
    private SelectBirthPlaceDialog.BirthPlaceTextAdapter mAdapter;
    /**
     * initData appends to this list, so the order of the add calls there is the order of the
     * wheel's indices.
     */
    public ArrayList<String> array_birth = new ArrayList<>();
    /**
     * The centred item uses maxTextSize and the others use minTextSize; both go to the adapter and
     * to setTextViewSize.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;

    public SelectBirthPlaceDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);
        // Weight 1 makes the wheel take the container's spare space along its orientation, and the
        // gravity centres it on the cross axis.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        mBirthPlace = new WheelView(context);
        mBirthPlace.setLayoutParams(params);
        mContainer.addView(mBirthPlace);
        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);
        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        /*
         * 未设置数据时使用默认值
         */
        if (!isSetData) {
            setData(getBirthPlace());
        }
        // The list must be filled before the next line, because setBirthPlace scans array_birth;
        // on an empty list it returns 0.
        initData();
        // setBirthPlace turns the starting name into an index; for the default first entry that is
        // 0, so the adapter and wheel both start on item 0.
        mAdapter = new BirthPlaceTextAdapter(context, array_birth, setBirthPlace(currentBirthPlace), maxTextSize, minTextSize);
        mBirthPlace.setVisibleItems(1);
        // Cyclic scrolling wraps from the last entry back to the first.
        mBirthPlace.setCyclic(true);
        mBirthPlace.setViewAdapter(mAdapter);
        mBirthPlace.setCurrentItem(setBirthPlace(currentBirthPlace));
        mBirthPlace.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the text from the wheel's current item rather than from newValue, so the
                // stored name always matches what the adapter shows at that position.
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectBirthPlace = currentText;
                setTextViewSize(currentText, mAdapter);
                currentBirthPlace = selectBirthPlace;
                setBirthPlace(currentBirthPlace);
            }
        });
        mBirthPlace.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles again after the wheel has settled, using the item it stopped on.
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    /**
     * 初始化出生地列表
     */
    public void initData() {
        array_birth.add("浙江省");
        array_birth.add("安徽省");
        array_birth.add("北京市");
        array_birth.add("重庆市");
        array_birth.add("福建省");
        array_birth.add("甘肃省");
        array_birth.add("广东省");
        array_birth.add("广西壮族自治区");
        array_birth.add("贵州省");
        array_birth.add("海南省");
        array_birth.add("河北省");
        array_birth.add("河南省");
        array_birth.add("黑龙江省");
        array_birth.add("湖北省");
        array_birth.add("湖南省");
        array_birth.add("吉林省");
        array_birth.add("江苏省");
        array_birth.add("江西省");
        array_birth.add("辽宁省");
        array_birth.add("内蒙古自治区");
        array_birth.add("宁夏回族自治区");
        array_birth.add("青海省");
        array_birth.add("山东省");
        array_birth.add("上海市");
        array_birth.add("山西省");
        array_birth.add("陕西省");
        array_birth.add("四川省");
        array_birth.add("天津市");
        array_birth.add("西藏自治区");
        array_birth.add("新疆维吾尔自治区");
        array_birth.add("云南省");
        array_birth.add("香港特别行政区");
        array_birth.add("澳门特别行政区");
        array_birth.add("海外");
    }

    /**
     * 如果不设置,会显示默认的
     *
     * @param selectBirthPlace 选中的出生地
     */
    public void setData(String selectBirthPlace) {
        this.selectBirthPlace = selectBirthPlace;
        isSetData = true;
        currentBirthPlace = selectBirthPlace;
    }

    /**
     * 返回默认的出生地
     */
    public String getBirthPlace() {
        return "浙江省";
    }

    /**
     * 返回出生地在列表中的位置,找不到时返回列表长度
     */
    private int setBirthPlace(String birthPlace) {
        // maxValue goes up by one on every mismatch, so it equals i when the match is found; for
        // the second entry, i=0 misses (maxValue=1) and i=1 matches, giving 1. A name not in the
        // list gives 34.
        int maxValue = 0;
        for (int i = 0; i < array_birth.size(); i++) {
            if (birthPlace.equals(array_birth.get(i))) {
                maxValue = i;
                break;
            } else {
                maxValue++;
            }
        }
        return maxValue;
    }

    /**
     * 设置TextView的状态
     */
    public void setTextViewSize(String currentText, BirthPlaceTextAdapter adapter) {
        // The adapter's getTestViews supplies the item views to restyle. Items are matched by
        // their displayed text, not by index.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentTextMonth;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentTextMonth = textvew.getText().toString();
            // Each view whose text equals currentText gets the large size and the color_gray3
            // colour; all other views get the small size and black.
            if (currentText.equals(currentTextMonth)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    public void setDialogMode(int mode) {
        // Any other mode value does nothing. Bottom mode reloads the same layout, then sets a
        // bottom-slide animation and bottom gravity.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    // click callback
    @Override
    public void onClick(View v) {
        // Confirm sends the listener the current selectBirthPlace, if a listener is set, then
        // closes the dialog. Cancel closes it without calling the listener.
        if (v == mBtnSure) {
            if (mOnBirthPlaceDialogListener != null) {
                mOnBirthPlaceDialogListener.onSelect(selectBirthPlace);
            }
            dismiss();
        } else if (v == mBtnCancel) {
            dismiss();
        } else if (v == mDialogChild) {
            return;
        } else {
            dismiss();
        }
    }

    // dialog width
    @Override
    protected int dialogWidth() {
        // The dialog is as wide as the screen. This needs the inherited mContext to be an
        // Activity, or the cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 设置确定框的回调
     *
     * @param onBirthPlaceDialogListener 回调接口
     */
    public void setOnBirthPlaceDialogListener(OnBirthPlaceDialogListener onBirthPlaceDialogListener) {
        mOnBirthPlaceDialogListener = onBirthPlaceDialogListener;
    }

    /**
     * 自定义确定框回调接口
     */
    public interface OnBirthPlaceDialogListener {
        /**
         * 选择出生地点
         *
         * @param selectBirthPlace 选择的出生地点
         */
        void onSelect(String selectBirthPlace);
    }


    //自定义出生地数据
    private class BirthPlaceTextAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        protected BirthPlaceTextAdapter(Context context, ArrayList<String> list,
                                        int currentItem, int maxsize, int minsize) {
            // Each item is inflated from x_wheel_item_text, and the base class receives the
            // starting index and both text sizes.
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
            // Adding "" turns the element into a CharSequence; a null element would show as the
            // text "null".
            return list.get(index) + "";
        }
    }

}
