/*
 * Runs the plan-writing screen for one store and timestamp: it loads the category targets and
 * their customer rows, shows the total target, and lets the user edit, delete or add customer
 * targets. Row actions come in through the project-list adapter's button listener and call
 * NewPlanProjectPresenter; each reply is handled by one of the on* callbacks below, which all stop
 * the progress dialog first and then split on status 200, 401 or any other status. Three popups
 * share the activity's fields: one for customer details, one for forecast customers and one for
 * adding customers. totalGoalNum and totalGoalNumChange hold the committed total and the previewed
 * total. The isChange flag tells a save reply whether it came from editing an amount or from
 * adding a customer. Each list popup keeps its own page counter and end-of-data flag, which are
 * reset when the popup opens.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.NewPlanAddCustomerAdapter;
import com.valdatro.xibaojing.adapter.dynamic.NewPlanForecastCustomerAdapter;
import com.valdatro.xibaojing.adapter.dynamic.NewPlanProjectListAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCategoryTargetBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanForecastCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanProjectCustomerBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerListPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanProjectPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanAddPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerListImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewPlanProjectImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanAddImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerListView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanProjectView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanAddView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.recyclerview.MaxHeightRecyclerView;
import com.valdatro.xibaojing.widget.textview.HotWordsView;
import com.valdatro.xibaojing.utils.SoftKeyBoardListener;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 写计划-项目
 */
