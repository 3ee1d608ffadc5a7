/*
 * Shows one week's data-board figures and sends taps on them to drill-down screens. A sticky
 * DataBoardBus event arrives on the main thread once initView registers the fragment, and it fills
 * the bound TextViews from the five entries of dayOrWeek; onDestroy unregisters the fragment. Taps
 * go through onClick, which does one of three things: opens a help page, asks the server how many
 * stores or departments are in range before choosing a screen, or picks directly between a
 * per-person detail list and a store chart. Each launcher copies state from the host
 * DataBoardActivity (the casts require that host), plus shown texts and the date label, into
 * Intent extras.
 */
package com.valdatro.xibaojing.fragment.dynamic;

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

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every clickable tile and help icon uses this fragment as its one OnClickListener, so onClick
 * dispatches on the view id.
 */
public class DataBoardWeekFragment extends BaseFragment implements View.OnClickListener {


    //客耗
    @BindView(R.id.fg_data_board_dw_history_kakou)
    TextView mHistoryKaKou;
    /**
     * Help icon beside the new-member count; tapping it opens an explanation page, not a
     * drill-down.
     */
    @BindView(R.id.img_data_board_dw_vip_passenger)
    ImageView mImgPassengerVip;
    //历史项目
    @BindView(R.id.fg_data_board_dw_history_project)
    TextView mHistoryProject;
    @BindView(R.id.root_data_board_dw_history_project)
    LinearLayout mRootHistoryProject;
    //日项目
    @BindView(R.id.fg_data_board_dw_project)
    TextView mDwProject;
    @BindView(R.id.root_data_board_dw_project)
    LinearLayout mRootDwProject;
    //日预收
    @BindView(R.id.fg_data_board_dw_revenue_project)
    TextView mRevenueProject;
    /**
     * Tile for flag "10", which is routed through getCountCompanyDepart before a screen is chosen.
     */
    @BindView(R.id.root_data_board_dw_revenue_project)
    LinearLayout mRootRevenueProject;
    //预收占比
    @BindView(R.id.fg_data_board_dw_revenue_kakou)
    TextView mRevenueKaKou;
    /**
     * Tile for flag "13", also routed through getCountCompanyDepart.
     */
    @BindView(R.id.root_data_board_dw_revenue_kakou)
    LinearLayout mRootRevenueKaKou;
    //历史客耗
    @BindView(R.id.root_data_board_dw_history_kakou)
    LinearLayout mRootHistoryKaKou;
    //消耗占比
    @BindView(R.id.fg_data_board_dw_revenue_get)
    TextView mRevenueGet;
    /**
     * Tile for flag "12", also routed through getCountCompanyDepart.
     */
    @BindView(R.id.root_data_board_dw_revenue_get)
    LinearLayout mRootRevenueGet;
    //会员新增
    @BindView(R.id.fg_data_board_dw_vip_passenger)
    TextView mVipPassenger;
    @BindView(R.id.root_data_board_dw_passenger_vip)
    LinearLayout mRootPassengerVip;

