/*
 * Shows a paged, pull-to-refresh list of customer records and opens OrderFormInfoActivity with a
 * record's service code when it is tapped. initView wires the list and the gestures and sends the
 * first request; onGetCustomerLossList is the presenter's callback that merges each page into
 * mList and tells the pull layout how the gesture ended. pullToRefresh marks which request is in
 * flight (null for the first load, true for pull-down, false for pull-up), while pageNo and
 * noMoreData carry paging state between requests. endPull closes an open gesture when a response
 * is missing or carries an error status.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerOtherAdapter;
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
 * 功能描述: 他店客户
 */
public class OtherStoreCustomerFragment extends BaseFragment implements CustomerLossListView {
    @BindView(R.id.rlc_customer_loss)
    PulledRecyclerView rlcCustomerLoss;
    @BindView(R.id.prl_customer_loss)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;
    /**
     * Source of the token sent with every list request; read once in initView.
     */
    public UserTable mUserTable;
    private GetCustomerLossListPresenter mPresenter;
    private CustomerOtherAdapter customerOtherAdapter;
    private LinearLayoutManager linearLayoutManager;
    public int pageNo = 1;//第一页开始为1
    public int pageSize = 20;//默认每页有20个成员
    private boolean noMoreData = false;//默认还有更多数据
    /**
     * Kept as a field because the callback and endPull finish each gesture by calling its
     * onRefresh or onLoadMore right after setting the static REFRESH_RESULT.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public Boolean pullToRefresh;//是否下拉，空是占位符
    /**
     * Backing list for the adapter: the first load and pull-up append to it, while pull-down swaps
     * in the response's own list.
     */
    public List<CustomerLossBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_loss;
    }

    @Override
    protected void initView() {
        super.initView();
        // This must yield a user before the first request below, because each request reads its
        // token.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        // The presenter is given this fragment as its view and answers through
        // onGetCustomerLossList.
        mPresenter = new CustomerLossImpl(OtherStoreCustomerFragment.this);
        pullUpToHeadView.setBackgroundColor(getResources()
                .getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources()
                .getColor(R.color.color_grey_f2));
        customerOtherAdapter = new CustomerOtherAdapter(getActivity(), R.layout.item_customer_loss);
        customerOtherAdapter.setOnItemClickListener(new OnItemClickListener<CustomerLossBean.ListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CustomerLossBean.ListBean o, int position) {
                startActivity(new Intent(getActivity(), OrderFormInfoActivity.class)
                        .putExtra("OrderFormId",o.getServiceCode()));
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CustomerLossBean.ListBean o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rlcCustomerLoss.setLayoutManager(linearLayoutManager);
        rlcCustomerLoss.setAdapter(customerOtherAdapter);
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Pull-down restarts at page 1; pull-up asks for the next page unless the last response
        // showed no more data, in which case it finishes at once as NO_MORE.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = true;
                pageNo = 1;//重置为第一页
                mPresenter.getCustomerLossList(mUserTable.getToken(), "2", pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;
                if (noMoreData) {
                    // REFRESH_RESULT is static, so it is set just before each call that finishes a
                    // gesture.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);//没有更多信息
                } else {
                    // pageNo moves forward before the request is sent. A failed load-more takes it
                    // back; onRefresh or a new initView puts it back to 1.
                    pageNo++;//如果有，页数加1
                    mPresenter.getCustomerLossList(mUserTable.getToken(), "2", pageNo, pageSize);
                }
            }
        });
        pullToRefresh = null;//页面初始化加载，下拉下拉都是null
        pageNo = 1;
        mPresenter.getCustomerLossList(mUserTable.getToken(), "2", pageNo, pageSize);
        // The dialog is dismissed first thing in onGetCustomerLossList, whatever the response
        // holds.
        startProgressDialog();
    }

    @Override
    public void onGetCustomerLossList(BaseBean<CustomerLossBean> baseBean) {
        stopProgressDialog();
        // A null response logs, then lets endPull close any open gesture; the list stays as it
        // was.
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表详情请求baseBean为空!!!");
            endPull();
            return;
        }
        // Status 200 updates the list, 401 also opens LoginActivity before showing the message,
        // and any other status only shows the message; both error paths end the gesture through
        // endPull.
        if (baseBean.getStatus() == 200){
            if(baseBean.getData().list != null){//有数据返回执行操作
                if (pullToRefresh == null) {//第一次请求数据时，加载列表数据
                    if (mList.size() > 0) {//进入之前，先清除在加载，保证数据的唯一性
                        mList.clear();
                    }
                    mList.addAll(baseBean.getData().list);
                    customerOtherAdapter.setDatas(mList);
                    if (baseBean.getData().list.size() > 0) {
                        noMoreData = false;//第一次进入，还有更多数据
                    } else {
                        noMoreData = true;//第一次进入，没有更多数据
                    }
                } else if (pullToRefresh) {//下拉刷新，加载列表数据
                    mList.clear();//清空
                    // After the clear, mList refers to the response's list itself, so later
                    // pull-up pages are appended into that list.
                    mList = baseBean.getData().list;
                    customerOtherAdapter.setDatas(mList);
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                    if (baseBean.getData().list.size() > 0) {
                        noMoreData = false;//下拉刷新，还有更多数据
                    } else {
                        noMoreData = true;//下拉刷新，没有更多数据
                    }
                } else if (!pullToRefresh) {//上拉加载，加载列表数据
                    mList.addAll(baseBean.getData().list);
                    customerOtherAdapter.setDatas(mList);
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    // Only an empty page ends paging: with 20 items on pages 1 and 2 and none on
                    // page 3, noMoreData turns true, and the next pull-up finishes as NO_MORE
                    // without a request, leaving pageNo at 3. A short page such as 5 items still
                    // keeps noMoreData false.
                    if (baseBean.getData().list.size() > 0) {
                        noMoreData = false;//上拉加载，还有更多数据
                    } else {
                        noMoreData = true;//上拉加载，没有更多数据
                    }
                }
            } else {//没有返回数据，更新固定样式
                // A 200 response without a list ends an open gesture as FAIL; on the first load
                // there is no gesture to end. Either way noMoreData becomes true, so pull-ups stop
                // requesting until a pull-down returns a non-empty list.
                if (pullToRefresh != null) {
                    if (pullToRefresh) {
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                        mPullToRefreshListener.onRefresh(mRefreshContainer);//更新界面
                    } else {
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    }
                }
                noMoreData = true;//没有更多数据
            }
        } else if(baseBean.getStatus() == 401){
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            endPull();
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            endPull();
        }
    }

    /** Ends a pull gesture after a failed load; a failed load-more takes its page number back. */
    private void endPull() {
        // For the first load pullToRefresh is null, so there is no gesture to close.
        if (pullToRefresh != null) {
            if (pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);//更新界面
            } else {
                // Example: onLoadMore raised pageNo from 2 to 3; a failed page-3 response sets it
                // back to 2, so the next pull-up requests page 3 again.
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
