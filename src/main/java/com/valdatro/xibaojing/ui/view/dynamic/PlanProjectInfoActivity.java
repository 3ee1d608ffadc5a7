/*
 * Shows the customers planned for one goods item as a paged vertical list with pull-down refresh
 * and pull-up load-more. initView parses the filter extras and builds the adapter from the stored
 * user's role, id and token. onResume and both pull gestures call the PlanProjectInfoImpl
 * presenter with those filters. Every reply arrives at onGetCustomerListByGoods, which reads
 * pullToRefresh, pageNo and noMoreData (shared with the gesture handlers) to choose whether to
 * replace or append rows and which result to report to the pull container.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PlanProjectInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.PlanCustomerListByGoodsBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanProjectInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanProjectInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanProjectInfoView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class PlanProjectInfoActivity extends BaseActivity implements View.OnClickListener, PlanProjectInfoView {

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTvTitle;

    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    @BindView(R.id.rv_ac_plan_project_info)
    PulledRecyclerView mRecyclerView;

    public PlanProjectInfoRvAdapter mAdapter;

    /**
     * Filters sent with every request. Store and staff stay null when their extras are empty.
     */
    public Integer selectStoreId;
    public Integer selectStaffId;
    public Integer selectGoodsId;
    public Integer selectGoodsType;
    public Long selectTimeStamp;
    public String mRange;


    public int pageNo = 1;
    public int pageSize = 20;

    /**
     * Mode of the pending request: null for the load from onResume, true for pull-down, false for
     * load-more. The reply handler branches on it.
     */
    public Boolean pullToRefresh = null;
    /**
     * Set when a successful page brings fewer than 20 rows. Load-more then reports NO_MORE without
     * making a request.
     */
    private boolean noMoreData = false;

    /**
     * Result accumulated across pages; load-more appends each new page to its list.
     */
    public PlanCustomerListByGoodsBean mBean;

    public PlanProjectInfoPresenter mPresenter;

    public UserTable mUserTable;

    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    public PlanProjectInfoActivity() {

        mBean = new PlanCustomerListByGoodsBean();

    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_plan_project_info;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();

        // selectTimeStamp, selectGoodsId and selectGoodsType are required, because a missing or
        // non-numeric extra makes these parses throw NumberFormatException.
        selectTimeStamp = Long.parseLong(intent.getStringExtra("selectTimeStamp"));
        selectStoreId = null;
        if (!StringUtils.isEmpty(getIntent().getStringExtra("selectStoreId"))) {
            selectStoreId = Integer.valueOf(intent.getStringExtra("selectStoreId"));
        }
        selectStaffId = null;
        if (!StringUtils.isEmpty(getIntent().getStringExtra("selectStaffId"))) {
            selectStaffId = Integer.valueOf(intent.getStringExtra("selectStaffId"));
        }
        selectGoodsId = Integer.valueOf(getIntent().getStringExtra("selectGoodsId"));
        selectGoodsType = Integer.valueOf(intent.getStringExtra("selectGoodsType"));
        String selectGoodsName = intent.getStringExtra("selectGoodsName");
        mRange = intent.getStringExtra("selectRange");

        mTvTitle.setText(selectGoodsName);

        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new PlanProjectInfoImpl(this);

        // Role and id are stored as strings and must be numeric for Integer.valueOf.
        mAdapter = new PlanProjectInfoRvAdapter(this, Integer.valueOf(mUserTable.getXbrole()), Integer.valueOf(mUserTable.getId()), mUserTable.getToken());
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlanProjectInfoActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the foreground reloads page 1 in the initial mode, so the reply replaces
        // mBean rather than extending it.
        pullToRefresh = null;
        pageNo = 1;

        mPresenter.getCustomerListByGoods(mUserTable.getToken(), selectTimeStamp, selectStoreId, selectStaffId, selectGoodsType, selectGoodsId, "1", pageSize + "");

    }

    private void initEvent() {

        mReturn.setOnClickListener(this);


        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Pull-down restarts at page 1. Pull-up fetches the next page unless noMoreData is set.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout container) {

                pullToRefresh = true;
                pageNo = 1;

                mPresenter.getCustomerListByGoods(mUserTable.getToken(), selectTimeStamp, selectStoreId, selectStaffId, selectGoodsType, selectGoodsId, "1", pageSize + "");


            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout container) {

                pullToRefresh = false;

                // Ends the load-more animation at once with NO_MORE, without a request.
                if (noMoreData) {

                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);

                } else {

                    // Incremented before the request and rolled back on an error status.
                    pageNo++;

                    mPresenter.getCustomerListByGoods(mUserTable.getToken(), selectTimeStamp, selectStoreId, selectStaffId, selectGoodsType, selectGoodsId, pageNo + "", pageSize + "");
                }

            }

        });
    }

    @Override
    public void onClick(View v) {

        if (StringUtils.isDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.ll_title_bar_come_back) {
            goBack();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses and drops any popup the adapter opened, so it does not outlive this activity.
        if(mAdapter != null && mAdapter.mPopupWindow != null) {
            mAdapter.mPopupWindow.dismiss();
            mAdapter.mPopupWindow = null;
        }

    }


    @Override
    public void onGetCustomerListByGoods(BaseBean<PlanCustomerListByGoodsBean> baseBean) {

        if (baseBean == null) {
            LogUtils.getInstance().error("PlanProjectInfoActivity获取计划顾客列表详情请求baseBean为空!!!");
            return;
        }

        if (baseBean.getStatus() == 200) {

            if (pullToRefresh == null) { //从上一个页面进入

                mBean = baseBean.getData();

                mAdapter.addData(mBean);

                // A page shorter than 20 rows ends paging. With pageSize 20, a reply of 20 rows
                // keeps load-more enabled, and 19 rows disables it.
                if (baseBean.getData().list.size() < 20)  {

                    noMoreData = true;
                } else {
                    noMoreData = false;
                }

            } else if (pullToRefresh) { //下拉刷新

                mBean = baseBean.getData();

                mAdapter.addData(mBean);

                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);

                if (baseBean.getData().list.size() < 20)  {

                    noMoreData = true;
                } else {
                    noMoreData = false;
                }

            } else if (!pullToRefresh) { //加载更多

                // Appends to the accumulated list, then passes the whole bean again. Example: page
                // 1 brings 20 rows and page 2 brings 7, so mBean.list holds 27 and noMoreData
                // becomes true.
                mBean.list.addAll(baseBean.getData().list);

                mAdapter.addData(mBean);

                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);

                if (baseBean.getData().list.size() < 20)  {

                    noMoreData = true;
                } else {
                    noMoreData = false;
                }

            }


        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从PlanProjectInfoActivity的onGetCustomerListByGoods方法进入LoginActivity的401状态码");
            // No refresh result is reported to the container on this path.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());

        } else {

            ToastUtils.showToast(this, baseBean.getMsg());

            // Other failures report FAIL to the matching gesture. For load-more, pageNo is rolled
            // back: after page 2, a failed request for page 3 returns pageNo to 2, so the next
            // pull-up asks for page 3 again. A failed initial load also reports through onLoadMore
            // and leaves pageNo at 1.
            if ((pullToRefresh != null) && pullToRefresh == true) { //下拉刷新

                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);

            } else {
                if (pullToRefresh != null) { //加载更多
                    pageNo--;
                }
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }

        }

    }
}