public class NewPlanProjectListActivity extends BaseActivity implements View.OnClickListener, NewPlanProjectView, PlanAddView, CustomerListView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.rcl_list)
    RecyclerView rclList;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_goal_num)
    TextView tvGoalNum;
    @BindView(R.id.ll_month_goal)
    LinearLayout llMonthGoal;
    @BindView(R.id.tv_goal_num_month)
    TextView tvGoalNumMonth;
    @BindView(R.id.ll_check_root)
    RelativeLayout llCheckRoot;
    /**
     * Stays empty unless the launching intent carries a non-empty "storeId" extra; it is sent with
     * every presenter request.
     */
    private String storeId = "";
    /**
     * Holds the rows last loaded by onGetCategoryTarget. It is replaced only when isChange is
     * false, so a reload after an amount edit keeps the rows on screen as they are.
     */
    private List<NewPlanCategoryTargetBean.ListBean> categoryTargetList = new ArrayList<>();
    private NewPlanProjectListAdapter newPlanProjectListAdapter;
    private NewPlanProjectPresenter mPresenter;
    /**
     * Taken from the "mTimeStamp" intent extra, defaulting to 0. It is passed to every load and
     * save, and forwarded to NewPlanCheckActivity.
     */
    public Long mTimeStamp;
    private CustomerListPresenter customerListPresenter;
    /**
     * changeGoal stores the row being edited here, and keyBoardHide later sends these values as a
     * save once the keyboard closes.
     */
    private String mCustomerId, mCustomerTargetId, mMarketingPlanLabelId;
    private double mAmount;
    /**
     * Each popup is rebuilt on every open. Any earlier instance is dismissed and set to null
     * before a new one is created.
     */
    private PopupWindow addCustomerPop, customerDetailPop, forecastCustomerPop;
    private ProgressBar progressAdd, progressForecast;
    private MaxHeightRecyclerView maxForecastRclList;
    private RecyclerView rclCustomerList;
    private NewPlanAddCustomerAdapter newPlanAddCustomerAdapter;
    private NewPlanForecastCustomerAdapter newPlanForecastCustomerAdapter;
    private PlanAddPresenter planAddPresenter;
    private List<CustomerListBean.CustomerListInfoBean> customerList = new ArrayList<>();
    private List<NewPlanForecastCustomerBean> newPlanForecastCustomerList = new ArrayList<>();
    /**
     * Customer ids ticked in the forecast popup. An id is added on check and its first match is
     * removed on uncheck; the list is cleared on open, on cancel and after a batch save succeeds.
     */
    private List<String> forecastCustomerIdList = new ArrayList<>();
    public UserTable mUserTable;
    /**
     * totalGoalNum is the formatted total on screen and may contain grouping commas.
     * totalGoalNumChange is the unformatted preview built in changeGoal, and it is copied into
     * totalGoalNum when a save is sent.
     */
    private String totalGoalNum = "0", totalGoalNumChange;
    private ImageView imgArrow;
    /**
     * Search text for the add-customer popup. When it is empty, the next page is loaded from the
     * general customer list instead of the search.
     */
    private String mSelectEditText = "";
    /**
     * Paging for the add-customer list: pages of 5, starting at page 1. The page number is
     * incremented before each request for more.
     */
    public int pageNoAddCustomer = 1;
    public int pageSizeAddCustomer = 5;
    /**
     * Set when a page comes back empty, and cleared whenever a page returns rows or the list
     * restarts.
     */
    private boolean noMoreDataAddCustomer = false;
    public int pageNoForecast = 1;
    public int pageSizeForecast = 20;
    private boolean noMoreDataForecast = false;
    /**
     * True while a save comes from an amount edit: its reply reloads the targets quietly and keeps
     * the current rows. False for adds, deletes and batch saves, so that the next load replaces
     * the list.
     */
    private boolean isChange = false;
    private int changePosition = 0;
    private boolean isDelete = false;
    private String fromActivity = "";
    private double mTargetAmount = 0.00;
    /**
     * Set when the soft keyboard appears. It lets exactly one later keyboard-hide event send the
     * pending amount save.
     */
    private boolean keyBoardIsShow = false;
    /**
     * One flag per category row, handed to the adapter. All flags start as true, and they are
     * rebuilt only when the number of rows changes, so a reload of the same rows keeps their
     * states.
     */
    private List<Boolean> isOpenList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_new_plan_project_list;
    }

    /**
     * Reads the logged-in user and the intent extras, creates the three presenters, wires up the
     * list and its row callbacks, and starts the first target load under a progress dialog.
     */
    @Override
    protected void initView() {
        super.initView();
        textHeadTitle.setText("计划");
        // The user table supplies the token for every request and the role checked just below, so
        // it must be read before either is used.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new NewPlanProjectImpl(this);
        planAddPresenter = new PlanAddImpl(this);
        customerListPresenter = new CustomerListImpl(this);
        // If a null fromActivity extra arrives, the equals test in onClick simply fails; the
        // literal is compared with equals, so the null does no harm there.
        mTimeStamp = getIntent().getLongExtra("mTimeStamp", 0L);
        fromActivity = getIntent().getStringExtra("fromActivity");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("storeId"))) {
            storeId = getIntent().getStringExtra("storeId");
        }
        // Only role "2" shows the monthly-target row; tvGoalNumMonth is still filled on every load
        // either way.
        if ("2".equals(mUserTable.getXbrole())) {
            llMonthGoal.setVisibility(View.VISIBLE);
        } else {
            llMonthGoal.setVisibility(View.GONE);
        }
        LinearLayoutManager projectLinearLayoutManager = new LinearLayoutManager(this);
        projectLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rclList.setLayoutManager(projectLinearLayoutManager);
        newPlanProjectListAdapter = new NewPlanProjectListAdapter(this, R.layout.item_new_plan_project_list);
        rclList.setAdapter(newPlanProjectListAdapter);
        // Keeps up to 100 off-screen row views cached, so that rows scrolled back into view are
        // reused without being rebound by the adapter.
        rclList.setItemViewCacheSize(100);
        initEvent();
        newPlanProjectListAdapter.setItemClickListener(new NewPlanProjectListAdapter.OnBtnClickListener() {
            @Override
            public void deleteCustomerTarget(String customerId, String customerTargetId, String marketingPlanLabelId) {
                // Clearing isChange makes the reload that follows a successful delete replace the
                // list, so the deleted row disappears.
                isDelete = true;
                isChange = false;
                mPresenter.deleteCustomerTarget(mUserTable.getToken(), storeId, customerTargetId);
            }

            @Override
            public void saveCustomerTarget(String customerId, String marketingPlanLabelId, String amount, String customerTargetId, int position) {
                // Commits the previewed total before the request is sent. isChange set to true
                // means a successful reply reloads without a progress dialog and keeps the rows.
                changePosition = position;
                isChange = true;
                totalGoalNum = totalGoalNumChange;
                mTargetAmount = Double.valueOf(amount);
                mPresenter.saveCustomerTarget(mUserTable.getToken(), storeId, customerId, marketingPlanLabelId,
                        amount, customerTargetId, mTimeStamp);
            }

            @Override
            public void addCustomerTarget(String marketingPlanLabelId) {
                showAddCustomerPopupWindow(marketingPlanLabelId);
            }

            @Override
            public void customerDetail(String customerId, ImageView view) {
                imgArrow = view;
                startProgressDialog();
                mPresenter.getCategoryTargetCustomerDetail(mUserTable.getToken(), storeId, customerId);
            }

            @Override
            public void getForecastCustomerList(String method, String marketingPlanLabelId) {
                showForecastCustomerPopupWindow(method, marketingPlanLabelId);
            }

            @Override
            public void changeGoal(double goal, double goalChange, String customerId, String customerTargetId, String marketingPlanLabelId, int position) {
                changePosition = position;
                mCustomerId = customerId;
                mCustomerTargetId = customerTargetId;
                mMarketingPlanLabelId = marketingPlanLabelId;
                mAmount = goal;
                if (!TextUtils.isEmpty(totalGoalNum)) {
                    // Grouping commas are stripped before parsing. For example, "1,200.00" plus
                    // goalChange 300 gives 1500.0, so the preview becomes "1500.0". It is only shown
                    // here; totalGoalNum takes it when the save is sent.
                    double totalGoalNumChangeF = totalGoalNum.contains(",") ? Double.valueOf(totalGoalNum.replaceAll(",", ""))
                            : Double.valueOf(totalGoalNum);
                    totalGoalNumChange = String.valueOf(totalGoalNumChangeF + goalChange);
                    tvGoalNum.setText("￥" + StringUtils.getNewShowPrice(Double.valueOf(totalGoalNumChange)));
                }
            }
        });
        // The first load. Its reply, in onGetCategoryTarget, fills the list and the totals and
        // stops this dialog.
        startProgressDialog();
        mPresenter.getCategoryTarget(mUserTable.getToken(), storeId, mTimeStamp);
    }

    /**
     * Registers the click handlers and a soft-keyboard listener that turns closing the keyboard
     * into a save of the amount stored by changeGoal.
     */
    private void initEvent() {
        tvCheck.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBoardIsShow = true;
            }

            @Override
            public void keyBoardHide(int height) {
                // While the add-customer popup exists, a save is sent only when it is not showing,
                // so typing in its search box does not send a goal save when the keyboard closes.
                if (addCustomerPop != null) {
                    // All three conditions must hold: the keyboard was shown, and changeGoal has
                    // stored both a customer and a preview total. keyBoardIsShow is reset first,
                    // so one hide sends one save.
                    if (keyBoardIsShow && !addCustomerPop.isShowing() && mCustomerId != null && totalGoalNumChange != null) {
                        keyBoardIsShow = false;
                        isChange = true;
                        totalGoalNum = totalGoalNumChange;
                        mPresenter.saveCustomerTarget(mUserTable.getToken(), storeId, mCustomerId,
                                mMarketingPlanLabelId, String.valueOf(mAmount), mCustomerTargetId, mTimeStamp);
                    }
                } else {
                    if (keyBoardIsShow && mCustomerId != null && totalGoalNumChange != null) {
                        keyBoardIsShow = false;
                        //提交了保存
                        isChange = true;
                        totalGoalNum = totalGoalNumChange;
                        mPresenter.saveCustomerTarget(mUserTable.getToken(), storeId, mCustomerId,
                                mMarketingPlanLabelId, String.valueOf(mAmount), mCustomerTargetId, mTimeStamp);
                    }
                }
            }
        });

    }

    /**
     * The double-click guard drops a repeated tap before either branch runs.
     */
    @Override
    public void onClick(View view) {
        if (StringUtils.isDoubleClick()) return;
        switch (view.getId()) {
            // The back icon closes the screen only after the dialog is confirmed; cancelling the
            // dialog keeps the user here.
            case R.id.imageBack:
                TextViewDialog textViewDialog = new TextViewDialog(this);
                textViewDialog.mTitle.setVisibility(View.GONE);
                textViewDialog.setContent("填写的内容已保存，可在计划中查看。");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isOK) {
                        if (isOK) {
                            finish();
                        }
                    }
                });
                break;
            case R.id.tv_check:
                // When this screen was opened from NewPlanCheckActivity, finishing returns to it;
                // otherwise the check screen is started with the same timestamp and store.
                if ("NewPlanCheckActivity".equals(fromActivity)) {
                    finish();
                } else {
                    startActivity(new Intent(this, NewPlanCheckActivity.class)
                            .putExtra("mTimeStamp", mTimeStamp)
                            .putExtra("storeId", storeId)
                            .putExtra("fromActivity", "NewPlanProjectListActivity"));
                    // This screen is finished either way, so it is not left under the check
                    // screen.
                    finish();
                }

                break;
        }
    }

    /**
     * 客户详情弹框目标计划里的客户详情
     */
    public void showCustomerDetailPopupWindow(NewPlanProjectCustomerBean bean) {
        if (customerDetailPop != null) {
            customerDetailPop.dismiss();//不为null就关闭
            customerDetailPop = null;
        }
        View contentView = View.inflate(this, R.layout.layout_pop_new_plan_customer_info, null);
        // The -1, -1 sizes are MATCH_PARENT for both width and height, and true makes the popup
        // focusable.
        customerDetailPop = new PopupWindow(contentView, -1, -1, true);
        customerDetailPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        customerDetailPop.setTouchable(true);
        customerDetailPop.setFocusable(true);
        customerDetailPop.setOutsideTouchable(true);
        customerDetailPop.setBackgroundDrawable(new BitmapDrawable());//加这句话点击自动消失,要不点击返回才能消失
        customerDetailPop.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        ImageView imgClose = contentView.findViewById(R.id.img_close);
        TextView tvCustomerName = contentView.findViewById(R.id.adapter_customer_plan_customer_name);
        TextView tvAccountName = contentView.findViewById(R.id.adapter_customer_plan_account_name);
        TextView tvCustomerPhone = contentView.findViewById(R.id.adapter_customer_plan_customer_phone);
        ImageView imgLevel = contentView.findViewById(R.id.img_level);//客户基础属性
        TextView tvPlanDate = contentView.findViewById(R.id.adapter_customer_plan_date);
        TextView tvRechargeDate = contentView.findViewById(R.id.adapter_customer_recharge_date);
        RelativeLayout rlSelectLabel = contentView.findViewById(R.id.rl_select_label);//精选画像
        RelativeLayout rlProjectLabel = contentView.findViewById(R.id.rl_project_label);//项目偏好
        TextView tvRecharge = contentView.findViewById(R.id.adapter_customer_recharge);
        TextView tvGive = contentView.findViewById(R.id.adapter_customer_give);
        TextView tvReduced = contentView.findViewById(R.id.adapter_customer_reduced);
        HotWordsView hotWordsViewSelect = contentView.findViewById(R.id.hotWordsView_select);
        HotWordsView hotWordsViewProject = contentView.findViewById(R.id.hotWordsView_project);
        ImageView imgSelectArrow = contentView.findViewById(R.id.img_select_arrow);
        ImageView imgProjectArrow = contentView.findViewById(R.id.img_project_arrow);
        if (!StringUtils.isEmpty(bean.getName())) {
            tvCustomerName.setText(bean.getName());
        }
        if (!StringUtils.isEmpty(bean.getCode())) {
            tvAccountName.setText("(" + bean.getCode() + ")");
        }
        if (!StringUtils.isEmpty(bean.getMobile())) {
            tvCustomerPhone.setText(StringUtils.formatMobileHideAreaCode(bean.getMobile()));
        }
        // The bean's time values are parsed with Long.valueOf and formatted as year-month-day; a
        // null value leaves the layout's default text.
        if (bean.getLast_service_time() != null) {
            tvPlanDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(bean.getLast_service_time())));
        }
        if (bean.getLastRechargeTime() != null) {
            tvRechargeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(bean.getLastRechargeTime())));
        }
        // The three amounts are formatted to two decimals and shown only when non-empty.
        if (!StringUtils.isEmpty(bean.getRechargeAmount())) {
            tvRecharge.setText(FormatNumberUtils.NewFormatNumberFor2(bean.getRechargeAmount()));
        }
        if (!StringUtils.isEmpty(bean.getGiveAmount())) {
            tvGive.setText(FormatNumberUtils.NewFormatNumberFor2(bean.getGiveAmount()));
        }
        if (!StringUtils.isEmpty(bean.getObversionAmount())) {
            tvReduced.setText(FormatNumberUtils.NewFormatNumberFor2(bean.getObversionAmount()));
        }
        // Builds the labels in a fixed order: first the recharge label, then the consume label,
        // then the server-supplied time tip. For example, aiTab "1,2" with a tip gives three
        // labels.
        List<String> labelList = new ArrayList<>();
        // The aiTab test is a substring match, so any value containing "1" adds the first label.
        if (!TextUtils.isEmpty(bean.getAiTab()) && bean.getAiTab().contains("1")) {
            labelList.add("近期可能充值");
        }
        if (!TextUtils.isEmpty(bean.getAiTab()) && bean.getAiTab().contains("2")) {
            labelList.add("近期可能消费");
        }
        if (!TextUtils.isEmpty(bean.getLast_service_time_tip())) {
            labelList.add(bean.getLast_service_time_tip());
        }

        // A level outside A to D, including the plus forms, leaves the icon visible with whatever
        // image the layout set.
        if (!StringUtils.isEmpty(bean.getCustomer_level())) {
            imgLevel.setVisibility(View.VISIBLE);
            if ("A".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_a);
            } else if ("A+".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_a_);
            } else if ("B".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_b);
            } else if ("B+".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_b_);
            } else if ("C".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_c);
            } else if ("C+".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_c_);
            } else if ("D".equals(bean.getCustomer_level())) {
                imgLevel.setImageResource(R.drawable.icon_level_d);
            }
        } else {
            imgLevel.setVisibility(View.GONE);
        }
        // With no labels at all, the whole label row is hidden and no arrow listener is set.
        if (labelList.size() > 0) {
            rlSelectLabel.setVisibility(View.VISIBLE);
            String hotWordSelect[] = new String[labelList.size()];
            for (int i = 0; i < labelList.size(); i++) {
                hotWordSelect[i] = labelList.get(i);
            }
            hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);
            // The height can only be measured after layout. This listener runs once, because it
            // removes itself first.
            hotWordsViewSelect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtils.getInstance().info("hotWordsView=====" + hotWordsViewSelect.getRows());
                    hotWordsViewSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Taller than the y60 dimension means more than one line fits, so the row is
                    // cut to one line and the arrow is shown to expand it.
                    if (hotWordsViewSelect.getHeight() > getResources().getDimensionPixelOffset(R.dimen.y60)) {
                        imgSelectArrow.setVisibility(View.VISIBLE);
                        hotWordsViewSelect.setMaxRows(1);
                    } else {
                        imgSelectArrow.setVisibility(View.GONE);
                    }
                }
            });
            imgSelectArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current height decides the direction: a tall row collapses to one row
                    // with a down arrow, and a short row is set to max rows 0 with an up arrow.
                    // The labels are re-set in both cases.
                    if (hotWordsViewSelect.getHeight() > getResources().getDimensionPixelOffset(R.dimen.y60)) {
                        hotWordsViewSelect.setMaxRows(1);
                        imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                        hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                    } else {
                        hotWordsViewSelect.setMaxRows(0);
                        imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                        hotWordsViewSelect.setHotWordsMapProjectLabel(hotWordSelect);
                    }
                }
            });
        } else {
            rlSelectLabel.setVisibility(View.GONE);
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imgArrow is the row arrow saved by customerDetail; it is reset here before the
                // popup closes.
                imgArrow.setImageResource(R.drawable.icon_arrow_right_select);
                customerDetailPop.dismiss();
            }
        });
    }

    /**
     * 获取预测客户列表
     * 预测归属门店的客户列表
     */
    public void showForecastCustomerPopupWindow(String storeName, String marketingPlanLabelId) {
        if (forecastCustomerPop != null) {
            forecastCustomerPop.dismiss();//不为null就关闭
            forecastCustomerPop = null;
        }
        View contentView = View.inflate(this, R.layout.layout_pop_new_plan_predict_customer, null);
        forecastCustomerPop = new PopupWindow(contentView, -1, -1, true);
        forecastCustomerPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        forecastCustomerPop.setTouchable(true);
        forecastCustomerPop.setFocusable(true);
        forecastCustomerPop.setOutsideTouchable(true);
        forecastCustomerPop.setBackgroundDrawable(new BitmapDrawable());//加这句话点击自动消失,要不点击返回才能消失
        forecastCustomerPop.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        TextView tvStoreName = contentView.findViewById(R.id.tv_store_name);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvChange = contentView.findViewById(R.id.tv_change);
        // The button starts disabled and is enabled only while at least one customer is ticked.
        tvChange.setEnabled(false);
        tvStoreName.setText(TextUtils.isEmpty(storeName) ? "--" : storeName);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling drops the ticks, so the next open does not carry over stale ids.
                forecastCustomerIdList.clear();
                forecastCustomerPop.dismiss();
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ticked ids with commas and removes the trailing one; for example, ids
                // 12 and 34 become "12,34," and then "12,34". The button is enabled only while the
                // list is non-empty, so there is always a comma to remove.
                StringBuffer customerIddBuffer = new StringBuffer();
                for (int i = 0; i < forecastCustomerIdList.size(); i++) {
                    customerIddBuffer.append(forecastCustomerIdList.get(i)).append(",");
                }
                String customerIdString = customerIddBuffer.substring(0, customerIddBuffer.length() - 1).toString();
                startProgressDialog();
                mPresenter.batchSaveCustomerTarget(mUserTable.getToken(), storeId, customerIdString, marketingPlanLabelId, mTimeStamp);
            }
        });
        // These views belong to this popup instance, and onGetForecastCustomerList hides
        // progressForecast when a reply arrives.
        progressForecast = contentView.findViewById(R.id.progress);
        maxForecastRclList = contentView.findViewById(R.id.maxRclList);

        newPlanForecastCustomerAdapter = new NewPlanForecastCustomerAdapter(this, R.layout.item_pop_new_plan_select_customer);
        LinearLayoutManager newPlanForecastLayoutManager = new LinearLayoutManager(this);
        newPlanForecastLayoutManager.setOrientation(RecyclerView.VERTICAL);
        maxForecastRclList.setLayoutManager(newPlanForecastLayoutManager);
        maxForecastRclList.setAdapter(newPlanForecastCustomerAdapter);
        maxForecastRclList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A next page is requested only after scrolling stops and the list cannot scroll
                // further down. Page 2 is the first page requested this way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //不能下拉滚动了，开始执行加载操作
                    if (!maxForecastRclList.canScrollVertically(1)) {
                        // Once a page comes back empty, further bottom scrolls do nothing until
                        // the popup is reopened.
                        if (noMoreDataForecast) {
                            return;//没有更多数据了别加载了
                        }
                        pageNoForecast++;
                        progressForecast.setVisibility(View.VISIBLE);
                        mPresenter.getForecastCustomerList(mUserTable.getToken(), storeId, marketingPlanLabelId,
                                pageNoForecast, pageSizeForecast, mTimeStamp);
                    }
                }
            }
        });
        forecastCustomerIdList.clear();
        // Keeps forecastCustomerIdList in step with the checkboxes and switches the change
        // button's enabled state and background to match the count.
        newPlanForecastCustomerAdapter.setItemBtnClickListener(new NewPlanForecastCustomerAdapter.OnBtnClickListener() {
            @Override
            public void getCustomerList(String customerId, boolean isCheck) {
                // Unchecking removes only the first matching id; the loop breaks right away, so
                // removing during the index loop does not skip entries.
                if (!isCheck) {//说明将要反选
                    int size = forecastCustomerIdList.size();
                    for (int i = 0; i < size; i++) {
                        if (customerId.equals(forecastCustomerIdList.get(i))) {
                            forecastCustomerIdList.remove(i);
                            break;
                        }
                    }
                } else {
                    forecastCustomerIdList.add(customerId);//选中添加到List集合
                }
                if (forecastCustomerIdList.size() > 0) {
                    tvChange.setEnabled(true);
                    tvChange.setBackgroundResource(R.drawable.bg_orange_16);
                } else {
                    tvChange.setEnabled(false);
                    tvChange.setBackgroundResource(R.drawable.bg_orange_16_half);
                }
            }
        });
        // Resets paging and empties the shared list before page 1. Replies append to this list, so
        // rows from an earlier open would otherwise remain.
        pageNoForecast = 1;
        noMoreDataForecast = false;
        newPlanForecastCustomerList.clear();
        startProgressDialog();
        mPresenter.getForecastCustomerList(mUserTable.getToken(), storeId, marketingPlanLabelId,
                pageNoForecast, pageSizeForecast, mTimeStamp);
    }

    /**
     * 新增客户
     */
    public void showAddCustomerPopupWindow(String marketingPlanLabelId) {
        if (addCustomerPop != null) {
            addCustomerPop.dismiss();//不为null就关闭
            addCustomerPop = null;
        }
        View contentView = View.inflate(this, R.layout.layout_pop_new_plan_serach_customer, null);
        addCustomerPop = new PopupWindow(contentView, -1, -1, true);
        addCustomerPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addCustomerPop.setTouchable(true);
        addCustomerPop.setFocusable(true);
        addCustomerPop.setOutsideTouchable(true);
        addCustomerPop.setBackgroundDrawable(new BitmapDrawable());//加这句话点击自动消失,要不点击返回才能消失
        addCustomerPop.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        EditText etCustomerName = contentView.findViewById(R.id.et_customer_name);
        TextView tvSearch = contentView.findViewById(R.id.tv_search);
        ImageView imgClose = contentView.findViewById(R.id.img_close);
        progressAdd = contentView.findViewById(R.id.progress);
        rclCustomerList = contentView.findViewById(R.id.rcl_customer_list);

        newPlanAddCustomerAdapter = new NewPlanAddCustomerAdapter(this, R.layout.item_new_plan_search_customer_list);
        LinearLayoutManager newPlanAddCustomerLayoutManager = new LinearLayoutManager(this);
        newPlanAddCustomerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rclCustomerList.setLayoutManager(newPlanAddCustomerLayoutManager);
        rclCustomerList.setAdapter(newPlanAddCustomerAdapter);
        rclCustomerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Like the forecast list, this runs only after scrolling stops at the bottom.
                // The next page comes from the same source as the current rows: the
                // general customer list when no search text is set, otherwise the search results.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rclCustomerList.canScrollVertically(1)) {
                    if (noMoreDataAddCustomer) {
                        return;//没有更多数据了别加载了
                    }
                    pageNoAddCustomer++;
                    progressAdd.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(mSelectEditText)) {
                        customerListPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), pageNoAddCustomer,
                                pageSizeAddCustomer, null, null, null,
                                null, null, null, null,
                                null, null, null, null,
                                null, null, null, null,
                                null, null, null, null);
                    } else {
                        planAddPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), mSelectEditText,
                                pageNoAddCustomer, pageSizeAddCustomer, 0);
                    }
                }
            }
        });
        // Resets the list, the paging and the search text before the first request, so the scroll
        // loader starts from page 1 on the general list.
        startProgressDialog();
        customerList.clear();
        pageNoAddCustomer = 1;
        noMoreDataAddCustomer = false;
        mSelectEditText = "";
        customerListPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), 1, 5,
                null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null);

        // An add is a save with amount "0.00" and an empty target id. isChange is false, so the
        // success reply toasts, closes this popup and reloads the list.
        newPlanAddCustomerAdapter.setOnItemClickListener(new OnItemClickListener<CustomerListBean.CustomerListInfoBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CustomerListBean.CustomerListInfoBean s, int position) {
                isChange = false;
                startProgressDialog();
                mPresenter.saveCustomerTarget(mUserTable.getToken(), storeId, String.valueOf(s.id), marketingPlanLabelId,
                        "0.00", "", mTimeStamp);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CustomerListBean.CustomerListInfoBean s, int position) {
                return false;
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search text is captured here, and later pages from the scroll loader reuse
                // it.
                mSelectEditText = etCustomerName.getText().toString();
                pageNoAddCustomer = 1;
                noMoreDataAddCustomer = false;
                // The list is cleared before the search, so its results replace the earlier rows
                // instead of being appended to them.
                customerList.clear();
                planAddPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), mSelectEditText,
                        pageNoAddCustomer, pageSizeAddCustomer, 0);
                startProgressDialog();
            }
        });
        // Resetting keyBoardIsShow stops the keyboard-hide from the search box, which follows this
        // dismissal, from being taken as a goal save.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCustomerPop.dismiss();
                keyBoardIsShow = false;
            }
        });
    }

    /**
     * Handles the target-list reply. On status 200 it always refreshes both totals, and it
     * replaces the rows only when the load did not follow an amount edit.
     */
    @Override
    public void onGetCategoryTarget(BaseBean<NewPlanCategoryTargetBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // An empty total shows "0.00"; otherwise the total is parsed and formatted to two
            // decimals, and changeGoal later strips the grouping commas this may contain.
            totalGoalNum = TextUtils.isEmpty(baseBean.getData().getTotal()) ? "0.00" :
                    FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotal()));
            tvGoalNum.setText("￥" + totalGoalNum);
            tvGoalNumMonth.setText(TextUtils.isEmpty(baseBean.getData().getMonthTarget()) ? "￥0.00" :
                    "￥" + FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getMonthTarget())));
            // When isChange is true, the rows are left alone so that the edited amounts stay on
            // screen; an empty or null list also keeps the old rows.
            if (!isChange && baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0) {
                categoryTargetList.clear();
                categoryTargetList.addAll(baseBean.getData().getList());
                // On the first load every row starts open. Later, the flags are rebuilt as all
                // true only when the row count differs, for example going from 4 rows to 5 after
                // an add.
                if (isOpenList.size() == 0) {
                    for (int i = 0; i < categoryTargetList.size(); i++) {
                        isOpenList.add(true);
                    }
                    newPlanProjectListAdapter.setIsOpenList(isOpenList);
                } else if (isOpenList.size() != categoryTargetList.size()) {
                    isOpenList.clear();
                    for (int i = 0; i < categoryTargetList.size(); i++) {
                        isOpenList.add(true);
                    }
                    newPlanProjectListAdapter.setIsOpenList(isOpenList);
                }
                newPlanProjectListAdapter.setDatas(categoryTargetList);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            // Status 401 starts LoginActivity and shows the server message; this screen is not
            // finished.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Handles both edit saves and single-customer adds; isChange tells the two apart.
     */
    @Override
    public void onSaveCustomerTarget(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // For an edit, the reload runs without a progress dialog and keeps the rows; only the
            // totals change.
            if (isChange) {
                mPresenter.getCategoryTarget(mUserTable.getToken(), storeId, mTimeStamp);
            } else {
                showToast("添加成功");
                // For an add, the popup is closed if it exists, and the reload under a dialog
                // replaces the list so the new customer appears.
                if (addCustomerPop != null) {
                    addCustomerPop.dismiss();
                }
                startProgressDialog();
                mPresenter.getCategoryTarget(mUserTable.getToken(), storeId, mTimeStamp);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onGetCategoryTargetCustomerDetail(BaseBean<NewPlanProjectCustomerBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        // On success, the detail popup is built from the returned bean.
        if (baseBean.getStatus() == 200) {
            showCustomerDetailPopupWindow(baseBean.getData());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onDeleteCustomerTarget(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // The reload replaces the rows because the delete callback cleared isChange.
            showToast("删除成功");
            mPresenter.getCategoryTarget(mUserTable.getToken(), storeId, mTimeStamp);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Appends each forecast page to the shared list. An empty or null page marks the end so that
     * the scroll loader stops.
     */
    @Override
    public void onGetForecastCustomerList(BaseBean<List<NewPlanForecastCustomerBean>> baseBean) {
        stopProgressDialog();
        // progressForecast belongs to the forecast popup, so this reply relies on that popup
        // having been opened first.
        progressForecast.setVisibility(View.GONE);
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                newPlanForecastCustomerList.addAll(baseBean.getData());
                newPlanForecastCustomerAdapter.setDatas(newPlanForecastCustomerList);
                noMoreDataForecast = false;
            } else {
                // An empty page leaves the adapter's rows as they are and only ends paging.
                noMoreDataForecast = true;
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * On success, closes the forecast popup, clears the ticks and reloads the targets with
     * isChange false, so the new rows appear.
     */
    @Override
    public void onBatchSaveCustomerTarget(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            showToast("添加成功");
            if (forecastCustomerPop != null) {
                forecastCustomerPop.dismiss();
            }
            forecastCustomerIdList.clear();
            isChange = false;
            startProgressDialog();
            mPresenter.getCategoryTarget(mUserTable.getToken(), storeId, mTimeStamp);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Handles the search replies, both the first page and later pages.
     */
    @Override
    public void onGetCustomerListByPlanActivity(BaseBean<CustomerListBean> baseBean) {
        stopProgressDialog();
        progressAdd.setVisibility(View.GONE);
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData().data != null && baseBean.getData().data.size() > 0) {
                customerList.addAll(baseBean.getData().data);
                newPlanAddCustomerAdapter.setDatas(customerList);
                noMoreDataAddCustomer = false;
            } else {
                // Unlike the general list, an empty search result still updates the adapter, so
                // the list emptied by the search button is shown as empty.
                noMoreDataAddCustomer = true;
                newPlanAddCustomerAdapter.setDatas(customerList);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onCommitBeauticianAdviser(BaseBean baseBean) {

    }

    @Override
    public void onGetBeauticianAdviserList(BaseBean<SelectAllocateCustomerBean> baseBean) {

    }

    /**
     * Handles general customer list pages. Rows are appended to customerList, and an empty page
     * only ends paging without touching the adapter.
     */
    @Override
    public void onGetCustomerListByCustomerListActivity(BaseBean<CustomerListBean> baseBean) {
        stopProgressDialog();
        progressAdd.setVisibility(View.GONE);
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData().data != null && baseBean.getData().data.size() > 0) {
                customerList.addAll(baseBean.getData().data);
                newPlanAddCustomerAdapter.setDatas(customerList);
                noMoreDataAddCustomer = false;
            } else {
                noMoreDataAddCustomer = true;
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * 获取当前焦点否在EditText区域，是则返回false
     */
    private boolean isShouldHideKeyboard(View focusView, MotionEvent event) {
        if (focusView != null && (focusView instanceof EditText)) {
            // getLocationInWindow writes the window coordinates of the view's top-left corner into
            // this two-element array.
            int[] location = {0, 0};
            focusView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + focusView.getHeight();
            int right = left + focusView.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            boolean isInEt = event.getX() > left &&
                    event.getX() < right &&
                    event.getY() > top &&
                    event.getY() < bottom;
            //判断焦点是否在输入框区域
            return !isInEt;
        }
        return false;
    }

    /**
     * 关闭系统软件盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