    /**
     * Help icon for the income figure; opens the explanation page, not a data screen.
     */
    @BindView(R.id.img_data_board_dw_revenue_income)
    ImageView mImgRevenueIncome;
    //客耗物品
    @BindView(R.id.fg_data_board_dw_revenue_thing)
    TextView mRevenueThing;
    /**
     * Tile for flag "9", routed through getCountCompanyDepart.
     */
    @BindView(R.id.root_data_board_dw_revenue_thing)
    LinearLayout mRootRevenueThing;
    //客耗项目
    @BindView(R.id.fg_data_board_dw_revenue_income)
    TextView mRevenueIncome;
    /**
     * Tile for flag "8", routed through getCountCompanyDepart.
     */
    @BindView(R.id.root_data_board_dw_revenue_income)
    LinearLayout mRootRevenueIncome;
    //沟通次数 日 周
    @BindView(R.id.fg_data_board_dw_sub_times)
    TextView mSubTimes;
    @BindView(R.id.root_data_board_dw_sub_times)
    LinearLayout mRootSubTimes;
    /**
     * Shows group1 of dayOrWeek entry 0 on its own; with mFinishService and mServiceGoing it makes
     * up the total in mSubTimes.
     */
    @BindView(R.id.fg_data_board_dw_wait_service)
    TextView mWaitService;
    /**
     * Group2 of entry 0, the second part of the mSubTimes total.
     */
    @BindView(R.id.fg_data_board_dw_finish_service)
    TextView mFinishService;
    /**
     * Group3 of entry 0, the third part of the mSubTimes total.
     */
    @BindView(R.id.fg_data_board_dw_service_going)
    TextView mServiceGoing;
    //客流量 日周
    @BindView(R.id.fg_data_board_dw_passenger_flow)
    TextView mPassengerFlow;
    @BindView(R.id.root_data_board_dw_passenger_flow)
    LinearLayout mRootPassengerFlow;
    @BindView(R.id.img_data_board_dw_passenger_flow)
    ImageView mImgPassengerFlow;

    /**
     * Whole-number count from group2 of entry 1, formatted without decimals, unlike its neighbours
     * in the same entry.
     */
    @BindView(R.id.fg_data_board_dw_passenger_person)
    TextView mPassengerPerson;
    @BindView(R.id.root_data_board_dw_passenger_person)
    LinearLayout mRootPassengerPerson;
    @BindView(R.id.img_data_board_dw_passenger_person)
    ImageView mImgPassengerPerson;

    //新客户数 日周
    @BindView(R.id.fg_data_board_dw_new_passenger)
    TextView mNewPassenger;
    @BindView(R.id.root_data_board_dw_passenger_new)
    LinearLayout mRootPassengerNew;
    @BindView(R.id.img_data_board_dw_new_passenger)
    ImageView mImgPassengerNew;

    /**
     * Amount from group1 of entry 2; initNum reads it back for flag "5".
     */
    @BindView(R.id.fg_data_board_dw_subscriber_income)
    TextView mSubscriberIncome;
    @BindView(R.id.root_data_board_dw_subscriber_income)
    LinearLayout mRootSubscriberIncome;
    /**
     * Amount from group2 of entry 2; its tile sends flag "6", whose screens get tvSmName as title.
     */
    @BindView(R.id.fg_data_board_dw_live_income)
    TextView mLiveIncome;
    @BindView(R.id.root_data_board_dw_live_income)
    LinearLayout mRootLiveIncome;

    @BindView(R.id.root_data_board_dw_history_income)
    LinearLayout mRootHistoryIncome;
    /**
     * Amount from group3 of entry 2; its tile sends flag "7", whose screens get tvEmName as title.
     */
    @BindView(R.id.fg_data_board_dw_history_income)
    TextView mHistoryIncome;

