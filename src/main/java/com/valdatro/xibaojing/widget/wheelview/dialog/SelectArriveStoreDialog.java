/*
 * Shows a store picker dialog whose single wheel is filled from a store list fetched from the
 * server with the saved user token. onCreate builds the wheel inside the layout's picker
 * container, wires the click handlers and starts the request. When the reply arrives, the adapter
 * and the starting index are set. Scrolling keeps the selected name and store id in fields, and
 * the confirm button passes them to the registered listener. A caller can preselect a store by
 * name with setData before or after the list loads.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.List;

public class SelectArriveStoreDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Container from the layout that receives the wheel view built in initView.
     */
    public LinearLayout mContainer;
    public WheelView mCarBrand;
    public View mDialog, mDialogChild;
    public TextView mBtnSure, mBtnCancel;
    public static final int DIALOG_MODE_BOTTOM = 0X01;
    private CarBrandTextAdapter mAdapter;
    private OnCarBrandDialogListener mOnCarBrandDialogListener;

    /**
     * Set true only by setData once the list is loaded. While false, the reply handler picks its
     * own starting store.
     */
    public boolean isSetData = false;
    /**
     * Name used to find the wheel's starting index. It is rewritten on every wheel change.
     */
    public String currentCarBrand;

    /**
     * Name and id sent to the listener on confirm. They are left unset until setData or a wheel
     * change assigns them.
     */
    public String selectCarBrand;
    public String selectStoreId;

    public static class StoreBean {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
    /**
     * Replaced by the server's list on a status 200 reply. Until then it is the empty list created
     * here.
     */
    public List<StoreBean> array_car = new ArrayList<>();

    /**
     * Text sizes for the highlighted row and the other rows, used by both the adapter and
     * setTextViewSize.
     */
    public int maxTextSize = 24;
    public int minTextSize = 18;
    public Context context;

    public SelectArriveStoreDialog(Context context) {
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
     * 初始化布局
     */
    private void initView() {
        mContainer = findViewById(R.id.ly_dialog_picker);
        LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.f);
        cardLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The wheel is created in code rather than inflated. Weight 1 with wrap-content width
        // makes it take the container's free width.
        mCarBrand = new WheelView(context);
        mCarBrand.setLayoutParams(cardLayoutParams);
        mContainer.addView(mCarBrand);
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

        // initData only starts an asynchronous request. The adapter is assigned later, in the
        // reply handler, not here.
        initData();

        mCarBrand.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                // The wheel index doubles as an index into array_car, so the id always comes from
                // the same row as the shown name.
                selectStoreId = array_car.get(wheel.getCurrentItem()).getId();
                selectCarBrand = currentText;
                setTextViewSize(currentText, mAdapter);
                currentCarBrand = currentText;
                setCarBrand(currentCarBrand);
            }
        });

        mCarBrand.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            // Restyles rows once scrolling stops, because rows created while scrolling may not
            // have been styled by the change listener.
            public void onScrollingFinished(WheelView wheel) {
                setTextViewSize((String) mAdapter.getItemText(wheel.getCurrentItem()), mAdapter);
            }
        });
    }

    /**
     * Sends the token under key "token" and handles the reply on the schedulers set by
     * schedulersTransformer. Status 200 loads the list, 401 opens LoginActivity and shows the
     * message, and any other status only shows the message. An empty list leaves the wheel without
     * an adapter.
     */
    public void initData(){
        // 获取门店列表
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(context).getUserTable().getToken()).decryptJsonObject()
                .getStore("customer/getStore", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<StoreBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<StoreBean>> baseBean) {
                        if (baseBean == null) {
                            LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                        } else {
                            if (baseBean.getStatus() == 200) {
                                array_car = baseBean.getData();
                                if (array_car.size() > 0) {
                                    if (!isSetData){
                                        // setData is given the result of getCarBrand, which always
                                        // names a listed store. For example, with stores A and B
                                        // and a preset name C, getCarBrand returns A, and
                                        // selectStoreId becomes A's id.
                                        setData(getCarBrand());//设置当前
                                    }
                                    // After the setData step, currentCarBrand matches a store, so
                                    // setCarBrand returns an in-range index for both the adapter
                                    // and the wheel.
                                    mAdapter = new CarBrandTextAdapter(context, array_car, setCarBrand(currentCarBrand), maxTextSize, minTextSize);
                                    mCarBrand.setCyclic(false);
                                    mCarBrand.setViewAdapter(mAdapter);
                                    mCarBrand.setCurrentItem(setCarBrand(currentCarBrand));

                                }
                            } else if (baseBean.getStatus() == 401) {
                                LogUtils.getInstance().error("从AssistantBaseInfoActivity的initEvent方法进入LoginActivity的401状态码");
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ToastUtils.showToast(context, baseBean.getMsg());
                            }else {
                                ToastUtils.showToast(context, baseBean.getMsg());
                            }
                        }
                    }
                });


    }
    /**
     * Before the list loads only the name is recorded. A name that matches no store yields an
     * index equal to the list size.
     */
    public void setData(String SelectteacarBrand) {
        selectCarBrand = SelectteacarBrand;
        currentCarBrand = SelectteacarBrand;
        if (array_car.isEmpty()) {
            return;
        }
        // The name must match a store here. Otherwise setCarBrand returns the list size and get
        // fails.
        selectStoreId = array_car.get(setCarBrand(SelectteacarBrand)).getId();
        isSetData = true;
    }

    /**
     * Falls back to the first store's name when currentCarBrand is null, empty or matches no
     * store. This needs at least one store.
     */
    public String getCarBrand() {
        String sCarBrand=TextUtils.isEmpty( currentCarBrand) || setCarBrand(currentCarBrand) == array_car.size()?array_car.get(0).getName():currentCarBrand;
        return sCarBrand;
    }

    /**
     * Changes only the name used for the starting index, without touching the selected name or
     * store id.
     */
    public void setCurrentData(String teacarBrand) {
        currentCarBrand = teacarBrand;
    }

    /**
     * Linear search by store name that returns the first matching index. When no store matches,
     * cur has been incremented once per element, so with three stores and no match it returns 3.
     */
    private int setCarBrand(String mCurrentTea) {
        int cur = 0;
        for (int i = 0; i < array_car.size(); i++) {
            if (mCurrentTea.equals(array_car.get(i).getName())) {
                return i;
            }
            cur++;
        }
        return cur;
    }

    /**
     * Walks the text views the adapter has created and compares their text with the given name.
     * Every match gets the large size and the gray color, and every other view gets the small size
     * and black.
     */
    public void setTextViewSize(String curriteacarBrand, CarBrandTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteacarBrand.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * 设置对话框展示模式
     *
     * @param mode 1从底部模式
     */
    public void setDialogMode(int mode) {
        // Only mode 1 changes anything: it resets the content to the same picker layout, uses the
        // bottom animation and docks the dialog at the bottom. Other values are ignored.
        switch (mode) {
            case DIALOG_MODE_BOTTOM:
                resetContent(R.layout.x_wheel_dialog_picker_center);
                setAnimation(R.style.AnimationBottomDialog);
                setGravity(Gravity.BOTTOM);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm reports the current selection even when it is still unset, then closes.
        if (v == mBtnSure) {
            if (mOnCarBrandDialogListener != null) {
                mOnCarBrandDialogListener.onClick(selectCarBrand, selectStoreId);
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

    @Override
    protected int dialogWidth() {
        // Makes the dialog as wide as the screen in pixels. mContext must be an Activity for the
        // cast to work.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric); // 获取屏幕宽度
        return metric.widthPixels;// 宽度
    }


    /**
     * Without a listener, confirm only closes the dialog.
     */
    public void setOnCarBrandDialogListener(OnCarBrandDialogListener mOnGendeDialogListener) {
        this.mOnCarBrandDialogListener = mOnGendeDialogListener;
    }

    public interface OnCarBrandDialogListener {
        void onClick(String carBrandString, String carStoreIdString);
    }


    /**
     * The simple Array wheel adapter
     */

    private class CarBrandTextAdapter extends AbstractWheelTextAdapter {

        List<StoreBean> list;

        /**
         * Constructor
         *
         * @param context    the current context
         * @param list       the items biz_list
         * @param currentItem the current item
         * @param maxsize    the max size of item text
         * @param minsize    the min size of item text
         */
        protected CarBrandTextAdapter(Context context, List<StoreBean> list, int currentItem,
                                      int maxsize, int minsize) {
            // Each row inflates x_wheel_item_text and shows its text in the tempValue view.
            super(context, R.layout.x_wheel_item_text, NO_RESOURCE, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int position, View convertView, ViewGroup parent) {
            return super.getItem(position, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating with an empty string turns a null name into the text "null" rather
            // than failing.
            return "" + list.get(index).getName();
        }
    }
}
