/*
 * Screen for adding action plans for one customer on one or more visit dates. initData reads the
 * launch extras and hands the ids to the presenter. It then requests customer info, the month's
 * plans, the temporary multi-date plans, last month's schedule and the month's promotions. The
 * presenter answers through the NewPlanCreateView callbacks. The presenter keeps a plan bean for
 * each selected date plus a "current" bean. Input watchers, picker results and resetPlanDetail all
 * read or write that current bean, so switching dates changes which bean the form edits. Confirm
 * checks every plan and then creates them all, save stores them and keeps the screen open, and
 * back asks before leaving if any dates are selected.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.PromotionListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.eventbus.CustomerPlanBus;
import com.valdatro.xibaojing.listener.MoneyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.ui.model.plan.CreatePlanErrorBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.presenter.plan.NewPlanCreatePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.NewPlanCreatePresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.SelConsumeActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.SelGoodsSaleActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.SelPracticeActivity;
import com.valdatro.xibaojing.ui.view.plan.view.FixedMonthCalendarDialog;
import com.valdatro.xibaojing.ui.view.plan.view.FixedMonthCalendarView;
import com.valdatro.xibaojing.ui.view.plan.view.NewPlanTypeCommonView;
import com.valdatro.xibaojing.ui.view.plan.view.PlanEditInputView;
import com.valdatro.xibaojing.ui.view.plan.view.SelectPlanDateView;
import com.valdatro.xibaojing.ui.viewinterface.plan.NewPlanCreateView;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 行动计划-添加界面
 */