    //sm em
    @BindView(R.id.tv_sm_name)
    TextView tvSmName;
    /**
     * Both name labels are filled from smName and emName with a suffix, then read back as the
     * titleName extra for flags "6" and "7".
     */
    @BindView(R.id.tv_em_name)
    TextView tvEmName;
    /**
     * Logged-in user's record, read once in initView. It supplies the id, username and position
     * name for the launchers, while the role checks query UserTableDao again on each click.
     */
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_data_board_dw;
    }

    @Override
    protected void initView() {

        // Has to be loaded before any click, since the launchers dereference mUserTable.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();


        // The guard stops EventBus from throwing on a second registration of the same subscriber.
        // Because onMainEvent is sticky, registering here at once delivers the most recent
        // DataBoardBus that was already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Listeners are attached after the views are bound, and every target is handled in
        // onClick.
        initEvent();
    }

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
        // The help icons share the same listener; onClick opens NounExplainWebActivity for them
        // instead of a data screen.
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

    //切换页面接收数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(DataBoardBus dataBoardBus) {
        // Stored before the type check, so it holds the last event of any fragment type.
        bus = dataBoardBus;
        // Other fragment types share this bus and are ignored here. The list must hold at least
        // five entries (indexes 0 to 4), or get throws IndexOutOfBoundsException. Each non-empty
        // group must be a numeric string, or new BigDecimal throws NumberFormatException.
        if (dataBoardBus.fragmentType == 2) {
            List<DataBoardContentBean.DayOrWeekBean> dayOrWeek = dataBoardBus.dataBoardContentBean.dayOrWeek;
            //次数
            if (StringUtils.isEmpty(dayOrWeek.get(0).getGroup1()) || StringUtils.isEmpty(dayOrWeek.get(0).getGroup2())
                    || StringUtils.isEmpty(dayOrWeek.get(0).getGroup3())) {
                // The total needs all three parts. If any one is empty it shows "0" even when the
                // others have values, while each part below is still shown on its own.
                mSubTimes.setText("0");
            } else {
                BigDecimal b1 = new BigDecimal(dayOrWeek.get(0).getGroup1());
                BigDecimal b2 = new BigDecimal(dayOrWeek.get(0).getGroup2());
                BigDecimal b3 = new BigDecimal(dayOrWeek.get(0).getGroup3());
                // Example: groups "3", "5" and "2" add to 10, which FormatNumberFor0 formats for
                // display; BigDecimal keeps decimal strings exact while summing.
                BigDecimal total = b1.add(b2).add(b3);
                mSubTimes.setText(FormatNumberUtils.FormatNumberFor0(total));
            }


            // Each part of entry 0 is tested separately, so one empty group zeroes only its own
            // label.
            if (StringUtils.isEmpty(dayOrWeek.get(0).getGroup1())) {
                mWaitService.setText("0");
            } else {
                BigDecimal b1 = new BigDecimal(dayOrWeek.get(0).getGroup1());
                mWaitService.setText(FormatNumberUtils.FormatNumberFor0(b1));
            }


            if (StringUtils.isEmpty(dayOrWeek.get(0).getGroup2())) {
                mFinishService.setText("0");
            } else {
                BigDecimal b2 = new BigDecimal(dayOrWeek.get(0).getGroup2());
                mFinishService.setText(FormatNumberUtils.FormatNumberFor0(b2));
            }


            if (StringUtils.isEmpty(dayOrWeek.get(0).getGroup3())) {
                mServiceGoing.setText("0");
            } else {
                BigDecimal b3 = new BigDecimal(dayOrWeek.get(0).getGroup3());
                mServiceGoing.setText(FormatNumberUtils.FormatNumberFor0(b3));
            }


            //客流量
            if (StringUtils.isEmpty(dayOrWeek.get(1).getGroup1())) {
                // The fallback text here and for mNewPassenger, mVipPassenger and mDwProject is
                // "0.0", used where the value goes through FormatNumberFor1. mPassengerPerson
                // falls back to "0" beside FormatNumberFor0.
                mPassengerFlow.setText("0.0");
            } else {
                BigDecimal b1 = new BigDecimal(dayOrWeek.get(1).getGroup1());
                mPassengerFlow.setText(FormatNumberUtils.FormatNumberFor1(b1));
            }


            if (StringUtils.isEmpty(dayOrWeek.get(1).getGroup2())) {
                mPassengerPerson.setText("0");
            } else {
                BigDecimal b2 = new BigDecimal(dayOrWeek.get(1).getGroup2());
                mPassengerPerson.setText(FormatNumberUtils.FormatNumberFor0(b2));
            }


            if (StringUtils.isEmpty(dayOrWeek.get(1).getGroup3())) {
                mNewPassenger.setText("0.0");
            } else {
                BigDecimal b3 = new BigDecimal(dayOrWeek.get(1).getGroup3());
                mNewPassenger.setText(FormatNumberUtils.FormatNumberFor1(b3));
            }


            //新会员数
            if (StringUtils.isEmpty(dayOrWeek.get(1).getGroup4())) {
                mVipPassenger.setText("0.0");
            } else {
                BigDecimal b4 = new BigDecimal(dayOrWeek.get(1).getGroup4());
                mVipPassenger.setText(FormatNumberUtils.FormatNumberFor1(b4));
            }

            //短期项目升单数
            if (StringUtils.isEmpty(dayOrWeek.get(1).getGroup5())) {
                mDwProject.setText("0.0");
            } else {
                BigDecimal b5 = new BigDecimal(dayOrWeek.get(1).getGroup5());
                mDwProject.setText(FormatNumberUtils.FormatNumberFor1(b5));
            }


            //周收入金额
            if (StringUtils.isEmpty(dayOrWeek.get(2).getGroup1())) {
                // Entries 2, 3 and 4 hold amounts, formatted by FormatNumberFor2 with "0.00" as
                // the empty fallback.
                mSubscriberIncome.setText("0.00");
            } else {
                BigDecimal b1 = new BigDecimal(dayOrWeek.get(2).getGroup1());
                mSubscriberIncome.setText(FormatNumberUtils.FormatNumberFor2(b1));
            }


            if (StringUtils.isEmpty(dayOrWeek.get(2).getGroup2())) {
                mLiveIncome.setText("0.00");
            } else {
                BigDecimal b2 = new BigDecimal(dayOrWeek.get(2).getGroup2());
                mLiveIncome.setText(FormatNumberUtils.FormatNumberFor2(b2));
            }

            // The label becomes smName followed by 预收, or empty text when smName is null or empty;
            // the launchers later copy this text as titleName for flag "6".
            tvSmName.setText(TextUtils.isEmpty(dataBoardBus.dataBoardContentBean.smName) ? "" : dataBoardBus.dataBoardContentBean.smName + "预收");

            if (StringUtils.isEmpty(dayOrWeek.get(2).getGroup3())) {
                mHistoryIncome.setText("0.00");
            } else {
                BigDecimal b3 = new BigDecimal(dayOrWeek.get(2).getGroup3());
                mHistoryIncome.setText(FormatNumberUtils.FormatNumberFor2(b3));
            }

            // Same rule with emName; this text becomes titleName for flag "7".
            tvEmName.setText(TextUtils.isEmpty(dataBoardBus.dataBoardContentBean.emName) ? "" : dataBoardBus.dataBoardContentBean.emName + "预收");
            //周预收
            if (StringUtils.isEmpty(dayOrWeek.get(3).getGroup1())) {
                mRevenueIncome.setText("0.00");
            } else {
                BigDecimal b1 = new BigDecimal(dayOrWeek.get(3).getGroup1());
                mRevenueIncome.setText(FormatNumberUtils.FormatNumberFor2(b1));
            }


            if (StringUtils.isEmpty(dayOrWeek.get(3).getGroup2())) {
                mRevenueThing.setText("0.00");
            } else {
                BigDecimal b2 = new BigDecimal(dayOrWeek.get(3).getGroup2());
                mRevenueThing.setText(FormatNumberUtils.FormatNumberFor2(b2));
            }


            if (StringUtils.isEmpty(dayOrWeek.get(3).getGroup3())) {
                mRevenueGet.setText("0.00");
            } else {
                BigDecimal b3 = new BigDecimal(dayOrWeek.get(3).getGroup3());
                mRevenueGet.setText(FormatNumberUtils.FormatNumberFor2(b3));
            }


            //周客耗
            if (StringUtils.isEmpty(dayOrWeek.get(4).getGroup1())) {
                // Only groups 1 and 2 of entry 4 are read, for the flag "13" and flag "10" tiles.
                mRevenueKaKou.setText("0.00");
            } else {
                BigDecimal b1 = new BigDecimal(dayOrWeek.get(4).getGroup1());
                mRevenueKaKou.setText(FormatNumberUtils.FormatNumberFor2(b1));
            }


            if (StringUtils.isEmpty(dayOrWeek.get(4).getGroup2())) {
                mRevenueProject.setText("0.00");
            } else {
                BigDecimal b2 = new BigDecimal(dayOrWeek.get(4).getGroup2());
                mRevenueProject.setText(FormatNumberUtils.FormatNumberFor2(b2));
            }
        }
    }

    /**
     * Last event delivered to onMainEvent, whatever its fragmentType.
     */
    public DataBoardBus bus;
    //获取到的门店或部门数量
    int count = 0;


    /**
     * 获取门店或者部门的请求数量
     */
    private void getCountCompanyDepart(final String dataTypeFlag) {
        // Shows a progress dialog that onNext closes. The request carries the stored token to
        // dataBoard/countCompanyDepart, with schedulersTransformer applied before subscribing.
        startProgressDialog();
        // The token is read fresh from UserTableDao, not from mUserTable.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", UserTableDao.getInstance(getActivity()).getUserTable().getToken())
                .decryptJsonObject().getCountCompanyDepart("dataBoard/countCompanyDepart",
                RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The dialog is closed first, before the null and status checks, so every
                        // onNext path dismisses it.
                        stopProgressDialog();
                        if (baseBean == null) {
                            LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                            return;
                        }
                        // Only status 200 is parsed; status 401 and any other status both show the
                        // server message as a toast.
                        if (baseBean.getStatus() == 200) {
                            try {
                                // data is turned into a string and parsed as JSON, and
                                // depart_count is stored in count. Example: {"depart_count":3}
                                // gives 3 and opens the type list; 0 falls through to the same
                                // role and staff test that onClick uses.
                                count = new JSONObject(baseBean.getData().toString()).getInt("depart_count");
                                if (count > 0) {
                                    //存在门店或部门
                                    goDataBoardTypeListActivity(dataTypeFlag);
                                } else {
                                    // With no stores or departments, a user whose xbrole is "4",
                                    // or a board already narrowed to one staff member (mStaffId
                                    // set), gets the per-person detail list; anyone else gets the
                                    // store chart.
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
                });
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClick reports as repeats are dropped, so a quick double
        // tap opens one screen, not two.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        // Each tile sends a string flag from "1" to "16"; the same flag picks the value in initNum
        // and the titleName rule in the launchers.
        switch (v.getId()) {
            case R.id.root_data_board_dw_sub_times:
                //沟通次数
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole())) {
                    return;
                }
                if (((DataBoardActivity) getActivity()).mStaffId != null) {
                    return;
                }
                goDataBoardStoreChartActivity("1");
                break;
            case R.id.root_data_board_dw_passenger_flow:
                //客流量
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("2");
                } else {
                    goDataBoardStoreChartActivity("2");
                }
                break;
            case R.id.root_data_board_dw_passenger_person:
                //新增老顾客
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("3");
                } else {
                    goDataBoardStoreChartActivity("3");
                }
                break;
            case R.id.root_data_board_dw_passenger_new:
                //新增客户
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("4");
                } else {
                    goDataBoardStoreChartActivity("4");
                }
                break;
            case R.id.root_data_board_dw_subscriber_income:
                //短期项目升单
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("5");
                } else {
                    goDataBoardStoreChartActivity("5");
                }
                break;
            case R.id.root_data_board_dw_live_income:
                //项目升单
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("6");
                } else {
                    goDataBoardStoreChartActivity("6");
                }
                break;
            case R.id.root_data_board_dw_history_income:
                //历史预收
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("7");
                } else {
                    goDataBoardStoreChartActivity("7");
                }
                break;
            // Flags "8", "9", "10", "12" and "13" first ask the server for the store or department
            // count, because their route can also lead to the type list.
            case R.id.root_data_board_dw_revenue_income:
                //客耗项目

                getCountCompanyDepart("8");
                break;
            case R.id.root_data_board_dw_revenue_thing:
                //客耗物品
                getCountCompanyDepart("9");
                break;
            case R.id.root_data_board_dw_revenue_project:
                //日预收
                getCountCompanyDepart("10");
                break;

            case R.id.root_data_board_dw_project:
                //日项目升单
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("11");
                } else {
                    goDataBoardStoreChartActivity("11");
                }
                break;
            case R.id.root_data_board_dw_revenue_get:
                //消耗占比
                getCountCompanyDepart("12");
                break;
            case R.id.root_data_board_dw_revenue_kakou:
                //预收占比
                getCountCompanyDepart("13");
                break;
            case R.id.root_data_board_dw_history_kakou:
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("14");
                } else {
                    goDataBoardStoreChartActivity("14");
                }
                break;
            case R.id.root_data_board_dw_history_project:
                //历史耗用项目
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("15");
                } else {
                    goDataBoardStoreChartActivity("15");
                }
                break;

            case R.id.root_data_board_dw_passenger_vip:
                //新增会员数
                if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole()) || ((DataBoardActivity) mActivity).mStaffId != null) {
                    goDataBoardDetailListActivity("16");
                } else {
                    goDataBoardStoreChartActivity("16");
                }
                break;
            // Help icons put a page address in the url extra for NounExplainWebActivity and use
            // none of the data flags.
            case R.id.img_data_board_dw_passenger_flow: {
                //客流量
                Intent intent = new Intent(getActivity(), NounExplainWebActivity.class);
                intent.putExtra("url", "http://erp.dashboard.example/xibao_static_html/passenger.html");
                getActivity().startActivity(intent);

                break;
            }
            case R.id.img_data_board_dw_passenger_person: {
                //服务客户次数
                Intent intent = new Intent(getActivity(), NounExplainWebActivity.class);
                intent.putExtra("url", "http://erp.dashboard.example/xibao_static_html/customer.html");
                getActivity().startActivity(intent);
                break;
            }
            case R.id.img_data_board_dw_new_passenger: {
                //新顾客
                Intent intent = new Intent(getActivity(), NounExplainWebActivity.class);
                intent.putExtra("url", "http://erp.dashboard.example/xibao_static_html/new_customer.html");
                getActivity().startActivity(intent);
                break;
            }
            case R.id.img_data_board_dw_vip_passenger: {
                //新增会员数
                Intent intent = new Intent(getActivity(), NounExplainWebActivity.class);
                intent.putExtra("url", "http://erp.dashboard.example/xibao_static_html/new_member.html");
                getActivity().startActivity(intent);
                break;
            }
            case R.id.img_data_board_dw_revenue_income: {
                //预收
                Intent intent = new Intent(getActivity(), NounExplainWebActivity.class);
                intent.putExtra("url", "http://erp.dashboard.example/xibao_static_html/yingshou.html");
                getActivity().startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the per-store or per-department list. dataBoardDateFlag is "2", the same value as the
     * fragmentType that onMainEvent accepts.
     */
    private void goDataBoardTypeListActivity(String dataBoardTypesFlag) {
        Intent intent = new Intent(getActivity(), DataBoardTypeListActivity.class);
        intent.putExtra("dataBoardDateFlag", "2");
        intent.putExtra("dataBoardTypeFlag", dataBoardTypesFlag);
        // Flags "6" and "7" carry the shown sm or em label as the title; other flags send no
        // titleName.
        if ("6".equals(dataBoardTypesFlag)) {
            intent.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypesFlag)) {
            intent.putExtra("titleName", tvEmName.getText().toString());
        }
        intent.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        // With a store selected, the range reads its name, two spaces, then the area or job name
        // if that is non-empty. Without one, the store id is empty text and the range is 管辖范围.
        if (((DataBoardActivity) mActivity).mStoreId != null) {
            intent.putExtra("dataBoardStoreId", ((DataBoardActivity) mActivity).mStoreId + "");
            StringBuilder builder = new StringBuilder();
            builder.append(((DataBoardActivity) mActivity).mStoreOrStaffName);
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName))
                builder.append("  ").append(((DataBoardActivity) mActivity).mAreaOrJobName);
            intent.putExtra("rangeName", builder.toString());
        } else {
            intent.putExtra("dataBoardStoreId", "");
            intent.putExtra("rangeName", "管辖范围");
        }
        // For beUserId, a selected staff member's id wins. Otherwise a user with xbrole "4" passes
        // their own id and everyone else passes empty text.
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            if ("4".equals(UserTableDao.getInstance(mActivity).getUserTable().getXbrole())) {
                intent.putExtra("beUserId", mUserTable.getId());
            } else {
                intent.putExtra("beUserId", "");
            }
        } else {
            intent.putExtra("beUserId", String.valueOf(((DataBoardActivity) mActivity).mStaffId));
        }
        // Title name and unit come from the logged-in user when no staff member is selected, else
        // from the activity's selected name and area or job name.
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


        // The date is passed unparsed, exactly as the activity's floating date bar shows it.
        String dataBoardDate = ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString();
        intent.putExtra("dataBoardDate", dataBoardDate);

        getActivity().startActivity(intent);
    }

    /**
     * Sends the same extras as goDataBoardTypeListActivity, except that no beUserId, mTitleName or
     * mTitleUnit is sent.
     */
    private void goDataBoardStoreChartActivity(String dataBoardTypesFlag) {
        Intent intent = new Intent(getActivity(), DataBoardStoreChartActivity.class);
        intent.putExtra("dataBoardDateFlag", "2");
        intent.putExtra("dataBoardTypeFlag", dataBoardTypesFlag);
        if ("6".equals(dataBoardTypesFlag)) {
            intent.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypesFlag)) {
            intent.putExtra("titleName", tvEmName.getText().toString());
        }
        intent.putExtra("storeTypeCode", ((DataBoardActivity) mActivity).storeTypeCode);
        if (((DataBoardActivity) mActivity).mStoreId != null) {
            intent.putExtra("dataBoardStoreId", ((DataBoardActivity) mActivity).mStoreId + "");
            StringBuilder builder = new StringBuilder();
            builder.append(((DataBoardActivity) mActivity).mStoreOrStaffName);
            if (!StringUtils.isEmpty(((DataBoardActivity) mActivity).mAreaOrJobName))
                builder.append("  ").append(((DataBoardActivity) mActivity).mAreaOrJobName);
            intent.putExtra("rangeName", builder.toString());
        } else {
            intent.putExtra("dataBoardStoreId", "");
            intent.putExtra("rangeName", "管辖范围");
        }

        String dataBoardDate = ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString();
        intent.putExtra("dataBoardDate", dataBoardDate);

        getActivity().startActivity(intent);
    }

    /**
     * Set by initNum right before goDataBoardDetailListActivity reads it. A flag that initNum does
     * not map leaves the value from the previous call, or null the first time.
     */
    private String num;

    /**
     * 跳转到数据详情界面
     */
    private void goDataBoardDetailListActivity(String dataBoardTypesFlag) {
        // Unlike the other launchers, this one names the period extra dateFlag, still with "2".
        Intent intent = new Intent(getActivity(), DataBoardDetailListActivity.class);
        intent.putExtra("dataBoardTypeFlag", dataBoardTypesFlag);
        intent.putExtra("dateFlag", "2");
        // Here beUserId falls back to the logged-in user's own id whatever their role, not to
        // empty text as in goDataBoardTypeListActivity.
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("beUserId", mUserTable.getId());
        } else {
            intent.putExtra("beUserId", String.valueOf(((DataBoardActivity) mActivity).mStaffId));
        }

        // initNum has to run first because it sets num, read on the next line. The value sent is
        // the tile's shown text, such as "12.00", not the raw server number.
        initNum(dataBoardTypesFlag);
        intent.putExtra("num", num);

        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("mTitleName", mUserTable.getUsername());
        } else {
            intent.putExtra("mTitleName", String.valueOf(((DataBoardActivity) mActivity).mStoreOrStaffName));
        }

        if ("6".equals(dataBoardTypesFlag)) {
            intent.putExtra("titleName", tvSmName.getText().toString());
        } else if ("7".equals(dataBoardTypesFlag)) {
            intent.putExtra("titleName", tvEmName.getText().toString());
        }
        if (((DataBoardActivity) mActivity).mStaffId == null) {
            intent.putExtra("mTitleUnit", mUserTable.getPositionName());
        } else {
            intent.putExtra("mTitleUnit", String.valueOf(((DataBoardActivity) mActivity).mAreaOrJobName));
        }

        // The date text must have the form year/month/day-month/day. Otherwise split leaves too
        // few parts and indexing throws, or Integer.valueOf throws NumberFormatException.
        String[] weekRange = ((DataBoardActivity) getActivity()).mFloatTime.mTvDate.getText().toString().split("-");
        String[] startParts = weekRange[0].split("/");
        String[] endParts = weekRange[1].split("/");
        //结束日期不带年份，跨年的周结束年份加一
        int endYear = Integer.valueOf(startParts[0]);
        if (Integer.valueOf(endParts[0]) < Integer.valueOf(startParts[1])) {
            endYear++;
        }
        // CalendarUtils turns each end's year, month and day into a Long time stamp, sent as
        // startTime and endTime.
        Long startTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(startParts[0]), Integer.valueOf(startParts[1]), Integer.valueOf(startParts[2]));
        Long endTime = CalendarUtils.getThisYearMonthDayTimeStamp(endYear, Integer.valueOf(endParts[0]), Integer.valueOf(endParts[1]));

        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);

        getActivity().startActivity(intent);
    }

    /**
     * Maps a flag to the text its tile currently shows. The flag must parse as an integer, or
     * Integer.valueOf throws.
     */
    private void initNum(String dataBoardTypesFlag) {
        switch (Integer.valueOf(dataBoardTypesFlag)) {
            // Case numbers match the flags onClick sends, so a tile's detail list starts from the
            // number the user tapped.
            case 1:
//                沟通次数
                num = mSubTimes.getText().toString();
                break;
            case 2:
//                客流量
                num = mPassengerFlow.getText().toString();
                break;
            case 3:
//                新增老顾客
                num = mPassengerPerson.getText().toString();
                break;
            case 4:
//                新增客户
                num = mNewPassenger.getText().toString();
                break;
            case 5:
//                短期项目升单
                num = mSubscriberIncome.getText().toString();
                break;
            case 6:
//                项目升单
                num = mLiveIncome.getText().toString();
                break;
            case 7:
//                历史预收
                num = mHistoryIncome.getText().toString();
                break;
            case 8:
//                客耗项目
                num = mRevenueIncome.getText().toString();
                break;
            case 9:
//                客耗物品
                num = mRevenueThing.getText().toString();
                break;
            case 10:
//                日预收
                num = mRevenueProject.getText().toString();

                break;
            case 11:
//                日项目升单
                num = mDwProject.getText().toString();

                break;
            case 12:
//                消耗占比
                num = mRevenueGet.getText().toString();
                break;
            case 13:
//                预收占比
                num = mRevenueKaKou.getText().toString();
                break;
            case 14:
//                历史客耗
                num = mHistoryKaKou.getText().toString();
                break;
            case 15:
//                历史耗用项目
                num = mHistoryProject.getText().toString();
                break;
            case 16:
//                新增会员数
                num = mVipPassenger.getText().toString();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView. Without it, EventBus would keep a reference to
        // the destroyed fragment and keep delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
