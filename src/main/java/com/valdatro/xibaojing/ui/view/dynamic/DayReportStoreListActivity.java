/*
 * Lists stores' daily reports for one date, which is chosen on a time strip that starts at today.
 * initView sets up the strip and list, registers the scroll and date listeners, and asks the
 * presenter for today's store list. The answer arrives in onGetDayReportStoreList, which fills the
 * adapter. Each day picked on the strip resets the date fields and repeats the request, while
 * scrolling the list moves the strip and toggles its underline.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.DayReportStoreListRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStoreListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DayReportListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DayReportListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DayReportListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;

import java.util.Calendar;
import java.util.List;

/**
 *
 * 日报门店列表Activity(按时间轴选择的日期加载日报门店列表)
 */

public class DayReportStoreListActivity extends BaseActivity implements View.OnClickListener,
        DayReportListView, TimeSuspendView.OnTimeSuspendListener {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName ;

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn ;

    @BindView(R.id.fl_day_report_time_container)
    FrameLayout mContainer;

    @BindView(R.id.tsv_ac_day_report)
    TimeSuspendView mTimeSuspendView;

    @BindView(R.id.rv_ac_day_report)
    RecyclerView mRecyclerView;

    public DayReportListPresenter mPresenter;

    public DayReportStoreListRvAdapter mAdapter;

    private LinearLayoutManager mManager;

    /**
     * Today's date. The month stays zero-based and 1 is added when the request string is built, so
     * month 0 with day 5 gives year-1-5.
     */
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int mCurrentDay = Calendar.getInstance().get(Calendar.DATE);

    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_day_report;
    }

    @Override
    protected void initView() {
        mTitleName.setText("日报");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new DayReportListImpl(this);
        // The strip starts on the same date that the first request uses.
        mTimeSuspendView.setData(this,mCurrentYear, mCurrentMonth, mCurrentDay);
        mAdapter = new DayReportStoreListRvAdapter(this);
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        initEvent();
        setOnTouch();
        mTimeSuspendView.setOnTimeSuspendListener(this);
        // The first load runs after the listeners are in place; later loads come from onDayClick.
        mPresenter.getDayReportStoreList(mUserTable.getToken(), mCurrentYear + "-" + (mCurrentMonth + 1) + "-" + mCurrentDay);
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
    }

    /**
     * 设置RecyclerView滑动的监听事件，控制滑动的状态
     */
    private void setOnTouch() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The underline shows whenever row 0 is not fully visible, including -1 when no
                // row is fully visible.
                if (mManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    mTimeSuspendView.setUnderLine(true);
                } else {
                    mTimeSuspendView.setUnderLine(false);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Forwards each scroll step with the vertical distance negated, as the staff
                // screen does.
                mTimeSuspendView.onTouchView(0,0f);
                mTimeSuspendView.onTouchView(2,-dy);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A tap that isDoubleClick reports as too quick is dropped before the id is checked.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetDayReportStoreList(BaseBean<List<DayReportStoreListBean>> baseBean) {
        // A null response is only logged, and the list keeps the rows it already has.
        if (baseBean == null) {
            LogUtils.getInstance().error("DayReportStoreListActivity获取日报门店列表列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {//请求成功
            // An empty list is passed on as well, so the rows of the previously loaded date
            // are replaced.
            if(baseBean.getData()!=null){
                mAdapter.setData(baseBean.getData());
            }
        } else if (baseBean.getStatus() == 401) {//在登录失效的情况下进入LoginActivity
            // Expired login: LoginActivity opens on top and this screen stays behind it.
            LogUtils.getInstance().error("从DayReportStoreListActivity的onGetDayReportStoreList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Left empty, because only the store list is requested here.
     */
    @Override
    public void onGetDayReportStaffList(BaseBean<List<DayReportStaffListBean>> baseBean) {

    }

    @Override
    public void onDayClick(int year, int month, int day) {
        // The strip's month is stored minus 1 and sent plus 1, so the request carries the month as
        // picked: month 12 is stored as 11 and sent as 12.
        mCurrentYear = year;
        mCurrentMonth = month - 1;
        mCurrentDay = day;
        mPresenter.getDayReportStoreList(mUserTable.getToken(), mCurrentYear + "-" + (mCurrentMonth + 1) + "-" + mCurrentDay);
    }

    /**
     * Only day picks reload the list; year, month and week picks do nothing.
     */
    @Override
    public void onYearClick(int year) {

    }

    @Override
    public void onMonthClick(int year,int month) {

    }

    @Override
    public void onWeekClick(int year, String monthStart) {

    }
}
