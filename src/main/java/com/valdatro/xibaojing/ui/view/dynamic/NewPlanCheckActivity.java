/*
 * Shows one month's customer plan targets, identified by the mTimeStamp extra, as a paged list
 * with totals, and lets some users edit the plan or submit it. initView reads the intent extras
 * and the stored user, chooses which buttons and bottom bar to show from the user's role and the
 * caller, and wires up the adapter and the pull-to-refresh callbacks. onResume reloads page 1, and
 * every list request ends in onGetCustomerList, which reads pullToRefresh to choose how to merge
 * the data. pageNo, pullToRefresh, noMoreData and listBeans are shared by the request triggers and
 * the callback, so they must be set before each request. The confirm button submits the target
 * through the same presenter, and the answer comes back in onSubmitCustomerTarget.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.NewPlanCheckCustomerListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerLIstBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanGetCustomerListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewPlanGetCustomerListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanGetCustomerListView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledNestedScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

//  新版计划 查看
public class NewPlanCheckActivity extends BaseActivity implements View.OnClickListener, NewPlanGetCustomerListView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tv_customer_plan_num)
    TextView tvCustomerPlanNum;
    @BindView(R.id.rcl_list)
    RecyclerView rclList;
    @BindView(R.id.nestedScrollView)
    PulledNestedScrollView nestedScrollView;
    @BindView(R.id.tv_no_btn_complete_num)
    TextView tvNoBtnCompleteNum;
    @BindView(R.id.tv_no_btn_progress_exceed_num)
    TextView tvNoBtnProgressExceedNum;
    @BindView(R.id.ll_no_btn)
    LinearLayout llNoBtn;
    @BindView(R.id.tv_btn_complete_num)
    TextView tvBtnCompleteNum;
    @BindView(R.id.tv_btn_progress_exceed_num)
    TextView tvBtnProgressExceedNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.ll_btn_root)
    LinearLayout llBtnRoot;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.btnRight)
    TextView btnRight;

    public UserTable mUserTable;
    private NewPlanCheckCustomerListAdapter mAdapter;
    /**
     * Current page, starting at 1. Load-more raises it before its request, and a failed load-more
     * lowers it again, so the same page is asked for next time.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    private NewPlanGetCustomerListPresenter newPlanGetCustomerListPresenter;
    /**
     * Set after each successful response to whether the returned page was empty. While true,
     * load-more sends no request.
     */
    private boolean noMoreData = false;
    /**
     * Three states: null means a load started by onResume with no gesture running, true means a
     * pull-down refresh, false means a load-more. The callbacks read it to merge the data and to
     * end the right animation.
     */
    public Boolean pullToRefresh;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;    //下拉刷新
    /**
     * Ends the header or footer animation. The static PullToRefreshListener.REFRESH_RESULT must be
     * set before its onRefresh or onLoadMore is called.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;                  //头部刷新控件
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;                  //加载控件

    /**
     * Caller name from the intent. Coming from the staff or store list screens hides the edit
     * button and shows the bar without the submit button.
     */
    private String fromActivity = "";
    /**
     * Month timestamp from the intent, 0 when absent. It is sent with every list and submit
     * request and passed on to the edit screen.
     */
    public Long mTimeStamp;
    /**
     * Both stay "" when the intent extra is empty. They are sent with every list request.
     */
    private String storeId = "";//全员门店
    private String userId = "";//员工
    private List<NewPlanCustomerLIstBean.ListBean> listBeans = new ArrayList<>();

    //            y：可以提交   n：不可以提交
    private String isCanCommit = "n";

    @Override
    protected int initContentView() {
        return R.layout.activity_new_plan_check;
    }

    private Calendar calendar = Calendar.getInstance();
    private int mYear;
    private int mMonth;

    @Override
    protected void initView() {
        super.initView();
        textHeadTitle.setText("计划");
        // The user record supplies the role checked below and the token used by every request, so
        // it must be loaded before them.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        newPlanGetCustomerListPresenter = new NewPlanGetCustomerListImpl(this);
        fromActivity = getIntent().getStringExtra("fromActivity");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("storeId"))) {
            storeId = getIntent().getStringExtra("storeId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        }

        mTimeStamp = getIntent().getLongExtra("mTimeStamp", 0L);
        //判断编辑按钮展示需要的情况
        if (!"NewPlanStaffListActivity".equals(fromActivity) && !"NewPlanStoreListActivity".equals(fromActivity) && !"1".equals(mUserTable.getXbrole())) {
            //是否可编辑
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January comes back as 0 and becomes 1. The time
            // zone is set first, so the year and month are those of GMT+8.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            String time = DateTimeUtils.getFirstDayInMonthTime(mYear, mMonth);
            long monthStartStamp = DateTimeUtils.dateToStamp(time);
            LogUtils.getInstance().info("NewPlanCheckActivity time===" + monthStartStamp);
            LogUtils.getInstance().info("NewPlanCheckActivity time===" + mTimeStamp);
            if (mTimeStamp >= monthStartStamp) {
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("编辑");
            } else {
                btnRight.setVisibility(View.GONE);
            }
        } else {
            btnRight.setVisibility(View.GONE);
        }


        // Only role "2" opened from somewhere other than the two list screens gets rlBtn, which
        // holds the submit button. Every other case gets llNoBtn.
        if ("2".equals(mUserTable.getXbrole())) {

            if ("NewPlanStaffListActivity".equals(fromActivity) || "NewPlanStoreListActivity".equals(fromActivity)) {
                llNoBtn.setVisibility(View.VISIBLE);
                rlBtn.setVisibility(View.GONE);
            } else {
                llNoBtn.setVisibility(View.GONE);
                rlBtn.setVisibility(View.VISIBLE);
            }
        } else {
            llNoBtn.setVisibility(View.VISIBLE);
            rlBtn.setVisibility(View.GONE);
        }

        // The list sits inside PulledNestedScrollView, so its own nested scrolling is turned off
        // and the outer scroll view drives the pull gestures.
        rclList.setNestedScrollingEnabled(false);
        mAdapter = new NewPlanCheckCustomerListAdapter(this, R.layout.item_new_plan_check);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rclList.setLayoutManager(manager);
        rclList.setAdapter(mAdapter);

        //头尾布局统一颜色
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        //下拉刷新
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        initEvent();
        // Each callback sets pullToRefresh before asking the presenter, so onGetCustomerList knows
        // whether to replace the list or append to it.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = true;
                pageNo = 1;
                newPlanGetCustomerListPresenter.getCustomerList(mUserTable.getToken(), storeId, userId, pageNo + "", pageSize + "", mTimeStamp);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;
                // With no more data, the footer is ended at once with NO_MORE and no request is
                // sent.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Raised before the request; finishPull and the failure branch of
                    // onGetCustomerList lower it again.
                    ++pageNo;
                    newPlanGetCustomerListPresenter.getCustomerList(mUserTable.getToken(), storeId, userId, pageNo + "", pageSize + "", mTimeStamp);
                }
            }
        });
    }

    /**
     * Runs after initView and again on every return to this screen, for example from the edit
     * screen. It reloads page 1 with pullToRefresh null, so the totals and isCanCommit are read
     * again and the list is replaced. The progress dialog is closed in onGetCustomerList.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startProgressDialog();
        pullToRefresh = null;
        pageNo = 1;
        newPlanGetCustomerListPresenter.getCustomerList(mUserTable.getToken(), storeId, userId, pageNo + "", pageSize + "", mTimeStamp);
    }

    private void initEvent() {
        btnRight.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when StringUtils.isDoubleClick() reports true, so the repeat of a fast
        // double tap does nothing.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnRight:
                // The edit screen gets the timestamp, storeId and this screen's name as caller,
                // but not userId.
                Intent intent = new Intent(this, NewPlanProjectListActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("storeId", storeId).putExtra("fromActivity", "NewPlanCheckActivity");
                startActivity(intent);
                break;
            case R.id.imageBack:
                finish();
                break;

            case R.id.tv_confirm:
                // Submits only when the last first-load response said "y". Otherwise only a toast
                // is shown.
                if ("y".equals(isCanCommit)) {
                    startProgressDialog();
                    newPlanGetCustomerListPresenter.submitCustomerTarget(mUserTable.getToken(), storeId, mTimeStamp);
                } else {
                    showToast("只有大于本门店目标时才可以提交哦");
                }
                break;
        }
    }

    /**
     * Ends a running gesture with the given result code. With pullToRefresh null there is no
     * gesture and nothing happens; a load-more also takes pageNo back. It is called with 1 for a
     * null response, null data and status 401.
     */
    private void finishPull(int result) {
        if (pullToRefresh != null) {
            PullToRefreshListener.REFRESH_RESULT = result;
            if (pullToRefresh) {
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                --pageNo;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    @Override
    public void onGetCustomerList(BaseBean<NewPlanCustomerLIstBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            finishPull(1);
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null) {
                // First load: sets isCanCommit and the three totals, then replaces the whole list.
                if (pullToRefresh == null) {
                    isCanCommit = TextUtils.isEmpty(baseBean.getData().getIsCanCommit()) ? "n" : baseBean.getData().getIsCanCommit();

                    //                 顾客目标合计
                    tvCustomerPlanNum.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.color_status_bar), String.format("顾客目标合计:￥%s", TextUtils.isEmpty(baseBean.getData().getTotalTarget()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalTarget()))), String.format("￥%s", TextUtils.isEmpty(baseBean.getData().getTotalTarget()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalTarget())))));
                    // An empty total shows as "0.00". The second argument is the amount text that
                    // gets highlighted inside the full label.
                    tvBtnCompleteNum.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.color_status_bar), String.format("已完成总计:￥%s", TextUtils.isEmpty(baseBean.getData().getTotalCompleted()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalCompleted()))), String.format("￥%s", TextUtils.isEmpty(baseBean.getData().getTotalCompleted()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalCompleted())))));
                    tvNoBtnCompleteNum.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.color_status_bar), String.format("已完成总计:￥%s", TextUtils.isEmpty(baseBean.getData().getTotalCompleted()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalCompleted()))), String.format("￥%s", TextUtils.isEmpty(baseBean.getData().getTotalCompleted()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalCompleted())))));

                    // An empty or non-negative gap shows as "behind" in red with the value. A
                    // negative gap shows as "exceeded" with its absolute value, so "-150.5" is
                    // formatted from 150.5. Double.valueOf throws NumberFormatException on text
                    // that is not a number.
                    if (TextUtils.isEmpty(baseBean.getData().getTotalGap()) || Double.valueOf(baseBean.getData().getTotalGap()) >= 0.00) {
//                        进度落后:
                        tvBtnProgressExceedNum.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.red_del), String.format("进度落后:￥%s", TextUtils.isEmpty(baseBean.getData().getTotalGap()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalGap()))), String.format("￥%s", TextUtils.isEmpty(baseBean.getData().getTotalGap()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalGap())))));
                        tvNoBtnProgressExceedNum.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.red_del), String.format("进度落后:￥%s", TextUtils.isEmpty(baseBean.getData().getTotalGap()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalGap()))), String.format("￥%s", TextUtils.isEmpty(baseBean.getData().getTotalGap()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getTotalGap())))));

                    } else {
//                        进度超额:
                        tvBtnProgressExceedNum.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.color_status_bar), String.format("进度超额:￥%s", TextUtils.isEmpty(baseBean.getData().getTotalGap()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Math.abs(Double.valueOf(baseBean.getData().getTotalGap())))), String.format("￥%s", TextUtils.isEmpty(baseBean.getData().getTotalGap()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Math.abs(Double.valueOf(baseBean.getData().getTotalGap()))))));
                        tvNoBtnProgressExceedNum.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.color_status_bar), String.format("进度超额:￥%s", TextUtils.isEmpty(baseBean.getData().getTotalGap()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Math.abs(Double.valueOf(baseBean.getData().getTotalGap())))), String.format("￥%s", TextUtils.isEmpty(baseBean.getData().getTotalGap()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Math.abs(Double.valueOf(baseBean.getData().getTotalGap()))))));

                    }
                    // Clearing before adding makes sure no rows from an earlier load stay in the
                    // list.
                    if (listBeans.size() > 0) {
                        listBeans.clear();
                    }
                    listBeans.addAll(baseBean.getData().getList());
                    mAdapter.setDatas(listBeans);
                    // Only an empty page stops load-more. A short, non-empty page still allows one
                    // more request.
                    if (!(baseBean.getData().getList().size() > 0)) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (pullToRefresh) {
                    listBeans.clear();
                    // listBeans now refers to the response's own list, so later load-more results
                    // are appended to it.
                    listBeans = baseBean.getData().getList();
                    // The result is set before onRefresh so that the header closes showing
                    // success.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    // 刷新完毕 调用此方法
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                    mAdapter.setDatas(listBeans);
                    if (!(baseBean.getData().getList().size() > 0)) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (!pullToRefresh) {
                    // Load-more appends the new page to the rows already shown.
                    listBeans.addAll(baseBean.getData().getList());
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    // 刷新完毕 调用此方法
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    mAdapter.setDatas(listBeans);
                    if (!(baseBean.getData().getList().size() > 0)) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                }
            } else {
                // Status 200 with no data ends any gesture with code 1 and leaves the list as it
                // is.
                finishPull(1);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            // On 401 the gesture is ended and the login screen is opened. This screen is not
            // finished.
            finishPull(1);
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
            // 首次加载时没有进行中的刷新或加载
            if (pullToRefresh != null) {
                if (pullToRefresh) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    // 刷新完毕 调用此方法
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    --pageNo;
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    // 刷新完毕 调用此方法
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }
        }
    }

    /**
     * Handles the answer to the submit request. Success only shows a toast and does not reload the
     * list or totals.
     */
    @Override
    public void onSubmitCustomerTarget(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            showToast("提交成功");
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
