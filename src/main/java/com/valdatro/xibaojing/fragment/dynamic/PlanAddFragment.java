/*
 * Shows a paged list of customers to pick from when adding a plan, loading them through
 * PlanAddPresenter with the token of the stored UserTable. The onResume load, pull-down refresh
 * and pull-up load-more all call getCustomerListByPlanActivity, and the presenter answers through
 * onGetCustomerListByPlanActivity. The pullToRefresh flag, set just before each request, tells the
 * callback which of the three started it. noMoreData, set from the size of each page, lets
 * load-more stop asking once a short page has come back. Outcomes reach the pull layout by setting
 * the shared static PullToRefreshListener.REFRESH_RESULT and then calling the listener's onRefresh
 * or onLoadMore.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PlanAddRvAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanAddPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanAddImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanAddView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择客户（在添加计划中添加客户）
 */
public class PlanAddFragment extends BaseFragment implements PlanAddView {

    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    @BindView(R.id.rv_fg_plan_add)
    PulledRecyclerView mRecyclerView;

    public PlanAddPresenter mPresenter;

    public PlanAddRvAdapter mAdapter;
    /**
     * Page to request next, counted from 1. Refresh and onResume reset it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    public int pageNo = 1;
    /**
     * Page size sent to the server. The callback compares each page against the literal 20, so the
     * two must stay equal for the short-page test to mean the end of the list.
     */
    public int pageSize = 20;

    /**
     * Three-state marker of what started the pending request: null for the onResume load, true for
     * pull-down refresh and false for pull-up load-more. The callback branches on it, so it has to
     * be set before each request.
     */
    public Boolean pullToRefresh = null;

    /**
     * Becomes true when a page comes back with fewer than 20 rows. While it is true, a pull-up
     * answers NO_MORE at once without sending a request.
     */
    private boolean noMoreData = false;

    /**
     * Receives each outcome after REFRESH_RESULT is set, and is handed mRefreshContainer to end
     * its refresh or load-more state.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    public List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList();

    private UserTable mUserTable;

    @Override
    protected void initView() {

        // All requests take their token from this row, and onResume and the listeners read it, so
        // it is loaded here first.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();

        mPresenter = new PlanAddImpl(this);

        mAdapter = new PlanAddRvAdapter(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout scrollLayout) {

                pullToRefresh = true;
                pageNo = 1;
                mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(),
                        pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout scrollLayout) {

                pullToRefresh = false;
                // For example, a first page of 13 rows set noMoreData, so pulling up now only
                // reports NO_MORE and pageNo stays 1.
                if (noMoreData) {//暂无数据
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {//有数据
                    // Raised before the request so that, on failure, the callback can step it
                    // back.
                    pageNo++;
                    /**获取顾客列表详情*/
                    mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(),
                            pageNo, pageSize);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // null marks this as the plain load on entering the screen; on success the reply updates
        // the rows without reporting anything to the pull layout.
        pullToRefresh = null;
        pageNo = 1;
        /**获取顾客列表详情*/
        mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(),
                pageNo, pageSize);
    }

    @Override
    public void onGetCustomerListByPlanActivity(BaseBean<CustomerListBean> baseBean_plan_add) {

        // A null reply is only logged; pullToRefresh, pageNo and the pull layout are left as they
        // are.
        if (baseBean_plan_add == null) {
            LogUtils.getInstance().error("PlanAddFragment获取顾客列表详情请求baseBean为空!!!");
            return;
        }

        if (baseBean_plan_add.getStatus() == 200) {

            if (pullToRefresh == null) {
                mList = baseBean_plan_add.getData().data;
                mAdapter.addData(mList);

                // Fewer rows than a full page means nothing follows this one: 20 rows keeps
                // load-more enabled, while 19 ends it.
                if (baseBean_plan_add.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else {

                if (pullToRefresh) {
                    mList = baseBean_plan_add.getData().data;
                    mAdapter.addData(mList);

                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);

                    if (baseBean_plan_add.getData().data.size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else {

                    if (!pullToRefresh) {
                        // Load-more appends the new page to the rows already held in mList.
                        mList.addAll(baseBean_plan_add.getData().data);
                        mAdapter.addData(mList);

                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);

                        if (baseBean_plan_add.getData().data.size() < 20) {
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                        }
                    }
                }
            }

        } else if (baseBean_plan_add.getStatus() == 401) {//跳转到登录页
            // A 401 opens LoginActivity and shows the server message; no result is reported to the
            // pull layout on this path.
            LogUtils.getInstance().error("从PlanAddFragment的onGetCustomerListByPlanActivity方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean_plan_add.getMsg());
        } else {//Toast中提示语报错信息
            ToastUtils.showToast(getActivity(), baseBean_plan_add.getMsg());

            if (pullToRefresh != null) {
                if (pullToRefresh) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    // Undoes the increment made in onLoadMore so the next pull-up asks for the
                    // same page again; for example, a failed request for page 3 leaves pageNo at
                    // 2.
                    pageNo--;
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            } else {
                // A failed onResume load (pullToRefresh null) is also reported as a failed
                // load-more.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_plan_add;
    }
}
