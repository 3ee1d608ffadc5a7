/*
 * Builds a customer dashboard with three parts: counts for three customer stages, a ranked list of
 * consumption-intent projects, and a list of saved focused-customer topics, each filled by its own
 * presenter request. On start it draws whatever JSON copies SharedPrefUtils holds, then fires all
 * three requests. Each response handler stores and caches its data, redraws its part and advances
 * refreshNum. refreshResult ends the pull-to-refresh and the progress dialog when the count
 * reaches 3, or at 400 when a request fails. Sticky EventBus events change the staff/store scope
 * or the department and re-issue only the affected requests, presetting refreshNum so that their
 * responses still land on 3. Role codes from the stored user table decide which panels and actions
 * appear.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionOperatingBus;
import com.valdatro.xibaojing.eventbus.OperationSelectStoreBus;
import com.valdatro.xibaojing.eventbus.UpdateCustomerListBus;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerFocusListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerStayFocusedBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerTagMainBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerMainPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerStayFocusedPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerMainImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerSatyFocusedImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerFromOperatingActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerFromStayFocusedActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSearchNewActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerStoreListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.StayFocusedCustomerAddActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerMainView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerStayFocusedView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshOperationFragmentListener;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for two presenters: CustomerMainPresenter for the three dashboard queries, and
 * CustomerStayFocusedPresenter, used only to delete a focused topic.
 */
public class OperationFragment extends BaseFragment implements View.OnClickListener, CustomerMainView, CustomerStayFocusedView {
    @BindView(R.id.ll_no_permissions)
    LinearLayout llNoPermissions;
    @BindView(R.id.ll_permissions)
    LinearLayout llPermissions;
    //      全局变量定义
    public String storeTypeCodeNew;//功能部门代号
    private String name;//部门 员工级别
    private String jobOrAreaName;//职位 区域级别
    private String storetypeName;//功能部门名称

