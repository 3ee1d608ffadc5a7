/*
 * Bottom or centred dialog with one cyclic wheel for choosing among a list of name and id options.
 * The constructor stores the options and defaults the current text and id to the first option.
 * onCreate builds the wheel into the container, wires the buttons, and positions the wheel at the
 * option whose name matches currentText. Each wheel change records the centred option as the
 * selection and restyles the item views, and the confirm button reports the selected id, the text
 * and typeId to the listener before dismissing. setData must run before the dialog is created to
 * preselect an option by name.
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
import com.valdatro.xibaojing.ui.model.dynamic.CustomerExtendBean;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description  客户拓展资料选项转盘
 */
public class CustomerExtendSelectDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The only mode value setDialogMode acts on; any other value leaves the dialog unchanged.
     */
    public static final int DIALOG_MODE_BOTTOM = 1;
    private ContentTextAdapter mAdapter;
    public WheelView mAnnualIncome;
    public String selectId;
    public String selectText;
    private OnCustomerExtendSelectDialogListener mCustomerExtendSelectDialogListener;
    public boolean isSetData = false;
    public List<CustomerExtendBean.OptionBean> array_text ;

    public int maxTextSize = 24 ;
    public int minTextSize = 18 ;
    public String currentText;
    public String currentId;
    public Context context;
    public View mDialog;
    public View mDialogChild;
    public TextView mBtnSure, mBtnCancel;
    public LinearLayout mContainer;

    private String typeId ;


    public CustomerExtendSelectDialog(Context context, List<CustomerExtendBean.OptionBean> array_text) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        new ArrayList<CustomerExtendBean.OptionBean>();

        this.context = context;
        this.array_text = array_text;
        // Reads element 0, so an empty option list throws IndexOutOfBoundsException here.
        this.currentText = getCurrentText() ;
        this.currentId = getCurrentId() ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: initEvent uses the wheel, buttons and panels that initView
        // creates or looks up, and would throw NullPointerException otherwise.
        initView();
        initEvent();
    }

    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        lp.gravity = Gravity.CENTER_VERTICAL;

        mAnnualIncome = new WheelView(context);
        mAnnualIncome.setLayoutParams(lp);
        mContainer.addView(mAnnualIncome);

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

        // When the caller has not called setData, the first option becomes the selection; a
        // caller's earlier setData choice is kept because isSetData is already true.
        if (!isSetData) {
            setData(getCurrentText(),getCurrentId());
        }

        initData();

        // The listeners below read the mAdapter field when events arrive, so they use this
        // adapter, not the one initData built.
        mAdapter = new ContentTextAdapter(context, array_text,
                setAnnualIncome(currentText), maxTextSize, minTextSize);
        mAnnualIncome.setVisibleItems(1);
        // Cyclic wrapping lets scrolling past the last option continue at the first.
        mAnnualIncome.setCyclic(true);
        mAnnualIncome.setViewAdapter(mAdapter);
        mAnnualIncome.setCurrentItem(setAnnualIncome(currentText));
        // Copies the centred item's text and id into both the selection and the current fields, so
        // a confirm press reports whatever is centred at that moment.
        mAnnualIncome.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mAdapter.getItemText(wheel
                        .getCurrentItem());
                String currentId = (String) mAdapter.getItemId(wheel
                        .getCurrentItem());
                selectText = currentText;
                selectId = currentId;
                setTextViewSize(currentText, mAdapter);
                CustomerExtendSelectDialog.this.currentText = currentText;
                CustomerExtendSelectDialog.this.currentId = currentId;
                setAnnualIncome(currentText);

            }
        });
        mAnnualIncome.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mAdapter.getItemText(wheel
                        .getCurrentItem());
                // Restyles the item views once the wheel has come to rest, using the item it
                // stopped on.
                setTextViewSize(currentText, mAdapter);
            }
        });
    }

    /**
     * Rebuilds the adapter from array_text and repositions the wheel; mAnnualIncome is created in
     * onCreate, so calling this earlier throws NullPointerException.
     */
    public void initData() {
        if (!isSetData) {
            setData(getCurrentText(),getCurrentId());
        }
        mAdapter = new ContentTextAdapter(context, array_text,
                setAnnualIncome(currentText), maxTextSize, minTextSize);
        mAnnualIncome.setCyclic(true);
        mAnnualIncome.setViewAdapter(mAdapter);
        mAnnualIncome.setCurrentItem(setAnnualIncome(currentText));
    }

    /**
     * 设置当前选中数据
     *
     */
    public void setData(String text,String id) {
        // Sets isSetData, so the first-option default is skipped; the text must match an option
        // name for the wheel to start on it.
        selectText = text;
        selectId = id;
        isSetData = true;
        currentText = selectText;
        currentId = selectId ;
    }

    /**
     * 获得第一项文字
     */
    public String getCurrentText() {
        return array_text.get(0).getName();
    }
    public String getCurrentId() {
        return array_text.get(0).getId();
    }

    /**
     * 查找文字对应的位置
     */
    private int setAnnualIncome(String currency) {
        // Linear search by name that returns the first match. With names A, B, C, the text B gives
        // 1; text with no match leaves the counter at the list size, 3. A null argument throws at
        // equals.
        int currencyIndex = 0;
        for (int i = 0; i < array_text.size(); i++) {
            if (currency.equals(array_text.get(i).getName())) {
                return i;
            }
            currencyIndex++;
        }
        return currencyIndex;
    }

    public void setTextViewSize(String currentItemText,
                                ContentTextAdapter adapter) {
        // Views whose text equals the selected text get the large size and gray colour and all
        // others the small size and black, so options with identical names are highlighted
        // together.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        TextView textvew = null;
        for (int i = 0; i < size; i++) {
            textvew = (TextView) arrayList.get(i);
            if (currentItemText.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }


    /**
     * 设置对话框显示方式
     *
     * @param mode mode选项：DIALOG_MODE_BOTTOM
     */
    public void setDialogMode(int mode) {
        // Besides restoring the same content layout, this mode slides the dialog in with the
        // bottom animation and pins it to the bottom of the window.
        if (mode == DIALOG_MODE_BOTTOM) {
            resetContent(R.layout.x_wheel_dialog_picker_center);
            setAnimation(R.style.AnimationBottomDialog);
            setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm reports the selection and then dismisses; cancel and the outer backdrop just
        // dismiss; a click on the inner panel returns early, so touching the panel itself never
        // closes the dialog.
        if (v == mBtnSure) {
            if (mCustomerExtendSelectDialogListener != null) {
                mCustomerExtendSelectDialogListener.onSelect(selectId,
                        selectText,typeId);
            }
        } else if (v == mBtnCancel) {

        } else if (v == mDialogChild) {
            return;
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // The dialog takes the full display width; whatever mContext holds must be an Activity, or
        // this cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }

    public void setCustomerExtendSelectDialogListener(
            OnCustomerExtendSelectDialogListener mListener) {
        this.mCustomerExtendSelectDialogListener = mListener;
    }

    public interface OnCustomerExtendSelectDialogListener {
        void onSelect(String id, String text,String typeId);
    }

    /**
     * Adapter 模板
     */
    private class ContentTextAdapter extends AbstractWheelTextAdapter {
        List<CustomerExtendBean.OptionBean> list;

        protected ContentTextAdapter(Context context,
                                     List<CustomerExtendBean.OptionBean> list, int currentItem, int maxsize,
                                     int minsize) {
            super(context, R.layout.x_wheel_item_text, 0, currentItem,
                    maxsize, minsize);
            this.list = list;
            // Item text is written into the view with id tempValue inside the x_wheel_item_text
            // layout.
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
            // Concatenating with an empty string turns a null name into the text null instead of
            // throwing.
            return "" + list.get(index).getName();
        }

        /**
         * Not an override; the change listener uses it to fetch the id, and a null id likewise
         * becomes the text null.
         */
        protected CharSequence getItemId(int index) {
            return "" + list.get(index).getId();
        }
    }
}
