/*
 * Shows a paged, pull-to-refresh list of check-plan rows for one department and day. The list is
 * queried by personnel when dataType is 0 and by customer for any other value, through a presenter
 * built in initData. setData has to run before initData, since it supplies the dataType, departId
 * and timestamp string that every request uses. Pulling down reloads page one and replaces the
 * list through refreshData, and pulling up fetches the next page and appends through
 * moreDataResult until the held rows reach the server's total. Tapping a row opens a detail screen
 * for a result.
 */
package com.valdatro.xibaojing.fragment.plan.consume;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.CheckPlanAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.plan.consume.CheckPlanBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.CheckPlanPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.consume.CheckPlanImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanCheckActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.CheckCustomerActivity;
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

/*核查人员*/
public class CheckPersonnelFragment extends BaseFragment implements CheckPlanView, CheckPlanAdapter.ItemOnclickListener {
    private CheckPlanPresenter mCheckPlanPresenter;
    private PulledRecyclerView mPulledRecyclerView;
    private PullToRefreshScrollLayout mPullToRefreshScrollLayout;
    private CheckPlanAdapter mCheckPlanAdapter;
    private UserTable mUserTable;
    private List<CheckPlanBean.RowsDTO> mList;
    private String mDateTime;
    /**
     * pageNo is 1-based and is the page the next loadData requests. dataType 0 selects the
     * personnel query and any other value the customer query.
     */
    private int pageNo = 1, pageSize = 20,dataType=0;
    /**
     * Set once the held rows reach the server's total count. After that onLoadMore only closes the
     * pull-up gesture and sends no request.
     */
    private boolean noMoreData = false;
    /**
     * Ends the pull gestures. Each call to it here is preceded by setting the shared static
     * REFRESH_RESULT.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * Both are forwarded unchanged to the detail screens opened by itemOnclick.
     */
    private String currentDate,departId;
    private EmptyView mEmptyView;
    @Override
    protected int initContentView() {
        return R.layout.plan_consume_check_personnel_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mPulledRecyclerView = mRootView.findViewById(R.id.itemRecycler);
        mPullToRefreshScrollLayout = mRootView.findViewById(R.id.pullToRefresh);
        mEmptyView = mRootView.findViewById(R.id.emptyEv);
        mPullToRefreshScrollLayout.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshScrollLayout pullToRefreshLayout) {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(final PullToRefreshScrollLayout pullToRefreshLayout) {
                // The last reply already covered the total, so the gesture is closed with NO_MORE
                // and nothing is requested.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);
                } else {
                    // pageNo advances before the request, and errorRequest steps it back if the
                    // request fails.
                    pageNo++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mList = new ArrayList<>();
        mCheckPlanAdapter = new CheckPlanAdapter(mList, mContext,dataType,this);
        mPulledRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPulledRecyclerView.setAdapter(mCheckPlanAdapter);
        // The logged-in user's token from local storage is given to the presenter before the first
        // request.
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        mCheckPlanPresenter = new CheckPlanImpl(this);
        mCheckPlanPresenter.setToken(mUserTable.getToken());
        // The first load shows a progress dialog, which refreshData or errorRequest dismisses.
        startProgressDialog();
        loadData();
    }

    /**
     * dataType must be set before initData for it to reach the adapter. mDateTime is the result of
     * DateTimeUtils.getTimeStamp on currentDate, parsed as yyyy-MM-dd and turned into a string by
     * concatenation.
     */
    public void setData(int dataType,String currentDate,String departId){
        this.dataType = dataType;
        this.currentDate = currentDate;
        this.departId = departId;
        mDateTime = DateTimeUtils.getTimeStamp(currentDate,"yyyy-MM-dd")+"";
    }

    /**
     * Reloads page one with a progress dialog shown, the same way a pull-down does.
     */
    public void onBackRefresh(){
        pageNo = 1;
        startProgressDialog();
        loadData();
    }

    private void loadData() {
        // The empty placeholder is hidden before every request. Only refreshData shows it again,
        // when page one comes back empty.
        mEmptyView.setVisibility(View.GONE);
        if (dataType==0){
            mCheckPlanPresenter.checkPersonnelPlan(departId, pageNo, pageSize, mDateTime, null);
        }else {
            mCheckPlanPresenter.checkCustomerPlan(departId, pageNo, pageSize, mDateTime, null, null);
        }
    }


    /**
     * Handles a page-one reply, and the pull-down gesture is closed first whatever the status. On
     * 200 with rows, the returned list object itself becomes mList, so later pages append into it.
     * noMoreData is set when those rows already reach totalCount: 20 rows against a total of 20
     * ends paging, while 20 of 45 leaves it open. On 200 with null data or no rows, the list is
     * cleared and the empty view is shown. 401 opens the login screen and shows the message, and
     * any other status only shows the message.
     */
    private void refreshData(BaseBean<CheckPlanBean> obj) {
        stopProgressDialog();
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onRefresh(mPullToRefreshScrollLayout);

        if (obj.getStatus() == 200) {
            noMoreData = false;
            if (obj.getData()!=null&&obj.getData().getRows().size() > 0) {
                mList = obj.getData().getRows();
                if (mList.size() >= obj.getData().getTotalCount()) {
                    noMoreData = true;
                }
                mCheckPlanAdapter.setDatas(mList);
            }else {
                mList.clear();
                mCheckPlanAdapter.setDatas(mList);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else if (obj != null && obj.getStatus() == 401) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(mContext, obj.getMsg());
        } else {
            ToastUtils.showToast(mContext, obj.getMsg());
        }
    }

    /**
     * Handles a later page by appending its rows to mList. noMoreData turns true once the combined
     * size reaches totalCount: 20 held plus 20 new against a total of 35 gives 40, which is at
     * least 35. An empty or null page leaves both the list and noMoreData unchanged. Status
     * handling matches refreshData.
     */
    private void moreDataResult(BaseBean<CheckPlanBean> obj) {
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);

        LogUtils.getInstance().info("获取到项目返回结果：code = " + obj.getCode() + "MSG:" + obj.getMsg());
        if (obj.getStatus() == 200) {
            if (obj.getData()!=null&&obj.getData().getRows().size() > 0) {
                mList.addAll(obj.getData().getRows());
                if (mList.size() >= obj.getData().getTotalCount()) {
                    noMoreData = true;
                }
                mCheckPlanAdapter.setDatas(mList);
            }
        } else if (obj != null && obj.getStatus() == 401) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(mContext, obj.getMsg());
        } else {
            ToastUtils.showToast(mContext, obj.getMsg());
        }
    }
    /**
     * Both query types share the same page-one and later-page handlers, so the list behaves the
     * same for personnel and customers.
     */
    @Override
    public void resultCheckPersonnel(BaseBean<CheckPlanBean> obj) {
        refreshData(obj);
    }

