/*
 * Shows the paged follow-up record list for one customer, whose id arrives in the launching
 * intent, and reloads it each time the screen resumes. Requests go through mPresenter with the
 * stored user token, and each response comes back to onQueryCustomerGotoServiceList. The shared
 * pullToRefresh flag tells that handler which request it answers: null for the resume reload, true
 * for a pull-down and false for a load-more. That decides whether mList is replaced or extended
 * and which completion mPullToRefreshListener gets, while pageNo and noMoreData carry the paging
 * state between calls.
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
import com.valdatro.xibaojing.adapter.dynamic.CustomerGotoServiceRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerGotoServicePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerGotoServiceImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerGotoServiceView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomerGotoServiceActivity extends BaseActivity implements CustomerGotoServiceView {

    @BindView(R.id.customer_goto_service_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.customer_goto_service_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.customer_goto_service_bar_add_button)
    RelativeLayout mAdd;

    @BindView(R.id.rv_customer_goto_service_list_data)
    PulledRecyclerView mRecyclerView;

    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    public CustomerGotoServicePresenter mPresenter;
    public CustomerGotoServiceRvAdapter mAdapter;
    /**
     * Read by the response handler, which must test it for null before unboxing it.
     */
    public Boolean pullToRefresh;
    /**
     * One-based index of the last requested page.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Set by each successful response when it held fewer than 20 rows; while true, load-more sends
     * no request.
     */
    private boolean noMoreData = false;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    private String mCustomerId;
    /**
     * Rows of all pages loaded so far, handed whole to mAdapter on every update.
     */
    public List<CustomerGotoServiceBean.CustomerGotoServiceDetailBean> mList = new ArrayList<>();

    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_goto_service;
    }

    @Override
    protected void initView() {
        // This key differs from the "CustomerId" key used when this screen starts the add screen;
        // a missing extra leaves mCustomerId null, and null is passed on to the presenter and the
        // add screen.
        mCustomerId = getIntent().getStringExtra("CustomerIdGoToService");
        mTitleName.setText("跟进记录");
        mPresenter = new CustomerGotoServiceImpl(this);
        // The token is read once here and reused for every request, including those from onResume,
        // which relies on this and mPresenter being set.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from the add screen triggers onResume, which reloads page 1 so a new
                // record can appear.
                Intent intent = new Intent(CustomerGotoServiceActivity.this, CustomerInfoFollowRecordActivity.class);
                intent.putExtra("CustomerId", mCustomerId);
                startActivity(intent);
            }
        });
        mAdapter = new CustomerGotoServiceRvAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        // reload the first page from scratch, not as a pull action
        pullToRefresh = null;
        // The page is always "1" here; noMoreData is not reset but is recomputed when this
        // response arrives.
        mPresenter.queryCustomerGotoServiceList(mUserTable.getToken(), mCustomerId, "1", pageSize+"");
    }

    /**
     * 监听刷新事件
     */
    private void initEvent() {
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // This listener only starts requests; the visible refresh or load-more state is ended
        // later by calling mPullToRefreshListener with a result placed in the static
        // REFRESH_RESULT.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshScrollLayout view) {
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.queryCustomerGotoServiceList(mUserTable.getToken(), mCustomerId, "1", pageSize+"");
            }

            @Override
            public void onLoadMore(final PullToRefreshScrollLayout view) {
                pullToRefresh = false;
                if (noMoreData) {
                    // No request is made; NO_MORE is reported straight away so the load-more state
                    // ends.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Advanced before the request; a failed response steps it back. For example,
                    // page 3 failing returns pageNo to 2, so the next load-more asks for 3 again.
                    pageNo++;
                    mPresenter.queryCustomerGotoServiceList(mUserTable.getToken(), mCustomerId, pageNo + "", pageSize + "");
                }
            }
        });
    }

    @Override
    public void onQueryCustomerGotoServiceList(BaseBean<CustomerGotoServiceBean> baseBean) {
        stopProgressDialog();
        if(baseBean == null) {
            LogUtils.getInstance().error("CustomerGotoServiceActivity获取跟进记录列表请求baseBean为空!!!");
            return;
        }
        if(baseBean.getStatus() == 200) {
            // Null is tested first because the later branches unbox pullToRefresh.
            if (pullToRefresh == null) {
                // The first page replaces whatever rows were shown before, with no refresh or
                // load-more completion to report.
                if(mList.size()>0) mList.clear();
                mList.addAll(baseBean.getData().data);
                mAdapter.addData(mList);
                // Compared against the literal 20, the same as pageSize: a 13-row page marks the
                // last page, while exactly 20 rows leave load-more enabled even if nothing
                // follows.
                if(baseBean.getData().data.size() < 20) noMoreData = true;
                else noMoreData = false;
            } else if (pullToRefresh) {
                if(mList.size()>0) mList.clear();
                mList.addAll(baseBean.getData().data);
                mAdapter.addData(mList);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if(baseBean.getData().data.size() < 20) noMoreData = true;
                else noMoreData = false;
            } else if (!pullToRefresh) {
                // Load-more appends the new page to the rows already held instead of clearing
                // them.
                mList.addAll(baseBean.getData().data);
                mAdapter.addData(mList);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if(baseBean.getData().data.size() < 20) noMoreData = true;
                else noMoreData = false;
            }
        } else if(baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerGotoServiceActivity的onQueryCustomerGotoServiceList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
            // A failed pull-down reports FAIL through onRefresh; every other failure, including
            // the resume reload, is reported through onLoadMore.
            if(pullToRefresh != null && pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                // Only a failed load-more can have pageNo above 1 with a non-null flag, so this
                // undoes the increment from onLoadMore; the resume reload keeps page 1.
                if (pullToRefresh != null && pageNo > 1) pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