public class NewPlanCreateActivity extends BaseActivity<NewPlanCreatePresenter> implements View.OnClickListener, NewPlanCreateView {
    /**
     * Header bar; initView makes its background transparent so the translucent status bar style
     * shows through.
     */
    @BindView(R.id.layout_header)
    RelativeLayout headerLayout;
    @BindView(R.id.fl_go_customer_detail)
    FrameLayout flToCustomerDetail;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_mobile)
    TextView tvCustomerMobile;
    @BindView(R.id.tv_date_last_recharge)
    TextView tvLastRechargeDate;
    @BindView(R.id.tv_date_last_spend)
    TextView tvLastSpendDate;
    @BindView(R.id.tv_amount_recharge_average)
    TextView tvAverageRechargeAmount;
    @BindView(R.id.tv_amount_expense_average)
    TextView tvAverageSpendAmount;
    @BindView(R.id.tv_recharge_balance)
    TextView tvRechargeBalance;
    @BindView(R.id.tv_give_balance)
    TextView tvGiveBalance;
    @BindView(R.id.tv_converted_balance)
    TextView tvConvertedBalance;
    /**
     * Shows the promotions of the month; onSwitchSelectedDate replaces its data with the list for
     * the chosen date.
     */
    @BindView(R.id.rv_promotion_list)
    RecyclerView rvPromotionList;
    /**
     * Strip of selected visit dates; clicking, deleting or switching a date is reported through
     * its OnSelectDateListener.
     */
    @BindView(R.id.view_select_date)
    SelectPlanDateView selectedDateView;
    /**
     * Amount inputs; their watchers write the parsed money into the current plan bean.
     */
    @BindView(R.id.view_sm_input)
    PlanEditInputView smInputView;
    @BindView(R.id.view_em_input)
    PlanEditInputView emInputView;
    /**
     * The three item sections open picker screens and show the chosen items and their summed
     * price.
     */
    @BindView(R.id.view_project_practise)
    NewPlanTypeCommonView projectPracticeView;
    @BindView(R.id.view_project_buckle)
    NewPlanTypeCommonView projectBuckleView;
    @BindView(R.id.view_product_sales)
    NewPlanTypeCommonView productSalesView;
    /**
     * Its right area shows the current plan's responsible person; only non-cosmetologists can open
     * the staff picker from it.
     */
    @BindView(R.id.view_person_responsible)
    NewPlanTypeCommonView personResponsibleView;
    @BindView(R.id.view_remark)
    PlanEditInputView remarkInputView;
    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_save)
    TextView btnSave;

    private String departId;//门店id
    private String userId;//用户id
    private String userName;//用户名称
    private String customerId;//客户id
    private String currentDate;//当前日期
    /**
     * Kept as the raw extra string; onRequestCreateMultiPlan parses it with Integer.parseInt, so
     * when present it must hold a plain integer.
     */
    private String position;//列表位置
    /**
     * Null until the presenter calls onInit; setBottomButtonsVisibility and the responsible-person
     * click both read it.
     */
    private UserManager userInstance;
    private PromotionListAdapter promotionListAdapter;//月份促销活动adapter
    /**
     * Rebuilt each time the calendar opens; the delete confirmation refreshes this same instance
     * after removing a date.
     */
    private FixedMonthCalendarDialog calendarDialog;//月份日期选择器
    /**
     * Defaults to -1 when the "type" extra is missing, which stops onRequestCreateMultiPlan from
     * posting the list update event.
     */
    private int queryType;
    @Override
    protected int initContentView() {
        return R.layout.activity_plan_create;
    }

    @Override
    protected void initView() {
        toolBarTitle.setText("添加行动计划");
        StatusBarUtil.setTranslucentForImageView(this, 1, null);
        //设置标题栏
        headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        //营销金额输入view初始化
        smInputView.init(String.format("%s%s(元)", PlanHomeActivity.SM_NAME, getString(R.string.pre_income)), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, Gravity.END);
        // Both amount inputs take decimal numbers, right-aligned, with a title built from the
        // PlanHomeActivity name constant, the pre_income string and a yuan suffix.
        emInputView.init(String.format("%s%s(元)", PlanHomeActivity.EM_NAME, getString(R.string.pre_income)), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, Gravity.END);
        promotionListAdapter = new PromotionListAdapter(false,false);
        // A RecyclerView lays out no rows without a layout manager, so this is set before the
        // adapter receives data.
        rvPromotionList.setLayoutManager(new LinearLayoutManager(this));
        rvPromotionList.setAdapter(promotionListAdapter);
    }

    @Override
    protected void initData() {
        // The base initialisation runs first, before the extras are read and requests are sent.
        super.initData();

        //获取数据
        position = getIntent().getStringExtra("position");
        // Both "position" and "type" are optional; missing values stay null and -1, and later code
        // checks for exactly those.
        queryType = getIntent().getIntExtra("type",-1);
        customerId = getIntent().getStringExtra("customerId");
        currentDate = getIntent().getStringExtra("currentDate");
        departId = getIntent().getStringExtra("departId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");

        // The presenter gets the view and ids here, ahead of every data request below.
        basePresenter.init(this, departId, userId, userName, customerId);

        //请求客户信息和计划列表
        initCustomerAndPlanData();
        //请求促销活动列表和日历数据
        initPromotionCalendarAndListData();
    }

    @Override
    public NewPlanCreatePresenter initPresenter() {
        return new NewPlanCreatePresenterImpl(this);
    }

    /**
     * 请求促销活动列表
     */
    public void initPromotionCalendarAndListData() {
        //请求指定月份的促销列表
        long timeStamp = DateTimeUtils.getFirstDayInMonthTimeStamp(currentDate, "yyyy-MM-dd");
        // The list request takes the month as a "yyyy-MM" string built from the first day of
        // currentDate's month. A currentDate anywhere in a month therefore maps to that month's
        // key.
        basePresenter.requestMonthlyPromotionListData(DateTimeUtils.formatDate(timeStamp, "yyyy-MM"), null, departId);

        //请求日历存在促销的日期
        basePresenter.requestMonthlyPromotionCalendarData(timeStamp, departId);
    }

    /**
     * 请求客户基本信息和当前月的计划数据
     */
    public void initCustomerAndPlanData() {
        // Uses currentDate itself, not the month start. The month plan request passes it as a
        // String, while the temporary plan request passes it as a number.
        long timeStamp = DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd");

        //请求用户基本信息
        basePresenter.requestCustomerInfoData(customerId);

        //请求当前月有计划的数据
        basePresenter.requestMonthPlanData(String.valueOf(timeStamp), customerId, departId, userId);

        //请求日期选择数据
        basePresenter.requestTemporaryMultiPlanData(departId, timeStamp, userId, customerId);

        //请求上个月有计划的日期
        basePresenter.requestLastMonthSchedule(departId,customerId,DateTimeUtils.getTimeStamp(DateTimeUtils.getLastMonth(DateTimeUtils.formatDate(DateTimeUtils.getTimeStamp(currentDate,"yyyy-MM-dd"),"yyyyMM")),"yyyyMM"));
    }

    @Override
    protected void initListener() {
        // The toolbar back arrow goes through onBackPressed, so it gets the same exit confirmation
        // as the system back key.
        toolBarBack.setOnClickListener(v -> onBackPressed());
        smInputView.setTextWatcher(new MoneyTextWatcher(smInputView.getEditText()) {

            @Override
            public void afterChanged(Double money) {
                // The value lands in whichever plan bean is current, so typing after a date switch
                // edits the newly chosen date's plan.
                basePresenter.getCurrentPlanBean().setSmAdvanceAmount(money);
            }
        });
        emInputView.setTextWatcher(new MoneyTextWatcher(emInputView.getEditText()) {

            @Override
            public void afterChanged(Double money) {
                basePresenter.getCurrentPlanBean().setEmAdvanceAmount(money);
            }
        });
        //备注
        remarkInputView.setContentChangeListener(content -> basePresenter.getCurrentPlanBean().setRemark(content));
        //选择责任人
        personResponsibleView.setOnRightAreaClickListener(v -> {
            // Cosmetologists cannot change the responsible person; onInit also hides the arrow for
            // them.
            if (!userInstance.isCosmetologist()) {
                clearFocus();
                // Request code 1200 is matched in onActivityResult, which reads the
                // "selectedStaff" extra.
                startActivityForResult(new Intent(this, SelectResponsibleStaffActivity.class)
                        .putExtra("departId", departId), 1200);
            }
        });

        // These clicks go to onClick, which switches on the view id.
        btnConfirm.setOnClickListener(this);
        selectedDateView.setOnClickListener(this);
        flToCustomerDetail.setOnClickListener(this);
        //日期切换
        selectedDateView.setOnSelectDateListener(new SelectPlanDateView.OnSelectDateListener() {
            @Override
            public void onClickSelectDate() {
                //选择日期
                showFixedMonthCalendarDialog();
            }

            @Override
            public void onDeleteDate(DateTimeUtils.CalendarDayBean date) {
                //删除日期
                basePresenter.deleteSelectedDate(date);
            }

            @Override
            public void onSwitchDate(DateTimeUtils.CalendarDayBean date) {
                //切换日期
                clearFocus();
                // The presenter replies with onSwitchSelectedDate, which reloads the form and the
                // promotion list for the new date.
                basePresenter.switchSelectedDate(date);
            }
        });
        btnSave.setOnClickListener(this);
    }

    /**
     * Clears focus from both amount inputs before a date switch or before a picker screen opens.
     */
    public void clearFocus() {
        emInputView.clearFocus();
        smInputView.clearFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_go_customer_detail:
                //跳转到客户详情
                startActivity(new Intent(this, CustomerInfoActivity.class).putExtra("isFromPlan", true)
                        .putExtra("CustomerIdGoToCustomerInfo", customerId).putExtra("userId", userId)
                        .putExtra("userName", userName).putExtra("departId", departId).putExtra("currentDate", currentDate));
                break;
            case R.id.btn_confirm:
                //确认按钮(生成计划)
                List<PlanListBean.PlanBean> planList = basePresenter.getSubmitPlanList();
                if (planList.isEmpty()) {
                    ToastUtils.showToast(NewPlanCreateActivity.this, "请选择到店时间");
                    return;
                }

                // Plans are checked in order and the first failure stops everything with a toast,
                // so either all plans are submitted or none are. Dates in messages use dots
                // instead of dashes.
                for (PlanListBean.PlanBean plan : planList) {
                    String planDate = DateTimeUtils.formatDateTime(plan.getPlanTime(), "yyyy-MM-dd");

                    // A plan time of 0 counts as no visit date chosen.
                    if (plan.getPlanTime() == 0) {
                        showToast("请选择到店时间");
                        return;
                    }

                    // Only a null user name counts as missing; an empty string passes this check.
                    if (plan.getUserName() == null) {
                        showToast(String.format("%s没有选择责任人", planDate.replaceAll("-",".")));
                        return;
                    }

                    // A remark of exactly 100 characters is accepted; 101 or more is rejected.
                    if (!TextUtils.isEmpty(plan.getRemark()) && plan.getRemark().length() > 100) {
                        showToast(planDate + "备注字数不应超过100字");
                        return;
                    }
                }
                // Success arrives in onRequestCreateMultiPlan, and failure arrives in
                // onRequestCreateMultiPlanError.
                basePresenter.requestToCreateMultiPlan(planList);
                break;
            case R.id.btn_save:
                //保存计划
                List<PlanListBean.PlanBean> selectedPlanList = basePresenter.getSubmitPlanList();
                // Saving only needs at least one date; the responsible person, plan time and
                // remark checks from confirm are not applied.
                if (selectedPlanList.isEmpty()) {
                    ToastUtils.showToast(NewPlanCreateActivity.this, "请选择到店时间");
                    return;
                }

                //调用保存接口
                basePresenter.requestToSaveMultiPlan(selectedPlanList);
                break;
        }
    }

    /**
     * 显示月份日历选择
     */
    private void showFixedMonthCalendarDialog() {
        // The dialog receives the dates that already have plans, the current selection and the
        // promotion dates, all taken from the presenter each time it opens.
        calendarDialog = FixedMonthCalendarDialog.init(this, currentDate, basePresenter.
                        getWithPlanDateList(), basePresenter.getSelectedDateList(), true,
                departId, basePresenter.getPromotionCalendarDateList());
        calendarDialog.setLastMonthVisibility(true)
                .setOnDateOperatedListener(new FixedMonthCalendarView.OnDateOperatedListener() {
                    @Override
                    public void onSelectPlannedDate(String planDate, String planId) {
                        // Tapping a date that already has a plan asks before opening that plan in
                        // the edit screen.
                        showConfirmSelectedPlannedDateDialog(planId);
                    }

                    @Override
                    public void onDeleteSelectedDate(DateTimeUtils.CalendarDayBean planDate) {
                        showConfirmDeleteDateDialog(planDate);
                    }
                }).setLastMonthScheduleList(basePresenter.getLastMonthScheduleDateList())
                .setOnConfirmListener((dialog, selectedDateList) -> {
                    // An empty selection keeps the dialog open and shows a toast; only a non-empty
                    // list is added and closes it.
                    if (selectedDateList == null || selectedDateList.isEmpty()) {
                        showToast("请选择日期");
                        return;
                    }
                    // The presenter answers with onAddSelectedDate, which refreshes the date
                    // strip.
                    basePresenter.addSelectedDate(selectedDateList);
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void onRequestCustomerInfoData(CustomerInfoBean result) {
        //客户信息设置
        tvCustomerName.setText(result.getName());
        // The mobile number is passed through StringUtils.formatMobileHideAreaCode before display.
        tvCustomerMobile.setText(StringUtils.formatMobileHideAreaCode(result.getMobile()));
        tvLastRechargeDate.setText(DateTimeUtils.formatDate(result.getLastRechargeTime(), "yyyy/MM/dd"));
        tvLastSpendDate.setText(DateTimeUtils.formatDate(result.getLast_service_time(), "yyyy/MM/dd"));
        setAmountString(tvAverageRechargeAmount, result.getAverageRechargeAmount());
        setAmountString(tvAverageSpendAmount, result.averageConsumeAmount);
        setAmountString(tvAverageRechargeAmount, result.getAverageRechargeAmount());

        // Without a balance object, all three balance fields show the zero string through
        // setAmountString.
        CustomerInfoBean.Balance balanceBean = result.getBalance();
        if (balanceBean != null) {
            setAmountString(tvRechargeBalance, balanceBean.recharge_amount);
            setAmountString(tvGiveBalance, balanceBean.give_amount);
            setAmountString(tvConvertedBalance, balanceBean.obversion_amount);
        } else {
            setAmountString(tvRechargeBalance, null);
            setAmountString(tvGiveBalance, null);
            setAmountString(tvConvertedBalance, null);
        }
    }

    /**
     * 设置金额
     */
    public void setAmountString(TextView textView, String amountString) {
        // A null or empty amount shows the zero_string resource; any other value is formatted by
        // NewFormatNumberFor2.
        if (!TextUtils.isEmpty(amountString)) {
            textView.setText(FormatNumberUtils.NewFormatNumberFor2(amountString));
        } else {
            textView.setText(getString(R.string.zero_string));
        }
    }

    /**
     * 计划跳转提示
     */
    public void showConfirmSelectedPlannedDateDialog(String planId) {
        TextViewDialog dialog = new TextViewDialog(this);
        dialog.setTitle("提醒");
        dialog.setContent("是否查看该日期下行动计划?\r\n跳转后计划可能会丢失");
        dialog.setConfirmText("确定跳转");
        dialog.setCancelText("点错了");
        dialog.setOnTextViewDialogListener(isConfirm -> {
            // finish is not called, so this screen stays in the back stack under the edit screen.
            if (isConfirm) {
                //跳转到编辑界面
                startActivity(new Intent(this, NewPlanEditActivity.class).putExtra("planId", planId)
                        .putExtra("customerId", customerId).putExtra("departId", departId));
            }
            // Dismisses on both confirm and cancel.
            dialog.dismiss();
        });
        dialog.show();
    }

    public void showConfirmDeleteDateDialog(DateTimeUtils.CalendarDayBean planDate) {
        TextViewDialog dialog = new TextViewDialog(this);
        dialog.setTitle("删除提醒");
        dialog.setContent("确定删除该到店日期吗？\r\n删除后编辑的计划也会删除");
        dialog.setConfirmText("确定删除");
        dialog.setCancelText("点错了");
        dialog.setOnTextViewDialogListener(isConfirm -> {
            if (isConfirm) {
                //删除选择
                basePresenter.deleteSelectedDate(planDate);
                // The calendar dialog is still open when this runs, because this dialog is only
                // reached from its delete listener. Its selection is refreshed from the presenter
                // so both show the same dates.
                calendarDialog.updateSelectedDateList(basePresenter.getSelectedDateList());
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onRequestCreateMultiPlan() {
        // The list is notified only when the screen was launched with both a position and a type.
        if(position !=null && queryType !=-1){
            EventBus.getDefault().post(new CustomerPlanBus(true, Integer.parseInt(position),queryType));
        }
        ToastUtils.showToast(NewPlanCreateActivity.this, "计划已生成");
        //跳转到计划检查
        startActivity(new Intent(this, PlanCheckActivity.class)
                .putExtra("customerId", customerId)
                .putExtra("userId", userId)
                .putExtra("userName", userName)
                .putExtra("departId", departId)
                .putExtra("currentDate", currentDate)
                .putExtra("customerMobile", tvCustomerMobile.getText())
                .putExtra("customerName", tvCustomerName.getText())
                .putExtra("type",queryType)
                .putExtra("position",String.valueOf(position)));
        // Finishing means back from the check screen does not return to this creation form.
        finish();
    }

    @Override
    public void onRequestSaveMultiPlan() {
        // Unlike create, save leaves the screen open so editing can go on.
        ToastUtils.showToast(this, "计划已保存，可继续编辑");
    }

    @Override
    public void onRequestTemporaryMultiPlanData(TreeMap<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> multiPlanDataList, PlanListBean.PlanBean planDetail) {
        // Fills the date strip from the date-sorted map first, then loads the given plan into the
        // form.
        selectedDateView.setSelectedDatePlanData(multiPlanDataList);
        resetPlanDetail(planDetail);
    }

    @Override
    public void onRequestCreateMultiPlanError(int errorCode, boolean isLoginOut, String message, CreatePlanErrorBean errorBean) {
        // A logged-out error goes to login, and a 400 code or a returned error bean shows a
        // dialog; anything else is a toast. With code 400 the dialog shows message, otherwise the
        // error bean's title.
        if (isLoginOut) {
            goToLogin(message);
        } else if (errorBean != null || errorCode == 400) {
            TextViewDialog dialog = new TextViewDialog(this);
            dialog.setTitle("失败提醒");
            dialog.setContent(errorCode != 400 ? errorBean.getTitle() : message);
            dialog.setOnTextViewDialogListener(isConfirm -> dialog.dismiss());
            dialog.show();
        } else {
            showToast(message);
        }
    }

    @Override
    public void onInit(UserManager userManager, PlanListBean.PlanBean planDetail) {
        // Assigned first because setBottomButtonsVisibility and the responsible-person setup below
        // both read it.
        userInstance = userManager;
        //项目卡扣
        projectBuckleView
                .setTitle("项目卡扣(元)")
                .setOnRightAreaClickListener(v -> {
                    //跳转项目选择
                    clearFocus();
                    Intent intent = new Intent(this, SelConsumeActivity.class);
                    intent.putExtra("selList",
                            (Serializable) basePresenter.getCurrentPlanBean().getContent()
                                    .getProjectSaleList());
                    // Request code 1011 marks the project-buckle result; the current list is
                    // passed in as "selList".
                    startActivityForResult(intent, 1011);
                }).setRightGoIconVisibility(true)
                .setIndicatorColor(ColorUtils.getColor(R.color.color_FFDBA181))
                .setGoneWhenPlanItemsEmpty(false);

        //物品销售
        productSalesView
                .setTitle("物品销售(元)")
                .setOnRightAreaClickListener(v -> {
                    //跳转物品选择
                    clearFocus();
                    Intent intent = new Intent(this, SelGoodsSaleActivity.class);
                    intent.putExtra("selList",
                            (Serializable) basePresenter.getCurrentPlanBean().getContent()
                                    .getGoodsSaleList());
                    // Request code 1013 marks the goods-sale result.
                    startActivityForResult(intent, 1013);
                }).setRightGoIconVisibility(true)
                .setIndicatorColor(ColorUtils.getColor(R.color.color_FFFE6753))
                .setGoneWhenPlanItemsEmpty(false);

        //项目实操
        projectPracticeView
                .setTitle("项目实操(元)")
                .setOnRightAreaClickListener(v -> {
                    //跳转项目选择
                    clearFocus();
                    Intent intent = new Intent(this, SelPracticeActivity.class);
                    intent.putExtra("selList",
                            (Serializable) basePresenter.getCurrentPlanBean().getContent()
                                    .getProjectdoList());
                    intent.putExtra("customerId", customerId);
                    // Request code 1012 marks the practice result; this picker also receives the
                    // customer id.
                    startActivityForResult(intent, 1012);
                }).setRightGoIconVisibility(true)
                .setIndicatorColor(ColorUtils.getColor(R.color.color_FFB240FF))
                .setGoneWhenPlanItemsEmpty(false);
        //备注
        remarkInputView.init("备注", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, Gravity.START);

        //设置底部按钮显示情况
        setBottomButtonsVisibility();

        //初始化责任人
        personResponsibleView.setTitle("责任人")
                .setRightGoIconVisibility(!userInstance.isCosmetologist())
                .setGoneWhenPlanItemsEmpty(false);
        // resetPlanDetail sets this again, together with every other field of the plan.
        personResponsibleView.setRightAreaContent(planDetail.getUserName());
        resetPlanDetail(planDetail);
    }

    @Override
    public void onDeleteSelectedDate(TreeMap<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> selectedMap) {
        //删除成功
        selectedDateView.setSelectedDatePlanData(selectedMap);
    }

    @Override
    public void onAddSelectedDate(TreeMap<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> multiPlanDataList) {
        //添加到店日期成功
        selectedDateView.setSelectedDatePlanData(multiPlanDataList);
    }

    @Override
    public void onSwitchSelectedDate(PlanListBean.PlanBean selectedPlanBean, List<MonthlyPromotionBean> promotionList) {
        //切换日期
        resetPlanDetail(selectedPlanBean);
        //更新促销列表
        promotionListAdapter.setData(promotionList);
    }

    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    /**
     * Activity返回处理信息
     *
     * @param requestCode 请求code
     * @param resultCode  请求状态码
     * @param data        请求结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data is handled, whatever the resultCode; a return without data is
        // ignored. "selList" is read for every request code and is null for the staff picker.
        if (data != null) {
            List<SelProjectBean.ProjectInfo> result = (List<SelProjectBean.ProjectInfo>) data.getSerializableExtra("selList");
            PlanListBean.PlanBean planBean = basePresenter.getCurrentPlanBean();

            List<NewPlanTypeCommonView.PlanItemBean> itemList;
            switch (requestCode) {
                // The person is stored on the current plan only. update redraws the strip so each
                // date shows its own responsible person.
                case 1200:
                    //选择责任人返回
                    PlanLiablePersonBean person = (PlanLiablePersonBean) data.getSerializableExtra("selectedStaff");
                    if (person != null && planBean != null) {
                        planBean.setUserName(person.getUsername());
                        planBean.setUserId(person.getId());
                        personResponsibleView.setRightAreaContent(planBean.getUserName());
                        //同步所有到店时间的责任人显示
                        selectedDateView.update();
                    }
                    break;
                case 1011:
                    //项目卡扣
                    planBean.getContent().setProjectSaleList(result);
                    itemList = basePresenter.processSelectedProductList(result);

                    // The total comes from the presenter and is kept on the plan, so
                    // resetPlanDetail can show it again after a date switch.
                    double totalProjectPrice = basePresenter.calculateSelectedProductPrice(result);
                    planBean.setProjectSaleAmount(totalProjectPrice);
                    projectBuckleView.setRightAreaContent(StringUtils.getNewShowPrice(planBean.getProjectSaleAmount()));
                    projectBuckleView.initPlanItemsData(itemList);
                    break;
                case 1012:
                    //项目实操
                    planBean.getContent().setProjectdoList(result);
                    itemList = basePresenter.processSelectedProductList(result);

                    double totalPracticePrice = basePresenter.calculateSelectedProductPrice(result);
                    planBean.setProjectdoAmount(totalPracticePrice);
                    projectPracticeView.setRightAreaContent(StringUtils.getNewShowPrice(planBean.getProjectdoAmount()));
                    projectPracticeView.initPlanItemsData(itemList);
                    break;
                case 1013:
                    //物品销售
                    planBean.getContent().setGoodsSaleList(result);
                    itemList = basePresenter.processSelectedProductList(result);

                    double totalProductSalePrice = basePresenter.calculateSelectedProductPrice(result);
                    planBean.setGoodsSaleAmount(totalProductSalePrice);
                    productSalesView.setRightAreaContent(StringUtils.getNewShowPrice(planBean.getGoodsSaleAmount()));
                    productSalesView.initPlanItemsData(itemList);
                    break;
            }
        }
    }

    /**
     * 重置计划信息
     */
    public void resetPlanDetail(PlanListBean.PlanBean selectedPlan) {
        // Button visibility is checked again each time a plan is loaded into the form.
        setBottomButtonsVisibility();

        // Amounts are shown through StringUtils.doubleToString; typing afterwards updates the bean
        // through the money watchers.
        smInputView.setContent(StringUtils.doubleToString(selectedPlan.getSmAdvanceAmount()));
        emInputView.setContent(StringUtils.doubleToString(selectedPlan.getEmAdvanceAmount()));

        //设置负责人
        personResponsibleView.setRightAreaContent(selectedPlan.getUserName());
        //设置备注
        remarkInputView.setContent(selectedPlan.getRemark());
        //设置选择的内容
        PlanListBean.PlanBean.PlanContentBean contentBean = selectedPlan.getContent();

        // Without a content bean, the three item sections keep their current amounts and rows.
        if (contentBean != null) {
            //设置选择项目
            projectBuckleView.setRightAreaContent(StringUtils.getNewShowPrice(selectedPlan.getProjectSaleAmount()));
            productSalesView.setRightAreaContent(StringUtils.getNewShowPrice(selectedPlan.getGoodsSaleAmount()));
            projectPracticeView.setRightAreaContent(StringUtils.getNewShowPrice(selectedPlan.getProjectdoAmount()));

            List<SelProjectBean.ProjectInfo> projectDo = contentBean.getProjectdoList();
            List<SelProjectBean.ProjectInfo> projectSaleList = contentBean.getProjectSaleList();
            List<SelProjectBean.ProjectInfo> goodsSaleList = contentBean.getGoodsSaleList();

            // Each stored project list is turned into row items by the presenter before its
            // section shows it.
            List<NewPlanTypeCommonView.PlanItemBean> doList = basePresenter.processSelectedProductList(projectDo);
            projectPracticeView.initPlanItemsData(doList);

            List<NewPlanTypeCommonView.PlanItemBean> projectSale = basePresenter.processSelectedProductList(projectSaleList);
            projectBuckleView.initPlanItemsData(projectSale);

            List<NewPlanTypeCommonView.PlanItemBean> goodsSale = basePresenter.processSelectedProductList(goodsSaleList);
            productSalesView.initPlanItemsData(goodsSale);
        }
    }

    /**
     * 根据权限状态显示底部按钮
     */
    private void setBottomButtonsVisibility() {
        // The buttons show only when UserManager allows adding a plan for currentDate, so this
        // needs userInstance to be set by onInit.
        llButtons.setVisibility(userInstance.isAllowedToAddPlan(currentDate) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // With no selected dates the screen closes at once; otherwise the exit confirmation is
        // shown.
        List<DateTimeUtils.CalendarDayBean> selectedDateList = basePresenter.getSelectedDateList();
        if (selectedDateList == null || selectedDateList.isEmpty()) {
            finish();
            return;
        }
        showConfirmExitDialog();
    }

    /**
     * 显示退出
     */
    public void showConfirmExitDialog() {
        TextViewDialog dialog = new TextViewDialog(this);
        dialog.setTitle("退出提醒");
        dialog.setContent("确认退出计划？\r\n退出前请先保存计划");
        // Cancel only closes the dialog and leaves the plan screen open.
        dialog.setOnTextViewDialogListener(isConfirm -> {
            if (isConfirm) {
                finish();
            }
            dialog.dismiss();
        });
        dialog.show();
    }
}
