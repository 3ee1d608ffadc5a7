/*
 * Shows a paged list of 预收 records for one store and employee, with a total amount header and
 * pull-down refresh and pull-up load more. initView reads the user token and the storeId, userId
 * and mTimeStamp extras, wires the adapter and gesture callbacks, then requests the first page;
 * every response comes back through onGetCustomerAdvanceList. The pullToRefresh field ties each
 * response to the request that caused it: null for the initial load, true for refresh, false for
 * load more. That value decides whether results replace or extend advanceListBeanList. pageNo goes
 * up before a load-more request and is rolled back when that request fails, so it tracks the last
 * page that loaded.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.NewPlanCustomerAdvanceAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerAdvanceBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanCustomerAdvancePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewPlanCustomerAdvanceImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanCustomerAdvanceView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledNestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the presenter: it issues requests through mPresenter and renders the
 * results the presenter hands back.
 */
public class NewPlanAdvanceCustomerListActivity extends BaseActivity implements NewPlanCustomerAdvanceView {

    //region 成员变量
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcl_list)
    RecyclerView rlcList;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.nestedScrollView)
    PulledNestedScrollView nestedScrollView;//没用到
    @BindView(R.id.progress)
    ProgressBar progress;//没用到
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;
    private NewPlanCustomerAdvanceAdapter newPlanCustomerAdvanceAdapter;
    private NewPlanCustomerAdvancePresenter mPresenter;//用户业务相关的接口
    private UserTable mUserTable;//用户信息类
    /**
     * One-based page index, sent to the presenter as a string together with pageSize.
     */
    public int pageNo = 1;//列表请求当前页码
    public int pageSize = 20;//列表请求每页数据大小
    /**
     * Set true when a successful response returns an empty page; onLoadMore then ends the footer
     * with NO_MORE instead of making a request.
     */
    private boolean noMoreData = false;//判断是否没有更多数据的标志
    /**
     * Three states: null for the initial load, true for pull-down refresh, false for load more;
     * onGetCustomerAdvanceList and finishPendingGesture branch on it.
     */
    public Boolean pullToRefresh;//滚动布局是否刷新
    /**
     * Invoked by hand after a response, with the static REFRESH_RESULT set first, to finish the
     * header or footer animation.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    //endregion

    private String storeId = "";//门店id
    private String userId = "";//员工id
    /**
     * Kept as a field, so it holds the last label chosen by an item click.
     */
    private String orderFormConsumeType;//消费类型
    /**
     * Backing list handed to the adapter; the initial load and load more change it in place, while
     * refresh points it at the response's list.
     */
    private List<NewPlanCustomerAdvanceBean.CustomerAdvanceListBean> advanceListBeanList = new ArrayList<>();

    /**
     * Falls back to 0 when the caller sends no "mTimeStamp" extra; passed unchanged with every
     * page request.
     */
    private Long mTimeStamp;


    @Override
    protected int initContentView() {
        return R.layout.activity_new_plan_advance_customer_list;
    }

    @Override
    protected void initView() {
        super.initView();

        textHeadTitle.setText("预收");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mTimeStamp = getIntent().getLongExtra("mTimeStamp", 0);

        // Only a non-empty extra replaces the default, so a null extra leaves storeId as "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("storeId"))){
            storeId = getIntent().getStringExtra("storeId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))){
            userId = getIntent().getStringExtra("userId");
        }

        // The presenter reports results back through onGetCustomerAdvanceList on this activity.
        mPresenter = new NewPlanCustomerAdvanceImpl(this);

        // Nested scrolling is turned off so the list scrolls together with the surrounding pulled
        // scroll view instead of on its own.
        rlcList.setNestedScrollingEnabled(false);
        newPlanCustomerAdvanceAdapter = new NewPlanCustomerAdvanceAdapter(this,
                R.layout.item_new_plan_advance_customer_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(linearLayoutManager);

        rlcList.setAdapter(newPlanCustomerAdvanceAdapter);

        newPlanCustomerAdvanceAdapter.setOnItemClickListener(new OnItemClickListener<NewPlanCustomerAdvanceBean.CustomerAdvanceListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewPlanCustomerAdvanceBean.CustomerAdvanceListBean item, int position) {

                // Maps type codes 1 to 5 to labels; any other code leaves the previous label, e.g.
                // clicking a type "2" item and then a type "9" item still sends "开卡".
                if ("1".equals(item.getType())) {

                    orderFormConsumeType = "充值";
                } else if ("2".equals(item.getType())) {

                    orderFormConsumeType = "开卡";
                } else if ("3".equals(item.getType())) {

                    orderFormConsumeType = "退款";
                } else if ("4".equals(item.getType())) {

                    orderFormConsumeType = "调账";
                } else if ("5".equals(item.getType())) {

                    orderFormConsumeType = "充值撤销";
                }

                startActivity(new Intent(NewPlanAdvanceCustomerListActivity.this, OrderFormConsumeTypeActivity.class)
                        .putExtra("ServiceOrderFormId", item.getServiceCode())
                        .putExtra("orderFormConsumeType", orderFormConsumeType));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewPlanCustomerAdvanceBean.CustomerAdvanceListBean item, int position) {
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // This listener makes the actual requests; mPullToRefreshListener is only called
        // afterwards to end the animation.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout container) {

                pullToRefresh = true;
                // Refresh always restarts from the first page.
                pageNo = 1;
                mPresenter.getCustomerAdvanceList(mUserTable.getToken(),
                        storeId, userId, pageNo + "", pageSize + "", mTimeStamp);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout container) {

                pullToRefresh = false;
                if (noMoreData) {

                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {

                    // Incremented before the request; on failure finishPendingGesture or the 401
                    // branch decrements it, e.g. 3 becomes 4 and then goes back to 3.
                    pageNo++;
                    mPresenter.getCustomerAdvanceList(mUserTable.getToken(),
                            storeId, userId, pageNo + "", pageSize + "", mTimeStamp);
                }
            }
        });

        // Null marks the initial load, so its response fills the total header and replaces the
        // list.
        pullToRefresh = null;
        pageNo = 1;
        startProgressDialog();
        mPresenter.getCustomerAdvanceList(mUserTable.getToken(),
                storeId, userId, pageNo + "", pageSize + "", mTimeStamp);
    }


    /**
     * Handles every list response. Status 200 updates the list according to pullToRefresh. Status
     * 401 opens the login screen. Any other status shows the message and ends a pending gesture
     * with code 1. A null response stops the progress dialog and ends a pending gesture with code 1.
     */
    @Override
    public void onGetCustomerAdvanceList(BaseBean<NewPlanCustomerAdvanceBean> baseBean) {

        // Runs for every response, including refresh and load-more responses that never started
        // the dialog.
        stopProgressDialog();

        if (baseBean == null) {

            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            finishPendingGesture();
            return;
        }

        // A 200 with null data is handled like a failure, so any pending gesture still ends.
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null) {

                // Only the initial load updates the total. An empty value shows ￥0.00; otherwise
                // the text goes through Double.valueOf, which throws NumberFormatException on
                // non-numeric text.
                if (pullToRefresh == null) {

                    //如果总金额有空的情况显示为￥0.00
                    tvNum.setText(TextUtils.isEmpty(baseBean.getData().getTotalCompleted()) ?
                            "￥0.00" : "￥" + FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalCompleted())));


                    if (advanceListBeanList.size() > 0) {

                        advanceListBeanList.clear();
                    }

                    advanceListBeanList.addAll(baseBean.getData().getCustomerAdvanceList());
                    newPlanCustomerAdvanceAdapter.setDatas(advanceListBeanList);
                    // An empty page marks the end of the data.
                    if (baseBean.getData().getCustomerAdvanceList().size() > 0) {

                        noMoreData = false;
                    } else {

                        noMoreData = true;
                    }
                } else if (pullToRefresh) {

                    // The adapter then holds the response's own list, which later load-more calls
                    // extend.
                    advanceListBeanList.clear();
                    advanceListBeanList = baseBean
                            .getData().getCustomerAdvanceList();

                    // REFRESH_RESULT must be set before onRefresh so the listener reads SUCCEED
                    // and not an older result.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                    newPlanCustomerAdvanceAdapter.setDatas(advanceListBeanList);
                    if (baseBean
                            .getData().getCustomerAdvanceList().size() > 0) {

                        noMoreData = false;
                    } else {

                        noMoreData = true;
                    }
                } else if (!pullToRefresh) {

                    // A full last page keeps noMoreData false, so the next pull requests one more
                    // page. For example, 20 items with pageSize 20 leads to a request that returns
                    // empty, and only then does noMoreData turn true.
                    advanceListBeanList.addAll(baseBean
                            .getData().getCustomerAdvanceList());

                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    newPlanCustomerAdvanceAdapter.setDatas(advanceListBeanList);
                    if (baseBean.getData().getCustomerAdvanceList().size() > 0) {

                        noMoreData = false;
                    } else {

                        noMoreData = true;
                    }
                }
            } else {

                finishPendingGesture();
            }
        } else if (baseBean.getStatus() == 401) {

            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            // Only a load-more request rolls back pageNo here; no gesture animation is ended in
            // this branch.
            if (Boolean.FALSE.equals(pullToRefresh)) {
                pageNo--;
            }
            // Opens the login screen and shows the server message as a toast.
            startActivity(new Intent(NewPlanAdvanceCustomerListActivity.this, LoginActivity.class));
            ToastUtils.showToast(NewPlanAdvanceCustomerListActivity.this, baseBean.getMsg());
        } else {

            // Shows the server's message for any status other than 200 and 401.
            ToastUtils.showToast(this, baseBean.getMsg());
            // 首次加载时没有下拉或上拉状态，无需结束刷新
            finishPendingGesture();
        }
    }

    /**
     * Ends a pending gesture with FAIL. A refresh leaves pageNo at 1, a load more undoes its page
     * increment, and the initial load (null) does nothing.
     */
    private void finishPendingGesture() {
        if (Boolean.TRUE.equals(pullToRefresh)) {
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else if (pullToRefresh != null) {
            pageNo--;
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }
}
