/*
 * Shows the day view of a data board: a sticky DataBoardBus event from EventBus fills the counters
 * and amounts, and taps on rows or info icons open drill-down screens. onMainEvent reads five
 * groups from dayOrWeek and writes formatted numbers into the bound TextViews. onClick then picks
 * a target for each row, either directly or, for the revenue rows, after a server call that counts
 * departments. The three go* methods build Intents from the host DataBoardActivity's selection
 * state (store, staff, area or job name, floating date label) and from texts this fragment has
 * already displayed. Navigation casts the host to DataBoardActivity, so the fragment must live
 * inside that activity.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardDetailListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardStoreChartActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardTypeListActivity;
import com.valdatro.xibaojing.ui.view.extra.NounExplainWebActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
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
 * 首页-动态-工作量 --> DataBoardActivity
 * <p>
 * 动态-工作量
 */
public class DataBoardDayFragment extends BaseFragment implements View.OnClickListener {
    /**
     * onMainEvent writes these TextViews, and their displayed text is later read back by initNum
     * and the titleName extras. The screen is therefore also the source of the values handed to
     * the detail screens.
     */
    @BindView(R.id.fg_data_board_dw_sub_times)
    TextView mSubTimes;//预约总数
    @BindView(R.id.fg_data_board_dw_wait_service)
    TextView mWaitService;//待服务
    @BindView(R.id.fg_data_board_dw_finish_service)
    TextView mFinishService;//完成服务
    @BindView(R.id.fg_data_board_dw_service_going)
    TextView mServiceGoing;//服务进行中
    @BindView(R.id.fg_data_board_dw_passenger_flow)
    TextView mPassengerFlow;//客流
    @BindView(R.id.fg_data_board_dw_passenger_person)
    TextView mPassengerPerson;//接待人次
    @BindView(R.id.fg_data_board_dw_new_passenger)
    TextView mNewPassenger;//新顾客
    @BindView(R.id.fg_data_board_dw_vip_passenger)
    TextView mVipPassenger;//新会员
    @BindView(R.id.fg_data_board_dw_project)
    TextView mDwProject;//成交项目
    @BindView(R.id.fg_data_board_dw_subscriber_income)
    TextView mSubscriberIncome;//美业管家预收
    @BindView(R.id.fg_data_board_dw_live_income)
    TextView mLiveIncome;//生活管家预收
    @BindView(R.id.fg_data_board_dw_history_income)
    TextView mHistoryIncome;//美业合作店预收

    /**
     * The revenue block is filled from dayOrWeek index 3. The card-deduction and sales-project
     * rows are filled from index 4.
     */
    @BindView(R.id.fg_data_board_dw_revenue_income)
    TextView mRevenueIncome;//营收
    @BindView(R.id.fg_data_board_dw_revenue_thing)
    TextView mRevenueThing;//成交单数
    @BindView(R.id.fg_data_board_dw_revenue_project)
    TextView mRevenueProject;//销售项目
    @BindView(R.id.fg_data_board_dw_revenue_get)
    TextView mRevenueGet;//确认收款
    @BindView(R.id.fg_data_board_dw_revenue_kakou)
    TextView mRevenueKaKou;//项目卡扣
    /**
     * Read by initNum for flags 14 and 15, which belong to the two history rows.
     */
    @BindView(R.id.fg_data_board_dw_history_kakou)
    TextView mHistoryKaKou;//项目卡扣
    @BindView(R.id.fg_data_board_dw_history_project)
    TextView mHistoryProject;//销售项目

    //预约总数
    @BindView(R.id.root_data_board_dw_sub_times)
    LinearLayout mRootSubTimes;

    //客流
    @BindView(R.id.root_data_board_dw_passenger_flow)
    LinearLayout mRootPassengerFlow;
    //接待人次
    @BindView(R.id.root_data_board_dw_passenger_person)
    LinearLayout mRootPassengerPerson;
    //新顾客
    @BindView(R.id.root_data_board_dw_passenger_new)
    LinearLayout mRootPassengerNew;
    //会员总数
    @BindView(R.id.root_data_board_dw_passenger_vip)
    LinearLayout mRootPassengerVip;
    //成交项目
    @BindView(R.id.root_data_board_dw_project)
    LinearLayout mRootDwProject;


