/*
 * Shows one customer's action plans for a chosen day as a paged, pull-to-refresh list and lets the
 * user add, edit or delete plans. Launch extras supply the date and the customer, user and
 * department identifiers. initView derives the plan timestamp and the add permission, and initData
 * reads the remaining extras and asks PlanCheckPresenter for the first page. Results arrive
 * through the PlanCheckView callbacks: the list is replaced on page 1 and appended on later pages.
 * A deletion or a CustomerPlanRefreshBus event reloads from page 1. On destroy the activity may
 * post a CustomerPlanBus, and it then unregisters from EventBus.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.PlanListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.CustomerPlanBus;
import com.valdatro.xibaojing.eventbus.CustomerPlanRefreshBus;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanCheckPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.PlanCheckPresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanCheckView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanCheckActivity extends BaseActivity implements PlanCheckView {

  @BindView (R.id.layout_header)
  RelativeLayout headerLayout;
  @BindView (R.id.rv_plan_list)
  RecyclerView rvPlanList;
  @BindView (R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView (R.id.tv_customer_name)
  TextView tvCustomerName;
  @BindView (R.id.tv_customer_mobile)
  TextView tvCustomerMobile;
  /**
   * The add-plan button is bound to the btn_confirm id, and its visibility is set in initData.
   */
  @BindView (R.id.btn_confirm)
  TextView tvAddPlan;
  @BindView (R.id.iv_to_customer_detail)
  ImageView ivToCustomerDetail;
  @BindView (R.id.iv_header_background)
  ImageView ivHeaderBg;

  private UserTable userTable;
  private String customerId;
  private String userId;
  private String userName;
  private String departId;
  private String customerName;
  private String customerMobile;
  private String position;
  /**
   * Holds -1 when the launch intent has no "type" extra; together with position it decides whether
   * onDestroy posts an event.
   */
  private int queryType;
  private boolean isFromCustomerDetail = false;

  private String currentDate;
  private String planTime;
  private List<PlanListBean.PlanBean> planList;
  private PlanListAdapter planListAdapter;
  private boolean isAllowedAddPlan;

  /**
   * One-based page index shared by the refresh listeners, the request method and the result
   * callback, which clears the list or appends to it based on this value.
   */
  private int pageNum = 1;

  PlanCheckPresenter planCheckPresenter;

  @Override
  protected int initContentView() {
    return R.layout.activity_plan_check;
  }

  @Override
  protected void initView() {
    toolBarTitle.setText("查看行动计划");
    // Registration is what lets onEvent receive refresh events; it is undone in onDestroy.
    EventBus.getDefault().register(this);
    StatusBarUtil.setTranslucentForImageViewInFragment(this, 1, null);
    headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    currentDate = getIntent().getStringExtra("currentDate");
    // The timestamp of currentDate parsed as yyyy-MM-dd is kept as a string and sent with every
    // page request.
    planTime = String.valueOf(DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd"));
    userTable = UserTableDao.getInstance(this).getUserTable();
    // The permission is fixed once for currentDate and then feeds both the adapter flags and the
    // add button's visibility.
    isAllowedAddPlan = UserManager.getInstance(userTable).isAllowedToAddPlan(currentDate);
    planListAdapter = new PlanListAdapter(true, isAllowedAddPlan, isAllowedAddPlan);
    rvPlanList.setAdapter(planListAdapter);
    rvPlanList.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  protected void initData() {
    super.initData();
    planCheckPresenter = new PlanCheckPresenterImpl(this);
    userId = getIntent().getStringExtra("userId");
    userName = getIntent().getStringExtra("userName");
    departId = getIntent().getStringExtra("departId");
    customerName = getIntent().getStringExtra("customerName");
    customerMobile = getIntent().getStringExtra("customerMobile");
    customerId = getIntent().getStringExtra("customerId");

    position = getIntent().getStringExtra("position");
    queryType = getIntent().getIntExtra("type", -1);
    isFromCustomerDetail = getIntent().getBooleanExtra("isFromCustomerDetail", false);

    tvCustomerName.setText(customerName);
    tvCustomerMobile.setText(StringUtils.formatMobile(customerMobile));

    // The add button appears only when adding is allowed and the screen was not opened from
    // customer detail; for example, allowed but opened from detail gives GONE.
    tvAddPlan.setVisibility(isAllowedAddPlan && !isFromCustomerDetail ? View.VISIBLE : View.GONE);

    requestCustomerPlanData();
  }

  @Override
  protected void initListener() {
    super.initListener();
    // 添加计划
    tvAddPlan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(PlanCheckActivity.this, NewPlanCreateActivity.class)
            .putExtra("customerId", customerId)
            .putExtra("currentDate", currentDate)
            .putExtra("departId", departId)
            .putExtra("userId", userId)
            .putExtra("userName", userName)
            .putExtra("departId", departId));
      }
    });

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page; the callback appends that page because pageNum is no longer 1.
        pageNum++;
        requestCustomerPlanData();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 so the callback clears the old rows before adding the fresh ones.
        pageNum = 1;
        requestCustomerPlanData();
      }
    });

    planListAdapter.setOnPlanOperationListener(new PlanListAdapter.OnPlanOperationListener() {
      @Override
      public void onEditPlan(PlanListBean.PlanBean planBean) {
        startActivity(new Intent(PlanCheckActivity.this, NewPlanEditActivity.class)
            .putExtra("planId", String.valueOf(planBean.getId()))
            .putExtra("userId", userId)
            .putExtra("customerId", customerId)
            .putExtra("departId", departId));
      }

      @Override
      public void onDeletePlan(PlanListBean.PlanBean planBean) {
        // Asks the presenter to delete the plan by its id using the stored token; on success
        // onRequestToDeleteCustomerPlan reloads the list.
        planCheckPresenter.requestToDeleteCustomerPlan(userTable.getToken(), String.valueOf(planBean.getId()));
      }
    });

    ivToCustomerDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(PlanCheckActivity.this, CustomerInfoActivity.class)
            .putExtra("isFromPlan", true)
            .putExtra("CustomerIdGoToCustomerInfo", customerId)
            .putExtra("userId", userId)
            .putExtra("userName", userName)
            .putExtra("departId", departId)
            .putExtra("currentDate", currentDate));
      }
    });
  }

  void requestCustomerPlanData() {
    // Every request sends the same identifiers and planTime, varying only pageNum; the literals 2
    // and 30 are passed to the presenter unchanged.
    planCheckPresenter.requestCustomerPlanData(userTable.getToken(), customerId, departId, userId, planTime, 2, pageNum, 30);
  }

  @Override
  public void onRequestCustomerPlanData(PlanListBean bean) {
    // Load-more stays enabled only while pages remain: pageNo 2 of 3 keeps it on, 3 of 3 turns it
    // off.
    refreshLayout.setEnableLoadMore(bean.getPageNo() < bean.getTotalPage());
    // Both animations are finished because this one callback answers refreshes and load-more
    // requests alike.
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();

    // Whether to clear depends on the local pageNum, not on the page number in the response; the
    // list is created lazily on the first page.
    if (pageNum == 1) {
      if (planList == null) planList = new ArrayList<>();
      planList.clear();
    }
    // Rows are appended after the page-1 clear or onto earlier pages, and the adapter is handed
    // the same list each time.
    planList.addAll(bean.getRows());
    planListAdapter.setData(planList);
  }

  @Override
  public void onRequestToDeleteCustomerPlan() {
    // A deletion can shift rows between pages, so the list reloads from the first page.
    pageNum = 1;
    requestCustomerPlanData();
  }

  @Subscribe (threadMode = ThreadMode.MAIN)
  public void onEvent(CustomerPlanRefreshBus bus) {
    if (bus != null) {
      pageNum = 1;
      requestCustomerPlanData();
    }
  }

  @Override
  protected void onDestroy() {
    // Only an activity launched with both a position and a type posts the event.
    if (position != null && queryType != -1) {
      // A null list means no page has arrived yet, so nothing is posted; only a loaded but empty
      // list posts. parseInt throws NumberFormatException if position is not a decimal integer.
      if (planList != null && planList.isEmpty()) {
        EventBus.getDefault().post(new CustomerPlanBus(false, Integer.parseInt(position), queryType));
      }
    }
    // Checking first avoids unregistering a subscriber that is not registered; this happens before
    // super.onDestroy.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

}
