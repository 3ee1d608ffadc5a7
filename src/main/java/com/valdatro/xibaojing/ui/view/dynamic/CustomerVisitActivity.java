/*
 * Shows a customer's visit records in a pull-to-refresh list, paged 20 at a time and optionally
 * filtered by a picked day. Every load calls queryCustomerGotoVisitList on CustomerVisitPresenter,
 * and results are handled in onQueryCustomerGotoVisitList. The fields pageNo, noMoreData and
 * pullToRefresh carry state between each request and that handler. onResume and day selection
 * reload page 1 with pullToRefresh null, a pull-down reloads page 1 with it true, and a pull-up
 * asks for the next page with it false. The handler reads that flag to decide whether to replace
 * or append to mList and which pull animation to finish.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerVisitRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerVisitPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerVisitImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerVisitView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerVisitActivity extends BaseActivity implements CustomerVisitView {

    @BindView(R.id.customer_goto_service_title_bar_name)
    TextView mTitleName;

    @BindView(R.id.customer_goto_service_bar_come_back)
    LinearLayout mReturn;

    @BindView(R.id.customer_goto_service_bar_add_button)
    RelativeLayout mAdd;

    @BindView(R.id.rl_customer_consume_record_select_date)
    RelativeLayout mSelectDate;

    @BindView(R.id.rv_customer_goto_service_list_data)
    PulledRecyclerView mRecyclerView;

    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    /**
     * Id from the intent extra, sent with every list request.
     */
    private String mCustomerId;

    public CustomerVisitPresenter mPresenter;
    private UserTable mUserTable;
    /**
     * Millisecond timestamp of the picked day, as a string; null until a day is picked, then kept
     * for every later request, so the filter persists across pulls and onResume.
     */
    private String mSelectTimeStamp;
    public CustomerVisitRvAdapter mAdapter;
    private Long endTime = null;

    /**
     * Page 1 requests pass the literal "1" instead of this field; only load-more sends pageNo
     * itself.
     */
    public int pageNo = 1; // 当前页数
    public int pageSize = 20; //每页20条数据
    /**
     * Set after each successful response when the page held fewer than 20 rows; a later pull-up
     * then only closes the animation with NO_MORE instead of requesting.
     */
    private boolean noMoreData = false; //是否有更多的数据
    /**
     * Starts as null, is set by the pull callbacks and cleared for page-1 reloads; each response is handled
     * according to its last value.
     */
    public Boolean pullToRefresh; //标识 上拉下拉刷新状态  true为下拉刷新  false为上拉加载
    /**
     * Closes the refresh layout's animations; the outcome is read from the static REFRESH_RESULT,
     * which the code sets just before each onRefresh or onLoadMore call.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * All rows loaded so far; the whole list is handed to the adapter after every change, not just
     * the new page.
     */
    public List<CustomerVisitConsultBean.VisitConsultBean> mList = new ArrayList<>();   //存放 json数据 所有数据


    @Override
    protected int initContentView() {
        return R.layout.activity_customer_visit;
    }

    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("CustomerIdGoToService");

        mTitleName.setText("回访记录");

        // The presenter is built with this activity as its view and is used by every load below.
        mPresenter = new CustomerVisitImpl(this);
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectDayDialog selectDayDialog = new SelectDayDialog(CustomerVisitActivity.this);
                selectDayDialog.show();
                selectDayDialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        //把选择好的年月日转换成毫秒数
                        mSelectTimeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)).toString();
                        //重新请求接口 刷新适配器数据
                        pageNo = 1;
                        // Null marks a plain reload, so the response replaces mList and no pull
                        // animation is closed. Example: picking a day while on page 3 resets
                        // pageNo to 1 and loads the first 20 records for that timestamp.
                        pullToRefresh = null;
                        mPresenter.queryCustomerGotoVisitList(mUserTable.getToken(), mCustomerId, "1", pageSize + "", mSelectTimeStamp);
                    }
                });
            }
        });
        mAdapter = new CustomerVisitRvAdapter(this, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each run of onResume reloads page 1 with the current day filter, replacing whatever
        // pages were loaded before.
        this.pageNo = 1;  //默认为第一页
        this.pullToRefresh = null;
        mPresenter.queryCustomerGotoVisitList(mUserTable.getToken(), mCustomerId, "1", pageSize + "", mSelectTimeStamp);
    }

    private void initEvent() {
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout layout) {
                //下拉刷新
                pullToRefresh = true;
                pageNo = 1;   //第一页
                mPresenter.queryCustomerGotoVisitList(mUserTable.getToken(), mCustomerId,"1", pageSize+"",mSelectTimeStamp);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout layout) {
                //上拉加载
                pullToRefresh = false;
                //判断是否有更多数据
                if (noMoreData) {
                    // With no more pages no request is sent; the NO_MORE result just closes the
                    // load-more animation and pageNo stays as it is.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // pageNo is raised before the request; on a server error the handler lowers it
                    // again, e.g. 2 becomes 3, fails, and returns to 2, so the next pull asks for
                    // page 3 again.
                    pageNo++;
                    mPresenter.queryCustomerGotoVisitList(mUserTable.getToken(), mCustomerId,pageNo+"",pageSize+"",mSelectTimeStamp);
                }
            }
        });
    }

    @Override
    public void onQueryCustomerGotoVisitList(BaseBean<CustomerVisitConsultBean> baseBean) {
        stopProgressDialog();
        // A null body is logged and ends any pull animation, and the list and paging state stay as they were.
        if (baseBean == null){
            LogUtils.getInstance().error("CustomerGotoServiceActivity获取回访记录列表请求baseBean为空!!!");
            if (pullToRefresh != null) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                if (pullToRefresh) {
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }
            return;
        }
        if (baseBean.getStatus() == 200){
            // Plain reload replaces the list. Example: a first page of 13 rows sets noMoreData, so
            // pull-ups stop requesting; a page of 20 rows leaves it false.
            if (pullToRefresh == null){
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(baseBean.getData().data);
                mAdapter.addData(mList);
                //判断是否有更多数据
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
            else if (pullToRefresh){
                // Pull-down does the same replacement as a plain reload, then closes the refresh
                // animation with SUCCEED.
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(baseBean.getData().data);
                mAdapter.addData(mList);

                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);

                //判断是否有更多数据
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }else if (!pullToRefresh) //上拉加载
            {
                // Pull-up appends the new page to earlier ones, e.g. 20 + 20 gives 40 rows, and
                // hands the full list to the adapter.
                mList.addAll(baseBean.getData().data);
                mAdapter.addData(mList);

                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);

                //判断是否有更多数据
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }

        }else if (baseBean.getStatus() == 401)
        {
            // Status 401 opens LoginActivity and shows the server message; list and paging state
            // are left unchanged here.
            LogUtils.getInstance().error("从CustomerGotoServiceActivity的onQueryCustomerGotoServiceList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this,baseBean.getMsg());
        }
        else//接口报错
        {
            ToastUtils.showToast(this,baseBean.getMsg());
            //判断是否是上拉加载
            if (pullToRefresh != null) {
                if (pullToRefresh) {
                    //下拉刷新
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    //上拉加载数据失败
                    pageNo--;
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            } else {
                //上拉加载数据失败
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