    @Override
    public void resultCheckPersonnelMore(BaseBean<CheckPlanBean> obj) {
        moreDataResult(obj);
    }

    @Override
    public void resultCheckCustomer(BaseBean<CheckPlanBean> obj) {
        refreshData(obj);
    }

    @Override
    public void resultCheckCustomerMore(BaseBean<CheckPlanBean> obj) {
        moreDataResult(obj);
    }

    /**
     * Dismisses the progress dialog on failure. If a later page was being fetched (pageNo > 1),
     * pageNo is stepped back so the next pull-up asks for the same page again, and the load-more
     * gesture is closed. Otherwise the refresh gesture is closed.
     */
    @Override
    public void errorRequest() {
        stopProgressDialog();
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        if (pageNo > 1) {
            pageNo--;
            mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);
        } else {
            mPullToRefreshListener.onRefresh(mPullToRefreshScrollLayout);
        }
    }

    private View.OnClickListener itemOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * When dataType is 0, a row opens CheckCustomerActivity for that user with request code 101.
     * Otherwise it opens PlanCheckActivity for that customer and user with code 102. Both pass
     * departId and the currentDate string, not mDateTime.
     */
    @Override
    public void itemOnclick(CheckPlanBean.RowsDTO obj) {
        if (dataType == 0){
            startActivityForResult(new Intent(mContext,CheckCustomerActivity.class)
                    .putExtra("userId",obj.getUserId())
                    .putExtra("userName",obj.getUserName())
                    .putExtra("departId",departId)
                    .putExtra("currentDate",currentDate)
                    ,101);

        }else {
            startActivityForResult(new Intent(mContext, PlanCheckActivity.class)
                    .putExtra("customerId",obj.getCustomerId())
                    .putExtra("userId",obj.getUserId())
                    .putExtra("userName",obj.getUserName())
                    .putExtra("departId",departId)
                    .putExtra("currentDate",currentDate)
                    .putExtra("customerMobile",obj.getCustomerMobile())
                    .putExtra("customerName",obj.getCustomerName()), 102);
        }
    }
}
