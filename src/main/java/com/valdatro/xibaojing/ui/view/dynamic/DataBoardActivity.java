/*
 * Shows a dashboard screen with four tabs (day, week, month, year), each held as a fragment in one
 * container and swapped by show and hide, plus a floating time picker and a floating scope
 * selector that slide with the scroll view. Tab clicks, time picker callbacks and sticky scope
 * events each turn the current date into start and end timestamps and call the presenter's
 * dataBoardShowData with the user token, a tab type from 1 to 4 and the store, staff and store
 * type filters. The reply comes back through onDataBoardShowData, which posts a sticky
 * DataBoardBus tagged with the tab shown at that moment so the fragments can draw it. The date
 * fields, the filter ids and the static CalendarUtils.isCurrentTimeType and num are shared by
 * every path, and the "source" preference is written on each scope change and cleared on destroy.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.DataBoardBus;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.fragment.dynamic.DataBoardDayFragment;
import com.valdatro.xibaojing.fragment.dynamic.DataBoardMonthFragment;
import com.valdatro.xibaojing.fragment.dynamic.DataBoardWeekFragment;
import com.valdatro.xibaojing.fragment.dynamic.DataBoardYearFragment;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardContentBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DataBoardPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DataBoardPresenterImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DataBoardView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the tabs and back button, as the time picker's listener and
 * as the presenter's view, so every request and every reply passes through this one object.
 */
public class DataBoardActivity extends BaseActivity implements View.OnClickListener, TimeSuspendView.OnTimeSuspendListener, DataBoardView {
    /**
     * Created in initView before EventBus registration, because a sticky scope event delivered
     * during register() already calls it.
     */
    public DataBoardPresenter mPresenter;
    /**
     * 管辖范围
     */
    JurisdictionLimitsView mFloatAction;
    /**
     * 日、周、月、年按钮
     */
    @BindView(R.id.ac_data_board_day)
    TextView mDay;
    @BindView(R.id.ac_data_board_week)
    TextView mWeek;
    @BindView(R.id.ac_data_board_month)
    TextView mMonth;
    @BindView(R.id.ac_data_board_year)
    TextView mYear;
    @BindView(R.id.rl_ac_data_board_come_back)
    RelativeLayout mReturn;//返回上一页面布局（左上角）

    @BindView(R.id.fl_ac_data_board_container)
    FrameLayout mContainer;

    @BindView(R.id.ac_data_board_scroll_view)
    PulledScrollView mScrollView;

    /**
     * Set in initView; its label text is rewritten directly in onClick when the tab type changes.
     */
    public TimeSuspendView mFloatTime;

    /**
     * Filters for the requests: a type 1 scope event sets only mStaffId, type 2 sets only
     * mStoreId, and any other type clears both, so at most one of them is non-null at a time.
     */
    public Integer mStoreId = null;
    public Integer mStaffId = null;
    /**
     * Copied from every scope event as is, so it stays null until the first event arrives.
     */
    public String storeTypeCode;

    /**
     * Loaded once in initView; its token goes into every request, and its role string must parse
     * as an integer or Integer.valueOf throws NumberFormatException there.
     */
    private UserTable mUserTable;//数据库用户表

    //顶部显示管辖范围
    @BindView(R.id.ll_data_board_name_job_root)
    LinearLayout mRoleNameAndJobRoot;
    @BindView(R.id.tv_data_board_role_name_go)
    TextView mRoleName;
    @BindView(R.id.tv_data_board_role_job_go)
    TextView mRoleJob;


