/*
 * Shows a paged list of measurement records for a chosen date range, with week, month, year and
 * custom tabs above a pull-to-refresh list. Every load goes through mPresenter.getMeasures with
 * the current startDate, endDate, pageNo and pageSize, and the reply comes back to onMeasuresList.
 * The Boolean pullToRefresh field records which kind of request is pending: null for a fresh load
 * (screen start, tab tap or date event), true for a pull-down refresh and false for a load more.
 * onMeasuresList picks its branch from that field. Custom ranges arrive as DateBus events, so the
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.MeasureRecordAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.eventbus.DateBus;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureRecordBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.MeasuresListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.MeasuresListImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.MeasuresListView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MeasuresListView so the presenter built with this activity has onMeasuresList to
 * deliver pages to, and OnClickListener for the tabs, back arrow and title.
 */
public class MeasureRecordActivity extends BaseActivity implements View.OnClickListener ,MeasuresListView{
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.pullToRefresh)//自己封装的scrollView
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.recyclerView)
    PulledRecyclerView recyclerView;
    /**
     * Shared finisher for the pull gestures: once the static REFRESH_RESULT is set, its onRefresh
     * or onLoadMore is called with mRefreshContainer to end the pending refresh or load more.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Kind of the pending request, read in onMeasuresList: null is a fresh load that replaces the
     * list, true a pull-down refresh, false a load more that appends. It is set just before each
     * getMeasures call.
     */
    public Boolean pullToRefresh;
    /**
     * One-based page index. It is raised before a load-more request and lowered again when that
     * request comes back null or without data, so a failed page is asked for again.
     */
    public int pageNo = 1;
    /**
     * Sent to the presenter and also used as the end-of-data test: a page shorter than 20 rows
     * sets noMoreData.
     */
    public int pageSize = 20;

    @BindView(R.id.layout_week)
    RelativeLayout layoutWeek;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.line_week)
    View lineWeek;
    @BindView(R.id.layout_month)
    RelativeLayout layoutMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.line_month)
    View lineMonth;

    @BindView(R.id.layout_year)
    RelativeLayout layoutYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.line_year)
    View lineYear;

    @BindView(R.id.layout_custom)
    RelativeLayout layoutAnother;
    @BindView(R.id.tv_custom)
    TextView tvAnother;
    @BindView(R.id.line_custom)
    View lineAnother;

    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;

    private MeasuresListPresenter mPresenter;
    private MeasureRecordAdapter measureRecordAdapter;
    private MeasureRecordBean measureRecordBean;
    /**
     * True once the last page received was shorter than pageSize. Load more then finishes at once
     * with NO_MORE and sends no request; any full page clears it.
     */
    private boolean noMoreData =false;
    /**
     * Range bounds as returned by DateTimeUtils.dateToStamp, passed unchanged to every getMeasures
     * call and formatted as MM/dd for the title.
     */
    private long startDate;
    private long endDate;
    private String title;

    @Override
    protected int initContentView() {
        return R.layout.activity_measure_record;
    }

    @Override
    protected void initView() {
        super.initView();
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.ea_bg));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.ea_bg));
        // The presenter is created before the EventBus registration below because onMainEvent
        // calls mPresenter. Sticky delivery on the main thread can run that handler during
        // register itself.
        mPresenter = new MeasuresListImpl(this);
        // The default range matches the week tab: getAddDay(-6) through getNowDay, the same
        // offsets used in onClick.
        startDate = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-6));
        endDate = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
        title = DateTimeUtils.formatDateTime(startDate,"MM/dd" ) + "-"
                + DateTimeUtils.formatDateTime(endDate, "MM/dd");
        mTitleName.setText(title);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitleName.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.icon_arrow_time_right),null );
        // 3 dp is converted to pixels for the gap between the title text and its arrow.
        mTitleName.setCompoundDrawablePadding(DisplayUtils.dip2px(this, 3.0F));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        measureRecordAdapter = new MeasureRecordAdapter(this);
        recyclerView.setAdapter(measureRecordAdapter);
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // Pull-down always restarts at page 1. Pull-up either asks for the next page or, once
        // noMoreData is set, finishes at once with NO_MORE through the shared listener.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout layout) {
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.getMeasures(startDate, endDate, pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout layout) {
                pullToRefresh = false;
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // pageNo is raised before the request; onMeasuresList lowers it again if this
                    // page fails.
                    pageNo++;
                    mPresenter.getMeasures(startDate, endDate, pageNo, pageSize);
                }
            }
        });
        // The first load is a fresh load, so its result replaces the list and no pull gesture is
        // finished.
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.getMeasures(startDate, endDate, pageNo, pageSize);
        initEvent();
    }

    /**
     * Because the subscription is sticky, a DateBus posted before this activity registered is
     * still handled when it registers. Only events tagged "MeasureRecordActivity", the tag sent to
     * the calendar screen in onClick, change the range. Such an event highlights the custom tab
     * and reloads page 1 as a fresh load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky=true)
    public void onMainEvent(DateBus bus){
        if ("MeasureRecordActivity" .equals(bus.fromType)){
            startDate = bus.startDate;
            endDate = bus.endDate;
            title = DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-"
                    + DateTimeUtils.formatDateTime(endDate, "MM/dd");
            mTitleName.setText(title);
            changeDate(3);
            pullToRefresh = null;
            pageNo = 1;
            mPresenter.getMeasures(startDate, endDate, pageNo, pageSize);
        }
    }

    private void initEvent() {
        layoutWeek.setOnClickListener(this);
        layoutMonth.setOnClickListener(this);
        layoutYear.setOnClickListener(this);
        layoutAnother.setOnClickListener(this);
        mReturn.setOnClickListener(this);
        mTitleName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClick reports as repeated are dropped before any tab
        // change or request.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // Each preset tab highlights itself and sets the range to end at getNowDay and start
            // at getAddDay with offset -6, -29 or -179. It then rewrites the title and reloads
            // page 1 as a fresh load.
            case R.id.layout_week:
                changeDate(0);
                endDate = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                startDate = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-6));
                title = DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-"
                        + DateTimeUtils.formatDateTime(endDate, "MM/dd");
                mTitleName.setText(title);
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getMeasures(startDate, endDate, pageNo, pageSize);
                break;
            case R.id.layout_month:
                changeDate(1);
                endDate = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                startDate = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-29));
                title = DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-"
                        + DateTimeUtils.formatDateTime(endDate, "MM/dd");
                mTitleName.setText(title);
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getMeasures(startDate, endDate, pageNo, pageSize);
                break;
            case R.id.layout_year:
                changeDate(2);
                endDate = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                startDate = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-179));
                title = DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-"
                        + DateTimeUtils.formatDateTime(endDate, "MM/dd");
                mTitleName.setText(title);
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getMeasures(startDate, endDate, pageNo, pageSize);
                break;
            case R.id.textHeadTitle://日历
                // Opens the calendar with tendencyType "0" and formActivity
                // "MeasureRecordActivity". The second string is the tag onMainEvent checks on
                // incoming DateBus events.
                startActivity(new Intent(MeasureRecordActivity.this,CalendarActivity.class).putExtra( "tendencyType","0").putExtra( "formActivity","MeasureRecordActivity"));
                break;
            case R.id.imageBack:
                finish();
                break;
            default:
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded register in initView, so the
        // sticky subscription ends with the activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Highlights one tab by index: 0 week, 1 month, 2 year, 3 custom. The chosen label turns white
     * with its underline visible, and every other label turns half_white with its underline GONE.
     * Any other index leaves the tabs unchanged.
     */
    private void changeDate(int tab) {
        switch (tab) {
            case 0:
                tvWeek.setTextColor(getResources().getColor(R.color.white));
                lineWeek.setVisibility(View.VISIBLE);
                tvMonth.setTextColor(getResources().getColor(R.color.half_white));
                lineMonth.setVisibility(View.GONE);
                tvYear.setTextColor(getResources().getColor(R.color.half_white));
                lineYear.setVisibility(View.GONE);
                tvAnother.setTextColor(getResources().getColor(R.color.half_white));
                lineAnother.setVisibility(View.GONE);
                break;
            case 1:
                tvWeek.setTextColor(getResources().getColor(R.color.half_white));
                lineWeek.setVisibility(View.GONE);
                tvMonth.setTextColor(getResources().getColor(R.color.white));
                lineMonth.setVisibility(View.VISIBLE);
                tvYear.setTextColor(getResources().getColor(R.color.half_white));
                lineYear.setVisibility(View.GONE);
                tvAnother.setTextColor(getResources().getColor(R.color.half_white));
                lineAnother.setVisibility(View.GONE);
                break;
            case 2:
                tvWeek.setTextColor(getResources().getColor(R.color.half_white));
                lineWeek.setVisibility(View.GONE);
                tvMonth.setTextColor(getResources().getColor(R.color.half_white));
                lineMonth.setVisibility(View.GONE);
                tvYear.setTextColor(getResources().getColor(R.color.white));
                lineYear.setVisibility(View.VISIBLE);
                tvAnother.setTextColor(getResources().getColor(R.color.half_white));
                lineAnother.setVisibility(View.GONE);
                break;
            case 3:
                tvWeek.setTextColor(getResources().getColor(R.color.half_white));
                lineWeek.setVisibility(View.GONE);
                tvMonth.setTextColor(getResources().getColor(R.color.half_white));
                lineMonth.setVisibility(View.GONE);
                tvYear.setTextColor(getResources().getColor(R.color.half_white));
                lineYear.setVisibility(View.GONE);
                tvAnother.setTextColor(getResources().getColor(R.color.white));
                lineAnother.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public void onMeasuresList(BaseBean<MeasureRecordBean> baseBean) {
        // A null response only logs and rolls back a load-more page index. Any pull gesture in
        // progress is not finished here.
        if (baseBean == null) {
            LogUtils.getInstance().error("\u8bf7\u6c42baseBean\u4e3a\u7a7a!!!");
            // Only a load more raised pageNo before asking, so only that case lowers it; a fresh
            // load or a refresh keeps page 1.
            if (Boolean.FALSE.equals(pullToRefresh)) pageNo--;
            return;
        }
        if (baseBean.getData()!=null) {
            // Fresh load. This branch and refresh store measureRecordBean, so load more
            // reuses the count from the last first page.
            if (pullToRefresh == null) {
                measureRecordBean = baseBean.getData();
                if(measureRecordBeanList.size() > 0) measureRecordBeanList.clear();
                measureRecordBeanList.addAll(baseBean.getData().getMeasureRecordList());
                // An empty page still leaves one blank MeasureRecordListBean, so the adapter
                // always gets at least one row. The count handed over falls back to "0" when
                // getCount is empty.
                if (measureRecordBeanList.size() == 0) {
                    measureRecordBeanList.add(new MeasureRecordBean.MeasureRecordListBean());
                }
                measureRecordAdapter.setData(measureRecordBeanList, !TextUtils.isEmpty(measureRecordBean.getCount()) ? measureRecordBean.getCount() : "0");
                // With pageSize 20, a page of 13 rows sets noMoreData, while a page of 20 clears
                // it and lets pull-up ask for page 2.
                if (baseBean.getData().getMeasureRecordList().size() < pageSize) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (pullToRefresh) {
                // Replaces the list as a fresh load does, then reports SUCCEED through the static
                // REFRESH_RESULT and finishes the pull-down on the container.
                measureRecordBean = baseBean.getData();
                measureRecordBeanList.clear();
                measureRecordBeanList = baseBean.getData().getMeasureRecordList();
                if (measureRecordBeanList.size() == 0) {
                    measureRecordBeanList.add(new MeasureRecordBean.MeasureRecordListBean());
                }
                measureRecordAdapter.setData(measureRecordBeanList, !TextUtils.isEmpty(measureRecordBean.getCount()) ? measureRecordBean.getCount() : "0");
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (baseBean.getData().getMeasureRecordList().size() < pageSize) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }

            } else if (!pullToRefresh) {
                // Appends to the activity's list but hands the adapter only the rows of the new
                // page. The gesture is finished with SUCCEED afterwards.
                measureRecordBeanList.addAll(baseBean.getData().getMeasureRecordList());
                if (measureRecordBeanList.size() == 0) {
                    measureRecordBeanList.add(new MeasureRecordBean.MeasureRecordListBean());
                }
                measureRecordAdapter.addData(baseBean.getData().getMeasureRecordList(), !TextUtils.isEmpty(measureRecordBean.getCount()) ? measureRecordBean.getCount() : "0");
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if (baseBean.getData().getMeasureRecordList().size() < pageSize) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
        } else if (pullToRefresh == null) {
            measureRecordBeanList.clear();
            measureRecordBeanList.add(new MeasureRecordBean.MeasureRecordListBean());
            measureRecordAdapter.setData(measureRecordBeanList, "0");
        } else if (pullToRefresh != null) {//数据为空
            if (pullToRefresh) {//刷新操作
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {//加载更多操作
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    /**
     * Backing list for the rows: replaced on a fresh load or refresh and grown on load more.
     */
    private List<MeasureRecordBean.MeasureRecordListBean> measureRecordBeanList = new ArrayList<>();
    private int minuteOfDay;
    final int start = 6 * 60;
    final int end = 18 * 60;

}