    //美业管家
    @BindView(R.id.root_data_board_dw_subscriber_income)
    LinearLayout mRootSubscriberIncome;
    //生活管家
    @BindView(R.id.root_data_board_dw_live_income)
    LinearLayout mRootLiveIncome;
    //美业合作店
    @BindView(R.id.root_data_board_dw_history_income)
    LinearLayout mRootHistoryIncome;

    //其中在营门店预收
    @BindView(R.id.tv_sm_name)
    TextView tvSmName;

    //营业收入
    @BindView(R.id.root_data_board_dw_revenue_income)
    LinearLayout mRootRevenueIncome;
    //收费项目
    @BindView(R.id.root_data_board_dw_revenue_thing)
    LinearLayout mRootRevenueThing;
    //销售项目
    @BindView(R.id.root_data_board_dw_revenue_project)
    LinearLayout mRootRevenueProject;
    //确认收款
    @BindView(R.id.root_data_board_dw_revenue_get)
    LinearLayout mRootRevenueGet;
    //项目卡扣
    @BindView(R.id.root_data_board_dw_revenue_kakou)
    LinearLayout mRootRevenueKaKou;
    //历史数据
    @BindView(R.id.root_data_board_dw_history_kakou)
    LinearLayout mRootHistoryKaKou;
    @BindView(R.id.root_data_board_dw_history_project)
    LinearLayout mRootHistoryProject;
    //名词解释图标
    @BindView(R.id.img_data_board_dw_passenger_flow)
    ImageView mImgPassengerFlow;
    @BindView(R.id.img_data_board_dw_passenger_person)
    ImageView mImgPassengerPerson;
    @BindView(R.id.img_data_board_dw_new_passenger)
    ImageView mImgPassengerNew;
    @BindView(R.id.img_data_board_dw_vip_passenger)
    ImageView mImgPassengerVip;
    /**
     * Each of these icons opens a static explanation page in NounExplainWebActivity rather than a
     * data screen.
     */
    @BindView(R.id.img_data_board_dw_revenue_income)
    ImageView mImgRevenueIncome;