    /**
     * Label for the chosen scope: the event's name, else "<storetypeName>-管辖范围", else this
     * default.
     */
    public String mStoreOrStaffName = "管辖范围";
    /**
     * The event's jobOrAreaName, or empty when the event has none.
     */
    public String mAreaOrJobName = "";

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(JurisdictionSectionBus event) {
        // The subscription is sticky and registration in initView happens after mFloatAction is
        // set up, so a stored event delivered during register() is applied here. A hidden scope
        // view (role 4) ignores every event.
        if (mFloatAction == null) return;
        if (mFloatAction.getVisibility() == View.GONE) return;
        // Taken even when the event carries none, so a later request may send a null store type
        // code.
        storeTypeCode = event.storetypeCode;
        // With an empty name only the stored label changes here; the visible role name text is
        // rewritten only in the last branch below, for event types other than 1 and 2.
        if (!StringUtils.isEmpty(event.name)) {
            mRoleJob.setVisibility(View.VISIBLE);
            mRoleName.setText(event.name);
            mStoreOrStaffName = event.name;
        } else {
            if (StringUtils.isEmpty(event.storetypeName)) {
                mStoreOrStaffName = "管辖范围";
            } else {
                mStoreOrStaffName = event.storetypeName + "-管辖范围";
            }
        }
        if (!StringUtils.isEmpty(event.jobOrAreaName)) {
            mRoleJob.setVisibility(View.VISIBLE);
            mRoleJob.setText(event.jobOrAreaName);
            mAreaOrJobName = event.jobOrAreaName;
        } else {
            mRoleJob.setText("");
            mAreaOrJobName = "";
        }

        // The type decides which id is the filter; for example an event of type 1 with id 7 gives
        // mStaffId 7, mStoreId null and "source" committed as "1", while type 2 with id 7 gives
        // mStoreId 7 and an empty "source".
        if (event.type == 1) {//员工
            mStaffId = event.id;
            mStoreId = null;
            SharedPrefUtils.getInstance().putStringValueCommit("source", "1");//标记为员工的id字段传递的是staffId
        } else if (event.type == 2) {//门店
            mStoreId = event.id;
            mStaffId = null;
            SharedPrefUtils.getInstance().putStringValueCommit("source", "");//门店不用标记
        } else {
            if (StringUtils.isEmpty(event.storetypeName)) {
                mRoleName.setText("管辖范围");
            } else {
                mRoleName.setText(event.storetypeName + "-管辖范围");
            }
            mRoleJob.setVisibility(View.GONE);
            mStoreId = null;
            mStaffId = null;
            SharedPrefUtils.getInstance().putStringValueCommit("source", "");
        }
        // Reloads the tab now shown with the new filter and the kept date. Day and month pass
        // mCurrentMonth + 1 because the timestamp helper takes a 1-based month (onDayClick stores
        // month - 1 and passes month itself), while the week helpers get the 0-based field; for
        // example month 3 day 5 is held as mCurrentMonth 2 and the day request uses (year, 3, 5).
        switch (mCurrentFragmentPosition) {
            case 1://日
                mPresenter.dataBoardShowData(mUserTable.getToken(), 1, CalendarUtils.getThisYearMonthDayTimeStamp(mCurrentYear, mCurrentMonth + 1, mCurrentDay), null, mStoreId, mStaffId, storeTypeCode);
                startProgressDialog();
                break;
            case 2://周
                Long monday = CalendarUtils.getMondayOfThisWeekTimeStamp(mCurrentYear, mCurrentMonth, mCurrentDay);
                Long sunday = CalendarUtils.getSundayOfThisWeekTimeStamp(mCurrentYear, mCurrentMonth, mCurrentDay);
                mPresenter.dataBoardShowData(mUserTable.getToken(), 2, monday, sunday, mStoreId, mStaffId, storeTypeCode);
                startProgressDialog();
                break;
            case 3://月
                mPresenter.dataBoardShowData(mUserTable.getToken(), 3, CalendarUtils.getThisYearMonthDayTimeStamp(mCurrentYear, mCurrentMonth + 1, 1), null, mStoreId, mStaffId, storeTypeCode);
                startProgressDialog();
                break;
            case 4://年
                mPresenter.dataBoardShowData(mUserTable.getToken(), 4, CalendarUtils.getThisYearMonthDayTimeStamp(mCurrentYear, 1, 1), null, mStoreId, mStaffId, storeTypeCode);
                startProgressDialog();
                break;
        }
    }


    FragmentManager mFragmentManager = getSupportFragmentManager();

