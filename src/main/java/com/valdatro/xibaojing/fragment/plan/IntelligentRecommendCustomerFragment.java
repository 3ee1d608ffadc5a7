/*
 * Shows a paged, pull-to-refresh list of recommended customers for one category tag, user,
 * department and date. initView reads the arguments packed by getInstance and builds the
 * presenter, adapter and refresh listeners; lazyLoad sends the first request, and refresh or
 * load-more change pageNum before calling requestData. The presenter answers through
 * onRequestIntelligentRecommendCustomerList or onRequestError, which fill customerList or roll
 * pageNum back. Tapping a row opens the plan check or plan creation screen, passing the row index
 * and query type. A CustomerPlanBus event carrying the same query type then updates that row's
 * plan flag.
 */
package com.valdatro.xibaojing.fragment.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.IntelligentRecommendCustomerListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.base.BaseLazyFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.CustomerPlanBus;
import com.valdatro.xibaojing.ui.model.plan.IntelligentRecommendCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.plan.IntelligentRecommendCustomerPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.IntelligentRecommendCustomerPresenterImpl;
import com.valdatro.xibaojing.ui.view.plan.NewPlanCreateActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanCheckActivity;
import com.valdatro.xibaojing.ui.viewinterface.plan.IntelligentRecommendCustomerView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能推荐顾客
 */
public class IntelligentRecommendCustomerFragment extends BaseLazyFragment implements IntelligentRecommendCustomerView {

