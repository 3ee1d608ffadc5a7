/*
 * Shows the plan-tracking home screen: a month picker, a horizontal week strip and seven progress
 * cards with plan and target figures for the chosen month or week, optionally narrowed to one
 * store or staff member. The presenter holds the query state (date, week range, department and
 * user) and calls back through the PlanHomeView methods. The activity redraws the data, empty or
 * error layout and opens follow-up screens with that state as extras. onInitUserData must run
 * before any request or click handler, because those read userInstance, which only that callback
 * sets. Every change of month, week or scope ends in requestHomeData, which reloads the cards.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.WeekListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.plan.CustomizedAccountNameBean;
import com.valdatro.xibaojing.ui.model.plan.PlanHomeBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanHomePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.PlanHomePresenterImpl;
import com.valdatro.xibaojing.ui.view.goal.AdministerShopGoalActivity;
import com.valdatro.xibaojing.ui.view.goal.PersonnelGoalActivity;
import com.valdatro.xibaojing.ui.view.goal.SettingGoalActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.AdvanceCollectActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.CheckCustomerActivity;
import com.valdatro.xibaojing.ui.view.plan.view.OptionPopUpWindow;
import com.valdatro.xibaojing.ui.view.plan.view.PlanIndexCardView;
import com.valdatro.xibaojing.ui.view.plan.view.SelectManageScopeDialog;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanHomeView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.UMEventUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMonthDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * desc ：首页
 */