    //美业合作店名称
    @BindView(R.id.tv_em_name)
    TextView tvEmName;
    /**
     * Set by initNum just before goDataBoardDetailListActivity sends it as the "num" extra. It
     * holds the text of one displayed value, and a flag that initNum does not know leaves the
     * previous value in place.
     */
    private String num;
    /**
     * Stored before the fragmentType check, so it reflects every event received, including ones
     * this fragment does not render.
     */
    public DataBoardBus bus;
    /**
     * Host captured in initView. Most navigation code casts it to DataBoardActivity, while a few
     * spots call getActivity() again for the same cast.
     */
    public Activity mActivity;
    /**
     * Snapshot of the logged-in user taken in initView that supplies the id, username and position
     * name for extras. Role checks instead re-read the user table from the DAO each time.
     */
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_data_board_dw;
    }


    @Override
    protected void initView() {
        // User and host are cached before registration and before the listeners are attached, so
        // click handlers never see them unset.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mActivity = getActivity();
        // The isRegistered guard avoids registering twice, which EventBus rejects with an
        // exception. Because the subscriber is sticky, registering can deliver the latest
        // DataBoardBus at once, so the bound views may already be written during this call.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initEvent();
    }

    /**
     * Routes every clickable row and info icon to onClick, which tells them apart by view id. A
     * view left out here would never react, even though onClick has a case for it.
     */
    private void initEvent() {
        mRootSubTimes.setOnClickListener(this);

        mRootPassengerFlow.setOnClickListener(this);
        mRootPassengerPerson.setOnClickListener(this);
        mRootPassengerNew.setOnClickListener(this);
        mRootPassengerVip.setOnClickListener(this);
        mRootSubscriberIncome.setOnClickListener(this);
        mRootLiveIncome.setOnClickListener(this);
        mRootHistoryIncome.setOnClickListener(this);
        mRootRevenueIncome.setOnClickListener(this);
        mRootRevenueThing.setOnClickListener(this);
        mRootRevenueProject.setOnClickListener(this);

        mRootDwProject.setOnClickListener(this);
        mImgPassengerFlow.setOnClickListener(this);
        mImgPassengerPerson.setOnClickListener(this);
        mImgPassengerNew.setOnClickListener(this);
        mImgPassengerVip.setOnClickListener(this);

        mRootRevenueGet.setOnClickListener(this);
        mRootRevenueKaKou.setOnClickListener(this);

        mImgRevenueIncome.setOnClickListener(this);

        mRootHistoryKaKou.setOnClickListener(this);
        mRootHistoryProject.setOnClickListener(this);

    }

    /**
     * Runs on the main thread because it writes to views, and sticky delivery means an event
     * posted before this fragment registered still arrives. Only fragmentType 1 is rendered. The
     * code indexes dayOrWeek 0 through 4, so the list needs at least five entries or get() throws
     * IndexOutOfBoundsException.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(DataBoardBus bus) {
        this.bus = bus;
        if (bus.fragmentType == 1) {
            //工作量
            List<DataBoardContentBean.DayOrWeekBean> dayOrWeek = bus.dataBoardContentBean.dayOrWeek;

            //预约总数：三项都有值时求和
            if (!StringUtils.isEmpty(dayOrWeek.get(0).getGroup1()) &&
                    !StringUtils.isEmpty(dayOrWeek.get(0).getGroup2()) &&
                    !StringUtils.isEmpty(dayOrWeek.get(0).getGroup3())) {
                // Each group value is parsed as BigDecimal, so a non-empty, non-numeric string
                // throws NumberFormatException and stops the rest of the update. For example,
                // group1 "3", group2 "2" and group3 "1" give a total of 6. If any one of the three
                // is empty, the total shows "0" even though the other two still show their own
                // values below.
                BigDecimal waitOrder = new BigDecimal(dayOrWeek.get(0).getGroup1());
                BigDecimal arrivedOrder = new BigDecimal(dayOrWeek.get(0).getGroup2());
                BigDecimal cancelOrder = new BigDecimal(dayOrWeek.get(0).getGroup3());

                BigDecimal total = waitOrder.add(arrivedOrder).add(cancelOrder);
                mSubTimes.setText(FormatNumberUtils.FormatNumberFor0(total));
            } else {
                mSubTimes.setText("0");
            }


            // Index 0 groups 1 to 3 are shown again, one per view. Empty values fall back to a
            // literal: "0" goes with FormatNumberFor0 fields, "0.0" with FormatNumberFor1 and
            // "0.00" with FormatNumberFor2, and this pairing holds through the rest of the method.
            if (!StringUtils.isEmpty(dayOrWeek.get(0).getGroup1())) {
                BigDecimal waitOrder = new BigDecimal(dayOrWeek.get(0).getGroup1());
                mWaitService.setText(FormatNumberUtils.FormatNumberFor0(waitOrder));
            } else {
                mWaitService.setText("0");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(0).getGroup2())) {
                BigDecimal arrivedOrder = new BigDecimal(dayOrWeek.get(0).getGroup2());
                mFinishService.setText(FormatNumberUtils.FormatNumberFor0(arrivedOrder));
            } else {
                mFinishService.setText("0");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(0).getGroup3())) {
                BigDecimal cancelOrder = new BigDecimal(dayOrWeek.get(0).getGroup3());
                mServiceGoing.setText(FormatNumberUtils.FormatNumberFor0(cancelOrder));
            } else {
                mServiceGoing.setText("0");
            }

            //客流情况

            if (!StringUtils.isEmpty(dayOrWeek.get(1).getGroup1())) {
                // Index 1 carries five values. Groups 1, 3, 4 and 5 use FormatNumberFor1, while
                // group 2 (reception count) uses FormatNumberFor0.
                BigDecimal totalCus = new BigDecimal(dayOrWeek.get(1).getGroup1());
                mPassengerFlow.setText(FormatNumberUtils.FormatNumberFor1(totalCus));
            } else {
                mPassengerFlow.setText("0.0");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(1).getGroup2())) {
                BigDecimal serveNum = new BigDecimal(dayOrWeek.get(1).getGroup2());
                mPassengerPerson.setText(FormatNumberUtils.FormatNumberFor0(serveNum));
            } else {
                mPassengerPerson.setText("0");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(1).getGroup3())) {
                BigDecimal newCus = new BigDecimal(dayOrWeek.get(1).getGroup3());
                mNewPassenger.setText(FormatNumberUtils.FormatNumberFor1(newCus));
            } else {
                mNewPassenger.setText("0.0");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(1).getGroup4())) {
                BigDecimal newVipCus = new BigDecimal(dayOrWeek.get(1).getGroup4());
                mVipPassenger.setText(FormatNumberUtils.FormatNumberFor1(newVipCus));
            } else {
                mVipPassenger.setText("0.0");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(1).getGroup5())) {
                BigDecimal allProject = new BigDecimal(dayOrWeek.get(1).getGroup5());
                mDwProject.setText(FormatNumberUtils.FormatNumberFor1(allProject));
            } else {
                mDwProject.setText("0.0");
            }


            //在营管家预收金额情况
            if (!StringUtils.isEmpty(dayOrWeek.get(2).getGroup1())) {
                // Index 2 holds three prepaid amounts, each formatted with FormatNumberFor2.
                BigDecimal smIncome = new BigDecimal(dayOrWeek.get(2).getGroup1());
                mSubscriberIncome.setText(FormatNumberUtils.FormatNumberFor2(smIncome));
            } else {
                mSubscriberIncome.setText("0.00");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(2).getGroup2())) {
                BigDecimal smLiveIncome = new BigDecimal(dayOrWeek.get(2).getGroup2());
                mLiveIncome.setText(FormatNumberUtils.FormatNumberFor2(smLiveIncome));
            } else {
                mLiveIncome.setText("0.00");
            }
            // An empty or null smName clears the label rather than showing a bare suffix. This
            // label text is later passed as titleName when flag 6 is opened.
            tvSmName.setText(TextUtils.isEmpty(bus.dataBoardContentBean.smName)
                    ? "" : (bus.dataBoardContentBean.smName + "预收"));
            if (!StringUtils.isEmpty(dayOrWeek.get(2).getGroup3())) {
                BigDecimal emIncome = new BigDecimal(dayOrWeek.get(2).getGroup3());
                mHistoryIncome.setText(FormatNumberUtils.FormatNumberFor2(emIncome));
            } else {
                mHistoryIncome.setText("0.00");
            }
            // Same rule for emName, whose label text becomes titleName for flag 7.
            tvEmName.setText(TextUtils.isEmpty(bus.dataBoardContentBean.emName)
                    ? "" : (bus.dataBoardContentBean.emName + "预收"));


            //营业收入
            if (!StringUtils.isEmpty(dayOrWeek.get(3).getGroup1())) {
                // Index 3 groups 1 to 3 map to revenue, charged items and confirmed receipts. The
                // charged-items count uses FormatNumberFor2, like the amounts.
                BigDecimal yye = new BigDecimal(dayOrWeek.get(3).getGroup1());
                mRevenueIncome.setText(FormatNumberUtils.FormatNumberFor2(yye));
            } else {
                mRevenueIncome.setText("0.00");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(3).getGroup2())) {
                BigDecimal sfxm = new BigDecimal(dayOrWeek.get(3).getGroup2());
                mRevenueThing.setText(FormatNumberUtils.FormatNumberFor2(sfxm));
            } else {
                mRevenueThing.setText("0.00");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(3).getGroup3())) {
                BigDecimal confirmReceipt = new BigDecimal(dayOrWeek.get(3).getGroup3());
                mRevenueGet.setText(FormatNumberUtils.FormatNumberFor2(confirmReceipt));
            } else {
                mRevenueGet.setText("0.00");
            }

            //项目情况
            if (!StringUtils.isEmpty(dayOrWeek.get(4).getGroup1())) {
                // Index 4 group 1 fills the card-deduction row and group 2 the sales-project row,
                // although both views sit in the revenue block.
                BigDecimal pojectCardDeduction = new BigDecimal(dayOrWeek.get(4).getGroup1());
                mRevenueKaKou.setText(FormatNumberUtils.FormatNumberFor2(pojectCardDeduction));
            } else {
                mRevenueKaKou.setText("0.00");
            }
            if (!StringUtils.isEmpty(dayOrWeek.get(4).getGroup2())) {
                BigDecimal sell = new BigDecimal(dayOrWeek.get(4).getGroup2());
                mRevenueProject.setText(FormatNumberUtils.FormatNumberFor2(sell));
            } else {
                mRevenueProject.setText("0.00");
            }
        }
    }

    /**
     * Department count from the latest countCompanyDepart response. It is only used inside that
     * callback to choose the target screen.
     */
    int count = 0;

    /**
     * Asks the server for the department count and picks the drill-down for a revenue row from the
     * answer. More than zero goes to the type list; otherwise the same role and staff rule as the
     * other rows picks the detail list or the store chart. dataTypeFlag is captured by the
     * callback and passed on unchanged.
     */
    private void getCountCompanyDepart(final String dataTypeFlag) {
        // The dialog is closed at the top of onNext, before any branch runs.
        startProgressDialog();
        // The token is read fresh from the DAO rather than from the mUserTable snapshot.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(getActivity()).getUserTable().getToken())
                .decryptJsonObject()
                .getCountCompanyDepart("dataBoard/countCompanyDepart", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        stopProgressDialog();
                        if (baseBean == null) {//为空时只记录日志
                            LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                        } else {
                            // Only status 200 is parsed. Status 401 and every other status show
                            // the server message as a toast, with the same handling in both
                            // branches.
                            if (baseBean.getStatus() == 200) {
                                try {
                                    // getData() is turned back into a string and parsed again.
                                    // getInt throws JSONException when depart_count is missing or
                                    // not numeric; that exception is caught below, so no screen
                                    // opens in that case.
                                    JSONObject jsonObject = new JSONObject(baseBean.getData().toString());
                                    count = jsonObject.getInt("depart_count");

                                    if (count > 0) {
                                        goDataBoardTypeListActivity(dataTypeFlag);
                                    } else {
                                        // With no departments, role code "4" or a selected staff
                                        // member leads to the per-person detail list, and every
                                        // other case goes to the store chart.
                                        if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                                            goDataBoardDetailListActivity(dataTypeFlag);
                                        } else {
                                            goDataBoardStoreChartActivity(dataTypeFlag);
                                        }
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
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Taps for which StringUtils.isDoubleClick() reports true are ignored before the view id
        // is checked, so neither navigation nor a request starts.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        // Every flag sent from here is a string numeral from 1 to 16 that initNum maps back to a
        // TextView. A row's flag and its initNum case must stay paired.
        switch (view.getId()) {
            // The appointment total has no per-person branch. For role code "4", or when a staff
            // member is selected, the tap does nothing; otherwise the store chart opens with flag
            // 1.
            case R.id.root_data_board_dw_sub_times://预约总数
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole())) {//如果是店员
                    return;
                }
                if (((DataBoardActivity) getActivity()).mStaffId != null) {
                    return;
                }
                goDataBoardStoreChartActivity("1");
                break;
            // Most rows share one rule: role code "4" or a selected staff member goes to the
            // detail list, and every other case goes to the store chart, both with the same flag.
            case R.id.root_data_board_dw_passenger_flow://客流
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {//店员或选中员工时进入明细
                    goDataBoardDetailListActivity("2");
                } else {
                    goDataBoardStoreChartActivity("2");
                }
                break;
            case R.id.root_data_board_dw_passenger_person://接待人次
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("3");
                } else {
                    goDataBoardStoreChartActivity("3");
                }
                break;
            case R.id.root_data_board_dw_passenger_new://新顾客
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("4");
                } else {
                    goDataBoardStoreChartActivity("4");
                }
                break;
            // The history rows use flags 14 and 15 with the same role and staff rule.
            case R.id.root_data_board_dw_history_kakou:
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("14");
                } else {
                    goDataBoardStoreChartActivity("14");
                }
                break;
            case R.id.root_data_board_dw_history_project:
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("15");
                } else {
                    goDataBoardStoreChartActivity("15");
                }
                break;
            // The member row uses flag 16, although its view sits among the customer-flow rows.
            case R.id.root_data_board_dw_passenger_vip://会员总数
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("16");
                } else {
                    goDataBoardStoreChartActivity("16");
                }
                break;
            case R.id.root_data_board_dw_subscriber_income://在营管家预收金额
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("5");
                } else {
                    goDataBoardStoreChartActivity("5");
                }
                break;
            case R.id.root_data_board_dw_live_income://合作管家预收金额
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("6");
                } else {
                    goDataBoardStoreChartActivity("6");
                }
                break;
            case R.id.root_data_board_dw_history_income://合作店预收金额
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("7");
                } else {
                    goDataBoardStoreChartActivity("7");
                }
                break;
            // Revenue, charged items, sales, confirmed receipts and card deductions (flags 8, 9,
            // 10, 12 and 13) first query the department count. Their target therefore depends on
            // the server reply, and nothing opens until that reply arrives.
            case R.id.root_data_board_dw_revenue_income://营业总收入
                getCountCompanyDepart("8");
                break;
            case R.id.root_data_board_dw_revenue_thing://收费总项目
                getCountCompanyDepart("9");
                break;
            case R.id.root_data_board_dw_revenue_project://销售总项目
                getCountCompanyDepart("10");
                break;
            case R.id.root_data_board_dw_project://项目成交
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("11");
                } else {
                    goDataBoardStoreChartActivity("11");
                }
                break;
            case R.id.root_data_board_dw_revenue_get://确认收款
                getCountCompanyDepart("12");
                break;
            case R.id.root_data_board_dw_revenue_kakou://项目卡扣
                getCountCompanyDepart("13");
                break;


            // Each info icon opens NounExplainWebActivity with a fixed page address in the "url"
            // extra. No flag and no selection state are passed.
            case R.id.img_data_board_dw_passenger_flow://客流info
                Intent passengerFlowInfoIntent = new Intent(getActivity(), NounExplainWebActivity.class);
                passengerFlowInfoIntent.putExtra("url", "http://erp.databoard.example/xibao_static_html/passenger.html");
                getActivity().startActivity(passengerFlowInfoIntent);
                break;

            case R.id.img_data_board_dw_passenger_person://接待info
                Intent receptionInfoIntent = new Intent(getActivity(), NounExplainWebActivity.class);
                receptionInfoIntent.putExtra("url", "http://erp.databoard.example/xibao_static_html/customer.html");
                getActivity().startActivity(receptionInfoIntent);
                break;
            case R.id.img_data_board_dw_new_passenger://新顾客info
                Intent newCustomerInfoIntent = new Intent(getActivity(), NounExplainWebActivity.class);
                newCustomerInfoIntent.putExtra("url", "http://erp.databoard.example/xibao_static_html/new_customer.html");
                getActivity().startActivity(newCustomerInfoIntent);
                break;
            case R.id.img_data_board_dw_vip_passenger://新会员info
                Intent newMemberInfoIntent = new Intent(getActivity(), NounExplainWebActivity.class);
                newMemberInfoIntent.putExtra("url", "http://erp.databoard.example/xibao_static_html/new_member.html");
                getActivity().startActivity(newMemberInfoIntent);
                break;
            case R.id.img_data_board_dw_revenue_income://营业收入info
                Intent revenueInfoIntent = new Intent(getActivity(), NounExplainWebActivity.class);
                revenueInfoIntent.putExtra("url", "http://erp.databoard.example/xibao_static_html/yingshou.html");
                getActivity().startActivity(revenueInfoIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the type-list Intent from the host's selection and is reached only from
     * getCountCompanyDepart when departments exist. dataBoardDateFlag "1" is the same value the
     * store chart receives; the detail list gets it under the key dateFlag instead.
     */
    private void goDataBoardTypeListActivity(String dataBoardTypeFlag) {
        Intent intent = new Intent(getActivity(), DataBoardTypeListActivity.class);
        intent.putExtra("dataBoardDateFlag", "1");
        intent.putExtra("dataBoardTypeFlag", dataBoardTypeFlag);

        // Flags 6 and 7 pass the dynamic row label as titleName; for an smName of X, the text
        // "X预收" is sent as shown. Other flags send no titleName extra.
        if ("6".equals(dataBoardTypeFlag)) {
            intent.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypeFlag)) {
            intent.putExtra("titleName", tvEmName.getText().toString());
        }
        intent.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        // A selected store sends its id and a range name built from the store name, two spaces and
        // the area or job name when present; "StoreA" and "North" give "StoreA  North". With no
        // store selected, the id is empty and the range reads 管辖范围.
        if (((DataBoardActivity) mActivity).mStoreId != null) {//选中门店
            intent.putExtra("dataBoardStoreId", "" + ((DataBoardActivity) mActivity).mStoreId);
            StringBuilder builder = new StringBuilder();
            builder.append(((DataBoardActivity) mActivity).mStoreOrStaffName);
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName)) {
                builder.append("  ").append(((DataBoardActivity) mActivity).mAreaOrJobName);
            }
            intent.putExtra("rangeName", builder.toString());
        } else {//选中管辖范围
            intent.putExtra("dataBoardStoreId", "");
            intent.putExtra("rangeName", "管辖范围");
        }
        // For beUserId, a selected staff member's id takes precedence. Without one, role code "4"
        // sends the user's own id and every other role sends an empty string.
        if (((DataBoardActivity) mActivity).mStaffId == null) {//选中自己
            if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole())) {//店员
                intent.putExtra("beUserId", mUserTable.getId());
            } else {//管家，小管家等角色
                intent.putExtra("beUserId", "");
            }
        } else {//选中员工
            intent.putExtra("beUserId", String.valueOf(((DataBoardActivity) mActivity).mStaffId));
        }

        // The title name and unit come from the logged-in user when no staff member is selected,
        // and otherwise from the host's selection. String.valueOf turns a null selection name into
        // the text "null".
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("mTitleName", mUserTable.getUsername());
        } else {
            intent.putExtra("mTitleName", String.valueOf(((DataBoardActivity) mActivity).mStoreOrStaffName));
        }

        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("mTitleUnit", mUserTable.getPositionName());
        } else {
            intent.putExtra("mTitleUnit", String.valueOf(((DataBoardActivity) mActivity).mAreaOrJobName));
        }

        // The date is sent as the floating date label's text, exactly as shown, not as a parsed
        // value.
        intent.putExtra("dataBoardDate", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());
        getActivity().startActivity(intent);

    }

    /**
     * Sends the same store, range and date extras as the type list, but no user identity or title
     * extras.
     */
    private void goDataBoardStoreChartActivity(String dataBoardTypeFlag) {
        Intent intent = new Intent(getActivity(), DataBoardStoreChartActivity.class);
        intent.putExtra("dataBoardDateFlag", "1");
        intent.putExtra("dataBoardTypeFlag", dataBoardTypeFlag);

        if ("6".equals(dataBoardTypeFlag)) {
            intent.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypeFlag)) {
            intent.putExtra("titleName", tvEmName.getText().toString());
        }

        intent.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);

        if (((DataBoardActivity) mActivity).mStoreId != null) {//选中门店
            intent.putExtra("dataBoardStoreId", "" + ((DataBoardActivity) mActivity).mStoreId);
            StringBuilder builder = new StringBuilder();
            builder.append(((DataBoardActivity) mActivity).mStoreOrStaffName);
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName)) {
                builder.append("  ").append(((DataBoardActivity) mActivity).mAreaOrJobName);
            }
            intent.putExtra("rangeName", builder.toString());
        } else {//选中管辖范围
            intent.putExtra("dataBoardStoreId", "");
            intent.putExtra("rangeName", "管辖范围");
        }
        intent.putExtra("dataBoardDate", ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString());
        getActivity().startActivity(intent);
    }

    /**
     * The per-person detail screen receives dateFlag rather than dataBoardDateFlag. It always gets
     * a beUserId (the user's own id or the selected staff id) and the current displayed value as
     * num.
     */
    private void goDataBoardDetailListActivity(String dataBoardTypeFlag) {
        Intent intent = new Intent(getActivity(), DataBoardDetailListActivity.class);
        intent.putExtra("dataBoardTypeFlag", dataBoardTypeFlag);
        intent.putExtra("dateFlag", "1");

        if (((DataBoardActivity) mActivity).mStaffId == null) {//选中自己
            intent.putExtra("beUserId", mUserTable.getId());
        } else {//选中员工
            intent.putExtra("beUserId", String.valueOf(((DataBoardActivity) mActivity).mStaffId));
        }

        if ("6".equals(dataBoardTypeFlag)) {
            intent.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypeFlag)) {
            intent.putExtra("titleName", tvEmName.getText().toString());
        }
        // initNum must run right before num is read, because num is a shared field that each call
        // overwrites.
        initNum(dataBoardTypeFlag);
        intent.putExtra("num", num);

        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("mTitleName", mUserTable.getUsername());
        } else {
            intent.putExtra("mTitleName", String.valueOf(((DataBoardActivity) mActivity).mStoreOrStaffName));
        }

        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("mTitleUnit", mUserTable.getPositionName());
        } else {
            intent.putExtra("mTitleUnit", String.valueOf(((DataBoardActivity) mActivity).mAreaOrJobName));
        }

        // The date label is split on "/" into year, month and day and turned into a start
        // timestamp. Text without three numeric parts throws ArrayIndexOutOfBoundsException or
        // NumberFormatException before any screen opens.
        String[] arr = ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString().split("/");
        long startDataTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(arr[0]), (Integer.valueOf(arr[1])), Integer.valueOf(arr[2]));
        intent.putExtra("startTime", startDataTime);
        // The Serializable cast selects one putExtra overload for the null value; without it the
        // call would be ambiguous and would not compile.
        intent.putExtra("endTime", (Serializable) null);
        getActivity().startActivity(intent);
    }

    /**
     * Maps a flag back to the TextView whose displayed text becomes num. Integer.valueOf throws
     * NumberFormatException for a non-numeric flag, and flags outside 1 to 16 leave num unchanged.
     */
    private void initNum(String dataBoardTypeFlag) {
        int status = Integer.valueOf(dataBoardTypeFlag);
        switch (status) {
            case 1:
                num = mSubTimes.getText().toString();
                break;
            case 2:
                num = mPassengerFlow.getText().toString();
                break;
            case 3:
                num = mPassengerPerson.getText().toString();
                break;
            case 4:
                num = mNewPassenger.getText().toString();
                break;
            case 5:
                num = mSubscriberIncome.getText().toString();
                break;
            case 6:
                num = mLiveIncome.getText().toString();
                break;
            case 7:
                num = mHistoryIncome.getText().toString();
                break;
            case 8:
                num = mRevenueIncome.getText().toString();
                break;
            case 9:
                num = mRevenueThing.getText().toString();
                break;
            case 10:
                num = mRevenueProject.getText().toString();
                break;
            case 11:
                num = mDwProject.getText().toString();
                break;
            case 12:
                num = mRevenueGet.getText().toString();
                break;
            case 13:
                num = mRevenueKaKou.getText().toString();
                break;
            case 14:
                num = mHistoryKaKou.getText().toString();
                break;
            case 15:
                num = mHistoryProject.getText().toString();
                break;
            case 16:
                num = mVipPassenger.getText().toString();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard keeps unregistering paired with the guarded register in initView, so sticky
        // events stop reaching this fragment once it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
