/*
 * Shows a full-width drop-down panel of customer filters in nine tabs, each tab with its own list
 * of options, and turns the user's taps into a list of CustomerSelectBean filter entries. A tab
 * tap goes through onClick to switchColor, which shows one option pane and calls updateUI to
 * recolor the tab labels. An option tap edits the shared selectBeanList, and each
 * SelectListAdapter redraws its check marks from that list. Store-frequency choices and card
 * grades are kept apart, in the arrive* fields and in rclCardIdList, and are folded into
 * selectBeanList only when Confirm is tapped; Confirm then validates them and hands the list to
 * the OnPopClickListener. Callers load an earlier selection with setSelectBeanList, which also
 * fetches card grades, stores and project preferences while those lists are still empty, and must
 * register a listener with setOnCheckListener before Confirm is used.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CardGradeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerCardRankPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerCardRankImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerCardRankView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectArriveStoreDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own click handler for every tab, sub-tab, option row and footer button wired in
 * initEvent. It is also the CustomerCardRankView that receives the presenter's card-grade result
 * in findCardRank.
 */
public class CustomerMoreSelectPopupWindow extends PopupWindow implements View.OnClickListener , CustomerCardRankView {
    public Context context;
    /**
     * The inflated content root. initView looks up every child view through it, and a click on the
     * root itself dismisses the popup.
     */
    public View mView;
    FrameLayout fragmentContainer;
    TextView tvNoPermissions;
    //标记当前选中位置
    private int CUSTOMER_TAG = 0;
    private int CUSTOMER_TAG_OLD;
    /**
     * Working filter selection, one bean per filter kind. Each single-choice tap handler removes
     * earlier entries that have the same field set before it adds its own, and the custom sleep
     * range is its own entry kind. Store-frequency and card-grade entries are written here only at
     * Confirm. Confirm passes this list object to the listener.
     */
    private List<CustomerSelectBean> selectBeanList = new ArrayList<>();
    private CustomerSelectBean customerSelectBean = new CustomerSelectBean();

    /**
     * Option labels, one list per tab, each handed to that tab's SelectListAdapter. setData fills
     * the fixed lists, rclCardLevelList is refilled by findCardRank, and rclProjectList by the
     * project request in getData.
     */
    private List<String> rclSleepList = new ArrayList<>();
    private List<String> rclBirthList = new ArrayList<>();
    private List<String> rclCardLevelList = new ArrayList<>();
    /**
     * Ids of the checked card grades. This is a multi-select set kept outside selectBeanList.
     * Grade names become ids through rclCardStr, and Confirm joins the ids with commas into a
     * single cardId entry.
     */
    private List<String> rclCardIdList = new ArrayList<>();
    private List<String> rclBalanceList = new ArrayList<>();
    private List<String> rclCustomerTypeList = new ArrayList<>();
    private List<String> rclAIList = new ArrayList<>();
    private List<String> rclConsumeLevelList = new ArrayList<>();
    private List<String> rclProjectList = new ArrayList<>();
    /**
     * Card grades from the last successful findCardRank. rclCardStr searches this table to turn
     * names into ids, and it stays empty until that response arrives.
     */
    private List<CardGradeBean> mCardList = new ArrayList<>();
    /**
     * Stores from the customer/getStore request, shown by mAdapter on the store sub-tab. A
     * successful response replaces this reference rather than filling the list in place.
     */
    private List<SelectArriveStoreDialog.StoreBean> mStoreList = new ArrayList<>();

    /**
     * Store-list adapter and its layout manager. updateStoreUI builds new ones on every call.
     */
    private StoreListAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Pending store-frequency choice, each part empty when unset: the store id and name, the
     * visit-count label and the month label. switchType, the store row listener and updateStoreUI
     * fill them, and clearStoreUI resets them. At Confirm they are turned into one combined bean.
     */
    private String arriveStoreId = "";
    private String arriveStoreName = "";
    private String arriveTimes = "";
    private String arriveMonth = "";

    /**
     * Labels for the current month and the two months before it. updateStoreUI builds them, and
     * they are compared as plain strings with an entry's arriveMonth.
     */
    private String mOneMonth;
    private String mTwoMonth;
    private String mThreeMonth;
    /**
     * Calendar.MONTH counts from 0, so adding 1 gives a value from 1 to 12. It is read once, when
     * the popup is created.
     */
    private int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * Which visit-count row is checked. Each switchType case clears the other two flags before it
     * toggles its own, so a tap leaves at most one of them true.
     */
    private boolean oneTypeCount = false;
    private boolean twoTypeCount = false;
    private boolean threeTypeCount = false;

    /**
     * The same scheme for the three month rows, handled by switchType cases 3 to 5.
     */
    private boolean oneTypeMonth = false;
    private boolean twoTypeMonth = false;
    private boolean threeTypeMonth = false;

    /**
     * Birth range stamps from DateTimeUtils.dateToStamp. The birth tap handler writes them and
     * copies them into its bean.
     */
    private long startTime;
    private long endTime;
    /**
     * The presenter reports its card-grade request back through this class's findCardRank. The
     * token it sends comes from mUserTable, which is read once in the constructor.
     */
    private CustomerCardRankPresenter mPresenter;
    private UserTable mUserTable;
    /**
     * The view the custom-date picker is centered over. It is given by the caller of the
     * constructor.
     */
    private View anchorView;

    /**
     * Date-range picker for the custom sleep option. It is created the first time it is needed and
     * reused after that.
     */
    private CustomerSelectDatePopupWindow rechargePopupWindow;


    /**
     * Inflates the panel and sets full width and content height. It reads the UserTable whose
     * token the requests send and builds the presenter before initView runs, because initView's
     * getData call uses both mPresenter and mUserTable. The popup starts with an empty selection,
     * and setSelectBeanList loads one.
     */
    public CustomerMoreSelectPopupWindow(Context activity, List<CustomerSelectBean> selectBeanList, View anchorView) {
        super(activity);

        context = activity;
        this.anchorView = anchorView;
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // width and height come from the two setters below.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_pop_customer_more_select, null, false);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        mView = view;
        mUserTable = UserTableDao.getInstance(activity).getUserTable();
        mPresenter = new CustomerCardRankImpl(this);
        initView();
    }

