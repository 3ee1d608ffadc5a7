/*
 * Shows a daily benchmarking screen for one day: a calendar, a statistics table, and a paged
 * customer list split into planned and unplanned tabs. All of it is scoped to a store (departId)
 * and optionally one staff member (userId). initData works out that scope from the logged-in
 * user's role, picks the selected day and calls refreshData. refreshData asks the presenter for
 * statistics, the first list page and, when asked, the month's plan and promotion date markers;
 * the presenter answers through the onRequest callbacks, which fill the views. No request goes out
 * while departId is null, so a C-level user sees data only after onRequestManageScope picks a
 * store. Tab changes, date picks, pull-to-refresh, paging and the scope dialog each update the
 * shared fields (queryType, realTimeStamp, pageNum, departId, userId) before requesting again.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.DailyAimingCustomerListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanCustomerListBean;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanStatisticBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanDailyAimingPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.PlanDailyAimingPresenterImpl;
import com.valdatro.xibaojing.ui.view.plan.view.DailyAimingStatisticTableView;
import com.valdatro.xibaojing.ui.view.plan.view.DailyAimingStatisticView;
import com.valdatro.xibaojing.ui.view.plan.view.SelectManageScopeDialog;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanDailyAimingView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ScreenUtils;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarScrollingListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * 每日计划---对标管理页面
 */
public class PlanDailyAimingActivity extends BaseActivity<PlanDailyAimingPresenter> implements PlanDailyAimingView, View.OnClickListener {


