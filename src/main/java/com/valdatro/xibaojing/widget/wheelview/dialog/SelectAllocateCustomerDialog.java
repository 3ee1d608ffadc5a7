/*
 * Shows a dialog with two side-by-side wheels, one for an adviser and one for a beautician, and
 * hands the matching bean objects to a listener on confirm. Data arrives only through a sticky
 * event bus message. The dialog registers itself in onCreate and onStart. Each message refills the
 * name and object lists, rebuilds both wheels with initView and rewires them with initEvent. Wheel
 * changes track the picked names, and the confirm click maps those names back to beans by
 * username.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.eventbus.SelectAllocateCustomerBus;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对选择的客户进行分配的dialog
 */
public class SelectAllocateCustomerDialog extends BaseDialog implements View.OnClickListener {
    /**
     * The only mode value setDialogMode acts on; it moves the dialog to the bottom of the screen
     * with the AnimationBottomDialog style.
     */
    public static final int DIALOG_MODE_BOTTOM = 1;

    public View mDialog;
    public View mDialogChild;
    public LinearLayout mContainer;
    /**
     * Both wheels are created in code, not inflated from the layout; they stay null until the
     * first bus message runs initView.
     */
    public WheelView mAdviser, mBeautician;
    public TextView mBtnSure, mBtnCancel;

    private CalendarTextAdapter mAdviserAdapter, mBeauticianAdapter;
    public String selectAdviser, selectBeautician; // 当前所选择的咨询师和美容师
    public boolean isSetData = false; // 是否设置过默认数据，初始值为false
    /**
     * Names the wheels are positioned on; they become the first name of each list when the first
     * message arrives, then follow every wheel change.
     */
    public String currentAdviser = "", currentBeautician = "";
    private OnAllocateDialogListener onAllocateDialogListener;

    /**
     * Object and name lists are kept index-aligned: the name at index i is the username of the
     * bean at index i.
     */
    public ArrayList<SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean> array_adviser_object = new ArrayList<>();
    public ArrayList<String> array_adviser_name = new ArrayList<>();
    public ArrayList<SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean> array_beautician_object = new ArrayList<>();
    public ArrayList<String> array_beautician_name = new ArrayList<>();

    public int maxTextSize = 24;
    public int minTextSize = 18;
    public Context context;

    public SelectAllocateCustomerDialog(Context context) {
        super(context, R.layout.x_wheel_dialog_picker_center);
        this.context = context;
    }