    /**
     * On Android 7.0 and later, the height is set from the anchor's visible bounds each time
     * before the popup is shown. On older versions the WRAP_CONTENT height set in the constructor
     * is kept.
     */
    @Override
    public void showAsDropDown(View anchor) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上按锚点位置手动计算弹窗高度
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height is the screen height minus the anchor's visible bottom edge, plus the
            // anchor's measured height, minus 8dp. Example: a 2000 px screen, an anchor whose
            // visible bottom is at 300 and whose height is 100, and 8dp taken as 24 px give 2000 -
            // 300 + 100 - 24 = 1776 px.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + anchor.getMeasuredHeight() - SizeUtil.dp2px(8);
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Builds the whole panel in a fixed order. First the window flags, then the view lookups, the
     * option data and the network requests. Next come the eight option lists with their tap
     * handlers, and last the click wiring, the store-frequency pane and the first tab.
     */
    private void initView() {
        // With ADJUST_RESIZE the window is resized when the soft keyboard appears, rather than
        // being covered by it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.half_black));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        // The popup is neither focusable nor dismissed by outside touches. It closes through
        // Confirm or a tap on the content root, which is wired at the end of this method.
        this.setFocusable(false);
        imgSleep = mView.findViewById(R.id.img_sleep);
        tvSleepTime = mView.findViewById(R.id.tv_sleep_time);
        rlSleep = mView.findViewById(R.id.rl_sleep);
        imgBirth = mView.findViewById(R.id.img_birth);
        tvBirth = mView.findViewById(R.id.tv_birth);
        rlBirth = mView.findViewById(R.id.rl_birth);
        imgCard = mView.findViewById(R.id.img_card);
        tvCard = mView.findViewById(R.id.tv_card);
        rlCard = mView.findViewById(R.id.rl_card);
        imgBalance = mView.findViewById(R.id.img_balance);
        tvBalance = mView.findViewById(R.id.tv_balance);
        rlBalance = mView.findViewById(R.id.rl_balance);
        imgStoreFrequency = mView.findViewById(R.id.img_store_frequency);
        tvStoreFrequency = mView.findViewById(R.id.tv_store_frequency);
        rlStoreFrequency = mView.findViewById(R.id.rl_store_frequency);
        imgType = mView.findViewById(R.id.img_type);
        tvType = mView.findViewById(R.id.tv_type);
        rlType = mView.findViewById(R.id.rl_type);
        imgAI = mView.findViewById(R.id.img_AI);
        tvAI = mView.findViewById(R.id.tv_AI);
        rlAI = mView.findViewById(R.id.rl_AI);
        imgLevel = mView.findViewById(R.id.img_level);
        tvLevel = mView.findViewById(R.id.tv_level);
        rlLevel = mView.findViewById(R.id.rl_level);
        imgProject = mView.findViewById(R.id.img_project);
        tvProject = mView.findViewById(R.id.tv_project);
        rlProject = mView.findViewById(R.id.rl_project);
        fragmentContainer = mView.findViewById(R.id.fragment_container);
        tvClear = mView.findViewById(R.id.tv_clear);
        tvConfirm = mView.findViewById(R.id.tv_confirm);
        tvNoPermissions = mView.findViewById(R.id.tv_no_permissions);
        rclSleep = mView.findViewById(R.id.rcl_sleep);
        rclBirth = mView.findViewById(R.id.rcl_birth);
        rclCardLevel = mView.findViewById(R.id.rcl_card_level);
        rclBalance = mView.findViewById(R.id.rcl_balance);
        rclCustomerType = mView.findViewById(R.id.rcl_customer_type);
        rclAI = mView.findViewById(R.id.rcl_AI);
        rclConsumeLevel = mView.findViewById(R.id.rcl_consume_level);
        rclProject = mView.findViewById(R.id.rcl_project);
        fragmentCustomerSelectStore = mView.findViewById(R.id.fragment_customer_select_store);
        imgMonth = mView.findViewById(R.id.img_month);
        tvMonth = mView.findViewById(R.id.tv_month);
        rlMonth = mView.findViewById(R.id.rl_month);
        imgCount = mView.findViewById(R.id.img_count);
        tvCount = mView.findViewById(R.id.tv_count);
        rlCount = mView.findViewById(R.id.rl_count);
        imgStore = mView.findViewById(R.id.img_store);
        tvStore = mView.findViewById(R.id.tv_store);
        rlStore = mView.findViewById(R.id.rl_store);
        imgMonthOne = mView.findViewById(R.id.img_month_one);
        tvMonthOne = mView.findViewById(R.id.tv_month_one);
        rlMonthOne = mView.findViewById(R.id.rl_month_one);
        imgMonthTwo = mView.findViewById(R.id.img_month_two);
        tvMonthTwo = mView.findViewById(R.id.tv_month_two);
        rlMonthTwo = mView.findViewById(R.id.rl_month_two);
        imgMonthThree = mView.findViewById(R.id.img_month_three);
        tvMonthThree = mView.findViewById(R.id.tv_month_three);
        rlMonthThree = mView.findViewById(R.id.rl_month_three);
        imgCountOne = mView.findViewById(R.id.img_count_one);
        tvCountOne = mView.findViewById(R.id.tv_count_one);
        rlCountOne = mView.findViewById(R.id.rl_count_one);
        imgCountTwo = mView.findViewById(R.id.img_count_two);
        tvCountTwo = mView.findViewById(R.id.tv_count_two);
        rlCountTwo = mView.findViewById(R.id.rl_count_two);
        imgCountThree = mView.findViewById(R.id.img_count_three);
        tvCountThree = mView.findViewById(R.id.tv_count_three);
        rlCountThree = mView.findViewById(R.id.rl_count_three);
        rlcList = mView.findViewById(R.id.rlc_list);
        scrollView = mView.findViewById(R.id.scrollView);
        nestedScrollView = mView.findViewById(R.id.nestedScrollView);

        // Nested scrolling is turned off on the inner lists so that the enclosing NestedScrollView
        // does the scrolling.
        rclSleep.setNestedScrollingEnabled(false);
        rclBirth.setNestedScrollingEnabled(false);
        rclCardLevel.setNestedScrollingEnabled(false);
        rclBalance.setNestedScrollingEnabled(false);
        rlcList.setNestedScrollingEnabled(false);
        rclCustomerType.setNestedScrollingEnabled(false);
        rclAI.setNestedScrollingEnabled(false);
        rclConsumeLevel.setNestedScrollingEnabled(false);
        rclProject.setNestedScrollingEnabled(false);

        // setData must run before the adapters below take their lists. The requests started by
        // getData report into rclCardLevelAdapter, mAdapter and rclProjectAdapter, which are all
        // built later in this method.
        setData();
        getData(1, 1, 1);
        //1.睡眠天数
        LinearLayoutManager sleepManager = new LinearLayoutManager(context);
        // Each tab below gets its own vertical layout manager and its own SelectListAdapter. A
        // RecyclerView cannot share a layout manager.
        sleepManager.setOrientation(RecyclerView.VERTICAL);
        rclSleep.setLayoutManager(sleepManager);
        // Type 1 tells SelectListAdapter to mark rows from sleep entries, with position 3 drawn as
        // the custom date range.
        rclSleepAdapter = new SelectListAdapter(context, R.layout.item_customer_more_select, 1);
        rclSleep.setAdapter(rclSleepAdapter);
        rclSleepAdapter.setDatas(rclSleepList);
        rclSleepAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String str, int pos) {
                // The tapped row's check mark is read as its selected flag. The state that lasts
                // is in selectBeanList, because notifyDataSetChanged rebinds every row from that
                // list in convert.
                TextView tv_custom_month = view.findViewById(R.id.tv_custom_month);
                ImageView img_custom_month = view.findViewById(R.id.img_custom_month);
                TextView tv_custom_date = view.findViewById(R.id.tv_custom_date);

                // Position 3 is the custom-range row, which setData adds last. Positions 0 to 2
                // are the fixed sleep options.
                if (pos == 3) {  //自定义时间
                    // A second tap on a checked custom row clears it. The custom-range entries are
                    // removed and the row's views are reset at once.
                    if (img_custom_month.getVisibility() == View.VISIBLE) {
                        //取消自定义时间的选中状态
                        for (int i = 0; i < selectBeanList.size(); i++) {
                            // Custom-range entries are recognized by a non-empty start time, the
                            // field only this handler and an incoming selection set.
                            if (!TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                                selectBeanList.remove(i);
                            }
                        }
                        tv_custom_month.setTextColor(context.getResources().getColor(R.color.color_gray3));
                        img_custom_month.setVisibility(View.GONE);
                        tv_custom_date.setVisibility(View.GONE);
                        rclSleepAdapter.notifyDataSetChanged();
                    } else {
                        // The picker's listener is registered again on every open. It captures
                        // this tap's row views and writes the picked range into them.
                        if (rechargePopupWindow == null) {
                            rechargePopupWindow = new CustomerSelectDatePopupWindow(context);
                        }
                        // Centered over anchorView with no offset.
                        rechargePopupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                        rechargePopupWindow.setOnCheckBoxDialogListener(new CustomerSelectDatePopupWindow.OnPopClickListener() {
                            @Override
                            public void onClick(long startTime, long endTime) {
                                //选中自定义时间后去掉其他睡眠天数选项
                                for (int i = 0; i < selectBeanList.size(); i++) {
                                    // A custom range replaces any fixed sleep option, and a later
                                    // fixed-option tap removes the range. The handler keeps the
                                    // two kinds apart.
                                    if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                                        selectBeanList.remove(i);
                                    }
                                }
                                // The row shows the range as two dates joined by a dash, each
                                // formatted yyyy.MM.dd from the picked stamps.
                                tv_custom_date.setText(DateTimeUtils.formatDateTime(startTime, "yyyy.MM.dd") + "-" + DateTimeUtils.formatDateTime(endTime, "yyyy.MM.dd"));
                                tv_custom_date.setVisibility(View.VISIBLE);
                                tv_custom_month.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                                img_custom_month.setVisibility(View.VISIBLE);

                                CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                                // Start and end are stored as decimal strings of the picked longs.
                                // convert parses them back with Long.valueOf, so both must be set
                                // together.
                                customerSelectBean.setStartLastServiceTime(String.valueOf(startTime));
                                customerSelectBean.setEndLastServiceTime(String.valueOf(endTime));

                                // The new entry is added after the sleep-name entries are removed,
                                // so the list holds the range without a fixed option.
                                selectBeanList.add(customerSelectBean);
                                rclSleepAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    //去掉自定义时间选项
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        // Any tap on a fixed sleep option first drops the custom range.
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                            selectBeanList.remove(i);
                        }
                    }
                    // Tapping an already checked fixed option unchecks it: its sleep entry is
                    // removed and nothing is added.
                    if (img_custom_month.getVisibility() == View.VISIBLE) {
                        for (int i = 0; i < selectBeanList.size(); i++) {
                            if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                                selectBeanList.remove(i);
                            }
                        }
                    } else {

                        // Otherwise the earlier sleep entry is replaced by one holding the tapped
                        // label. After tapping option 0 and then option 2, only option 2's label
                        // is left.
                        CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                        customerSelectBean.setSleepName(str);

                        for (int i = 0; i < selectBeanList.size(); i++) {
                            if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                                selectBeanList.remove(i);
                            }
                        }
                        selectBeanList.add(customerSelectBean);
                    }
                    // The rebind redraws all four rows from the list, moving the check mark from
                    // the old row to the new one.
                    rclSleepAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String str, int pos) {
                return false;
            }
        });
        //2.生日
        LinearLayoutManager birthManager = new LinearLayoutManager(context);
        birthManager.setOrientation(RecyclerView.VERTICAL);
        rclBirth.setLayoutManager(birthManager);
        rclBirthAdapter = new SelectListAdapter(context, R.layout.item_customer_more_select, 2);
        rclBirth.setAdapter(rclBirthAdapter);
        rclBirthAdapter.setDatas(rclBirthList);
        // Type 2 marks rows whose label equals an entry's birth value.
        rclBirthAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String str, int pos) {
                TextView tv_custom_month = view.findViewById(R.id.tv_custom_month);
                ImageView img_custom_month = view.findViewById(R.id.img_custom_month);
                TextView tv_custom_date = view.findViewById(R.id.tv_custom_date);

                // Same toggle as the sleep options. A checked row is cleared; an unchecked one
                // replaces the previous birth entry with its label and the range computed below,
                // where position 1, the second setData label, takes the longer range.
                if (img_custom_month.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                            selectBeanList.remove(i);
                        }
                    }
                } else {

                    //默认七天生日查询
                    startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                    endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(pos == 1 ? 29 : 6));

                    // The seven-day option stores today's stamp through the stamp six days later;
                    // the thirty-day option runs through the stamp twenty-nine days later.
                    // startTime and endTime are class fields, so the latest birth tap overwrites them.
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    // The label, start and end go into one bean, so the filter carries both the
                    // chosen option and its concrete stamps.
                    customerSelectBean.setBirth(str);
                    customerSelectBean.setStartTime(startTime);
                    customerSelectBean.setEndTime(endTime);

                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                            selectBeanList.remove(i);
                        }
                    }
                    selectBeanList.add(customerSelectBean);
                }
                // The rebind moves the check mark to the row that matches the remaining birth
                // entry, if there is one.
                rclBirthAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String str, int pos) {
                return false;
            }
        });
        //3.等级
        LinearLayoutManager cardLevelManager = new LinearLayoutManager(context);
        cardLevelManager.setOrientation(RecyclerView.VERTICAL);
        rclCardLevel.setLayoutManager(cardLevelManager);
        rclCardLevelAdapter = new SelectListAdapter(context, R.layout.item_customer_more_select, 3);
        rclCardLevel.setAdapter(rclCardLevelAdapter);
        rclCardLevelAdapter.setDatas(rclCardLevelList);
        // Card grades are multi-select, unlike the other tabs.
        rclCardLevelAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String str, int pos) {
                TextView tv_custom_month = view.findViewById(R.id.tv_custom_month);
                ImageView img_custom_month = view.findViewById(R.id.img_custom_month);
                TextView tv_custom_date = view.findViewById(R.id.tv_custom_date);

                // The grade id for the tapped name is added to rclCardIdList or removed from it,
                // so several grades can be checked at once. If the name is not in mCardList,
                // rclCardStr returns an empty string, and that is the value toggled.
                if (rclCardIdList != null && rclCardIdList.contains(rclCardStr(str))) {
                    rclCardIdList.remove(rclCardStr(str));
                } else {
                    rclCardIdList.add(rclCardStr(str));
                }
                // Only the adapter is refreshed here. selectBeanList gets the card entry when
                // Confirm is tapped.
                rclCardLevelAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String str, int pos) {
                return false;
            }
        });
        //4.卡内余额
        LinearLayoutManager balanceManager = new LinearLayoutManager(context);
        balanceManager.setOrientation(RecyclerView.VERTICAL);
        rclBalance.setLayoutManager(balanceManager);
        rclBalanceAdapter = new SelectListAdapter(context, R.layout.item_customer_more_select, 4);
        rclBalance.setAdapter(rclBalanceAdapter);
        rclBalanceAdapter.setDatas(rclBalanceList);
        rclBalanceAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String str, int pos) {
                TextView tv_custom_month = view.findViewById(R.id.tv_custom_month);
                ImageView img_custom_month = view.findViewById(R.id.img_custom_month);
                TextView tv_custom_date = view.findViewById(R.id.tv_custom_date);

                // Single-choice toggle keyed on the balance name. Customer type, AI tag,
                // consumption level and project preference below follow the same pattern, each
                // with its own bean field.
                if (img_custom_month.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                            selectBeanList.remove(i);
                        }
                    }
                } else {

                    // The new entry replaces the previous balance entry, so after the tap the
                    // selection holds the tapped balance label.
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setBalanceName(str);

                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                            selectBeanList.remove(i);
                        }
                    }
                    selectBeanList.add(customerSelectBean);
                }
                rclBalanceAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String str, int pos) {
                return false;
            }
        });
        //5.顾客类型
        LinearLayoutManager customerTypeManager = new LinearLayoutManager(context);
        customerTypeManager.setOrientation(RecyclerView.VERTICAL);
        rclCustomerType.setLayoutManager(customerTypeManager);
        rclCustomerTypeAdapter = new SelectListAdapter(context, R.layout.item_customer_more_select, 5);
        rclCustomerType.setAdapter(rclCustomerTypeAdapter);
        rclCustomerTypeAdapter.setDatas(rclCustomerTypeList);
        rclCustomerTypeAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String str, int pos) {
                TextView tv_custom_month = view.findViewById(R.id.tv_custom_month);
                ImageView img_custom_month = view.findViewById(R.id.img_custom_month);
                TextView tv_custom_date = view.findViewById(R.id.tv_custom_date);

                // Single-choice toggle keyed on customerType. A checked row is cleared; otherwise
                // the tapped label replaces the previous customer-type entry.
                if (img_custom_month.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                            selectBeanList.remove(i);
                        }
                    }
                } else {

                    // Only the label is stored; no other field of the bean is filled for this
                    // kind.
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerType(str);

                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                            selectBeanList.remove(i);
                        }
                    }
                    selectBeanList.add(customerSelectBean);
                }
                rclCustomerTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String str, int pos) {
                return false;
            }
        });
        //6.AI标记
        LinearLayoutManager AIManager = new LinearLayoutManager(context);
        AIManager.setOrientation(RecyclerView.VERTICAL);
        rclAI.setLayoutManager(AIManager);
        rclAIAdapter = new SelectListAdapter(context, R.layout.item_customer_more_select, 6);
        rclAI.setAdapter(rclAIAdapter);
        rclAIAdapter.setDatas(rclAIList);
        rclAIAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String str, int pos) {
                TextView tv_custom_month = view.findViewById(R.id.tv_custom_month);
                ImageView img_custom_month = view.findViewById(R.id.img_custom_month);
                TextView tv_custom_date = view.findViewById(R.id.tv_custom_date);

                // Single-choice toggle keyed on customerAIType. At Confirm, the first AI entry
                // found is also reported to the server.
                if (img_custom_month.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                            selectBeanList.remove(i);
                        }
                    }
                } else {
                    // The label string itself is what Confirm sends as aiType.
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerAIType(str);

                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                            selectBeanList.remove(i);
                        }
                    }
                    selectBeanList.add(customerSelectBean);
                }
                rclAIAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String str, int pos) {
                return false;
            }
        });
        //7.顾客消费等级
        LinearLayoutManager customerLevelManager = new LinearLayoutManager(context);
        customerLevelManager.setOrientation(RecyclerView.VERTICAL);
        rclConsumeLevel.setLayoutManager(customerLevelManager);
        rclConsumeLevelAdapter = new SelectListAdapter(context, R.layout.item_customer_more_select, 7);
        rclConsumeLevel.setAdapter(rclConsumeLevelAdapter);
        rclConsumeLevelAdapter.setDatas(rclConsumeLevelList);
        rclConsumeLevelAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String str, int pos) {
                TextView tv_custom_month = view.findViewById(R.id.tv_custom_month);
                ImageView img_custom_month = view.findViewById(R.id.img_custom_month);
                TextView tv_custom_date = view.findViewById(R.id.tv_custom_date);

                // Single-choice toggle keyed on customerLevel. The options are the fixed grade
                // labels added by setData.
                if (img_custom_month.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                            selectBeanList.remove(i);
                        }
                    }
                } else {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerLevel(str);

                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                            selectBeanList.remove(i);
                        }
                    }
                    selectBeanList.add(customerSelectBean);
                }
                rclConsumeLevelAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String str, int pos) {
                return false;
            }
        });
        //8.项目偏好
        LinearLayoutManager projectManager = new LinearLayoutManager(context);
        projectManager.setOrientation(RecyclerView.VERTICAL);
        rclProject.setLayoutManager(projectManager);
        rclProjectAdapter = new SelectListAdapter(context, R.layout.item_customer_more_select, 8);
        rclProject.setAdapter(rclProjectAdapter);
        rclProjectAdapter.setDatas(rclProjectList);
        rclProjectAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String str, int pos) {
                TextView tv_custom_month = view.findViewById(R.id.tv_custom_month);
                ImageView img_custom_month = view.findViewById(R.id.img_custom_month);
                TextView tv_custom_date = view.findViewById(R.id.tv_custom_date);

                // Single-choice toggle keyed on preference. Its options come from the project
                // request, so this list is empty until that response arrives.
                if (img_custom_month.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                            selectBeanList.remove(i);
                        }
                    }
                } else {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setPreference(str);

                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                            selectBeanList.remove(i);
                        }
                    }
                    selectBeanList.add(customerSelectBean);
                }
                rclProjectAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String str, int pos) {
                return false;
            }
        });


        // Read from SharedPrefUtils, with 10000 returned when the key has not been stored.
        CUSTOMER_TAG_OLD = SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000);
        initEvent();
        // updateStoreUI builds the store adapter that the store request's response fills, and
        // switchColor(0) opens the first tab with its labels colored.
        updateStoreUI();
        switchColor(0);
        // Taps on the content root itself dismiss the popup. Child views that have their own click
        // listeners handle their taps first, so only taps on the root's own area reach here.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    //获取网络请求
    private void getData(int card, int store, int project) {
        // Each argument equal to 1 starts one request: card grades through the presenter, and the
        // store list and project list through RetrofitManager. Any other value skips that request.
        // initView asks for all three, and setSelectBeanList asks only for the lists that are
        // still empty.
        if (card == 1) {
            // The result comes back in findCardRank.
            mPresenter.findCardRank(mUserTable.getToken());
        }
        if (store == 1) {
            //获取门店列表
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                    .put("token", UserTableDao.getInstance(context).getUserTable().getToken())
                    .decryptJsonObject()
                    .getStore("customer/getStore", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<SelectArriveStoreDialog.StoreBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<SelectArriveStoreDialog.StoreBean>> baseBean) {

                            // A null response is logged and dropped, and the previous store list
                            // stays in place.
                            if (baseBean == null) {
                                LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                                return;
                            }
                            // Status 200 swaps in the new store list and redraws. Any other
                            // status, 401 included, shows the server message as a toast.
                            if (baseBean.getStatus() == 200) {
                                mStoreList = baseBean.getData();
                                // mAdapter is whichever adapter updateStoreUI built last, so the
                                // response goes to the list currently shown.
                                mAdapter.setDatas(mStoreList);
                                mAdapter.notifyDataSetChanged();
                            } else if (baseBean.getStatus() == 401) {
                                ToastUtils.showToast(context, baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(context, baseBean.getMsg());
                            }
                        }
                    });
        }

        if (project == 1) {
            //获取项目偏好列表
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                    .put("token", UserTableDao.getInstance(context).getUserTable().getToken())
                    .decryptJsonObject()
                    .getAlreadyList("liaocheng/getAlreadyList", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<String>>>() {
                        @Override
                        public void onNext(BaseBean<List<String>> baseBean) {

                            if (baseBean == null) {
                                LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                                return;
                            }
                            // Status 200 refreshes the project options; any other status shows the
                            // server message as a toast.
                            if (baseBean.getStatus() == 200) {
                                // The list is refilled in place, so the adapter keeps the same
                                // list object. This happens only when the response has at least
                                // one item; an empty or missing list leaves the old options.
                                if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                                    rclProjectList.clear();
                                    rclProjectList.addAll(baseBean.getData());
                                    rclProjectAdapter.setDatas(rclProjectList);
                                    rclProjectAdapter.notifyDataSetChanged();
                                }
                            } else if (baseBean.getStatus() == 401) {
                                ToastUtils.showToast(context, baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(context, baseBean.getMsg());
                            }
                        }
                    });
        }

    }

    //更新到店频率的选中状态
    private void updateStoreUI() {
        //获取时间区间
        mOneMonth = mCurrentMonth + "月";
        // Restores the store-frequency pane from selectBeanList and rebuilds the store list. The
        // two earlier months wrap past January. In month 1 the labels are 1, 12 and 11. In month 2
        // they are 2, 1 and 12, because 2 - 2 = 0 takes the +10 branch and 2 + 10 = 12.
        if (mCurrentMonth - 1 <= 0) {
            mTwoMonth = (mCurrentMonth + 11) + "月";
        } else {
            mTwoMonth = (mCurrentMonth - 1) + "月";
        }
        if (mCurrentMonth - 2 <= 0) {
            mThreeMonth = (mCurrentMonth + 10) + "月";
        } else {
            mThreeMonth = (mCurrentMonth - 2) + "月";
        }

        // The row labels are set here, and switchType later copies them back as the pending month,
        // so the stored value and the displayed label match.
        tvMonthOne.setText(mOneMonth);
        tvMonthTwo.setText(mTwoMonth);
        tvMonthThree.setText(mThreeMonth);

        // Each entry is checked for the store-frequency fields, and the matching check marks and
        // flags are restored. This is how a combined bean passed to setSelectBeanList shows up
        // again as checked rows.
        if (selectBeanList != null) {
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                    // Count entries are matched against three fixed labels. A value that matches
                    // none of them still sets arriveTimes and the header indicator, but no row is
                    // checked.
                    if ("1次".equals(selectBeanList.get(i).getArriveTimes())) {
                        tvCountOne.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                        imgCountOne.setVisibility(View.VISIBLE);
                        oneTypeCount = true;
                    } else if ("2次".equals(selectBeanList.get(i).getArriveTimes())) {
                        tvCountTwo.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                        imgCountTwo.setVisibility(View.VISIBLE);
                        twoTypeCount = true;
                    } else if ("3次及以上".equals(selectBeanList.get(i).getArriveTimes())) {
                        tvCountThree.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                        imgCountThree.setVisibility(View.VISIBLE);
                        threeTypeCount = true;
                    }

                    arriveTimes = selectBeanList.get(i).getArriveTimes();
                    // A header indicator is hidden only while no entry has set its value, so
                    // later entries do not hide imgCount, imgMonth or imgStore.
                    imgCount.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(arriveTimes)) {
                    imgCount.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                    // Month entries are matched against the three labels just built, so a month
                    // outside the current three-month window checks no row.
                    if (mOneMonth.equals(selectBeanList.get(i).getArriveMonth())) {
                        tvMonthOne.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                        imgMonthOne.setVisibility(View.VISIBLE);
                        oneTypeMonth = true;
                    } else if (mTwoMonth.equals(selectBeanList.get(i).getArriveMonth())) {
                        tvMonthTwo.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                        imgMonthTwo.setVisibility(View.VISIBLE);
                        twoTypeMonth = true;
                    } else if (mThreeMonth.equals(selectBeanList.get(i).getArriveMonth())) {
                        tvMonthThree.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                        imgMonthThree.setVisibility(View.VISIBLE);
                        threeTypeMonth = true;
                    }

                    // The month is kept as pending even when no row matched it, so Confirm sends
                    // it again unchanged.
                    arriveMonth = selectBeanList.get(i).getArriveMonth();
                    imgMonth.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(arriveMonth)) {
                    imgMonth.setVisibility(View.INVISIBLE);
                }

                // A stored store name brings back both the id and the name. The id is what
                // StoreListAdapter compares to draw the check mark.
                if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                    arriveStoreId = selectBeanList.get(i).getStoreId();
                    arriveStoreName = selectBeanList.get(i).getArriveStore();
                    imgStore.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(arriveStoreName)) {
                    imgStore.setVisibility(View.INVISIBLE);
                }
            }
        }

        // A new layout manager and adapter are built on every call and given the current
        // mStoreList.
        mManager = new LinearLayoutManager(context);
        mManager.setOrientation(RecyclerView.VERTICAL);

        rlcList.setLayoutManager(mManager);
        mAdapter = new StoreListAdapter(context, R.layout.item_store_list_new);
        mAdapter.setDatas(mStoreList);
        rlcList.setAdapter(mAdapter);

        // A store tap changes only the pending arrive* fields and the indicator. selectBeanList
        // gets the store again when Confirm builds the combined bean.
        mAdapter.setOnItemClickListener(new OnItemClickListener<SelectArriveStoreDialog.StoreBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, SelectArriveStoreDialog.StoreBean storeBean, int pos) {


                // Picking a store first removes the store-frequency entries from the selection,
                // because the pending choice lives in the arrive* fields until Confirm.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        selectBeanList.remove(i);
                    }
                }

                // Tapping the checked store unchecks it. Any other store becomes the one checked,
                // because convert compares every row against the single arriveStoreId.
                if (arriveStoreId.equals(storeBean.getId())) {
                    arriveStoreId = "";
                    arriveStoreName = "";
                    imgStore.setVisibility(View.INVISIBLE);
                } else {
                    arriveStoreId = storeBean.getId();
                    arriveStoreName = storeBean.getName();
                    imgStore.setVisibility(View.VISIBLE);

                }

                // The rebind moves the check mark, since every row is redrawn against the new
                // arriveStoreId.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, SelectArriveStoreDialog.StoreBean storeBean, int pos) {
                return false;
            }
        });
    }

    /**
     * Resets only the store-frequency pane: all six flags, the count and month rows, the pending
     * arrive* values and the three header indicators. selectBeanList is left alone; Clear and
     * setSelectBeanList empty it themselves.
     */
    public void clearStoreUI() {

        oneTypeCount = false;
        twoTypeCount = false;
        threeTypeCount = false;
        oneTypeMonth = false;
        twoTypeMonth = false;
        threeTypeMonth = false;
        tvCountOne.setTextColor(context.getResources().getColor(R.color.color_gray6));
        imgCountOne.setVisibility(View.GONE);
        tvCountTwo.setTextColor(context.getResources().getColor(R.color.color_gray6));
        imgCountTwo.setVisibility(View.GONE);
        tvCountThree.setTextColor(context.getResources().getColor(R.color.color_gray6));
        imgCountThree.setVisibility(View.GONE);
        tvMonthOne.setTextColor(context.getResources().getColor(R.color.color_gray6));
        imgMonthOne.setVisibility(View.GONE);
        tvMonthTwo.setTextColor(context.getResources().getColor(R.color.color_gray6));
        imgMonthTwo.setVisibility(View.GONE);
        tvMonthThree.setTextColor(context.getResources().getColor(R.color.color_gray6));
        imgMonthThree.setVisibility(View.GONE);

        // With these empty, updateUI colors the store-frequency tab gray unless it is the open
        // tab, and Confirm skips building the combined bean.
        arriveStoreId = "";
        arriveStoreName = "";
        arriveTimes = "";
        arriveMonth = "";
        imgStore.setVisibility(View.INVISIBLE);
        imgMonth.setVisibility(View.INVISIBLE);
        imgCount.setVisibility(View.INVISIBLE);

        // mAdapter must already exist. initView builds it through updateStoreUI before any caller
        // can reach this method.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Routes every tab, sub-tab header, count and month row and footer button to onClick. Store
     * rows and list rows are handled by their adapters' listeners instead.
     */
    private void initEvent() {
        rlSleep.setOnClickListener(this);
        rlBirth.setOnClickListener(this);
        rlCard.setOnClickListener(this);
        rlBalance.setOnClickListener(this);
        rlStoreFrequency.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlAI.setOnClickListener(this);
        rlLevel.setOnClickListener(this);
        rlProject.setOnClickListener(this);

        tvClear.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        rlMonth.setOnClickListener(this);
        rlCount.setOnClickListener(this);
        rlStore.setOnClickListener(this);

        rlCountOne.setOnClickListener(this);
        rlCountTwo.setOnClickListener(this);
        rlCountThree.setOnClickListener(this);

        rlMonthOne.setOnClickListener(this);
        rlMonthTwo.setOnClickListener(this);
        rlMonthThree.setOnClickListener(this);
    }

    /**
     * Dispatches on the view id. Tabs 0 to 8 set CUSTOMER_TAG, redraw through switchColor and
     * scroll the options back to the top. The count, month and store headers switch the visible
     * sub-pane, and count and month rows toggle through switchType. Clear and Confirm are handled
     * at the end.
     */
    @Override
    public void onClick(View v) {
        // Any tap for which StringUtils.isDoubleClickNew() returns true is ignored before
        // dispatch.
        if (StringUtils.isDoubleClickNew()) return;
        switch (v.getId()) {
            case R.id.rl_sleep:         //睡眠天数
                // The tag order here matches the case numbers in switchColor and updateUI.
                CUSTOMER_TAG = 0;
                switchColor(CUSTOMER_TAG);
                // A new tab's options start from the top instead of keeping the previous tab's
                // scroll position.
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.rl_birth:         //生日
                CUSTOMER_TAG = 1;
                switchColor(CUSTOMER_TAG);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.rl_card:            //等级
                CUSTOMER_TAG = 2;
                switchColor(CUSTOMER_TAG);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.rl_balance:        //卡内余额
                CUSTOMER_TAG = 3;
                switchColor(CUSTOMER_TAG);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.rl_store_frequency:       //到店频率
                CUSTOMER_TAG = 4;
                switchColor(CUSTOMER_TAG);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.rl_type:           //顾客类型
                CUSTOMER_TAG = 5;
                switchColor(CUSTOMER_TAG);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.rl_AI:             //AI标记
                CUSTOMER_TAG = 6;
                switchColor(CUSTOMER_TAG);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.rl_level:       //顾客消费等级
                CUSTOMER_TAG = 7;
                switchColor(CUSTOMER_TAG);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.rl_project:       //项目偏好
                CUSTOMER_TAG = 8;
                switchColor(CUSTOMER_TAG);
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            // The three headers only change which sub-pane is visible; nothing is selected by
            // them.
            case R.id.rl_count:         //到店次数
                changeType(0);
                break;
            case R.id.rl_month:         //到店月份
                changeType(1);
                break;
            case R.id.rl_store:         //到店门店
                changeType(2);
                break;
            // Rows 0 to 2 are visit counts and rows 3 to 5 are months, in the numbering switchType
            // uses.
            case R.id.rl_count_one:
                switchType(0);
                break;
            case R.id.rl_count_two:
                switchType(1);
                break;
            case R.id.rl_count_three:
                switchType(2);
                break;
            case R.id.rl_month_one:
                switchType(3);
                break;
            case R.id.rl_month_two:
                switchType(4);
                break;
            case R.id.rl_month_three:
                switchType(5);
                break;
            // Clear empties every selection and redraws every list and label. The popup stays open
            // and the listener is not called.
            case R.id.tv_clear:          //清空
                clearStoreUI();
                // The store pane is reset before the list is emptied, and updateUI then reads the
                // empty pending fields and the empty card set.
                selectBeanList.clear();
                rclCardIdList.clear();
                updateUI(CUSTOMER_TAG);
                rclSleepAdapter.notifyDataSetChanged();
                rclBirthAdapter.notifyDataSetChanged();
                rclCardLevelAdapter.notifyDataSetChanged();
                rclBalanceAdapter.notifyDataSetChanged();
                rclCustomerTypeAdapter.notifyDataSetChanged();
                rclAIAdapter.notifyDataSetChanged();
                rclConsumeLevelAdapter.notifyDataSetChanged();
                rclProjectAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm: //确认
                //判断到店月份 - 到店次数 - 到店门店选中状态
                //类型都有可能未选择
                boolean isClick = true;
                // With nothing pending in store frequency, the selection passes unchanged.
                if (TextUtils.isEmpty(arriveMonth) && TextUtils.isEmpty(arriveTimes) && TextUtils.isEmpty(arriveStoreName)) {
                    isClick = true;
                } else {
                    //去掉所有的值重新保存一个新值
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        // Otherwise the old store-frequency entry is removed and replaced by one
                        // bean carrying all four pending values, so month, count and store travel
                        // together.
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                            selectBeanList.remove(i);
                        }
                    }
                    // Empty pending parts are stored as empty strings in the combined bean.
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setArriveMonth(arriveMonth);
                    customerSelectBean.setArriveTimes(arriveTimes);
                    customerSelectBean.setArriveStore(arriveStoreName);
                    customerSelectBean.setStoreId(arriveStoreId);
                    selectBeanList.add(customerSelectBean);
                    //判断状态并给出提示
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        // Validation: a store needs both a count and a month, and a month and a
                        // count each need the other, while the store itself is optional. A count
                        // with no month fails the last check and shows its toast; a count plus a
                        // month with no store passes. The loop stops at the first failure, so only
                        // one toast is shown.
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                            if (TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                                showToast("到店频率 - 到店次数 未选择");
                                isClick = false;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                            if (TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                                showToast("到店频率 - 到店月份 未选择");
                                isClick = false;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                            if (TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                                showToast("到店频率 - 到店次数 未选择");
                                isClick = false;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                            if (TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                                showToast("到店频率 - 到店月份 未选择");
                                isClick = false;
                                break;
                            }
                        }
                    }
                }


                // Card grades are joined into one comma list. For ids a and b the buffer holds
                // "a,b," and dropping the last character gives "a,b". The previous card entry is
                // replaced by this one, or removed when no grade is checked.
                if (rclCardIdList.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String s : rclCardIdList) {
                        stringBuffer.append(s + ",");
                    }
                    String cardRank = stringBuffer.substring(0, stringBuffer.length() - 1).toString();

                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCardId(cardRank);

                    // Only the first entry with a cardId is removed. Confirm and setSelectBeanList
                    // keep the checked grades in a single such entry.
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCardId())) {
                            selectBeanList.remove(i);
                            break;
                        }
                    }
                    // The card entry goes at the end of the list, after the store-frequency bean
                    // added above.
                    selectBeanList.add(customerSelectBean);
                } else {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCardId())) {
                            selectBeanList.remove(i);
                            break;
                        }
                    }
                }

                //AI标记点击上传
                for (int i = 0; i < selectBeanList.size(); i++) {

                    // Only the first entry with an AI type is reported, with clickType 3, and the
                    // response is ignored. The report is sent even when validation above has
                    // failed.
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                .put("token", UserTableDao.getInstance(context).getUserTable().getToken())
                                .put("aiType", selectBeanList.get(i).getCustomerAIType())
                                .put("clickType", "3")
                                .decryptJsonObject()
                                .customerAiClick("customerAiClick/save", RetrofitManager.sKey, RetrofitManager.phoneType)
                                .compose(RetrofitManager.schedulersTransformer())
                                .subscribe(new BaseSubscriber<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                    }
                                });
                        break;
                    }
                }

                // When validation fails, the popup stays open, but selectBeanList already holds
                // the store-frequency and card entries written above.
                if (isClick) {
                    LogUtils.getInstance().info("popup-selectBeanList====" + selectBeanList.size());
                    // The listener gets the popup's own list object, not a copy. It must have been
                    // set through setOnCheckListener, because it is called with no null check.
                    onPopClickListener.onClick(selectBeanList);
                    dismiss();
                }
                break;
        }
    }
    /**
     * Receiver of the confirmed selection. The field is public and is also set by
     * setOnCheckListener.
     */
    public CustomerMoreSelectPopupWindow.OnPopClickListener onPopClickListener;
    /**
     * Callback that Confirm calls with the finished selection, just before the popup is dismissed.
     */
    public interface OnPopClickListener {
        void onClick(List<CustomerSelectBean> selectBeanList);
    }

    /**
     * Colors the nine tab labels. A tab gets color_status_bar when it has at least one matching
     * entry, for grades when an id is checked, and for store frequency when a value is pending;
     * the others get color_gray_66. The tab given by tag is highlighted in any case. With an empty
     * selection, every label starts gray except where the grade and store-frequency checks below
     * apply.
     */
    public void updateUI(int tag) {

        // On an empty selection all labels go gray first; the grade, store-frequency and tag steps
        // below can still recolor three of them.
        if (selectBeanList == null || selectBeanList.size() == 0) {
            tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));

        } else {
            //睡眠天数
            for (int i = 0; i < selectBeanList.size(); i++) {
                // Each loop paints its label gray for every entry it passes and stops at the first
                // match with the highlight. The last color written is the highlight when any entry
                // matches, and gray otherwise.
                if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName()) || !TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                    tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    break;
                }
                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            }
            //卡内余额
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                    tvBalance.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    break;
                }
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            }
            //生日
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                    tvBirth.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    break;
                }
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            }

            for (int i = 0; i < selectBeanList.size(); i++) {

                if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                    tvType.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    break;
                }
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            }

            for (int i = 0; i < selectBeanList.size(); i++) {

                if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                    tvAI.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    break;
                }
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            }

            for (int i = 0; i < selectBeanList.size(); i++) {

                if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                    tvLevel.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    break;
                }
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            }

            for (int i = 0; i < selectBeanList.size(); i++) {

                if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                    tvProject.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    break;
                }
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
            }
        }

        //等级
        if (rclCardIdList.size() > 0) {
            // Grades count as selected from the checked ids alone, since their entry enters
            // selectBeanList only at Confirm.
            tvCard.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else {
            tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
        }
        //到店频率
        if (TextUtils.isEmpty(arriveMonth) && TextUtils.isEmpty(arriveTimes) && TextUtils.isEmpty(arriveStoreId)) {
            // Store frequency counts as selected when any pending value is set. The store part is
            // judged by arriveStoreId, not by the store name.
            tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
        } else {
            tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        }


        // The open tab's label is highlighted last, overriding whatever the checks above chose.
        if (tag == 0) {
            tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else if (tag == 1) {
            tvBirth.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else if (tag == 2) {
            tvCard.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else if (tag == 3) {
            tvBalance.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else if (tag == 4) {
            tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else if (tag == 5) {
            tvType.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else if (tag == 6) {
            tvAI.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else if (tag == 7) {
            tvLevel.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        } else if (tag == 8) {
            tvProject.setTextColor(context.getResources().getColor(R.color.color_status_bar));
        }
    }

    /**
     * Makes the given tab current. Its label takes the highlight color and a white background, the
     * other eight tabs get eb_bg, and only that tab's option pane stays visible. Each case ends
     * with updateUI for the same index, which recolors the other labels by selection state, so
     * tabs with a selection are not left gray.
     */
    private void switchColor(int position) {
        switch (position) {
            case 0:
                //切换选中状态
                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlSleep.setBackgroundResource(R.color.white);
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.eb_bg);
                tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.eb_bg);
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.eb_bg);
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.eb_bg);
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.eb_bg);
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.eb_bg);
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.eb_bg);
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.eb_bg);

                rclSleep.setVisibility(View.VISIBLE);
                rclBirth.setVisibility(View.GONE);
                rclCardLevel.setVisibility(View.GONE);
                rclBalance.setVisibility(View.GONE);
                fragmentCustomerSelectStore.setVisibility(View.GONE);
                rclCustomerType.setVisibility(View.GONE);
                rclAI.setVisibility(View.GONE);
                rclConsumeLevel.setVisibility(View.GONE);
                rclProject.setVisibility(View.GONE);
                // This call overrides the gray set just above for any tab that has a selection.
                updateUI(0);
                break;
            case 1:
                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.eb_bg);
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlBirth.setBackgroundResource(R.color.white);
                //重置其他选项
                tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.eb_bg);
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.eb_bg);
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.eb_bg);
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.eb_bg);
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.eb_bg);
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.eb_bg);
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.eb_bg);

                rclSleep.setVisibility(View.GONE);
                rclBirth.setVisibility(View.VISIBLE);
                rclCardLevel.setVisibility(View.GONE);
                rclBalance.setVisibility(View.GONE);
                fragmentCustomerSelectStore.setVisibility(View.GONE);
                rclCustomerType.setVisibility(View.GONE);
                rclAI.setVisibility(View.GONE);
                rclConsumeLevel.setVisibility(View.GONE);
                rclProject.setVisibility(View.GONE);
                updateUI(1);
                break;
            case 2:
                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.eb_bg);
                //重置其他选项
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.eb_bg);

                //切换选中状态
                tvCard.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlCard.setBackgroundResource(R.color.white);
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.eb_bg);
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.eb_bg);
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.eb_bg);
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.eb_bg);
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.eb_bg);
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.eb_bg);

                rclSleep.setVisibility(View.GONE);
                rclBirth.setVisibility(View.GONE);
                rclCardLevel.setVisibility(View.VISIBLE);
                rclBalance.setVisibility(View.GONE);
                fragmentCustomerSelectStore.setVisibility(View.GONE);
                rclCustomerType.setVisibility(View.GONE);
                rclAI.setVisibility(View.GONE);
                rclConsumeLevel.setVisibility(View.GONE);
                rclProject.setVisibility(View.GONE);
                updateUI(2);
                break;
            case 3:
                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.eb_bg);
                //重置其他选项
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.eb_bg);
                tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.eb_bg);

                //切换选中状态
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlBalance.setBackgroundResource(R.color.white);
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.eb_bg);
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.eb_bg);
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.eb_bg);
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.eb_bg);
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.eb_bg);

                rclSleep.setVisibility(View.GONE);
                rclBirth.setVisibility(View.GONE);
                rclCardLevel.setVisibility(View.GONE);
                rclBalance.setVisibility(View.VISIBLE);
                fragmentCustomerSelectStore.setVisibility(View.GONE);
                rclCustomerType.setVisibility(View.GONE);
                rclAI.setVisibility(View.GONE);
                rclConsumeLevel.setVisibility(View.GONE);
                rclProject.setVisibility(View.GONE);
                updateUI(3);
                break;
            case 4:
                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.eb_bg);
                //重置其他选项
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.eb_bg);
                tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.eb_bg);
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.eb_bg);

                //切换选中状态
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlStoreFrequency.setBackgroundResource(R.color.white);
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.eb_bg);
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.eb_bg);
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.eb_bg);
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.eb_bg);

                rclSleep.setVisibility(View.GONE);
                rclBirth.setVisibility(View.GONE);
                rclCardLevel.setVisibility(View.GONE);
                rclBalance.setVisibility(View.GONE);
                // Tab 4 has no RecyclerView of its own. It shows the store-frequency container,
                // whose sub-pane is picked by changeType.
                fragmentCustomerSelectStore.setVisibility(View.VISIBLE);
                rclCustomerType.setVisibility(View.GONE);
                rclAI.setVisibility(View.GONE);
                rclConsumeLevel.setVisibility(View.GONE);
                rclProject.setVisibility(View.GONE);
                updateUI(4);

                break;
            case 5:
                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.eb_bg);
                //重置其他选项
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.eb_bg);
                tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.eb_bg);
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.eb_bg);
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.eb_bg);

                //切换选中状态
                tvType.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlType.setBackgroundResource(R.color.white);
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.eb_bg);
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.eb_bg);
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.eb_bg);

                rclSleep.setVisibility(View.GONE);
                rclBirth.setVisibility(View.GONE);
                rclCardLevel.setVisibility(View.GONE);
                rclBalance.setVisibility(View.GONE);
                fragmentCustomerSelectStore.setVisibility(View.GONE);
                rclCustomerType.setVisibility(View.VISIBLE);
                rclAI.setVisibility(View.GONE);
                rclConsumeLevel.setVisibility(View.GONE);
                rclProject.setVisibility(View.GONE);
                updateUI(5);
                break;
            case 6:
                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.eb_bg);
                //重置其他选项
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.eb_bg);
                tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.eb_bg);
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.eb_bg);
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.eb_bg);
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.eb_bg);

                //切换选中状态
                tvAI.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlAI.setBackgroundResource(R.color.white);
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.eb_bg);
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.eb_bg);

                rclSleep.setVisibility(View.GONE);
                rclBirth.setVisibility(View.GONE);
                rclCardLevel.setVisibility(View.GONE);
                rclBalance.setVisibility(View.GONE);
                fragmentCustomerSelectStore.setVisibility(View.GONE);
                rclCustomerType.setVisibility(View.GONE);
                rclAI.setVisibility(View.VISIBLE);
                rclConsumeLevel.setVisibility(View.GONE);
                rclProject.setVisibility(View.GONE);
                updateUI(6);
                break;
            case 7:

                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.eb_bg);
                //重置其他选项
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.eb_bg);
                tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.eb_bg);
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.eb_bg);
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.eb_bg);
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.eb_bg);
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.eb_bg);

                //切换选中状态
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlLevel.setBackgroundResource(R.color.white);
                tvProject.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.eb_bg);

                rclSleep.setVisibility(View.GONE);
                rclBirth.setVisibility(View.GONE);
                rclCardLevel.setVisibility(View.GONE);
                rclBalance.setVisibility(View.GONE);
                fragmentCustomerSelectStore.setVisibility(View.GONE);
                rclCustomerType.setVisibility(View.GONE);
                rclAI.setVisibility(View.GONE);
                rclConsumeLevel.setVisibility(View.VISIBLE);
                rclProject.setVisibility(View.GONE);
                updateUI(7);
                break;
            case 8:

                tvSleepTime.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.eb_bg);
                //重置其他选项
                tvBirth.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.eb_bg);
                tvCard.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.eb_bg);
                tvBalance.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.eb_bg);
                tvStoreFrequency.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.eb_bg);
                tvType.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.eb_bg);
                tvAI.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.eb_bg);
                tvLevel.setTextColor(context.getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.eb_bg);

                //切换选中状态
                tvProject.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlProject.setBackgroundResource(R.color.white);

                rclSleep.setVisibility(View.GONE);
                rclBirth.setVisibility(View.GONE);
                rclCardLevel.setVisibility(View.GONE);
                rclBalance.setVisibility(View.GONE);
                fragmentCustomerSelectStore.setVisibility(View.GONE);
                rclCustomerType.setVisibility(View.GONE);
                rclAI.setVisibility(View.GONE);
                rclConsumeLevel.setVisibility(View.GONE);
                rclProject.setVisibility(View.VISIBLE);
                updateUI(8);
                break;
        }
    }

    /**
     * Shared adapter for the eight list tabs. type, from 1 to 8, decides which part of the
     * selection marks a row as checked. It reads the outer selectBeanList and rclCardIdList
     * directly, so a notifyDataSetChanged after either list changes is enough to redraw.
     */
    private class SelectListAdapter extends CommonAdapter<String> {
        /**
         * 1 sleep, 2 birth, 3 card grade, 4 balance, 5 customer type, 6 AI tag, 7 consumption
         * level, 8 project preference, matching the numbers given in initView.
         */
        private int type;

        public SelectListAdapter(Context context, int layoutId, int type) {
            super(context, layoutId);
            this.type = type;
        }

        @Override
        public void convert(ViewHolder holder, String str, int position) {

            // Rows are recycled, so each bind first resets the label, check mark and date line. It
            // then checks the row only when the selection holds its label.
            if (str != null) {

                TextView tv_custom_month = holder.getView(R.id.tv_custom_month);
                ImageView img_custom_month = holder.getView(R.id.img_custom_month);
                TextView tv_custom_date = holder.getView(R.id.tv_custom_date);

                tv_custom_month.setText(str);
                img_custom_month.setVisibility(View.GONE);
                tv_custom_date.setVisibility(View.GONE);
                tv_custom_month.setTextColor(context.getResources().getColor(R.color.color_gray3));

                // Sleep rows split in two: position 3 is drawn from the custom-range entry, and
                // the others from sleepName.
                if (type == 1) {
                    // On the custom row, any entry with a range start draws the check and the
                    // range.
                    if (position == 3) {
                        for (int i = 0; i < selectBeanList.size(); i++) {
                            if (!TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                                tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                                img_custom_month.setVisibility(View.VISIBLE);
                                // Both stored stamps must parse as long values; they are written
                                // by the sleep handler as String.valueOf of the picked times.
                                tv_custom_date.setText(DateTimeUtils.formatDateTime(Long.valueOf(selectBeanList.get(i).getStartLastServiceTime()), "yyyy.MM.dd")
                                        + "-" + DateTimeUtils.formatDateTime(Long.valueOf(selectBeanList.get(i).getEndLastServiceTime()), "yyyy.MM.dd"));
                                tv_custom_date.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A fixed row is checked when an entry's sleepName equals its label
                        // exactly.
                        for (int i = 0; i < selectBeanList.size(); i++) {
                            if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                                if (str.equals(selectBeanList.get(i).getSleepName())) {
                                    tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                                    img_custom_month.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

                // Types 2 and 4 to 8 compare the row label with their own field in each entry.
                if (type == 2) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                            if (str.equals(selectBeanList.get(i).getBirth())) {
                                tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                                img_custom_month.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                if (type == 3) {
                    // Grade rows are checked by id, mapping the row label through rclCardStr.
                    if (rclCardIdList.contains(rclCardStr(str))) {
                        tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                        img_custom_month.setVisibility(View.VISIBLE);
                    }
                }

                if (type == 4) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                            if (str.equals(selectBeanList.get(i).getBalanceName())) {
                                tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                                img_custom_month.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                if (type == 5) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                            if (str.equals(selectBeanList.get(i).getCustomerType())) {
                                tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                                img_custom_month.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                if (type == 6) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                            if (str.equals(selectBeanList.get(i).getCustomerAIType())) {
                                tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                                img_custom_month.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                if (type == 7) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                            if (str.equals(selectBeanList.get(i).getCustomerLevel())) {
                                tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                                img_custom_month.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                if (type == 8) {
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                            if (str.equals(selectBeanList.get(i).getPreference())) {
                                tv_custom_month.setTextColor(context.getResources().getColor(R.color.footer_text_color_normal));
                                img_custom_month.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    //切换到店频率的分类
    private void changeType(int type) {
        // Shows one of the three store-frequency sub-panes and recolors their headers: 0 for
        // counts, 1 for months, 2 for the store list. No selection changes here.
        switch (type) {
            case 0: //到店次数
                tvCount.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlCount.setBackgroundResource(R.color.white);
                tvMonth.setTextColor(context.getResources().getColor(R.color.color_gray6));
                rlMonth.setBackgroundResource(R.color.color_grey_fb);
                tvStore.setTextColor(context.getResources().getColor(R.color.color_gray6));
                rlStore.setBackgroundResource(R.color.color_grey_fb);

                rlCountOne.setVisibility(View.VISIBLE);
                rlCountTwo.setVisibility(View.VISIBLE);
                rlCountThree.setVisibility(View.VISIBLE);
                rlMonthOne.setVisibility(View.GONE);
                rlMonthTwo.setVisibility(View.GONE);
                rlMonthThree.setVisibility(View.GONE);
                rlcList.setVisibility(View.GONE);
                break;
            case 1: //到店月份
                tvCount.setTextColor(context.getResources().getColor(R.color.color_gray6));
                rlCount.setBackgroundResource(R.color.color_grey_fb);
                tvMonth.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlMonth.setBackgroundResource(R.color.white);
                tvStore.setTextColor(context.getResources().getColor(R.color.color_gray6));
                rlStore.setBackgroundResource(R.color.color_grey_fb);

                rlCountOne.setVisibility(View.GONE);
                rlCountTwo.setVisibility(View.GONE);
                rlCountThree.setVisibility(View.GONE);
                rlMonthOne.setVisibility(View.VISIBLE);
                rlMonthTwo.setVisibility(View.VISIBLE);
                rlMonthThree.setVisibility(View.VISIBLE);
                rlcList.setVisibility(View.GONE);
                break;
            case 2: //到店门店
                tvCount.setTextColor(context.getResources().getColor(R.color.color_gray6));
                rlCount.setBackgroundResource(R.color.color_grey_fb);
                tvMonth.setTextColor(context.getResources().getColor(R.color.color_gray6));
                rlMonth.setBackgroundResource(R.color.color_grey_fb);
                tvStore.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                rlStore.setBackgroundResource(R.color.white);

                rlCountOne.setVisibility(View.GONE);
                rlCountTwo.setVisibility(View.GONE);
                rlCountThree.setVisibility(View.GONE);
                rlMonthOne.setVisibility(View.GONE);
                rlMonthTwo.setVisibility(View.GONE);
                rlMonthThree.setVisibility(View.GONE);
                rlcList.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Toggles one count row, types 0 to 2, or one month row, types 3 to 5. Each case clears the
     * other two rows of its own group and removes store-frequency entries from selectBeanList,
     * then checks or unchecks the tapped row, copying its label into arriveTimes or arriveMonth.
     * Counts and months are separate groups, so one of each can be pending at the same time.
     */
    private void switchType(int type) {
        switch (type) {
            case 2: //到店次数
                oneTypeCount = false;
                twoTypeCount = false;
                tvCountOne.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgCountOne.setVisibility(View.GONE);
                tvCountTwo.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgCountTwo.setVisibility(View.GONE);
                // Removing the stored entry leaves the arrive* fields as the only copy of the
                // pending choice until Confirm rebuilds it.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        selectBeanList.remove(i);
                    }
                }
                // The flag gives the toggle: the first tap checks the row, and a second tap on the
                // same row unchecks it and clears arriveTimes.
                if (!threeTypeCount) {
                    // The pending count is the row's label text, the same text updateStoreUI later
                    // compares with the fixed strings.
                    arriveTimes = tvCountThree.getText().toString();

                    threeTypeCount = true;
                    tvCountThree.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    imgCountThree.setVisibility(View.VISIBLE);
                    imgCount.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking empties the count, so Confirm's validation treats the count as
                    // missing.
                    arriveTimes = "";
                    threeTypeCount = false;
                    tvCountThree.setTextColor(context.getResources().getColor(R.color.color_gray6));
                    imgCountThree.setVisibility(View.GONE);

                    imgCount.setVisibility(View.INVISIBLE);
                }
                break;
            case 1: //到店次数
                oneTypeCount = false;
                threeTypeCount = false;
                tvCountOne.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgCountOne.setVisibility(View.GONE);
                tvCountThree.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgCountThree.setVisibility(View.GONE);
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        selectBeanList.remove(i);
                    }
                }
                if (!twoTypeCount) {
                    arriveTimes = tvCountTwo.getText().toString();

                    twoTypeCount = true;
                    tvCountTwo.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    imgCountTwo.setVisibility(View.VISIBLE);
                    imgCount.setVisibility(View.VISIBLE);
                } else {
                    arriveTimes = "";
                    twoTypeCount = false;
                    tvCountTwo.setTextColor(context.getResources().getColor(R.color.color_gray6));
                    imgCountTwo.setVisibility(View.GONE);

                    imgCount.setVisibility(View.INVISIBLE);
                }
                break;
            case 0: //到店次数
                twoTypeCount = false;
                threeTypeCount = false;
                tvCountTwo.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgCountTwo.setVisibility(View.GONE);
                tvCountThree.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgCountThree.setVisibility(View.GONE);
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        selectBeanList.remove(i);
                    }
                }
                if (!oneTypeCount) {
                    arriveTimes = tvCountOne.getText().toString();

                    oneTypeCount = true;
                    tvCountOne.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    imgCountOne.setVisibility(View.VISIBLE);
                    imgCount.setVisibility(View.VISIBLE);
                } else {
                    arriveTimes = "";
                    oneTypeCount = false;
                    tvCountOne.setTextColor(context.getResources().getColor(R.color.color_gray6));
                    imgCountOne.setVisibility(View.GONE);

                    imgCount.setVisibility(View.INVISIBLE);
                }
                break;
            // The month cases mirror the count cases, using the labels built in updateStoreUI.
            case 3: //到店月份

                twoTypeMonth = false;
                threeTypeMonth = false;
                tvMonthTwo.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgMonthTwo.setVisibility(View.GONE);
                tvMonthThree.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgMonthThree.setVisibility(View.GONE);
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        selectBeanList.remove(i);
                    }
                }
                if (!oneTypeMonth) {
                    // The month value is the label updateStoreUI wrote, so for a current month of
                    // 12 this row yields "12月".
                    arriveMonth = tvMonthOne.getText().toString();
                    oneTypeMonth = true;
                    tvMonthOne.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    imgMonthOne.setVisibility(View.VISIBLE);
                    imgMonth.setVisibility(View.VISIBLE);
                } else {
                    arriveMonth = "";
                    oneTypeMonth = false;
                    tvMonthOne.setTextColor(context.getResources().getColor(R.color.color_gray6));
                    imgMonthOne.setVisibility(View.GONE);
                    imgMonth.setVisibility(View.INVISIBLE);
                }
                break;
            case 4: //到店月份
                oneTypeMonth = false;
                threeTypeMonth = false;
                tvMonthOne.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgMonthOne.setVisibility(View.GONE);
                tvMonthThree.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgMonthThree.setVisibility(View.GONE);
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        selectBeanList.remove(i);
                    }
                }
                if (!twoTypeMonth) {
                    arriveMonth = tvMonthTwo.getText().toString();
                    twoTypeMonth = true;
                    tvMonthTwo.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    imgMonthTwo.setVisibility(View.VISIBLE);
                    imgMonth.setVisibility(View.VISIBLE);
                } else {
                    arriveMonth = "";
                    twoTypeMonth = false;
                    tvMonthTwo.setTextColor(context.getResources().getColor(R.color.color_gray6));
                    imgMonthTwo.setVisibility(View.GONE);
                    imgMonth.setVisibility(View.INVISIBLE);
                }
                break;
            case 5: //到店月份
                oneTypeMonth = false;
                twoTypeMonth = false;
                tvMonthOne.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgMonthOne.setVisibility(View.GONE);
                tvMonthTwo.setTextColor(context.getResources().getColor(R.color.color_gray6));
                imgMonthTwo.setVisibility(View.GONE);
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())||!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                        selectBeanList.remove(i);
                    }
                }
                if (!threeTypeMonth) {
                    arriveMonth = tvMonthThree.getText().toString();
                    threeTypeMonth = true;
                    tvMonthThree.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    imgMonthThree.setVisibility(View.VISIBLE);
                    imgMonth.setVisibility(View.VISIBLE);
                } else {
                    arriveMonth = "";
                    threeTypeMonth = false;
                    tvMonthThree.setTextColor(context.getResources().getColor(R.color.color_gray6));
                    imgMonthThree.setVisibility(View.GONE);
                    imgMonth.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }


    /**
     * Lists stores by name and checks the one whose id equals arriveStoreId. With no store
     * pending, every row is drawn unchecked.
     */
    private class StoreListAdapter extends CommonAdapter<SelectArriveStoreDialog.StoreBean> {
        public StoreListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, SelectArriveStoreDialog.StoreBean storeBean, int position) {
            TextView tv_store_name = holder.getView(R.id.tv_store_name);
            tv_store_name.setText(storeBean.getName());
            // Both branches set the check mark and the text color, because recycled rows can keep
            // the checked look from another store.
            if (!TextUtils.isEmpty(arriveStoreId)) {
                if (storeBean.getId().equals(arriveStoreId)) {
                    ((ImageView) holder.getView(R.id.img_check)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_store_name)).setTextColor(context.getResources().getColor(R.color.color_status_bar));
                } else {
                    ((ImageView) holder.getView(R.id.img_check)).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.tv_store_name)).setTextColor(context.getResources().getColor(R.color.color_gray6));
                }
            } else {
                ((ImageView) holder.getView(R.id.img_check)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_store_name)).setTextColor(context.getResources().getColor(R.color.color_gray6));
            }
        }
    }

    /**
     * Container shown for tab 4. It holds the store-frequency sub-tab headers, their count and
     * month rows and the store list.
     */
    LinearLayout fragmentCustomerSelectStore;
    /**
     * The scroller for the option panes; onClick scrolls it to the top on every tab change.
     */
    NestedScrollView nestedScrollView;
    ScrollView scrollView;
    //1.睡眠天数
    ImageView imgSleep;
    TextView tvSleepTime;
    LinearLayout rlSleep;
    RecyclerView rclSleep;
    /**
     * One adapter per tab, each built in initView with its own type number.
     */
    private CustomerMoreSelectPopupWindow.SelectListAdapter rclSleepAdapter;
    //2.生日
    ImageView imgBirth;
    TextView tvBirth;
    LinearLayout rlBirth;
    RecyclerView rclBirth;
    private CustomerMoreSelectPopupWindow.SelectListAdapter rclBirthAdapter;
    //3.等级
    ImageView imgCard;
    TextView tvCard;
    LinearLayout rlCard;
    RecyclerView rclCardLevel;
    private CustomerMoreSelectPopupWindow.SelectListAdapter rclCardLevelAdapter;
    //4.卡内余额
    ImageView imgBalance;
    TextView tvBalance;
    LinearLayout rlBalance;
    RecyclerView rclBalance;
    private CustomerMoreSelectPopupWindow.SelectListAdapter rclBalanceAdapter;
    //5.到店频率
    ImageView imgStoreFrequency;
    /**
     * Store-frequency tab label. updateUI highlights it when any pending arrive* value is set.
     */
    TextView tvStoreFrequency;
    LinearLayout rlStoreFrequency;
    //6.顾客类型
    ImageView imgType;
    TextView tvType;
    LinearLayout rlType;
    RecyclerView rclCustomerType;
    private CustomerMoreSelectPopupWindow.SelectListAdapter rclCustomerTypeAdapter;
    //7.AI标记
    ImageView imgAI;
    TextView tvAI;
    LinearLayout rlAI;
    RecyclerView rclAI;
    private CustomerMoreSelectPopupWindow.SelectListAdapter rclAIAdapter;
    //8.顾客消费等级
    ImageView imgLevel;
    TextView tvLevel;
    LinearLayout rlLevel;
    RecyclerView rclConsumeLevel;
    private CustomerMoreSelectPopupWindow.SelectListAdapter rclConsumeLevelAdapter;
    //9.项目偏好
    ImageView imgProject;
    TextView tvProject;
    LinearLayout rlProject;
    RecyclerView rclProject;
    private CustomerMoreSelectPopupWindow.SelectListAdapter rclProjectAdapter;

    //底部
    TextView tvClear;

    //Store
    RecyclerView rlcList;
    /**
     * Sub-tab headers of the store-frequency pane. imgMonth, imgCount and imgStore are indicators
     * that a value is pending in that sub-tab.
     */
    ImageView imgMonth;
    TextView tvMonth;
    LinearLayout rlMonth;
    ImageView imgCount;
    TextView tvCount;
    LinearLayout rlCount;
    ImageView imgStore;
    TextView tvStore;
    LinearLayout rlStore;

    /**
     * Month rows. Their labels are set by updateStoreUI from the current month.
     */
    RelativeLayout rlMonthOne;
    RelativeLayout rlMonthTwo;
    RelativeLayout rlMonthThree;
    ImageView imgMonthOne;
    ImageView imgMonthTwo;
    ImageView imgMonthThree;
    TextView tvMonthOne;
    TextView tvMonthTwo;
    TextView tvMonthThree;

    /**
     * Count rows. A checked row's label text becomes arriveTimes.
     */
    RelativeLayout rlCountOne;
    RelativeLayout rlCountTwo;
    RelativeLayout rlCountThree;
    ImageView imgCountOne;
    ImageView imgCountTwo;
    ImageView imgCountThree;
    TextView tvCountOne;
    TextView tvCountTwo;
    TextView tvCountThree;

    /**
     * Confirm button; its handling in onClick validates the selection and passes it to the
     * listener.
     */
    TextView tvConfirm;

    /**
     * Presenter callback for the card grade request. rclCardLevelList is refilled with the names;
     * setSelectBeanList requests again only while mCardList is empty.
     */
    @Override
    public void findCardRank(BaseBean<List<CardGradeBean>> baseBean) {
        // A null response is logged and dropped, and the current grade list stays in place.
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerCardGradeActivity获取消费记录列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // Names are added in the response's order, so row positions follow mCardList. On any
            // other status the server message is shown and the old list stays.
            mCardList = baseBean.getData();
            rclCardLevelList.clear();
            for (CardGradeBean cardGradeBean : mCardList) {
                rclCardLevelList.add(cardGradeBean.getName());
            }
            rclCardLevelAdapter.setDatas(rclCardLevelList);
        } else if (baseBean.getStatus() == 401) {
            ToastUtils.showToast(context, baseBean.getMsg());
        } else {
            ToastUtils.showToast(context, baseBean.getMsg());
        }
    }

    /**
     * Linear search of mCardList for the first grade with exactly this name; returns its id. It
     * returns an empty string when nothing matches, including before the grade list has arrived.
     */
    private String rclCardStr(String str) {
        for (CardGradeBean cardGradeBean : mCardList) {
            if (str.equals(cardGradeBean.getName())) {
                return cardGradeBean.getId();
            }
        }
        return "";
    }

    /**
     * Fills the fixed option lists. Other code relies on the order: the sleep handler and
     * SelectListAdapter treat position 3 as the custom range, and the birth handler gives position
     * 1 the longer range. The method only adds, so calling it a second time would append the
     * options again.
     */
    private void setData() {
        //1.睡眠天数
        rclSleepList.add("1个月未到店");
        rclSleepList.add("2个月未到店");
        rclSleepList.add("3个月未到店");
        rclSleepList.add("自定义时间内最后一次到店");
        //2.生日
        rclBirthList.add("近七天生日");
        rclBirthList.add("近三十天生日");
        //3.卡内余额
        rclBalanceList.add("100 ~ 3千");
        rclBalanceList.add("3千~ 1万");
        rclBalanceList.add("1万~ 5万");
        rclBalanceList.add("5万及以上");
        //4.顾客类型
        rclCustomerTypeList.add("所属顾客");
        rclCustomerTypeList.add("服务过的顾客");
        //5.AI标记
        rclAIList.add("近期可能充值的顾客");
        rclAIList.add("近期可能消费的顾客");
        //6.顾客消费等级
        rclConsumeLevelList.add("A+");
        rclConsumeLevelList.add("A");
        rclConsumeLevelList.add("B+");
        rclConsumeLevelList.add("B");
        rclConsumeLevelList.add("C+");
        rclConsumeLevelList.add("C");
        rclConsumeLevelList.add("D");
    }

    /**
     * Shows a toast with the popup's context. Confirm uses it for its validation messages.
     */
    private void showToast(String str) {
        ToastUtils.showToast(context, str);
    }

    /**
     * Loads a selection into the popup, usually before showing it. The argument must not be null.
     */
    public void setSelectBeanList(List<CustomerSelectBean> selectBeanList) {
        // The popup's own list is emptied and refilled instead of being replaced, because the
        // adapters and the tap handlers all read this same list object.
        this.selectBeanList.clear();
        // clearStoreUI runs first so that flags and pending values from an earlier selection do
        // not carry over into updateStoreUI's restore.
        clearStoreUI();
        this.rclCardIdList.clear();
        // Entries are copied into the popup's list one by one. The bean objects themselves are
        // shared with the caller's list.
        for (int i = 0; i < selectBeanList.size(); i++) {
            this.selectBeanList.add(selectBeanList.get(i));
        }
        // Card ids are split back out of any cardId entry, so "a,b" becomes a and b in
        // rclCardIdList, the reverse of Confirm's join.
        for (int i = 0; i < this.selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(this.selectBeanList.get(i).getCardId())) {
                String cardIds[] = this.selectBeanList.get(i).getCardId().split(",");
                for (int j = 0; j < cardIds.length; j++) {
                    rclCardIdList.add(cardIds[j]);
                }

            }
        }
        // Each empty list is requested on its own, so a list that loaded earlier is not fetched
        // again.
        if (mCardList.size() == 0) {
            getData(1, 0, 0);
        }
        if (mStoreList.size() == 0) {
            getData(0, 1, 0);
        }
        if (rclProjectList.size() == 0) {
            getData(0, 0, 1);
        }
        // updateStoreUI restores the store pane from the new entries, updateUI recolors the
        // labels, and the rebinds redraw every check mark from the loaded selection.
        updateStoreUI();
        updateUI(CUSTOMER_TAG);
        rclSleepAdapter.notifyDataSetChanged();
        rclBirthAdapter.notifyDataSetChanged();
        rclCardLevelAdapter.notifyDataSetChanged();
        rclBalanceAdapter.notifyDataSetChanged();
        rclCustomerTypeAdapter.notifyDataSetChanged();
        rclAIAdapter.notifyDataSetChanged();
        rclConsumeLevelAdapter.notifyDataSetChanged();
        rclProjectAdapter.notifyDataSetChanged();
    }

    /**
     * Registers the Confirm callback. This must be done before Confirm is tapped.
     */
    public void setOnCheckListener(CustomerMoreSelectPopupWindow.OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }
}
