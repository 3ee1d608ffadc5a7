/*
 * Shows a paged list of customers for one query type, department, user and month, with a line
 * counting all customers and those already planned. onCreate reads the arguments and registers for
 * events, initView sets up the views and presenter, and lazyLoad sends the first request; refresh
 * and load-more adjust pageNum before each request. Responses replace or extend customerList and
 * reset both counts. CustomerPlanBus events with a matching type flip a row's plan flag and adjust
 * plannedCount locally. Tapping a row opens plan check or plan creation, passing the type and row
 * index those events carry.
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
import com.valdatro.xibaojing.adapter.plan.CustomerListAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseLazyFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.CustomerPlanBus;
import com.valdatro.xibaojing.ui.model.plan.PlanCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanCustomerPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.PlanCustomerPresenterImpl;
import com.valdatro.xibaojing.ui.view.plan.NewPlanCreateActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanCheckActivity;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanCustomerView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择顾客界面
 */

public class SelectPlanCustomerFragment extends BaseLazyFragment implements PlanCustomerView {

    /**
     * Argument key for the query type; it equals the "type" extra put on the intents started from
     * a row tap.
     */
    public static final String QUERY_TYPE = "type";

    /**
     * The row index is sent under the same name, "position", as a string extra.
     */
    public static final String POSITION_INDEX = "position";

    private int type;

    private int pageNum = 1;

    private PlanCustomerPresenter planCustomerPresenter;

    private CustomerListAdapter customerListAdapter;

    @BindView(R.id.rv_customer_list)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshFragmentLayout;

    @BindView(R.id.tv_customer_statistic)
    TextView tvCustomerStatistic;

    private String departId;

    /**
     * Both counts are reset from each response; plannedCount is then adjusted by events so the
     * statistic line follows local changes without a new request.
     */
    private int totalCount = 0;

    private int plannedCount = 0;

    /**
     * The currentDate timestamp written as a decimal string and sent with each request.
     */
    private String queryMonth;

    /**
     * Created on the first page-1 response and reused after that.
     */
    private List<PlanCustomerListBean.CustomerBean> customerList;

    private String currentDate;

    private String userId;

    private String userName;

    private UserTable userTable;

    @Override
    protected int initContentView() {
        return R.layout.fragment_select_plan_customer;
    }

    public static SelectPlanCustomerFragment newInstance(int type, String departId, String userId, String userName, String currentDate) {
        SelectPlanCustomerFragment selectPlanCustomerFragment = new SelectPlanCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(QUERY_TYPE, type);
        bundle.putString("departId", departId);
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("currentDate", currentDate);
        selectPlanCustomerFragment.setArguments(bundle);
        return selectPlanCustomerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getInt(QUERY_TYPE);
            departId = getArguments().getString("departId", null);
            userId = getArguments().getString("userId", null);
            userName = getArguments().getString("userName", null);
            currentDate = getArguments().getString("currentDate", null);
            // If currentDate is missing, the timestamp is computed from null; the result depends
            // on DateTimeUtils.
            queryMonth = "" + DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd");
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        requestCustomerListData();
    }

    private void requestCustomerListData() {
        // Uses the presenter and userTable assigned in initView, with a fixed page size of 20 and
        // null search arguments.
        planCustomerPresenter.requestPlanCustomerListData(userTable.getToken(), departId, userId, null, null, type, pageNum, 20, queryMonth);
    }

