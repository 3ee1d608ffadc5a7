/*
 * Shows one customer's plans month by month, using the customer id, name and code passed in the
 * intent. initView sets up the month selector at the current year and month, hides the add button
 * for role 1, and attaches the adapter and a scroll listener that drives the selector's underline
 * and offset. onResume reloads the plans for mTimeStamp every time the screen comes back, for
 * example after returning from PlanEditActivity, and a month tap changes mTimeStamp and reloads at
 * once. Results reach the adapter through onGetCustomerInfoPlanList.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoPlanListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerInfoPlanListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerInfoPlanListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerInfoPlanListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 顾客的计划列表
 */

public class CustomerInfoPlanListActivity extends BaseActivity implements View.OnClickListener, CustomerInfoPlanListView, TimeSuspendView.OnTimeSuspendListener {

    @BindView(R.id.customer_info_plan_list_title_name)
    TextView mTitleName;
    @BindView(R.id.customer_info_plan_list_come_back)
    LinearLayout mReturn;
    @BindView(R.id.customer_info_plan_list_add_button)
    RelativeLayout mAddPlan;
    @BindView(R.id.customer_info_plan_list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.customer_info_plan_list_float_time)
    TimeSuspendView mTimeSuspendView;

    public PlanCustomerInfoRvAdapter mAdapter;
    /**
     * Taken once when the activity object is created and passed unchanged to the time view.
     */
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, so January is 0 and December is 11.
     */
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public UserTable mUserTable;
    public CustomerInfoPlanListPresenter mPresenter;
    public String customerName = "";
    public String customerCode = "";
    /**
     * Starts at the application's current time and is replaced on each month tap, so onResume
     * reloads whichever month was picked last.
     */
    public Long mTimeStamp = MyApplication.getCurrentTime();
    private String mCustomerId;
    private LinearLayoutManager mManager;

    @Override
    protected void initView() {
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mCustomerId = getIntent().getStringExtra("CustomerId");
        // A missing or empty extra leaves the "" default, so PlanEditActivity later receives ""
        // rather than null.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("CustomerName"))) {
            customerName = getIntent().getStringExtra("CustomerName");
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("CustomerCode"))) {
            customerCode = getIntent().getStringExtra("CustomerCode");
        }

        // Integer.valueOf throws NumberFormatException for a null or non-numeric role; role 1
        // hides the add button and any other number shows it.
        if (Integer.valueOf(mUserTable.getXbrole()) == 1) {
            mAddPlan.setVisibility(View.GONE);
        }else {
            mAddPlan.setVisibility(View.VISIBLE);
        }
        mTitleName.setText("计划详情");
        mTimeSuspendView.setData(this, mCurrentYear, mCurrentMonth);
        // The listener reads mManager only once scrolling starts, so registering it before
        // mManager is assigned further down still works.
        setOnTouch();
        mTimeSuspendView.setOnTimeSuspendListener(this);
        initEvent();
        mPresenter = new CustomerInfoPlanListImpl(this);

        mAdapter = new PlanCustomerInfoRvAdapter(this, Integer.valueOf(mUserTable.getId()), customerName, customerCode, mUserTable.getToken());
        // Sets this screen's display mode on the adapter before it is attached.
        mAdapter.showOnCustomerInfoPlanListActivityMatch(true);
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on first start, so the presenter and user row are set; on later
        // returns it fetches the list again for the same month.
        mPresenter.getCustomerInfoPlanList(mUserTable.getToken(), mTimeStamp, mCustomerId);
    }

    @Override
    protected int initContentView() {
       return R.layout.x_activity_customer_info_plan_list;
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mAddPlan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.customer_info_plan_list_come_back:
                finish();
                break;
            case R.id.customer_info_plan_list_add_button:
                // The customer's name and id travel under the keys projectName and projectId, next
                // to the isAddPlan flag.
                Intent intent = new Intent(this, PlanEditActivity.class);
                intent.putExtra("isAddPlan", true);
                intent.putExtra("projectName",customerName);
                intent.putExtra("customerCode",customerCode);
                intent.putExtra("projectId",mCustomerId);
                startActivity(intent);
                break;
        }
    }
    private void setOnTouch() {
        //增加RecycleView监听滑动的方法
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滑动状态的改变
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //获得LinearLayoutManager
                LinearLayoutManager layoutManager = mManager;
                //获得第一个完全可见item的位置
                int i = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Any position other than 0 shows the underline, including -1 when no item is
                // fully visible; only a fully visible first item hides it.
                if (i != 0) {
                    //显示下划线
                    mTimeSuspendView.setUnderLine(true);
                } else {
                    mTimeSuspendView.setUnderLine(false);
                }
            }


            //滑动时的监听
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The sign of dy is flipped before it is passed on: scrolling by dy = 10 pixels
                // passes -10.
                mTimeSuspendView.onTouchView(0, 0f);
                mTimeSuspendView.onTouchView(2, -dy);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing and dropping the adapter's popup stops it from outliving the activity's
        // window.
        if (mAdapter != null && mAdapter.mPopupWindow != null) {
            mAdapter.mPopupWindow.dismiss();
            mAdapter.mPopupWindow = null;
        }
    }

    @Override
    public void onGetCustomerInfoPlanList(BaseBean<List<CustomerInfoPlanListBean>> baseBean) {
        // Unlike the follow-record screen, no progress dialog is involved, so the null case only
        // logs.
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerInfoPlanListActivity获取顾客计划列表详情请求baseBean为空!!!");
            return;
        }
        // 200 hands the list to the adapter; 401 opens the login screen and shows the server
        // message; any other status only shows the message.
        if (baseBean.getStatus() == 200) {
            if (mAdapter != null) {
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
    public void onMonthClick(int year, int month) {
        // The picked year and month are turned into a timestamp and stored, so later resumes keep
        // this month.
        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(year, month);
        mPresenter.getCustomerInfoPlanList(mUserTable.getToken(), mTimeStamp, mCustomerId);
    }

    /**
     * Only month selection reloads the list; day, week and year events from the time view are
     * ignored.
     */
    @Override
    public void onDayClick(int year, int month, int day) {

    }

    @Override
    public void onWeekClick(int week, String weekText) {

    }

    @Override
    public void onYearClick(int year) {

    }
}
