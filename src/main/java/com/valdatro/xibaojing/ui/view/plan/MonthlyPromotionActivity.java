/*
 * Shows one month's promotions for a store: a calendar marks the days that have promotions and a
 * list covers either the whole month or one picked day. The month comes from the currentDate
 * extra. The store is the user's own department when isCosmetologist or isAdvisor is true;
 * otherwise it is the departId extra or, failing that, the first entry of a manage-scope list
 * fetched through the presenter. Requests go out through MonthlyPromotionPresenter, and the
 * onRequest callbacks feed the results to the calendar marks, the list adapter and the store
 * picker. Picking a store or tapping the check-all control clears the day filter and reloads.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.PromotionListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.goal.GoalSelAdminister;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.presenter.plan.MonthlyPromotionPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.MonthlyPromotionPresenterImpl;
import com.valdatro.xibaojing.ui.view.plan.view.SelectManageScopeDialog;
import com.valdatro.xibaojing.ui.viewinterface.plan.MonthlyPromotionView;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.CalendarState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 本月活动
 */
public class MonthlyPromotionActivity extends BaseActivity<MonthlyPromotionPresenter> implements View.OnClickListener, MonthlyPromotionView {
    @BindView(R.id.imageBack)
    ImageView btnBack;
    @BindView(R.id.textHeadTitle)
    TextView tvTitle;
    /**
     * Drop-down arrow beside the store name; initToolBar shows it only when the user is not a
     * cosmetologist and has two or more scopes to pick from.
     */
    @BindView(R.id.iv_wx_share)
    ImageView ivRight;
    @BindView(R.id.btnRight)
    TextView tvRight;
    @BindView(R.id.rv_promotion_list)
    RecyclerView rvPromotionList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_calendar)
    Miui9Calendar calendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_calendar_indicator)
    ImageView ivCalendarIndicator;
    @BindView(R.id.ll_calendar_indicator)
    FrameLayout flCalendarIndicator;
    @BindView(R.id.tv_check_all_promotion)
    TextView tvCheckAllPromotion;
    private UserManager userInstance;
    private UserTable userTable;
    private String departId;
    private String currentDate;
    private String departName;
    /**
     * Stores the user may switch between; empty until onRequestMangeScope replaces it with
     * whatever the presenter returns, which may be null.
     */
    private List<JurisdictionLimitBean> manageScopeList = new ArrayList<>();
    private List<GoalSelAdminister> transformedList;
    private PromotionListAdapter promotionListAdapter;
    /**
     * Timestamp of the first day of currentDate's month, set in initData; calendar requests pass
     * it as is, while list requests format it as yyyy-MM.
     */
    private long firstDay;
    /**
     * Day filter for the list, as the LocalDate string from the calendar; null means the whole
     * month, the same state in which tvCheckAllPromotion is selected.
     */
    private String selectedSpecificDate;

    @Override
    protected void initView() {
        super.initView();
        setWhiteTheme();
        tvTitle.setText("本月活动");
        // The user row and the manager must exist before initToolBar and initData read the role
        // checks and the token.
        userTable = UserTableDao.getInstance(this).getUserTable();
        userInstance = UserManager.getInstance(userTable);
        // Must run before initCalendar and the date header below, because both parse currentDate.
        initIntent();
        // Starts on the whole-month filter, matching the null selectedSpecificDate.
        tvCheckAllPromotion.setSelected(true);
        initCalendar();
        // Runs before any scope list has arrived, so the arrow is hidden at this point because the
        // list is still empty.
        initToolBar();
        initPromotionList();
        // Parses currentDate with the yyyy-MM-dd pattern and renders only its year and month with
        // the yyyy年MM月 pattern.
        String date = DateTimeUtils.formatDate(Long.valueOf(DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd")), "yyyy年MM月");
        tvDate.setText(date);
    }

    @Override
    public MonthlyPromotionPresenter initPresenter() {
        return new MonthlyPromotionPresenterImpl(this);
    }

    private void initToolBar() {
        tvRight.setTextColor(ColorUtils.getColor(R.color.color_333333));
        // Hidden when there is nothing to switch to; for example, a non-cosmetologist with two
        // scopes sees the arrow, while one with a single scope does not.
        ivRight.setVisibility((userInstance.isCosmetologist() || manageScopeList.size() <= 1) ? View.GONE : View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_downside_triangle_black);
        tvRight.setText(userInstance.isCosmetologist() ? userTable.getDepartmentName() : departName);
    }

    private void initPromotionList() {
        rvPromotionList.setLayoutManager(new LinearLayoutManager(this));
        promotionListAdapter = new PromotionListAdapter(true, true);
        rvPromotionList.setAdapter(promotionListAdapter);
    }

    private void initCalendar() {
        // Compares only the year and month of currentDate with the device clock: for the current
        // month the calendar opens on today, and for any other month on currentDate itself.
        boolean isCurrentDate = DateTimeUtils.formatDate(DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd"), "yyyy-MM").equals(DateTimeUtils.formatDateTime(new Date(), "yyyy-MM"));
        if (isCurrentDate) {
            String today = DateTimeUtils.formatDateTime(new Date(), "yyyy-MM-dd");
            calendarView.setInitializeDate(today);
        } else {
            calendarView.setInitializeDate(currentDate);
        }
    }

    protected void initIntent() {
        currentDate = getIntent().getStringExtra("currentDate");
        departId = getIntent().getStringExtra("departId");
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        // Pull-to-refresh and load-more are both off, so reloads come only from the date, store
        // and check-all actions.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        tvRight.setOnClickListener(this);
        tvCheckAllPromotion.setOnClickListener(this);
        calendarView.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> {
            // Only a non-null date narrows the list: it drops the whole-month marker and requests
            // that single day.
            if (localDate != null) {
                tvCheckAllPromotion.setSelected(false);
                selectedSpecificDate = localDate.toString();
                requestMonthlyPromotionListData();
            }
        });
        calendarView.setOnCalendarStateChangedListener(calendarState -> {
            boolean isMonth = calendarState == CalendarState.MONTH;
            ivCalendarIndicator.setImageResource(isMonth ? R.drawable.icon_calendar_close : R.drawable.icon_calendar_open);
        });
        flCalendarIndicator.setOnClickListener((view) -> {
            // The indicator toggles between the expanded month view and the collapsed week view,
            // and the state listener above swaps its icon to match.
            if (calendarView.getCalendarState() == CalendarState.MONTH) {
                calendarView.toWeek();
            } else {
                calendarView.toMonth();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be set before either request below, because both request methods read it.
        firstDay = DateTimeUtils.getFirstDayInMonthTimeStamp(currentDate, "yyyy-MM-dd");
        // For these roles the store is the user's own department and overwrites the departId
        // extra; no scope list is fetched, so manageScopeList stays empty and showSelectShopDialog
        // returns without opening.
        boolean isChain = (userInstance.isCosmetologist() || userInstance.isAdvisor());
        if (isChain) {
            departId = userInstance.getDepartId();
            departName = userInstance.getDepartName();
            tvRight.setText(departName);
            requestMonthlyPromotionCalendarData();
            requestMonthlyPromotionListData();
        } else {
            // Other roles load at once only if the caller passed a store; otherwise loading waits
            // for onRequestMangeScope to choose the first scope.
            if (departId != null) {
                requestMonthlyPromotionCalendarData();
                requestMonthlyPromotionListData();
            }
            basePresenter.requestManageScope(userInstance.getToken());
        }
        initToolBar();
    }

    private void requestMonthlyPromotionListData() {
        // The month string always comes from firstDay; selectedSpecificDate is sent alongside and
        // is null when no single day is picked.
        String month = DateTimeUtils.formatDate(firstDay, "yyyy-MM");
        basePresenter.requestMonthlyPromotionListData(userInstance.getToken(), month, selectedSpecificDate, departId);
    }

    private void requestMonthlyPromotionCalendarData() {
        basePresenter.requestMonthlyPromotionCalendarData(userInstance.getToken(), firstDay, departId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                return;
            case R.id.btnRight:
                showSelectShopDialog();
                return;
            case R.id.tv_check_all_promotion:
                // Already on the whole-month view, so there is nothing to reset or reload.
                if (tvCheckAllPromotion.isSelected()) {
                    return;
                }
                resetCalendarAndRefreshPromotionList();
                return;
        }
    }

    /**
     * Returns to the whole-month state without requesting anything; each caller decides what to
     * reload.
     */
    private void resetCalendar() {
        tvCheckAllPromotion.setSelected(true);
        selectedSpecificDate = null;
        calendarView.clearCheckedDates();
    }

    private void resetCalendarAndRefreshPromotionList() {
        resetCalendar();
        requestMonthlyPromotionListData();
    }

    private void showSelectShopDialog() {
        // Nothing to choose from before the scope list arrives, or for roles that never fetch it.
        if (manageScopeList == null || manageScopeList.isEmpty()) {
            return;
        }
        SelectManageScopeDialog selectShopDialog = new SelectManageScopeDialog(
                userInstance.isAdvisor(),
                true,
                false,
                false,
                false,
                manageScopeList,
                departId,
                departName,
                null,
                null,
                this);
        selectShopDialog.setOnConfirmListener(new SelectManageScopeDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(String id, String proxyCode, String storeName, String storeCode) {
                departId = id;
                departName = storeName;
                LogUtils.getInstance().debug("currentStoreId-----" + departId);
                // The day filter is cleared before refreshData, so the new store's list is
                // requested for the whole month.
                resetCalendar();
                refreshData();
            }
        });
        selectShopDialog.showDialog();
    }

    @Override
    public void onRequestMonthlyPromotionCalendarData(List<DateTimeUtils.CalendarDayBean> calendarData) {
        List<LocalDate> localDateList = new ArrayList<>();
        // Each day string is parsed with yyyy-MM-dd into a LocalDate, and the full list replaces
        // the calendar's marked days.
        for (DateTimeUtils.CalendarDayBean dayBean : calendarData) {
            localDateList.add(new LocalDate(DateTimeUtils.getTimeStamp(dayBean.date, "yyyy-MM-dd")));
        }
        calendarView.setSpecialSignDateList(localDateList);
    }

    @Override
    public void onRequestMonthlyPromotionListData(List<MonthlyPromotionBean> listData) {
        promotionListAdapter.setData(listData);
    }

    @Override
    public void onRequestMangeScope(List<JurisdictionLimitBean> data) {
        manageScopeList = data;
        if (data != null) {
            // When a store was already chosen, and its data already requested in initData, only
            // its display name is looked up; if departId matches no entry, the name and toolbar
            // stay as they were.
            if (departId != null) {
                for (JurisdictionLimitBean bean : data) {
                    if (bean.getProxyId().equals(departId)) {
                        departName = bean.getStoreName();
                        initToolBar();
                        return;
                    }
                }
                return;
            }
            // With no store chosen yet, the first scope entry becomes the default. With no entry,
            // nothing is requested.
            if (data.isEmpty()) {
                return;
            }
            departId = data.get(0).getProxyId();
            departName = manageScopeList.get(0).getStoreName();
            refreshData();
        }
    }

    /**
     * Updates the header for the current store, then reloads both the calendar marks and the list.
     */
    private void refreshData() {
        initToolBar();
        requestMonthlyPromotionCalendarData();
        requestMonthlyPromotionListData();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_monthly_promotion;
    }
}
