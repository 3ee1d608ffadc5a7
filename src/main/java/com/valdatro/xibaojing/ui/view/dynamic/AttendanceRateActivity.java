/*
 * Shows a ranked attendance list for a chosen day. The stored user's xbrole picks the mode: "1" or
 * "2" shows stores through a G_ROLE adapter and the store request, "3" or "4" shows staff through
 * an A_ROLE adapter and the staff request. For any other role no adapter is set and no request is
 * made. The first load uses MyApplication.getCurrentTime(). Choosing a day in the floating
 * TimeSuspendView turns it into a timestamp with CalendarUtils and repeats the request. The
 * presenter reports back through onGetAttendanceRateStoreList or onGetAttendanceRateStaffList,
 * which sort and rank the list in place before handing it to the adapter. A scroll listener passes
 * list movement to the floating time view.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AttendanceRateRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStoreBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AttendanceRatePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AttendanceRateImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AttendanceRateView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AttendanceRateActivity extends BaseActivity implements AttendanceRateView, TimeSuspendView.OnTimeSuspendListener {

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.rv_ac_attendance_rate_list)
    RecyclerView mRecyclerView;

    /**
     * These three values are read once when the activity is created. Calendar.MONTH is zero-based
     * (January is 0), and the value goes to setData unchanged.
     */
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int mCurrentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    public AttendanceRatePresenter mPresenter;
    public AttendanceRateRvAdapter mAdapter;
    public LinearLayoutManager mManager;
    TimeSuspendView mFloatTime;
    private UserTable mUserTable;

    @Override
    protected void initView() {
        mTitleName.setText("出勤率");
        mUserTable = UserTableDao.getInstance(AttendanceRateActivity.this).getUserTable();

        // Must be assigned before setData and before the scroll listener added in setOnTouch can
        // call it.
        mFloatTime = findViewById(R.id.tsv_ac_attendance_rate);
        mFloatTime.setData(this, mCurrentYear, mCurrentMonth, mCurrentDay);
        setOnTouch();
        mFloatTime.setOnTimeSuspendListener(this);

        // The presenter gets this activity as its AttendanceRateView, and results come back
        // through the onGet... callbacks below.
        mPresenter = new AttendanceRateImpl(this);
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);//设置布局管理器
        // The two role checks test different values, so at most one of these blocks runs.
        if (mUserTable.getXbrole().equals("1") || mUserTable.getXbrole().equals("2")) {
            mAdapter = new AttendanceRateRvAdapter(AttendanceRateActivity.this, AttendanceRateRvAdapter.G_ROLE);
            // The adapter is given the same timestamp that is sent, as a String, to the request.
            mAdapter.setTimeStamp(MyApplication.getCurrentTime());
            mRecyclerView.setAdapter(mAdapter);//设置Adapter
            mPresenter.getAttendanceRateStoreList(mUserTable.getToken(), MyApplication.getCurrentTime() + "");
        }

        if (mUserTable.getXbrole().equals("3") || mUserTable.getXbrole().equals("4")) {
            // Staff mode mirrors the store block, using the A_ROLE adapter and the staff request.
            mAdapter = new AttendanceRateRvAdapter(AttendanceRateActivity.this, AttendanceRateRvAdapter.A_ROLE);
            mAdapter.setTimeStamp(MyApplication.getCurrentTime());
            mRecyclerView.setAdapter(mAdapter);//设置Adapter
            mPresenter.getAttendanceRateStaffList(mUserTable.getToken(), MyApplication.getCurrentTime() + "");
        }

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_attendance_rate;
    }

    /**
     * Sorts stores by attendance from high to low and assigns tied ranks. An empty list is passed
     * to the adapter as it is, so earlier rows are cleared.
     */
    @Override
    public void onGetAttendanceRateStoreList(BaseBean<AttendanceRateStoreBean> arrayListBaseBean) {
        // A null response is logged and dropped, and the current rows stay.
        if (arrayListBaseBean == null) {
            LogUtils.getInstance().error("AttendanceRateActivity请求零预约数据baseBean为空!!！");
            return;
        }
        if (arrayListBaseBean.getStatus() == 200) {
            // This size check guards the get(0) below.
            if (arrayListBaseBean.getData().list.size() > 0) {
                Collections.sort(arrayListBaseBean.getData().list, new Comparator<AttendanceRateStoreBean.AttendanceRateStoreDetailBean>() {
                    @Override
                    public int compare(AttendanceRateStoreBean.AttendanceRateStoreDetailBean o1, AttendanceRateStoreBean.AttendanceRateStoreDetailBean o2) {
                        // attendance is text parsed as a double; passing o2 first to
                        // Double.compare puts the highest attendance first.
                        double o2Attendance = Double.valueOf(o2.attendance);
                        double o1Attendance = Double.valueOf(o1.attendance);
                        return Double.compare(o2Attendance, o1Attendance);
                    }
                });

                List<AttendanceRateStoreBean.AttendanceRateStoreDetailBean> beanList = arrayListBaseBean.getData().list;
                int size = beanList.size();
                // Equal neighbours share a rank and the next distinct value takes its position
                // plus one: attendances "95","90","90","80" get ranks 1,2,2,4. Ties are found by
                // string equality, so only identical text shares a rank.
                beanList.get(0).ranking = 1;
                for (int i = 1; i < size; i++) {
                    if (beanList.get(i).attendance.equals(beanList.get(i - 1).attendance)) {
                        beanList.get(i).ranking = beanList.get(i - 1).ranking;
                    } else {
                        beanList.get(i).ranking = i + 1;
                    }
                }
            }
            // The adapter gets the whole bean, whose list was sorted and ranked in place above.
            mAdapter.setData(arrayListBaseBean.getData());
        } else if (arrayListBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AttendanceRateActivity方法进入LoginActivity的401状态码");
            // A 401 status opens the login screen through the BaseActivity helper and shows the
            // server message.
            startActivity(LoginActivity.class, false);
            ToastUtils.showToast(AttendanceRateActivity.this, arrayListBaseBean.getMsg());
        } else {
            ToastUtils.showToast(AttendanceRateActivity.this, arrayListBaseBean.getMsg());
        }
    }

    @Override
    public void onGetAttendanceRateStaffList(BaseBean<AttendanceRateStaffBean> arrayListBaseBean) {
        if (arrayListBaseBean == null) {
            LogUtils.getInstance().error("AttendanceRateActivity请求零预约数据baseBean为空!!！");
            return;
        }
        if (arrayListBaseBean.getStatus() == 200) {
            // Staff are ranked by day_zero_count rather than by attendance.
            if (arrayListBaseBean.getData().list.size() > 0) {
                Collections.sort(arrayListBaseBean.getData().list, new Comparator<AttendanceRateStaffBean.AttendanceRateStaffDetailBean>() {
                    @Override
                    public int compare(AttendanceRateStaffBean.AttendanceRateStaffDetailBean o1, AttendanceRateStaffBean.AttendanceRateStaffDetailBean o2) {
                        // Counts are parsed from text; subtracting o1 from o2 puts the largest
                        // count first.
                        int o2Count = Integer.valueOf(o2.day_zero_count);
                        int o1Count = Integer.valueOf(o1.day_zero_count);
                        return (o2Count - o1Count);
                    }
                });

                List<AttendanceRateStaffBean.AttendanceRateStaffDetailBean> beanList = arrayListBaseBean.getData().list;
                int size = beanList.size();
                // The same tied ranking as for stores: counts "5","3","3","1" get ranks 1,2,2,4.
                beanList.get(0).ranking = 1;
                for (int i = 1; i < size; i++) {
                    if (beanList.get(i).day_zero_count.equals(beanList.get(i - 1).day_zero_count)) {
                        beanList.get(i).ranking = beanList.get(i - 1).ranking;
                    } else {
                        beanList.get(i).ranking = i + 1;
                    }
                }
            }
            // The sorted and ranked staff bean replaces the adapter's data.
            mAdapter.setData(arrayListBaseBean.getData());
        } else if (arrayListBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AttendanceRateActivity方法进入LoginActivity的401状态码");
            startActivity(LoginActivity.class, false);
            ToastUtils.showToast(AttendanceRateActivity.this, arrayListBaseBean.getMsg());
        } else {
            ToastUtils.showToast(AttendanceRateActivity.this, arrayListBaseBean.getMsg());
        }
    }

    /**
     * Choosing a year, a month or a week does nothing; only onDayClick reloads the list.
     */
    @Override
    public void onYearClick(int year) {
    }

    @Override
    public void onMonthClick(int year, int month) {
    }

    @Override
    public void onDayClick(int year, int month, int day) {
        LogUtils.getInstance().error("出勤率悬浮时间布局--年 " + year + "月 " + month + "日 " + day);
        // month is passed on exactly as the time view reports it, and the result is the timestamp
        // for that day.
        Long timeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(year, month, day);

        // The same role split as initView; the adapter's timestamp is updated before the new
        // request goes out.
        if (mUserTable.getXbrole().equals("1") || mUserTable.getXbrole().equals("2")) {
            mAdapter.setTimeStamp(timeStamp);
            mPresenter.getAttendanceRateStoreList(mUserTable.getToken(), timeStamp + "");
        }
        if (mUserTable.getXbrole().equals("3") || mUserTable.getXbrole().equals("4")) {
            mAdapter.setTimeStamp(timeStamp);
            mPresenter.getAttendanceRateStaffList(mUserTable.getToken(), timeStamp + "");
        }
    }

    @Override
    public void onWeekClick(int week, String weekString) {
    }

    /**
     * Links list scrolling to the floating time view; it is called from initView after mFloatTime
     * is set.
     */
    private void setOnTouch() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Both calls are made in this order on every scroll callback, and the second
                // carries the negated vertical delta.
                mFloatTime.onTouchView(0, 0);
                mFloatTime.onTouchView(2, -dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The underline is off while position 0 is fully visible and on otherwise; this is
                // checked on every scroll state change.
                if (mManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    mFloatTime.setUnderLine(false);
                } else {
                    mFloatTime.setUnderLine(true);
                }
            }
        });
    }
}
