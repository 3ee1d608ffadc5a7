/*
 * Lists one person's daily-report entries page by page, with pull-down refresh and pull-up
 * load-more. initView takes the person's name, job and id from the intent, creates the presenter
 * with this activity as its view, and requests page 1; the presenter replies through
 * onGetPersonalDailyList. The gesture listener and that callback share pageNo, pullToRefresh and
 * noMoreData. pullToRefresh is null for the first load, true for a refresh and false for
 * load-more, and the callback uses it to decide whether to replace or extend the list and which
 * gesture to finish.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.DayReportDateRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportDateBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DayReportDatePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DayReportDateImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DayReportDateView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DayReportDateActivity extends BaseActivity implements View.OnClickListener, DayReportDateView {
    @BindView(R.id.x_day_report_title_bar_name)
    TextView mName;
    @BindView(R.id.x_day_report_title_bar_job)
    TextView mJob;
    @BindView(R.id.x_day_report_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.rv_ac_day_report_date)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    public DayReportDateRvAdapter mAdapter;
    public DayReportDatePresenter mPresenter;
    public UserTable mUserTable;
    /**
     * Page number starting at 1. It is raised before each load-more request and lowered again when
     * that request fails with a status other than 200 or 401.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    private String mUserId;
    /**
     * Null while the first load is pending, then true or false according to the last gesture.
     */
    public Boolean pullToRefresh = null;
    /**
     * Set when a page returns fewer than 20 entries; while it is set, load-more sends no request.
     */
    private boolean noMoreData = false;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public List<DayReportDateBean.DayReportDateDetailBean> mList = new ArrayList<>();
    public String mUserName = null;
    public String mUserJob = null;


    @Override
    protected int initContentView() {
        return R.layout.x_activity_day_report_date;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Name and job are shown only when their extras are non-empty; the job is wrapped in
        // parentheses, so "X" appears as "(X)".
        if (!StringUtils.isEmpty(intent.getStringExtra("UserNameGoToDayReportDate"))) {
            mUserName = intent.getStringExtra("UserNameGoToDayReportDate");
            mName.setText(mUserName);
        }

        if (!StringUtils.isEmpty(intent.getStringExtra("UserJobGoToDayReportDate"))) {
            mUserJob = intent.getStringExtra("UserJobGoToDayReportDate");
            mJob.setText("(" + mUserJob + ")");
        }

        // Must hold a decimal integer string: every request converts it with Integer.valueOf,
        // which throws NumberFormatException for null or non-numeric text.
        mUserId = intent.getStringExtra("UserIdGoToDayReportDate");
        mUserTable = UserTableDao.getInstance(DayReportDateActivity.this).getUserTable();
        mPresenter = new DayReportDateImpl(this);
        initEvent();
        // Reset before the first request so the callback treats the reply as an initial load.
        pageNo = 1;
        pullToRefresh = null;
        mPresenter.getPersonalDailyList(mUserTable.getToken(), Integer.valueOf(mUserId), pageNo, pageSize);
    }

    @Override
    protected void initData() {
        mAdapter = new DayReportDateRvAdapter(DayReportDateActivity.this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(DayReportDateActivity.this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                // A refresh always starts again from page 1.
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.getPersonalDailyList(mUserTable.getToken(), Integer.valueOf(mUserId), pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;
                // When the previous page was short, the gesture is finished at once with NO_MORE
                // instead of sending a request.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Example: after a full first page of 20 entries, pageNo becomes 2 and page 2
                    // is requested.
                    pageNo++;
                    mPresenter.getPersonalDailyList(mUserTable.getToken(), Integer.valueOf(mUserId), pageNo, pageSize);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.x_day_report_title_bar_come_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetPersonalDailyList(BaseBean<DayReportDateBean> baseBean) {
        // A null reply is only logged; the list, page number and flags stay as they were.
        if (baseBean == null) {
            LogUtils.getInstance().error("DayReportDateActivity获取日报时间列表详情请求baseBean为空!!!");
            return;
        }
        // For the first load and a refresh, mList is replaced by the returned page. For load-more,
        // the page is appended to mList and the whole accumulated list is passed to the adapter.
        // Each branch then sets noMoreData from the page size: 20 entries leave it false, 7
        // entries set it.
        if (baseBean.getStatus() == 200) {
            if (pullToRefresh == null) {
                mList = baseBean.getData().list;
                mAdapter.addData(mList);
                if (baseBean.getData().list.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (pullToRefresh) {
                mList = baseBean.getData().list;
                mAdapter.addData(mList);
                // REFRESH_RESULT is a static shared value, so it is assigned right before each
                // listener call here and in the branches below.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (baseBean.getData().list.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (!pullToRefresh) {
                mList.addAll(baseBean.getData().list);
                mAdapter.addData(mList);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if (baseBean.getData().list.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
        } else if (baseBean.getStatus() == 401) {
            // Opens LoginActivity, shows the server message and finishes any pending gesture with
            // FAIL; pageNo is not lowered on this path.
            LogUtils.getInstance().error("从DayReportDateActivity的onGetPersonalDailyList方法进入LoginActivity的401状态码");
            startActivity(new Intent(DayReportDateActivity.this, LoginActivity.class));
            ToastUtils.showToast(DayReportDateActivity.this, baseBean.getMsg());
            if (pullToRefresh != null) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                if (pullToRefresh) {
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }
        } else {
            // Shows the server message; a failed refresh finishes the refresh gesture, and every
            // other case finishes the load-more gesture with FAIL.
            ToastUtils.showToast(DayReportDateActivity.this, baseBean.getMsg());
            if (pullToRefresh != null && pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                if (pullToRefresh != null) {
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page; for example, a failed page 3 sets pageNo back to 2. The first load
                    // (null) keeps page 1.
                    pageNo--;
                }
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