    @Override
    protected void initView() {
        userTable = UserTableDao.getInstance(getContext()).getUserTable();
        planCustomerPresenter = new PlanCustomerPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        customerListAdapter = new CustomerListAdapter(true);
        recyclerView.setAdapter(customerListAdapter);
        // The adapter starts with an empty list until the first response hands it customerList.
        customerListAdapter.setData(new ArrayList<>());
        customerListAdapter.setOnItemClickListener((v, index) -> {
            PlanCustomerListBean.CustomerBean customerBean = customerListAdapter.getData().get(index);
            // Planned customers open PlanCheckActivity with their mobile and name; others open
            // NewPlanCreateActivity, and both carry the type and the index.
            if (customerBean.isIsPlan()) {
                startActivity(new Intent(getActivity(), PlanCheckActivity.class).putExtra("customerId", String.valueOf(customerBean.getCustomerId())).putExtra("userId", userId).putExtra("userName", userName).putExtra("departId", departId).putExtra("currentDate", currentDate).putExtra("customerMobile", customerBean.getCustomerMobile()).putExtra("customerName", customerBean.getCustomerName()).putExtra("type", type).putExtra("position", String.valueOf(index)));
            } else {
                startActivity(new Intent(getActivity(), NewPlanCreateActivity.class).putExtra("customerId", String.valueOf(customerBean.getCustomerId())).putExtra("currentDate", currentDate).putExtra("departId", departId).putExtra("userId", userId).putExtra("userName", userName).putExtra("departId", departId).putExtra("type", type).putExtra("position", String.valueOf(index)));
            }
        });
        refreshFragmentLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ++pageNum;
                requestCustomerListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestCustomerListData();
            }
        });
    }

    /**
     * 更新对应位置顾客的计划状态及已计划数量
     *
     * @param customerPlanBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerPlanBus customerPlanBus) {
        if (customerPlanBus.queryType == type) {
            boolean isPlanned = customerPlanBus.isPlanned;
            PlanCustomerListBean.CustomerBean customerBean = customerListAdapter.getData().get(customerPlanBus.position);
            // The count moves only when the flag really changes; for example, an unplanned row
            // with isPlanned true adds one, and a repeat of the same state changes nothing.
            if (isPlanned && !customerBean.isIsPlan()) {
                ++plannedCount;
            } else if (customerBean.isIsPlan() && !isPlanned) {
                --plannedCount;
            }
            // The line is rebuilt from the stored totalCount, because the event carries no totals.
            tvCustomerStatistic.setText("共有" + totalCount + "位顾客，已计划" + plannedCount + "位");
            // The flag is set only after the comparison, which needs the old value.
            customerBean.setIsPlan(isPlanned);
            customerListAdapter.notifyItemChanged(customerPlanBus.position);
        }
    }

    @Override
    public void onRequestError(boolean needLogin, String error) {
        // After the base handling, this rolls back a load-more increment and stops whichever
        // indicator is running.
        super.onRequestError(needLogin, error);
        if (pageNum > 1) {
            --pageNum;
        }
        refreshFragmentLayout.finishLoadMore();
        refreshFragmentLayout.finishRefresh();
    }

    @Override
    public void onRequestPlanCustomer(PlanCustomerListBean data) {
        // Load-more stays on only while the returned pageNo is below totalPage.
        refreshFragmentLayout.setEnableLoadMore(data.getPageNo() < data.getTotalPage());
        tvCustomerStatistic.setVisibility(View.VISIBLE);
        totalCount = data.getTotalCount();
        plannedCount = data.getTotalPlanCount();
        // Uses a Chinese locale so the %d digits are formatted the same on every device.
        tvCustomerStatistic.setText(String.format(Locale.CHINA, "共有%d位顾客，已计划%d位", data.getTotalCount(), data.getTotalPlanCount()));
        refreshFragmentLayout.finishLoadMore();
        refreshFragmentLayout.finishRefresh();
        // Page 1 clears the list; later pages append to it.
        if (pageNum == 1) {
            if (customerList == null) {
                customerList = new ArrayList<>();
            }
            customerList.clear();
        }
        customerList.addAll(data.getRows());
        // Hands the same accumulated list back to the adapter after each page.
        customerListAdapter.setData(customerList);
    }

    @Override
    public void onDestroy() {
        // Unregisters from events and releases the presenter before the base teardown.
        EventBus.getDefault().unregister(this);
        if (planCustomerPresenter != null) {
            planCustomerPresenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Search results are not used by this screen.
     */
    @Override
    public void onResultSearch(BaseBean<PlanCustomerListBean> bean) {}
}
