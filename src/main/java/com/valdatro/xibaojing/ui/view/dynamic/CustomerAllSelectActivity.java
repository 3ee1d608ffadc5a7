/*
 * Collects a customer filter selection from nineteen grids of option chips, split into a
 * consumption section and a personal section, and returns it to the caller as a
 * CustomerAllSelectBean. initView first restores any bean passed in the intent and fills the label
 * lists. It then gives each RecyclerView a SelectListAdapter whose type number picks the bean
 * field that decides highlighting, and finally asks the presenter for card ranks, whose reply
 * fills the card-level grid. Click handlers turn labels into codes through the rcl...Str helpers,
 * write them into the shared bean, and call getCount to refresh the tab and confirm counters.
 * Confirm sends the bean back with setResult, while clear swaps in an empty bean.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CardGradeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerAllSelectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerCardRankPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerCardRankImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerCardRankView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.popupWindow.CustomerSelectDatePopupWindow;
import com.valdatro.xibaojing.widget.recyclerview.SpaceMultiItemDecoration;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMonthDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the CustomerCardRankView callback target for the presenter and as the one click
 * listener for the header, tab labels, date fields and action buttons, dispatching by view id in
 * onClick; the grids use their own item listeners.
 */
public class CustomerAllSelectActivity extends BaseActivity implements CustomerCardRankView, View.OnClickListener {


    /**
     * Header back button and title; the title text is set in initView, and the back button
     * finishes without returning a result.
     */
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;

    /**
     * Tab labels for the two sections; getCount rewrites their text with the number of active
     * filter groups, and tapping them calls switchType.
     */
    @BindView(R.id.tv_personal_info)
    TextView tvPersonalInfo;

    @BindView(R.id.tv_consume_info)
    TextView tvConsumeInfo;


    /**
     * Section containers whose visibility switchType flips, so only one section is visible at a
     * time.
     */
    @BindView(R.id.ll_consume_info_root)
    LinearLayout llConsumeInfoRoot;

    @BindView(R.id.ll_personal_info_root)
    LinearLayout llPersonalInfoRoot;


    /**
     * Underlines below the tab labels, shown for the active section only.
     */
    @BindView(R.id.line_personal_info)
    View linePersonalInfo;

    @BindView(R.id.line_consume_info)
    View lineConsumeInfo;


    /**
     * Each RecyclerView from here on is laid out as a three-column grid in initView and paired
     * with one SelectListAdapter and one label list sharing its name stem.
     */
    @BindView(R.id.rcl_consume_level)
    RecyclerView rclConsumeLevel;

    @BindView(R.id.rcl_balance)
    RecyclerView rclBalance;

    @BindView(R.id.rcl_sleep)
    RecyclerView rclSleep;

    @BindView(R.id.rcl_to_store)
    RecyclerView rclToStore;

    @BindView(R.id.rcl_recharge)
    RecyclerView rclRecharge;

    @BindView(R.id.rcl_consume)
    RecyclerView rclConsume;

    @BindView(R.id.rcl_project_consume)
    RecyclerView rclProjectConsume;

    @BindView(R.id.rcl_new_customer)
    RecyclerView rclNewCustomer;

    @BindView(R.id.rcl_vip_customer)
    RecyclerView rclVipCustomer;

    @BindView(R.id.rcl_smart)
    RecyclerView rclSmart;

    @BindView(R.id.rcl_card_level)
    RecyclerView rclCardLevel;

    @BindView(R.id.rcl_preference)
    RecyclerView rclPreference;

    @BindView(R.id.rcl_gender)
    RecyclerView rclGender;

    @BindView(R.id.rcl_income)
    RecyclerView rclIncome;

    @BindView(R.id.rcl_solar)
    RecyclerView rclSolar;

    @BindView(R.id.rcl_lunar)
    RecyclerView rclLunar;

    @BindView(R.id.rcl_age)
    RecyclerView rclAge;

    @BindView(R.id.rcl_fertility)
    RecyclerView rclFertility;

    @BindView(R.id.rcl_marriage)
    RecyclerView rclMarriage;

    /**
     * Clear resets every filter; confirm returns the selection, and its label shows the total
     * count produced by getCount.
     */
    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Date range displays for recharge and consume. Besides showing the chosen range, an empty
     * text here blocks the choice of amount bands in the matching grid.
     */
    @BindView(R.id.tv_start_time_recharge)
    TextView tvStartTimeRecharge;
    @BindView(R.id.tv_end_time_recharge)
    TextView tvEndTimeRecharge;
    @BindView(R.id.tv_start_time_consume)
    TextView tvStartTimeConsume;
    @BindView(R.id.tv_end_time_consume)
    TextView tvEndTimeConsume;

    /**
     * Scrolled back to the top by switchType whenever the visible section changes.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * One adapter per grid; the type number passed at construction (1 to 19) tells convert which
     * bean field holds that grid's selection.
     */
    private SelectListAdapter rclConsumeLevelAdapter, rclBalanceAdapter, rclSleepAdapter, rclToStoreAdapter, rclRechargeAdapter, rclConsumeAdapter, rclProjectConsumeAdapter, rclNewCustomerAdapter,
            rclVipCustomerAdapter, rclSmartAdapter, rclCardLevelAdapter, rclPreferenceAdapter, rclGenderAdapter, rclIncomeAdapter, rclSolarAdapter, rclLunarAdapter, rclAgeAdapter, rclFertilityAdapter,
            rclMarriageAdapter;
    /**
     * Logged-in user row read from the local database; only its token is used here, for the
     * card-rank request.
     */
    private UserTable mUserTable;
    /**
     * The single filter state, read by convert and getCount and written by every click handler,
     * both date popups and onActivityResult. It is replaced wholesale by the intent bean or by
     * clear, so code must read it through this field each time rather than keep a reference to an
     * older instance.
     */
    private CustomerAllSelectBean customerAllSelectBean = new CustomerAllSelectBean();
    /**
     * Label lists shown in the grids, filled once by setData, except rclCardLevelList, which is
     * filled from the card-rank reply. The to-store, project-consume and preference lists reserve
     * position 0 for a cell that opens a picker.
     */
    private List<String> rclConsumeLevelList = new ArrayList<>();
    private List<String> rclBalanceList = new ArrayList<>();
    private List<String> rclSleepList = new ArrayList<>();
    private List<String> rclToStoreList = new ArrayList<>();
    private List<String> rclRechargeList = new ArrayList<>();
    private List<String> rclConsumeList = new ArrayList<>();
    private List<String> rclProjectConsumeList = new ArrayList<>();
    private List<String> rclNewCustomerList = new ArrayList<>();
    private List<String> rclVipCustomerList = new ArrayList<>();
    private List<String> rclSmartList = new ArrayList<>();
    private List<String> rclCardLevelList = new ArrayList<>();
    private List<String> rclPreferenceList = new ArrayList<>();
    private List<String> rclGenderList = new ArrayList<>();
    private List<String> rclIncomeList = new ArrayList<>();
    private List<String> rclSolarList = new ArrayList<>();
    private List<String> rclLunarList = new ArrayList<>();
    private List<String> rclAgeList = new ArrayList<>();
    private List<String> rclFertilityList = new ArrayList<>();
    private List<String> rclMarriageList = new ArrayList<>();
    /**
     * Each popup is created on the first tap of its date fields and reused on later taps.
     */
    private CustomerSelectDatePopupWindow rechargePopupWindow, consumePopupWindow;
    /**
     * Last range returned by each popup as long values; the bean holds the same values converted
     * to decimal strings.
     */
    private Long rechargeStartTime, rechargeEndTime, consumeStartTime, consumeEndTime;
    /**
     * Filled from the "id" and "name" extras of the item picker in onActivityResult and copied
     * into projectCumulativeConsumeVO.
     */
    private String projectConsumeId;//所选项目消费ID
    private String projectConsumeName; //所选项目消费名称
    /**
     * Presenter that performs the card-rank request and calls back findCardRank on this activity.
     */
    private CustomerCardRankPresenter mPresenter;
    /**
     * Card grades from the last successful reply. rclCardStr and rclCardTextStr search this list
     * to translate between the names shown in the grid and the ids stored in the bean, so before
     * the reply arrives neither finds a match.
     */
    private List<CardGradeBean> mCardList = new ArrayList<>();
    /**
     * Request codes for startActivityForResult, told apart in onActivityResult. As the code
     * launches them, QUEST_PROJECT_ACTIVITY opens CustomerSelectProjectActivity from the
     * preference grid, and QUEST_PREFERENCE_ACTIVITY opens CustomerSelectPreferenceActivity from
     * the project-consume grid.
     */
    public static final int QUEST_PROJECT_ACTIVITY = 10007;
    public static final int QUEST_PREFERENCE_ACTIVITY = 10008;
    /**
     * Both counters are reset and recomputed from the bean on every getCount call, so they never
     * accumulate across calls.
     */
    private int consumeInfoNum = 0;//消费信息数量
    private int personalInfoNum = 0;//个人信息数量