    /**
     * Fresh instances that initView swaps for any fragments the manager already holds, so after
     * recreation the restored fragments are shown and hidden instead of new copies being added
     * beside them.
     */
    DataBoardDayFragment mDayFragment = new DataBoardDayFragment();
    DataBoardWeekFragment mWeekFragment = new DataBoardWeekFragment();
    DataBoardMonthFragment mMonthFragment = new DataBoardMonthFragment();
    DataBoardYearFragment mYearFragment = new DataBoardYearFragment();

    /**
     * Begun anew in each setFragmentAndBg call and shared with hideFragment and addFragment, which
     * must only run between that beginTransaction and its commit.
     */
    private FragmentTransaction mTransaction;

    /**
     * 1 is day, 2 week, 3 month, 4 year; the same number is the request type and the tag in
     * DataBoardBus.
     */
    public int mCurrentFragmentPosition = 1;//当前显示的Fragment位置
    /**
     * The mCurrent fields hold the date the requests are built from, with the month 0-based as
     * Calendar.MONTH gives it (March is 2); they start at today and change on tab switches and
     * picker callbacks.
     */
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mSelectYear = Calendar.getInstance().get(Calendar.YEAR);

    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int mSelectMonth = Calendar.getInstance().get(Calendar.MONTH);

    public int mCurrentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    public int mSelectDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    @Override
    protected int initContentView() {
        return R.layout.x_activity_data_board;
    }

    @Override
    protected void initView() {
        // Picks up fragments restored by the manager after the activity was recreated, replacing
        // the new instances made by the field initialisers.
        for (Fragment f : mFragmentManager.getFragments()) {
            if (f instanceof DataBoardDayFragment) mDayFragment = (DataBoardDayFragment) f;
            if (f instanceof DataBoardWeekFragment) mWeekFragment = (DataBoardWeekFragment) f;
            if (f instanceof DataBoardMonthFragment) mMonthFragment = (DataBoardMonthFragment) f;
            if (f instanceof DataBoardYearFragment) mYearFragment = (DataBoardYearFragment) f;
        }
        mFloatTime = findViewById(R.id.tsv_data_board_float_time);
        mFloatTime.setData(this, mCurrentYear, mCurrentMonth, mCurrentDay);
        mFloatAction = findViewById(R.id.jlv_data_board_float_action);
        mFloatAction.setActivity(this);

        setOnTouch();

        //角色为4时隐藏管辖范围，否则显示
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // Role 4 hides the scope selector and the title row, and onMainEvent then ignores every
        // scope event because the selector is GONE.
        if (4 == Integer.valueOf(mUserTable.getXbrole())) {
            mFloatAction.setVisibility(View.GONE);
            mRoleNameAndJobRoot.setVisibility(View.GONE);
        } else {
            mFloatAction.setVisibility(View.VISIBLE);
            mRoleNameAndJobRoot.setVisibility(View.VISIBLE);
            mRoleName.setText("管辖范围");
            mRoleJob.setVisibility(View.GONE);
        }
        // The presenter must exist before register() below, since a stored sticky scope event is
        // delivered during register and sends a request at once.
        mPresenter = new DataBoardPresenterImpl(this);
        initEvent();
        // Shows the day tab and its selected style before the first request, matching the day type
        // the request uses.
        setFragmentAndBg(mCurrentFragmentPosition);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startProgressDialog();
        // The first load is always the day tab at the current time, with the filter of a stored
        // scope event applied just above, or none.
        mPresenter.dataBoardShowData(mUserTable.getToken(), 1, MyApplication.getCurrentTime(), null, mStoreId, mStaffId, storeTypeCode);
        // The time picker listener is attached last, after the presenter and the user table are
        // ready, since each callback uses both.
        mFloatTime.setOnTimeSuspendListener(this);
    }