    @BindView(R.id.rv_intelligent_recommend_customer_list)
    RecyclerView rvCustomerList;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_customer_statistic)
    TextView tvCustomerStatistic;

    private IntelligentRecommendCustomerListAdapter listAdapter;

    /**
     * Set from the "userId" argument in initView and forwarded as an extra when a row is tapped.
     */
    public String userId;

    public String departId;

    public String currentDate;

    /**
     * Parsed from currentDate with the pattern yyyy-MM-dd in initView; it stays 0 when the
     * fragment has no arguments.
     */
    private long timeStamp;

    /**
     * One-based page index: raised before a load-more request, reset to 1 on refresh, and lowered
     * again when a request fails.
     */
    private int pageNum = 1;

    private IntelligentRecommendCustomerPresenter presenter;

    /**
     * Holds the result of getArguments from initView.
     */
    public Bundle arguments;

    private UserTable userTable;

    public String userName;

    /**
     * Filled in place by the response handler and given to the adapter in initView, so it is
     * cleared on page 1 and appended to on later pages before the adapter is notified.
     */
    private List<IntelligentRecommendCustomerListBean.IntelligentRecommendCustomerBean> customerList = new ArrayList<>();

    /**
     * Category label that drives getQueryType, getPageSize and isFirstTag; it must be non-null
     * once initView has run, because those methods switch on it or call equals on it.
     */
    public String tag;

    /**
     * Packs the values into the arguments bundle under the same keys that initView reads back.
     */
    public static IntelligentRecommendCustomerFragment getInstance(String tag, String userId, String userName, String departId, String currentDate) {
        IntelligentRecommendCustomerFragment fragment = new IntelligentRecommendCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("departId", departId);
        bundle.putString("currentDate", currentDate);
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_intelligent_recommend_customer;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration lets onEvent receive CustomerPlanBus on the main thread; onDestroy balances
        // it with unregister.
        EventBus.getDefault().register(this);
        presenter = new IntelligentRecommendCustomerPresenterImpl(this);
        // Supplies the token sent with every list request.
        userTable = UserTableDao.getInstance(getContext()).getUserTable();
        // Without arguments all the string fields stay null and timeStamp stays 0.
        if ((arguments = getArguments()) != null) {
            userId = arguments.getString("userId");
            departId = arguments.getString("departId");
            currentDate = arguments.getString("currentDate");
            userName = arguments.getString("userName");
            tag = arguments.getString("tag");
            timeStamp = DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd");
        }
        listAdapter = new IntelligentRecommendCustomerListAdapter(true);
        listAdapter.setData(customerList);
        rvCustomerList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCustomerList.setAdapter(listAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so the handler appends; onRequestError
                // undoes the increment if the call fails.
                pageNum++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response handler clear the list before adding
                // rows.
                pageNum = 1;
                requestData();
            }
        });
        listAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int index) {
                // The index refers to the adapter's data, the same list filled by the response
                // handler.
                IntelligentRecommendCustomerListBean.IntelligentRecommendCustomerBean intelligentRecommendCustomerBean = listAdapter.getData().get(index);
                // Planned customers open PlanCheckActivity with their mobile and name; others open
                // NewPlanCreateActivity. Both pass the query type and the row index as a string,
                // which later CustomerPlanBus events use to find this row.
                if (intelligentRecommendCustomerBean.isPlan()) {
                    startActivity(new Intent(getActivity(), PlanCheckActivity.class).putExtra("customerId", String.valueOf(intelligentRecommendCustomerBean.getThirdCustomerId())).putExtra("userId", userId).putExtra("userName", userName).putExtra("departId", departId).putExtra("currentDate", currentDate).putExtra("customerMobile", intelligentRecommendCustomerBean.getThirdMobile()).putExtra("customerName", intelligentRecommendCustomerBean.getThirdCustomerName()).putExtra("type", getQueryType()).putExtra("position", String.valueOf(index)));
                } else {
                    startActivity(new Intent(getActivity(), NewPlanCreateActivity.class).putExtra("customerId", String.valueOf(intelligentRecommendCustomerBean.getThirdCustomerId())).putExtra("currentDate", currentDate).putExtra("departId", departId).putExtra("userId", userId).putExtra("userName", userName).putExtra("departId", departId).putExtra("type", getQueryType()).putExtra("position", String.valueOf(index)));
                }
            }
        });
    }

    /**
     * 获取类型
     *
     * @return int
     */
    public int getQueryType() {
        // Tags not in the switch fall back to 3, the same value as the first tag; for example, the
        // tag "睡眠客" gives 6.
        int queryType = 3;
        switch (tag) {
            case "高价值客":
                queryType = 3;
                break;
            case "准有效客":
                queryType = 5;
                break;
            case "睡眠客":
                queryType = 6;
                break;
            case "上月到店客":
                queryType = 4;
                break;
            default:
                break;
        }
        return queryType;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first request is sent here on lazy load rather than in initView.
        requestData();
    }

    public void requestData() {
        // The two search arguments are null, and the date goes out as the millisecond timestamp
        // parsed in initView.
        presenter.requestIntelligentRecommendCustomerList(pageNum, getPageSize(), userTable.getToken(), departId, userId, tag, null, null, timeStamp);
    }

    @Override
    public void onRequestError(boolean needLogin, String errorMsg) {
        // Undoes a load-more increment so the next attempt asks for the same page; page 1 is never
        // lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are finished because the failed request may have come from either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // When login is needed, the host activity is cast to BaseActivity and asked to go to
        // login; otherwise the message is shown as a toast.
        if (needLogin) {
            BaseActivity currentActivity = (BaseActivity) getActivity();
            if (currentActivity != null) {
                currentActivity.goToLogin(errorMsg);
            }
        } else {
            ToastUtils.showToast(getContext(), errorMsg);
        }
    }

    /**
     * 获取分页的数量
     *
     * @return int
     */
    public int getPageSize() {
        int pageSize;
        // The first tag asks for 10 rows per page; every other tag asks for 20.
        if (isFirstTag()) {
            pageSize = 10;
        } else {
            pageSize = 20;
        }
        return pageSize;
    }

    /**
     * 是否允许上拉加载更多
     *
     * @return boolean
     */
    public boolean allowPullUpToLoadMore() {
        // The first tag shows a single page, so load-more is never enabled for it.
        return !isFirstTag();
    }

    /**
     * 是否为第一个tag
     *
     * @return boolean
     */
    public boolean isFirstTag() {
        return tag.equals("高价值客");
    }

    @Override
    public void onRequestIntelligentRecommendCustomerList(IntelligentRecommendCustomerListBean data) {
        if (data == null) {
            return;
        }
        // Load-more stays on only while pages remain and the tag allows it; for example, pageNo 2
        // of totalPage 3 enables it, except for the first tag.
        refreshLayout.setEnableLoadMore(data.getPageNo() < data.getTotalPage() && allowPullUpToLoadMore());
        if (tvCustomerStatistic.getVisibility() == View.INVISIBLE) {
            tvCustomerStatistic.setVisibility(View.VISIBLE);
        }
        // For the first tag the count is the number of rows in this one response, such as 10 rows
        // giving "共有10位顾客"; other tags use the server's totalCount.
        tvCustomerStatistic.setText(String.format("共有%d位顾客", isFirstTag() ? (data.getRows() == null ? 0 : data.getRows().size()) : data.getTotalCount()));
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 replaces the list and later pages extend it.
        if (pageNum == 1) {
            customerList.clear();
        }
        if (data.getRows() != null) {
            customerList.addAll(data.getRows());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新对应位置顾客的计划状态
     *
     * @param customerPlanBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerPlanBus customerPlanBus) {
        // Only events whose queryType matches this tag are applied; position is the row index sent
        // with the click extras.
        if (customerPlanBus.queryType == getQueryType()) {
            boolean isPlanned = customerPlanBus.isPlanned;
            IntelligentRecommendCustomerListBean.IntelligentRecommendCustomerBean intelligentRecommendCustomerBean = listAdapter.getData().get(customerPlanBus.position);
            intelligentRecommendCustomerBean.setPlan(isPlanned);
            listAdapter.notifyItemChanged(customerPlanBus.position);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before the base teardown, then releases the presenter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

}
