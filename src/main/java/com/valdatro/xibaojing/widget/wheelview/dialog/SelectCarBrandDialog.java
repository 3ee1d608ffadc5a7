/*
 * Shows a cyclic wheel of car brands in a dialog and passes the chosen brand to an
 * OnCarBrandDialogListener when confirm is tapped. The brand list comes from a network request
 * that initData sends while the dialog is being created. Until the response arrives, the wheel has
 * no adapter and array_car is empty. A successful response replaces array_car, picks the starting
 * brand (the setData value, or the first list entry), and only then builds the CarBrandTextAdapter
 * and binds it to the wheel. Wheel changes update selectCarBrand and currentCarBrand and restyle
 * the cached item views so only the matching one is large and grey.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;
import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

import java.util.ArrayList;

public class SelectCarBrandDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set to true by setData. The response handler checks it, so a brand passed to setData before
     * the response arrives becomes the starting item.
     */
    public boolean isSetData = false;

    public static final int DIALOG_MODE_BOTTOM = 1;
    public LinearLayout mContainer;
    public android.view.View mDialog;
    public android.view.View mDialogChild;
    public TextView mBtnSure;
    public TextView mBtnCancel;
    public WheelView mCarBrand;
    public String selectCarBrand;
    public Context context;
    private OnCarBrandDialogListener mOnCarBrandDialogListener;
    /**
     * Stays null until setData is called or a successful response picks a default.
     */
    public String currentCarBrand;
    private SelectCarBrandDialog.CarBrandTextAdapter mAdapter;
    /**
     * Starts empty and is replaced by the response's list object on status 200, so the order of
     * the server's data is the order of the wheel's indices.
     */
    public ArrayList<String> array_car = new ArrayList<>();
    /**
     * The centred item uses maxTextSize and the others use minTextSize; both go to the adapter and
     * to setTextViewSize.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;

    public SelectCarBrandDialog(Context context) {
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
        mCarBrand = new WheelView(context);
        mCarBrand.setLayoutParams(params);
        mContainer.addView(mCarBrand);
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
        // Sends the request before the listeners are added; the listeners use mAdapter, which is
        // only set once the response has been handled.
        initData();
        mCarBrand.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the text from the wheel's current item rather than from newValue, so the
                // stored brand always matches what the adapter shows at that position.
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                selectCarBrand = currentText;
                setTextViewSize(currentText, mAdapter);
                currentCarBrand = selectCarBrand;
                setCarBrand(currentCarBrand);
            }
        });
        mCarBrand.addScrollingListener(new OnWheelScrollListener() {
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
     * 请求车型列表并设置滚轮数据
     */
    public void initData() {
        // Builds the request with the stored user's token and the manager's key and phone type,
        // and the transformer applies the manager's schedulers. A status of 200 loads the wheel,
        // 401 opens LoginActivity and shows the server message, and any other status only shows
        // the message.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(context).getUserTable().getToken())
                .decryptJsonObject()
                .findCardBrand("customer/findCarBrand", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<String>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<String>> baseBean) {
                        if (baseBean == null) {
                            LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                        } else {
                            if (baseBean.getStatus() == 200) {
                                array_car = baseBean.getData();
                                // An empty list gets one fallback entry, so the getCarBrand call
                                // below always has an item at index 0.
                                if (array_car.size() == 0) {
                                    array_car.add("奥迪");
                                }
                                /*
                                 * 未设置数据时使用列表第一项
                                 */
                                if (!isSetData) {
                                    // When no brand was given through setData, the first brand in
                                    // the list becomes the selection. This keeps selectCarBrand
                                    // from being null on confirm once data has loaded.
                                    setData(getCarBrand());
                                }

                                // setCarBrand turns the starting brand into an index; a brand
                                // given through setData that is not in a 3-item list gives 3,
                                // which is passed to both the adapter and the wheel.
                                mAdapter = new CarBrandTextAdapter(context, array_car, setCarBrand(currentCarBrand), maxTextSize, minTextSize);
                                mCarBrand.setCyclic(true);
                                mCarBrand.setViewAdapter(mAdapter);
                                mCarBrand.setCurrentItem(setCarBrand(currentCarBrand));
                            } else if (baseBean.getStatus() == 401) {
                                LogUtils.getInstance().error("从AssistantBaseInfoActivity的initEvent方法进入LoginActivity的401状态码");
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ToastUtils.showToast(context, baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(context, baseBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 如果不设置,会显示列表第一项
     *
     * @param selectCarBrand 选中的车型
     */
    public void setData(String selectCarBrand) {
        this.selectCarBrand = selectCarBrand;
        isSetData = true;
        currentCarBrand = selectCarBrand;
    }

    /**
     * 返回默认的车型
     */
    public String getCarBrand() {
        // Only valid once array_car has at least one element. Before the response, the list is
        // empty and get(0) throws IndexOutOfBoundsException.
        return array_car.get(0);
    }

    /**
     * 返回车型在列表中的位置,找不到时返回列表长度
     */
    private int setCarBrand(String carBrand) {
        // maxValue goes up by one on every mismatch, so it equals i when the match is found; for
        // the third entry, it counts 1 and 2 on the misses, then stops at i=2 and returns 2. A
        // brand not in the list gives the list size.
        int maxValue = 0;
        for (int i = 0; i < array_car.size(); i++) {
            if (carBrand.equals(array_car.get(i))) {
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
    public void setTextViewSize(String currentText, CarBrandTextAdapter adapter) {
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
        // Confirm sends the listener whatever selectCarBrand holds, then closes the dialog. That
        // value is null if neither setData nor a successful response has set it.
        if (v == mBtnSure) {
            if (mOnCarBrandDialogListener != null) {
                mOnCarBrandDialogListener.onClick(selectCarBrand);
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
     * @param onCarBrandDialogListener 回调接口
     */
    public void setOnCarBrandDialogListener(OnCarBrandDialogListener onCarBrandDialogListener) {
        mOnCarBrandDialogListener = onCarBrandDialogListener;
    }

    /**
     * 自定义确定框回调接口
     */
    public interface OnCarBrandDialogListener {
        /**
         * 选择确定框回调
         *
         * @param carBrand 选择的车型
         */
        void onClick(String carBrand);
    }

    //自定义车型数据
    private class CarBrandTextAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        protected CarBrandTextAdapter(Context context, ArrayList<String> list,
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
            // Adding "" turns the element into a CharSequence; a null element from the response
            // would show as the text "null".
            return list.get(index) + "";
        }
    }

}