    @BindView(R.id.imageBack)
    ImageView btnBack;
    @BindView(R.id.textHeadTitle)
    TextView tvTitle;
    @BindView(R.id.btnRight)
    TextView tvSelectStaff;
    @BindView(R.id.iv_check_schedule)
    ImageView ivCheckSchedule;
    @BindView(R.id.iv_wx_share)
    ImageView ivSelectStaff;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.view_calendar)
    Miui9Calendar calendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_calendar_indicator)
    ImageView ivCalendarIndicator;
    @BindView(R.id.ll_calendar_indicator)
    FrameLayout flCalendarIndicator;
    @BindView(R.id.layout_data_layout)
    LinearLayout dataLayout;
    /*顶部统计区域数据展示View*/
    @BindView(R.id.view_statistic_total_pre_income) 
    DailyAimingStatisticView totalPreIncomeStatisticView; //预计收入view
    @BindView(R.id.view_statistic_sm_pre_income) 
    DailyAimingStatisticView smPreIncomeStatisticView; //SM预计收入view
    @BindView(R.id.view_statistic_em_pre_income) 
    DailyAimingStatisticView emPreIncomeStatisticView; //EM预计收入view
    @BindView(R.id.view_statistic_customer_stream) 
    DailyAimingStatisticView customerStreamStatisticView; //客流view
    @BindView(R.id.view_statistic_project_practice) 
    DailyAimingStatisticView projectPracticeStatisticView; //项目练习view
    @BindView(R.id.view_statistic_project_buckle) 
    DailyAimingStatisticView projectBuckleStatisticView; //项目扣单view
    @BindView(R.id.view_statistic_product_sales) 
    DailyAimingStatisticView productSalesStatisticView; //产品view
    /*9宫格对标完成view*/
    @BindView(R.id.view_daily_aiming_statistic_table) DailyAimingStatisticTableView statisticTableView;
    @BindView(R.id.tv_check_promotion) TextView tvCheckPromotion; //查看活动日历
    @BindView(R.id.ll_float_tab_layout) LinearLayout floatLayout;
    @BindView(R.id.view_tab_layout) EnhanceTabLayout tabLayout;
    @BindView(R.id.view_float_tab_layout) EnhanceTabLayout floatTabLayout;//吸顶-tab
    @BindView(R.id.rv_planned_customer_list) RecyclerView rvCustomerList;//客户列表

    /**
     * Tab order matters: onTabSelected turns index 0 into queryType 1 and index 1 into queryType
     * 2.
     */
    private final String[] tabs = {"已计划", "计划外"};
    /**
     * Sent with every list request and passed to the adapter; it also decides whether tapping an
     * item's operation area opens the edit screen or the create screen.
     */
    private int queryType = 1; //1:已计划，2:计划外
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    /**
     * Null means no store is chosen yet; refreshData sends nothing while it stays null.
     */
    private String departId; //门店ID
    /**
     * Null means the whole store is viewed; setSelectedStaffText then shows departName instead of
     * a staff name.
     */
    private String userId; //用户ID
    private String departName; //门店名称
    private String userName; //用户名称
    /**
     * Reset to 1 by refresh, tab change and date change; onRequestPlanCustomerListData clears the
     * list only when this is 1, so later pages are appended.
     */
    private int pageNum = 1; //定义页码
    private UserManager userInstance; //用户实例
    private UserTable userTable; //保存用户数据库实例
    /**
     * Expected as yyyy-MM-dd, since every parse of it below uses that pattern; it picks the
     * calendar's first month, the promotion month and the adapter's add-plan flag.
     */
    private String currentDate; //从列表传递过来的当前日期
    /*客户列表适配器和数据体*/
    private DailyAimingCustomerListAdapter customerListAdapter;
    /**
     * The same list object is handed to the adapter and is cleared and appended in place, never
     * replaced.
     */
    private List<DailyPlanCustomerListBean.DailyCustomerPlanBean> customerList = new ArrayList<>();
    /**
     * Set from a yyyy-MM-dd string by initCalendarAndDateText and the calendar listener. It is
     * sent as a string to the statistics and list requests and as a long to the month plan
     * request, and formatted back to yyyy-MM-dd for the create screen.
     */
    private long realTimeStamp = 0L; //当前选择的时间节点毫秒时间戳
    /**
     * Stays null until onRequestManageScope runs; the scope dialog does nothing until then.
     */
    private List<JurisdictionLimitBean> manageScopeList;
    private Long firstDay;

    @Override
    protected int initContentView() {
        return R.layout.activity_plan_daily_aiming;
    }

    @Override
    protected void initView() {
        tvTitle.setText("每日对标");
        setWhiteTheme();
        initTabLayout();
        // Stores the user table and builds the user manager from it in one step; the table's token
        // is used for most requests, while the manage-scope request takes the manager's token.
        userInstance = UserManager.getInstance(userTable = UserTableDao.getInstance(this).getUserTable());
        ivSelectStaff.setImageResource(R.drawable.icon_downside_triangle_black); //选人
        // Both staff-selector views use the same role test, so the text and its arrow are shown or
        // hidden together.
        tvSelectStaff.setVisibility(userInstance.isCosmetologist() ? View.GONE : View.VISIBLE); //美容顾问用户，则员工不可选
        ivSelectStaff.setVisibility(!userInstance.isCosmetologist() ? View.VISIBLE : View.GONE); //美容顾问用户，则员工不可选
        rvCustomerList.setLayoutManager(new LinearLayoutManager(this));
        // The add-plan flag is computed from currentDate, so this relies on initIntent having
        // already set it.
        customerListAdapter = new DailyAimingCustomerListAdapter(true, this,
                userInstance.isAllowedToAddPlan(currentDate));
        customerListAdapter.setData(customerList);
        rvCustomerList.setAdapter(customerListAdapter);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        currentDate = getIntent().getStringExtra("currentDate"); //当前日期
    }

    @Override
    public PlanDailyAimingPresenter initPresenter() {
        return new PlanDailyAimingPresenterImpl(this);
    }

    @Override
    protected void initData() {
        //1、美容顾问获取门店和员工ID,其他用户门店和用户ID则初始为空
        initDepartIdAndUserId();
        //2、获取日历数据和标题
        initCalendarAndDateText();
        //3、更新员工选择按钮文字信息
        setSelectedStaffText();
        //4、查询用户的管辖范围 (C级、市经和店长需要必须查询,但是美容顾问只要自己的数据，所以不需要)
        if (!userInstance.isCosmetologist()) {
            // The answer arrives in onRequestManageScope, which may set the store for C-level
            // users and trigger the first real data load.
            basePresenter.requestManageScope(userInstance.getToken());
        }
        //5、请求统计数据，并且更新日历打点标记
        refreshData(true);
    }

    //初始化部门ID和员工ID
    public void initDepartIdAndUserId() {
        // Cosmetologists and advisors are scoped to their own store and themselves; shop managers
        // get their store with userId left null, meaning the whole store. Any other role keeps a
        // null scope until a store arrives from the manage scope or the dialog.
        if (userInstance.isCosmetologist() || userInstance.isAdvisor()) {
            departId = userInstance.getDepartId(); //部门ID
            departName = userInstance.getDepartName(); //部门名称
            userId = userInstance.getId(); //用户ID
            userName = userInstance.getUserName(); //用户名称
        } else if (userInstance.isShopManager()) {
            departId = userInstance.getDepartId();
            departName = userInstance.getDepartName();
        }
    }

    private void initCalendarAndDateText() {
        // Compares the passed day's month with the real current month. If they match, today is
        // selected; otherwise the passed day itself is selected, and realTimeStamp follows the
        // same choice.
        String monthYear = DateTimeUtils.formatDate(DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd"), "yyyy-MM"); //当前查看的月份
        String currentMonthYear = DateTimeUtils.formatDateTime(new Date(), "yyyy-MM"); //当前真实的月份
        if (monthYear.equals(currentMonthYear)) { //与当前真实月份相同，则默认选择今天，否则默认选择传入的日期
            String formatDateTime = DateTimeUtils.formatDateTime(new Date(), "yyyy-MM-dd");
            realTimeStamp = DateTimeUtils.getTimeStamp(formatDateTime, "yyyy-MM-dd");
            calendarView.setInitializeDate(formatDateTime);
        } else {
            realTimeStamp = DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd");
            calendarView.setInitializeDate(currentDate);
        }
        // Shows the year and month of the selected day; the calendar listener keeps this title in
        // step when the user picks another day.
        tvDate.setText(DateTimeUtils.formatDate(realTimeStamp, "yyyy年MM月")); //每日对标当前的时间标题，自己内部维护和日历一致
    }

    /**
     * Both the inline and the sticky tab bars get the same tabs and share one listener, so a tap
     * on either behaves the same.
     */
    public void initTabLayout() {
        for (String tab : tabs) {
            tabLayout.addTab(tab);
            floatTabLayout.addTab(tab);
        }
        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 gives 1 (planned) and position 1 gives 2 (unplanned), the values the
                // list request expects.
                queryType = position + 1;
                // Selects the same position on both bars so the inline and sticky tab rows always
                // show the same tab.
                Objects.requireNonNull(tabLayout.getTabLayout().getTabAt(position)).select();
                Objects.requireNonNull(floatTabLayout.getTabLayout().getTabAt(position)).select();
                //客户列表；请求网络数据
                pageNum = 1;
                requestDailyPlanCustomerListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        floatTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /*更新选择员工按钮文字内容*/
    private void setSelectedStaffText() {
        // Shop managers and C-level users with a store see the staff name if one is picked, else
        // the store name. Advisors see their name only when both store and user are set; everyone
        // else sees empty text.
        if ((userInstance.isShopManager() || userInstance.isCLevel()) && departId != null) {
            tvSelectStaff.setText(userId == null ? departName : userName);
        } else if (userInstance.isAdvisor() && departId != null && userId != null) {
            tvSelectStaff.setText(userName);
        } else {
            tvSelectStaff.setText("");
        }
    }

    @Override
    protected void initListener() {
        //返回
        btnBack.setOnClickListener(v -> finish());
        //刷新和加载更多监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before requesting so the response, arriving with pageNum above 1, is
                // appended instead of replacing the list.
                pageNum++; //请求下一页
                requestDailyPlanCustomerListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marker data is not refetched on pull-to-refresh, only statistics and the first
                // list page.
                pageNum = 1;
                refreshData(false); //刷新数据(除去打点数据)
                // With no store, refreshData sends nothing, so no list response will stop the
                // refresh header; it is finished here instead.
                if (departId == null) {
                    refreshLayout.finishRefresh();
                }
            }
        });

        //客户列表item点击
        customerListAdapter.setOnItemClickListener((view, position) -> {
        });
        //客户列表每一项条目选择
        customerListAdapter.setOnItemCheckListener((isChecked, position) -> {
            // Sends the item's id and position; onRequestCompletePlan later uses the same position
            // to update that row.
            basePresenter.requestToCompletePlan(userTable.getToken(),
                    customerListAdapter.getData().get(position).getId(), isChecked, position);
        });
        //子view点击事件
        customerListAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Looks up the item by adapter position, since the list is shared with the
                // adapter.
                DailyPlanCustomerListBean.DailyCustomerPlanBean data = customerListAdapter.getData().get(position);
                if (view.getId() == R.id.ll_operation_area) {
                    // On the planned tab the item is an existing plan and is opened for editing.
                    // On the unplanned tab a new plan is created with the current store, staff and
                    // selected day.
                    if (queryType == 1) { //跳转到计划编辑页面
                        startActivity(new Intent(PlanDailyAimingActivity.this, PlanDetailActivity.class)
                                .putExtra("planId", data.getId())
                                .putExtra("customerMobile", data.getMobile()));
                    } else { //跳转到创建计划页面
                        startActivity(
                                new Intent(PlanDailyAimingActivity.this, NewPlanCreateActivity.class)
                                        .putExtra("customerId", data.getCustomerId())
                                        .putExtra("currentDate", DateTimeUtils.formatDate(realTimeStamp, "yyyy-MM-dd"))
                                        .putExtra("departId", departId)
                                        .putExtra("userId", userId)
                                        .putExtra("userName", userName)
                                        .putExtra("customerMobile", data.getMobile()) //手机号码
                                        .putExtra("planId", data.getId())
                        );
                    }
                }
            }
        });


        //日期选择监听事件
        calendarView.setOnCalendarChangedListener((baseCalendar, i, i1, localDate, dateChangeBehavior) -> {
            // Joda's LocalDate.toString gives yyyy-MM-dd, matching the parse pattern, so
            // realTimeStamp and the title follow the tapped day.
            if (localDate != null) { //跟客户列表日历选择时间保持统一
                realTimeStamp = DateTimeUtils.getTimeStamp(localDate.toString(), "yyyy-MM-dd");
                tvDate.setText(DateTimeUtils.formatDate(realTimeStamp, "yyyy年MM月"));
                // Markers cover a whole month, so a day change refetches only statistics and the
                // list.
                refreshData(false); //刷新数据,点击日期的时候，不需要重新请求日历打点时间
            }
        });

        //日历状态改变监听事件
        calendarView.setOnCalendarStateChangedListener(calendarState ->
                ivCalendarIndicator.setImageResource(
                        calendarState == CalendarState.MONTH ? R.drawable.icon_calendar_close : R.drawable.icon_calendar_open));
        //日历指示器事件
        flCalendarIndicator.setOnClickListener(v -> {
            // The indicator toggles between month and week view; scrolling to the top first lets
            // the expanded month view start from the top of the page.
            if (calendarView.getCalendarState() == CalendarState.MONTH) {
                calendarView.toWeek();
            } else {
                scrollView.scrollTo(0, 0); //回归初始高度
                calendarView.toMonth();
            }
        });
        //滚动View监听事件
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            LogUtils.getInstance().error(scrollY + "-------statistic_table");
            // Shows the sticky tab bar once the page has scrolled past the statistics table,
            // hiding it again when scrolled back above that point.
            if (scrollY >= getScrollLimit()) {
                showStickingHeader(); //显示吸顶Tab栏
            } else {
                hideStickingHeader(); //隐藏吸顶Tab栏
            }
        });
        statisticTableView.setOnExpandToggleListener(isExpanded -> { //展开/折叠监听事件
            // Collapsing the table shortens the page, so a leftover scroll offset is reset to the
            // top.
            if (!isExpanded && scrollView.getScrollY() > 0) { //折叠状态,并且滚动距离大于0，则滚动到初始位置
                scrollView.scrollTo(0, 0);
            }
        });

        tvCheckPromotion.setOnClickListener(this);
        tvSelectStaff.setOnClickListener(this);
        ivSelectStaff.setOnClickListener(this);

        //监听日历滚动事件
        calendarView.setOnCalendarScrollingListener(new OnCalendarScrollingListener() {
            @Override
            public void onCalendarScrolling(float positionOffset) {
                // A nonzero offset means the calendar is moving between month and week, so the
                // sticky bar is hidden while it moves.
                if (positionOffset != 0) {
                    //日历处于滚动状态
                    if (isStickingHead()) {
                        hideStickingHeader(); //隐藏吸顶的Tab栏
                    }
                }
            }
        });
    }


    /**
     * 获取吸顶Tab栏打底距离
     * @return 统计表格高度 + 16dp，表格隐藏时为0
     */
    public int getScrollLimit() {
        // Uses the measured height, so it is 0 before layout. For example, a 600 px table at
        // density 3 gives 600 + 48 = 648 px.
        return statisticTableView.getVisibility() == View.GONE ? 0 : (statisticTableView.getMeasuredHeight() + SizeUtil.dp2px(16));
    }

    public boolean isStickingHead() {
        // The sticky bar counts as pinned exactly when its container is visible.
        return floatLayout.getVisibility() == View.VISIBLE;
    }

    public void hideStickingHeader() {
        floatLayout.setVisibility(View.GONE);
    }

    public void showStickingHeader() {
        floatLayout.setVisibility(View.VISIBLE);
    }

    /** 刷新数据
     * @param needRefreshDot 是否需要刷新日历打点数据
     * */
    private void refreshData(boolean needRefreshDot) {
        // Every request needs a store, so nothing is sent until departId is set.
        if (departId != null) {
            //部门ID为空，则不请求网络数据
            basePresenter.requestStatisticData(userTable.getToken(), departId, String.valueOf(realTimeStamp), userId); //请求统计数据
            // Resets paging so the new result replaces the old list.
            pageNum = 1;
            requestDailyPlanCustomerListData();
            if (needRefreshDot) { //需要获取最新的打点数据
                // Fetches the days of the month that have plans; the answer sets the calendar's
                // background markers.
                basePresenter.requestMonthPlanList(userTable.getToken(), departId, userId, realTimeStamp); //拉取当月有计划日历
                requestMonthlyPromotionCalendarData(); //拉取促销数据
            }
        }
    }

    //请求月度活动数据
    private void requestMonthlyPromotionCalendarData() {
        // Takes the month from currentDate, not realTimeStamp, so promotion markers follow the
        // month passed in the intent.
        firstDay = DateTimeUtils.getFirstDayInMonthTimeStamp(currentDate, "yyyy-MM-dd"); //当月第一天
        basePresenter.requestMonthlyPromotionCalendarData(userTable.getToken(), firstDay, departId);
    }

    //请求每日计划客户列表数据
    private void requestDailyPlanCustomerListData() {
        // Requests 20 rows per page for the current tab, day, store and staff.
        basePresenter.requestPlanCustomerListData(
                userTable.getToken(), departId, String.valueOf(realTimeStamp), userId, pageNum, 20, queryType);
    }

    @Override
    public void onRequestStatisticData(DailyPlanStatisticBean bean) {
        // When the response says to show detailed data, the sticky bar is hidden before the table
        // is refilled.
        if (bean.isShowData()) { //是否显示具体数据
            hideStickingHeader();
        }
        statisticTableView.setStatisticData(bean);
    }

    @Override
    public void onRequestPlanCustomerListData(DailyPlanCustomerListBean bean) {
        // Load-more stays on only while pages remain; for example, page 2 of 3 keeps it on and
        // page 3 of 3 turns it off.
        refreshLayout.setEnableLoadMore(bean.getPageNo() < bean.getTotalPage());
        // Both indicators are finished because the same response serves refresh, tab change and
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 replaces the list; any later page is appended to it.
        if (pageNum == 1) {
            customerList.clear();
        }
        customerList.addAll(bean.getRows());
        // Passes the tab so the adapter can render rows for planned or unplanned customers.
        customerListAdapter.setQueryType(queryType);
        customerListAdapter.setData(customerList);
    }

    /*根据条目数量重置RecyclerView高度*/
    public void resetRecyclerViewHeight() {
        // Works only on the first page. When pinned, the minimum height is the smaller of 300dp
        // and the list's measured height. Otherwise it is screen height minus the list's top plus
        // 30dp; for example, 2000 - 1200 + 90 = 890 px at density 3.
        int[] location = new int[2];
        rvCustomerList.getLocationOnScreen(location); //获取列表View在屏幕坐标系上的位置
        if (pageNum == 1) {
            if (isStickingHead()) { //吸顶状态
                rvCustomerList.setMinimumHeight(
                        Math.min(SizeUtil.dp2px(300), rvCustomerList.getMeasuredHeight())); //设置最小高度
            } else {
                LogUtils.getInstance().debug("可视范围-----x==" + location[0] + "---y==" + location[1]);
                rvCustomerList.setMinimumHeight(ScreenUtils.getScreenHeight(this) - location[1] + SizeUtil.dp2px(30));
            }
        }
    }

    @Override
    public void onRequestCompletePlan(int position, boolean isChecked) {
        // The position comes from the check event passed to requestToCompletePlan.
        DailyPlanCustomerListBean.DailyCustomerPlanBean planBean = customerListAdapter.getData().get(position);
        // Sets 1 for checked (complete) and 0 for unchecked, then redraws only that row.
        planBean.setCompleteStatus(isChecked ? 1 : 0); //1完成、更改数据
        customerListAdapter.notifyItemChanged(position);
    }

    /**
     * 更新拥有计划日历 (更新当月状态打点数据)
     *
     * @param localDateList 日期打点格式
     */
    @Override
    public void onRequestMonthPlanList(List<DateTimeUtils.CalendarDayBean> localDateList) {
        // Converts each yyyy-MM-dd string to a Joda LocalDate through its timestamp, since the
        // calendar marks days by LocalDate.
        List<LocalDate> haveNewCustomerPlan = new ArrayList<>();
        //设置“有计划的日历”
        for (DateTimeUtils.CalendarDayBean bean : localDateList) {
            haveNewCustomerPlan.add(new LocalDate(DateTimeUtils.getTimeStamp(bean.date, "yyyy-MM-dd")));
        }
        // Background markers show days that have plans.
        calendarView.setSpecialBackgroundDateList(haveNewCustomerPlan);
    }

    /**
     * 更新活动日历打点数据 (更新当月促销数据)
     *
     * @param promotionList 日期打点格式
     */
    @Override
    public void onRequestMonthlyPromotionCalendarData(List<DateTimeUtils.CalendarDayBean> promotionList) {
        List<LocalDate> promotionDateList = new ArrayList<>();
        //设置“拥有促销的日历”
        for (DateTimeUtils.CalendarDayBean bean : promotionList) {
            promotionDateList.add(new LocalDate(DateTimeUtils.getTimeStamp(bean.date, "yyyy-MM-dd")));
        }
        // Sign markers show days with promotions, separate from the plan background markers.
        calendarView.setSpecialSignDateList(promotionDateList);
    }

    /**
     * 获取管辖范围列表 (非美容顾问用户)
     *
     * @param manageScope 管辖范围列表数据
     */
    @Override
    public void onRequestManageScope(List<JurisdictionLimitBean> manageScope) {
        // Kept for the scope dialog, which opens only once this is non-empty.
        manageScopeList = manageScope;
        // Only a C-level user with no store yet and a non-empty list gets the first entry as
        // default. It then refreshes with markers, which initData's earlier call skipped for lack
        // of a store.
        if (userInstance.isCLevel() && departId == null && !manageScopeList.isEmpty()) { //初始进页面，给门店赋值
            JurisdictionLimitBean bean = manageScopeList.get(0); //取第一个默认值
            departId = bean.getProxyId(); //门店ID
            departName = bean.getProxyName(); //门店名称
            setSelectedStaffText(); //C级用户因为进页面时不一定能获取到门店数据
            refreshData(true); //获取到管辖范围数据之后就刷新数据
        }
    }

    //选择管辖范围
    private void showSelectManageScopeDialog() {
        // Without a scope list there is nothing to choose from, so the dialog is not shown.
        if (manageScopeList == null || manageScopeList.isEmpty())
            return;

        // Passes the current store and staff so the dialog starts from the present selection.
        SelectManageScopeDialog selectManageScopeDialog = new SelectManageScopeDialog(
                userInstance.isAdvisor(),
                !userInstance.isAdvisor(),
                false,
                !userInstance.isAdvisor(), true,
                manageScopeList, departId, departName, userId, userName, this);
        selectManageScopeDialog.setOnConfirmListener(new SelectManageScopeDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(String currentStoreId, String currentStaffId, String storeName, String staffName) {
                // All four scope fields are replaced together, then the button text and all data,
                // markers included, are refreshed for the new scope.
                departId = currentStoreId;
                userId = currentStaffId;
                departName = storeName;
                userName = staffName;
                LogUtils.getInstance().debug("currentStoreId-----" + currentStoreId + "currentStaffId-----" + userId);
                setSelectedStaffText(); //更新按钮文字
                refreshData(true); //刷新数据
            }
        });
        selectManageScopeDialog.showDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The staff text and its arrow both open the scope dialog.
            case R.id.btnRight: //C级用户、市经和店长具有点击权限
            case R.id.iv_wx_share:
                showSelectManageScopeDialog();
                break;
            // Opens the monthly promotion screen with the intent's date and the current store.
            case R.id.tv_check_promotion: //跳转月度活动日历
                startActivity(new Intent(this, MonthlyPromotionActivity.class)
                        .putExtra("currentDate", currentDate)
                        .putExtra("departId", departId)
                );
                break;
        }
    }
}