    /**
     * Sticky delivery means a message posted before the dialog registers is still delivered, and
     * ThreadMode.MAIN keeps the view work here on the UI thread. Each list is cleared before
     * refilling, so every message fully replaces the previous data.
     */
    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(SelectAllocateCustomerBus selectAllocateCustomerBus){
        // 咨询师
        array_adviser_object.clear();
        array_adviser_name.clear();
        array_adviser_object.addAll(selectAllocateCustomerBus.mBean.guwen);
        for (int i = 0; i < array_adviser_object.size(); i++) {
            array_adviser_name.add(array_adviser_object.get(i).username);
        }
        // 美容师
        array_beautician_object.clear();
        array_beautician_name.clear();
        array_beautician_object.addAll(selectAllocateCustomerBus.mBean.meirongshi);
        for (int i = 0; i < array_beautician_object.size(); i++) {
            array_beautician_name.add(array_beautician_object.get(i).username);
        }
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // and wheels that initView creates.
        initView();
        initEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard lets both onCreate and onStart register without double
        // registration, and it re-registers after onStop has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before the superclass stops means no further messages rebuild the wheels
        // while the dialog is not visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    // 视图
    private void initView() {
        // On a repeated message the old pair of wheels is removed before the new pair is added, so
        // the container never holds two pairs.
        mContainer = findViewById(R.id.ly_dialog_picker);
        if (mAdviser != null) {
            mContainer.removeView(mAdviser);
            mContainer.removeView(mBeautician);
        }
        // WRAP_CONTENT width with weight 1 makes the two wheels share the container's spare width
        // equally; both wheels use this same params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // 设置gravity
        params.gravity = Gravity.CENTER_VERTICAL;

        // 选择咨询师
        mAdviser = new WheelView(context);
        mAdviser.setLayoutParams(params);
        mContainer.addView(mAdviser);
        // 选择美容师
        mBeautician = new WheelView(context);
        mBeautician.setLayoutParams(params);
        mContainer.addView(mBeautician);

        mDialog = findViewById(R.id.ly_dialog);
        mDialogChild = findViewById(R.id.ly_dialog_child);
        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
    }

    // 事件
    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // 设置默认显示
        if (!isSetData) {
            setDate(getAdviser(), getBeautician());
        }

        // 选择咨询师
        mAdviserAdapter = new CalendarTextAdapter(context, array_adviser_name, setAdviser(currentAdviser), maxTextSize, minTextSize);
        mAdviser.setVisibleItems(1); // 设置每页一项
        mBeautician.setCyclic(false); // 滚动不循环
        mAdviser.setViewAdapter(mAdviserAdapter);
        mAdviser.setCurrentItem(setAdviser(currentAdviser));

        // 选择美容师
        mBeauticianAdapter = new CalendarTextAdapter(context, array_beautician_name, setBeautician(currentBeautician), maxTextSize, minTextSize);
        mBeautician.setVisibleItems(1);
        mBeautician.setCyclic(false);
        mBeautician.setViewAdapter(mBeauticianAdapter);
        mBeautician.setCurrentItem(setBeautician(currentBeautician));

        // 选择咨询师
        mAdviser.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String adviser = mAdviserAdapter.getItemText(wheel.getCurrentItem()).toString();
                selectAdviser = adviser;
                setTextViewSize(adviser, mAdviserAdapter);
                currentAdviser = adviser;
                setAdviser(currentAdviser);
            }
        });

        mAdviser.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            // Reapplies the highlight for the item the wheel stopped on once scrolling ends.
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize(mAdviserAdapter.getItemText(wheel.getCurrentItem()).toString(), mAdviserAdapter);
            }
        });

        // 选择美容师
        mBeautician.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String beautician = mBeauticianAdapter.getItemText(wheel.getCurrentItem()).toString();
                selectBeautician = beautician;
                setTextViewSize(beautician, mBeauticianAdapter);
                currentBeautician = beautician;
                setBeautician(beautician);
            }
        });
        mBeautician.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize(mBeauticianAdapter.getItemText(wheel.getCurrentItem()).toString(), mBeauticianAdapter);
            }
        });
    }

    /**
     * @param adviser    默认咨询师
     * @param beautician 默认美容师
     */
    public void setDate(String adviser, String beautician) {
        selectAdviser = adviser;
        selectBeautician = beautician;
        isSetData = true;
        currentAdviser = adviser;
        currentBeautician = beautician;
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty, for example when the message
     * carries no advisers.
     */
    public String getAdviser() {
        return array_adviser_name.get(0);
    }

    public String getBeautician() {
        return array_beautician_name.get(0);
    }

    /**
     * 设置默认咨询师
     */
    private int setAdviser(String adviser) {
        for (int i = 0; i < array_adviser_name.size(); i++) {
            if (array_adviser_name.get(i).equals(adviser)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 设置默认美容师
     */
    private int setBeautician(String beautician) {
        for (int i = 0; i < array_beautician_name.size(); i++) {
            if (array_beautician_name.get(i).equals(beautician)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Walks every item view the adapter reports and sets currentDay's views to maxTextSize in
     * color_gray3, and all others to minTextSize in black. Matching by text means two entries with
     * the same name are both highlighted.
     */
    public void setTextViewSize(String currentDay, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (currentDay.equals(textvew.getText().toString())) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Mode values other than DIALOG_MODE_BOTTOM leave the dialog unchanged.
     */
    public void setDialogMode(int mode) {
        switch (mode) {
            case DIALOG_MODE_BOTTOM:
                resetContent(R.layout.x_wheel_dialog_picker_center);
                setAnimation(R.style.AnimationBottomDialog);
                setGravity(Gravity.BOTTOM);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The loops do not break, so if two beans share the selected username the last one is
        // passed. A name with no match yields null for that role.
        if (v == mBtnSure) {
            if (onAllocateDialogListener != null) {
                SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean selectAdviserOrBeauticianBean = null;
                for (int i = 0; i < array_adviser_object.size(); i++) {
                    if (array_adviser_object.get(i).getUsername().equals(selectAdviser)) {
                        selectAdviserOrBeauticianBean = array_adviser_object.get(i);
                    }
                }
                SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean selectAdviserOrBeauticianBean2 = null;
                for (int i = 0; i < array_beautician_object.size(); i++) {
                    if (array_beautician_object.get(i).getUsername().equals(selectBeautician)) {
                        selectAdviserOrBeauticianBean2 = array_beautician_object.get(i);
                    }
                }
                onAllocateDialogListener.onClick(selectAdviserOrBeauticianBean, selectAdviserOrBeauticianBean2);
            }
        } else if (v == mBtnCancel) {

        } else if (v == mDialogChild) {
            // Clicks on the inner panel return here so the dialog stays open. Cancel, the outer
            // layout and a handled confirm all fall through to the unregister and dismiss below.
            return;
        }
        // Unregistering here as well as in onStop drops the subscription as soon as the user
        // closes the dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismiss();
    }

    @Override
    protected int dialogWidth() {
        // Makes the dialog as wide as the default display in pixels; the cast requires the context
        // to be an Activity.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Without a listener, confirm still dismisses but reports nothing.
     */
    public void setOnAllocateDialogListener(OnAllocateDialogListener onAllocateDialogListener) {
        this.onAllocateDialogListener = onAllocateDialogListener;
    }


    /**
     * Either argument can be null when the stored name matches no bean.
     */
    public interface OnAllocateDialogListener {
        /**
         * @param selectedAdviser    选择的咨询师
         * @param selectedBeautician 选择的美容师
         */
        public void onClick(SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean selectedAdviser, SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean selectedBeautician);
    }

    /**
     * 滚轮文字适配器
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Holds the dialog's name list by reference, so the item count and text follow that list's
         * current contents.
         */
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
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
            // String concatenation turns the element into display text, and a null element into
            // the text null.
            return list.get(index) + "";
        }
    }
}