public class PlanHomeActivity extends BaseActivity<PlanHomePresenter> implements View.OnClickListener, PlanIndexCardView.OnCardClickListener, PlanHomeView {
	/**
	 * Intent extra keys shared by the screens this activity opens; they are public so those
	 * screens can read the same keys back.
	 */
	public static final String PARAM_DATA_TYPE = "dataType",
			PARAM_PLAN_ID = "planId",
			PARAM_CUSTOMER_ID = "customerId",
			PARAM_CUSTOMER_MOBILE = "customerMobile",
			PARAM_CUSTOMER_NAME = "customerName",
			PARAM_CURRENT_DATE = "currentDate",
			PARAM_WEEK_START_DATE = "weekStartDate",
			PARAM_WEEK_END_DATE = "weekEndDate",
			PARAM_DEPART_NAME = "departName",
			PARAM_DEPART_ID = "departId",
			PARAM_USER_NAME = "userName",
			PARAM_USER_ID = "userId",
			PARAM_FLAG = "flag",
			PARAM_IS_FROM_CUSTOMER_DETAIL = "isFromCustomerDetail";
	/**
	 * Display names for the two income categories. They are static and mutable, so
	 * onRequestCustomizedAccountName replaces them for every class that reads them after the
	 * account names arrive.
	 */
	public static String SM_NAME = "生美";
	public static String EM_NAME = "医美";
	/**
	 * The seven cards in a fixed order (total, SM, EM, project buckle, product sales, project
	 * practice, customer stream), built in initView. onRequestPlanHomeData fills them by index, so
	 * the i-th entry of the server list lands on the i-th card here.
	 */
	private List<PlanIndexCardView> cardViewList = new ArrayList<>();
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.tv_daily_aiming)
	TextView tvDailyAiming;
	@BindView(R.id.layout_home_data)
	LinearLayout dataLayout;
	@BindView(R.id.layout_home_empty)
	LinearLayout emptyLayout;
	@BindView(R.id.layout_home_error)
	LinearLayout errorLayout;
	@BindView(R.id.tv_set_plan)
	TextView tvSetPlan;
	@BindView(R.id.tv_check_plan)
	TextView tvCheckPlan;
	@BindView(R.id.view_card_total_pre_income)
	PlanIndexCardView totalPreIncomeCardView;
	@BindView(R.id.view_card_sm_pre_income)
	PlanIndexCardView smPreIncomeCardView;
	@BindView(R.id.view_card_em_pre_income)
	PlanIndexCardView emPreIncomeCardView;
	@BindView(R.id.view_card_project_buckle)
	PlanIndexCardView projectBuckleCardView;
	@BindView(R.id.view_card_product_sales)
	PlanIndexCardView productSalesCardView;
	@BindView(R.id.view_card_project_practice)
	PlanIndexCardView projectPracticeCardView;
	@BindView(R.id.view_card_customer_stream)
	PlanIndexCardView customerStreamCardView;
	@BindView(R.id.ll_check_diagnosis_plan)
	LinearLayout llCheckDiagnosisPlan;
	@BindView(R.id.tv_diagnosis_plan)
	TextView tvDiagnosisPlan;
	@BindView(R.id.tv_go_check_plan)
	TextView tvGoCheckPlan;
	@BindView(R.id.rv_week_list)
	RecyclerView rvWeekList;
	/**
	 * 当前负责人
	 */
	@BindView(R.id.tv_select_staff)
	TextView tvSelectedStaff;

	@BindView(R.id.tv_empty_content)
	TextView tvEmptyContent;
	@BindView(R.id.tv_reload)
	TextView tvReload;
	/**
	 * Created lazily on first toggle and then reused, so its showing state can be checked on later
	 * toggles.
	 */
	private OptionPopUpWindow optionPopUpWindow;
	private WeekListAdapter weekListAdapter;
	/**
	 * Stays null until onInitUserData; the role checks in this class read it.
	 */
	private UserManager userInstance;

	@Override
	public boolean isAllowedToCaptureScreen() {
		return false;
	}

	@Override
	protected int initContentView() {
		return R.layout.activity_plan_home;
	}

	@Override
	protected void initView() {
		super.initView();
		setSwipeBackEnable(false);
		setWhiteTheme();
		toolBarTitle.setText("计划追标");
		toolBarRightImg.setVisibility(View.VISIBLE);
		toolBarRightImg.setImageResource(R.drawable.icon_add_black);
		// The first three cards are styled as one group: the first takes the first two corner
		// flags, the last takes the last two and the middle card takes none. The numbers passed to
		// initFlag come back to this class as the flag of card callbacks.
		cardViewList.add(totalPreIncomeCardView.initFlag(5).initRoundCorner(true, true, false, false));
		cardViewList.add(smPreIncomeCardView.initFlag(6).initRoundCorner(false, false, false, false));
		cardViewList.add(emPreIncomeCardView.initFlag(7).initRoundCorner(false, false, true, true));
		cardViewList.add(projectBuckleCardView.initFlag(13));
		cardViewList.add(productSalesCardView.initFlag(9));
		cardViewList.add(projectPracticeCardView.initFlag(10));
		cardViewList.add(customerStreamCardView.initFlag(2));
		// A horizontal list, because the week strip scrolls sideways.
		rvWeekList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
	}

	@Override
	public PlanHomePresenter initPresenter() {
		return new PlanHomePresenterImpl(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// Starts the presenter, which reports back through onInitUserData and onInitWeekList.
		basePresenter.init(this);
	}

	@Override
	protected void initListener() {
		tvDate.setOnClickListener(this);
		tvDailyAiming.setOnClickListener(this);
		toolBarRightImg.setOnClickListener(this);
		tvSetPlan.setOnClickListener(this);
		tvCheckPlan.setOnClickListener(this);
		totalPreIncomeCardView.setOnCardClickListener(this);
		smPreIncomeCardView.setOnCardClickListener(this);
		emPreIncomeCardView.setOnCardClickListener(this);
		projectBuckleCardView.setOnCardClickListener(this);
		productSalesCardView.setOnCardClickListener(this);
		projectPracticeCardView.setOnCardClickListener(this);
		customerStreamCardView.setOnCardClickListener(this);
		tvDiagnosisPlan.setOnClickListener(this);
		tvGoCheckPlan.setOnClickListener(this);
		tvSelectedStaff.setOnClickListener(this);
		tvReload.setOnClickListener(this);
	}

	/**
	 * 获取首页数据
	 */
	void requestHomeData() {
		// The plan data and the custom account names are fetched every time. The manage scope is
		// fetched only for roles other than cosmetologist, because only those roles see the staff
		// selector.
		basePresenter.requestPlanHomeData();
		basePresenter.requestCustomizedAccountName();
		if (!userInstance.isCosmetologist()) {
			basePresenter.requestManageScope();
		}
	}

	/**
	 * 重设圆圈中的现进
	 */
	private void resetCardViewListCenterText() {
		for (PlanIndexCardView cardView : cardViewList) {
			// The card centre title switches as soon as a specific staff member is selected (user
			// id not null). Choosing only a store keeps the default title.
			cardView.switchProgressTitle(basePresenter.getCurrentUserId() != null);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Toggles the toolbar option menu. A second tap closes it instead of opening it again.
			case R.id.iv_wx_share:
				toggleOptionPopWindow();
				break;
			case R.id.tv_date:
				showSelectDateDialog();
				break;
			case R.id.tv_daily_aiming:
				goToDailyAiming();
				break;
			case R.id.tv_set_plan:
				goToSetPlan();
				break;
			case R.id.tv_check_plan:
			// Both buttons open the same check-plan flow. The one shown depends on role visibility
			// set in onInitUserData.
			case R.id.tv_go_check_plan:
				goToCheckPlan();
				break;
			case R.id.tv_reload:
				// The retry button on the error layout reissues all home requests.
				requestHomeData();
				break;
			case R.id.tv_diagnosis_plan:
				startActivity(new Intent(this, PlanDiagnosisActivity.class));
				break;
			case R.id.tv_select_staff:
				basePresenter.showSelectManageScopeDialog();
				break;
		}
	}

	@Override
	public void onTitleClick(int flag) {
		jumpToPlanProcessPage(flag);
	}

	@Override
	public void onGoToSetGoalClick(int flag) {
		Intent intent = new Intent();
		intent.putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate());
		intent.putExtra(PARAM_USER_ID, userInstance.getId());
		if (userInstance.isCosmetologist() || userInstance.isAdvisor()) {
			intent.putExtra(PARAM_DEPART_ID, userInstance.getDepartId());
			intent.putExtra("queryType", 2);
			intent.putExtra("currentPersonnelName", userInstance.getUserName());
			intent.setClass(this, userInstance.isCosmetologist() ? SettingGoalActivity.class : PersonnelGoalActivity.class);
		} else {
			intent.setClass(this, AdministerShopGoalActivity.class);
		}
		startActivity(intent);
	}

	@Override
	public void onGoToSetPlanClick(int flag) {
		goToSetPlan();
	}

	private void toggleOptionPopWindow() {
		// First call builds the window and falls through to show it. Later calls dismiss and
		// return if it is open, and otherwise refresh the option list before showing.
		if (optionPopUpWindow == null) {
			optionPopUpWindow = generateOptionWindow();
		} else {
			if (optionPopUpWindow.isShowing()) {
				optionPopUpWindow.dismiss();
				return;
			}
		}
		optionPopUpWindow.setOptionList(basePresenter.getOptionList());
		// Anchored under the toolbar image and shifted 90dp left and 10dp down so it lines up with
		// the right edge.
		optionPopUpWindow.showAsDropDown(toolBarRightImg, -SizeUtil.dp2px(90), SizeUtil.dp2px(10));
	}

	private OptionPopUpWindow generateOptionWindow() {
		return OptionPopUpWindow.getInstance(this).setOnOptionClickListener(option -> {
			// Options are matched by their exact label text. Any other label only closes the
			// window.
			switch (option) {
				case "规划计划":
					goToSetPlan();
					break;
				case "目标设定":
					onGoToSetGoalClick(-1);
					break;
				case "活动设置":
					startActivity(new Intent(this, MonthlyPromotionActivity.class).putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate()));
					break;
			}
			optionPopUpWindow.dismiss();
		});
	}

	private void jumpToPlanProcessPage(int flag) {
		startActivity(new Intent(this, AdvanceCollectActivity.class)
				.putExtra(PARAM_FLAG, flag)
				.putExtra(PARAM_DATA_TYPE, basePresenter.getCurrentUserId() != null ? 2 : (basePresenter.getCurrentDepartId() != null ? 1 : 0))
				.putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate())
				.putExtra(PARAM_WEEK_START_DATE, basePresenter.getWeekStartAndEndDate()[0])
				.putExtra(PARAM_WEEK_END_DATE, basePresenter.getWeekStartAndEndDate()[1])
				.putExtra(PARAM_DEPART_ID, basePresenter.getCurrentDepartId())
				.putExtra(PARAM_USER_ID, basePresenter.getCurrentUserId())
		);
	}

	private void goToSetPlan() {
		// A cosmetologist plans only for themselves, so they skip scope selection and go straight
		// to picking a customer with their own identity. Other roles first pick a store or staff
		// member.
		if (userInstance.isCosmetologist()) {
			startActivity(new Intent(this, SelectPlanCustomerActivity.class)
					.putExtra(PARAM_USER_ID, userInstance.getId())
					.putExtra(PARAM_USER_NAME, userInstance.getUserName())
					.putExtra(PARAM_DEPART_ID, userInstance.getDepartId())
					.putExtra(PARAM_DEPART_NAME, userInstance.getDepartName())
					.putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate()));
		} else {
			startActivity(new Intent(this, SelectManageScopeActivity.class)
					.putExtra("type", SelectManageScopeActivity.JUMP_TYPE_SET_PLAN)
					.putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate()));
		}
	}

	private void goToCheckPlan() {
		if (userInstance.isCosmetologist()) {
			startActivity(new Intent(this, CheckCustomerActivity.class)
					.putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate()));
		} else {
			startActivity(new Intent(this, SelectManageScopeActivity.class)
					.putExtra("type", SelectManageScopeActivity.JUMP_TYPE_CHECK_PLAN)
					.putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate()));
		}
	}

	private void goToDailyAiming() {
		if (userInstance.isCosmetologist()) {
			startActivity(new Intent(this, PlanDailyAimingActivity.class)
					.putExtra(PARAM_USER_ID, userInstance.getId())
					.putExtra(PARAM_DEPART_ID, userInstance.getDepartId())
					.putExtra(PARAM_USER_NAME, userInstance.getUserName())
					.putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate()));
		} else {
			startActivity(new Intent(this, PlanDailyAimingActivity.class)
					.putExtra(PARAM_CURRENT_DATE, basePresenter.getCurrentDate()));
		}
		// Analytics event sent after either branch.
		UMEventUtils.addComeInPageEvent("dailyBenchmarking_click", "actionPlan", mContext);
	}

	public void showSelectDateDialog() {
		final SelectMonthDialog monthDialog = new SelectMonthDialog(this);
		monthDialog.show();
		monthDialog.setOnMonthDialogListener((year, month) -> {
			// Picking a month always returns to month view, so the empty text and card titles
			// switch back to monthly wording before reloading.
			resetEmptyContentAndCardPlanTitle(false);
			tvDate.setText(String.format("%s年%s月", year, month));
			// The picked year and month arrive as strings and are parsed to ints. They become the
			// first day of that month in yyyy-MM-dd, which the presenter uses as the current date.
			basePresenter.setCurrentDate(DateTimeUtils.getFormattedFirstDayInMonth(Integer.parseInt(year), Integer.parseInt(month), "yyyy-MM-dd"));
			// Recomputed for each picked month, because adding a plan depends on the selected
			// date.
			tvSetPlan.setVisibility(userInstance.isAllowedToAddPlan(basePresenter.getCurrentDate()) ? View.VISIBLE : View.GONE);
			requestHomeData();
		});
	}

	/**
	 * 重设空图中的介绍内容与进度环标题——计划业绩
	 *
	 * @param isWeek 是否是按周查询
	 */
	private void resetEmptyContentAndCardPlanTitle(boolean isWeek) {
		tvEmptyContent.setText(StringUtils.getString(isWeek ? R.string.no_plan_week : R.string.no_plan_month));
		for (PlanIndexCardView card : cardViewList) {
			card.switchPlanTitle(isWeek);
		}
	}


	@Override
	public void onRequestPlanHomeData(PlanHomeBean planHomeBean) {
		// A null bean or a null list counts as empty. An empty non-null list still shows the data
		// layout and leaves the cards with their previous values.
		if (planHomeBean != null && planHomeBean.getList() != null) {
			errorLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			dataLayout.setVisibility(View.VISIBLE);
			List<PlanHomeBean.ListBean> list = planHomeBean.getList();
			int size = list.size();
			for (int i = 0; i < size; i++) {
				PlanHomeBean.ListBean listBean = list.get(i);
				cardViewList
						.get(i)
						.setValues(listBean.getAmount(), listBean.getTargetAmount(), listBean.getPlanAmount(), listBean.getCompanyTarget());
			}
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			dataLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRequestError(boolean tJson, String errorInfo, boolean isFromRequestPlanHomeData) {
		// Only a failed home-data request swaps to the error layout, so a failing account-name or
		// scope request leaves the cards visible. All errors still go to the base handler.
		if (isFromRequestPlanHomeData) {
			errorLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			dataLayout.setVisibility(View.GONE);
		}
		super.onRequestError(tJson, errorInfo);
	}

	@Override
	public void onRequestCustomizedAccountName(CustomizedAccountNameBean bean) {
		// Card titles join the custom category name with the pre-income suffix, and the static
		// names are updated for other screens.
		smPreIncomeCardView.setCardTitle(String.format("%s%s", bean.getSmName(), getString(R.string.pre_income)));
		emPreIncomeCardView.setCardTitle(String.format("%s%s", bean.getEmName(), getString(R.string.pre_income)));
		EM_NAME = bean.getEmName();
		SM_NAME = bean.getSmName();
	}

	@Override
	public void onConfigSelectedStaffText(String text) {
		tvSelectedStaff.setText(text);
	}

	@Override
	public void onInitUserData(String defaultDate, UserManager userManager) {
		this.userInstance = userManager;
		resetCardViewListCenterText();
		tvDate.setText(DateTimeUtils.formatTimeString(defaultDate, "yyyy年MM月"));
		// Hidden for C-level users and for any default date before the current month. Later month
		// changes recompute it in showSelectDateDialog with a different rule.
		tvSetPlan.setVisibility(userInstance.isCLevel() || DateTimeUtils.isTimeBeforeCurrentMonth(defaultDate, "yyyy-MM-dd") ? View.GONE : View.VISIBLE);
		// The two check-plan entries are mutually exclusive: cosmetologists and advisors get the
		// small button, and other roles get the diagnosis row that holds its own check link.
		llCheckDiagnosisPlan.setVisibility(userInstance.isCosmetologist() || userInstance.isAdvisor() ? View.GONE : View.VISIBLE);
		tvCheckPlan.setVisibility(userInstance.isCosmetologist() || userInstance.isAdvisor() ? View.VISIBLE : View.GONE);
		tvSelectedStaff.setVisibility(userInstance.isCosmetologist() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onInitWeekList(List<List<DateTimeUtils.CalendarDayBean>> calendarDayBeans) {
		weekListAdapter = new WeekListAdapter(calendarDayBeans);
		rvWeekList.setAdapter(weekListAdapter);
		// Picking a week stores the range and reloads. A null start or end means the week
		// selection was cleared, so titles return to monthly wording.
		weekListAdapter.setOnWeekSelectListener(new WeekListAdapter.OnWeekSelectListener() {

			@Override
			public void onWeekSelected(String weekStartDate, String weekEndDate) {
				basePresenter.setWeekStartAndEndDate(weekStartDate, weekEndDate);
				boolean isWeek = weekStartDate != null && weekEndDate != null;
				requestHomeData();
				resetEmptyContentAndCardPlanTitle(isWeek);
			}

			@Override
			public void onWeekScroll(int position) {
				rvWeekList.scrollToPosition(position);
			}
		});
	}

	@Override
	public void onShowSelectManageScopeDialog(List<JurisdictionLimitBean> jurisdictionList) {
		// A null or empty scope list shows nothing, so the selector tap does nothing.
		if (jurisdictionList != null && !jurisdictionList.isEmpty()) {
			// The first two booleans are inverse on advisor role. The current department and user
			// are passed so the dialog opens on the present selection.
			SelectManageScopeDialog selectManageScopeDialog = new SelectManageScopeDialog(userInstance.isAdvisor(), !userInstance.isAdvisor(),
					true, true, true, jurisdictionList, basePresenter.getCurrentDepartId(), basePresenter.getCurrentDepartName(),
					basePresenter.getCurrentUserId(), basePresenter.getCurrentUserName(), this);
			selectManageScopeDialog.setOnConfirmListener((currentStoreId, currentStaffId, currentStoreName, currentStaffName) -> {
				// Store and staff are stored before the title reset and reload because both read
				// the presenter's current ids.
				basePresenter.setDepartIdAndDepartName(currentStoreId, currentStoreName);
				basePresenter.setUserIdAndUserName(currentStaffId, currentStaffName);
				LogUtils.getInstance().debug("currentStoreId-----" + currentStoreId + "currentStaffId-----" + currentStaffId);
				//重设圆圈中的现进
				resetCardViewListCenterText();
				requestHomeData();
			});
			selectManageScopeDialog.showDialog();
		}
	}

	@Override
	protected void onResume() {
		// Reloads on every return to the screen, so edits made in opened screens show up. It
		// relies on the presenter init having set userInstance first.
		requestHomeData();
		super.onResume();
	}
}
