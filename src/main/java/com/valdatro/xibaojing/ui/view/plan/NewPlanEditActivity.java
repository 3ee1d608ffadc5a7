/*
 * Runs the screen that creates a new action plan for one customer, or edits an existing one,
 * chosen by whether a planId extra is present. On start it loads the customer's profile for the
 * header. It then either fetches the saved plan, or fills a fresh PlanBean with the customer, the
 * store and, for a cosmetologist, the current user. After that it asks the presenter for the
 * month's planned days and promotions. Input fields and the picker screens' results write straight
 * into the shared planDetailBean. The confirm button validates that bean and hands it to the
 * presenter's create or edit request, whose callbacks broadcast an event and close the screen.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.PromotionListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.CustomerPlanBus;
import com.valdatro.xibaojing.eventbus.CustomerPlanRefreshBus;
import com.valdatro.xibaojing.listener.MoneyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.presenter.plan.NewPlanEditPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.NewPlanEditPresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.SelConsumeActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.SelGoodsSaleActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.SelPracticeActivity;
import com.valdatro.xibaojing.ui.view.plan.view.FixedMonthCalendarView;
import com.valdatro.xibaojing.ui.view.plan.view.NewPlanTypeCommonView;
import com.valdatro.xibaojing.ui.view.plan.view.PlanEditInputView;
import com.valdatro.xibaojing.ui.viewinterface.plan.NewPlanEditView;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.button.ButtonTextView;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建计划和编辑计划的页面
 */

