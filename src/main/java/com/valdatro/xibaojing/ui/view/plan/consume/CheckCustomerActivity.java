/*
 * Shows one employee's customer plans as a paged list with pull-to-refresh and load-more. The
 * employee comes from the intent, or from the logged-in user when no userId is passed. loadData
 * sends a request for page pageNo; refreshData replaces the list, moreDataResult appends to it,
 * and both set noMoreData once the list holds the server's totalCount. Tapping a row opens
 * PlanCheckActivity for that customer and reloads from page one when it returns.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.CheckPlanAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.plan.consume.CheckPlanBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.CheckPlanPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.consume.CheckPlanImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanCheckActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanSearchActivity;
import com.valdatro.xibaojing.ui.view.plan.view.SearchView;
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.CheckPlanView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.EmptyView;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 员工的顾客计划列表
 */
public class CheckCustomerActivity extends BaseActivity implements CheckPlanView,View.OnClickListener, CheckPlanAdapter.ItemOnclickListener {


    private ImageView backBt ;
    private TextView titleText ;
    private PulledRecyclerView mPulledRecyclerView ;
    private UserTable mUserTable ;
    private CheckPlanPresenter mCheckPlanPresenter ;
    private CheckPlanAdapter mCheckPlanAdapter ;
    /**
     * Backing list shared with the adapter; refreshData replaces it with the response's rows, and
     * later pages are appended to that same object.
     */
    private List<CheckPlanBean.RowsDTO> mList ;
    //当前页
    private int pageNo = 1;
    //每页显示条数
    private int pageSize = 20;
    //是否还有数据
    private boolean noMoreData = false;
    private PullToRefreshScrollLayout mPullToRefreshScrollLayout ;
    /**
     * Ends the pull-to-refresh or load-more animation on mPullToRefreshScrollLayout. The outcome
     * is read from the static PullToRefreshListener.REFRESH_RESULT, which is set just before each
     * call.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    //自定义维度时间
    private String currentDate ;
    private String mDateTime;
    //查询指定员工顾客信息时需要传（部门id）
    private String departId;
    //标题显示的员工名称
    private String userName ;
    //查询指定员工的顾客信息时需要传
    private String userId;
    private EmptyView mEmptyView ;
    private SearchView searchView;

    @Override
    protected int initContentView() {
        return R.layout.activity_check_customer;
    }

    @Override
    protected void initView() {
        super.initView();
        setWhiteTheme();
        mPulledRecyclerView = findViewById(R.id.itemRecycler);
        mPullToRefreshScrollLayout = findViewById(R.id.pullToRefresh);
        mEmptyView = findViewById(R.id.emptyEv);
        titleText = findViewById(R.id.textHeadTitle);
        backBt = findViewById(R.id.imageBack);
        searchView = findViewById(R.id.view_search);

        toolBarRightImg.setVisibility(View.VISIBLE);
        toolBarRightImg.setImageResource(R.drawable.icon_search_black);
        backBt.setOnClickListener(this);
        // userName comes from the intent here; initData sets the title again when it falls back to
        // the logged-in user.
        titleText.setText(""+userName+"计划");
        mPullToRefreshScrollLayout.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                // A refresh starts paging over and clears the end-of-data flag, so load-more can
                // fetch pages again.
                pageNo = 1;
                noMoreData = false;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                // Once every row is loaded, no request is sent; the layout only gets the NO_MORE
                // result to end its load-more animation.
                if (noMoreData){
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);
                }else {
                    // The page number is advanced before the request; errorRequest rolls it back
                    // if the request fails.
                    pageNo++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        currentDate = intent.getStringExtra("currentDate");
        //查询的范围（部门id）
        departId = intent.getStringExtra("departId");
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        mDateTime = ""+ DateTimeUtils.getTimeStamp(currentDate,"yyyy-MM-dd");
        LogUtils.getInstance().info("获取的参数："+"currentDate:"+currentDate
                +"departId:"+departId+"departName:"+userName+"userId:"+userId);



    }

    @Override
    protected void initData() {
        super.initData();
        mList = new ArrayList<>();
        mCheckPlanAdapter = new CheckPlanAdapter(mList,mContext,1,this);
        mPulledRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPulledRecyclerView.setAdapter(mCheckPlanAdapter);
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        mCheckPlanPresenter = new CheckPlanImpl(this) ;
        mCheckPlanPresenter.setToken(mUserTable.getToken());
        // With no userId in the intent, the list shows the logged-in user's own customers, using
        // that user's name, department and id.
        if (userId ==null){
           userName = mUserTable.getUsername();
            departId = mUserTable.getDepartmentId();
            userId = mUserTable.getId();
            titleText.setText(""+userName+"计划");
            LogUtils.getInstance().info("数据保存的参数："+"currentDate:"+currentDate
                    +"departId:"+departId+"userId:"+userId);
        }
        loadData();
    }

    private void loadData(){
        // The empty view is hidden before each request and shown again only if the first page
        // comes back empty.
        mEmptyView.setVisibility(View.GONE);
        startProgressDialog();
        // The same call serves the first page and later pages; only pageNo differs, and pageSize
        // stays at 20.
        mCheckPlanPresenter.checkCustomerPlan(departId,pageNo,pageSize,mDateTime,userId,null);
    }

    /**
     * Handles a first-page response. The refresh animation ends before the status check, so it
     * stops even on an error status. A 401 opens LoginActivity, and any other non-200 status shows
     * the server message.
     */
    private void refreshData(BaseBean<CheckPlanBean> checkPlanBeanBase) {

        stopProgressDialog();
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onRefresh(mPullToRefreshScrollLayout);
        if (checkPlanBeanBase.getStatus() == 200){
            if (checkPlanBeanBase.getData()!=null && checkPlanBeanBase.getData().getRows().size()>0){
                mList = checkPlanBeanBase.getData().getRows();
                // For example, with totalCount 45 and pageSize 20, pages hold 20, 40 and then 45
                // rows. After the third page noMoreData becomes true and further load-more pulls
                // send no request.
                if (mList.size()>=checkPlanBeanBase.getData().getTotalCount())
                {noMoreData = true;}
                mCheckPlanAdapter.setDatas(mList);
            }else {
                // Clearing the current list object and passing it to the adapter empties the
                // visible list before the empty view is shown.
                mList.clear();
                mCheckPlanAdapter.setDatas(mList);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }else if (checkPlanBeanBase!=null && checkPlanBeanBase.getStatus() ==401){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(mContext,checkPlanBeanBase.getMsg());
        }else {
            ToastUtils.showToast(mContext,checkPlanBeanBase.getMsg());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        toolBarRightImg.setOnClickListener(this);
    }

    /**
     * Handles a later-page response by appending rows. An empty page adds nothing and leaves
     * noMoreData unchanged.
     */
    private void moreDataResult(BaseBean<CheckPlanBean> checkPlanBeanBase) {
        stopProgressDialog();
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);
        LogUtils.getInstance().info("获取到项目返回结果：code = "+checkPlanBeanBase.getCode()+"MSG:"+checkPlanBeanBase.getMsg());
        if (checkPlanBeanBase.getStatus() == 200){
            if (checkPlanBeanBase.getData()!=null && checkPlanBeanBase.getData().getRows().size()>0){
                mList.addAll(checkPlanBeanBase.getData().getRows());
                if (mList.size()>=checkPlanBeanBase.getData().getTotalCount())
                {noMoreData = true;}
                mCheckPlanAdapter.setDatas(mList);
            }
        }else if (checkPlanBeanBase!=null && checkPlanBeanBase.getStatus() ==401){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(mContext,checkPlanBeanBase.getMsg());
        }
        else {
            ToastUtils.showToast(mContext,checkPlanBeanBase.getMsg());
        }
    }

    @Override
    public void resultCheckPersonnel(BaseBean<CheckPlanBean> checkPlanBeanBase) {

    }

    @Override
    public void resultCheckPersonnelMore(BaseBean<CheckPlanBean> checkPlanBeanBase) {

    }

    @Override
    public void resultCheckCustomer(BaseBean<CheckPlanBean> checkPlanCustomerBeanBase) {
        refreshData(checkPlanCustomerBeanBase);
    }

    @Override
    public void resultCheckCustomerMore(BaseBean<CheckPlanBean> checkPlanCustomerBeanBase) {
        moreDataResult(checkPlanCustomerBeanBase);
    }

    @Override
    public void errorRequest() {
        stopProgressDialog();
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        // A failed load-more undoes the earlier pageNo++ so the next pull requests the same page
        // again. It also ends the load-more animation instead of the refresh one.
        if (pageNo > 1) {
            pageNo--;
            mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);
        } else {
            mPullToRefreshListener.onRefresh(mPullToRefreshScrollLayout);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageBack){
            finish();
        }else if(id == R.id.iv_wx_share){
            PlanSearchActivity.launch(CheckCustomerActivity.this, departId, currentDate, userId,1);
        }
    }

    @Override
    public void itemOnclick(CheckPlanBean.RowsDTO dto) {
        // Request code 102 marks this launch. The customer's id, name and mobile are passed
        // together with the employee, department and date, so the detail screen covers the same
        // scope.
        startActivityForResult(new Intent(mContext,PlanCheckActivity.class)
                .putExtra("customerId",dto.getCustomerId())
                .putExtra("userId",userId).putExtra("userName",userName)
                .putExtra("departId",departId).putExtra("currentDate",currentDate)
                .putExtra("customerMobile",dto.getCustomerMobile())
                .putExtra("customerName",dto.getCustomerName()),102);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page whenever a started activity returns, so edits made there
        // show up.
        pageNo = 1;
        // Clearing the flag lets load-more fetch again after a reload that may return more rows
        // than before.
        noMoreData = false;
        loadData();
    }
}
