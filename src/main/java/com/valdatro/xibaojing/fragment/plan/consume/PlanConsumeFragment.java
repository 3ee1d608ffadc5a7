/*
 * Shows a paged list of projects for a consume plan and loads it only once the fragment has a view
 * and is visible to the user. lazyLoad, pull-to-refresh, load-more and search all send the
 * presenter the same arguments: department, pageNo, pageSize, tabType and search text. A type of 1
 * selects getProjectDoList, which also takes customerId, and any other type selects
 * getProjectList. Results come back through resultBackProjectList, which replaces the list,
 * resultBackProjectListMore, which appends to it, or errorRequest, and these share pageNo,
 * noMoreData and hasLoadData. The host supplies the selected-items list through
 * SelConsumeDataInterface and must set it before initView runs, and the host also receives the
 * adapter's refresh requests.
 */
package com.valdatro.xibaojing.fragment.plan.consume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.ConsumeItemAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.SelConsumePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.consume.SelConsumeImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.SelConsumeView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.EmptyView;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlanConsumeFragment extends BaseFragment implements SelConsumeView {

    /**
     * lazyLoad sends a request only when both flags allow it. isViewPrepared turns true in
     * onViewCreated, and hasLoadData turns true once a request is sent, so each view lifetime gets
     * a single automatic fetch.
     */
    private boolean isViewPrepared = false;
    private boolean hasLoadData = false;

    /**
     * A value of 1 routes every request to getProjectDoList with customerId, and any other value
     * routes them to getProjectList. It is also handed to the adapter in initView, so it has to be
     * set before the view is created.
     */
    private int type = 0;
    private int tabType = 1;

    /**
     * mUserTable and mPresenter are created together on the first lazyLoad, and refresh, load-more
     * and search use both of them without a null check.
     */
    private UserTable mUserTable;
    private PulledRecyclerView itemRv;
    private ConsumeItemAdapter mAdapter;
    private EmptyView mEmptyView;

    private PullToRefreshScrollLayout pullToRefresh;

    private SelConsumePresenter mPresenter;
    private SelConsumeDataInterface mConsumeDataInterface;

    private List<SelProjectBean.ProjectInfo> mList;
    /**
     * mSelList is the host's selection list, passed as-is into the adapter next to mList.
     */
    private List<SelProjectBean.ProjectInfo> mSelList;

    /**
     * noMoreData turns true once the loaded rows reach the server's total count. After that,
     * load-more ends the gesture instead of requesting another page.
     */
    private boolean noMoreData = false;
    private String mSearchContent = null;
    /**
     * pageNo is 1-based. Refresh and search reset it to 1, and load-more advances it before
     * sending.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public void setType(int type) {
        this.type = type;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private boolean isPullToRefresh;

    @Override
    protected int initContentView() {
        return R.layout.plan_consume_fragment_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void lazyLoad() {
        // A call made before onViewCreated, or while the fragment is hidden, does nothing. The
        // later of onViewCreated and setUserVisibleHint(true) then triggers the load.
        if (getUserVisibleHint() && isViewPrepared && !hasLoadData) {
            // The user row is read only once, so the same token serves every later request.
            if (mUserTable == null) {
                mUserTable = UserTableDao.getInstance(mContext).getUserTable();
                mPresenter = new SelConsumeImpl(this);
                mPresenter.setToken(mUserTable.getToken());
            }

            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }

            startProgressDialog();

            // hasLoadData is set before the request is sent, so a visibility change that arrives
            // while this call is still in flight cannot send a duplicate first-page request.
            hasLoadData = true;

            if (type == 1) {
                mPresenter.getProjectDoList(
                        mUserTable.getDepartmentId(),
                        pageNo,
                        customerId,
                        pageSize,
                        tabType,
                        mSearchContent
                );
            } else {
                mPresenter.getProjectList(
                        mUserTable.getDepartmentId(),
                        pageNo,
                        pageSize,
                        tabType,
                        mSearchContent
                );
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initView() {
        super.initView();
        pullToRefresh = mRootView.findViewById(R.id.pullToRefresh);
        itemRv = mRootView.findViewById(R.id.itemRecycler);
        mEmptyView = mRootView.findViewById(R.id.emptyEv);

        pullToRefresh.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout layout) {
                // A refresh resets paging to page 1 and clears noMoreData, but keeps the current
                // search text.
                pageNo = 1;
                noMoreData = false;
                if (type == 1) {
                    mPresenter.getProjectDoList(
                            mUserTable.getDepartmentId(),
                            pageNo,
                            customerId,
                            pageSize,
                            tabType,
                            mSearchContent
                    );
                } else {
                    mPresenter.getProjectList(
                            mUserTable.getDepartmentId(),
                            pageNo,
                            pageSize,
                            tabType,
                            mSearchContent
                    );
                }
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout layout) {
                // The shared static REFRESH_RESULT has to be set before onLoadMore, which uses it
                // to close the gesture with a no-more status.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(pullToRefresh);
                } else {
                    // Example: with one page loaded, pageNo goes from 1 to 2. If that request
                    // fails, errorRequest sets it back to 1.
                    pageNo = pageNo + 1;
                    if (type == 1) {
                        mPresenter.getProjectDoList(
                                mUserTable.getDepartmentId(),
                                pageNo,
                                customerId,
                                pageSize,
                                tabType,
                                mSearchContent
                        );
                    } else {
                        mPresenter.getProjectList(
                                mUserTable.getDepartmentId(),
                                pageNo,
                                pageSize,
                                tabType,
                                mSearchContent
                        );
                    }
                }
            }
        });

        mList = new ArrayList<>();
        // This line fails if setConsumeDataInterface has not been called before the view is
        // initialised.
        mSelList = mConsumeDataInterface.getSelList();
        mAdapter = new ConsumeItemAdapter(getContext(), mList, mSelList, type);
        mAdapter.setRefreshDataListener(mRefreshDataListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRv.setLayoutManager(manager);
        itemRv.setAdapter(mAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a load. Becoming hidden leaves any request that is in
        // progress alone.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public void setConsumeDataInterface(SelConsumeDataInterface mConsumeDataInterface) {
        this.mConsumeDataInterface = mConsumeDataInterface;
    }

    /**
     * Callbacks the host gives this fragment: the shared selection list, the search text, and a
     * hook the adapter fires through refreshData.
     */
    public interface SelConsumeDataInterface {
        List<SelProjectBean.ProjectInfo> getSelList();

        String getSearchContent();

        void refreshData();
    }

    /**
     * Search stores its text for later refreshes and load-more calls, restarts at page 1 and shows
     * the progress dialog. It needs initView and the first lazyLoad to have run, because it uses
     * mEmptyView and mPresenter directly.
     */
    public void search(String searchContent) {
        mEmptyView.setVisibility(View.GONE);
        startProgressDialog();
        mSearchContent = searchContent;
        pageNo = 1;
        noMoreData = false;
        if (type == 1) {
            mPresenter.getProjectDoList(
                    mUserTable.getDepartmentId(),
                    pageNo,
                    customerId,
                    pageSize,
                    tabType,
                    mSearchContent
            );
        } else {
            mPresenter.getProjectList(
                    mUserTable.getDepartmentId(),
                    pageNo,
                    pageSize,
                    tabType,
                    mSearchContent
            );
        }
    }

    public void refreshData() {
        // Before the first load there are no rows to redraw.
        if (!hasLoadData) {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The listener ends a pull gesture, and the outcome it reports comes from the static
     * REFRESH_RESULT, which each caller sets just before using it.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    @Override
    public void resultBackProjectList(BaseBean<SelProjectBean> resultBean) {
        stopProgressDialog();
        // The refresh gesture is ended for every response status, before the status is examined.
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onRefresh(pullToRefresh);
        LogUtils.getInstance().info("获取到项目返回结果：code = " + resultBean.getCode() + "MSG:" + resultBean.getMsg());

        if (resultBean.getStatus() == 200) {
            // An empty first page clears mList and the adapter and shows the empty view.
            if (resultBean.getData() != null && resultBean.getData().getRows().size() > 0) {
                mList = resultBean.getData().getRows();
                // Example: with totalCount 45 and pageSize 20, the first page gives 20 rows, a
                // load-more brings 40, and the next brings 45, which meets the total and stops
                // further load-more requests.
                if (mList.size() >= resultBean.getData().getTotalCount()) {
                    noMoreData = true;
                }
                mAdapter.setDatas(mList);
            } else {
                mList = new ArrayList<>();
                mAdapter.setDatas(mList);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else if (resultBean != null && resultBean.getStatus() == 401) {
            // A 401 status opens the login screen and shows the server's message, but leaves the
            // list unchanged.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            com.valdatro.xibaojing.utils.ToastUtils.showToast(mContext, resultBean.getMsg());
        } else {
            com.valdatro.xibaojing.utils.ToastUtils.showToast(mContext, resultBean.getMsg());
        }
    }

    @Override
    public void resultBackProjectListMore(BaseBean<SelProjectBean> resultBean) {
        // No progress dialog is closed here because load-more never opens one. Only the gesture is
        // finished.
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onLoadMore(pullToRefresh);
        LogUtils.getInstance().info("获取到项目返回结果：code = " + resultBean.getCode() + "MSG:" + resultBean.getMsg());
        if (resultBean.getStatus() == 200) {
            // An empty further page leaves both mList and noMoreData unchanged.
            if (resultBean.getData() != null && resultBean.getData().getRows().size() > 0) {
                mList.addAll(resultBean.getData().getRows());
                if (mList.size() >= resultBean.getData().getTotalCount()) {
                    noMoreData = true;
                }
                mAdapter.setDatas(mList);
            }
        } else if (resultBean != null && resultBean.getStatus() == 401) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            com.valdatro.xibaojing.utils.ToastUtils.showToast(mContext, resultBean.getMsg());
        } else {
            com.valdatro.xibaojing.utils.ToastUtils.showToast(mContext, resultBean.getMsg());
        }
    }

    @Override
    public void errorRequest() {
        // The dialog is closed and the pull gesture is finished. A page that failed to load more
        // is given back so the next load-more asks for it again.
        stopProgressDialog();
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        if (pageNo > 1) {
            pageNo = pageNo - 1;
            mPullToRefreshListener.onLoadMore(pullToRefresh);
        } else {
            mPullToRefreshListener.onRefresh(pullToRefresh);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.getInstance().info("this fragment is destroy view");

        // Resetting these makes lazyLoad fetch again from page 1 when the view is recreated.
        // mSearchContent is kept.
        hasLoadData = false;
        pageNo = 1;
        isViewPrepared = false;
        noMoreData = false;
    }

    /**
     * Refresh requests from the adapter are passed straight to the host, which is expected to call
     * refreshData on this fragment in turn.
     */
    private ConsumeItemAdapter.RefreshDataListener mRefreshDataListener = new ConsumeItemAdapter.RefreshDataListener() {
        @Override
        public void dataRefresh() {
            mConsumeDataInterface.refreshData();
        }
    };
}
