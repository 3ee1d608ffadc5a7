/*
 * Shows one customer's plan list for a given day. initView reads the customer id, day stamp, name
 * and code from the launching Intent, then builds the adapter with the logged-in user's id and
 * token. Each onResume asks CustomerInfoPlanListPresenter for the list, and the presenter reports
 * back through onGetCustomerInfoPlanList, which gives the data to the adapter or handles the
 * status code. onResume depends on mTimeStamp, mPresenter and mUserTable having been set in
 * initView first. onDestroy dismisses any popup the adapter left open.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PlanCustomerInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoPlanListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerInfoPlanListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerInfoPlanListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerInfoPlanListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.Calendar;
import java.util.List;

public class AssistantPlanCustomerInfoActivity extends BaseActivity implements CustomerInfoPlanListView {

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.rv_ac_assistant_plan_customer_info)
    RecyclerView mRecyclerView;
    private String mCustomerId;

    /**
     * Day stamp sent to the server. onResume parses it with Long.valueOf, so it must hold a
     * decimal number.
     */
    public String mTimeStamp = "";
    /**
     * Starts as an empty string and is overwritten only by a non-empty extra, so the adapter gets
     * a string even when the Intent carries no name or code.
     */
    public String customerName = "";
    public String customerCode = "";
    private LinearLayoutManager mManager;
    public CustomerInfoPlanListPresenter  mPresenter;
    public UserTable mUserTable;

    public PlanCustomerInfoRvAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_plan_customer_info;
    }

    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("CustomerId");

        mTimeStamp = getIntent().getStringExtra("TimeStamp");
        // With no stamp in the Intent, this falls back to today. Calendar.MONTH is zero-based, so
        // March reads 2, and the +1 turns it into 3 before year, month and day go to
        // CalendarUtils.
        if (TextUtils.isEmpty(mTimeStamp)) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH)+ 1;
            int day = calendar.get(Calendar.DATE);
            mTimeStamp = String.valueOf(CalendarUtils.getThisYearMonthDayTimeStamp(year, month, day));
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("CustomerName"))) {
            customerName = getIntent().getStringExtra("CustomerName");
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("CustomerCode"))) {
            customerCode = getIntent().getStringExtra("CustomerCode");
        }

        mTitleName.setText("计划详情");

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mPresenter = new CustomerInfoPlanListImpl(this);

        // The user id is stored as a string and must parse as a decimal int, or Integer.valueOf
        // throws NumberFormatException here.
        mAdapter = new PlanCustomerInfoRvAdapter(this, Integer.valueOf(mUserTable.getId()), customerName, customerCode, mUserTable.getToken());
        mAdapter.showOnCustomerInfoPlanListActivityMatch(false);

        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so the list is requested again each time the screen comes
        // back to the foreground.
        if (StringUtils.isEmpty(mTimeStamp)) {
            ToastUtils.showToast(this, "缺省字段时间");
        } else {
            mPresenter.getCustomerInfoPlanList(mUserTable.getToken(), Long.valueOf(mTimeStamp), mCustomerId);
        }
    }

    @Override
    public void onGetCustomerInfoPlanList(BaseBean<List<CustomerInfoPlanListBean>> baseBean) {
        // A null response is only logged, and the adapter is left as it was.
        if (null == baseBean) {
            LogUtils.getInstance().error("AssistantPlanCustomerInfoActivity获取顾客计划列表详情请求baseBean为空!!!");
            return;
        }
        // Status 200 passes the data to the adapter. Status 401 opens LoginActivity without
        // finishing this screen, so it stays in the back stack. Any other status only shows the
        // server's message.
        if (baseBean.getStatus() == 200) {
            if (null != mAdapter) {
                mAdapter.addData(baseBean.getData());
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从PlanProjectInfoActivity的onGetCustomerInfoPlanList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the adapter's popup before the activity goes away, then clears the reference
        // the adapter holds.
        if (null != mAdapter && null != mAdapter.mPopupWindow) {
            mAdapter.mPopupWindow.dismiss();
            //设置为null
            mAdapter.mPopupWindow = null;
        }
    }
}
