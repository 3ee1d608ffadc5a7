/*
 * Lists customer completion rows in a pull-to-refresh RecyclerView. initData creates the row list,
 * the adapter and the PlanCompleteImpl presenter, then asks for data through loadData. The
 * presenter replies through the PlanCompleteView callbacks: resultCustomerComplete goes to
 * refreshData and resultCustomerCompleteMore goes to moreDataResult. Both set the static
 * PullToRefreshListener.REFRESH_RESULT before calling the listener, which ends the pull animation.
 * Paging state lives in pageNo and noMoreData: a pull-down resets it, a pull-up advances it, and
 * errorRequest undoes an advance when a request fails.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.AdvanceCollectAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.plan.consume.CustomerCompleteBean;
import com.valdatro.xibaojing.ui.model.plan.consume.CustomerCompleteEntity;
import com.valdatro.xibaojing.ui.model.plan.consume.ShopPersonnelBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.PlanCompletePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.consume.PlanCompleteImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.PlanCompleteView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 顾客完成度
 */

public class CustomerCompleteActivity extends BaseActivity implements View.OnClickListener, PlanCompleteView {

    private PulledRecyclerView mPulledRecyclerView;
    private PullToRefreshScrollLayout mPullToRefreshScrollLayout;
    private ImageView backBt;
    private TextView titleText;
    /**
     * Holds the rows on screen and is shared with the adapter. refreshData swaps in the server's
     * list, and moreDataResult appends to whichever list is current.
     */
    private List<CustomerCompleteBean> mCustomerCompleteBeans;
    private AdvanceCollectAdapter mAdvanceCollectAdapter;
    private PlanCompletePresenter mPlanCompletePresenter;
    private String weekStartDate;//开始日期
    private String weekEndDate;//结束日期
    /**
     * Set by a successful first-page reply. While it is true, a pull-up only ends the load-more
     * animation with NO_MORE and sends no request.
     */
    private boolean noMoreData = false;
    /**
     * Page counter that starts at 1. errorRequest steps it back when a request for a later page
     * fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_complete;
    }

    @Override
    protected void initView() {
        super.initView();
        mPulledRecyclerView = findViewById(R.id.itemRecycler);
        mPullToRefreshScrollLayout = findViewById(R.id.pullToRefresh);
        titleText = findViewById(R.id.textHeadTitle);
        backBt = findViewById(R.id.imageBack);
        backBt.setOnClickListener(this);
        titleText.setText("预收对标");

        mPullToRefreshScrollLayout.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                // A pull-down restarts at page 1 and clears the end flag, so later pull-ups may
                // request again.
                pageNo = 1;
                noMoreData = false;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                if (noMoreData) {
                    // REFRESH_RESULT is a static shared by every user of PullToRefreshListener, so
                    // it is set just before each onLoadMore or onRefresh call.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);
                } else {
                    // Advances first; if the request fails, errorRequest steps back, e.g. 2 back
                    // to 1.
                    pageNo++;
                    loadData();
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mCustomerCompleteBeans = new ArrayList<>();
        mPlanCompletePresenter = new PlanCompleteImpl(this);
        // The adapter gets the same list object, so rows appended to it show up once setDatas is
        // called.
        mAdvanceCollectAdapter = new AdvanceCollectAdapter(this, mCustomerCompleteBeans, 2, 0);
        mPulledRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPulledRecyclerView.setAdapter(mAdvanceCollectAdapter);
        loadData();
    }

    private void loadData() {
        // The first load, pull-down and pull-up all send this same call.
        mPlanCompletePresenter.customerComplete("", 1, null, "", weekStartDate, weekEndDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
        }
    }

    private void refreshData(BaseBean<CustomerCompleteEntity> serverResult) {
        // Stops the progress dialog and the refresh animation before the status is checked, so
        // they end whatever the reply.
        stopProgressDialog();
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onRefresh(mPullToRefreshScrollLayout);
        // Status 200 counts as success. 401 opens LoginActivity and still shows the server
        // message; any other status only shows the message.
        if (serverResult.getStatus() == 200) {
            // The reply holds the whole list, so there is no further page to load.
            noMoreData = true;
            if (serverResult.getData() != null) {
                // An empty or absent list keeps the rows already shown instead of clearing them.
                if (serverResult.getData().getList().size() > 0) {
                    // Replaces the reference, so later appends in moreDataResult go into the
                    // server's list object.
                    mCustomerCompleteBeans = serverResult.getData().getList();
                    mAdvanceCollectAdapter.setDatas(mCustomerCompleteBeans);
                }
            }
        } else {
            if (serverResult != null && serverResult.getStatus() == 401) {
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(mContext, serverResult.getMsg());
            } else {
                ToastUtils.showToast(mContext, serverResult.getMsg());
            }
        }
    }

    private void moreDataResult(BaseBean<CustomerCompleteEntity> serverResult) {
        // Ends the load-more animation before the reply is examined.
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);
        LogUtils.getInstance().info("获取到项目返回结果：code = " + serverResult.getCode() + "MSG:" + serverResult.getMsg());
        if (serverResult.getStatus() == 200) {
            if (serverResult.getData() != null) {
                if (serverResult.getData().getList().size() > 0) {
                    // Appends, e.g. 20 rows shown plus 5 returned gives 25, then hands the whole
                    // list back to the adapter.
                    mCustomerCompleteBeans.addAll(serverResult.getData().getList());
                    mAdvanceCollectAdapter.setDatas(mCustomerCompleteBeans);
                }
            }
        } else {
            if (serverResult != null && serverResult.getStatus() == 401) {
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(mContext, serverResult.getMsg());
            } else {
                ToastUtils.showToast(mContext, serverResult.getMsg());
            }
        }
    }

    @Override
    public void resultCustomerComplete(BaseBean<CustomerCompleteEntity> serverResult) {
        refreshData(serverResult);

    }

    @Override
    public void resultCustomerCompleteMore(BaseBean<CustomerCompleteEntity> serverResult) {
        moreDataResult(serverResult);
    }

    @Override
    public void errorRequest() {
        stopProgressDialog();
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
        // A pageNo above 1 means a pull-up failed: the counter steps back to the last page that
        // loaded (e.g. 3 to 2) and the load-more animation ends. Otherwise the pull-down animation
        // ends.
        if (pageNo > 1) {
            pageNo--;
            mPullToRefreshListener.onLoadMore(mPullToRefreshScrollLayout);
        } else {
            mPullToRefreshListener.onRefresh(mPullToRefreshScrollLayout);
        }
    }

    /**
     * Required by PlanCompleteView; this screen does nothing with shop personnel results.
     */
    @Override
    public void resultShopPersonnelComplete(BaseBean<List<ShopPersonnelBean>> serverResult) {

    }
}