    /**
     * Layout resource holding all the views bound above.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_customer_all_select;
    }


    /**
     * Order matters here. The intent bean must replace the default before any adapter exists,
     * because convert reads it on the first bind, and setData must fill the label lists before
     * setDatas hands them to the adapters. The card-rank request runs last, and its reply appends
     * card names afterwards.
     */
    @Override
    protected void initView() {
        super.initView();
        // The token from this row is sent with the card-rank request at the end of initView.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerCardRankImpl(this);
        // When the caller passes a previous selection, it becomes the editable state and getCount
        // shows its counts at once; otherwise the empty bean from the field initializer is used.
        if (getIntent().getSerializableExtra("customerAllSelectBean") != null) {
            customerAllSelectBean = (CustomerAllSelectBean) getIntent().getSerializableExtra("customerAllSelectBean");
            getCount();
        }
        textHeadTitle.setText("全部筛选");
        // Fills every label list before the adapters below receive them.
        setData();


        // Consume-level grid (type 1): multiple choice, with levels stored as integers in
        // customerLevels.
        GridLayoutManager gridLayoutManagerConsumeLevel = new GridLayoutManager(this, 3);
        gridLayoutManagerConsumeLevel.setOrientation(GridLayoutManager.VERTICAL);
        rclConsumeLevel.setLayoutManager(gridLayoutManagerConsumeLevel);
        // Item spacing of 16 dp, converted to pixels for the current screen density.
        rclConsumeLevel.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclConsumeLevelAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 1);
        rclConsumeLevel.setAdapter(rclConsumeLevelAdapter);
        rclConsumeLevelAdapter.setDatas(rclConsumeLevelList);
        // Toggle handler. The tapped cell is recoloured directly rather than through
        // notifyDataSetChanged, because in a multiple-choice group no other cell changes.
        rclConsumeLevelAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                // The chip's text and root views are looked up from the tapped item view so its
                // colour can change immediately.
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Integer.valueOf yields an Integer object, so remove below resolves to
                // List.remove(Object) and deletes by value, not by index. For example, tapping
                // "A+" maps to 7 and removes 7 wherever it sits in the list.
                if (customerAllSelectBean.getCustomerLevels() != null && customerAllSelectBean.getCustomerLevels().contains(Integer.valueOf(rclConsumeLevelStr(entity)))) {
                    customerAllSelectBean.getCustomerLevels().remove(Integer.valueOf(rclConsumeLevelStr(entity)));
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    // The list is null until the first level is chosen, so it is created on demand
                    // before the add.
                    if (customerAllSelectBean.getCustomerLevels() == null) {
                        List<Integer> strs = new ArrayList<>();
                        customerAllSelectBean.setCustomerLevels(strs);
                    }
                    customerAllSelectBean.getCustomerLevels().add(Integer.valueOf(rclConsumeLevelStr(entity)));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                // Counts are refreshed after every change so the tab label and the confirm button
                // stay in step with the bean.
                getCount();
            }