    //    已返回结果的请求计数，400 及以上表示有请求失败
    public int refreshNum = 0;
    @BindView(R.id.tv_heartbeat)
    TextView tvHeartbeat;
    @BindView(R.id.tv_coldness)
    TextView tvColdness;
    @BindView(R.id.tv_communication)
    TextView tvCommunication;
    //    声明一个专门的实体对象进行页面的刷新控制
    @BindView(R.id.prl_fragment_dynamic_refresh_container)
    PullToRefreshFragmentLayout mPullToRefreshLayout;
    @BindView(R.id.fragment_dynamic_root)
    PulledScrollView mScrollView;
    @BindView(R.id.scroll_pull_up_to_head_view)
    RelativeLayout scrollPullHeadView;
    @BindView(R.id.scroll_iv_head_view)
    public ImageView scrollStateIvHeadView;
    @BindView(R.id.rl_old_head)
    public RelativeLayout rlOldHead;
    @BindView(R.id.rl_dynamic_unit_refresh_water)
    public RelativeLayout mRlRefreshWater;
    @BindView(R.id.iv_dynamic_unit_refresh_water)
    public ImageView mRefreshWater;
    @BindView(R.id.scroll_pull_up_to_head_white)
    public TextView scrollPullUpToHeadWhite;
    @BindView(R.id.rl_coldness)
    RelativeLayout rlColdness;
    @BindView(R.id.tv_coldness_title)
    TextView tvColdnessTitle;
    @BindView(R.id.rl_communication)
    RelativeLayout rlCommunication;
    @BindView(R.id.tv_communication_title)
    TextView tvCommunicationTitle;
    @BindView(R.id.rl_heartbeat)
    RelativeLayout rlHeartbeat;
    @BindView(R.id.tv_heartbeat_title)
    TextView tvHeartbeatTitle;
    @BindView(R.id.img_add_condition)
    ImageView imgAddCondition;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_store_list)
    TextView tvStoreList;
    //    下拉刷新的监听
    public PullToRefreshOperationFragmentListener mRefreshFragmentListener = new PullToRefreshOperationFragmentListener(this);

    public Activity mActivity;
    //    浮动按钮容器

    @BindView(R.id.jlv_customer_list_ac_float_action)
    JurisdictionLimitsView mFloatButton;
    //    声明接口实现
    private CustomerMainPresenter mPresenter;
    //    全店客户数量
    @BindView(R.id.header_customer_list_total_customer_number)
    TextView mHeaderTotalNumber;
    @BindView(R.id.header_customer_list_range_view_l)
    TextView mHeaderRange;

    /**
     * At most one of mStoreId and mStaffId is non-null at a time. onMainEvent sets them, and they
     * pass unchanged into both index queries and into every detail screen it opens.
     */
    public Integer mStoreId = null;//门店ID
    public Integer mStaffId = null;//员工ID
    //    第一栏 二位数统计显示bar容器
    @BindView(R.id.ll_tag_root)
    LinearLayout llTagRoot;

    //    关于存放身份认证信息的表
    private UserTable mUserTable;
    /**
     * These three beans start as empty instances, so the update methods have an object to read
     * before any cache or response arrives. Each is replaced wholesale by a cached copy or by
     * response data.
     */
    private CustomerTagMainBean customerTagMainBean = new CustomerTagMainBean();
    private CustomerTagMainBean customerConsumeMainBean = new CustomerTagMainBean();
    private CustomerFocusListBean customerFocusListBean = new CustomerFocusListBean();
    @BindView(R.id.ll_intention_root)
    LinearLayout llIntentionRoot;
    @BindView(R.id.rl_search_root)
    RelativeLayout rlSearchRoot;
    @BindView(R.id.rl_search_go)
    RelativeLayout rlSearchGo;
    @BindView(R.id.tv_intention_refresh_time)
    TextView tvIntentionRefreshTime;
    @BindView(R.id.tv_focus_refresh_time)
    TextView tvFocusRefreshTime;
    @BindView(R.id.ll_list_root)
    LinearLayout llListRoot;
    @BindView(R.id.btn_open_or_close)
    TextView btnOpenOrClose;
    /**
     * Department whose focused topics are listed. A store-selection event sets it, and every
     * successful topic-list response overwrites it in updateFocusUI. The topic query and the
     * add/edit screens receive it.
     */
    private String departId;
    private CustomerStayFocusedPresenter customerStayFocusedPresenter;
    @BindView(R.id.ll_intention_list_root)
    LinearLayout llIntentionListRoot;

    @Override
    protected int initContentView() {
        return R.layout.fragment_operation;
    }

    /**
     * Sticky, so a store chosen on another screen is applied even if it was posted before this
     * fragment registered. Only the topic list is re-requested. refreshNum is preset to 2 so that
     * its single response makes 3 and completes the refresh. The store name label updates even
     * when the id is empty.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getStoreId(OperationSelectStoreBus operationSelectStoreBus) {
        if (!TextUtils.isEmpty(operationSelectStoreBus.storeId)) {
            departId = operationSelectStoreBus.storeId;
            startProgressDialog();
            refreshNum = 2;
            mPresenter.querySearchCustomerTopicList(mUserTable.getToken(), departId);
        }
        tvStoreList.setText(TextUtils.isEmpty(operationSelectStoreBus.storeName) ? "--" : operationSelectStoreBus.storeName);
    }
    /**
     * Posted when focused topics change elsewhere. It reloads the topic list for the current
     * departId, again presetting refreshNum to 2 so that one response completes the count.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateFocusedList(UpdateCustomerListBus updateCustomerListBus) {
        startProgressDialog();
        refreshNum = 2;
        mPresenter.querySearchCustomerTopicList(mUserTable.getToken(), departId);
    }
    /**
     * Changes the scope of the two index queries. The event is dropped before the views are bound
     * and whenever the float button is hidden, which initView does for role "4".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(JurisdictionSectionOperatingBus jurisdictionSectionOperatingBus) {
        if (mFloatButton == null) {
            return;
        }
        if (mFloatButton.getVisibility()==View.GONE){
            return;
        }
        storeTypeCodeNew = jurisdictionSectionOperatingBus.storetypeCode;
        name = jurisdictionSectionOperatingBus.name;
        jobOrAreaName = jurisdictionSectionOperatingBus.jobOrAreaName;
        storetypeName = jurisdictionSectionOperatingBus.storetypeName;
        // The event type picks the scope: type 1 scopes to a staff member, type 2 to a store, and
        // any other type clears both ids to fall back to the default scope.
        if (jurisdictionSectionOperatingBus.type == 1) {
            mStaffId = jurisdictionSectionOperatingBus.id;
            mStoreId = null;
        } else if (jurisdictionSectionOperatingBus.type == 2) {
            mStoreId = jurisdictionSectionOperatingBus.id;
            mStaffId = null;
        } else {
            mStoreId = null;
            mStaffId = null;
        }
        startProgressDialog();
        // Two requests follow, so starting at 1 lets their two successful responses reach 3. The
        // topic list is left as it is.
        refreshNum = 1;
        mPresenter.getIndexListType1(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "1");
        mPresenter.getIndexListType2(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "2");
    }

    @Override
    protected void initView() {
        super.initView();
        mActivity = getActivity();
        mPresenter = new CustomerMainImpl(this);
        customerStayFocusedPresenter = new CustomerSatyFocusedImpl(this);
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        // The presenters and mUserTable are created first because EventBus hands already-posted
        // sticky events to the subscriber methods during register, and those handlers immediately
        // call mPresenter with the stored token.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //        设置这个布局的父activity
        mFloatButton.setActivity(getActivity(), 1);
        //        输入滚动的监听器
        setOnTouch();
        //        设置下拉头部的默认背景颜色
        scrollPullHeadView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_f2));
        //        开启旧版显示刷新的布局view
        rlOldHead.setVisibility(View.VISIBLE);
        //        开启刷新旧版新的动图
        scrollStateIvHeadView.setVisibility(View.VISIBLE);
        mPullToRefreshLayout.setOnRefreshListener(mRefreshFragmentListener);
        // A pull-down resets refreshNum to 0 and issues all three requests, so three successful
        // responses count 1, 2, 3. The header animation started here is stopped in refreshResult.
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshFragmentLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshFragmentLayout pullToRefreshLayout) {
                refreshNum = 0;
                ((AnimationDrawable) scrollStateIvHeadView.getDrawable()).start();
                mPresenter.getIndexListType1(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "1");
                mPresenter.getIndexListType2(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "2");
                mPresenter.querySearchCustomerTopicList(mUserTable.getToken(), departId);

            }

            @Override
            public void onFinish() {
            }

            // No request is made for a pull-up. The shared listener is told the result succeeded
            // so that it can close the load-more state.
            @Override
            public void onLoadMore(PullToRefreshFragmentLayout pullToRefreshLayout) {
                PullToRefreshOperationFragmentListener.REFRESH_RESULT = PullToRefreshOperationFragmentListener.SUCCEED;
                mRefreshFragmentListener.onLoadMore(mPullToRefreshLayout);
            }

        });
//        判断是否有查看权限
        if ("5".equals(mUserTable.getXbrole())) {
            // Role "5" sees only the no-permission layout, and no requests are sent for it.
            llNoPermissions.setVisibility(View.VISIBLE);
            llPermissions.setVisibility(View.GONE);
        } else {
            llNoPermissions.setVisibility(View.GONE);
            llPermissions.setVisibility(View.VISIBLE);
            // Role "4" loses the float button, which also makes onMainEvent ignore scope events
            // for that role.
            if ("4".equals(mUserTable.getXbrole())){
                mFloatButton.setVisibility(View.GONE);
            }else {
                mFloatButton.setVisibility(View.VISIBLE);
            }
            //    三项缓存都存在时不显示加载框
            int cacheCount = 0;
            // Each of the three cached JSON copies, when present, is parsed and drawn at once, so
            // the page shows the last known data before the network answers.
            if (!TextUtils.isEmpty(SharedPrefUtils.getInstance().getStringValue("customerTagMainBean", ""))) {
                customerTagMainBean = new Gson().fromJson(SharedPrefUtils.getInstance().getStringValue("customerTagMainBean", ""), CustomerTagMainBean.class);
                updateTagUI();
                cacheCount++;
            }
            if (!TextUtils.isEmpty(SharedPrefUtils.getInstance().getStringValue("customerConsumeMainBean", ""))) {
                customerConsumeMainBean = new Gson().fromJson(SharedPrefUtils.getInstance().getStringValue("customerConsumeMainBean", ""), CustomerTagMainBean.class);
                updateConsumeUI();
                cacheCount++;
            }
            if (!TextUtils.isEmpty(SharedPrefUtils.getInstance().getStringValue("customerFocusListBean", ""))) {
                customerFocusListBean = new Gson().fromJson(SharedPrefUtils.getInstance().getStringValue("customerFocusListBean", ""), CustomerFocusListBean.class);
                updateFocusCacheUI();
                cacheCount++;
            }
            // The progress dialog is shown only when at least one of the three caches is missing.
            // For example, two caches present give cacheCount 2 and the dialog appears. All three
            // are fetched afresh in every case.
            if (cacheCount != 3) {
                startProgressDialog();
            }
            mPresenter.getIndexListType1(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "1");
            mPresenter.getIndexListType2(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "2");
            mPresenter.querySearchCustomerTopicList(mUserTable.getToken(), departId);
        }

        initEvent();
    }

    private void initEvent() {
        rlSearchGo.setOnClickListener(OperationFragment.this);
        imgAddCondition.setOnClickListener(OperationFragment.this);
        btnOpenOrClose.setOnClickListener(OperationFragment.this);
        tvStoreList.setOnClickListener(OperationFragment.this);
        rlHeartbeat.setOnClickListener(OperationFragment.this);
        rlCommunication.setOnClickListener(OperationFragment.this);
        rlColdness.setOnClickListener(OperationFragment.this);
    }

    /**
     * Handles taps on the search box, the add-topic icon, the store picker, the expand/collapse
     * button and the three stage panels.
     */
    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClick reports a repeated tap, it is ignored so that the same
        // screen is not opened twice.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.btn_open_or_close:
                // The button's label doubles as the expansion state. While it reads "展开" the list
                // is cut to 5 rows, and tapping draws every row and switches the label. The button
                // is shown only for lists longer than 5, so the collapse branch never asks for
                // more rows than exist.
                if ("展开".equals(btnOpenOrClose.getText().toString())) {
                    changeIndexRootHeight(customerFocusListBean.getList().size());
                    btnOpenOrClose.setText("收起");
                } else {
                    changeIndexRootHeight(5);
                    btnOpenOrClose.setText("展开");
                }
                break;
            // Opens the topic editor with no conditionId, in contrast to the per-row edit icon,
            // which passes one.
            case R.id.img_add_condition:
                Intent stayIntent = new Intent(getActivity(), StayFocusedCustomerAddActivity.class);
                stayIntent.putExtra("departId", departId);
                startActivity(stayIntent);
                break;
            case R.id.tv_store_list:
                startActivity(new Intent(getActivity(), CustomerStoreListActivity.class));
                break;
            case R.id.rl_search_go:
                Intent intent = new Intent(getActivity(), CustomerSearchNewActivity.class);
                intent.putExtra("goToCustomerSearchActivityType", "CustomerListActivity");
                intent.putExtra("goToCustomerSearchActivityContent", "");
                startActivity(intent);
                break;
            // The three stage panels open the same customer list screen and differ only in
            // customerSignStatus (1, 2 or 3) and title. The staff and store ids are put in only
            // when non-null, so the receiving screen sees which scope is active by which key is
            // present.
            case R.id.rl_heartbeat:
                Bundle heartbeatExtras = new Bundle();
                if (mStaffId != null) {
                    heartbeatExtras.putString("mStaffId", mStaffId + "");
                }

                if (mStoreId != null) {
                    heartbeatExtras.putString("mStoreId", mStoreId + "");
                }
                heartbeatExtras.putString("customerSignStatus", "1");
                heartbeatExtras.putString("storetypeCode", storeTypeCodeNew);
                heartbeatExtras.putString("name", name);
                heartbeatExtras.putString("storetypeName", storetypeName);
                heartbeatExtras.putString("jobOrAreaName", jobOrAreaName);
                heartbeatExtras.putString("title", "心动期");
                Intent heartbeatIntent = new Intent(getActivity(), CustomerFromOperatingActivity.class)
                        .putExtras(heartbeatExtras);
                startActivity(heartbeatIntent);
                break;
            case R.id.rl_communication:
                Bundle communicationExtras = new Bundle();
                if (mStaffId != null) {
                    communicationExtras.putString("mStaffId", mStaffId + "");
                }

                if (mStoreId != null) {
                    communicationExtras.putString("mStoreId", mStoreId + "");
                }
                communicationExtras.putString("customerSignStatus", "2");
                communicationExtras.putString("storetypeCode", storeTypeCodeNew);
                communicationExtras.putString("name", name);
                communicationExtras.putString("storetypeName", storetypeName);
                communicationExtras.putString("jobOrAreaName", jobOrAreaName);
                communicationExtras.putString("title", "沟通期");
                Intent communicationIntent = new Intent(getActivity(), CustomerFromOperatingActivity.class)
                        .putExtras(communicationExtras);
                startActivity(communicationIntent);
                break;
            case R.id.rl_coldness:
                Bundle coldnessExtras = new Bundle();
                if (mStaffId != null) {
                    coldnessExtras.putString("mStaffId", mStaffId + "");
                }

                if (mStoreId != null) {
                    coldnessExtras.putString("mStoreId", mStoreId + "");
                }
                coldnessExtras.putString("customerSignStatus", "3");
                coldnessExtras.putString("storetypeCode", storeTypeCodeNew);
                coldnessExtras.putString("name", name);
                coldnessExtras.putString("storetypeName", storetypeName);
                coldnessExtras.putString("jobOrAreaName", jobOrAreaName);
                coldnessExtras.putString("title", "冷淡期");
                Intent coldnessIntent = new Intent(getActivity(), CustomerFromOperatingActivity.class)
                        .putExtras(coldnessExtras);
                startActivity(coldnessIntent);
                break;
        }
    }

    /**
     * Draws the focused-topic panel from a fresh server response. Unlike the cache version, it
     * also applies role-based visibility and takes departId from the response.
     */
    private void updateFocusUI() {
        if (customerFocusListBean != null) {
            // Roles "3" and "4" can neither add topics nor switch department, so both controls are
            // hidden.
            if ("4".equals(mUserTable.getXbrole())||"3".equals(mUserTable.getXbrole())) {
                imgAddCondition.setVisibility(View.GONE);
                tvStoreList.setVisibility(View.GONE);
            } else {
                imgAddCondition.setVisibility(View.VISIBLE);
                tvStoreList.setVisibility(View.VISIBLE);
            }
            tvStoreList.setText(TextUtils.isEmpty(customerFocusListBean.getDepartName()) ? "--" : customerFocusListBean.getDepartName());
            departId = customerFocusListBean.getDepartId();
            if (customerFocusListBean.getList() != null) {
                // The refresh time shown is the update time of the first topic only. An empty list
                // or a missing time shows "--".
                tvFocusRefreshTime.setText(!customerFocusListBean.getList().isEmpty() && customerFocusListBean.getList().get(0).getXbSearchCustomerTopicDataUpdatetime() != null ? DateTimeUtils.formatDateByMill(customerFocusListBean.getList().get(0).getXbSearchCustomerTopicDataUpdatetime(), "yyyy-MM-dd HH:mm") : "--");
                // A list longer than 5 keeps whatever expansion state the label holds, so a
                // refresh does not collapse a list the user had expanded. With 5 or fewer topics,
                // all rows are drawn and the toggle is hidden.
                if (customerFocusListBean.getList().size() > 5) {
                    btnOpenOrClose.setVisibility(View.VISIBLE);
                    if ("展开".equals(btnOpenOrClose.getText().toString())) {
                        changeIndexRootHeight(5);
                    } else {
                        changeIndexRootHeight(customerFocusListBean.getList().size());
                    }

                } else {
                    btnOpenOrClose.setVisibility(View.GONE);
                    changeIndexRootHeight(customerFocusListBean.getList().size());
                }
            } else {
                btnOpenOrClose.setVisibility(View.GONE);
                changeIndexRootHeight(0);
            }
        }
    }

    /**
     * Same drawing as updateFocusUI but for cached data. It leaves role visibility and departId
     * untouched, so the first live response is still what sets departId.
     */
    private void updateFocusCacheUI() {
        if (customerFocusListBean != null) {
            tvStoreList.setText(TextUtils.isEmpty(customerFocusListBean.getDepartName()) ? "--" : customerFocusListBean.getDepartName());
            if (customerFocusListBean.getList() != null) {
                tvFocusRefreshTime.setText(!customerFocusListBean.getList().isEmpty() && customerFocusListBean.getList().get(0).getXbSearchCustomerTopicDataUpdatetime() != null ? DateTimeUtils.formatDateByMill(customerFocusListBean.getList().get(0).getXbSearchCustomerTopicDataUpdatetime(), "yyyy/MM/dd HH:mm") : "--");
                if (customerFocusListBean.getList().size() > 5) {
                    btnOpenOrClose.setVisibility(View.VISIBLE);
                    if ("展开".equals(btnOpenOrClose.getText().toString())) {
                        changeIndexRootHeight(5);
                    } else {
                        changeIndexRootHeight(customerFocusListBean.getList().size());
                    }
                } else {
                    btnOpenOrClose.setVisibility(View.GONE);
                    changeIndexRootHeight(customerFocusListBean.getList().size());
                }
            } else {
                btnOpenOrClose.setVisibility(View.GONE);
                changeIndexRootHeight(0);
            }
        }
    }

    /**
     * Maps the three counts onto the stage panels: keynoteNum goes to the heartbeat panel,
     * potenialNum to communication and followNum to coldness. An empty value shows "--".
     */
    private void updateTagUI() {
        if (customerTagMainBean != null) {

            tvHeartbeat.setText(TextUtils.isEmpty(customerTagMainBean.keynoteNum) ? "--" : customerTagMainBean.keynoteNum);
            tvCommunication.setText(TextUtils.isEmpty(customerTagMainBean.potenialNum) ? "--" : customerTagMainBean.potenialNum);
            tvColdness.setText(!TextUtils.isEmpty(customerTagMainBean.followNum) ? customerTagMainBean.followNum : "--");

        }
    }

    /**
     * Rebuilds the consumption-intent ranking from scratch on every call. The old rows are removed
     * first so that repeated refreshes do not stack duplicates.
     */
    private void updateConsumeUI() {
        if (customerConsumeMainBean != null) {
            // The date is a string holding epoch milliseconds. Long.valueOf throws
            // NumberFormatException if it is not numeric.
            tvIntentionRefreshTime.setText(TextUtils.isEmpty(customerConsumeMainBean.getDate()) ? "--" : DateTimeUtils.formatDateByMill(Long.valueOf(customerConsumeMainBean.getDate()), "yyyy/MM/dd HH:mm"));
            llIntentionListRoot.removeAllViews();
            int size = customerConsumeMainBean.getTopThreeProject().size();
            // The whole intent section is hidden when there are no projects, and shown again once
            // any arrive.
            if (size == 0) {
                llIntentionRoot.setVisibility(View.GONE);
            } else {
                llIntentionRoot.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                final CustomerTagMainBean.ListBean listBean = customerConsumeMainBean.getTopThreeProject().get(i);
                View consumeRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_intention_rank, null);
                RelativeLayout rlRoot = consumeRoot.findViewById(R.id.rl_root);
                ImageView imgRank = consumeRoot.findViewById(R.id.img_rank);
                TextView tvName = consumeRoot.findViewById(R.id.tv_name);
                TextView tvCount = consumeRoot.findViewById(R.id.tv_count);
                // Only the first three rows receive a rank badge. A fourth or later row keeps the
                // image defined in the row layout.
                if (i == 0) {
                    imgRank.setImageResource(R.drawable.icon_rank_no1);
                } else if (i == 1) {
                    imgRank.setImageResource(R.drawable.icon_rank_no2);
                } else if (i == 2) {
                    imgRank.setImageResource(R.drawable.icon_rank_no3);
                }
                tvName.setText(TextUtils.isEmpty(listBean.getName()) ? "--" : listBean.getName());
                tvCount.setText(TextUtils.isEmpty(listBean.getNum()) ? "--" : listBean.getNum());
                // A tap opens the customer list filtered by this project's id. It uses the same
                // scope extras as the stage panels, and the title is the project name plus a fixed
                // suffix.
                rlRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        if (mStaffId != null) {
                            bundle.putString("mStaffId", mStaffId + "");
                        }

                        if (mStoreId != null) {
                            bundle.putString("mStoreId", mStoreId + "");
                        }
                        bundle.putString("projectId", listBean.getProject_id());
                        bundle.putString("storetypeCode", storeTypeCodeNew);
                        bundle.putString("name", name);
                        bundle.putString("storetypeName", storetypeName);
                        bundle.putString("jobOrAreaName", jobOrAreaName);
                        bundle.putString("title", listBean.getName() + "消费意向客户");
                        Intent intent = new Intent(getActivity(), CustomerFromOperatingActivity.class)
                                .putExtras(bundle);
                        startActivity(intent);
                    }
                });
                llIntentionListRoot.addView(consumeRoot);
            }
        }
    }

    /**
     * Despite the name, it redraws the first size rows of the focused-topic list rather than
     * setting a height. size must not exceed the list length, or get(i) throws. Passing 0 simply
     * empties the container.
     */
    private void changeIndexRootHeight(int size) {
        llListRoot.removeAllViews();
        for (int i = 0; i < size; i++) {
            final CustomerFocusListBean.ListBean listBean = customerFocusListBean.getList().get(i);
            View consumeRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_stay_focused, null);
            final RelativeLayout rlRoot = consumeRoot.findViewById(R.id.rl_root);
            final RelativeLayout rlMore = consumeRoot.findViewById(R.id.rl_more);
            ImageView imgNoRefresh = consumeRoot.findViewById(R.id.img_no_refresh);
            final ImageView imgMore = consumeRoot.findViewById(R.id.img_more);
            ImageView imgClose = consumeRoot.findViewById(R.id.img_close);
            ImageView imgDelete = consumeRoot.findViewById(R.id.img_delete);
            ImageView imgEdit = consumeRoot.findViewById(R.id.img_edit);
            TextView tvTitle = consumeRoot.findViewById(R.id.tv_title);
            TextView tvCount = consumeRoot.findViewById(R.id.tv_count);
            TextView tvContent = consumeRoot.findViewById(R.id.tv_content);
            // The per-row menu is offered only to roles "1" and "2", and only for topics whose
            // isEdit is "y".
            if (("1".equals(mUserTable.getXbrole()) || "2".equals(mUserTable.getXbrole())) && "y".equals(listBean.getIsEdit())){
                imgMore.setVisibility(View.VISIBLE);
            }else {
                imgMore.setVisibility(View.GONE);

            }
            tvTitle.setText(TextUtils.isEmpty(listBean.getName()) ? "--" : listBean.getName());
            tvContent.setText(TextUtils.isEmpty(listBean.getContentText()) ? "--" : listBean.getContentText());
            // A topic with no customer count has not been computed yet. It shows "--" with a
            // not-refreshed icon, and tapping only shows a toast instead of opening the list.
            if (TextUtils.isEmpty(listBean.getCustomerNum())) {
                imgNoRefresh.setVisibility(View.VISIBLE);
                tvCount.setText("--");
                rlRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(getActivity(), "数据未更新");

                    }
                });
            } else {
                tvCount.setText(listBean.getCustomerNum());
                imgNoRefresh.setVisibility(View.GONE);
                rlRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CustomerFromStayFocusedActivity.class);
                        intent.putExtra("topicId", listBean.getId());
                        intent.putExtra("departId", customerFocusListBean.getDepartId());
                        startActivity(intent);
                    }
                });
            }
            // The action overlay is sized to the row's current height at tap time, when the row
            // has been laid out. It then covers the row, and the more icon is hidden until the
            // overlay is dismissed.
            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rlRoot.getHeight());
                    rlMore.setLayoutParams(layoutParam);
                    rlMore.setVisibility(View.VISIBLE);
                    imgMore.setVisibility(View.GONE);
                }
            });
            // The close icon and a tap anywhere on the overlay both restore the more icon.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlMore.setVisibility(View.GONE);
                    imgMore.setVisibility(View.VISIBLE);
                }
            });
            rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlMore.setVisibility(View.GONE);
                    imgMore.setVisibility(View.VISIBLE);
                }
            });
            // Deleting opens a progress dialog that onDel closes. On success onDel reloads the
            // topic list.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示加载框
                    startProgressDialog();
                    customerStayFocusedPresenter.del(mUserTable.getToken(), listBean.getId());
                }
            });
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), StayFocusedCustomerAddActivity.class);
                    intent.putExtra("conditionId",listBean.getId());
                    intent.putExtra("departId", departId);
                    startActivity(intent);
                }
            });
            llListRoot.addView(consumeRoot);
        }
    }


    //    当滚动时移动的处理方法实现
    private void setOnTouch() {
        // Each scroll event forwards its vertical movement to the float button as oldY minus y.
        // For example, moving from oldY 300 to y 280 passes 20, and scrolling the other way gives
        // a negative value.
        mScrollView.setOnScrollChangedListener(new PulledScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(PulledScrollView scrollView, int x, int y, int oldX, int oldY) {
                mFloatButton.onTouchView(0, 0.0F);
                mFloatButton.onTouchView(2, oldY - y);
            }
        });

    }

    /**
     * Unregisters the subscriber that initView registered, so that no sticky or regular events
     * reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Required by CustomerStayFocusedView. This screen starts only deletes through that presenter,
     * so this callback and onEdit and onFindDetail do nothing.
     */
    @Override
    public void onAdd(BaseBean baseBean) {

    }

    @Override
    public void onEdit(BaseBean baseBean) {

    }

    /**
     * Result of the delete started from a topic row. It always closes the dialog that the delete
     * opened first.
     */
    @Override
    public void onDel(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("Customer获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        // On success the topic list is reloaded alone, with refreshNum preset to 2 so that its one
        // response completes the count.
        if (baseBean.getStatus() == 200) {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            startProgressDialog();
            refreshNum = 2;
            mPresenter.querySearchCustomerTopicList(mUserTable.getToken(), departId);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从Customer的onGetBeauticianAdviserList方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    @Override
    public void onFindDetail(BaseBean<CustomerStayFocusedBean> baseBean) {

    }

    /**
     * Handles the topic-list response. Every outcome updates refreshNum and calls refreshResult,
     * so a pending pull-to-refresh is always resolved.
     */
    @Override
    public void onQuerySearchCustomerTopicList(BaseBean<CustomerFocusListBean> baseBean) {
        // Any failure moves the count to 400 if it is below, which triggers the failure path once.
        // A later failure adds 1 instead, so for example 400 becomes 401 and the failure is not
        // reported twice.
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        // The response is cached with a synchronous commit before drawing, so the next start can
        // show it from SharedPrefUtils.
        if (baseBean.getStatus() == 200) {
            customerFocusListBean = baseBean.getData();
            String strCustomerFocusListBean = new Gson().toJson(customerFocusListBean);
            SharedPrefUtils.getInstance().putStringValueCommit("customerFocusListBean", strCustomerFocusListBean);
            updateFocusUI();
            refreshNum += 1;
            refreshResult(refreshNum);
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            refreshNum = refreshNum < 400 ? 400 : refreshNum + 1;
            refreshResult(refreshNum);
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
        }
    }

    /**
     * Same counting pattern as the topic-list handler, for the stage counts. Success caches under
     * "customerTagMainBean" and redraws the three panels.
     */
    @Override
    public void onGetIndexListType1(BaseBean<CustomerTagMainBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            customerTagMainBean = baseBean.getData();
            String strCustomerTagMainBean = new Gson().toJson(customerTagMainBean);
            SharedPrefUtils.getInstance().putStringValueCommit("customerTagMainBean", strCustomerTagMainBean);
            updateTagUI();
            refreshNum += 1;
            refreshResult(refreshNum);
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            refreshNum = refreshNum < 400 ? 400 : refreshNum + 1;
            refreshResult(refreshNum);

        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
        }
    }

    /**
     * Same counting pattern, for the consumption ranking. Success caches under
     * "customerConsumeMainBean" and rebuilds the ranked rows.
     */
    @Override
    public void onGetIndexListType2(BaseBean<CustomerTagMainBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            customerConsumeMainBean = baseBean.getData();
            String strCustomerConsumeMainBean = new Gson().toJson(customerConsumeMainBean);
            SharedPrefUtils.getInstance().putStringValueCommit("customerConsumeMainBean", strCustomerConsumeMainBean);
            updateConsumeUI();
            refreshNum += 1;
            refreshResult(refreshNum);
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            refreshNum = refreshNum < 400 ? 400 : refreshNum + 1;
            refreshResult(refreshNum);

        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
        }
    }

    /**
     * Acts only on exact values, so the pull-to-refresh and dialog are closed once per round.
     * Worked example: after a pull-down, responses of success, fail, success give 1, 400, 401, and
     * only the 400 closes the refresh as failed. Three successes give 1, 2, 3, and it closes as
     * succeeded.
     */
    private void refreshResult(int refreshNum) {
        if (refreshNum == 3) {
            //    表示三个加载项都刷新到了请求结果 成功
            PullToRefreshOperationFragmentListener.REFRESH_RESULT = PullToRefreshOperationFragmentListener.SUCCEED;
            mRefreshFragmentListener.onRefresh(mPullToRefreshLayout);
            ((AnimationDrawable) scrollStateIvHeadView.getDrawable()).stop();
            stopProgressDialog();
        } else if (refreshNum == 400) {
            stopProgressDialog();
            //    表示有加载项请求失败
            PullToRefreshOperationFragmentListener.REFRESH_RESULT = PullToRefreshOperationFragmentListener.FAIL;
            mRefreshFragmentListener.onRefresh(mPullToRefreshLayout);
            ((AnimationDrawable) scrollStateIvHeadView.getDrawable()).stop();
        }
    }

}
