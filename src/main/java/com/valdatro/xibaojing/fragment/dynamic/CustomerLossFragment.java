/*
 * Shows a paged list of lost customers in a pull-to-refresh recycler view and opens an order
 * screen when a row is tapped. initView builds the adapter, connects the pull-down and load-more
 * gestures to presenter requests, and sends the first page request with pullToRefresh set to null.
 * The presenter answers through onGetCustomerLossList, which reads pullToRefresh to decide whether
 * to replace or append mList and which pull animation to finish. pageNo, noMoreData and
 * pullToRefresh are shared between the gesture handlers and that callback, and endPull takes the
 * page number back after a failed load-more.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerLossAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerLossBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.GetCustomerLossListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerLossImpl;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerLossListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态流失客户列表
 */
public class CustomerLossFragment extends BaseFragment implements CustomerLossListView {

    /**
     * Filled by CustomerLossFragment_ViewBinding when the view is bound; the last two views are
     * only recoloured grey in initView.
     */
    @BindView(R.id.rlc_customer_loss)
    PulledRecyclerView rlcCustomerLoss;
    @BindView(R.id.prl_customer_loss)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;

    private CustomerLossAdapter customerLossAdapter;
    private LinearLayoutManager linearLayoutManager;
    public UserTable mUserTable;          //数据库用户表
    private GetCustomerLossListPresenter mPresenter;
    /**
     * Starts at 1 and is reset to 1 on pull-down. Load-more raises it before the request, and
     * endPull lowers it again when the reply fails.
     */
    public int pageNo = 1;                  //分页加载更多页码
    public int pageSize = 20;              //请求每页返回的数量
    /**
     * Becomes true when a successful reply has an empty or null list; load-more then sends no
     * request.
     */
    private boolean noMoreData = false;      //是否再无更多数据
    /**
     * Three states read by the callback: null means the first load, true means pull-down and false
     * means load-more.
     */
    public Boolean pullToRefresh;       //若true为下拉刷新
    /**
     * Used only to finish the container's pull animation: callers set the static REFRESH_RESULT
     * first, then call onRefresh or onLoadMore on it.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Backing data for the adapter; a pull-down reply replaces this reference with the response's
     * own list.
     */
    public List<CustomerLossBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_loss;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read once here; its token is sent with every page request.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();

        // The presenter receives this view so that it can call onGetCustomerLossList with each
        // reply.
        mPresenter = new CustomerLossImpl(this);

        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));

        customerLossAdapter = new CustomerLossAdapter(getActivity(), R.layout.item_customer_loss);
        customerLossAdapter.setOnItemClickListener(new OnItemClickListener<CustomerLossBean.ListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CustomerLossBean.ListBean item, int position) {
                startActivity(new Intent(getActivity(), OrderFormInfoActivity.class)
                        .putExtra("OrderFormId", item.getServiceCode()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CustomerLossBean.ListBean item, int position) {
                return false;
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcCustomerLoss.setLayoutManager(linearLayoutManager);
        rlcCustomerLoss.setAdapter(customerLossAdapter);

        /**
         * 刷新和加载更多刷新适配
         */
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Pull-down requests page 1 again, and load-more requests the next page unless the end has
        // already been reached.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshScrollLayout view) {
                pullToRefresh = true;
                // noMoreData is not reset here; only the reply decides it.
                pageNo = 1;

                mPresenter.getCustomerLossList(mUserTable.getToken(), "3", pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout view) {
                pullToRefresh = false;

                // With no more data, no request is sent and the NO_MORE result ends the load
                // animation at once.
                if (noMoreData == true) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // If the current page is 3, this asks for 4. When that request fails, endPull
                    // sets the page back to 3 so the next load-more asks for 4 again.
                    pageNo++;

                    mPresenter.getCustomerLossList(mUserTable.getToken(), "3", pageNo, pageSize);
                }
            }
        });
        // A null value marks the first load, so the callback fills the list without touching a
        // pull animation.
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.getCustomerLossList(mUserTable.getToken(), "3", pageNo, pageSize);
        // The dialog is closed as the first step of onGetCustomerLossList.
        startProgressDialog();
    }

    /**
     * 获取流失客户列表回调
     *
     * @param baseBean
     */
    @Override
    public void onGetCustomerLossList(BaseBean<CustomerLossBean> baseBean) {
        stopProgressDialog();    //关闭loding框

        // A null response is logged and ends any pull animation. The list and noMoreData stay as
        // they were.
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表详情请求baseBean为空!!!");
            endPull();
            return;
        }

        // For status 200, a non-null list is merged according to pullToRefresh; a null list is
        // handled as a failed load.
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData().list != null) {
                // First load: any old rows are cleared and the reply's rows are copied in.
                if (pullToRefresh == null) {
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    mList.addAll(baseBean.getData().list);
                    customerLossAdapter.setDatas(mList);
                    // Only an empty page marks the end. A short page, for example 7 of 20 rows,
                    // leaves noMoreData false.
                    if (baseBean.getData().list.size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                } else if (pullToRefresh == true) {
                    mList.clear();
                    // From here on, mList is the response's own list object, so later load-more
                    // pages are appended to it.
                    mList = baseBean.getData().list;
                    customerLossAdapter.setDatas(mList);

                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                    if (baseBean.getData().list.size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                } else if (pullToRefresh == false) {
                    // Load-more appends, so 20 rows shown plus a page of 20 gives 40 rows handed
                    // to the adapter.
                    mList.addAll(baseBean.getData().list);
                    customerLossAdapter.setDatas(mList);
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);

                    if (baseBean.getData().list.size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                }
            } else {
                // A pull in progress is ended with FAIL. Unlike endPull, this branch leaves pageNo
                // as it was.
                if (pullToRefresh != null) {
                    if (pullToRefresh) {
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                        mPullToRefreshListener.onRefresh(mRefreshContainer);
                    } else {
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    }
                }

                // Load-more sends no request until a later reply with rows sets this back to
                // false.
                noMoreData = true;
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            endPull();
        } else {
            // Any other status shows the server message and ends the pull as a failure.
            ToastUtils.showToast(getActivity(), baseBean.getMsg());

            endPull();
        }
    }

    /** Ends a pull gesture after a failed load; a failed load-more takes its page number back. */
    private void endPull() {
        // The first load (null) has no pull animation to end, so nothing is done for it.
        if (pullToRefresh != null) {
            if (pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
