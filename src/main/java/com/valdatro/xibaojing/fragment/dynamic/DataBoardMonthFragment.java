/*
 * Shows a board of customer and revenue indicators, each with an actual value, a target and a
 * completion progress bar, and sends taps on the indicators' chart icons to detail screens.
 * Numbers arrive as a sticky DataBoardBus event on the main thread. onMainEvent acts only when
 * fragmentType is 3 and fills each row through three initIndexLayout helpers, which share the
 * negative flag with calculateFinishPercent. A chart tap goes through onClick, which uses the
 * user's role and whether the host DataBoardActivity has a staff id to either open the time chart
 * or show a popup that leads to store-type, detail-list or time charts. The chart navigations read
 * store, staff, name and date fields from the host, so the fragment must be hosted by
 * DataBoardActivity or the casts throw ClassCastException.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.DataBoardBus;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardContentBean;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardChartNewActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardDetailListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardStoreChartActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardTimeChartActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardTypeListActivity;
import com.valdatro.xibaojing.ui.view.extra.NounExplainWebActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentProgressBar;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick handles every chart and explanation icon
 * registered in initEvent; the popup buttons use their own anonymous listeners.
 */
public class DataBoardMonthFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Current user's row, read once in initView; the navigation helpers use its id, username and
     * position name when no staff is selected, while role checks read the DAO afresh each time.
     */
    private UserTable mUserTable;
    //成交汇顾客
    @BindView(R.id.tv_fg_data_board_my_subscribe_one)
    TextView mSubscribeOne;
    /**
     * mSubscribeOne shows the sum of the three groups of row 0 of monthOrYear, and this view and
     * the next two show each group on its own; see onMainEvent.
     */
    @BindView(R.id.tv_fg_data_board_my_subscribe_two)
    TextView mSubscribeTwo;
    @BindView(R.id.tv_fg_data_board_my_subscribe_three)
    TextView mSubscribeThree;
    @BindView(R.id.tv_fg_data_board_my_subscribe_four)
    TextView mSubscribeFour;
    /**
     * Unlike the other chart icons, this one has no case in goToDetaiListChart, and
     * goToStoreTypeChart sends it to DataBoardStoreChartActivity rather than
     * DataBoardChartNewActivity.
     */
    @BindView(R.id.iv_fg_data_board_my_subscribe)
    ImageView mSubscribeChart;
    //进店客流
    @BindView(R.id.tv_fg_my_customer_flow_one)
    TextView mCustomerFlowOne;
    /**
     * Each indicator below repeats the same four views: value text, target label (which also shows
     * the not-set message), progress bar, and a chart icon handled by onClick.
     */
    @BindView(R.id.tv_data_board_customer_flow_goal)
    TextView mCustomerFlowBarGoal;
    @BindView(R.id.hfp_data_board_my_customer_flow)
    HorizontalFinishPercentProgressBar mCustomerFlowBar;
    @BindView(R.id.iv_fg_data_board_my_customer_flow)
    ImageView mCustomerFlowChart;
    //进店顾客
    @BindView(R.id.tv_fg_data_board_my_customer_one)
    TextView mCustomerOne;
    @BindView(R.id.tv_data_board_my_customer_goal)
    TextView mCustomerBarGoal;
    @BindView(R.id.hfp_data_board_my_customer)
    HorizontalFinishPercentProgressBar mCustomerBar;
    @BindView(R.id.iv_fg_data_board_my_customer)
    ImageView mCustomerChart;
    //新顾客
    @BindView(R.id.tv_fg_data_board_my_new_customer)
    TextView mNewCustomerOne;
    @BindView(R.id.tv_fg_data_board_new_customer_goal)
    TextView mNewCustomerBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_new_customer)
    HorizontalFinishPercentProgressBar mNewCustomerBar;
    @BindView(R.id.iv_fg_data_board_my_new_customer)
    ImageView mNewCustomerChart;
    //VIP顾客
    @BindView(R.id.tv_fg_data_board_my_vip_customer)
    TextView mVipCustomerOne;
    @BindView(R.id.tv_fg_data_board_vip_customer_goal)
    TextView mVipCustomerBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_vip_customer)
    HorizontalFinishPercentProgressBar mVipCustomerBar;
    @BindView(R.id.iv_fg_data_board_my_vip_customer)
    ImageView mVipCustomerChart;
    //新单张数
    @BindView(R.id.tv_fg_data_board_my_project_count)
    TextView mMyProjectCountOne;
    @BindView(R.id.tv_fg_data_board_my_project_count_goal)
    TextView mMyProjectBarCountGoal;
    @BindView(R.id.hfp_fg_data_board_my_project_count)
    HorizontalFinishPercentProgressBar mMyProjectCountBar;
    @BindView(R.id.iv_fg_data_board_my_project_count)
    ImageView mMyProjectCountChart;
    //预收金额
    @BindView(R.id.tv_fg_data_board_my_expect_income)
    TextView mExpectIncomeOne;
    @BindView(R.id.tv_fg_data_board_expect_income_goal)
    TextView mExpectIncomeBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_expect_income)
    HorizontalFinishPercentProgressBar mExpectIncomeBar;
    @BindView(R.id.iv_fg_data_board_my_expect_income)
    ImageView mExpectIncomeChart;
    //实收金额
    @BindView(R.id.tv_fg_data_board_my_history_income)
    TextView mHistoryIncomeOne;
    @BindView(R.id.tv_fg_data_board_history_income_goal)
    TextView mHistoryIncomeBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_history_income)
    HorizontalFinishPercentProgressBar mHistoryIncomeBar;
    @BindView(R.id.iv_fg_data_board_my_history_income)
    ImageView mHistoryIncomeChart;
    //线上业绩
    @BindView(R.id.tv_fg_data_board_my_live_income)
    TextView mLiveIncomeOne;
    @BindView(R.id.tv_fg_data_board_live_income_goal)
    TextView mLiveIncomeBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_live_income)
    HorizontalFinishPercentProgressBar mLiveIncomeBar;
    @BindView(R.id.iv_fg_data_board_my_live_income)
    ImageView mLiveIncomeChart;
    //线下业绩
    @BindView(R.id.tv_fg_data_board_my_business_income)
    TextView mBusinessIncomeOne;
    @BindView(R.id.tv_fg_data_board_business_income_goal)
    TextView mBusinessIncomeBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_business_income)
    HorizontalFinishPercentProgressBar mBusinessIncomeBar;
    @BindView(R.id.iv_fg_data_board_my_business_income)
    ImageView mBusinessIncomeChart;
    //商品销售额
    @BindView(R.id.tv_fg_data_board_my_goods_sale)
    TextView mGoodsSaleOne;
    @BindView(R.id.tv_fg_data_board_goods_sale_goal)
    TextView mGoodsSaleBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_goods_sale)
    HorizontalFinishPercentProgressBar mGoodsSaleBar;
    @BindView(R.id.iv_fg_data_board_my_goods_sale)
    ImageView mGoodsSaleChart;
    //线上项目业绩
    @BindView(R.id.tv_fg_data_board_my_live_project)
    TextView mLiveProjectOne;
    @BindView(R.id.tv_fg_data_board_live_project_goal)
    TextView mLiveProjectBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_live_project)
    HorizontalFinishPercentProgressBar mLiveProjectBar;
    @BindView(R.id.iv_fg_data_board_my_live_project)
    ImageView mLiveProjectChart;
    //商品收款金额
    @BindView(R.id.tv_fg_data_board_my_goods_get)
    TextView mGoodsGetOne;
    @BindView(R.id.tv_fg_data_board_goods_get_goal)
    TextView mGoodsGetBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_goods_get)
    HorizontalFinishPercentProgressBar mGoodsGetBar;
    @BindView(R.id.iv_fg_data_board_my_goods_get)
    ImageView mGoodsGetChart;
    //线上卡扣业绩
    @BindView(R.id.tv_fg_data_board_my_live_project_kakou)
    TextView mLiveProjectKakouOne;
    @BindView(R.id.tv_fg_data_board_live_project_kakou_goal)
    TextView mLiveProjectKakouBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_live_project_kakou)
    HorizontalFinishPercentProgressBar mLiveProjectKakouBar;
    @BindView(R.id.iv_fg_data_board_my_live_project_kakou)
    ImageView mLiveProjectKakouChart;
    //历史卡扣业绩
    @BindView(R.id.tv_fg_data_board_my_history_project_kakou)
    TextView mHistoryProjectKakouOne;
    @BindView(R.id.tv_fg_data_board_history_project_kakou_goal)
    TextView mHistoryProjectKakouBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_history_project_kakou)
    HorizontalFinishPercentProgressBar mHistoryProjectKakouBar;
    @BindView(R.id.iv_fg_data_board_my_history_project_kakou)
    ImageView mHistoryProjectKakouChart;
    //历史业绩
    @BindView(R.id.tv_fg_data_board_my_history_project)
    TextView mHistoryProjectOne;
    @BindView(R.id.tv_fg_data_board_history_project_goal)
    TextView mHistoryProjectBarGoal;
    @BindView(R.id.hfp_fg_data_board_my_history_project)
    HorizontalFinishPercentProgressBar mHistoryProjectBar;
    @BindView(R.id.iv_fg_data_board_my_history_project)
    ImageView mHistoryProjectChart;

    //标注
    @BindView(R.id.tv_sm_name)
    TextView tvSmName;
    /**
     * Their text, set in onMainEvent, is reused as the titleName extra: tvSmName for type flag 6
     * and tvEmName for type flag 7.
     */
    @BindView(R.id.tv_em_name)
    TextView tvEmName;

    /**
     * Holds at most one popup; showPopupWindow dismisses the old one before creating another, and
     * the popup buttons and onDestroy clear the field.
     */
    public PopupWindow mPopupWindow;
    /**
     * Set by initNum just before goDataBoardDetailListActivity sends it as the num extra; it keeps
     * its last value when a flag matches no case.
     */
    private String num;
    /**
     * The five explanation icons below open a static help page in NounExplainWebActivity rather
     * than a chart, and onClick handles them before any role check.
     */
    @BindView(R.id.img_data_board_dw_passenger_flow)
    ImageView mImgPassengerFlow;
    @BindView(R.id.img_data_board_dw_passenger_person)
    ImageView mImgPassengerPerson;
    @BindView(R.id.img_data_board_dw_new_passenger)
    ImageView mImgPassengerNew;
    @BindView(R.id.img_data_board_dw_vip_passenger)
    ImageView mImgPassengerVip;
    @BindView(R.id.img_data_board_dw_revenue_income)
    ImageView mImgRevenueIncome;

    /**
     * Loads the cached user, subscribes to EventBus and wires the click listeners. Because
     * onMainEvent is sticky and runs on the main thread, registering delivers the latest
     * DataBoardBus at once, so the bound views must already exist when this runs.
     */
    @Override
    protected void initView() {
        /** 拿出来进行显示相关内容 */
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        // The isRegistered check stops a second initView call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initEvent();
    }

    /**
     * Most recent event passed to onMainEvent; it is public, and within this class it is only
     * assigned.
     */
    public DataBoardBus bus;

    /**
     * Fills the board from a sticky DataBoardBus; any fragmentType other than 3 leaves the views
     * untouched. monthOrYear must hold rows 0 to 13. Each row gives group1 as the actual value and
     * group2 as the target, and row 0 also uses group3. A shorter list throws
     * IndexOutOfBoundsException.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(DataBoardBus bus) {
        this.bus = bus;
        //添加数字
        if (bus.fragmentType == 3) {
            List<DataBoardContentBean.MonthOrYearBean> monthOrYear = bus.dataBoardContentBean.monthOrYear;
            // The total is shown only when all three groups are present. If any group is empty the
            // total reads 0, although the present groups still show in the three views below.
            // Example: groups 2, 3 and 5 sum to 10 before FormatNumberFor0 formats it.
            if (StringUtils.isEmpty(monthOrYear.get(0).getGroup1()) || StringUtils.isEmpty(monthOrYear.get(0).getGroup2()) || StringUtils.isEmpty(monthOrYear.get(0).getGroup3())) {
                mSubscribeOne.setText("0");
            } else {
                // BigDecimal addition keeps the sum exact, so groups 0.1, 0.2 and 0.3 give exactly
                // 0.6 before formatting.
                BigDecimal deb = new BigDecimal(monthOrYear.get(0).getGroup1()).add(new BigDecimal(monthOrYear.get(0).getGroup2())).add(new BigDecimal(monthOrYear.get(0).getGroup3()));
                mSubscribeOne.setText(FormatNumberUtils.FormatNumberFor0(deb));
            }
            if (StringUtils.isEmpty(monthOrYear.get(0).getGroup1())) {
                mSubscribeTwo.setText("0");
            } else {
                BigDecimal deb = new BigDecimal(monthOrYear.get(0).getGroup1());
                mSubscribeTwo.setText(FormatNumberUtils.FormatNumberFor0(deb));
            }
            if (StringUtils.isEmpty(monthOrYear.get(0).getGroup2())) {
                mSubscribeThree.setText("0");
            } else {
                BigDecimal deb = new BigDecimal(monthOrYear.get(0).getGroup2());
                mSubscribeThree.setText(FormatNumberUtils.FormatNumberFor0(deb));
            }
            if (StringUtils.isEmpty(monthOrYear.get(0).getGroup3())) {
                mSubscribeFour.setText("0");
            } else {
                BigDecimal deb = new BigDecimal(monthOrYear.get(0).getGroup3());
                mSubscribeFour.setText(FormatNumberUtils.FormatNumberFor0(deb));
            }

            // Rows 1 to 13 below feed the indicator helpers. Row 2 uses no decimals. Rows 1 and 3
            // to 5 use one decimal with unit 位, and row 5 uses unit 个. Rows 6 to 13 use two
            // decimals with unit 元.
            tvEmName.setText(TextUtils.isEmpty(bus.dataBoardContentBean.emName) ? "" : bus.dataBoardContentBean.emName + "预收");
            // 预收 is appended only to a non-empty name, so an empty name leaves the label blank
            // instead of showing the suffix alone.
            tvSmName.setText(TextUtils.isEmpty(bus.dataBoardContentBean.smName) ? "" : bus.dataBoardContentBean.smName + "预收");
            //进店客流
            initIndexLayoutOneDecimal(monthOrYear.get(1).getGroup1(), mCustomerFlowOne, monthOrYear.get(1).getGroup2(), mCustomerFlowBarGoal, mCustomerFlowBar, "位");
            //进店顾客
            initIndexLayoutZaraDecimal(monthOrYear.get(2).getGroup1(), mCustomerOne, monthOrYear.get(2).getGroup2(), mCustomerBarGoal, mCustomerBar, "位");
            //新顾客
            initIndexLayoutOneDecimal(monthOrYear.get(3).getGroup1(), mNewCustomerOne, monthOrYear.get(3).getGroup2(), mNewCustomerBarGoal, mNewCustomerBar, "位");
            //VIP
            initIndexLayoutOneDecimal(monthOrYear.get(4).getGroup1(), mVipCustomerOne, monthOrYear.get(4).getGroup2(), mVipCustomerBarGoal, mVipCustomerBar, "位");
            //项目数
            initIndexLayoutOneDecimal(monthOrYear.get(5).getGroup1(), mMyProjectCountOne, monthOrYear.get(5).getGroup2(), mMyProjectBarCountGoal, mMyProjectCountBar, "个");
            //预收金额
            initIndexLayoutTwoDecimal(monthOrYear.get(6).getGroup1(), mExpectIncomeOne, monthOrYear.get(6).getGroup2(), mExpectIncomeBarGoal, mExpectIncomeBar, "元");
            //线上业绩
            initIndexLayoutTwoDecimal(monthOrYear.get(7).getGroup1(), mLiveIncomeOne, monthOrYear.get(7).getGroup2(), mLiveIncomeBarGoal, mLiveIncomeBar, "元");
            //实收金额
            initIndexLayoutTwoDecimal(monthOrYear.get(8).getGroup1(), mHistoryIncomeOne, monthOrYear.get(8).getGroup2(), mHistoryIncomeBarGoal, mHistoryIncomeBar, "元");
            //线下业绩
            initIndexLayoutTwoDecimal(monthOrYear.get(9).getGroup1(), mBusinessIncomeOne, monthOrYear.get(9).getGroup2(), mBusinessIncomeBarGoal, mBusinessIncomeBar, "元");
            //商品销售额
            initIndexLayoutTwoDecimal(monthOrYear.get(10).getGroup1(), mGoodsSaleOne, monthOrYear.get(10).getGroup2(), mGoodsSaleBarGoal, mGoodsSaleBar, "元");
            //商品收款金额
            initIndexLayoutTwoDecimal(monthOrYear.get(11).getGroup1(), mGoodsGetOne, monthOrYear.get(11).getGroup2(), mGoodsGetBarGoal, mGoodsGetBar, "元");
            //线上卡扣业绩
            initIndexLayoutTwoDecimal(monthOrYear.get(12).getGroup1(), mLiveProjectKakouOne, monthOrYear.get(12).getGroup2(), mLiveProjectKakouBarGoal, mLiveProjectKakouBar, "元");
            //线上项目业绩
            initIndexLayoutTwoDecimal(monthOrYear.get(13).getGroup1(), mLiveProjectOne, monthOrYear.get(13).getGroup2(), mLiveProjectBarGoal, mLiveProjectBar, "元");
        }
    }
    /**
     * Shared by calculateFinishPercent and the three initIndexLayout helpers. Each helper clears
     * it, calculateFinishPercent sets it when the actual value is below zero, and the helper then
     * passes it to the progress bar. Java evaluates arguments left to right, so
     * calculateFinishPercent finishes before negative is read in the same argument list.
     */
    private boolean negative = false;

    /**
     * 获取部门数量后跳转数据板块展示
     */
    private void getCountCompanyDepart(final Intent intent, final String dataTypeFlag) {
        // Asks the server for the department count and picks the next screen from it. A count
        // above zero opens DataBoardTypeListActivity. Otherwise roles 1, 2, 3 and 5 with no
        // selected staff open DataBoardChartNewActivity, and everyone else opens
        // DataBoardDetailListActivity. The intent argument is handed on to the chart and detail
        // helpers.
        startProgressDialog();
        // The request carries the current token read from the DAO, uses RetrofitManager's sKey and
        // phoneType, and passes through RetrofitManager's shared scheduler transformer before
        // subscribing.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(getActivity()).getUserTable().getToken())
                .decryptJsonObject()
                .getCountCompanyDepart("dataBoard/countCompanyDepart", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // stopProgressDialog runs first, so the dialog closes on each response
                        // that reaches onNext, including null bodies and error statuses.
                        stopProgressDialog();
                        // A null body only logs an error, and the screen stays as it is.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                            return;
                        } else {
                            // Only status 200 navigates. A 401 or any other status shows the
                            // server's msg as a toast and stays on this screen.
                            if (baseBean.getStatus() == 200) {
                                try {
                                    // depart_count must be an integer field of the data object; if
                                    // it is missing or not a number, the JSONException is caught
                                    // below and no screen opens. The value is also stored in the
                                    // count field.
                                    count = new JSONObject(baseBean.getData().toString()).getInt("depart_count");
                                    // Roles 1, 2, 3 and 5 viewing with no selected staff fall back
                                    // to the store chart. Any other role, or any role once a staff
                                    // id is set, falls back to the person's detail list.
                                    if (("1".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())
                                            || "2".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())
                                            || "3".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())
                                            || "5".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole()))
                                            && ((DataBoardActivity) mActivity).mStaffId == null) {
                                        // A count above zero opens the type list in both branches,
                                        // whatever the role.
                                        if (count > 0) {
                                            goDataBoardTypeListActivity(dataTypeFlag);
                                        } else {
                                            goDataBoardChartNewActivity(intent, "3", dataTypeFlag);
                                        }
                                    } else {
                                        if (count > 0) {
                                            goDataBoardTypeListActivity(dataTypeFlag);
                                        } else {
                                            goDataBoardDetailListActivity(intent, dataTypeFlag);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // Parse failures are printed and swallowed, so the tap
                                    // produces no navigation.
                                    e.printStackTrace();
                                }
                            } else if (baseBean.getStatus() == 401) {
                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Department count from the last successful getCountCompanyDepart response; it starts at 0 and
     * is only read inside that callback.
     */
    int count = 0;

    /**
     * 指标及进度条显示，不保留小数
     */
    private void initIndexLayoutZaraDecimal(String deb, TextView mIndexFlowOne, String indexBarGoal, TextView mIndexFlowBarGoal,
                                            HorizontalFinishPercentProgressBar mIndexCustomerBar, String units) {
        //显示指标1目标
        if (!StringUtils.isEmpty(deb)) {
            // Shows the actual value with no decimals, or 0 when it is empty. deb and indexBarGoal
            // must be numeric or empty; any other text makes the BigDecimal constructor throw
            // NumberFormatException.
            BigDecimal realIncomeBig = new BigDecimal(deb);
            mIndexFlowOne.setText(FormatNumberUtils.FormatNumberFor0(realIncomeBig));
        } else {
            mIndexFlowOne.setText("0");
        }
        //显示指标1进度条
        if (!StringUtils.isEmpty(indexBarGoal)) {
            BigDecimal needIncomeBig = new BigDecimal(indexBarGoal);
            // Only a target above zero gets a label and a real progress value. A target of zero, a
            // negative target or an empty one resets the bar to 0 and shows the not-set message in
            // the target view.
            if (needIncomeBig.compareTo(new BigDecimal("0")) > 0) {
                mIndexFlowBarGoal.setText("目标（" + units + "）：" + FormatNumberUtils.FormatNumberFor0(needIncomeBig));
                // Clearing negative here stops a value left from an earlier row from carrying
                // over; calculateFinishPercent may set it again for this row.
                negative = false;
                // Example: actual 45 and target 60 give 45/60 = 0.7500, times 100 = 75.0000, which
                // NewFormatNumberFor2 formats into the text that Float.valueOf parses.
                mIndexCustomerBar.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(deb, indexBarGoal))), negative);
            } else {
                mIndexCustomerBar.setProgressWithAnimation(0.0F);
                mIndexFlowBarGoal.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            mIndexCustomerBar.setProgressWithAnimation(0.0F);
            mIndexFlowBarGoal.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * 指标及进度条显示，保留一位小数
     */
    private void initIndexLayoutOneDecimal(String deb, TextView mIndexFlowOne, String indexBarGoal, TextView mIndexFlowBarGoal,
                                           HorizontalFinishPercentProgressBar mIndexCustomerBar, String units) {
        //显示指标1目标
        if (!StringUtils.isEmpty(deb)) {
            // Same flow as initIndexLayoutZaraDecimal, but the value and target are formatted with
            // FormatNumberFor1, and an empty value shows 0.0.
            BigDecimal realIncomeBig = new BigDecimal(deb);
            mIndexFlowOne.setText(FormatNumberUtils.FormatNumberFor1(realIncomeBig));
        } else {
            mIndexFlowOne.setText("0.0");
        }
        //显示指标1进度条
        if (!StringUtils.isEmpty(indexBarGoal)) {
            BigDecimal needIncomeBig = new BigDecimal(indexBarGoal);
            if (needIncomeBig.compareTo(new BigDecimal("0")) > 0) {
                mIndexFlowBarGoal.setText("目标（" + units + "）：" + FormatNumberUtils.FormatNumberFor1(needIncomeBig));
                negative = false;
                // The progress value goes through the same two-decimal path as in the other
                // helpers, however the value itself is formatted.
                mIndexCustomerBar.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(deb, indexBarGoal))), negative);
            } else {
                mIndexCustomerBar.setProgressWithAnimation(0.0F);
                mIndexFlowBarGoal.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            mIndexCustomerBar.setProgressWithAnimation(0.0F);
            mIndexFlowBarGoal.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * 保留两位小数(金额相关)
     */
    private void initIndexLayoutTwoDecimal(String deb, TextView mIndexFlowOne, String indexBarGoal, TextView mIndexFlowBarGoal,
                                           HorizontalFinishPercentProgressBar mIndexCustomerBar, String units) {
        //显示指标1目标
        if (!StringUtils.isEmpty(deb)) {
            // Used for the money rows; both numbers are formatted with FormatNumberFor2, and an
            // empty value shows 0.00.
            BigDecimal realIncomeBig = new BigDecimal(deb);
            mIndexFlowOne.setText(FormatNumberUtils.FormatNumberFor2(realIncomeBig));
        } else {
            mIndexFlowOne.setText("0.00");
        }
        //显示指标1进度条
        if (!StringUtils.isEmpty(indexBarGoal)) {
            // Example: target 1000 and actual -250 take the negative branch of
            // calculateFinishPercent. The bar gets 25 with negative true, while the value text
            // still shows the negative amount.
            BigDecimal needIncomeBig = new BigDecimal(indexBarGoal);
            if (needIncomeBig.compareTo(new BigDecimal("0")) > 0) {
                mIndexFlowBarGoal.setText("目标（" + units + "）：" + FormatNumberUtils.FormatNumberFor2(needIncomeBig));
                negative = false;
                mIndexCustomerBar.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(deb, indexBarGoal))), negative);
            } else {
                mIndexCustomerBar.setProgressWithAnimation(0.0F);
                mIndexFlowBarGoal.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            mIndexCustomerBar.setProgressWithAnimation(0.0F);
            mIndexFlowBarGoal.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * 计算前台百分之进度条
     */
    private BigDecimal calculateFinishPercent(String one, String two) {
        // Returns the actual value as a percentage of the target. Either string empty gives 0, and
        // so does a target of zero or less, because compareTo below 1 means the target is not
        // positive.
        if (StringUtils.isEmpty(one) || StringUtils.isEmpty(two)) return new BigDecimal("0");
        BigDecimal leftSide = new BigDecimal(one);
        BigDecimal rightSide = new BigDecimal(two);
        if (rightSide.compareTo(new BigDecimal("0")) < 1) {
            return new BigDecimal("0");
        } else {
            // A negative actual value is made positive and flagged through negative, so the bar
            // shows its size and the sign travels separately.
            if (leftSide.compareTo(new BigDecimal("0")) == -1) {
                leftSide = new BigDecimal("0").subtract(leftSide);
                negative = true;
                // divide keeps four decimal places with rounding mode 4, which is
                // BigDecimal.ROUND_HALF_UP, and multiplying by 100 keeps scale 4. Example: 1 and 3
                // give 0.3333, then 33.3300; 2 and 3 give 0.6667, then 66.6700.
                return leftSide.divide(rightSide, 2 + 2, 4).multiply(new BigDecimal("100"));
            } else {
                // Values above the target are not capped here: actual 90 and target 60 give 1.5000
                // and then 150.0000, and the progress bar receives that number.
                return leftSide.divide(rightSide, 2 + 2, 4).multiply(new BigDecimal("100"));
            }
        }
    }

    /**
     * Makes this fragment the click handler for all sixteen chart icons and five explanation
     * icons; onClick tells them apart by view id. A new icon needs a line here and a case in
     * onClick or in the chart helpers.
     */
    private void initEvent() {
        mSubscribeChart.setOnClickListener(this);
        mCustomerFlowChart.setOnClickListener(this);
        mCustomerChart.setOnClickListener(this);
        mNewCustomerChart.setOnClickListener(this);
        mVipCustomerChart.setOnClickListener(this);
        mExpectIncomeChart.setOnClickListener(this);
        mLiveIncomeChart.setOnClickListener(this);
        mHistoryIncomeChart.setOnClickListener(this);
        mBusinessIncomeChart.setOnClickListener(this);
        mGoodsSaleChart.setOnClickListener(this);
        mLiveProjectChart.setOnClickListener(this);
        mMyProjectCountChart.setOnClickListener(this);
        mGoodsGetChart.setOnClickListener(this);
        mLiveProjectKakouChart.setOnClickListener(this);
        mHistoryProjectKakouChart.setOnClickListener(this);
        mHistoryProjectChart.setOnClickListener(this);

        mImgPassengerFlow.setOnClickListener(this);
        mImgPassengerPerson.setOnClickListener(this);
        mImgPassengerNew.setOnClickListener(this);
        mImgPassengerVip.setOnClickListener(this);
        mImgRevenueIncome.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Explanation icons open a help page and stop there; any other id is a chart icon and follows
     * the role rules in the default branch.
     */
    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClick reports true, the tap is ignored entirely.
        if (StringUtils.isDoubleClick()) return;//双击事件
        switch (v.getId()) {
            // Each explanation icon passes its page to NounExplainWebActivity under the url extra;
            // no role or staff check applies.
            case R.id.img_data_board_dw_passenger_flow:
                Intent passengerFlow = new Intent(getActivity(), NounExplainWebActivity.class);
                passengerFlow.putExtra("url", "http://erp.saas.example/static_html/passenger.html");
                getActivity().startActivity(passengerFlow);
                break;
            case R.id.img_data_board_dw_passenger_person:
                Intent passengerPerson = new Intent(getActivity(), NounExplainWebActivity.class);
                passengerPerson.putExtra("url", "http://erp.saas.example/static_html/customer.html");
                getActivity().startActivity(passengerPerson);
                break;
            case R.id.img_data_board_dw_new_passenger:
                Intent passengerNew = new Intent(getActivity(), NounExplainWebActivity.class);
                passengerNew.putExtra("url", "http://erp.saas.example/static_html/new_customer.html");
                getActivity().startActivity(passengerNew);
                break;
            case R.id.img_data_board_dw_vip_passenger:
                Intent passengerVip = new Intent(getActivity(), NounExplainWebActivity.class);
                passengerVip.putExtra("url", "http://erp.saas.example/static_html/new_member.html");
                getActivity().startActivity(passengerVip);
                break;
            case R.id.img_data_board_dw_revenue_income:
                Intent revenueIncome = new Intent(getActivity(), NounExplainWebActivity.class);
                revenueIncome.putExtra("url", "http://erp.saas.example/static_html/yingshou.html");
                getActivity().startActivity(revenueIncome);
                break;
            default:
                // For roles other than 1, 2, 3 and 5, the subscribe icon opens the time chart at
                // once and any other chart icon shows the popup. Roles 1, 2, 3 and 5 behave the
                // same once a staff is selected. Without a selected staff, every chart icon shows
                // the popup, the subscribe icon included.
                if (!"1".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())
                        && !"2".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())
                        && !"3".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())
                        && !"5".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())) {
                    if (v.getId() == R.id.iv_fg_data_board_my_subscribe) {
                        goToTimeTypeChart(v);
                    } else {
                        showPopupWindow(v);
                    }
                } else if (((DataBoardActivity) mActivity).mStaffId != null) {
                    if (v.getId() == R.id.iv_fg_data_board_my_subscribe) {
                        goToTimeTypeChart(v);
                    } else {
                        showPopupWindow(v);
                    }
                } else {
                    // This is the only way the subscribe icon reaches the popup, and in this state
                    // the popup's store button calls goToStoreTypeChart, the helper with a case
                    // for it.
                    showPopupWindow(v);
                }
                break;
        }
    }

    /**
     * Shows a popup with a store button and a time button next to the tapped chart icon v. The
     * icon's vertical position sets the popup's vertical offset, and the horizontal offset is a
     * fixed x160 dimension.
     */
    public void showPopupWindow(final View v) {
        // Any earlier popup is dismissed first, so only one is on screen and mPopupWindow points
        // at the visible one.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        //获取某个view的位置
        int[] location = new int[2];
        // location[1] is the icon's top edge in window coordinates; showAtLocation subtracts the
        // y12 dimension from it.
        v.getLocationInWindow(location);
        View mView = View.inflate(mActivity, R.layout.x_popup_window_data_board, null);
        // The popup is touchable, focusable and outside-touchable, and it has a transparent
        // background drawable, so taps outside it can close it.
        mPopupWindow = new PopupWindow(mView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        //透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.transparent)));
        //动画效果
        mPopupWindow.setAnimationStyle(R.style.pop_window_anim_style);
        // With Gravity TOP | RIGHT, the x argument is an offset from the right edge of the root
        // view and y an offset from its top.
        mPopupWindow.showAtLocation(v.getRootView(), Gravity.TOP | Gravity.RIGHT, (int) mActivity.getResources().getDimension(R.dimen.x160), (int) (location[1] - mActivity.getResources().getDimension(R.dimen.y12)));
        // 弹窗按钮跳转时用的是被点击的图表图标 v，而不是弹窗按钮本身
        mView.findViewById(R.id.data_board_popup_window_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isDoubleClick()) return;//双击事件

                // Store button: roles 1, 2, 3 and 5 go to the store-type charts when no staff is
                // selected and to the detail list when one is; every other role goes to the detail
                // list.
                if ("1".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole()) || "2".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole()) || "3".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole()) || "5".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())) {
                    if (((DataBoardActivity) mActivity).mStaffId != null) {
                        goToDetaiListChart(v);
                    } else {
                        goToStoreTypeChart(v);
                    }
                } else {
                    goToDetaiListChart(v);
                }
                // After navigating, the popup is closed and the field cleared, the same as for the
                // time button below.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });
        mView.findViewById(R.id.data_board_popup_window_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isDoubleClick()) return;//双击事件
                // The time button calls goToTimeTypeChart for every role.
                goToTimeTypeChart(v);
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });
    }

    /**
     * Maps a chart icon to its type flag and opens the detail list. Flags 13, 8, 10, 9 and 12 go
     * through getCountCompanyDepart instead, which may open the type list or the store chart for
     * them. The subscribe icon has no case here, so nothing happens for it.
     */
    public void goToDetaiListChart(View v) {
        // Type flags shared by all the helpers: 2 customer flow, 3 customers, 4 new customers, 16
        // VIP, 5 expect income, 7 history income, 15 history project, 6 live income, 13 live
        // kakou, 14 history kakou, 11 project count, 8 business income, 10 live project, 9 goods
        // sale, 12 goods get. The subscribe icon uses 1 in the other two helpers.
        switch (v.getId()) {
            case R.id.iv_fg_data_board_my_customer_flow://进店客流
                goDataBoardDetailListActivity(null, "2");
                break;
            case R.id.iv_fg_data_board_my_customer://进店顾客
                goDataBoardDetailListActivity(null, "3");
                break;
            case R.id.iv_fg_data_board_my_new_customer://新顾客
                goDataBoardDetailListActivity(null, "4");
                break;
            case R.id.iv_fg_data_board_my_vip_customer://VIP顾客
                goDataBoardDetailListActivity(null, "16");
                break;
            case R.id.iv_fg_data_board_my_expect_income://预收金额
                goDataBoardDetailListActivity(null, "5");
                break;
            case R.id.iv_fg_data_board_my_history_income://实收金额
                goDataBoardDetailListActivity(null, "7");
                break;
            case R.id.iv_fg_data_board_my_history_project://历史项目
                goDataBoardDetailListActivity(null, "15");
                break;
            case R.id.iv_fg_data_board_my_live_income://线上业绩
                goDataBoardDetailListActivity(null, "6");
                break;
            case R.id.iv_fg_data_board_my_live_project_kakou://线上卡扣
                getCountCompanyDepart(null, "13");
                break;
            case R.id.iv_fg_data_board_my_history_project_kakou://历史卡扣
                goDataBoardDetailListActivity(null, "14");
                break;
            case R.id.iv_fg_data_board_my_project_count://在做单数
                goDataBoardDetailListActivity(null, "11");
                break;
            case R.id.iv_fg_data_board_my_business_income://线下业绩
                getCountCompanyDepart(null, "8");
                break;
            case R.id.iv_fg_data_board_my_live_project://线上项目
                getCountCompanyDepart(null, "10");
                break;
            case R.id.iv_fg_data_board_my_goods_sale://商品销售额
                getCountCompanyDepart(null, "9");
                break;
            case R.id.iv_fg_data_board_my_goods_get://商品收款
                getCountCompanyDepart(null, "12");
                break;
        }
    }

    /**
     * Uses the same icon-to-flag map as goToDetaiListChart, but the direct cases open
     * DataBoardChartNewActivity with date flag 3, and the subscribe icon opens
     * DataBoardStoreChartActivity with flag 1. The same five flags still ask getCountCompanyDepart
     * first.
     */
    public void goToStoreTypeChart(View v) {
        switch (v.getId()) {
            case R.id.iv_fg_data_board_my_customer_flow://进店客流
                goDataBoardChartNewActivity(null, "3", "2");
                break;
            case R.id.iv_fg_data_board_my_customer://进店顾客
                goDataBoardChartNewActivity(null, "3", "3");
                break;
            case R.id.iv_fg_data_board_my_new_customer://新顾客
                goDataBoardChartNewActivity(null, "3", "4");
                break;
            case R.id.iv_fg_data_board_my_vip_customer://VIP顾客
                goDataBoardChartNewActivity(null, "3", "16");
                break;
            case R.id.iv_fg_data_board_my_subscribe://还款汇顾客
                goDataBoardStoreChartActivity(null, "3", "1");
                break;
            case R.id.iv_fg_data_board_my_expect_income://预收金额
                goDataBoardChartNewActivity(null, "3", "5");
                break;
            case R.id.iv_fg_data_board_my_history_income://实收金额
                goDataBoardChartNewActivity(null, "3", "7");
                break;
            case R.id.iv_fg_data_board_my_history_project://历史项目
                goDataBoardChartNewActivity(null, "3", "15");
                break;
            case R.id.iv_fg_data_board_my_live_income://线上业绩
                goDataBoardChartNewActivity(null, "3", "6");
                break;
            case R.id.iv_fg_data_board_my_live_project_kakou://线上卡扣
                getCountCompanyDepart(null, "13");
                break;
            case R.id.iv_fg_data_board_my_history_project_kakou://历史卡扣
                goDataBoardChartNewActivity(null, "3", "14");
                break;
            case R.id.iv_fg_data_board_my_project_count://在做单数
                goDataBoardChartNewActivity(null, "3", "11");
                break;
            case R.id.iv_fg_data_board_my_business_income://线下业绩
                getCountCompanyDepart(null, "8");
                break;
            case R.id.iv_fg_data_board_my_live_project://线上项目
                getCountCompanyDepart(null, "10");
                break;
            case R.id.iv_fg_data_board_my_goods_sale://商品销售额
                getCountCompanyDepart(null, "9");
                break;
            case R.id.iv_fg_data_board_my_goods_get://商品收款
                getCountCompanyDepart(null, "12");
                break;
        }
    }

    /**
     * 折线图界面
     */
    public void goToTimeTypeChart(View v) {
        // All sixteen chart icons have a case here; each passes date flag 3 with the host's
        // current store id and staff id, either of which may be null.
        switch (v.getId()) {
            case R.id.iv_fg_data_board_my_customer_flow://进店客流
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "2");
                break;
            case R.id.iv_fg_data_board_my_customer://进店顾客
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "3");
                break;
            case R.id.iv_fg_data_board_my_new_customer://新顾客
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "4");
                break;
            case R.id.iv_fg_data_board_my_vip_customer://VIP顾客
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "16");
                break;
            // The subscribe icon uses type flag 1 here, as in goToStoreTypeChart.
            case R.id.iv_fg_data_board_my_subscribe://还款汇顾客
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "1");
                break;
            case R.id.iv_fg_data_board_my_expect_income://预收金额
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "5");
                break;
            case R.id.iv_fg_data_board_my_history_income://实收金额
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "7");
                break;
            case R.id.iv_fg_data_board_my_history_project://历史项目
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "15");
                break;
            case R.id.iv_fg_data_board_my_live_income://线上业绩
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "6");
                break;
            case R.id.iv_fg_data_board_my_live_project_kakou://线上卡扣
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "13");
                break;
            case R.id.iv_fg_data_board_my_history_project_kakou://历史卡扣
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "14");
                break;
            case R.id.iv_fg_data_board_my_project_count://在做单数
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "11");
                break;
            case R.id.iv_fg_data_board_my_business_income://线下业绩
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "8");
                break;
            case R.id.iv_fg_data_board_my_live_project://线上项目
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "10");
                break;
            case R.id.iv_fg_data_board_my_goods_sale://商品销售额
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "9");
                break;
            case R.id.iv_fg_data_board_my_goods_get://商品收款
                goDataBoardBarChartActivity(null, "3", ((DataBoardActivity) getActivity()).mStoreId,
                        ((DataBoardActivity) getActivity()).mStaffId, "12");
                break;
        }
    }

    /**
     * 跳转指标分类列表
     */
    private void goDataBoardTypeListActivity(String dataTypeFlag) {
        // Builds the extras for DataBoardTypeListActivity from the host activity's selection and
        // the current user; the date flag is fixed at 3.
        Intent intent = new Intent(getActivity(), DataBoardTypeListActivity.class);
        intent.putExtra("dataBoardDateFlag", "3");
        intent.putExtra("dataBoardTypeFlag", dataTypeFlag);
        // titleName is set only for flags 6 and 7; other flags send none.
        if ("6".equals(dataTypeFlag)) {
            intent.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataTypeFlag)) {
            intent.putExtra("titleName", tvEmName.getText().toString());
        }
        intent.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        // With a selected store, dataBoardStoreId carries its id as a String, and rangeName is the
        // store or staff name followed by two spaces and the area or job name when that is not
        // empty; for example A and B give "A  B". Without a store, the id is empty and the range
        // reads 管辖范围.
        if (((DataBoardActivity) mActivity).mStoreId != null) {
            intent.putExtra("dataBoardStoreId", "" + ((DataBoardActivity) mActivity).mStoreId);
            StringBuilder builder = new StringBuilder();
            builder.append(((DataBoardActivity) mActivity).mStoreOrStaffName);
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName)) {
                builder.append("  ");
                builder.append(((DataBoardActivity) mActivity).mAreaOrJobName);
            }
            intent.putExtra("rangeName", builder.toString());
        } else {
            intent.putExtra("dataBoardStoreId", "");
            intent.putExtra("rangeName", "管辖范围");
        }
        // beUserId: with no selected staff, role 4 sends the user's own id and other roles send an
        // empty string; with a staff selected, it sends that staff id as text.
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole())) {
                intent.putExtra("beUserId", mUserTable.getId());
            } else {
                intent.putExtra("beUserId", "");
            }
        } else {
            intent.putExtra("beUserId", ((DataBoardActivity) mActivity).mStaffId + "");
        }
        // mTitleName and mTitleUnit come from the logged-in user when no staff is selected, and
        // from the host's names otherwise. Concatenating with an empty string turns a null name
        // into the text null.
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("mTitleName", mUserTable.getUsername());
        } else {
            intent.putExtra("mTitleName", ((DataBoardActivity) mActivity).mStoreOrStaffName + "");
        }
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("mTitleUnit", mUserTable.getPositionName());
        } else {
            intent.putExtra("mTitleUnit", ((DataBoardActivity) mActivity).mAreaOrJobName + "");
        }
        // The date label text is passed as shown; this helper does not parse it.
        intent.putExtra("dataBoardDate", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());
        getActivity().startActivity(intent);
    }

    /**
     * 跳转时间趋势图
     */
    private void goDataBoardBarChartActivity(Intent intent, String dataBoardDateFlag, Integer dataBoardStoreId,
                                             Integer dataBoardStaffId, String dataBoardTypeFlag) {
        // Opens DataBoardTimeChartActivity. Store and staff ids go in as Integer extras and only
        // when not null, so the receiver finds them absent rather than empty, unlike the String
        // ids the other helpers send.
        Intent intentJump = new Intent(getActivity(), DataBoardTimeChartActivity.class);
        intentJump.putExtra("dataBoardDateFlag", dataBoardDateFlag);
        if (dataBoardStoreId != null) {
            intentJump.putExtra("dataBoardStoreId", dataBoardStoreId);
        }
        if (dataBoardStaffId != null) {
            intentJump.putExtra("dataBoardStaffId", dataBoardStaffId);
        }
        if ("6".equals(dataBoardTypeFlag)) {
            intentJump.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypeFlag)) {
            intentJump.putExtra("titleName", tvEmName.getText().toString());
        }
        intentJump.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        intentJump.putExtra("dataBoardTypeFlag", dataBoardTypeFlag);
        intentJump.putExtra("dataBoardStoreOrPersonName", ((DataBoardActivity) getActivity()).mStoreOrStaffName);
        intentJump.putExtra("dataBoardAreaOrJobName", ((DataBoardActivity) getActivity()).mAreaOrJobName);
        // The date label must read year/month with a numeric month, otherwise split or
        // Integer.valueOf throws. The month is sent minus one as text, so a month part of 7
        // becomes 6; the year part is passed as written.
        String string = ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString();
        String[] split = string.split("/");
        intentJump.putExtra("dataBoardCurrentYear", split[0]);
        intentJump.putExtra("dataBoardCurrentMonth", Integer.valueOf(split[1]) - 1 + "");
        getActivity().startActivity(intentJump);
    }

    /**
     * 跳转总计列表 数据 展开列表
     */
    private void goDataBoardStoreChartActivity(Intent intent, String dataBoardDateFlag, String dataBoardTypeFlag) {
        // Opens DataBoardStoreChartActivity, reached only from the subscribe case in
        // goToStoreTypeChart, with the same store id, rangeName and date-label rules as the type
        // list.
        Intent intentJump = new Intent(getActivity(), DataBoardStoreChartActivity.class);
        intentJump.putExtra("dataBoardDateFlag", dataBoardDateFlag);
        intentJump.putExtra("dataBoardTypeFlag", dataBoardTypeFlag);
        if (((DataBoardActivity) mActivity).mStoreId != null) {
            intentJump.putExtra("dataBoardStoreId", "" + ((DataBoardActivity) mActivity).mStoreId);
            StringBuilder builder = new StringBuilder();
            builder.append(((DataBoardActivity) mActivity).mStoreOrStaffName);
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName)) {
                builder.append("  ");
                builder.append(((DataBoardActivity) mActivity).mAreaOrJobName);
            }
            intentJump.putExtra("rangeName", builder.toString());
        } else {
            intentJump.putExtra("dataBoardStoreId", "");
            intentJump.putExtra("rangeName", "管辖范围");
        }
        if ("6".equals(dataBoardTypeFlag)) {
            intentJump.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypeFlag)) {
            intentJump.putExtra("titleName", tvEmName.getText().toString());
        }
        intentJump.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        intentJump.putExtra("dataBoardDate", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());
        getActivity().startActivity(intentJump);
    }

    /**
     * 跳转店铺列表（新）
     */
    private void goDataBoardChartNewActivity(Intent intent, String dataBoardDateFlag, String dataBoardTypeFlag) {
        // Opens DataBoardChartNewActivity with the date and type flags, titleName for flags 6 and
        // 7, storeTypeCode, and the store id and range text built as in the type list. Unlike the
        // type list, it sends no beUserId or title extras.
        Intent intentJump = new Intent(getActivity(), DataBoardChartNewActivity.class);
        intentJump.putExtra("dataBoardDateFlag", dataBoardDateFlag);
        intentJump.putExtra("dataBoardTypeFlag", dataBoardTypeFlag);
        if ("6".equals(dataBoardTypeFlag)) {
            intentJump.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypeFlag)) {
            intentJump.putExtra("titleName", tvEmName.getText().toString());
        }
        intentJump.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        if (((DataBoardActivity) mActivity).mStoreId != null) {
            intentJump.putExtra("dataBoardStoreId", "" + ((DataBoardActivity) mActivity).mStoreId);
            StringBuilder builder = new StringBuilder();
            builder.append(((DataBoardActivity) mActivity).mStoreOrStaffName);
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName)) {
                builder.append("  ");
                builder.append(((DataBoardActivity) mActivity).mAreaOrJobName);
            }
            intentJump.putExtra("rangeName", builder.toString());
        } else {
            intentJump.putExtra("dataBoardStoreId", "");
            intentJump.putExtra("rangeName", "管辖范围");
        }
        intentJump.putExtra("dataBoardDate", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());
        getActivity().startActivity(intentJump);
    }

    /***
     * 跳转指标详情列表（顾客名称）
     */
    private void goDataBoardDetailListActivity(Intent intent, String dataBoardTypeFlag) {
        // Opens DataBoardDetailListActivity for one person: the staff selected in the host, or the
        // logged-in user when none is. Its date extra is named dateFlag rather than
        // dataBoardDateFlag.
        Intent intentJump = new Intent(getActivity(), DataBoardDetailListActivity.class);
        intentJump.putExtra("dataBoardTypeFlag", dataBoardTypeFlag);
        intentJump.putExtra("dateFlag", "3");
        // beUserId falls back to the logged-in user's id here for every role, unlike the type
        // list, where only role 4 sends it.
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intentJump.putExtra("beUserId", mUserTable.getId());
        } else {
            intentJump.putExtra("beUserId", ((DataBoardActivity) mActivity).mStaffId + "");
        }
        if ("6".equals(dataBoardTypeFlag)) {
            intentJump.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypeFlag)) {
            intentJump.putExtra("titleName", tvEmName.getText().toString());
        }
        // initNum must run before num is read, since num is a field shared across calls. It copies
        // the indicator's displayed text, so the list receives the formatted value set by
        // onMainEvent.
        initNum(dataBoardTypeFlag);
        intentJump.putExtra("num", num);
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intentJump.putExtra("mTitleName", mUserTable.getUsername());
        } else {
            intentJump.putExtra("mTitleName", ((DataBoardActivity) mActivity).mStoreOrStaffName + "");
        }
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intentJump.putExtra("mTitleUnit", mUserTable.getPositionName());
        } else {
            intentJump.putExtra("mTitleUnit", ((DataBoardActivity) mActivity).mAreaOrJobName + "");
        }
        String string = ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString();
        String[] split = string.split("/");
        // Year and month parsed from the date label give startTime through CalendarUtils; the
        // label must contain a slash with numeric parts, or the parse throws.
        intentJump.putExtra("startTime", CalendarUtils.getThisYearMonthTimeStamp(Integer.valueOf(split[0]), Integer.valueOf(split[1])));
        // The cast picks the Serializable overload of putExtra, since a bare null matches several
        // overloads and would not compile.
        intentJump.putExtra("endTime", (Serializable) null);
        getActivity().startActivity(intentJump);
    }

    /**
     * Copies the displayed value of the indicator matching the type flag into num. The flag must
     * be a numeric string, or Integer.valueOf throws NumberFormatException; a flag with no case,
     * such as 1, leaves num unchanged.
     */
    private void initNum(String dataBoardTypeFlag) {
        switch (Integer.valueOf(dataBoardTypeFlag)) {
            case 2:
                num = mCustomerFlowOne.getText().toString();
                break;
            case 3:
                num = mCustomerOne.getText().toString();
                break;
            case 4:
                num = mNewCustomerOne.getText().toString();
                break;
            case 5:
                num = mExpectIncomeOne.getText().toString();
                break;
            case 6:
                num = mLiveIncomeOne.getText().toString();
                break;
            case 7:
                num = mHistoryIncomeOne.getText().toString();
                break;
            case 8:
                num = mBusinessIncomeOne.getText().toString();
                break;
            case 9:
                num = mGoodsSaleOne.getText().toString();
                break;
            case 10:
                num = mLiveProjectOne.getText().toString();
                break;
            case 11:
                num = mMyProjectCountOne.getText().toString();
                break;
            case 12:
                num = mGoodsGetOne.getText().toString();
                break;
            case 13:
                num = mLiveProjectKakouOne.getText().toString();
                break;
            case 14:
                num = mHistoryProjectKakouOne.getText().toString();
                break;
            case 15:
                num = mHistoryProjectOne.getText().toString();
                break;
            case 16:
                num = mVipCustomerOne.getText().toString();
                break;
        }
    }

    //销毁的操作
    @Override
    public void onDestroy() {
        // Unregistering stops later sticky events from reaching this destroyed fragment's views,
        // and any open popup is dismissed so its window does not outlive the fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_data_board_my;
    }
}
