/*
 * Shows a dashboard page of metrics fed by a sticky DataBoardBus event and lets the user open
 * chart screens for each metric. onMainEvent accepts only events whose fragmentType is 4. It reads
 * fourteen MonthOrYearBean rows and fills each metric's current value, goal label and completion
 * bar through the initIndexLayout helpers and calculateFinishPercent. Tapping a chart icon either
 * opens a store-or-time popup or goes straight to a time chart, depending on the user's xbrole and
 * whether the host has a staff selected. Some store-path metrics first ask the server for a
 * department count, which decides between a type list and a chart. Every launch reads store,
 * staff, names and date text from the host, which must be a DataBoardActivity; EventBus
 * registration starts in initView and ends, together with any open popup, in onDestroy.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.eventbus.DataBoardBus;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardContentBean;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardChartNewActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardStoreChartActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardTimeChartActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardTypeListActivity;
import com.valdatro.xibaojing.ui.view.extra.NounExplainWebActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentProgressBar;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles every icon that initEvent registers, so any new clickable icon needs both a
 * registration there and a case or default handling there.
 */
public class DataBoardYearFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bound text views holding each metric's current value; the matching BarGoal views below hold
     * either the goal label or the no-goal message, and each pair is filled by a single
     * initIndexLayout call in onMainEvent.
     */
    @BindView(R.id.tv_fg_data_board_my_subscribe_one)
    TextView mSubscribeOne;
    @BindView(R.id.tv_fg_data_board_my_vip_customer)
    TextView mVipCustomerOne;

    @BindView(R.id.tv_data_board_my_customer_goal)
    TextView mCustomerBarGoal;

    @BindView(R.id.tv_fg_data_board_my_project_count)
    TextView mMyProjectCountOne;
    @BindView(R.id.tv_fg_data_board_my_customer_one)
    TextView mCustomerOne;
    @BindView(R.id.tv_fg_data_board_my_subscribe_four)
    TextView mSubscribeFour;
    @BindView(R.id.tv_fg_data_board_my_subscribe_two)
    TextView mSubscribeTwo;
    @BindView(R.id.tv_fg_data_board_my_goods_get)
    TextView mGoodsGetOne;
    @BindView(R.id.tv_fg_data_board_my_expect_income)
    TextView mExpectIncomeOne;

    @BindView(R.id.tv_fg_data_board_vip_customer_goal)
    TextView mVipCustomerBarGoal;
    @BindView(R.id.tv_fg_data_board_my_subscribe_three)
    TextView mSubscribeThree;
    @BindView(R.id.tv_fg_data_board_my_new_customer)
    TextView mNewCustomerOne;

    @BindView(R.id.tv_fg_data_board_my_project_count_goal)
    TextView mMyProjectBarCountGoal;

    @BindView(R.id.tv_fg_data_board_my_history_income)
    TextView mHistoryIncomeOne;
    @BindView(R.id.tv_fg_data_board_my_business_income)
    TextView mBusinessIncomeOne;
    @BindView(R.id.tv_fg_data_board_my_goods_sale)
    TextView mGoodsSaleOne;
    @BindView(R.id.tv_fg_data_board_my_history_project_kakou)
    TextView mHistoryProjectKakouOne;
    @BindView(R.id.tv_fg_data_board_my_live_project_kakou)
    TextView mLiveProjectKakouOne;

    @BindView(R.id.tv_fg_data_board_my_history_project)
    TextView mHistoryProjectOne;
    @BindView(R.id.tv_fg_data_board_my_live_project)
    TextView mLiveProjectOne;
    @BindView(R.id.tv_fg_data_board_my_live_income)
    TextView mLiveIncomeOne;

    @BindView(R.id.tv_fg_data_board_live_project_kakou_goal)
    TextView mLiveProjectKakouBarGoal;
    @BindView(R.id.tv_fg_data_board_new_customer_goal)
    TextView mNewCustomerBarGoal;
    @BindView(R.id.tv_fg_data_board_business_income_goal)
    TextView mBusinessIncomeBarGoal;
    @BindView(R.id.tv_fg_data_board_history_project_goal)
    TextView mHistoryProjectBarGoal;
    @BindView(R.id.tv_fg_data_board_live_project_goal)
    TextView mLiveProjectBarGoal;
    @BindView(R.id.tv_fg_data_board_live_income_goal)
    TextView mLiveIncomeBarGoal;
    @BindView(R.id.tv_fg_data_board_expect_income_goal)
    TextView mExpectIncomeBarGoal;
    @BindView(R.id.tv_fg_data_board_goods_sale_goal)
    TextView mGoodsSaleBarGoal;
    @BindView(R.id.tv_fg_my_customer_flow_one)
    TextView mCustomerFlowOne;
    @BindView(R.id.tv_fg_data_board_history_income_goal)
    TextView mHistoryIncomeBarGoal;
    @BindView(R.id.tv_fg_data_board_goods_get_goal)
    TextView mGoodsGetBarGoal;
    @BindView(R.id.tv_fg_data_board_history_project_kakou_goal)
    TextView mHistoryProjectKakouBarGoal;

    @BindView(R.id.tv_data_board_customer_flow_goal)
    TextView mCustomerFlowBarGoal;

    /**
     * Completion bars, one per metric; each receives an animated percentage from an
     * initIndexLayout helper, or 0 when no positive goal exists.
     */
    @BindView(R.id.hfp_fg_data_board_my_history_income)
    HorizontalFinishPercentProgressBar mHistoryIncomeBar;
    @BindView(R.id.hfp_fg_data_board_my_business_income)
    HorizontalFinishPercentProgressBar mBusinessIncomeBar;
    @BindView(R.id.hfp_fg_data_board_my_goods_sale)
    HorizontalFinishPercentProgressBar mGoodsSaleBar;
    @BindView(R.id.hfp_fg_data_board_my_history_project_kakou)
    HorizontalFinishPercentProgressBar mHistoryProjectKakouBar;
    @BindView(R.id.hfp_fg_data_board_my_live_project_kakou)
    HorizontalFinishPercentProgressBar mLiveProjectKakouBar;

    @BindView(R.id.hfp_fg_data_board_my_history_project)
    HorizontalFinishPercentProgressBar mHistoryProjectBar;
    @BindView(R.id.hfp_fg_data_board_my_live_project)
    HorizontalFinishPercentProgressBar mLiveProjectBar;
    @BindView(R.id.hfp_fg_data_board_my_live_income)
    HorizontalFinishPercentProgressBar mLiveIncomeBar;
    @BindView(R.id.hfp_fg_data_board_my_expect_income)
    HorizontalFinishPercentProgressBar mExpectIncomeBar;
    @BindView(R.id.hfp_fg_data_board_my_new_customer)
    HorizontalFinishPercentProgressBar mNewCustomerBar;

    @BindView(R.id.hfp_fg_data_board_my_project_count)
    HorizontalFinishPercentProgressBar mMyProjectCountBar;


    @BindView(R.id.hfp_fg_data_board_my_vip_customer)
    HorizontalFinishPercentProgressBar mVipCustomerBar;
    @BindView(R.id.hfp_data_board_my_customer_flow)
    HorizontalFinishPercentProgressBar mCustomerFlowBar;
    @BindView(R.id.hfp_data_board_my_customer)
    HorizontalFinishPercentProgressBar mCustomerBar;
    @BindView(R.id.hfp_fg_data_board_my_goods_get)
    HorizontalFinishPercentProgressBar mGoodsGetBar;
    /**
     * The store/time popup currently shown, or null when none is open; showPopupWindow, both popup
     * buttons and onDestroy each dismiss it and reset it to null.
     */
    public PopupWindow mPopupWindow;
    /**
     * Sign flag shared by the layout helpers and calculateFinishPercent: each helper resets it to
     * false, calculateFinishPercent sets it to true for a negative current value, and the bar then
     * receives it together with the percentage.
     */
    private boolean negative = false;
    /**
     * Labels filled from emName and smName in onMainEvent; their text is later forwarded as the
     * titleName extra for type flags 7 and 6.
     */
    @BindView(R.id.tv_em_name)
    TextView tvEmName;
    @BindView(R.id.tv_sm_name)
    TextView tvSmName;
    /**
     * Last DataBoardBus received, stored even when its fragmentType is not 4.
     */
    public DataBoardBus bus;
    /**
     * Department count from the last status 200 countCompanyDepart reply; only that reply handler
     * reads it, to pick the next screen.
     */
    int count = 0;


    @Override
    protected int initContentView() {
        return R.layout.x_fragment_data_board_my;
    }

    /**
     * Registers for events before wiring clicks. The isRegistered guard matters because EventBus
     * rejects a second registration of the same subscriber; since onMainEvent is sticky,
     * registering also delivers the last posted DataBoardBus at once.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initEvent();
    }

    /**
     * Runs on the main thread for every DataBoardBus, including the sticky one replayed at
     * registration. Rows are read by fixed position: row 0 holds three subscribe parts in group1
     * to group3, and rows 1 to 13 each hold a current value in group1 and a goal in group2. The
     * list therefore needs at least fourteen entries, and every non-empty value must parse as a
     * BigDecimal.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(DataBoardBus bus) {
        this.bus = bus;
        // Events meant for other fragment types stop here, after bus has already been updated.
        if (bus.fragmentType != 4) {
            return;
        }
        DataBoardContentBean dataBoardContentBean = bus.dataBoardContentBean;


        List<DataBoardContentBean.MonthOrYearBean> dataList = dataBoardContentBean.monthOrYear;
        // The total shows 0 unless all three parts are present. For example, parts 10, 20 and 5
        // give 35, while 10, 20 and an empty part give 0 even though the part labels below still
        // show 10 and 20.
        if (StringUtils.isEmpty(dataList.get(0).getGroup1()) || StringUtils.isEmpty(dataList.get(0).getGroup2()) || StringUtils.isEmpty(dataList.get(0).getGroup3())) {
            mSubscribeOne.setText("0");
        } else {
            // Parts are added as BigDecimal, so no rounding happens before FormatNumberFor0
            // formats the sum.
            BigDecimal totalFormatNumber = new BigDecimal(dataList.get(0).getGroup1()).add(new BigDecimal(dataList.get(0).getGroup2()).add(new BigDecimal(dataList.get(0).getGroup3())));
            mSubscribeOne.setText(FormatNumberUtils.FormatNumberFor0(totalFormatNumber));
        }
        // Each part is also shown on its own with no decimals, falling back to 0 when empty.
        if (!StringUtils.isEmpty(dataList.get(0).getGroup1())) {
            mSubscribeTwo.setText(FormatNumberUtils.FormatNumberFor0(new BigDecimal(dataList.get(0).getGroup1())));
        } else {
            mSubscribeTwo.setText("0");
        }
        if (!StringUtils.isEmpty(dataList.get(0).getGroup2())) {
            mSubscribeThree.setText(FormatNumberUtils.FormatNumberFor0(new BigDecimal(dataList.get(0).getGroup2())));
        } else {
            mSubscribeThree.setText("0");
        }
        if (!StringUtils.isEmpty(dataList.get(0).getGroup3())) {
            mSubscribeFour.setText(FormatNumberUtils.FormatNumberFor0(new BigDecimal(dataList.get(0).getGroup3())));
        } else {
            mSubscribeFour.setText("0");
        }
        // An empty name leaves the label blank; otherwise the suffix 预收 is appended. These texts
        // become the titleName extra whenever a chart is opened with type flag 6 or 7.
        tvEmName.setText(TextUtils.isEmpty(dataBoardContentBean.emName) ? "" : dataBoardContentBean.emName + "预收");
        tvSmName.setText(TextUtils.isEmpty(dataBoardContentBean.smName) ? "" : dataBoardContentBean.smName + "预收");

        // Row order fixes which view shows which metric. Rows 1 to 5 are counts with the unit 位 or
        // 个, with row 2 shown with no decimals and the others with one. Rows 6 to 13 are amounts
        // in 元 shown with two decimals.
        initIndexLayoutOneDecimal(dataList.get(1).getGroup1(), mCustomerFlowOne, dataList.get(1).getGroup2(), mCustomerFlowBarGoal, mCustomerFlowBar, "位");
        initIndexLayoutZaraDecimal(dataList.get(2).getGroup1(), mCustomerOne, dataList.get(2).getGroup2(), mCustomerBarGoal, mCustomerBar, "位");
        initIndexLayoutOneDecimal(dataList.get(3).getGroup1(), mNewCustomerOne, dataList.get(3).getGroup2(), mNewCustomerBarGoal, mNewCustomerBar, "位");
        initIndexLayoutOneDecimal(dataList.get(4).getGroup1(), mVipCustomerOne, dataList.get(4).getGroup2(), mVipCustomerBarGoal, mVipCustomerBar, "位");
        initIndexLayoutOneDecimal(dataList.get(5).getGroup1(), mMyProjectCountOne, dataList.get(5).getGroup2(), mMyProjectBarCountGoal, mMyProjectCountBar, "个");
        initIndexLayoutTwoDecimal(dataList.get(6).getGroup1(), mExpectIncomeOne, dataList.get(6).getGroup2(), mExpectIncomeBarGoal, mExpectIncomeBar, "元");
        initIndexLayoutTwoDecimal(dataList.get(7).getGroup1(), mLiveIncomeOne, dataList.get(7).getGroup2(), mLiveIncomeBarGoal, mLiveIncomeBar, "元");
        initIndexLayoutTwoDecimal(dataList.get(8).getGroup1(), mHistoryIncomeOne, dataList.get(8).getGroup2(), mHistoryIncomeBarGoal, mHistoryIncomeBar, "元");
        initIndexLayoutTwoDecimal(dataList.get(9).getGroup1(), mBusinessIncomeOne, dataList.get(9).getGroup2(), mBusinessIncomeBarGoal, mBusinessIncomeBar, "元");
        initIndexLayoutTwoDecimal(dataList.get(10).getGroup1(), mGoodsSaleOne, dataList.get(10).getGroup2(), mGoodsSaleBarGoal, mGoodsSaleBar, "元");
        initIndexLayoutTwoDecimal(dataList.get(11).getGroup1(), mGoodsGetOne, dataList.get(11).getGroup2(), mGoodsGetBarGoal, mGoodsGetBar, "元");
        initIndexLayoutTwoDecimal(dataList.get(12).getGroup1(), mLiveProjectKakouOne, dataList.get(12).getGroup2(), mLiveProjectKakouBarGoal, mLiveProjectKakouBar, "元");
        initIndexLayoutTwoDecimal(dataList.get(13).getGroup1(), mLiveProjectOne, dataList.get(13).getGroup2(), mLiveProjectBarGoal, mLiveProjectBar, "元");

    }

    /**
     * Asks the server for the department count and, on a status 200 reply, opens
     * DataBoardTypeListActivity when depart_count is above 0, or DataBoardChartNewActivity with
     * date flag 4 otherwise. The progress dialog is shown before the request and stopped at the
     * top of onNext, so it closes on any reply that reaches onNext, including a null one.
     */
    private void getCountCompanyDepart(Intent intent, String dataTypeFlag) {
        startProgressDialog();
        // The token comes from the stored user table and is sent as the token parameter.
        String token = UserTableDao.getInstance(getActivity()).getUserTable().getToken();
        // The request is built by RetrofitManager with the countCompanyDepart path, the shared key
        // and the phone type, then passed through RetrofitManager.schedulersTransformer before the
        // subscriber sees the reply.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject().getCountCompanyDepart("dataBoard/countCompanyDepart", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        stopProgressDialog();
                        // A null reply is logged as an error and opens nothing; the dialog has
                        // already been stopped above.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                            return;
                        }
                        if (baseBean.getStatus() == 200) {
                            try {
                                // The data payload is parsed again from its string form. A missing
                                // or non-integer depart_count throws JSONException, which is only
                                // printed, so no screen opens and count keeps its previous value.
                                JSONObject object = new JSONObject(baseBean.getData().toString());
                                count = object.getInt("depart_count");
                                // For example, depart_count 3 leads to DataBoardTypeListActivity,
                                // while 0 or a negative count opens the chart directly.
                                if (count > 0) {
                                    goDataBoardTypeListActivity(dataTypeFlag);
                                } else {
                                    goDataBoardChartNewActivity(intent, "4", dataTypeFlag);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (baseBean.getStatus() == 401) {
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills one metric with whole-number formatting. The current value shows 0 when empty. A goal
     * above 0 yields the label 目标（unit）：goal and an animated bar, while an empty, zero or negative
     * goal sets the bar to 0 and shows the no-goal message. The one- and two-decimal variants
     * below run the same steps.
     */
    private void initIndexLayoutZaraDecimal(String currentMoney, TextView textView, String finishMoney, TextView finishTV, HorizontalFinishPercentProgressBar horizontalCircleProgressBar, String dw) {
        if (!StringUtils.isEmpty(currentMoney)) {
            textView.setText(FormatNumberUtils.FormatNumberFor0(new BigDecimal(currentMoney)));
        } else {
            textView.setText("0");
        }
        if (!StringUtils.isEmpty(finishMoney)) {
            BigDecimal finishMoneyDecimal = new BigDecimal(finishMoney);
            // Only goals strictly above zero count, so a goal of 0.00 is treated like a missing
            // one.
            if (finishMoneyDecimal.compareTo(new BigDecimal("0")) > 0) {
                finishTV.setText("目标（" + dw + "）：" + FormatNumberUtils.FormatNumberFor0(finishMoneyDecimal));
                // negative must be reset before the call below. Java evaluates arguments left to
                // right, so calculateFinishPercent runs first and may set the flag to true, and
                // only then is it read as the second argument. For current -30 and goal 120 the
                // bar gets 25.0000, as formatted by NewFormatNumberFor2, together with true.
                negative = false;
                horizontalCircleProgressBar.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(currentMoney, finishMoney))), negative);
            } else {
                horizontalCircleProgressBar.setProgressWithAnimation(0);
                finishTV.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            horizontalCircleProgressBar.setProgressWithAnimation(0);
            finishTV.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * Same steps as initIndexLayoutZaraDecimal, but the current value and goal are formatted with
     * FormatNumberFor1 and the empty fallback is 0.0.
     */
    private void initIndexLayoutOneDecimal(String currentMoney, TextView textView, String finishMoney, TextView finishTV, HorizontalFinishPercentProgressBar horizontalCircleProgressBar, String dw) {
        if (!StringUtils.isEmpty(currentMoney)) {
            textView.setText(FormatNumberUtils.FormatNumberFor1(new BigDecimal(currentMoney)));
        } else {
            textView.setText("0.0");
        }
        if (!StringUtils.isEmpty(finishMoney)) {
            BigDecimal finishMoneyDecimal = new BigDecimal(finishMoney);
            if (finishMoneyDecimal.compareTo(new BigDecimal("0")) > 0) {
                finishTV.setText("目标（" + dw + "）：" + FormatNumberUtils.FormatNumberFor1(finishMoneyDecimal));
                negative = false;
                horizontalCircleProgressBar.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(currentMoney, finishMoney))), negative);
            } else {
                horizontalCircleProgressBar.setProgressWithAnimation(0);
                finishTV.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            horizontalCircleProgressBar.setProgressWithAnimation(0);
            finishTV.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * Same steps with FormatNumberFor2 and an empty fallback of 0.00; used for the amount rows.
     */
    private void initIndexLayoutTwoDecimal(String currentMoney, TextView textView, String finishMoney, TextView finishTV, HorizontalFinishPercentProgressBar horizontalCircleProgressBar, String dw) {
        if (!StringUtils.isEmpty(currentMoney)) {
            textView.setText(FormatNumberUtils.FormatNumberFor2(new BigDecimal(currentMoney)));
        } else {
            textView.setText("0.00");
        }
        if (!StringUtils.isEmpty(finishMoney)) {
            BigDecimal finishMoneyDecimal = new BigDecimal(finishMoney);
            if (finishMoneyDecimal.compareTo(new BigDecimal("0")) > 0) {
                finishTV.setText("目标（" + dw + "）：" + FormatNumberUtils.FormatNumberFor2(finishMoneyDecimal));
                negative = false;
                horizontalCircleProgressBar.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(currentMoney, finishMoney))), negative);
            } else {
                horizontalCircleProgressBar.setProgressWithAnimation(0);
                finishTV.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            horizontalCircleProgressBar.setProgressWithAnimation(0);
            finishTV.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * Returns the absolute current value as a percentage of the goal. The ratio is rounded half-up
     * to four decimal places and then multiplied by 100, so the result keeps scale 4. For current
     * 1 and goal 3, the ratio rounds to 0.3333 and gives 33.3300. For current 250 and goal 200 it
     * gives 125.0000, since nothing caps results above 100.
     */
    private BigDecimal calculateFinishPercent(String currentMoney, String finishMoney) {
        // An empty current value or goal gives 0 without touching negative.
        if (StringUtils.isEmpty(currentMoney) || StringUtils.isEmpty(finishMoney)) {
            return new BigDecimal("0");
        } else {
            BigDecimal currentMoneyDecimal = new BigDecimal(currentMoney);
            BigDecimal finishMoneyDecimal = new BigDecimal(finishMoney);

            // compareTo returns -1, 0 or 1, so a result below 1 means the goal is zero or
            // negative; returning 0 here also keeps the division below from running with a zero
            // divisor.
            if (finishMoneyDecimal.compareTo(new BigDecimal("0")) <1) {
                return new BigDecimal("0");
            } else {
                // A negative current value is replaced by its absolute value and flagged through
                // negative, so the ratio is always computed from non-negative numbers.
                if (currentMoneyDecimal.compareTo(new BigDecimal("0"))==-1) {
                    currentMoneyDecimal = new BigDecimal("0").subtract(currentMoneyDecimal);
                    negative=true;
                }
                // With ROUND_HALF_UP, 2 divided by 3 becomes 0.6667, which gives 66.6700 after the
                // multiplication.
                currentMoneyDecimal = currentMoneyDecimal.divide(finishMoneyDecimal, 4, BigDecimal.ROUND_HALF_UP);
                currentMoneyDecimal = currentMoneyDecimal.multiply(new BigDecimal("100"));
                return currentMoneyDecimal;
            }
        }
    }

    /**
     * Chart icons, one per metric. All of them use this fragment as click listener, and their ids
     * select the type flag in goToStoreTypeChart and goToTimeTypeChart.
     */
    @BindView(R.id.iv_fg_data_board_my_subscribe)
    ImageView mSubscribeChart;
    @BindView(R.id.iv_fg_data_board_my_customer)
    ImageView mCustomerChart;
    @BindView(R.id.iv_fg_data_board_my_live_project)
    ImageView mLiveProjectChart;
    @BindView(R.id.iv_fg_data_board_my_live_income)
    ImageView mLiveIncomeChart;

    @BindView(R.id.iv_fg_data_board_my_customer_flow)
    ImageView mCustomerFlowChart;
    @BindView(R.id.iv_fg_data_board_my_vip_customer)
    ImageView mVipCustomerChart;
    @BindView(R.id.iv_fg_data_board_my_new_customer)
    ImageView mNewCustomerChart;
    @BindView(R.id.iv_fg_data_board_my_expect_income)
    ImageView mExpectIncomeChart;
    @BindView(R.id.iv_fg_data_board_my_project_count)
    ImageView mMyProjectCountChart;

    @BindView(R.id.iv_fg_data_board_my_history_income)
    ImageView mHistoryIncomeChart;

    @BindView(R.id.iv_fg_data_board_my_business_income)
    ImageView mBusinessIncomeChart;
    @BindView(R.id.iv_fg_data_board_my_goods_sale)
    ImageView mGoodsSaleChart;

    @BindView(R.id.iv_fg_data_board_my_goods_get)
    ImageView mGoodsGetChart;

    @BindView(R.id.iv_fg_data_board_my_live_project_kakou)
    ImageView mLiveProjectKakouChart;

    @BindView(R.id.iv_fg_data_board_my_history_project_kakou)
    ImageView mHistoryProjectKakouChart;

    @BindView(R.id.iv_fg_data_board_my_history_project)
    ImageView mHistoryProjectChart;

    /**
     * Help icons, which open an explanation page in NounExplainWebActivity instead of a chart.
     */
    @BindView(R.id.img_data_board_dw_passenger_flow)
    ImageView mImgPassengerFlow;//客流量
    @BindView(R.id.img_data_board_dw_new_passenger)
    ImageView mImgPassengerNew;//新顾客
    @BindView(R.id.img_data_board_dw_passenger_person)
    ImageView mImgPassengerPerson;//总顾客
    @BindView(R.id.img_data_board_dw_vip_passenger)
    ImageView mImgPassengerVip;//会员
    @BindView(R.id.img_data_board_dw_revenue_income)
    ImageView mImgRevenueIncome;//营收


    /**
     * Attaches this fragment as click listener to every chart and help icon. It runs from
     * initView, so an icon left out here never reaches onClick.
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
     * Taps that StringUtils.isDoubleClick reports as repeated are ignored. Help icons open
     * NounExplainWebActivity with a fixed page address in the url extra; every other id falls to
     * the default branch, which chooses between the popup and a direct time chart.
     */
    @Override
    public void onClick(View v) {
        if (!StringUtils.isDoubleClick()) {
            switch (v.getId()) {
                case R.id.img_data_board_dw_passenger_flow://客流量
                    Intent intent_customer_flow = new Intent(getActivity(), NounExplainWebActivity.class);
                    intent_customer_flow.putExtra("url", "http://help.example/xibao_static_html/passenger.html");
                    getActivity().startActivity(intent_customer_flow);
                    break;
                case R.id.img_data_board_dw_new_passenger://新顾客
                    Intent new_customer = new Intent(getActivity(), NounExplainWebActivity.class);
                    new_customer.putExtra("url", "http://help.example/xibao_static_html/new_customer.html");
                    getActivity().startActivity(new_customer);
                    break;
                case R.id.img_data_board_dw_passenger_person://总顾客
                    Intent passenger_person = new Intent(getActivity(), NounExplainWebActivity.class);
                    passenger_person.putExtra("url", "http://help.example/xibao_static_html/customer.html");
                    getActivity().startActivity(passenger_person);
                    break;
                case R.id.img_data_board_dw_vip_passenger://会员
                    Intent passenger_vip = new Intent(getActivity(), NounExplainWebActivity.class);
                    passenger_vip.putExtra("url", "http://help.example/xibao_static_html/new_member.html");
                    getActivity().startActivity(passenger_vip);
                    break;
                case R.id.img_data_board_dw_revenue_income:
                    Intent income = new Intent(getActivity(), NounExplainWebActivity.class);
                    income.putExtra("url", "http://help.example/xibao_static_html/yingshou.html");
                    getActivity().startActivity(income);
                    break;
                default:
                    //角色为1、2、3、5且未选员工时弹出门店/时间选择层，否则直接进时间图表
                    if (("1".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole()) || "2".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole())
                            || "3".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole()) || "5".equals(UserTableDao.getInstance(getActivity()).getUserTable().getXbrole()))
                            && ((DataBoardActivity) mActivity).mStaffId == null) {
                        // The tapped icon is passed on so its id survives until a popup button is
                        // pressed. The host is cast to DataBoardActivity here, so this fragment
                        // must live inside that activity.
                        showPopupWindow(v);
                    } else {
                        goToTimeTypeChart(v);
                    }
                    break;
            }
        }
    }

    /**
     * Shows a store/time choice next to the tapped icon. Any popup still open is dismissed first,
     * so at most one popup exists at a time. Both buttons call back with the original icon view
     * rather than the button, so the chart methods switch on the icon's id; each button then
     * dismisses the popup and clears the field.
     */
    public void showPopupWindow(View view) {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        View popupWindow_view = View.inflate(mActivity, R.layout.x_popup_window_data_board, null);
        mPopupWindow = new PopupWindow(popupWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow可触摸
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // 设置PopupWindow外部区域可触摸
        mPopupWindow.setOutsideTouchable(true);
        // 设置PopupWindow 背景色为透明
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.transparent)));
        // popWindow出现动画
        mPopupWindow.setAnimationStyle(R.style.pop_window_anim_style);
        // Gravity RIGHT makes the x offset count from the right edge, and location[1] lines the
        // popup up with the icon's row. For example, an icon at window y 800 and a y12 dimension
        // of 12 pixels put the popup's top at 788.
        mPopupWindow.showAtLocation(view.getRootView(), Gravity.RIGHT | Gravity.TOP,
                (int) mActivity.getResources().getDimension(R.dimen.x160), (int) (location[1] - mActivity.getResources().getDimension(R.dimen.y12)));
        popupWindow_view.findViewById(R.id.data_board_popup_window_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are ignored. The chart opens before the popup is dismissed, and
                // the null and isShowing checks skip a popup that is already closed.
                if (!StringUtils.isDoubleClick()) {
                    goToStoreTypeChart(view);
                    if (null != mPopupWindow && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                }
            }
        });
        popupWindow_view.findViewById(R.id.data_board_popup_window_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isDoubleClick()) {
                    goToTimeTypeChart(view);
                    if (null != mPopupWindow && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                }
            }
        });
    }

    /**
     * Store path for each chart icon, all with date flag 4. The subscribe icon opens
     * DataBoardStoreChartActivity with type 1. Flags 8, 9, 10, 12 and 13 first go through
     * countCompanyDepart, which chooses between a type list and a chart. The rest open
     * DataBoardChartNewActivity directly, and an id with no case does nothing.
     */
    public void goToStoreTypeChart(View view) {
        switch (view.getId()) {
            case R.id.iv_fg_data_board_my_subscribe:
                goDataBoardStoreChartActivity(null, "4", "1");
                break;
            case R.id.iv_fg_data_board_my_customer_flow:
                goDataBoardChartNewActivity(null, "4", "2");
                break;
            case R.id.iv_fg_data_board_my_customer:
                goDataBoardChartNewActivity(null, "4", "3");
                break;
            case R.id.iv_fg_data_board_my_new_customer:
                goDataBoardChartNewActivity(null, "4", "4");
                break;
            case R.id.iv_fg_data_board_my_expect_income:
                goDataBoardChartNewActivity(null, "4", "5");
                break;
            case R.id.iv_fg_data_board_my_live_income:
                goDataBoardChartNewActivity(null, "4", "6");
                break;
            case R.id.iv_fg_data_board_my_history_income:
                goDataBoardChartNewActivity(null, "4", "7");
                break;
            case R.id.iv_fg_data_board_my_business_income:
                getCountCompanyDepart(null, "8");
                break;
            case R.id.iv_fg_data_board_my_goods_sale:
                getCountCompanyDepart(null, "9");
                break;
            case R.id.iv_fg_data_board_my_live_project:
                getCountCompanyDepart(null, "10");
                break;
            case R.id.iv_fg_data_board_my_project_count:
                goDataBoardChartNewActivity(null, "4", "11");
                break;
            case R.id.iv_fg_data_board_my_goods_get:
                getCountCompanyDepart(null, "12");
                break;
            case R.id.iv_fg_data_board_my_live_project_kakou:
                getCountCompanyDepart(null, "13");
                break;
            case R.id.iv_fg_data_board_my_history_project_kakou:
                goDataBoardChartNewActivity(null, "4", "14");
                break;
            case R.id.iv_fg_data_board_my_history_project:
                goDataBoardChartNewActivity(null, "4", "15");
                break;
            case R.id.iv_fg_data_board_my_vip_customer:
                goDataBoardChartNewActivity(null, "4", "16");
                break;
        }
    }

    /**
     * Time path: every metric opens DataBoardTimeChartActivity with date flag 4, the host's store
     * and staff ids, and the same type flag it gets on the store path; for example, the goods sale
     * icon gives 9 on both. It is reached either directly from onClick or from the popup's time
     * button.
     */
    public void goToTimeTypeChart(View view) {
        switch (view.getId()) {
            case R.id.iv_fg_data_board_my_subscribe:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "1");
                break;
            case R.id.iv_fg_data_board_my_customer:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "3");
                break;
            case R.id.iv_fg_data_board_my_live_project:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "10");
                break;
            case R.id.iv_fg_data_board_my_live_income:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "6");
                break;
            case R.id.iv_fg_data_board_my_vip_customer:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "16");

                break;
            case R.id.iv_fg_data_board_my_customer_flow:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "2");
                break;
            case R.id.iv_fg_data_board_my_new_customer:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "4");
                break;
            case R.id.iv_fg_data_board_my_expect_income:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "5");
                break;
            case R.id.iv_fg_data_board_my_history_income:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "7");
                break;
            case R.id.iv_fg_data_board_my_business_income:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "8");
                break;
            case R.id.iv_fg_data_board_my_goods_sale:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "9");
                break;
            case R.id.iv_fg_data_board_my_project_count:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "11");
                break;
            case R.id.iv_fg_data_board_my_goods_get:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "12");
                break;
            case R.id.iv_fg_data_board_my_live_project_kakou:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "13");
                break;
            case R.id.iv_fg_data_board_my_history_project_kakou:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "14");
                break;
            case R.id.iv_fg_data_board_my_history_project:
                goDataBoardBarChartActivity(null, "4", ((DataBoardActivity) getActivity()).mStoreId, ((DataBoardActivity) getActivity()).mStaffId, "15");
                break;
        }
    }

    /**
     * Builds the extras for DataBoardTypeListActivity from the host's current selection. Types 6
     * and 7 carry the sm and em label text as titleName. With a store selected, dataBoardStoreId
     * is its id as text, and rangeName is the store or staff name followed by two spaces and the
     * area or job name when that is non-empty, as in A  B. Without a store, both fall back to an
     * empty id and 管辖范围.
     */
    private void goDataBoardTypeListActivity(String typeFlag) {
        Intent intent = new Intent(getActivity(), DataBoardTypeListActivity.class);
        intent.putExtra("dataBoardDateFlag", "4");
        intent.putExtra("dataBoardTypeFlag", typeFlag);
        if ("6".equals(typeFlag)) {
            intent.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(typeFlag)) {
            intent.putExtra("titleName", tvEmName.getText().toString());
        }
        //存入门店类别
        intent.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        if (((DataBoardActivity) mActivity).mStoreId != null) {
            intent.putExtra("dataBoardStoreId", "" + ((DataBoardActivity) mActivity).mStoreId);
            StringBuilder rangeName = new StringBuilder();
            rangeName.append(((DataBoardActivity) mActivity).mStoreOrStaffName);
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName)) {
                rangeName.append("  ");
                rangeName.append(((DataBoardActivity) mActivity).mAreaOrJobName);
            }
            intent.putExtra("rangeName", rangeName.toString());
        } else {
            intent.putExtra("dataBoardStoreId", "");
            intent.putExtra("rangeName", "管辖范围");
        }
        // beUserId is empty text when no staff is chosen; otherwise it is the staff id as text.
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("beUserId", "");
        } else {
            intent.putExtra("beUserId", String.valueOf(((DataBoardActivity) mActivity).mStaffId));
        }
        intent.putExtra("mTitleName", String.valueOf(((DataBoardActivity) mActivity).mStoreOrStaffName));
        intent.putExtra("mTitleUnit", String.valueOf(((DataBoardActivity) mActivity).mAreaOrJobName));
        // The date sent is the current text of the host's mFloatTime.mTvDate, so the target screen
        // gets the period shown on this page.
        intent.putExtra("dataBoardDate", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());
        getActivity().startActivity(intent);
    }

    /**
     * Sends the same store, range, title and date extras as the type list launch, but without
     * beUserId or the title name and unit. rangeName is joined by string concatenation here
     * instead of a StringBuilder, which yields the same text.
     */
    private void goDataBoardChartNewActivity(Intent intent, String dateFlag, String typeFlag) {
        Intent intentJump = new Intent(getActivity(), DataBoardChartNewActivity.class);
        intentJump.putExtra("dataBoardDateFlag", dateFlag);
        intentJump.putExtra("dataBoardTypeFlag", typeFlag);
        if ("6".equals(typeFlag)) {
            intentJump.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(typeFlag)) {
            intentJump.putExtra("titleName", tvEmName.getText().toString());
        }
        //存入门店类别
        intentJump.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        if (((DataBoardActivity) mActivity).mStoreId != null) {
            intentJump.putExtra("dataBoardStoreId", "" + ((DataBoardActivity) mActivity).mStoreId);
            String rangeName = ((DataBoardActivity) mActivity).mStoreOrStaffName;
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName)) {
                rangeName += "  " + ((DataBoardActivity) mActivity).mAreaOrJobName;
            }
            intentJump.putExtra("rangeName", rangeName);
        } else {
            intentJump.putExtra("dataBoardStoreId", "");
            intentJump.putExtra("rangeName", "管辖范围");
        }
        intentJump.putExtra("dataBoardDate", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());
        getActivity().startActivity(intentJump);
    }

    /**
     * Builds range, title and date extras the same way as goDataBoardChartNewActivity for
     * DataBoardStoreChartActivity, but sends no storeTypeCode.
     */
    private void goDataBoardStoreChartActivity(Intent intent, String dateFlag, String typeFlag) {
        Intent intentJump = new Intent(getActivity(), DataBoardStoreChartActivity.class);
        intentJump.putExtra("dataBoardDateFlag", dateFlag);
        intentJump.putExtra("dataBoardTypeFlag", typeFlag);
        if (((DataBoardActivity) mActivity).mStoreId != null) {
            intentJump.putExtra("dataBoardStoreId", "" + ((DataBoardActivity) mActivity).mStoreId);
            String rangeName = ((DataBoardActivity) mActivity).mStoreOrStaffName;
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName)) {
                rangeName += "  " + ((DataBoardActivity) mActivity).mAreaOrJobName;
            }
            intentJump.putExtra("rangeName", rangeName);
        } else {
            intentJump.putExtra("dataBoardStoreId", "");
            intentJump.putExtra("rangeName", "管辖范围");
        }
        if ("6".equals(typeFlag)) {
            intentJump.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(typeFlag)) {
            intentJump.putExtra("titleName", tvEmName.getText().toString());
        }
        intentJump.putExtra("dataBoardDate", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());

        getActivity().startActivity(intentJump);
    }

    /**
     * Opens DataBoardTimeChartActivity. Store and staff ids go in as Integer extras and are left
     * out when null, so the receiver sees a missing extra rather than a value. Names are passed as
     * they are, and the date text travels under the key dataBoardCurrentYear.
     */
    private void goDataBoardBarChartActivity(Intent intent, String dateFlag, Integer storeId, Integer staffId, String typeFlag) {
        Intent intentJump = new Intent(getActivity(), DataBoardTimeChartActivity.class);
        intentJump.putExtra("dataBoardDateFlag", dateFlag);
        if (storeId != null) {
            intentJump.putExtra("dataBoardStoreId", storeId);
        }
        if (staffId != null) {
            intentJump.putExtra("dataBoardStaffId", staffId);
        }
        if ("6".equals(typeFlag)) {
            intentJump.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(typeFlag)) {
            intentJump.putExtra("titleName", tvEmName.getText().toString());
        }
        intentJump.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        intentJump.putExtra("dataBoardTypeFlag", typeFlag);
        intentJump.putExtra("dataBoardStoreOrPersonName", ((DataBoardActivity) getActivity()).mStoreOrStaffName);
        intentJump.putExtra("dataBoardAreaOrJobName", ((DataBoardActivity) getActivity()).mAreaOrJobName);
        intentJump.putExtra("dataBoardCurrentYear", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());
        getActivity().startActivity(intentJump);
    }

    /**
     * Unregisters from EventBus so no further event reaches a destroyed fragment, and dismisses an
     * open popup so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
}
