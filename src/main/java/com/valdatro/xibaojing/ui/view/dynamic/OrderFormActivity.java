/*
 * Shows an order list split into tabs, fetching each page of orders through the presenter and
 * handing the result to the tab fragments through a sticky EventBus event. Queries start from
 * initView, from a tab change and from a day picked in the date dialog. Every path reads or writes
 * mTimeStamp, tabPosition and isSelectTime, which onQueryOrderFormList reads again when it posts
 * the response. The presenter is built with this activity as its view, so each result comes back
 * through onQueryOrderFormList, which also closes the progress dialog and handles a 401 status.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.OrderFormVpAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.OrderFormFragmentPositionBus;
import com.valdatro.xibaojing.listener.MyOnPageChangeListener;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.OrderFormPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.OrderFormImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.OrderFormView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderFormActivity extends BaseActivity implements View.OnClickListener, OrderFormView {
    @BindView(R.id.x_order_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_order_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_order_title_bar_search)
    RelativeLayout mSearch;
    @BindView(R.id.x_order_title_bar_date)
    RelativeLayout mDate;
    @BindView(R.id.pt_ac_order_form_pager_tab)
    PagerSlidingTabFixedWidth mPagerTab;
    @BindView(R.id.pst_ac_order_form_view_pager)
    NoScrollViewPager mViewPager;

    /**
     * Read once in initView; its token is sent with every order query, so it must be loaded before
     * any query runs.
     */
    private UserTable mUserTable;
    public OrderFormPresenter mPresenter;
    public OrderFormVpAdapter mViewPageAdapter;
    /**
     * Only the date-dialog queries pass these two; tab changes and the first load send null in
     * their places.
     */
    public Integer mStoreId = null;                // 搜索订单列表--门店Id
    public Integer mStaffId = null; 				// 搜索订单列表--员工Id
    /**
     * 0 means the first tab, which queries with null as the fifth argument; any other index is
     * sent there as a string, so tab 2 sends "2".
     */
    public int tabPosition = 0;                        // tab标签的页数
    public String storeTypeCode;
    /**
     * Sent with each successful response so the receiving fragment can tell a date-driven result
     * from a tab-driven one; true after a day is picked, false after each tab change.
     */
    public boolean isSelectTime = false;            // 是否选择时间
    /**
     * Null until a day is picked; after that it is kept and sent with every later query, tab
     * changes included, so the chosen day stays applied across tabs.
     */
    private Long mTimeStamp = null;                    // 时间戳
    /**
     * Keeps its empty default when the intent has no non-empty "fromType" extra, so the comparison
     * in initView never sees null.
     */
    private String fromType = "";

    @Override
    protected int initContentView() {
        return R.layout.x_activity_order_form;
    }

    @Override
    protected void initView() {
        mTitleName.setText("订单");

        mUserTable = UserTableDao.getInstance(this)
                .getUserTable();

        // The presenter gets this activity as its view, so its results return to
        // onQueryOrderFormList.
        mPresenter = new OrderFormImpl(this);

        if (!TextUtils.isEmpty(getIntent()
                .getStringExtra("fromType"))) {
            fromType = getIntent().getStringExtra("fromType");
        }

        mViewPageAdapter = new OrderFormVpAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mViewPageAdapter);
        mPagerTab.setViewPager(mViewPager);
        mPagerTab.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onQueryOrderFormList reads tabPosition when the response arrives; a newer query
                // cancels the one still running, so only this tab's result arrives.
                tabPosition = position;
                // Tab 0 sends null as the fifth argument where other tabs send their index; store
                // and staff are null here even if an earlier date query passed them.
                if (position == 0) {
                    mPresenter.queryOrderFormList(
                            mUserTable.getToken(),
                            null,
                            null,
                            mTimeStamp,
                            null,
                            "1",
                            "5",
                            null,
                            0,
                            storeTypeCode);
                } else {
                    mPresenter.queryOrderFormList(
                            mUserTable.getToken(),
                            null,
                            null,
                            mTimeStamp,
                            position + "",
                            "1",
                            "5",
                            null,
                            0,
                            storeTypeCode);
                }
                // Marks the coming response as tab-driven; the progress dialog started next is
                // dismissed in onQueryOrderFormList.
                isSelectTime = false;
                startProgressDialog();
            }
        });

        // Back, date and search taps all go to onClick on this activity.
        initEvent();

        // 如果是从未确认进入,则定位到-未挂单
        if ("NewDynamicFragment".equals(fromType)) {
            // 设置tab选中哪一项
            mViewPager.setCurrentItem(1);

            // 搜索未挂单列表
            mPresenter.queryOrderFormList(
                    mUserTable.getToken(),
                    null,
                    null,
                    mTimeStamp,
                    "1",
                    "1",
                    "5",
                    null,
                    0,
                    storeTypeCode);
        } else {
            // 初始化搜索挂单列表
            mPresenter.queryOrderFormList(
                    mUserTable.getToken(),
                    null,
                    null,
                    mTimeStamp,
                    null,
                    "1",
                    "5",
                    null,
                    0,
                    storeTypeCode);
        }
        // Shown after whichever initial query was sent; onQueryOrderFormList stops it on every
        // outcome, including a null response.
        startProgressDialog();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mDate.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that StringUtils.isDoubleClick reports as a repeat is ignored before any branch
        // runs, so a fast second tap cannot open a second dialog or search screen.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_order_title_bar_come_back:
                finish();
                break;
            case R.id.x_order_title_bar_date:
                // A new dialog on each tap; the listener set just after show reruns the current
                // tab's query with the picked day.
                SelectDayDialog dayDialog = new SelectDayDialog(this);
                dayDialog.show();
                dayDialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener() {
                    @Override
                    public void onClick(String year,
                                        String month,
                                        String day) {
                        // 时间戳
                        long timeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(year),
                                Integer.valueOf(month),
                                Integer.valueOf(day));
                        // Integer.valueOf throws NumberFormatException if the picker hands back
                        // non-numeric text; the new timestamp replaces any earlier one and is
                        // reused by later tab changes.
                        mTimeStamp = timeStamp;

                        // 根据tabPosition来确定滑到哪个fragment,没有则为用户默认的fragment
                        if (tabPosition == 0) {
                            // Unlike tab changes, this query passes mStoreId and mStaffId, which
                            // are null unless something assigns these public fields.
                            mPresenter.queryOrderFormList(
                                    mUserTable.getToken(),
                                    mStoreId,
                                    mStaffId,
                                    mTimeStamp,
                                    null,
                                    "1",
                                    "5",
                                    null,
                                    0,
                                    storeTypeCode);
                        } else {
                            mPresenter.queryOrderFormList(
                                    mUserTable.getToken(),
                                    mStoreId,
                                    mStaffId,
                                    mTimeStamp,
                                    tabPosition + "",
                                    "1",
                                    "5",
                                    null,
                                    0,
                                    storeTypeCode);
                        }
                        // Flags the response for the receiving fragment as date-driven.
                        isSelectTime = true;
                    }
                });
                break;
            case R.id.x_order_title_bar_search:
                startActivity(OrderFormSearchActivity.class, false);
                break;
        }
    }

    @Override
    public void onQueryOrderFormList(BaseBean<OrderFormBean> baseBean) {
        // Dismissed before any check so the dialog closes on every outcome, including a null
        // response.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance()
                    .error("OrderFormActivity获取订单列表请求baseBean为空!!!");
            return;
        }

        // A sticky post keeps the last event in EventBus, so a tab fragment that registers after
        // the response still receives it, with the tab index, date flag and timestamp as they
        // stand when the response arrives.
        if (baseBean.getStatus() == 200) {
            // 发送粘性消息
            EventBus.getDefault()
                    .postSticky(new OrderFormFragmentPositionBus(baseBean.getData(),
                            tabPosition,
                            isSelectTime,
                            mTimeStamp));
        } else if (baseBean.getStatus() == 401) {
            // A 401 opens LoginActivity and shows the server message; this activity is not
            // finished, so it stays underneath.
            LogUtils.getInstance()
                    .error("从OrderFormActivity的onQueryOrderFormList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this,
                    LoginActivity.class));
            ToastUtils.showToast(this,
                    baseBean.getMsg());
        } else {
            // Any other status only shows the server message; no event is posted.
            ToastUtils.showToast(this,
                    baseBean.getMsg());
        }
    }
}
