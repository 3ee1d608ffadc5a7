/*
 * Shows a paged list of plans for one month, optionally narrowed to a single staff member or
 * store. Every load goes through mPresenter.getPlanList with the token, store or staff id,
 * mTimeStamp, a page number and storeTypeCode. The answer comes back in onGetPlanList. The
 * three-state pullToRefresh flag is set by whoever starts a request and tells onGetPlanList
 * whether to replace the list quietly (null), finish a pull-to-refresh (true) or append a page
 * (false). Scrolling moves the floating time and scope views, and a sticky EventBus event changes
 * the scope filters.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PlanActivityRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.PlanByQueryDateBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the PlanView for PlanImpl and as the listener of mFloatTime; of the time callbacks, only
 * onMonthClick does anything.
 */
public class PlanActivity extends BaseActivity implements View.OnClickListener, PlanView, TimeSuspendView.OnTimeSuspendListener {
    @BindView(R.id.fl_plan_container)
    FrameLayout mLlContainer;
    /**
     * Looked up with findViewById in initView rather than bound with the annotated views.
     */
    public TimeSuspendView mFloatTime;
    public PlanPresenter mPresenter;
    @BindView(R.id.rv_ac_plan_title)
    TextView mTvTitle;
    @BindView(R.id.iv_ac_plan_come_back)
    LinearLayout mReturn;
    @BindView(R.id.iv_ac_plan_add)
    ImageView mIvPlanAdd;
    @BindView(R.id.rv_ac_plan_list)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    public JurisdictionLimitsView mFloatAction;
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Zero-based month from Calendar, so January is 0; it is passed with the year to
     * mFloatTime.setData.
     */
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public PlanActivityRvAdapter mAdapter;
    public PlanByQueryDateBean mBean = new PlanByQueryDateBean();
    /**
     * Page being requested: reset to 1 for fresh loads, raised by load-more, and lowered again
     * when a load-more fails.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * null marks a fresh load from onResume or a month change, true a pull-to-refresh and false a
     * load-more; onGetPlanList branches on it, so it must be set before each getPlanList call.
     */
    public Boolean pullToRefresh = null;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * onMainEvent keeps at most one of mStoreId and mStaffId non-null; when both are null, both
     * are passed as null to the presenter.
     */
    public Integer mStoreId = null;
    public Integer mStaffId = null;
    public UserTable mUserTable;

    /**
     * Store type code from the last scope event, sent with every list request; it stays null until
     * an event arrives.
     */
    public String storeTypeCode;
    //  上一次的范围名称
    public String mRange = "管辖范围";

    //    获取当前时间戳
    public Long mTimeStamp = MyApplication.getCurrentTime();

    /**
     * Created on the thread that builds the activity, so the delayed runnables in onGetPlanList
     * run on the main thread.
     */
    public Handler mHandler = new Handler();

    @Override
    protected int initContentView() {
        return R.layout.x_activity_plan;
    }

