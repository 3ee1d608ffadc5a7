/*
 * Lets the user choose an arrival month, an arrival count and a store as one filter entry, then
 * sends the updated filter list to subscribers. initView fills the three text fields from
 * defaults, from the user's department when xbrole is "3" or "4", and from any CustomerSelectBean
 * list passed in under "selectBeanList". initEvent then wires the clicks. Each row opens a picker
 * dialog that writes its choice back into the matching text view, and the store picker also
 * updates arriveStoreId. Confirm turns the three texts and the store id into one bean, replaces
 * earlier month entries with it, posts a SleepCustomerFilterBus and closes.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectArriveStoreDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMonthStoreDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectStoreCountDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerStoreFrequencyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_ac_sleep_customer_cross)
    ImageView imgBack;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Filter entries carried from the calling screen; on confirm, entries with a non-empty
     * arriveMonth are replaced and all others are kept.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();
    /**
     * Calendar.MONTH counts from 0, so the +1 gives the calendar month: in March the field reads 2
     * and this holds 3.
     */
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.activity_store_frequency;
    }

    @Override
    protected void initView() {
        // Must be read before initEvent, which checks the same role to decide whether the store
        // row is clickable.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // For xbrole "3" or "4", the store starts as the user's own department; an incoming entry
        // with a store can still replace it below.
        if ("4".equals(mUserTable.getXbrole()) || "3".equals(mUserTable.getXbrole())) {
            tvStore.setText(mUserTable.getDepartmentName());
            arriveStoreId = mUserTable.getDepartmentId();
        }
        tvCount.setText("1次");
        tvMonth.setText(mCurrentMonth + "月");
        // Unchecked cast, so the extra must be a serializable list of CustomerSelectBean.
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        if (selectBeanList == null) {
            selectBeanList = new ArrayList<>();
        }
        if (selectBeanList != null) {
            // Entries are scanned in order and each match overwrites the fields, so the last entry
            // with a month sets both month and count, and the last entry with a store sets both
            // store and id.
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                    tvCount.setText(selectBeanList.get(i).getArriveTimes());
                    tvMonth.setText(selectBeanList.get(i).getArriveMonth());
                }
                if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                    tvStore.setText(selectBeanList.get(i).getArriveStore());
                    arriveStoreId = selectBeanList.get(i).getStoreId();
                }

            }
        }
        initEvent();
    }

    private void initEvent() {
        imgBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlMonth.setOnClickListener(this);
        rlCount.setOnClickListener(this);
        // Passing null removes the click listener, so users with these roles cannot change the
        // store.
        if ("4".equals(mUserTable.getXbrole()) || "3".equals(mUserTable.getXbrole())) {
            rlStore.setOnClickListener(null);
        } else {
            rlStore.setOnClickListener(this);
        }
    }
    /**
     * Store id sent on confirm; it stays null when no role default, incoming entry or dialog
     * choice has set it.
     */
    private String arriveStoreId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ac_sleep_customer_cross:
                finish();
                break;
            case R.id.rl_month:
                SelectMonthStoreDialog monthStoreDialog = new SelectMonthStoreDialog(this);
                // The dialog receives the current text, for example the month number followed by
                // "月", as its starting value.
                monthStoreDialog.setCurrentData(tvMonth.getText().toString());
                monthStoreDialog.show();
                monthStoreDialog.setOnBirthPlaceDialogListener(new SelectMonthStoreDialog.OnBirthPlaceDialogListener() {
                    @Override
                    public void onSelect(String brandName) {
                        tvMonth.setText(brandName);
                    }
                });
                break;
            case R.id.rl_count:
                SelectStoreCountDialog selectStoreCountDialog = new SelectStoreCountDialog(this);
                selectStoreCountDialog.setCurrentData(tvCount.getText().toString());
                selectStoreCountDialog.show();
                selectStoreCountDialog.setOnBirthPlaceDialogListener(new SelectStoreCountDialog.OnBirthPlaceDialogListener() {
                    @Override
                    public void onSelect(String count) {
                        tvCount.setText(count);
                    }
                });
                break;
            case R.id.rl_store:
                //选择到店店铺
                SelectArriveStoreDialog selectArriveStoreDialog = new SelectArriveStoreDialog(this);
                selectArriveStoreDialog.show();
                selectArriveStoreDialog.setOnCarBrandDialogListener(new SelectArriveStoreDialog.OnCarBrandDialogListener() {
                    @Override
                    public void onClick(String storeName, String storeId) {
                        tvStore.setText(storeName);
                        arriveStoreId = storeId;

                    }
                });
                break;
            case R.id.tv_confirm:
                // The bean stores the texts exactly as shown, suffixes included, rather than as
                // numbers.
                CustomerSelectBean selectBean = new CustomerSelectBean();
                selectBean.setArriveMonth(tvMonth.getText().toString());
                selectBean.setArriveTimes(tvCount.getText().toString());
                selectBean.setArriveStore(tvStore.getText().toString());
                selectBean.setStoreId(arriveStoreId);
                // Walks backwards so that removing index i cannot shift entries not yet checked.
                // Going forwards, removing the first of two adjacent month entries would move the
                // second into the slot just visited, and it would be skipped.
                for (int i = selectBeanList.size() - 1; i >= 0; i--) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                        selectBeanList.remove(i);
                    }
                }
                selectBeanList.add(selectBean);
                // Delivers the full list, with the new entry last, through the default EventBus
                // instead of an activity result.
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
        }
    }
}