    /**
     * 滑动监听，滚动的时候，动画出现
     */
    private void setOnTouch() {
        mScrollView.setOnScrollChangedListener(new PulledScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(PulledScrollView scrollView, int l, int t, int oldl, int oldt) {
                //t是当前的y坐标，oldt是之前的y坐标
                if (t == 0) {//滚动到顶部时不显示下划线
                    mFloatTime.setUnderLine(false);
                } else {
                    mFloatTime.setUnderLine(true);
                }
                // The scroll is replayed to both floating views as a synthetic down followed by a
                // move of oldt - t; for example scrolling from y 120 to y 100 moves them by 20,
                // and scrolling down gives a negative distance.
                mFloatTime.onTouchView(MotionEvent.ACTION_DOWN, 0);
                mFloatTime.onTouchView(MotionEvent.ACTION_MOVE, oldt - t);
                mFloatAction.onTouchView(MotionEvent.ACTION_DOWN, 0);
                mFloatAction.onTouchView(MotionEvent.ACTION_MOVE, oldt - t);
            }
        });
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mDay.setOnClickListener(this);
        mWeek.setOnClickListener(this);
        mMonth.setOnClickListener(this);
        mYear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A second click within the double-click window is dropped, so one tap sends one request.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.rl_ac_data_board_come_back:
                finish();
                break;
            case R.id.ac_data_board_day:
                // Only switching to a different tab type resets the offset and the date to today
                // and rewrites the label. Clicking the tab already shown keeps both and
                // requests data for the date kept.
                if (CalendarUtils.isCurrentTimeType != CalendarUtils.isDay) {
                    CalendarUtils.isCurrentTimeType = CalendarUtils.isDay;
                    CalendarUtils.num = 0;
                    initCurrentYearMonthDay();
                    // Built from the fields just reset to today, so switching tabs always shows
                    // today's day, week, month or year.
                    mFloatTime.mTvDate.setText(mCurrentYear + "/" + CalendarUtils.addZeroPreMonth(mCurrentMonth) + "/" + mCurrentDay);
                }
                setFragmentAndBg(1);
                mFloatTime.setData(this, mCurrentYear, mCurrentMonth, mCurrentDay);
                mPresenter.dataBoardShowData(mUserTable.getToken(), 1, CalendarUtils.getThisYearMonthDayTimeStamp(mCurrentYear, mCurrentMonth + 1, mCurrentDay), null, mStoreId, mStaffId, storeTypeCode);
                startProgressDialog();
                break;
            case R.id.ac_data_board_week:
                if (CalendarUtils.isCurrentTimeType != CalendarUtils.isWeek) {
                    CalendarUtils.isCurrentTimeType = CalendarUtils.isWeek;
                    CalendarUtils.num = 0;
                    initCurrentYearMonthDay();
                    // The label uses the week of today from CalendarUtils, not the stored fields,
                    // which were just reset to today anyway.
                    mFloatTime.mTvDate.setText(mCurrentYear + "/" + CalendarUtils.getMondayOfThisWeek() + "-" + CalendarUtils.getSundayOfThisWeek());
                }
                setFragmentAndBg(2);
                mFloatTime.setData(this, mCurrentYear, CalendarUtils.getMondayOfThisWeek(), CalendarUtils.getSundayOfThisWeek());
                // The week helpers take the 0-based mCurrentMonth directly and return the Monday
                // and Sunday stamps sent as start and end.
                Long monday = CalendarUtils.getMondayOfThisWeekTimeStamp(mCurrentYear, mCurrentMonth, mCurrentDay);
                Long sunday = CalendarUtils.getSundayOfThisWeekTimeStamp(mCurrentYear, mCurrentMonth, mCurrentDay);
                mPresenter.dataBoardShowData(mUserTable.getToken(), 2, monday, sunday, mStoreId, mStaffId, storeTypeCode);
                startProgressDialog();
                break;
            case R.id.ac_data_board_month:
                if (CalendarUtils.isCurrentTimeType != CalendarUtils.isMonth) {
                    CalendarUtils.isCurrentTimeType = CalendarUtils.isMonth;
                    CalendarUtils.num = 0;
                    initCurrentYearMonthDay();
                    mFloatTime.mTvDate.setText(mCurrentYear + "/" + CalendarUtils.addZeroPreMonth(mCurrentMonth));
                }
                setFragmentAndBg(3);
                mFloatTime.setData(this, mCurrentYear, mCurrentMonth);
                // A month request starts on day 1 of the month, turned to 1-based with + 1.
                mPresenter.dataBoardShowData(mUserTable.getToken(), 3, CalendarUtils.getThisYearMonthDayTimeStamp(mCurrentYear, mCurrentMonth + 1, 1), null, mStoreId, mStaffId, storeTypeCode);
                startProgressDialog();
                break;
            case R.id.ac_data_board_year:
                if (CalendarUtils.isCurrentTimeType != CalendarUtils.isYear) {
                    CalendarUtils.isCurrentTimeType = CalendarUtils.isYear;
                    CalendarUtils.num = 0;
                    initCurrentYearMonthDay();
                    mFloatTime.mTvDate.setText(mCurrentYear + "");
                }
                setFragmentAndBg(4);
                mFloatTime.setData(this, mCurrentYear);
                // A year request starts on January 1 of mCurrentYear.
                mPresenter.dataBoardShowData(mUserTable.getToken(), 4, CalendarUtils.getThisYearMonthDayTimeStamp(mCurrentYear, 1, 1), null, mStoreId, mStaffId, storeTypeCode);
                startProgressDialog();
                break;
        }
    }

    /**
     * Resets the date fields to today and the CalendarUtils offset to 0; only called when the tab
     * type changes.
     */
    public void initCurrentYearMonthDay() {
        mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
        mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
        mCurrentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        CalendarUtils.num = 0;
    }


    /**
     * 设置Fragment展示以及背景色
     *
     * @param currentFragmentPosition Fragment的position
     */
    private void setFragmentAndBg(int currentFragmentPosition) {
        mCurrentFragmentPosition = currentFragmentPosition;
        // One transaction hides every visible fragment, resets all four tabs to the unselected
        // style, then adds if needed and shows the chosen one with the selected style.
        mTransaction = mFragmentManager.beginTransaction();
        hideFragment();
        mDay.setBackgroundResource(R.drawable.x_data_board_shape_yellow_bg);
        mDay.setTextColor(getResources().getColor(R.color.white));
        mWeek.setBackgroundResource(R.drawable.x_data_board_shape_yellow_bg);
        mWeek.setTextColor(getResources().getColor(R.color.white));
        mMonth.setBackgroundResource(R.drawable.x_data_board_shape_yellow_bg);
        mMonth.setTextColor(getResources().getColor(R.color.white));
        mYear.setBackgroundResource(R.drawable.x_data_board_shape_yellow_bg);
        mYear.setTextColor(getResources().getColor(R.color.white));


        switch (currentFragmentPosition) {
            case 1://Day
                addFragment(mDayFragment);
                mTransaction.show(mDayFragment);
                mDay.setBackgroundResource(R.drawable.x_data_board_shape_white_bg);
                mDay.setTextColor(getResources().getColor(R.color.color_status_bar));
                break;
            case 2://Week
                addFragment(mWeekFragment);
                mTransaction.show(mWeekFragment);
                mWeek.setBackgroundResource(R.drawable.x_data_board_shape_white_bg);
                mWeek.setTextColor(getResources().getColor(R.color.color_status_bar));
                break;
            case 3://Month
                addFragment(mMonthFragment);
                mTransaction.show(mMonthFragment);
                mMonth.setBackgroundResource(R.drawable.x_data_board_shape_white_bg);
                mMonth.setTextColor(getResources().getColor(R.color.color_status_bar));
                break;
            case 4://Year
                addFragment(mYearFragment);
                mTransaction.show(mYearFragment);
                mYear.setBackgroundResource(R.drawable.x_data_board_shape_white_bg);
                mYear.setTextColor(getResources().getColor(R.color.color_status_bar));
                break;
        }
        // Commits the hide, add and show together; a commit after the state has been saved throws
        // IllegalStateException.
        mTransaction.commit();
    }

    private void hideFragment() {
        // Only fragments not already hidden are hidden, and the null checks keep this usable for
        // any field left null.
        if (mDayFragment != null && !mDayFragment.isHidden()) mTransaction.hide(mDayFragment);
        if (mWeekFragment != null && !mWeekFragment.isHidden()) mTransaction.hide(mWeekFragment);
        if (mMonthFragment != null && !mMonthFragment.isHidden()) mTransaction.hide(mMonthFragment);
        if (mYearFragment != null && !mYearFragment.isHidden()) mTransaction.hide(mYearFragment);
    }

    private void addFragment(Fragment fragment) {
        // A fragment is added to the container only the first time its tab is shown; adding it
        // again would throw because it is already added.
        if (!fragment.isAdded())
            mTransaction.add(R.id.fl_ac_data_board_container, fragment);
    }

    @Override
    public void onDayClick(int year, int month, int day) {
        LogUtils.getInstance().error("操作日：-----> " + year + "年" + month + "月" + day + "日");
        this.mCurrentYear = year;
        this.mCurrentMonth = month - 1;
        this.mCurrentDay = day;
        mPresenter.dataBoardShowData(mUserTable.getToken(), 1, CalendarUtils.getThisYearMonthDayTimeStamp(year, month, day), null, mStoreId, mStaffId, storeTypeCode);
        startProgressDialog();
    }

    @Override
    public void onMonthClick(int year, int month) {
        LogUtils.getInstance().error("操作月：-----> " + year + "年" + month + "月");
        this.mCurrentYear = year;
        this.mCurrentMonth = month - 1;
        mPresenter.dataBoardShowData(mUserTable.getToken(), 3, CalendarUtils.getThisYearMonthDayTimeStamp(year, month, 1), null, mStoreId, mStaffId, storeTypeCode);
        startProgressDialog();
    }

    @Override
    public void onYearClick(int year) {
        LogUtils.getInstance().error("操作年：-----> " + year + "年");
        this.mCurrentYear = year;
        mPresenter.dataBoardShowData(mUserTable.getToken(), 4, CalendarUtils.getThisYearMonthDayTimeStamp(year, 1, 1), null, mStoreId, mStaffId, storeTypeCode);
        startProgressDialog();
    }

    /**
     * week must look like "M/d-M/d", for example "3/4-3/10": the start is month 3 day 4 and the
     * end is month 3 day 10, in the given year, or the next one when the end month is earlier
     * ("12/29-1/4"). A value without "-" or "/" throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    @Override
    public void onWeekClick(int year, String week) {
        LogUtils.getInstance().error("操作周：-----> " + year + "年" + week + "周");
        String[] weeks = week.split("-");
        String[] startParts = weeks[0].split("/");
        String[] endParts = weeks[1].split("/");
        this.mCurrentYear = year;
        // The week start becomes the stored date, so a later scope event reloads the week that
        // holds that start day.
        this.mCurrentMonth = Integer.valueOf(startParts[0]) - 1;
        this.mCurrentDay = Integer.valueOf(startParts[1]);
        mPresenter.dataBoardShowData(mUserTable.getToken(), 2, CalendarUtils.getThisYearMonthDayTimeStamp(year, Integer.valueOf(startParts[0]), Integer.valueOf(startParts[1])), CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(endParts[0]) < Integer.valueOf(startParts[0]) ? year + 1 : year, Integer.valueOf(endParts[0]), Integer.valueOf(endParts[1])), mStoreId, mStaffId, storeTypeCode);
        startProgressDialog();
    }


    @Override
    public void onDataBoardShowData(BaseBean<DataBoardContentBean> baseBean) {
        // The progress dialog is closed first, on every path including a null reply.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取数据看板日的Fragment请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // Posted sticky so a fragment that subscribes after the reply still gets the latest
            // data; the tag is the tab shown when the reply arrives, not when the request was
            // sent.
            EventBus.getDefault().postSticky(new DataBoardBus(mCurrentFragmentPosition, baseBean.getData()));
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从DataBoardActivity的onDataBoardShowData方法进入LoginActivity 401状态");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops sticky scope and data events from reaching a destroyed activity, and
        // "source" is cleared so no staff flag outlives the screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //退出数据看板模块时，将SharedPreferences键为source值设为空字符串
        SharedPrefUtils.getInstance().putStringValueCommit("source", "");
    }

    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }//数据看板不允许截屏
}
