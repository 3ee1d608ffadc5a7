/*
 * Shows one customer's plan in detail and lets the user open it for editing. initData reads the
 * plan and user values from the launching Intent and asks the presenter for the plan. The answer
 * arrives through onRequestPlanDetailData, which fills the header, replaces the adapter's list
 * with that single plan, and records the customer and department ids that the edit action later
 * forwards. Pull-to-refresh and any CustomerPlanRefreshBus event repeat the same request with the
 * stored token and planId. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.PlanListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.CustomerPlanRefreshBus;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.presenter.plan.NewPlanEditPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.NewPlanEditPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.plan.NewPlanEditView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计划详情
 *
 */
public class PlanDetailActivity extends BaseActivity<NewPlanEditPresenter> implements NewPlanEditView {

  @BindView(R.id.layout_header)
  RelativeLayout headerLayout;

  @BindView(R.id.tv_customer_name)
  TextView tvCustomerName;

  @BindView(R.id.tv_customer_mobile)
  TextView tvCustomerMobile;

  @BindView(R.id.imageBack)
  ImageView btnBack;

  @BindView(R.id.textHeadTitle)
  TextView tvTitle;

  @BindView(R.id.refreshLayout)
  AwSmartRefreshLayout refreshLayout;

  @BindView(R.id.rv_plan_list)
  RecyclerView rvPlanList;

  /**
   * Logged-in user record, loaded in initData; its token goes with every plan detail request.
   */
  private UserTable userTable;

  private PlanListAdapter planListAdapter;

  /**
   * Decides from the plan's date whether the adapter offers editing.
   */
  private UserManager userInstance;

  /**
   * Read from the launching Intent and passed unchanged to the edit screen.
   */
  private String planId;

  private String userId;

  /**
   * Set only from a detail response, never from the Intent, so it stays null until the first
   * response arrives.
   */
  private String departId;

  private String userName;

  /**
   * Like departId, filled only by onRequestPlanDetailData and null before the first response.
   */
  private String customerId;

  private String customerMobile;

  @Override
  protected int initContentView() {
    return R.layout.activity_plan_detail;
  }

  @Override
  protected void initView() {
    super.initView();
    // 注册EventBus
    EventBus.getDefault().register(this);
    StatusBarUtil.setTranslucentForImageViewInFragment(this, 1, null);
    headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    // Only refresh is offered because there is a single plan to show, and onLoadMore does nothing.
    refreshLayout.setEnableLoadMore(false);
    planListAdapter = new PlanListAdapter(true, true, false);
    rvPlanList.setLayoutManager(new LinearLayoutManager(this));
    rvPlanList.setAdapter(planListAdapter);
  }

  @Override
  public NewPlanEditPresenter initPresenter() {
    return new NewPlanEditPresenterImpl(this);
  }

  @Override
  protected void initData() {
    super.initData();

    // Must be loaded before the request below, which reads its token.
    userTable = UserTableDao.getInstance(this).getUserTable();
    userInstance = UserManager.getInstance(userTable);

    tvTitle.setText("顾客对标详情");

    // customerId and departId are not read from the Intent; they come from the detail response
    // instead.
    planId = getIntent().getStringExtra("planId");
    userId = getIntent().getStringExtra("userId");
    userName = getIntent().getStringExtra("userName");
    customerMobile = getIntent().getStringExtra("customerMobile");

    // The result comes back through onRequestPlanDetailData.
    basePresenter.requestPlanDetailData(userTable.getToken(), planId);
  }

  @Override
  protected void initListener() {

    btnBack.setOnClickListener(view -> finish());

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the same plan; the refresh indicator is stopped in onRequestPlanDetailData when
        // the data arrives.
        basePresenter.requestPlanDetailData(userTable.getToken(), planId);
      }
    });

    planListAdapter.setOnPlanOperationListener(new PlanListAdapter.OnPlanOperationListener() {
      @Override
      public void onDeletePlan(PlanListBean.PlanBean dataBean) {

      }

      @Override
      public void onEditPlan(PlanListBean.PlanBean dataBean) {
        // Forwards the ids held by this screen, not values from dataBean. customerId and departId
        // are null here if no detail response has arrived yet.
        startActivity(new Intent(PlanDetailActivity.this, NewPlanEditActivity.class)
            .putExtra("planId", planId)
            .putExtra("userId", userId)
            .putExtra("userName", userName)
            .putExtra("customerId", customerId)
            .putExtra("departId", departId));
      }
    });
  }

  @Override
  public void onRequestCreatePlan() {

  }

  @Override
  public void onRequestMonthPlanData(List<DateTimeUtils.CalendarDayBean> bean) {

  }

  @Override
  public void onRequestPlanDetailData(PlanListBean.PlanBean bean) {

    // Ends a pull-to-refresh that triggered this request; the initial request from initData also
    // lands here.
    refreshLayout.finishRefresh();

    // The adapter takes a list, so the plan is wrapped in a one-element list that replaces
    // whatever the previous response showed.
    List<PlanListBean.PlanBean> dataList = new ArrayList<>();
    dataList.add(bean);

    tvCustomerName.setText(bean.getCustomerName());
    // The mobile number comes from the Intent, not the response, so a refresh never changes it.
    tvCustomerMobile.setText(StringUtils.formatMobile(customerMobile));

    // 计划时间
    String planData = DateTimeUtils.formatDate(bean.getPlanTime(), "yyyy-MM-dd");
    // 判断当前计划是否允许编辑
    boolean isAllowed = userInstance.isAllowedToAddPlan(planData);
    // Set before setData, so the permission is already in place when the list is replaced.
    planListAdapter.setAllowedToEditPlan(isAllowed);

    planListAdapter.setData(dataList);

    // 顾客id
    customerId = String.valueOf(bean.getCustomerId());
    // Both ids are stored as text so the edit action can pass them as string extras, and they are
    // overwritten on every response.
    departId = String.valueOf(bean.getDepartId());
  }

  @Override
  public void onRequestCustomerInfoData(CustomerInfoBean bean) {

  }

  @Override
  public void onRequestEditPlanDetail() {

  }

  @Override
  public void onRequestMonthlyPromotionCalendarData(List<DateTimeUtils.CalendarDayBean> data) {

  }

  @Override
  public void onRequestMonthlyPromotionListData(List<MonthlyPromotionBean> list) {

  }

  /**
   * 订阅方法
   * 订阅事件CustomerPlanRefreshBus
   *
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CustomerPlanRefreshBus refresh) {
    // A null event is ignored; any other CustomerPlanRefreshBus reloads this plan whatever it
    // contains, on the main thread.
    if (refresh != null){
      // 刷新页面
      basePresenter.requestPlanDetailData(userTable.getToken(), planId);
    }
  }

  @Override
  protected void onDestroy() {
    // Unregisters to match the register call in initView, so no further events reach this finished
    // activity.
    super.onDestroy();
    // 反注册EventBus
    EventBus.getDefault().unregister(this);
  }
}
