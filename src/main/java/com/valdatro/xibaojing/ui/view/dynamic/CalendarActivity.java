/*
 * Shows a vertical list of six months ending with the current month as a date-range picker, with a
 * floating month header that follows the scroll. initView registers on EventBus, reads
 * tendencyType and formActivity from the intent, sets up the scroll listener and presenter, then
 * calls initData. initData builds the months, asks the presenter for tendency data over that span
 * and attaches the MonthTimeAdapter. An UpdataCalendar event refreshes the list and shows the
 * static startDay and stopDay. Once stopDay holds a real day, the activity posts a sticky DateBus
 * with both timestamps and closes one second later. onMeasureTendency passes the returned tendency
 * list to the adapter.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.MonthTimeAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.eventbus.DateBus;
import com.valdatro.xibaojing.eventbus.UpdataCalendar;
import com.valdatro.xibaojing.ui.model.dynamic.DayTimeEntity;
import com.valdatro.xibaojing.ui.model.dynamic.JSLoginBean;
import com.valdatro.xibaojing.ui.model.dynamic.MonthTimeEntity;
import com.valdatro.xibaojing.ui.model.dynamic.ProgressDescBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReportBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.LoseWeightPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.LoseWeightImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.LoseWeightView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarActivity extends BaseActivity implements LoseWeightView {

    private LoseWeightPresenter mPresenter;
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.tv_time_start_hint)
    TextView tvTimeStartHint;
    @BindView(R.id.tv_end_time_hint)
    TextView tvEndTimeHint;
    @BindView(R.id.tv_start_prefix)
    TextView tvStartPrefix;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_prefix)
    TextView tvEndPrefix;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;


    @BindView(R.id.plan_time_calender)
    RecyclerView rlvCalender;
    /**
     * Static day of the month set in initData and shared with any other code that reads it.
     */
    public static int today;
    @BindView(R.id.plan_time_txt_month)
    TextView plan_time_txt_month;
    /**
     * Index of the first visible month, which also picks the entry in datas whose sticky text the
     * header shows.
     */
    private int mCurrentPosition = 0;
    /**
     * Height of the floating header. It is measured only when the scroll state changes, so it
     * stays 0 until the first drag.
     */
    private int mSuspensionHeight;

    private MonthTimeAdapter adapter;
    private ArrayList<MonthTimeEntity> datas;


    private long startDate;
    private long endDate;
    /**
     * Static so the selection can be read and changed outside this activity. initData resets start
     * to all zeros and stop to all -1, and a stop day of -1 or -2 is treated as no end chosen.
     */
    public static DayTimeEntity startDay;// 开始时间
    public static DayTimeEntity stopDay;// 结束时间

    private String tendencyType;
    private ReportBean reportBean;
    public List<ProgressDescBean> tendencyList = new ArrayList<ProgressDescBean>();

    private String formActivity;
    private String startDayIntent;
    private String stopDayIntent;


    @Override
    protected void initView() {
        super.initView();
        // EventBus rejects a second registration of the same subscriber, hence the check.
        // onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mTitleName.setText("");
        tendencyType = getIntent().getStringExtra("tendencyType");
        if (getIntent().getStringExtra("formActivity") != null) {
            formActivity = getIntent().getStringExtra("formActivity");
        }
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlvCalender = findViewById(R.id.plan_time_calender);
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvCalender.setLayoutManager(layoutManager);
        rlvCalender.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mSuspensionHeight = plan_time_txt_month.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The item after the first visible one pushes the header up as its top enters the
                // header's height. For example, a height of 40 and a top of 25 give setY(-15).
                // Once the first visible item changes, the header snaps back to 0 and shows that
                // month's text.
                View stickyInfoView = layoutManager.findViewByPosition(mCurrentPosition + 1);
                if (stickyInfoView != null) {
                    if (stickyInfoView.getTop() <= mSuspensionHeight) {
                        plan_time_txt_month.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                    } else {
                        plan_time_txt_month.setY(0);
                    }
                }
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    plan_time_txt_month.setY(0);
                    plan_time_txt_month.setText(datas.get(mCurrentPosition).getSticky());
                }
            }
        });
        mPresenter = new LoseWeightImpl(this);
        initData();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initData() {
        startDay = new DayTimeEntity(0, 0, 0, 0);
        stopDay = new DayTimeEntity(-1, -1, -1, -1);
        datas = new ArrayList<MonthTimeEntity>();
        Calendar calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_MONTH);
        // After adding one month, the 0-based MONTH value equals the current month numbered 1 to
        // 12, so the list ends with the current month. In December, MONTH reads 0 with the next
        // year, and the loop wraps it back to 12 of the current year.
        calendar.add(Calendar.MONTH, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Builds the oldest month first. If month is 3, i = 5 gives -2, which wraps to 10 of the
        // previous year, and then 11, 12, 1, 2, 3 follow, so datas holds exactly six entries.
        for (int i = 5; i >= 0; i--) {
            int tmp_year = year;
            int tmp_month = month - i;
            if (tmp_month < 1) {
                tmp_year--;
                tmp_month = 12 - i + month;
            }
            datas.add(new MonthTimeEntity(tmp_year, tmp_month, tmp_year + "年" + tmp_month + "月"));
        }
        // The request range runs from the 1st of the oldest month to today's day in the newest
        // month.
        String startMonth = datas.get(0).getMonth() + "";
        String day = today + "";
        if (datas.get(0).getMonth() < 10) {
            startMonth = "0" + datas.get(0).getMonth();
        } else if (today < 10) {
            day = "0" + today;
        }
        String startTime = datas.get(0).getYear() + "-"
                + startMonth
                + "-1";
        StringBuilder endTime = new StringBuilder();
        endTime.append(datas.get(5).getYear())
                .append("-")
                .append(datas.get(5).getMonth() < 10 ? "0" + datas.get(5).getMonth() : datas.get(5).getMonth())
                .append("-")
                .append(day)
                .toString();

        DateTimeUtils.getTimeStamp(startTime, "yyyy-MM-dd");
        // Both bounds are parsed as yyyy-MM-dd into timestamps before the tendency request goes
        // out.
        mPresenter.measureTendency(tendencyType, DateTimeUtils.getTimeStamp(startTime, "yyyy-MM-dd"), DateTimeUtils.getTimeStamp(endTime.toString(), "yyyy-MM-dd"));
        adapter = new MonthTimeAdapter(datas, this);
        rlvCalender.setAdapter(adapter);
        //定位到当前日
        rlvCalender.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Runs on the main thread. The start shows as zero-padded MM/dd, so month 3, day 7 becomes
     * "03/07". The end keeps its hint visible while stopDay's day is -1 or -2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataCalendar event) {
        adapter.notifyDataSetChanged();
        tvTimeStartHint.setVisibility(View.GONE);
        tvStartPrefix.setVisibility(View.VISIBLE);
        tvStartTime.setVisibility(View.VISIBLE);
        String startMonth = startDay.getMonth() + "";
        String startDayPadded = startDay.getDay() + "";
        if (startDay.getMonth() < 10) {
            startMonth = "0" + startDay.getMonth();
        }
        if (startDay.getDay() < 10) {
            startDayPadded = "0" + startDay.getDay();
        }
        tvStartTime.setText(startMonth + "/" + startDayPadded);
        if (stopDay.getDay() == -1 || stopDay.getDay() == -2) {
            tvEndTimeHint.setVisibility(View.VISIBLE);
            tvEndPrefix.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
        } else {
            String stopMonthPadded = stopDay.getMonth() + "";
            String stopDayPadded = stopDay.getDay() + "";
            if (stopDay.getMonth() < 10) {
                stopMonthPadded = "0" + stopDay.getMonth();
            }
            if (stopDay.getDay() < 10) {
                stopDayPadded = "0" + stopDay.getDay();
            }
            tvEndTimeHint.setVisibility(View.GONE);
            tvEndPrefix.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
            tvEndTime.setText(stopMonthPadded + "/" + stopDayPadded);
        }

        //exit
        if (stopDay.getDay() != -1 && stopDay.getDay() != -2) {
            // These strings are built without zero padding, e.g. year-3-7, and parsed with the
            // same yyyy-MM-dd pattern.
            String startDayText = startDay.getYear() + "-" + startDay.getMonth() + "-" + startDay.getDay();
            String stopDayText = stopDay.getYear() + "-" + stopDay.getMonth() + "-" + stopDay.getDay();
            long startTime = DateTimeUtils.getTimeStamp(startDayText, "yyyy-MM-dd");
            long stopTime = DateTimeUtils.getTimeStamp(stopDayText, "yyyy-MM-dd");
            // Because the post is sticky, a subscriber that registers after this activity closes
            // still receives the chosen range and formActivity.
            EventBus.getDefault().postSticky(new DateBus(startTime, stopTime,formActivity));
            // Finishes after one second from a background thread, so the chosen range stays on
            // screen briefly. The event has already been posted by then.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            }.start();
        }
    }

    /**
     * Unregistering here balances the registration in initView, so the destroyed activity gets no
     * more events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Token results are not used on this screen.
     */
    @Override
    public void onGetToken(BaseBean<JSLoginBean> baseBean) {

    }

    @Override
    public void onMeasureTendency(BaseBean<ReportBean> baseBean) {
        // A null response is only logged. A response with null data leaves the adapter's current
        // list unchanged.
        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        if (baseBean.getData() != null) {
            reportBean = baseBean.getData();
            adapter.setList(reportBean.getTendencyList());
        }
    }
}