public class NewPlanEditActivity extends BaseActivity<NewPlanEditPresenter> implements View.OnClickListener, NewPlanEditView {
    @BindView(R.id.tv_selected_date)
    TextView tvSelectedDate;
    @BindView(R.id.ll_select_date)
    LinearLayout selectedDateView;
    @BindView(R.id.view_sm_input)
    PlanEditInputView smInputView;
    @BindView(R.id.view_em_input)
    PlanEditInputView emInputView;
    @BindView(R.id.view_project_buckle)
    NewPlanTypeCommonView projectBuckleView;
    @BindView(R.id.view_product_sales)
    NewPlanTypeCommonView productSalesView;
    @BindView(R.id.view_project_practise)
    NewPlanTypeCommonView projectPracticeView;
    @BindView(R.id.view_remark)
    PlanEditInputView remarkInputView;
    @BindView(R.id.view_person_responsible)
    NewPlanTypeCommonView personResponsibleView;
    @BindView(R.id.btn_confirm)
    ButtonTextView btnConfirm;
    @BindView(R.id.layout_header)
    RelativeLayout headerLayout;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_mobile)
    TextView tvCustomerMobile;
    @BindView(R.id.tv_date_last_recharge)
    TextView tvLastRechargeDate;
    @BindView(R.id.tv_date_last_spend)
    TextView tvLastSpendDate;
    @BindView(R.id.tv_amount_expense_average)
    TextView tvAverageSpendAmount;
    @BindView(R.id.tv_amount_recharge_average)
    TextView tvAverageRechargeAmount;
    @BindView(R.id.tv_recharge_balance)
    TextView tvRechargeBalance;
    @BindView(R.id.tv_give_balance)
    TextView tvGiveBalance;
    @BindView(R.id.tv_converted_balance)
    TextView tvConvertedBalance;
    /**
     * Header area that opens the customer detail screen, carrying this page's customer, user,
     * store and date.
     */
    @BindView(R.id.fl_go_customer_detail)
    FrameLayout flToCustomerDetail;
    /**
     * Shows only the promotions of the chosen plan date; it is hidden whenever that filtered list
     * is empty.
     */
    @BindView(R.id.rv_promotion_list)
    RecyclerView rvPromotionList;

    /**
     * The plan being built or edited. It starts empty in create mode and is replaced wholesale by
     * onRequestPlanDetailData in edit mode. The listeners read the field at call time, so later
     * edits always go to the current object. The picker launches and onActivityResult call
     * getContent() without a null check, so they depend on the bean carrying a content object.
     */
    private PlanListBean.PlanBean planDetailBean = new PlanListBean.PlanBean();
    private String customerId;
    private String departId;
    /**
     * Date string in yyyy-MM-dd form. It comes from the intent and, in edit mode, is replaced by
     * the plan's own date. It picks the month for the calendar and promotion queries and is the
     * first date used to filter promotions.
     */
    private String currentDate;
    /**
     * Null means create mode. It is set from the intent, or from choosing an already planned day
     * in the calendar dialog.
     */
    private String planId;
    private UserTable userTable;
    private UserManager userInstance;
    /**
     * Days of the month that already have a plan, filled by onRequestMonthPlanData and handed to
     * the calendar dialog. It stays null until that callback has run.
     */
    private List<DateTimeUtils.CalendarDayBean> withPlanDateList;
    /**
     * Passed through from the caller; onRequestCreatePlan posts CustomerPlanBus only when both
     * this and queryType were supplied.
     */
    private String position;
    /**
     * Defaults to -1 when the intent has no "type" extra, which onRequestCreatePlan treats as
     * absent.
     */
    private int queryType;
    private String userId;
    private String userName;
    /**
     * The whole month's promotions; filterSelectedDatePromotionList narrows it to one day for the
     * list.
     */
    private List<MonthlyPromotionBean> promotionBeanList = new ArrayList<>();
    /**
     * Promotion days of the month, used only to mark the calendar dialog.
     */
    private List<DateTimeUtils.CalendarDayBean> promotionCalendarBeanList = new ArrayList<>();
    private PromotionListAdapter promotionListAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_plan_editing;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent over the content, and the header background is cleared
        // so the content behind it shows through.
        StatusBarUtil.setTranslucentForImageView(this, 1, null);
        headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        promotionListAdapter = new PromotionListAdapter(false, false);
        rvPromotionList.setLayoutManager(new LinearLayoutManager(this));
        rvPromotionList.setAdapter(promotionListAdapter);

        // Both advance-amount fields accept decimal numbers and align right. Each label joins a
        // role name constant, the income string and the yuan unit.
        smInputView.init(String.format("%s%s(元)", PlanHomeActivity.SM_NAME, getString(R.string.pre_income)), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, Gravity.END);
        emInputView.init(String.format("%s%s(元)", PlanHomeActivity.EM_NAME, getString(R.string.pre_income)), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, Gravity.END);
        // Each of the three item rows opens a picker and passes the current selection under
        // "selList" so it can be shown as already chosen. The request code, 1011 for card
        // deductions, 1013 for goods and 1012 for practice, routes the result in onActivityResult.
        projectBuckleView.setTitle("项目卡扣(元)").setRightGoIconVisibility(true).setIndicatorColor(ColorUtils.getColor(R.color.color_FFDBA181))
                .setOnRightAreaClickListener(v -> {
                    clearFocus();
                    Intent intent = new Intent(NewPlanEditActivity.this, SelConsumeActivity.class);
                    intent.putExtra("selList", (Serializable) planDetailBean.getContent().getProjectSaleList());
                    startActivityForResult(intent, 1011);
                }).setGoneWhenPlanItemsEmpty(false);
        productSalesView.setTitle("物品销售(元)").setRightGoIconVisibility(true).setIndicatorColor(ColorUtils.getColor(R.color.color_FFFE6753))
                .setOnRightAreaClickListener(v -> {
                    clearFocus();
                    Intent intent = new Intent(NewPlanEditActivity.this, SelGoodsSaleActivity.class);
                    intent.putExtra("selList", (Serializable) planDetailBean.getContent().getGoodsSaleList());
                    startActivityForResult(intent, 1013);
                }).setGoneWhenPlanItemsEmpty(false);
        projectPracticeView.setTitle("项目实操(元)").setRightGoIconVisibility(true).setIndicatorColor(ColorUtils.getColor(R.color.color_FFB240FF))
                .setOnRightAreaClickListener(v -> {
                    clearFocus();
                    // The practice picker alone also receives the customer id.
                    Intent intent = new Intent(NewPlanEditActivity.this, SelPracticeActivity.class);
                    intent.putExtra("selList", (Serializable) planDetailBean.getContent().getProjectdoList());
                    intent.putExtra("customerId", customerId);
                    startActivityForResult(intent, 1012);
                }).setGoneWhenPlanItemsEmpty(false);

        // The remark field is left-aligned and multi-line; its length is checked only when the
        // plan is confirmed.
        remarkInputView.init("备注", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, Gravity.START);
    }

    @Override
    public NewPlanEditPresenter initPresenter() {
        return new NewPlanEditPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The user record supplies the token for every presenter request and the role checks
        // below.
        userTable = UserTableDao.getInstance(this).getUserTable();
        userInstance = UserManager.getInstance(userTable);
        position = getIntent().getStringExtra("position");
        queryType = getIntent().getIntExtra("type", -1);
        /*
         * 如果planId不为null就去是查看某一天的计划，
         *
         */
        customerId = getIntent().getStringExtra("customerId");
        currentDate = getIntent().getStringExtra("currentDate");
        departId = getIntent().getStringExtra("departId");
        planId = getIntent().getStringExtra("planId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // The picker arrow is shown only to non-cosmetologists, matching the role check in the
        // row's click listener.
        personResponsibleView.setTitle("责任人").setRightGoIconVisibility(!userInstance.isCosmetologist()).setGoneWhenPlanItemsEmpty(false);
        // The customer header is requested in both modes and does not depend on the plan data.
        basePresenter.requestCustomerInfoData(userTable.getToken(), customerId);
        initPlanDetailValue();
    }

    private void initPlanDetailValue() {
        // A present planId selects edit mode. Month plans and promotions then wait for
        // onRequestPlanDetailData, because the plan supplies the store and date they need.
        if (planId != null) {
            toolBarTitle.setText("编辑行动计划");
            basePresenter.requestPlanDetailData(userTable.getToken(), planId);
        } else {
            // The new plan is for this page's customer and store; a cosmetologist cannot open the
            // responsible-person picker, so she is the plan's responsible person herself.
            planDetailBean.setCustomerId(Integer.parseInt(customerId));
            // The store is optional here; without it the bean's departId is left at its default.
            if (departId != null) {
                planDetailBean.setDepartId(Integer.parseInt(departId));
            }
            if (userInstance.isCosmetologist()) {
                planDetailBean.setUserId(Long.parseLong(userInstance.getId()));
                planDetailBean.setUserName(userInstance.getUserName());
                personResponsibleView.setRightAreaContent(planDetailBean.getUserName());
            }
            // Create mode can query at once, using the intent's date and store.
            requestMonthPlanData(departId);
            initPromotionCalendarAndListData();
        }
    }

    /**
     * 获取促销日程和促销列表
     */
    public void initPromotionCalendarAndListData() {
        // The month is derived from currentDate. Any day of a month maps to that month's first-day
        // timestamp, which is then formatted as yyyy-MM for the list request.
        long firstDayTimeStamp = DateTimeUtils.getFirstDayInMonthTimeStamp(currentDate, "yyyy-MM-dd");
        String monthString = DateTimeUtils.formatDate(firstDayTimeStamp, "yyyy-MM");
        // Both requests cover one month. Their results arrive separately in the list and calendar
        // callbacks, in no fixed order.
        basePresenter.requestMonthlyPromotionListData(userInstance.getToken(), monthString, null, departId);
        basePresenter.requestMonthlyPromotionCalendarData(userInstance.getToken(), firstDayTimeStamp, departId);
    }

    @Override
    protected void initListener() {
        // MoneyTextWatcher parses the typed amount, and each change writes the parsed value into
        // the bean, so nothing is read from the field at submit time.
        smInputView.setTextWatcher(new MoneyTextWatcher(smInputView.getEditText()) {
            @Override
            public void afterChanged(Double numberParsed) {
                planDetailBean.setSmAdvanceAmount(numberParsed);
            }
        });
        emInputView.setTextWatcher(new MoneyTextWatcher(emInputView.getEditText()) {
            @Override
            public void afterChanged(Double numberParsed) {
                planDetailBean.setEmAdvanceAmount(numberParsed);
            }
        });

        // Every edit is copied into the bean; the 100-character limit is enforced only in onClick.
        remarkInputView.setContentChangeListener(content -> {
            if (planDetailBean != null) {
                planDetailBean.setRemark(content);
            }
        });

        personResponsibleView.setOnRightAreaClickListener(v -> {
            // The role is checked again at click time, so a cosmetologist's tap on this row does
            // nothing.
            if (!UserManager.getInstance(userTable).isCosmetologist()) {
                clearFocus();
                Intent intent = new Intent(NewPlanEditActivity.this, SelectResponsibleStaffActivity.class);
                intent.putExtra("departId", departId);
                // The chosen staff member comes back under request code 1200.
                startActivityForResult(intent, 1200);
            }
        });

        btnConfirm.setOnClickListener(this);
        selectedDateView.setOnClickListener(this);
        flToCustomerDetail.setOnClickListener(this);
    }

    /**
     * 获取选中日期的促销列表
     *
     * @param selectedDate 选中的日期
     */
    private void filterSelectedDatePromotionList(String selectedDate) {
        // Starting from an empty list means a null date clears and hides the promotion list
        // instead of showing stale entries.
        List<MonthlyPromotionBean> list = new ArrayList<>();
        if (selectedDate != null) {
            list = basePresenter.filterSelectedDatePromotionList(selectedDate, promotionBeanList);
        }
        rvPromotionList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        promotionListAdapter.setData(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Checks run in order: date, then responsible person, then remark length. The
                // first failure shows a toast and stops. A planTime of 0 means no date has been
                // chosen yet. A remark of 101 characters is rejected and one of 100 passes.
                if (planDetailBean.getPlanTime() == 0) {
                    showToast("请选择日期");
                    return;
                } else if (planDetailBean.getUserName() == null) {
                    showToast("请选择责任人");
                    return;
                } else if (!TextUtils.isEmpty(planDetailBean.getRemark())&&planDetailBean.getRemark().length()>100) {
                    showToast("备注字数不应超过100字");
                    return;
                }
                // planId is also non-null after switching to an existing plan through the
                // calendar, so that case is submitted as an edit.
                if (planId == null) {  //创建计划详情
                    basePresenter.requestToCreatePlan(userTable.getToken(), planDetailBean);
                } else {    //编辑计划
                    basePresenter.requestToEditPlan(userTable.getToken(), planDetailBean);
                }
                break;
            case R.id.ll_select_date:
                showFixedMonthCalendarDialog();
                break;
            case R.id.fl_go_customer_detail:
                startActivity(new Intent(this, CustomerInfoActivity.class)
                        .putExtra("isFromPlan", true)
                        .putExtra("CustomerIdGoToCustomerInfo", customerId)
                        .putExtra("userId", userId)
                        .putExtra("userName", userName)
                        .putExtra("departId", departId)
                        .putExtra("currentDate", currentDate));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new bottom sheet each time it opens. The calendar shows currentDate's month, marks
     * the days with plans and promotions from whichever lists have arrived, and preselects the
     * bean's plan date.
     */
    private void showFixedMonthCalendarDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.dialog_fixed_month_calendar, null);
        FixedMonthCalendarView fixedMonthCalendarView = bottomSheetView.findViewById(R.id.view_fixed_month_calendar);
        fixedMonthCalendarView.setInitDate(currentDate, withPlanDateList, false, departId, promotionCalendarBeanList);
        // 切换页面时候把上次选中的日期带过来作为选中状态
        fixedMonthCalendarView.updateSelectedDateList(Collections.singletonList(
                new DateTimeUtils.CalendarDayBean(DateTimeUtils.formatDate(Long.valueOf(planDetailBean.getPlanTime()), "yyyy-MM-dd"))));
        // Tapping a day that already has a plan asks whether to view it. Confirming stores that
        // planId and reruns initPlanDetailValue, so the screen switches to editing that plan.
        fixedMonthCalendarView.setOnDateOperatedListener(new FixedMonthCalendarView.OnDateOperatedListener() {
            @Override
            public void onSelectPlannedDate(String date, String planId) {
                final TextViewDialog dialog = new TextViewDialog(NewPlanEditActivity.this);
                dialog.setTitle("提示");
                dialog.setContent("是否查看该日期下行动计划");
                dialog.setOnTextViewDialogListener(okAction -> {
                    if (okAction) {
                        bottomSheetDialog.dismiss();
                        // The qualified name is needed because the callback parameter shadows the
                        // field.
                        NewPlanEditActivity.this.planId = planId;
                        initPlanDetailValue();
                    }
                    dialog.dismiss();
                });
                dialog.show();
            }

            @Override
            public void onDeleteSelectedDate(DateTimeUtils.CalendarDayBean calendarDayBean) {

            }
        });

        // Only the first selected day is used. It is stored as a timestamp in the bean, shown in
        // the date row, and used to refilter promotions. With nothing selected, the sheet stays
        // open and a toast asks for a date.
        bottomSheetView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            List<DateTimeUtils.CalendarDayBean> selectedDate = fixedMonthCalendarView.getSelectedDate();
            String tips = "请选择日期";
            if (selectedDate != null && !selectedDate.isEmpty()) {
                planDetailBean.setPlanTime(DateTimeUtils.getTimeStamp(selectedDate.get(0).date, "yyyy-MM-dd"));
                tvSelectedDate.setText(selectedDate.isEmpty() ? tips : selectedDate.get(0).date);
                filterSelectedDatePromotionList(selectedDate.get(0).date);
                bottomSheetDialog.dismiss();
            } else {
                showToast(tips);
            }
        });
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Fills the customer header. Dates are shown as yyyy/MM/dd and amounts go through
     * setAmountString, so a missing value shows the zero string.
     */
    @Override
    public void onRequestCustomerInfoData(CustomerInfoBean customerInfo) {
        tvCustomerName.setText(customerInfo.getName());
        tvCustomerMobile.setText(StringUtils.formatMobileHideAreaCode(customerInfo.getMobile()));
        tvLastRechargeDate.setText(DateTimeUtils.formatDate(customerInfo.getLastRechargeTime(), "yyyy/MM/dd"));
        tvLastSpendDate.setText(DateTimeUtils.formatDate(customerInfo.getLast_service_time(), "yyyy/MM/dd"));
        setAmountString(tvAverageRechargeAmount, customerInfo.getAverageRechargeAmount());
        setAmountString(tvAverageSpendAmount, customerInfo.averageConsumeAmount);
        setAmountString(tvAverageRechargeAmount, customerInfo.getAverageRechargeAmount());

        //充值余额信息为null，则余额信息都为0.00
        CustomerInfoBean.Balance balance = customerInfo.getBalance();
        if (balance != null) {
            setAmountString(tvRechargeBalance, balance.recharge_amount);
            setAmountString(tvGiveBalance, balance.give_amount);
            setAmountString(tvConvertedBalance, balance.obversion_amount);
        } else {
            setAmountString(tvRechargeBalance, null);
            setAmountString(tvGiveBalance, null);
            setAmountString(tvConvertedBalance, null);
        }
    }

    /**
     * 展示消费的信息
     *
     * @param costsTextView 指定的textView
     * @param price         金额信息String
     */
    public void setAmountString(TextView costsTextView, String price) {
        // A non-empty string is formatted through FormatNumberUtils; null or empty shows the
        // zero_string resource.
        if (!TextUtils.isEmpty(price)) {
            costsTextView.setText(FormatNumberUtils.NewFormatNumberFor2(price));
        } else {
            costsTextView.setText(getString(R.string.zero_string));
        }
    }

    @Override
    public void onRequestPlanDetailData(PlanListBean.PlanBean planDetailBean) {
        // Replaces the bean, so later input and picker results edit the loaded plan object.
        this.planDetailBean = planDetailBean;
        // Store and date are taken from the plan, so the month queries below and the calendar
        // dialog target the plan's own store and month.
        departId = String.valueOf(planDetailBean.getDepartId());
        currentDate = DateTimeUtils.formatDate(planDetailBean.getPlanTime(), "yyyy-MM-dd");
        // Confirm is hidden when DateTimeUtils reports the plan date as before the current month,
        // which leaves such plans view-only.
        btnConfirm.setVisibility(DateTimeUtils.isTimeBeforeCurrentMonth(currentDate, "yyyy-MM-dd") ? View.GONE : View.VISIBLE);
        requestMonthPlanData(String.valueOf(planDetailBean.getDepartId()));
        initPromotionCalendarAndListData();
        // The plan date is shown right away, and because it is already in the bean the date check
        // in onClick passes without reopening the calendar.
        tvSelectedDate.setText(DateTimeUtils.formatDate(Long.valueOf(planDetailBean.getPlanTime()), "yyyy-MM-dd"));
        smInputView.setContent(StringUtils.doubleToString(planDetailBean.getSmAdvanceAmount()));
        emInputView.setContent(StringUtils.doubleToString(planDetailBean.getEmAdvanceAmount()));
        projectBuckleView.setRightAreaContent(StringUtils.getNewShowPrice(planDetailBean.getProjectSaleAmount()));
        productSalesView.setRightAreaContent(StringUtils.getNewShowPrice(planDetailBean.getGoodsSaleAmount()));
        projectPracticeView.setRightAreaContent(StringUtils.getNewShowPrice(planDetailBean.getProjectdoAmount()));
        personResponsibleView.setRightAreaContent(planDetailBean.getUserName());
        remarkInputView.setContent(planDetailBean.getRemark());
        PlanListBean.PlanBean.PlanContentBean planContentBean = planDetailBean.getContent();
        // With no content object, the three item rows keep their current items; only the amounts
        // above are updated.
        if (planContentBean != null) {
            List<SelProjectBean.ProjectInfo> projectdoList = planContentBean.getProjectdoList();
            List<SelProjectBean.ProjectInfo> projectSaleList = planContentBean.getProjectSaleList();
            List<SelProjectBean.ProjectInfo> goodsSaleList = planContentBean.getGoodsSaleList();

            // Each saved list is converted by the presenter into rows for its matching view.
            List<NewPlanTypeCommonView.PlanItemBean> projectPracticeItemList = basePresenter.processSelectedProductList(projectdoList);
            projectPracticeView.initPlanItemsData(projectPracticeItemList);

            List<NewPlanTypeCommonView.PlanItemBean> projectBuckleItemList = basePresenter.processSelectedProductList(projectSaleList);
            projectBuckleView.initPlanItemsData(projectBuckleItemList);

            List<NewPlanTypeCommonView.PlanItemBean> productSaleItemList = basePresenter.processSelectedProductList(goodsSaleList);
            productSalesView.initPlanItemsData(productSaleItemList);

        }
    }

    /**
     * 请求月度计划
     */
    private void requestMonthPlanData(String departId) {
        // The timestamp of currentDate is sent as a string, together with the customer, store and
        // user; the planned days come back in onRequestMonthPlanData.
        long monthDayFirstTimeStamp = DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd");
        basePresenter.requestMonthPlanData(userTable.getToken(), String.valueOf(monthDayFirstTimeStamp), customerId, departId, userId);
    }

    @Override
    public void onRequestEditPlanDetail() {
        // Subscribers of CustomerPlanRefreshBus are told to reload before this screen closes.
        EventBus.getDefault().post(new CustomerPlanRefreshBus());
        ToastUtils.showToast(this, "编辑完成");
        finish();
    }

    @Override
    public void onRequestCreatePlan() {
        // Both caller extras must be present; position is parsed as an int for the event.
        if (null != position && queryType != -1) {
            EventBus.getDefault().post(new CustomerPlanBus(true, Integer.parseInt(position), queryType));
        }
        // After creating, opens PlanCheckActivity with the same customer context. Name and mobile
        // are taken from the header text views, so they reflect whatever the customer request has
        // shown by then.
        startActivity(new Intent(this, PlanCheckActivity.class).
                putExtra("customerId", customerId)
                .putExtra("userId", userId)
                .putExtra("userName", userName)
                .putExtra("departId", departId)
                .putExtra("currentDate", currentDate)
                .putExtra("customerMobile", tvCustomerMobile.getText())
                .putExtra("customerName", tvCustomerName.getText())
                .putExtra("type", queryType)
                .putExtra("position", String.valueOf(position)));
        finish();
    }

    @Override
    public void onRequestMonthPlanData(List<DateTimeUtils.CalendarDayBean> dayBeanList) {
        // Only stored; it is used the next time the calendar dialog opens.
        this.withPlanDateList = dayBeanList;
    }

    @Override
    public void onRequestMonthlyPromotionCalendarData(List<DateTimeUtils.CalendarDayBean> dayBeanList) {
        this.promotionCalendarBeanList = dayBeanList;
    }

    @Override
    public void onRequestMonthlyPromotionListData(List<MonthlyPromotionBean> promotionBeanList) {
        this.promotionBeanList = promotionBeanList;
        // The first filter uses currentDate, so before any date is picked the list shows that
        // day's promotions.
        filterSelectedDatePromotionList(currentDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data intent are ignored; resultCode is not consulted.
        if (data != null) {
            // The selection is read for every code; for 1200 it is simply unused.
            List<SelProjectBean.ProjectInfo> selProjectList = (List<SelProjectBean.ProjectInfo>) data.getSerializableExtra("selList");
            switch (requestCode) {
                // Each item case does the same steps: store the list in the plan content, convert
                // it to rows, have the presenter total its price, then store and show that amount.
                case 1011://项目卡扣
                    planDetailBean.getContent().setProjectSaleList(selProjectList);
                    List<NewPlanTypeCommonView.PlanItemBean> planItemBeanList = basePresenter.processSelectedProductList(selProjectList);
                    double buckleAmount = basePresenter.calculateSelectedProductPrice(selProjectList);
                    planDetailBean.setProjectSaleAmount(buckleAmount);
                    projectBuckleView.setRightAreaContent(StringUtils.getNewShowPrice(planDetailBean.getProjectSaleAmount()));
                    projectBuckleView.initPlanItemsData(planItemBeanList);
                    break;
                case 1012://项目实操
                    planDetailBean.getContent().setProjectdoList(selProjectList);
                    List<NewPlanTypeCommonView.PlanItemBean> planItemBeanList2 = basePresenter.processSelectedProductList(selProjectList);
                    double projectdoAmount = basePresenter.calculateSelectedProductPrice(selProjectList);
                    planDetailBean.setProjectdoAmount(projectdoAmount);
                    projectPracticeView.setRightAreaContent(StringUtils.getNewShowPrice(planDetailBean.getProjectdoAmount()));
                    projectPracticeView.initPlanItemsData(planItemBeanList2);
                    break;
                case 1013://物品销售
                    planDetailBean.getContent().setGoodsSaleList(selProjectList);
                    List<NewPlanTypeCommonView.PlanItemBean> planItemBeanList3 = basePresenter.processSelectedProductList(selProjectList);
                    double goodsSaleAmount = basePresenter.calculateSelectedProductPrice(selProjectList);
                    planDetailBean.setGoodsSaleAmount(goodsSaleAmount);
                    productSalesView.setRightAreaContent(StringUtils.getNewShowPrice(planDetailBean.getGoodsSaleAmount()));
                    productSalesView.initPlanItemsData(planItemBeanList3);
                    break;
                case 1200: //选择责任人
                    // The staff picker returns one staff object whose username and id become the
                    // plan's responsible person.
                    PlanLiablePersonBean selectedStaff = (PlanLiablePersonBean) data.getSerializableExtra("selectedStaff");
                    if (selectedStaff != null && planDetailBean != null) {
                        planDetailBean.setUserName(selectedStaff.getUsername());
                        planDetailBean.setUserId(selectedStaff.getId());
                        personResponsibleView.setRightAreaContent(planDetailBean.getUserName());
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 跳转前清除金额输入框的焦点
     */
    public void clearFocus() {
        emInputView.clearFocus();
        smInputView.clearFocus();
    }

    /**
     * 该页面不允许截屏
     */
    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }
}