            // Long presses are not consumed and have no effect; every grid below uses the same
            // stub.
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Balance grid (type 2): multiple choice, stored in obversionAmountTypes as codes 1 to 6
        // from rclBalanceStr.
        GridLayoutManager gridLayoutManagerBalance = new GridLayoutManager(this, 3);
        gridLayoutManagerBalance.setOrientation(GridLayoutManager.VERTICAL);
        rclBalance.setLayoutManager(gridLayoutManagerBalance);
        rclBalance.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclBalanceAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 2);
        rclBalance.setAdapter(rclBalanceAdapter);
        rclBalanceAdapter.setDatas(rclBalanceList);
        rclBalanceAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Same add/remove toggle as the level grid: a code present in the list means the
                // chip is painted orange.
                if (customerAllSelectBean.getObversionAmountTypes() != null && customerAllSelectBean.getObversionAmountTypes().contains(Integer.valueOf(rclBalanceStr(entity)))) {
                    customerAllSelectBean.getObversionAmountTypes().remove(Integer.valueOf(rclBalanceStr(entity)));
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    if (customerAllSelectBean.getObversionAmountTypes() == null) {
                        List<Integer> strs = new ArrayList<>();
                        customerAllSelectBean.setObversionAmountTypes(strs);
                    }
                    customerAllSelectBean.getObversionAmountTypes().add(Integer.valueOf(rclBalanceStr(entity)));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Sleep grid (type 3): single choice, held as a string code in lastServiceTimeType.
        GridLayoutManager gridLayoutManagerSleep = new GridLayoutManager(this, 3);
        gridLayoutManagerSleep.setOrientation(GridLayoutManager.VERTICAL);
        rclSleep.setLayoutManager(gridLayoutManagerSleep);
        rclSleep.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclSleepAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 3);
        rclSleep.setAdapter(rclSleepAdapter);
        rclSleepAdapter.setDatas(rclSleepList);
        rclSleepAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Tapping the current choice clears the field, which getCount and convert treat as
                // nothing selected; tapping another chip replaces the stored code.
                if (!TextUtils.isEmpty(customerAllSelectBean.getLastServiceTimeType()) && customerAllSelectBean.getLastServiceTimeType().equals(rclSleepStr(entity))) {
                    customerAllSelectBean.setLastServiceTimeType("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setLastServiceTimeType(rclSleepStr(entity));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                // Needed for single choice: the previously chosen cell must be repainted grey by
                // convert, and only a rebind of the whole grid does that.
                rclSleepAdapter.notifyDataSetChanged();
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // To-store grid (type 4): position 0 is a month picker, and the other cells are visit
        // counts stored in comeTimesVO.arriveTimesList.
        GridLayoutManager gridLayoutManagerToStore = new GridLayoutManager(this, 3);
        gridLayoutManagerToStore.setOrientation(GridLayoutManager.VERTICAL);
        rclToStore.setLayoutManager(gridLayoutManagerToStore);
        rclToStore.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclToStoreAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 4);
        rclToStore.setAdapter(rclToStoreAdapter);
        rclToStoreAdapter.setDatas(rclToStoreList);
        rclToStoreAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Position 0 never toggles a count; it opens the month dialog, and the chosen
                // month is written into arriveDate.
                if (position == 0) {
                    SelectMonthDialog dialog = new SelectMonthDialog(CustomerAllSelectActivity.this);
                    dialog.show();
                    dialog.setOnMonthDialogListener(new SelectMonthDialog.OnMonthDialogListener() {
                        @Override
                        public void onClick(String year, String month) {
                            // Shows year/month at once; later rebinds show the stored timestamp
                            // formatted as yyyy/MM by convert instead.
                            tvContent.setText(year + "/" + month);
                            // The dialog's year and month strings are parsed to ints and turned
                            // into one timestamp by CalendarUtils, which is stored as a decimal
                            // string.
                            long to = CalendarUtils.getThisYearMonthTimeStamp(Integer.valueOf(year), Integer.valueOf(month));
                            // Creates the VO on first use; otherwise only the date is updated, so
                            // visit counts already chosen are kept. Picking a month alone does not
                            // change getCount, which counts only the visit-count list.
                            if (customerAllSelectBean.getComeTimesVO() == null) {
                                CustomerAllSelectBean.ComeTimesVO comeTimesVO = new CustomerAllSelectBean.ComeTimesVO();
                                comeTimesVO.setArriveDate(String.valueOf(to));
                                customerAllSelectBean.setComeTimesVO(comeTimesVO);
                            } else {
                                customerAllSelectBean.getComeTimesVO().setArriveDate(String.valueOf(to));
                            }
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        }
                    });
                } else {
                    // Visit counts need a month first; without one, a toast asks the user to
                    // choose a time and nothing is stored.
                    if (customerAllSelectBean.getComeTimesVO() == null || TextUtils.isEmpty(customerAllSelectBean.getComeTimesVO().getArriveDate())) {
                        showToast("请先选择时间");
                    } else {
                        // Toggle by value as in the level grid; for example, "5次以上" maps to 6 and
                        // "0次" maps to 0.
                        if (customerAllSelectBean.getComeTimesVO() != null && customerAllSelectBean.getComeTimesVO().getArriveTimesList() != null && customerAllSelectBean.getComeTimesVO().getArriveTimesList().contains(Integer.valueOf(rclToStoreStr(entity)))) {
                            customerAllSelectBean.getComeTimesVO().getArriveTimesList().remove(Integer.valueOf(rclToStoreStr(entity)));
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        } else {
                            if (customerAllSelectBean.getComeTimesVO() == null) {
                                CustomerAllSelectBean.ComeTimesVO comeTimesVO = new CustomerAllSelectBean.ComeTimesVO();
                                comeTimesVO.setArriveTimesList(new ArrayList<Integer>());
                                customerAllSelectBean.setComeTimesVO(comeTimesVO);
                            } else if (customerAllSelectBean.getComeTimesVO() != null && customerAllSelectBean.getComeTimesVO().getArriveTimesList() == null) {
                                List<Integer> strs = new ArrayList<>();
                                customerAllSelectBean.getComeTimesVO().setArriveTimesList(strs);
                            }
                            customerAllSelectBean.getComeTimesVO().getArriveTimesList().add(Integer.valueOf(rclToStoreStr(entity)));
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        }
                        getCount();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Recharge grid (type 5): multiple choice of amount bands, stored in
        // cumulativeRechargeVO.typeList.
        GridLayoutManager gridLayoutManagerRecharge = new GridLayoutManager(this, 3);
        gridLayoutManagerRecharge.setOrientation(GridLayoutManager.VERTICAL);
        rclRecharge.setLayoutManager(gridLayoutManagerRecharge);
        rclRecharge.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclRechargeAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 5);
        rclRecharge.setAdapter(rclRechargeAdapter);
        rclRechargeAdapter.setDatas(rclRechargeList);
        rclRechargeAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Bands are accepted only after a date range is picked. The check reads the two
                // date TextViews, which the recharge popup fills and clear empties.
                if (TextUtils.isEmpty(tvStartTimeRecharge.getText().toString()) || TextUtils.isEmpty(tvEndTimeRecharge.getText().toString())) {
                    showToast("请先选择开始和结束的时间");
                } else {
                    if (customerAllSelectBean.getCumulativeRechargeVO() != null && customerAllSelectBean.getCumulativeRechargeVO().getTypeList() != null && customerAllSelectBean.getCumulativeRechargeVO().getTypeList().contains(Integer.valueOf(rclRechargeStr(entity)))) {
                        customerAllSelectBean.getCumulativeRechargeVO().getTypeList().remove(Integer.valueOf(rclRechargeStr(entity)));
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    } else {
                        // The popup creates the VO when the range is chosen, so usually only the
                        // list is missing here; in either case the add below receives a non-null
                        // list.
                        if (customerAllSelectBean.getCumulativeRechargeVO() == null) {
                            CustomerAllSelectBean.CumulativeRechargeVO cumulativeRechargeVO = new CustomerAllSelectBean.CumulativeRechargeVO();
                            cumulativeRechargeVO.setTypeList(new ArrayList<Integer>());
                            customerAllSelectBean.setCumulativeRechargeVO(cumulativeRechargeVO);
                        } else if (customerAllSelectBean.getCumulativeRechargeVO() != null && customerAllSelectBean.getCumulativeRechargeVO().getTypeList() == null) {
                            List<Integer> strs = new ArrayList<>();
                            customerAllSelectBean.getCumulativeRechargeVO().setTypeList(strs);
                        }
                        customerAllSelectBean.getCumulativeRechargeVO().getTypeList().add(Integer.valueOf(rclRechargeStr(entity)));
                        tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                        llRoot.setBackgroundResource(R.drawable.bg_orange14);
                    }
                    // Rebinds the grid so every chip's colour matches typeList.
                    rclRechargeAdapter.notifyDataSetChanged();
                    getCount();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Consume grid (type 6): same pattern as recharge, but using the consume date fields and
        // cumulativeConsumeVO.
        GridLayoutManager gridLayoutManagerConsume = new GridLayoutManager(this, 3);
        gridLayoutManagerConsume.setOrientation(GridLayoutManager.VERTICAL);
        rclConsume.setLayoutManager(gridLayoutManagerConsume);
        rclConsume.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclConsumeAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 6);
        rclConsume.setAdapter(rclConsumeAdapter);
        rclConsumeAdapter.setDatas(rclConsumeList);
        rclConsumeAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Gated on both consume date fields being non-empty, as for recharge.
                if (TextUtils.isEmpty(tvStartTimeConsume.getText().toString()) || TextUtils.isEmpty(tvEndTimeConsume.getText().toString())) {
                    showToast("请先选择开始和结束的时间");
                } else {
                    if (customerAllSelectBean.getCumulativeConsumeVO() != null && customerAllSelectBean.getCumulativeConsumeVO().getTypeList() != null && customerAllSelectBean.getCumulativeConsumeVO().getTypeList().contains(Integer.valueOf(rclConsumeStr(entity)))) {
                        customerAllSelectBean.getCumulativeConsumeVO().getTypeList().remove(Integer.valueOf(rclConsumeStr(entity)));
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    } else {
                        if (customerAllSelectBean.getCumulativeConsumeVO() == null) {
                            CustomerAllSelectBean.CumulativeConsumeVO cumulativeConsumeVO = new CustomerAllSelectBean.CumulativeConsumeVO();
                            cumulativeConsumeVO.setTypeList(new ArrayList<Integer>());
                            customerAllSelectBean.setCumulativeConsumeVO(cumulativeConsumeVO);
                        } else if (customerAllSelectBean.getCumulativeConsumeVO() != null && customerAllSelectBean.getCumulativeConsumeVO().getTypeList() == null) {
                            List<Integer> strs = new ArrayList<>();
                            customerAllSelectBean.getCumulativeConsumeVO().setTypeList(strs);
                        }
                        customerAllSelectBean.getCumulativeConsumeVO().getTypeList().add(Integer.valueOf(rclConsumeStr(entity)));
                        tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                        llRoot.setBackgroundResource(R.drawable.bg_orange14);
                    }
                    rclConsumeAdapter.notifyDataSetChanged();
                    getCount();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Project-consume grid (type 7): position 0 opens the item picker, and the other cells are
        // amount bands stored in projectCumulativeConsumeVO.typeList.
        GridLayoutManager gridLayoutManagerProjectConsume = new GridLayoutManager(this, 3);
        gridLayoutManagerProjectConsume.setOrientation(GridLayoutManager.VERTICAL);
        rclProjectConsume.setLayoutManager(gridLayoutManagerProjectConsume);
        rclProjectConsume.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclProjectConsumeAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 7);
        rclProjectConsume.setAdapter(rclProjectConsumeAdapter);
        rclProjectConsumeAdapter.setDatas(rclProjectConsumeList);
        rclProjectConsumeAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (position == 0) {
                    // The result comes back in onActivityResult under QUEST_PREFERENCE_ACTIVITY
                    // and sets projectId and projectName.
                    startActivityForResult(new Intent(CustomerAllSelectActivity.this, CustomerSelectPreferenceActivity.class), QUEST_PREFERENCE_ACTIVITY);
                } else {
                    // Bands need a chosen item first; the check reads projectId, which only
                    // onActivityResult sets here.
                    if (customerAllSelectBean.getProjectCumulativeConsumeVO() == null || TextUtils.isEmpty(customerAllSelectBean.getProjectCumulativeConsumeVO().getProjectId())) {
                        showToast("请先选择品项");
                    } else {
                        // Same value-based toggle. Since the item picker has already created the
                        // VO by this point, only its list can be missing.
                        if (customerAllSelectBean.getProjectCumulativeConsumeVO() != null && customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList() != null && customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList().contains(Integer.valueOf(rclProjectConsumeStr(entity)))) {
                            customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList().remove(Integer.valueOf(rclProjectConsumeStr(entity)));
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        } else {
                            if (customerAllSelectBean.getProjectCumulativeConsumeVO() == null) {
                                CustomerAllSelectBean.ProjectCumulativeConsumeVO projectCumulativeConsumeVO = new CustomerAllSelectBean.ProjectCumulativeConsumeVO();
                                projectCumulativeConsumeVO.setTypeList(new ArrayList<Integer>());
                            } else if (customerAllSelectBean.getProjectCumulativeConsumeVO() != null && customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList() == null) {
                                List<Integer> strs = new ArrayList<>();
                                customerAllSelectBean.getProjectCumulativeConsumeVO().setTypeList(strs);
                            }
                            customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList().add(Integer.valueOf(rclProjectConsumeStr(entity)));
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        }
                        getCount();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // New-customer grid (type 8): single choice, stored as "y" or "n" in isNewCustomer.
        GridLayoutManager gridLayoutManagerNewCustomer = new GridLayoutManager(this, 3);
        gridLayoutManagerNewCustomer.setOrientation(GridLayoutManager.VERTICAL);
        rclNewCustomer.setLayoutManager(gridLayoutManagerNewCustomer);
        rclNewCustomer.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclNewCustomerAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 8);
        rclNewCustomer.setAdapter(rclNewCustomerAdapter);
        rclNewCustomerAdapter.setDatas(rclNewCustomerList);
        rclNewCustomerAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Same single-choice toggle as the sleep grid; tapping the selected chip again
                // clears the field.
                if (!TextUtils.isEmpty(customerAllSelectBean.getIsNewCustomer()) && customerAllSelectBean.getIsNewCustomer().equals(rclNewCustomerStr(entity))) {
                    customerAllSelectBean.setIsNewCustomer("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setIsNewCustomer(rclNewCustomerStr(entity));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclNewCustomerAdapter.notifyDataSetChanged();
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Member grid (type 9): single choice, stored as "y" or "n" in isMemberCustomer.
        GridLayoutManager gridLayoutManagerVipCustomer = new GridLayoutManager(this, 3);
        gridLayoutManagerVipCustomer.setOrientation(GridLayoutManager.VERTICAL);
        rclVipCustomer.setLayoutManager(gridLayoutManagerVipCustomer);
        rclVipCustomer.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclVipCustomerAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 9);
        rclVipCustomer.setAdapter(rclVipCustomerAdapter);
        rclVipCustomerAdapter.setDatas(rclVipCustomerList);
        rclVipCustomerAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (!TextUtils.isEmpty(customerAllSelectBean.getIsMemberCustomer()) && customerAllSelectBean.getIsMemberCustomer().equals(rclVipCustomerStr(entity))) {
                    customerAllSelectBean.setIsMemberCustomer("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setIsMemberCustomer(rclVipCustomerStr(entity));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclVipCustomerAdapter.notifyDataSetChanged();
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Smart-tag grid (type 10): single choice, stored as "1" or "2" in aiType.
        GridLayoutManager gridLayoutManagerSmart = new GridLayoutManager(this, 3);
        gridLayoutManagerSmart.setOrientation(GridLayoutManager.VERTICAL);
        rclSmart.setLayoutManager(gridLayoutManagerSmart);
        rclSmart.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclSmartAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 10);
        rclSmart.setAdapter(rclSmartAdapter);
        rclSmartAdapter.setDatas(rclSmartList);
        rclSmartAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (!TextUtils.isEmpty(customerAllSelectBean.getAiType()) && customerAllSelectBean.getAiType().equals(rclSmartStr(entity))) {
                    customerAllSelectBean.setAiType("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setAiType(rclSmartStr(entity));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclSmartAdapter.notifyDataSetChanged();
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Card-level grid (type 11): starts empty and receives card names from findCardRank;
        // selections are stored as card ids in cardRankIdList.
        GridLayoutManager gridLayoutManagerCardLevel = new GridLayoutManager(this, 3);
        gridLayoutManagerCardLevel.setOrientation(GridLayoutManager.VERTICAL);
        rclCardLevel.setLayoutManager(gridLayoutManagerCardLevel);
        rclCardLevel.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclCardLevelAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 11);
        rclCardLevel.setAdapter(rclCardLevelAdapter);
        rclCardLevelAdapter.setDatas(rclCardLevelList);
        rclCardLevelAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Card names are translated to ids through mCardList and parsed to Integer, so the
                // list holds the values that confirm later turns back into names.
                if (customerAllSelectBean.getCardRankIdList() != null && customerAllSelectBean.getCardRankIdList().contains(Integer.valueOf(rclCardStr(entity)))) {
                    customerAllSelectBean.getCardRankIdList().remove(Integer.valueOf(rclCardStr(entity)));
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    if (customerAllSelectBean.getCardRankIdList() == null) {
                        List<Integer> strs = new ArrayList<>();
                        customerAllSelectBean.setCardRankIdList(strs);
                    }
                    customerAllSelectBean.getCardRankIdList().add(Integer.valueOf(rclCardStr(entity)));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Preference grid (type 12): a single cell that shows the chosen preference. Every tap
        // opens the picker, and tapping never clears the value here.
        GridLayoutManager gridLayoutManagerPreference = new GridLayoutManager(this, 3);
        gridLayoutManagerPreference.setOrientation(GridLayoutManager.VERTICAL);
        rclPreference.setLayoutManager(gridLayoutManagerPreference);
        rclPreference.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclPreferenceAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 12);
        rclPreference.setAdapter(rclPreferenceAdapter);
        rclPreferenceAdapter.setDatas(rclPreferenceList);
        rclPreferenceAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                // The picker returns "projectName" under QUEST_PROJECT_ACTIVITY, and
                // onActivityResult stores it as the preference.
                startActivityForResult(new Intent(CustomerAllSelectActivity.this, CustomerSelectProjectActivity.class), QUEST_PROJECT_ACTIVITY);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Gender grid (type 13): single choice, stored as "2" or "1" in sex.
        GridLayoutManager gridLayoutManagerGender = new GridLayoutManager(this, 3);
        gridLayoutManagerGender.setOrientation(GridLayoutManager.VERTICAL);
        rclGender.setLayoutManager(gridLayoutManagerGender);
        rclGender.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclGenderAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 13);
        rclGender.setAdapter(rclGenderAdapter);
        rclGenderAdapter.setDatas(rclGenderList);
        rclGenderAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (!TextUtils.isEmpty(customerAllSelectBean.getSex()) && customerAllSelectBean.getSex().equals(rclGenderStr(entity))) {
                    customerAllSelectBean.setSex("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setSex(rclGenderStr(entity));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclGenderAdapter.notifyDataSetChanged();
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Income grid (type 14): single choice. Unlike most grids, the label text itself is stored
        // in annualIncome without translation.
        GridLayoutManager gridLayoutManagerIncome = new GridLayoutManager(this, 3);
        gridLayoutManagerIncome.setOrientation(GridLayoutManager.VERTICAL);
        rclIncome.setLayoutManager(gridLayoutManagerIncome);
        rclIncome.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclIncomeAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 14);
        rclIncome.setAdapter(rclIncomeAdapter);
        rclIncomeAdapter.setDatas(rclIncomeList);
        rclIncomeAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Compares the stored label with the tapped label directly, since income has no
                // code mapping.
                if (!TextUtils.isEmpty(customerAllSelectBean.getAnnualIncome()) && customerAllSelectBean.getAnnualIncome().equals(entity)) {
                    customerAllSelectBean.setAnnualIncome("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setAnnualIncome(entity);
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclIncomeAdapter.notifyDataSetChanged();
                getCount();

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Solar-birthday grid (type 15): single choice, stored as a code from rclSolarStr in
        // gregorianBirthdayType.
        GridLayoutManager gridLayoutManagerSolar = new GridLayoutManager(this, 3);
        gridLayoutManagerSolar.setOrientation(GridLayoutManager.VERTICAL);
        rclSolar.setLayoutManager(gridLayoutManagerSolar);
        rclSolar.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclSolarAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 15);
        rclSolar.setAdapter(rclSolarAdapter);
        rclSolarAdapter.setDatas(rclSolarList);
        rclSolarAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (!TextUtils.isEmpty(customerAllSelectBean.getGregorianBirthdayType()) && customerAllSelectBean.getGregorianBirthdayType().equals(rclSolarStr(entity))) {
                    customerAllSelectBean.setGregorianBirthdayType("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setGregorianBirthdayType(rclSolarStr(entity));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclSolarAdapter.notifyDataSetChanged();
                getCount();

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Lunar-birthday grid (type 16): single choice in lunarBirthdayType. Its codes differ from
        // the solar grid for the same label; for example, "近30天生日" is "1" here and "2" there.
        GridLayoutManager gridLayoutManagerLunar = new GridLayoutManager(this, 3);
        gridLayoutManagerLunar.setOrientation(GridLayoutManager.VERTICAL);
        rclLunar.setLayoutManager(gridLayoutManagerLunar);
        rclLunar.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclLunarAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 16);
        rclLunar.setAdapter(rclLunarAdapter);
        rclLunarAdapter.setDatas(rclLunarList);
        rclLunarAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (!TextUtils.isEmpty(customerAllSelectBean.getLunarBirthdayType()) && customerAllSelectBean.getLunarBirthdayType().equals(rclLunarStr(entity))) {
                    customerAllSelectBean.setLunarBirthdayType("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setLunarBirthdayType(rclLunarStr(entity));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclLunarAdapter.notifyDataSetChanged();
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Age grid (type 17): single choice, stored as codes "1" to "10" in ageArrage.
        GridLayoutManager gridLayoutManagerAge = new GridLayoutManager(this, 3);
        gridLayoutManagerAge.setOrientation(GridLayoutManager.VERTICAL);
        rclAge.setLayoutManager(gridLayoutManagerAge);
        rclAge.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclAgeAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 17);
        rclAge.setAdapter(rclAgeAdapter);
        rclAgeAdapter.setDatas(rclAgeList);
        rclAgeAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (!TextUtils.isEmpty(customerAllSelectBean.getAgeArrage()) && customerAllSelectBean.getAgeArrage().equals(rclAgeStr(entity))) {
                    customerAllSelectBean.setAgeArrage("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setAgeArrage(rclAgeStr(entity));
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclAgeAdapter.notifyDataSetChanged();
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Fertility grid (type 18): single choice, storing the label itself in children.
        GridLayoutManager gridLayoutManagerFertility = new GridLayoutManager(this, 3);
        gridLayoutManagerFertility.setOrientation(GridLayoutManager.VERTICAL);
        rclFertility.setLayoutManager(gridLayoutManagerFertility);
        rclFertility.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclFertilityAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 18);
        rclFertility.setAdapter(rclFertilityAdapter);
        rclFertilityAdapter.setDatas(rclFertilityList);
        rclFertilityAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (!TextUtils.isEmpty(customerAllSelectBean.getChildren()) && customerAllSelectBean.getChildren().equals(entity)) {
                    customerAllSelectBean.setChildren("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setChildren(entity);
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclFertilityAdapter.notifyDataSetChanged();
                getCount();

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });


        // Marriage grid (type 19): single choice, storing the label itself in married.
        GridLayoutManager gridLayoutManagerMarriage = new GridLayoutManager(this, 3);
        gridLayoutManagerMarriage.setOrientation(GridLayoutManager.VERTICAL);
        rclMarriage.setLayoutManager(gridLayoutManagerMarriage);
        rclMarriage.addItemDecoration(new SpaceMultiItemDecoration(DisplayUtils.dip2px(this, 16)));
        rclMarriageAdapter = new SelectListAdapter(this, R.layout.item_customer_select_multi, 19);
        rclMarriage.setAdapter(rclMarriageAdapter);
        rclMarriageAdapter.setDatas(rclMarriageList);
        rclMarriageAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String entity, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                if (!TextUtils.isEmpty(customerAllSelectBean.getMarried()) && customerAllSelectBean.getMarried().equals(entity)) {
                    customerAllSelectBean.setMarried("");
                    tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                } else {
                    customerAllSelectBean.setMarried(entity);
                    tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                }
                rclMarriageAdapter.notifyDataSetChanged();
                getCount();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String entity, int position) {
                return false;
            }
        });
        // The progress dialog stays up until findCardRank is called back, and that callback stops
        // it before checking the reply.
        startProgressDialog();
        // The reply to this request fills the card-level grid, so that grid has no chips until
        // then.
        mPresenter.findCardRank(mUserTable.getToken());
        initEvent();
    }


    /**
     * Wires the header, tab labels, action buttons and the four date fields to onClick.
     */
    private void initEvent() {
        imageBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvPersonalInfo.setOnClickListener(this);
        tvConsumeInfo.setOnClickListener(this);
        tvStartTimeRecharge.setOnClickListener(this);
        tvEndTimeRecharge.setOnClickListener(this);
        tvStartTimeConsume.setOnClickListener(this);
        tvEndTimeConsume.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                // Back finishes without calling setResult, so the caller gets no updated
                // selection.
                finish();
                break;
            case R.id.tv_clear:
                // Swapping in a new empty bean resets every filter at once, including the date
                // ranges and picker results held in its VOs.
                customerAllSelectBean = null;
                customerAllSelectBean = new CustomerAllSelectBean();
                // Every grid must rebind so convert repaints each chip from the empty bean;
                // without these calls, the old orange chips would stay on screen.
                rclConsumeLevelAdapter.notifyDataSetChanged();
                rclBalanceAdapter.notifyDataSetChanged();
                rclSleepAdapter.notifyDataSetChanged();
                rclToStoreAdapter.notifyDataSetChanged();
                rclRechargeAdapter.notifyDataSetChanged();
                // Emptying the date texts re-arms the gate in the recharge and consume grids,
                // which refuse band choices until a new range is picked.
                tvStartTimeRecharge.setText("");
                tvEndTimeRecharge.setText("");
                tvStartTimeRecharge.setTextColor(getResources().getColor(R.color.color_gray3));
                tvStartTimeRecharge.setBackgroundResource(R.drawable.bg_gray14_f2);
                tvEndTimeRecharge.setTextColor(getResources().getColor(R.color.color_gray3));
                tvEndTimeRecharge.setBackgroundResource(R.drawable.bg_gray14_f2);
                rclConsumeAdapter.notifyDataSetChanged();
                tvStartTimeConsume.setText("");
                tvEndTimeConsume.setText("");
                tvStartTimeConsume.setTextColor(getResources().getColor(R.color.color_gray3));
                tvStartTimeConsume.setBackgroundResource(R.drawable.bg_gray14_f2);
                tvEndTimeConsume.setTextColor(getResources().getColor(R.color.color_gray3));
                tvEndTimeConsume.setBackgroundResource(R.drawable.bg_gray14_f2);
                rclProjectConsumeAdapter.notifyDataSetChanged();
                rclNewCustomerAdapter.notifyDataSetChanged();
                rclVipCustomerAdapter.notifyDataSetChanged();
                rclSmartAdapter.notifyDataSetChanged();
                rclCardLevelAdapter.notifyDataSetChanged();
                rclPreferenceAdapter.notifyDataSetChanged();
                rclGenderAdapter.notifyDataSetChanged();
                rclIncomeAdapter.notifyDataSetChanged();
                rclSolarAdapter.notifyDataSetChanged();
                rclLunarAdapter.notifyDataSetChanged();
                rclAgeAdapter.notifyDataSetChanged();
                rclFertilityAdapter.notifyDataSetChanged();
                rclMarriageAdapter.notifyDataSetChanged();
                // All counts drop to zero, so the tabs lose their numbers and confirm shows 确定(0).
                getCount();
                break;
            case R.id.tv_confirm:
                // The bean travels as a Serializable extra under the same key that initView reads,
                // so a caller can pass it back in to reopen this screen with the same selection.
                Intent intent = new Intent();
                intent.putExtra("customerAllSelectBean", customerAllSelectBean);
                // Only when card levels are selected are their names joined with "、" into
                // "cardText". For example, ids [3, 5] whose names are Gold and Silver give
                // "Gold、Silver" once the trailing separator is cut off.
                if (customerAllSelectBean.getCardRankIdList() != null && customerAllSelectBean.getCardRankIdList().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (Integer cardStr : customerAllSelectBean.getCardRankIdList()) {
                        stringBuffer.append(rclCardTextStr(String.valueOf(cardStr)) + "、");
                    }
                    // substring drops only the last character, which is the separator appended
                    // after the final name; the size check above ensures at least one separator,
                    // so the length is at least 1.
                    intent.putExtra("cardText", stringBuffer.substring(0, stringBuffer.length() - 1).toString());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_consume_info:
                // Type 1 shows the consumption section.
                switchType(1);
                break;
            case R.id.tv_end_time_consume:
            case R.id.tv_start_time_consume:
                // Built on the first tap of either consume date field and reused on later taps.
                if (consumePopupWindow == null) {
                    consumePopupWindow = new CustomerSelectDatePopupWindow(this);
                }
                // Shown centred over the window with no offset.
                consumePopupWindow.showAtLocation(consumePopupWindow.contentView, Gravity.CENTER, 0, 0);
                consumePopupWindow.setOnCheckBoxDialogListener(new CustomerSelectDatePopupWindow.OnPopClickListener() {
                    @Override
                    public void onClick(long startTime, long endTime) {
                        // The popup returns start and end together, so a tap on either date field
                        // updates both.
                        consumeStartTime = startTime;
                        consumeEndTime = endTime;
                        // The VO is created if missing so the dates can be stored before any band
                        // is chosen; the band handler later adds its typeList to this same VO.
                        if (customerAllSelectBean.getCumulativeConsumeVO() == null) {
                            CustomerAllSelectBean.CumulativeConsumeVO cumulativeConsumeVO = new CustomerAllSelectBean.CumulativeConsumeVO();
                            customerAllSelectBean.setCumulativeConsumeVO(cumulativeConsumeVO);
                        }
                        customerAllSelectBean.getCumulativeConsumeVO().setStartDate(String.valueOf(consumeStartTime));
                        customerAllSelectBean.getCumulativeConsumeVO().setEndDate(String.valueOf(consumeEndTime));
                        // These texts also serve as the gate checked by the consume grid handler.
                        tvStartTimeConsume.setText(DateTimeUtils.formatDateTime(startTime, "yyyy/MM/dd"));
                        tvEndTimeConsume.setText(DateTimeUtils.formatDateTime(endTime, "yyyy/MM/dd"));
                        tvStartTimeConsume.setTextColor(getResources().getColor(R.color.color_status_bar));
                        tvStartTimeConsume.setBackgroundResource(R.drawable.bg_orange14);
                        tvEndTimeConsume.setTextColor(getResources().getColor(R.color.color_status_bar));
                        tvEndTimeConsume.setBackgroundResource(R.drawable.bg_orange14);
                    }
                });
                break;
            case R.id.tv_end_time_recharge:
            case R.id.tv_start_time_recharge:
                if (rechargePopupWindow == null) {
                    rechargePopupWindow = new CustomerSelectDatePopupWindow(this);
                }
                rechargePopupWindow.showAtLocation(rechargePopupWindow.contentView, Gravity.CENTER, 0, 0);
                rechargePopupWindow.setOnCheckBoxDialogListener(new CustomerSelectDatePopupWindow.OnPopClickListener() {
                    @Override
                    public void onClick(long startTime, long endTime) {
                        // Same flow as the consume popup, but writing to cumulativeRechargeVO and
                        // the recharge date fields.
                        rechargeStartTime = startTime;
                        rechargeEndTime = endTime;

                        if (customerAllSelectBean.getCumulativeRechargeVO() == null) {
                            CustomerAllSelectBean.CumulativeRechargeVO cumulativeRechargeVO = new CustomerAllSelectBean.CumulativeRechargeVO();
                            customerAllSelectBean.setCumulativeRechargeVO(cumulativeRechargeVO);
                        }
                        customerAllSelectBean.getCumulativeRechargeVO().setStartDate(String.valueOf(rechargeStartTime));
                        customerAllSelectBean.getCumulativeRechargeVO().setEndDate(String.valueOf(rechargeEndTime));
                        // The recharge grid handler checks these two texts before accepting a
                        // band.
                        tvStartTimeRecharge.setText(DateTimeUtils.formatDateTime(startTime, "yyyy/MM/dd"));
                        tvEndTimeRecharge.setText(DateTimeUtils.formatDateTime(endTime, "yyyy/MM/dd"));
                        tvStartTimeRecharge.setTextColor(getResources().getColor(R.color.color_status_bar));
                        tvStartTimeRecharge.setBackgroundResource(R.drawable.bg_orange14);
                        tvEndTimeRecharge.setTextColor(getResources().getColor(R.color.color_status_bar));
                        tvEndTimeRecharge.setBackgroundResource(R.drawable.bg_orange14);
                    }
                });
                break;
            case R.id.tv_personal_info:
                // Type 2 shows the personal section.
                switchType(2);
                break;
            default:
                break;
        }
    }

    //切换消费信息和个人资料
    private void switchType(int type) {
        // Type 1 is consumption and 2 is personal; any other value changes nothing. Both paths
        // scroll to the top so the newly shown section starts at its beginning.
        switch (type) {
            case 1:
                lineConsumeInfo.setVisibility(View.VISIBLE);
                linePersonalInfo.setVisibility(View.GONE);
                llConsumeInfoRoot.setVisibility(View.VISIBLE);
                llPersonalInfoRoot.setVisibility(View.GONE);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case 2:
                lineConsumeInfo.setVisibility(View.GONE);
                linePersonalInfo.setVisibility(View.VISIBLE);
                llConsumeInfoRoot.setVisibility(View.GONE);
                llPersonalInfoRoot.setVisibility(View.VISIBLE);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
        }
    }


    /**
     * Counts filter groups, not chosen values: each group adds at most 1, so three consume levels
     * and two balance bands give consumeInfoNum 2. Twelve groups feed the consumption count and
     * seven feed the personal count. Confirm shows their sum; for example, 2 + 1 gives 确定(3).
     */
    private void getCount() {
        // Reset first, because the method recomputes from the bean instead of adjusting by a
        // delta, which lets the same call handle clear and a restored bean.
        consumeInfoNum = 0;
        personalInfoNum = 0;
        if (customerAllSelectBean.getCustomerLevels() != null && customerAllSelectBean.getCustomerLevels().size() > 0) {
            consumeInfoNum += 1;
        }
        if (customerAllSelectBean.getObversionAmountTypes() != null && customerAllSelectBean.getObversionAmountTypes().size() > 0) {
            consumeInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getLastServiceTimeType())) {
            consumeInfoNum += 1;
        }
        // Counts only when visit counts are chosen; a month with no counts adds nothing.
        if (customerAllSelectBean.getComeTimesVO() != null && customerAllSelectBean.getComeTimesVO().getArriveTimesList() != null && customerAllSelectBean.getComeTimesVO().getArriveTimesList().size() > 0) {
            consumeInfoNum += 1;
        }
        // As with visit counts, a date range without bands adds nothing; only the band list is
        // checked here and for consume.
        if (customerAllSelectBean.getCumulativeRechargeVO() != null && customerAllSelectBean.getCumulativeRechargeVO().getTypeList() != null && customerAllSelectBean.getCumulativeRechargeVO().getTypeList().size() > 0) {
            consumeInfoNum += 1;
        }
        if (customerAllSelectBean.getCumulativeConsumeVO() != null && customerAllSelectBean.getCumulativeConsumeVO().getTypeList() != null && customerAllSelectBean.getCumulativeConsumeVO().getTypeList().size() > 0) {
            consumeInfoNum += 1;
        }
        // A chosen item without bands is not counted; only the band list matters.
        if (customerAllSelectBean.getProjectCumulativeConsumeVO() != null && customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList() != null && customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList().size() > 0) {
            consumeInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getIsNewCustomer())) {
            consumeInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getIsMemberCustomer())) {
            consumeInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getAiType())) {
            consumeInfoNum += 1;
        }
        if (customerAllSelectBean.getCardRankIdList() != null && customerAllSelectBean.getCardRankIdList().size() > 0) {
            consumeInfoNum += 1;
        }
        // The preference text counts toward the consumption total.
        if (!TextUtils.isEmpty(customerAllSelectBean.getPreference())) {
            consumeInfoNum += 1;
        }
        // From here on are the seven personal fields, each a single string counted when non-empty.
        if (!TextUtils.isEmpty(customerAllSelectBean.getSex())) {
            personalInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getAnnualIncome())) {
            personalInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getGregorianBirthdayType())) {
            personalInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getLunarBirthdayType())) {
            personalInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getAgeArrage())) {
            personalInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getChildren())) {
            personalInfoNum += 1;
        }
        if (!TextUtils.isEmpty(customerAllSelectBean.getMarried())) {
            personalInfoNum += 1;
        }

        // A zero count shows the bare title without brackets.
        if (consumeInfoNum > 0) {
            tvConsumeInfo.setText("消费信息筛选(" + consumeInfoNum + ")");
        } else {
            tvConsumeInfo.setText("消费信息筛选");
        }
        if (personalInfoNum > 0) {
            tvPersonalInfo.setText("个人信息筛选(" + personalInfoNum + ")");
        } else {
            tvPersonalInfo.setText("个人信息筛选");
        }
        // Confirm shows the total even when it is zero.
        tvConfirm.setText("确定(" + (consumeInfoNum + personalInfoNum) + ")");
    }


    //消费等级转换为int
    private String rclConsumeLevelStr(String entity) {
        // Maps the seven level labels to descending codes, "A+" to 7 down to "D" to 1. Any other
        // label finds no mapping, and Integer.valueOf in the callers would then throw
        // NumberFormatException, so only labels from rclConsumeLevelList may be passed.
        if ("A+".equals(entity)) {
            return "7";
        } else if ("A".equals(entity)) {
            return "6";
        } else if ("B+".equals(entity)) {
            return "5";
        } else if ("B".equals(entity)) {
            return "4";
        } else if ("C+".equals(entity)) {
            return "3";
        } else if ("C".equals(entity)) {
            return "2";
        } else if ("D".equals(entity)) {
            return "1";
        }
        return "";
    }

    //账户余额转换为int
    private String rclBalanceStr(String entity) {
        // Balance bands map to 1 to 6. The same labels map one higher in rclRechargeStr, whose
        // table starts with an extra "100以下" band coded 1; for example, "500-3000" is 2 here and 3
        // for recharge.
        if ("100-500".equals(entity)) {
            return "1";
        } else if ("500-3000".equals(entity)) {
            return "2";
        } else if ("3000-1万".equals(entity)) {
            return "3";
        } else if ("1万-5万".equals(entity)) {
            return "4";
        } else if ("5万-10万".equals(entity)) {
            return "5";
        } else if ("10万及以上".equals(entity)) {
            return "6";
        }
        return "";
    }

    //沉睡天数转换为int
    private String rclSleepStr(String entity) {
        // The code equals the month count in the label, so "6个月未到店" gives 6, not 4.
        if ("1个月未到店".equals(entity)) {
            return "1";
        } else if ("2个月未到店".equals(entity)) {
            return "2";
        } else if ("3个月未到店".equals(entity)) {
            return "3";
        } else if ("6个月未到店".equals(entity)) {
            return "6";
        }
        return "";
    }

    //近期到店次数转换为int
    private String rclToStoreStr(String entity) {
        // The code equals the visit count for 0 to 5, and "5次以上" gets 6. The list's first entry
        // has no mapping, which is why the click handler and convert never map position 0.
        if ("0次".equals(entity)) {
            return "0";
        } else if ("1次".equals(entity)) {
            return "1";
        } else if ("2次".equals(entity)) {
            return "2";
        } else if ("3次".equals(entity)) {
            return "3";
        } else if ("4次".equals(entity)) {
            return "4";
        } else if ("5次".equals(entity)) {
            return "5";
        } else if ("5次以上".equals(entity)) {
            return "6";
        }
        return "";
    }

    //累计充值转换为int
    private String rclRechargeStr(String entity) {
        // Seven bands coded 1 to 7 in list order. rclConsumeStr and rclProjectConsumeStr use an
        // identical table, so a band code means the same amount range in all three VOs.
        if ("100以下".equals(entity)) {
            return "1";
        } else if ("100-500".equals(entity)) {
            return "2";
        } else if ("500-3000".equals(entity)) {
            return "3";
        } else if ("3000-1万".equals(entity)) {
            return "4";
        } else if ("1万-5万".equals(entity)) {
            return "5";
        } else if ("5万-10万".equals(entity)) {
            return "6";
        } else if ("10万及以上".equals(entity)) {
            return "7";
        }
        return "";
    }

    //累计消费转换为int
    private String rclConsumeStr(String entity) {
        // Same table as rclRechargeStr, used for cumulativeConsumeVO.
        if ("100以下".equals(entity)) {
            return "1";
        } else if ("100-500".equals(entity)) {
            return "2";
        } else if ("500-3000".equals(entity)) {
            return "3";
        } else if ("3000-1万".equals(entity)) {
            return "4";
        } else if ("1万-5万".equals(entity)) {
            return "5";
        } else if ("5万-10万".equals(entity)) {
            return "6";
        } else if ("10万及以上".equals(entity)) {
            return "7";
        }
        return "";
    }

    //项目累计消费转换为int
    private String rclProjectConsumeStr(String entity) {
        // Same table as rclRechargeStr. The project list's first entry is not in it, and the
        // callers special-case position 0.
        if ("100以下".equals(entity)) {
            return "1";
        } else if ("100-500".equals(entity)) {
            return "2";
        } else if ("500-3000".equals(entity)) {
            return "3";
        } else if ("3000-1万".equals(entity)) {
            return "4";
        } else if ("1万-5万".equals(entity)) {
            return "5";
        } else if ("5万-10万".equals(entity)) {
            return "6";
        } else if ("10万及以上".equals(entity)) {
            return "7";
        }
        return "";
    }

    //新客筛选转换为string
    private String rclNewCustomerStr(String entity) {
        // Returns "y" or "n", which the click handler and convert compare with equals.
        if ("新客".equals(entity)) {
            return "y";
        } else if ("非新客".equals(entity)) {
            return "n";
        }
        return "";
    }

    //会员客筛选转换为string
    private String rclVipCustomerStr(String entity) {
        // Same "y"/"n" scheme as new-customer, applied to member status.
        if ("会员客".equals(entity)) {
            return "y";
        } else if ("非会员客".equals(entity)) {
            return "n";
        }
        return "";
    }

    //智能标签筛选转换为string
    private String rclSmartStr(String entity) {
        // Smart tags are coded "1" and "2" and stored as strings in aiType, never parsed.
        if ("近期可能充值".equals(entity)) {
            return "1";
        } else if ("近期可能消费".equals(entity)) {
            return "2";
        }
        return "";
    }

    //卡等级筛选转换为string
    private String rclCardStr(String entity) {
        // Linear search by name over the card grades from the server; if names repeat, the first
        // match wins. Before the reply arrives, mCardList is empty and no name matches.
        for (CardGradeBean cardGradeBean : mCardList) {
            if (entity.equals(cardGradeBean.getName())) {
                return cardGradeBean.getId();
            }
        }
        return "";
    }

    //卡等级筛选转换为文字
    private String rclCardTextStr(String entity) {
        // Reverse lookup used by confirm, which passes each stored Integer id converted back to a
        // string and compares it with the grade's id.
        for (CardGradeBean cardGradeBean : mCardList) {
            if (entity.equals(cardGradeBean.getId())) {
                return cardGradeBean.getName();
            }
        }
        return "";
    }

    //性别筛选转换为int
    private String rclGenderStr(String entity) {
        // 女 maps to "2" and 男 to "1", compared as strings with the value in sex.
        if ("女".equals(entity)) {
            return "2";
        } else if ("男".equals(entity)) {
            return "1";
        }
        return "";
    }

    //阳历生日筛选转换为string
    private String rclSolarStr(String entity) {
        // Four solar ranges coded 1 to 4 in list order.
        if ("近7天生日".equals(entity)) {
            return "1";
        } else if ("近30天生日".equals(entity)) {
            return "2";
        } else if ("本月生日".equals(entity)) {
            return "3";
        } else if ("下月生日".equals(entity)) {
            return "4";
        }
        return "";
    }

    //阴历生日筛选转换为string
    private String rclLunarStr(String entity) {
        // Three lunar ranges coded 1 to 3. The lunar list has no 7-day option, so its codes are
        // shifted compared with rclSolarStr.
        if ("近30天生日".equals(entity)) {
            return "1";
        } else if ("本月生日".equals(entity)) {
            return "2";
        } else if ("下月生日".equals(entity)) {
            return "3";
        }
        return "";
    }

    //年龄筛选转换为string
    private String rclAgeStr(String entity) {
        // Ten bands coded "1" to "10" in list order. They are kept as strings and compared with
        // equals, so "10" never matches "1".
        if ("20岁以内".equals(entity)) {
            return "1";
        } else if ("21-25岁".equals(entity)) {
            return "2";
        } else if ("26-30岁".equals(entity)) {
            return "3";
        } else if ("31-35岁".equals(entity)) {
            return "4";
        } else if ("36-40岁".equals(entity)) {
            return "5";
        } else if ("41-45岁".equals(entity)) {
            return "6";
        } else if ("46-50岁".equals(entity)) {
            return "7";
        } else if ("51-60岁".equals(entity)) {
            return "8";
        } else if ("61-70岁".equals(entity)) {
            return "9";
        } else if ("71岁及以上".equals(entity)) {
            return "10";
        }
        return "";
    }


    /**
     * Label order here is display order, and the text must match the mapping helpers exactly, or
     * the Integer.valueOf callers fail. The to-store, project-consume and preference lists get an
     * extra first entry for their picker cell. Income, fertility and marriage labels are stored
     * verbatim in the bean, so editing their text changes the values sent back.
     */
    private void setData() {
        rclConsumeLevelList.add("A+");
        rclConsumeLevelList.add("A");
        rclConsumeLevelList.add("B+");
        rclConsumeLevelList.add("B");
        rclConsumeLevelList.add("C+");
        rclConsumeLevelList.add("C");
        rclConsumeLevelList.add("D");
        rclBalanceList.add("100-500");
        rclBalanceList.add("500-3000");
        rclBalanceList.add("3000-1万");
        rclBalanceList.add("1万-5万");
        rclBalanceList.add("5万-10万");
        rclBalanceList.add("10万及以上");
        rclSleepList.add("1个月未到店");
        rclSleepList.add("2个月未到店");
        rclSleepList.add("3个月未到店");
        rclSleepList.add("6个月未到店");
        // Position 0 is the month cell; convert replaces its text with the chosen month or sets a
        // hint.
        rclToStoreList.add("");
        rclToStoreList.add("0次");
        rclToStoreList.add("1次");
        rclToStoreList.add("2次");
        rclToStoreList.add("3次");
        rclToStoreList.add("4次");
        rclToStoreList.add("5次");
        rclToStoreList.add("5次以上");
        rclRechargeList.add("100以下");
        rclRechargeList.add("100-500");
        rclRechargeList.add("500-3000");
        rclRechargeList.add("3000-1万");
        rclRechargeList.add("1万-5万");
        rclRechargeList.add("5万-10万");
        rclRechargeList.add("10万及以上");
        rclConsumeList.add("100以下");
        rclConsumeList.add("100-500");
        rclConsumeList.add("500-3000");
        rclConsumeList.add("3000-1万");
        rclConsumeList.add("1万-5万");
        rclConsumeList.add("5万-10万");
        rclConsumeList.add("10万及以上");
        // Position 0 opens the item picker; convert shows the chosen item name there.
        rclProjectConsumeList.add("");
        rclProjectConsumeList.add("100以下");
        rclProjectConsumeList.add("100-500");
        rclProjectConsumeList.add("500-3000");
        rclProjectConsumeList.add("3000-1万");
        rclProjectConsumeList.add("1万-5万");
        rclProjectConsumeList.add("5万-10万");
        rclProjectConsumeList.add("10万及以上");
        rclNewCustomerList.add("新客");
        rclNewCustomerList.add("非新客");
        rclVipCustomerList.add("会员客");
        rclVipCustomerList.add("非会员客");
        rclSmartList.add("近期可能充值");
        rclSmartList.add("近期可能消费");
        // The only entry; convert shows the current preference or a hint in it.
        rclPreferenceList.add("");
        rclGenderList.add("女");
        rclGenderList.add("男");
        // Income labels are the values returned to the caller, since no mapping helper exists for
        // them.
        rclIncomeList.add("10万以下");
        rclIncomeList.add("10-20万");
        rclIncomeList.add("20-30万");
        rclIncomeList.add("30-50万");
        rclIncomeList.add("50-80万");
        rclIncomeList.add("80-100万");
        rclIncomeList.add("100-150万");
        rclIncomeList.add("150-200万");
        rclIncomeList.add("200万以上");
        rclSolarList.add("近7天生日");
        rclSolarList.add("近30天生日");
        rclSolarList.add("本月生日");
        rclSolarList.add("下月生日");
        rclLunarList.add("近30天生日");
        rclLunarList.add("本月生日");
        rclLunarList.add("下月生日");
        rclAgeList.add("20岁以内");
        rclAgeList.add("21-25岁");
        rclAgeList.add("26-30岁");
        rclAgeList.add("31-35岁");
        rclAgeList.add("36-40岁");
        rclAgeList.add("41-45岁");
        rclAgeList.add("46-50岁");
        rclAgeList.add("51-60岁");
        rclAgeList.add("61-70岁");
        rclAgeList.add("71岁及以上");
        rclFertilityList.add("暂未生育");
        rclFertilityList.add("1孩");
        rclFertilityList.add("2孩");
        rclFertilityList.add("3孩");
        rclFertilityList.add("4孩");
        rclFertilityList.add("5孩");
        rclFertilityList.add("6孩");
        rclFertilityList.add("6孩以上");
        rclMarriageList.add("未婚");
        rclMarriageList.add("已婚");
        rclMarriageList.add("离异");
        rclMarriageList.add("其他");
    }

    /**
     * Presenter callback carrying the card grades. The progress dialog is stopped first so it
     * closes on every outcome, including a null reply, which is only logged.
     */
    @Override
    public void findCardRank(BaseBean<List<CardGradeBean>> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerCardGradeActivity获取消费记录列表详情请求baseBean为空!!!");
            return;
        }
        // On status 200, the grades replace mCardList and their names are appended to the grid's
        // label list; setDatas then hands that list to the adapter again so the new chips appear.
        if (baseBean.getStatus() == 200) {
            mCardList = baseBean.getData();
            for (CardGradeBean cardGradeBean : mCardList) {
                rclCardLevelList.add(cardGradeBean.getName());
            }
            rclCardLevelAdapter.setDatas(rclCardLevelList);

        } else if (baseBean.getStatus() == 401) {
            // Status 401 and any other failure both show the server message as a toast, and the
            // card-level grid stays empty.
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Handles the two picker results; a result other than RESULT_OK, or any other request code,
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == QUEST_PREFERENCE_ACTIVITY && resultCode == Activity.RESULT_OK) {
            // The item picker returns "id" and "name". They are kept in fields and written to
            // projectCumulativeConsumeVO, which is created here if no item was chosen before.
            projectConsumeId = data.getStringExtra("id");
            projectConsumeName = data.getStringExtra("name");
            if (customerAllSelectBean.getProjectCumulativeConsumeVO() == null) {
                CustomerAllSelectBean.ProjectCumulativeConsumeVO projectCumulativeConsumeVO = new CustomerAllSelectBean.ProjectCumulativeConsumeVO();
                customerAllSelectBean.setProjectCumulativeConsumeVO(projectCumulativeConsumeVO);
            }
            customerAllSelectBean.getProjectCumulativeConsumeVO().setProjectId(projectConsumeId);
            customerAllSelectBean.getProjectCumulativeConsumeVO().setProjectName(projectConsumeName);
            // Rebind so position 0 of the project grid shows the item name and band taps pass the
            // projectId gate.
            rclProjectConsumeAdapter.notifyDataSetChanged();
            // The consumption count does not change yet, since getCount looks only at the band
            // list, but the call keeps the labels in step.
            getCount();


        }

        if (requestCode == QUEST_PROJECT_ACTIVITY && resultCode == Activity.RESULT_OK) {
            // The preference picker returns "projectName", stored as the preference text that type
            // 12 in convert displays.
            customerAllSelectBean.setPreference(data.getStringExtra("projectName"));
            rclPreferenceAdapter.notifyDataSetChanged();
            getCount();
        }
    }


    /**
     * Inner class so convert can read the activity's current customerAllSelectBean and the mapping
     * helpers directly; each instance serves one grid, chosen by type.
     */
    private class SelectListAdapter extends CommonAdapter<String> {
        /**
         * Grid number from 1 to 19, matching the setup order in initView.
         */
        private int type;

        public SelectListAdapter(Context context, int layoutId, int type) {
            super(context, layoutId);
            this.type = type;
        }

        /**
         * Rebuilds a chip's look from the bean on every bind. Each branch sets both the orange and
         * the grey state, because RecyclerView reuses item views and a recycled chip would
         * otherwise keep its previous colour.
         */
        @Override
        public void convert(ViewHolder holder, String item, int position) {
            if (item != null) {
                final TextView tvContent = holder.getView(R.id.tv_content);
                final TextView tvColon = holder.getView(R.id.tv_colon);
                final LinearLayout llRoot = holder.getView(R.id.ll_root);

                // The label text is set first; types 4, 7 and 12 overwrite it for their picker
                // cells.
                tvContent.setText(item);
                //本页面会有很多列表属性，传递一个type来判断是加载的哪个列表
                if (type == 1) {
                    // Type 1 is highlighted when the level's code is in customerLevels; a null
                    // list means nothing is selected.
                    if (customerAllSelectBean.getCustomerLevels() != null) {
                        if (customerAllSelectBean.getCustomerLevels().contains(Integer.valueOf(rclConsumeLevelStr(item)))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 2) {
                    // Type 2 uses the same membership test against obversionAmountTypes.
                    if (customerAllSelectBean.getObversionAmountTypes() != null) {
                        if (customerAllSelectBean.getObversionAmountTypes().contains(Integer.valueOf(rclBalanceStr(item)))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 3) {
                    // Type 3 single choice: a stored code equal to this label's code means
                    // selected.
                    if (!TextUtils.isEmpty(customerAllSelectBean.getLastServiceTimeType())) {
                        if (customerAllSelectBean.getLastServiceTimeType().equals(rclSleepStr(item))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 4) {
                    // Position 0 is the month cell, which shows the colon marker and the stored
                    // month, or a hint when no month is chosen. Other positions hide the colon
                    // with INVISIBLE, which keeps its layout space.
                    if (position == 0) {
                        tvColon.setVisibility(View.VISIBLE);
                        if (customerAllSelectBean.getComeTimesVO() != null && !TextUtils.isEmpty(customerAllSelectBean.getComeTimesVO().getArriveDate())) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                            // arriveDate holds the decimal string written by the month dialog; it
                            // is parsed back to a long for formatting as yyyy/MM.
                            tvContent.setText(DateTimeUtils.formatDateByMill(Long.valueOf(customerAllSelectBean.getComeTimesVO().getArriveDate()), "yyyy/MM"));
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                            tvContent.setHint("请选择年/月");
                        }
                    } else {
                        tvColon.setVisibility(View.INVISIBLE);
                        // Visit-count cells are highlighted when their code is in arriveTimesList;
                        // a missing VO or list leaves them grey.
                        if (customerAllSelectBean.getComeTimesVO() != null && customerAllSelectBean.getComeTimesVO().getArriveTimesList() != null) {
                            if (customerAllSelectBean.getComeTimesVO().getArriveTimesList().contains(Integer.valueOf(rclToStoreStr(item)))) {
                                tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                                llRoot.setBackgroundResource(R.drawable.bg_orange14);
                            } else {
                                tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                                llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                            }
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    }
                }
                // Types 5 and 6 look up the band code in the matching VO's typeList; a missing VO
                // or list shows every chip grey.
                if (type == 5) {
                    if (customerAllSelectBean.getCumulativeRechargeVO() != null && customerAllSelectBean.getCumulativeRechargeVO().getTypeList() != null) {
                        if (customerAllSelectBean.getCumulativeRechargeVO().getTypeList().contains(Integer.valueOf(rclRechargeStr(item)))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 6) {
                    if (customerAllSelectBean.getCumulativeConsumeVO() != null && customerAllSelectBean.getCumulativeConsumeVO().getTypeList() != null) {
                        if (customerAllSelectBean.getCumulativeConsumeVO().getTypeList().contains(Integer.valueOf(rclConsumeStr(item)))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 7) {
                    if (position == 0) {
                        // The project cell shows the chosen item's name when projectId is set,
                        // otherwise a hint.
                        if (customerAllSelectBean.getProjectCumulativeConsumeVO() != null && !TextUtils.isEmpty(customerAllSelectBean.getProjectCumulativeConsumeVO().getProjectId())) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                            tvContent.setText(customerAllSelectBean.getProjectCumulativeConsumeVO().getProjectName());
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                            tvContent.setHint("请选择品项");
                        }
                    } else {
                        // Band cells follow the same typeList membership test as types 5 and 6.
                        if (customerAllSelectBean.getProjectCumulativeConsumeVO() != null && customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList() != null) {
                            if (customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList().contains(Integer.valueOf(rclProjectConsumeStr(item)))) {
                                tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                                llRoot.setBackgroundResource(R.drawable.bg_orange14);
                            } else {
                                tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                                llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                            }
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    }
                }
                // Types 8, 9 and 10 compare the stored single-choice code with the code for this
                // label.
                if (type == 8) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getIsNewCustomer())) {
                        if (customerAllSelectBean.getIsNewCustomer().equals(rclNewCustomerStr(item))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 9) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getIsMemberCustomer())) {
                        if (customerAllSelectBean.getIsMemberCustomer().equals(rclVipCustomerStr(item))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 10) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getAiType())) {
                        if (customerAllSelectBean.getAiType().equals(rclSmartStr(item))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 11) {
                    if (customerAllSelectBean.getCardRankIdList() != null) {
                        // Card ids are looked up by name in mCardList, so this runs only once the
                        // card grades have arrived and populated this grid.
                        if (customerAllSelectBean.getCardRankIdList().contains(Integer.valueOf(rclCardStr(item)))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 12) {
                    // The single preference cell shows the chosen text in orange, or the hint in
                    // grey.
                    if (!TextUtils.isEmpty(customerAllSelectBean.getPreference())) {
                        tvContent.setText(customerAllSelectBean.getPreference());
                        tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                        llRoot.setBackgroundResource(R.drawable.bg_orange14);
                    } else {
                        tvContent.setHint("请选择品项");
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                // Gender compares codes; for example, a stored "2" highlights 女.
                if (type == 13) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getSex())) {
                        if (customerAllSelectBean.getSex().equals(rclGenderStr(item))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 14) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getAnnualIncome())) {
                        // Income compares labels directly, since the label itself is stored.
                        if (customerAllSelectBean.getAnnualIncome().equals(item)) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 15) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getGregorianBirthdayType())) {
                        // Solar and lunar each use their own mapping, because the same label has
                        // different codes in the two grids.
                        if (customerAllSelectBean.getGregorianBirthdayType().equals(rclSolarStr(item))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 16) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getLunarBirthdayType())) {
                        if (customerAllSelectBean.getLunarBirthdayType().equals(rclLunarStr(item))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 17) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getAgeArrage())) {
                        // Age compares codes with equals, so a stored "10" matches only "71岁及以上".
                        if (customerAllSelectBean.getAgeArrage().equals(rclAgeStr(item))) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 18) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getChildren())) {
                        // Fertility compares the stored label with this cell's label; marriage
                        // below does the same with married.
                        if (customerAllSelectBean.getChildren().equals(item)) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
                if (type == 19) {
                    if (!TextUtils.isEmpty(customerAllSelectBean.getMarried())) {
                        if (customerAllSelectBean.getMarried().equals(item)) {
                            tvContent.setTextColor(getResources().getColor(R.color.color_status_bar));
                            llRoot.setBackgroundResource(R.drawable.bg_orange14);
                        } else {
                            tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                            llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                        }
                    } else {
                        tvContent.setTextColor(getResources().getColor(R.color.color_gray3));
                        llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    }
                }
            }
        }
    }
}
