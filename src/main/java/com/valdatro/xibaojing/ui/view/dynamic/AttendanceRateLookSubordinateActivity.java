/*
 * Shows a ranked list of staff attendance for one store and day. initView reads the store id and a
 * timestamp string from the Intent, builds the presenter and adapter, and issues the first
 * staff-list request. The presenter answers through onGetAttendanceRateStaffList, which sorts and
 * ranks the list before handing it to the adapter. Picking a day in the time picker repeats the
 * request with that day's timestamp, while week, month and year picks do nothing. The token comes
 * from the stored user row, which is read once in initView.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AttendanceRateLSAdapter;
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

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AttendanceRateLookSubordinateActivity extends BaseActivity implements AttendanceRateView, TimeSuspendView.OnTimeSuspendListener {
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;

    @BindView(R.id.rv_ac_attendance_rate_look_subordinate)
    RecyclerView mRecyclerView;

    private UserTable mUserTable;
    public AttendanceRatePresenter mPresenter;
    public AttendanceRateLSAdapter mAdapter;

    private String mStoreId;//门店Id
    /**
     * Timestamp string from the Intent extra. It is parsed as a long for the adapter and sent as
     * text in the first request.
     */
    private String mSelectTime;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_attendance_rate_look_subordinate;
    }

    @Override
    protected void initView() {
        mTitleName.setText("出勤率");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        Intent intent = getIntent();
        mStoreId = intent.getStringExtra("attendanceRateStoreId");
        mSelectTime = intent.getStringExtra("attendanceRateTimeStamp");
        mPresenter = new AttendanceRateImpl(this);
        mAdapter = new AttendanceRateLSAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The extra must hold a decimal number, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text. That would stop initView here, before
        // any request is made.
        mAdapter.setTimeStamp(Long.parseLong(mSelectTime));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is attached before this call so the callback has somewhere to put the data.
        // The timestamp goes out unchanged as a string.
        mPresenter.getAttendanceRateStaffList(mUserTable.getToken(), mSelectTime + "", mStoreId);
        /**
         * 返回按钮
         */
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



    @Override
    public void onGetAttendanceRateStoreList(BaseBean<AttendanceRateStoreBean> baseBean) {

    }

    @Override
    public void onGetAttendanceRateStaffList(BaseBean<AttendanceRateStaffBean> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AttendanceRateLookSubordinateActivity请求出勤率数据baseBean为空!!！");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // An empty list skips sorting and ranking and is passed to the adapter as it is.
            // This check also guards the get(0) below.
            if (baseBean.getData().list.size() > 0) {
                // Sorts in place by day_zero_count, parsed as integers, largest first. For
                // example, counts 2, 7, 4 become 7, 4, 2. Integer.valueOf throws on a non-numeric
                // count.
                Collections.sort(baseBean.getData().list, new Comparator<AttendanceRateStaffBean.AttendanceRateStaffDetailBean>() {
                    @Override
                    public int compare(AttendanceRateStaffBean.AttendanceRateStaffDetailBean s1, AttendanceRateStaffBean.AttendanceRateStaffDetailBean s2) {
                        return (Integer.valueOf(s2.day_zero_count) - Integer.valueOf(s1.day_zero_count));
                    }
                });
                List<AttendanceRateStaffBean.AttendanceRateStaffDetailBean> beanList = baseBean.getData().list;
                int size = beanList.size();
                // Equal counts share a rank, and the next distinct count takes its list position
                // plus one, so counts 7, 7, 4 get ranks 1, 1, 3. The tie test compares the count
                // strings with equals, not the parsed integers.
                beanList.get(0).ranking = 1;
                for (int n = 1; n < size; n++) {
                    if (beanList.get(n).day_zero_count.equals(beanList.get(n - 1).day_zero_count)) {
                        beanList.get(n).ranking = beanList.get(n - 1).ranking;
                    } else {
                        beanList.get(n).ranking = (n + 1);
                    }
                }
            }
            // The adapter receives the whole data object, with its list sorted and ranked in
            // place, including when the list is empty.
            mAdapter.setData(baseBean.getData());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AttendanceRateLookSubordinateActivity方法进入LoginActivity的401状态码");
            // A 401 reply opens the login screen and still shows the server message.
            startActivity(LoginActivity.class, false);
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onDayClick(int fullYear, int month, int day) {
        LogUtils.getInstance().error("出勤率悬浮时间布局--年 " + fullYear + "月 " + month + "日 " + day);
        // The request and the adapter both use the picked day's timestamp. The result comes
        // back through onGetAttendanceRateStaffList.
        Long timeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(fullYear, month, day);
        // The adapter gets the new timestamp at once, before the matching list arrives.
        mAdapter.setTimeStamp(timeStamp);
        mPresenter.getAttendanceRateStaffList(mUserTable.getToken(), timeStamp + "", mStoreId);
    }

    @Override
    public void onWeekClick(int starTimeStamp, String selectTime) {

    }

    @Override
    public void onMonthClick(int fullYear, int month) {

    }

    @Override
    public void onYearClick(int fullYear) {

    }
}