    /**
     * Sticky, so the last scope event posted before registration is delivered right after register
     * in initView. It is ignored while the scope view is hidden (role 4). It only updates the
     * filters and the adapter's range label and makes no request, so the new scope applies at the
     * next getPlanList call, such as the one in onResume. Example: name "A" and jobOrAreaName "B"
     * give the label "A  B", with two spaces.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(JurisdictionSectionBus event) {
        if (mFloatAction.getVisibility() == View.GONE) {
            return;
        }
        storeTypeCode = event.storetypeCode;
        if (StringUtils.isEmpty(event.name) && StringUtils.isEmpty(event.jobOrAreaName)) {
            this.mRange = "";
        } else {
            this.mRange = event.name + "  " + event.jobOrAreaName;
        }

        // type 1 filters by staff and type 2 by store; any other type clears both ids and labels
        // the range by store type name.
        if (event.type == 1) {
            this.mStaffId = event.id;
            this.mStoreId = null;
        } else if (event.type == 2) {
            this.mStoreId = event.id;
            this.mStaffId = null;
        } else {
            if (StringUtils.isEmpty(event.storetypeName)) {
                mRange = "管辖范围";
            } else {
                this.mRange = event.storetypeName + "-管辖范围";
            }
            this.mStoreId = null;
            this.mStaffId = null;
        }
        if (mAdapter != null) mAdapter.setRange(mRange);
        pullToRefresh = null;
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the activity comes to the foreground, which also picks up scope
        // changes from onMainEvent; relies on mPresenter and mUserTable set in initView.
        super.onResume();
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.getPlanList(mUserTable.getToken(), mStoreId, mStaffId, mTimeStamp, 1, pageSize, storeTypeCode);
    }

    @Override
    protected void initView() {
        this.mUserTable = UserTableDao.getInstance(this).getUserTable();
        // The role string is parsed as an integer, and a non-numeric value throws
        // NumberFormatException. Role 4 hides the scope view and role 1 hides the add button.
        int role = Integer.valueOf(mUserTable.getXbrole());
        mFloatAction = findViewById(R.id.jlv_plan_float_action);
        mFloatAction.setActivity(this);
        if (role == 4) {
            mFloatAction.setVisibility(View.GONE);
        } else {
            mFloatAction.setVisibility(View.VISIBLE);
        }
        if (role==1){
            mIvPlanAdd.setVisibility(View.GONE);
        }else {
            mIvPlanAdd.setVisibility(View.VISIBLE);
        }
        mPresenter = new PlanImpl(this);
        mTvTitle.setText("计划");
        mFloatTime = findViewById(R.id.tsv_plan_float_time);
        mFloatTime.setData(this, mCurrentYear, mCurrentMonth);
        // The scroll listener reads mManager only when scroll events arrive, and mManager is
        // assigned further down before any can occur.
        setOnTouch();
        mFloatTime.setOnTimeSuspendListener(this);
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // onRefresh reloads page 1 and, when the adapter has its mRefreshWater view, shows it and
        // starts the adapter's header animation.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshScrollLayout view) {
                pullToRefresh = true;
                if (mAdapter != null && mBean != null && mAdapter.mRefreshWater != null) {
                    mAdapter.mRefreshWater.setVisibility(View.VISIBLE);
                    mAdapter.startUpRefreshAnim();
                }
                pageNo = 1;
                mPresenter.getPlanList(mUserTable.getToken(), mStoreId, mStaffId, mTimeStamp, pageNo, pageSize, storeTypeCode);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout view) {
                pullToRefresh = false;
                // When the last page came back short, no request is sent and the layout is told
                // there is no more data. REFRESH_RESULT is a static field read by
                // mPullToRefreshListener, so it is set before the call.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    pageNo++;
                    mPresenter.getPlanList(mUserTable.getToken(), mStoreId, mStaffId, mTimeStamp, pageNo, pageSize, storeTypeCode);
                }
            }
        });

        mAdapter = new PlanActivityRvAdapter(this, Integer.valueOf(mUserTable.getXbrole()));
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initEvent();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mIvPlanAdd.setOnClickListener(this);
    }

    //设置滑动，限制显示当前条年份月份按钮
    private LinearLayoutManager mManager;

    private void setOnTouch() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //当前条有无线判断
                int position = mManager.findFirstCompletelyVisibleItemPosition();
                if (position != 0) {
                    mFloatTime.setUnderLine(true);
                } else {
                    mFloatTime.setUnderLine(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step is passed on as the negated vertical delta, after a call with
                // zeros; the scope view follows only while it is visible.
                mFloatTime.onTouchView(0, 0);
                mFloatTime.onTouchView(2, -dy);
                if (mFloatAction.getVisibility() == View.VISIBLE) {
                    mFloatAction.onTouchView(0, 0);
                    mFloatAction.onTouchView(2, -dy);
                }
            }
        });
    }

    @Override
    public void onYearClick(int year) {

    }

    @Override
    public void onWeekClick(int week, String year_month) {

    }

    @Override
    public void onMonthClick(int year, int month) {//指定一年、月点击响应方法
        // Turns the chosen year and month into the timestamp sent with requests, then reloads page
        // 1 as a fresh load.
        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(year, month);
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.getPlanList(mUserTable.getToken(), mStoreId, mStaffId, mTimeStamp, 1, pageSize, storeTypeCode);
    }

    @Override
    public void onDayClick(int year, int month, int day) {

    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.iv_ac_plan_come_back:
                finish();
                break;
            case R.id.iv_ac_plan_add:
                startActivity(new Intent(this, PlanAddActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //  是否刷新到底部
    private boolean noMoreData = false;

    @Override
    public void onGetPlanList(BaseBean<PlanByQueryDateBean> baseBean) {
        // Logs and returns without touching the list, the page number or the refresh state.
        if (baseBean == null) {
            LogUtils.getInstance().error("PlanActivity获取计划列表请求baseBean为空!!!");
            return;
        }
        // On status 200 the branch follows pullToRefresh. Fresh loads and pull-to-refresh replace
        // mBean with the new page. Load-more appends the page to mBean.list and hands the whole
        // list to the adapter. A page shorter than 20, the page size, sets noMoreData. Example:
        // page 1 returns 20 items and page 2 returns 7, so 27 are shown and noMoreData becomes
        // true, and the next load-more only reports NO_MORE.
        if (baseBean.getStatus() == 200) {
            if (pullToRefresh == null) {
                mBean = baseBean.getData();
                mAdapter.addData(baseBean.getData());
                if (baseBean.getData().list.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (pullToRefresh) {
                mBean = baseBean.getData();
                mAdapter.addData(baseBean.getData());
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (mAdapter != null && mAdapter.mRefreshWater != null) {
                    // The header animation stops after 500 ms and the header view is hidden after
                    // 800 ms.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.stopUpRefreshAnim();
                        }
                    }, 500);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.mRefreshWater.setVisibility(View.INVISIBLE);
                        }
                    }, 800);
                }
                if (baseBean.getData().list.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (!pullToRefresh) {
                mBean.list.addAll(baseBean.getData().list);
                mAdapter.addData(mBean);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if (baseBean.getData().list.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
        } else if (baseBean.getStatus() == 401) {
            // A 401 opens the login screen and shows the server's message.
            LogUtils.getInstance().error("从PlanActivity的onGetPlanList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            // Other statuses report FAIL to the layout. A failed pull-to-refresh ends the refresh
            // and anything else ends a load-more. Only a failed load-more (false) steps pageNo
            // back so the same page is asked for again: a failed page 3 leaves pageNo at 2, and
            // the next load-more requests 3.
            ToastUtils.showToast(this, baseBean.getMsg());
            if (pullToRefresh != null && pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                if (pullToRefresh != null) pageNo--;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
