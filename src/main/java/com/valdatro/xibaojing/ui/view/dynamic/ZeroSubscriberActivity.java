/*
 * Lists month_zero_count figures for stores or staff on a chosen day, ordered from highest to
 * lowest. The user's xbrole picks the mode: roles "1" and "2" get the store adapter mode and
 * request, roles "3" and "4" the staff ones, and the same checks are repeated when a day is chosen
 * in the floating TimeSuspendView. The presenter fetches data and calls back
 * onGetZaraSubscriberStoreList or onGetZaraSubscriberStaffList, which sort the rows and pass them
 * to the adapter. Scrolling the list also drives the floating time view.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ZeroSubscriberRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStoreBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ZeroSubscriberPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ZeroSubscriberImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ZeroSubscriberView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZeroSubscriberActivity extends BaseActivity implements ZeroSubscriberView, TimeSuspendView.OnTimeSuspendListener {

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.rv_ac_zara_subscriber_list)
    RecyclerView mRecyclerView;

    private UserTable mUserTable;
    //当前日期
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int mCurrentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    public ZeroSubscriberPresenter mPresenter;
    public TimeSuspendView mFloatTime;
    public ZeroSubscriberRvAdapter mAdapter;
    public LinearLayoutManager mManager;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_zara_subscriber;

    }

    @Override
    protected void initView() {
        mTitleName.setText("0预约");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // The presenter reports back through the ZeroSubscriberView callbacks implemented in this
        // class.
        mPresenter = new ZeroSubscriberImpl( this);
        mFloatTime = findViewById(R.id.tsv_ac_zara_subscriber);
        mFloatTime.setData(this, mCurrentYear, mCurrentMonth, mCurrentDay);
        // Registers the scroll listener; its callbacks read mManager, which is assigned a few
        // lines below.
        setOnTouch();
        mFloatTime.setOnTimeSuspendListener(this);
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        // Roles "1" and "2" see stores: the adapter is created in G_ROLE mode and the first
        // request uses MyApplication.getCurrentTime() as the day, the same value stored in the
        // adapter.
        if (mUserTable.getXbrole().equals("1") || mUserTable.getXbrole().equals("2")) {
            mAdapter = new ZeroSubscriberRvAdapter(this,ZeroSubscriberRvAdapter.G_ROLE);
            mAdapter.setTimeStamp(MyApplication.getCurrentTime());
            mRecyclerView.setAdapter(mAdapter);
            mPresenter.getZeroSubscriberStoreList(mUserTable.getToken(), MyApplication.getCurrentTime() +"");
        }
        // Roles "3" and "4" see staff with A_ROLE mode and the staff request; the two checks are
        // separate ifs, but no role string matches both.
        if (mUserTable.getXbrole().equals("3") || mUserTable.getXbrole().equals("4")) {
            mAdapter = new ZeroSubscriberRvAdapter(this,ZeroSubscriberRvAdapter.A_ROLE);
            mAdapter.setTimeStamp(MyApplication.getCurrentTime());
            mRecyclerView.setAdapter(mAdapter);
            mPresenter.getZeroSubscriberStaffList(mUserTable.getToken(), MyApplication.getCurrentTime()+"");
        }
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    private void setOnTouch() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The result is 0 only when the first row is fully on screen; any other value,
                // including -1 when no row is fully visible, turns the underline on, e.g. after
                // scrolling past the first row it returns 1.
                if (mManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    mFloatTime.setUnderLine(true);
                } else {
                    mFloatTime.setUnderLine(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step is replayed to the floating view as a touch: action 0 (the
                // value of MotionEvent.ACTION_DOWN) at 0, then ACTION_MOVE by -dy, so a scroll of
                // dy = 30 becomes a move of -30.
                mFloatTime.onTouchView(0, 0);
                mFloatTime.onTouchView(MotionEvent.ACTION_MOVE, -dy);
            }
        });
    }

    @Override
    public void onGetZaraSubscriberStaffList(BaseBean<List<ZeroSubscriberStaffBean>> baseBean) {
        // A null response is only logged and the adapter is not updated.
        if (baseBean == null) {
            LogUtils.getInstance().error("ZeroSubscriberLookSubordinateActivity请求零预约数据baseBean为空!!！");
            return;
        }
        int status = baseBean.getStatus();
        if (status == 200) {
            // Staff rows are sorted by month_zero_count, highest first, e.g. counts 2, 7, 4 become
            // 7, 4, 2; no ranking is assigned here, and an empty list skips sorting but is still
            // passed to setData.
            if (baseBean.getData().size() > 0) {
                List<ZeroSubscriberStaffBean> zeroSubscriberStaffBeans = baseBean.getData();

                Collections.sort(zeroSubscriberStaffBeans, new Comparator<ZeroSubscriberStaffBean>() {
                    @Override
                    public int compare(ZeroSubscriberStaffBean o1, ZeroSubscriberStaffBean o2) {
                        return o2.getMonth_zero_count() - o1.getMonth_zero_count();
                    }
                });
            }
            mAdapter.setData(baseBean.getData());

        } else if (status == 401) {
            LogUtils.getInstance().error("从ZeroSubscriberActivity的onGetZaraSubscriberStaffList方法进入LoginActivity的401状态码");
            startActivity(LoginActivity.class, false);
            ToastUtils.showToast(ZeroSubscriberActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(ZeroSubscriberActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void onGetZaraSubscriberStoreList(BaseBean<ZeroSubscriberStoreBean> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("ZeroSubscriberActivity请求零预约数据baseBean为空!!！");
            return;
        }
        int status = baseBean.getStatus();
        if (status == 200) {
            ZeroSubscriberStoreBean zaraSubscriberStoreBean = baseBean.getData();
            // An empty store list skips sorting and ranking, but the bean is still handed to the
            // adapter below.
            if (zaraSubscriberStoreBean.list.size() > 0) {
                Collections.sort(zaraSubscriberStoreBean.list, new Comparator<ZeroSubscriberStoreBean.ZaraSubscriberDetailBean>() {
                            @Override
                            public int compare(ZeroSubscriberStoreBean.ZaraSubscriberDetailBean o1, ZeroSubscriberStoreBean.ZaraSubscriberDetailBean o2) {
                                return o2.month_zero_count - o1.month_zero_count;
                            }
                        });
                List<ZeroSubscriberStoreBean.ZaraSubscriberDetailBean> beanList = zaraSubscriberStoreBean.list;
                int size = zaraSubscriberStoreBean.list.size();
                // After the descending sort, ranks leave gaps after ties: counts 9, 9, 5 give
                // ranks 1, 1, 3, because a tie copies the previous row's rank while a new count
                // takes index + 1.
                beanList.get(0).ranking = 1;
                // 数量相同的并列排名
                for (int index = 1; index < size; index++) {
                    if (beanList.get(index).getMonth_zero_count().equals(beanList.get(index - 1).getMonth_zero_count())) {
                        beanList.get(index).ranking = beanList.get(index - 1).ranking;
                    } else {
                        beanList.get(index).ranking = index+1;
                    }
                }
            }
                mAdapter.setData(zaraSubscriberStoreBean);
        } else if (status == 401) {
            LogUtils.getInstance().error("从ZeroSubscriberActivity的onGetZaraSubscriberStoreList方法进入LoginActivity的401状态码");
            startActivity(LoginActivity.class, false);
            ToastUtils.showToast(ZeroSubscriberActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(ZeroSubscriberActivity.this, baseBean.getMsg());
        }
    }
    /**
     * Year, month and week selections do nothing here; only onDayClick reloads data.
     */
    @Override
    public void onYearClick(int year) {
    }

    @Override
    public void onMonthClick(int year, int month) {
    }

    @Override
    public void onWeekClick(int year, String week) {

    }

    @Override
    public void onDayClick(int year, int month, int day) {
        LogUtils.getInstance().error("零预约悬浮时间布局--年 " + year + "月 " + month + "日 " + day);
        // The chosen day becomes a timestamp via CalendarUtils and is sent as a string, matching
        // the format of the first load in initView.
        Long timeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(year, month, day);
        // As in initView, the adapter's timestamp and the request use the same day; the adapter is
        // reused because its role mode does not change.
        if (mUserTable.getXbrole().equals("1") || mUserTable.getXbrole().equals("2")) {
            mAdapter.setTimeStamp(timeStamp);
            mPresenter.getZeroSubscriberStoreList(mUserTable.getToken(), timeStamp + "");
        }
        if (mUserTable.getXbrole().equals("3") || mUserTable.getXbrole().equals("4")) {
            mAdapter.setTimeStamp(timeStamp);
            mPresenter.getZeroSubscriberStaffList(mUserTable.getToken(), timeStamp + "");
        }
    }
}
