/*
 * Shows the staff daily reports of one department for one date, and decides whether the title
 * bar's edit button is shown. If the launching Intent says it came from the store list, initView
 * takes the department, date and header text from that Intent's extras. Otherwise it takes them
 * from the signed-in user's stored record. It then sends two separate requests: a permission check
 * through Retrofit, and the staff list through the presenter, which answers in
 * onGetDayReportStaffList. Only in the user's own mode is the time strip visible; there, picking a
 * day in onDayClick reloads the list, and scrolling the list moves the strip and toggles its
 * underline.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.DayReportStaffListRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStoreListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportUserDaily;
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
 * 日报员工列表Activity(加载日报员工列表,获取当前用户填写日报的权限,决定编辑按钮是否显示)
 */

public class DayReportStaffListActivity extends BaseActivity implements View.OnClickListener,
        DayReportListView, TimeSuspendView.OnTimeSuspendListener {



    /**
     * Made visible in both branches of initView; the role check and the permission reply there can
     * hide it again.
     */
    @BindView(R.id.x_day_report_title_bar_edit)
    RelativeLayout mEditDayReportButton ;

    @BindView(R.id.x_day_report_title_bar_name)
    TextView mStoreName;

    @BindView(R.id.x_day_report_title_bar_job)
    TextView mStoreArea;

    @BindView(R.id.x_day_report_title_bar_come_back)
    LinearLayout mReturn;

    /**
     * Date strip; it is visible and has a listener only when the screen shows the user's own
     * department.
     */
    @BindView(R.id.tsv_ac_day_report_store)
    TimeSuspendView mTimeSuspendView;

    @BindView(R.id.rv_ax_day_report_store)
    RecyclerView mRecyclerView;

    public DayReportListPresenter mPresenter;

    public DayReportStaffListRvAdapter mAdapter;

    private LinearLayoutManager mManager;

    /**
     * Defaults to today. mCurrentMonth keeps Calendar's zero-based month, so every request adds 1:
     * month 0 with day 5 is sent as year-1-5, without leading zeros.
     */
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int mCurrentDay = Calendar.getInstance().get(Calendar.DATE);

    /**
     * Signed-in user's stored record, read once in initView; its token goes with every request,
     * and its department is used outside store-list mode.
     */
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_day_report_store;
    }

    @Override
    protected void initView() {
        String departmentId;
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new DayReportListImpl(this);
        Intent it = getIntent();
        // Store-list mode: department, date and header text all come from extras. Integer.valueOf
        // throws if a date extra is missing or not a number. The month extra is read as
        // zero-based, because 1 is added when the request date is built.
        if ("DayReportStoreListActivity".equals(it.getStringExtra("GoToDayReportStaffListActivity"))) {
            departmentId = it.getStringExtra("DayReportStaffListDepartmentId");
            mEditDayReportButton.setVisibility(View.VISIBLE);
            mCurrentYear = Integer.valueOf(it.getStringExtra("DayReportStaffListYear"));
            mCurrentMonth = Integer.valueOf(it.getStringExtra("DayReportStaffListMonth"));
            mCurrentDay = Integer.valueOf(it.getStringExtra("DayReportStaffListDay"));
            if (!StringUtils.isEmpty(it.getStringExtra("DayReportStaffListStoreName"))) {
                mStoreName.setText(it.getStringExtra("DayReportStaffListStoreName"));
            }
            if (!StringUtils.isEmpty(it.getStringExtra("DayReportStaffListAreaName"))) {
                mStoreArea.setText("(" + it.getStringExtra("DayReportStaffListAreaName") + ")");
            }
            // The adapter gets 0 here and 1 in the other branch. The strip is hidden and its
            // listener is never set, so onDayClick cannot fire and the date from the extras stays
            // fixed.
            mAdapter = new DayReportStaffListRvAdapter(this, 0);
            mTimeSuspendView.setVisibility(View.GONE);
        } else {
            // Own-department mode: the department and header come from the stored user, and the
            // strip starts on today's date.
            departmentId = mUserTable.getDepartmentId();
            if (!StringUtils.isEmpty(mUserTable.getDepartmentName())) {
                mStoreName.setText(mUserTable.getDepartmentName());
            }
            if (!StringUtils.isEmpty(mUserTable.getAreaName())) {
                mStoreArea.setText("(" + mUserTable.getAreaName() + ")");
            }
            mTimeSuspendView.setVisibility(View.VISIBLE);
            mTimeSuspendView.setData(this,mCurrentYear, mCurrentMonth, mCurrentDay);
            // The scroll listener is added only in this mode, since all it does is drive the
            // strip.
            setOnTouch();
            mTimeSuspendView.setOnTimeSuspendListener(this);
            mAdapter = new DayReportStaffListRvAdapter(this, 1);
            mEditDayReportButton.setVisibility(View.VISIBLE);
        }
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);

        // Role "1" hides the edit button at this point, and getXbrole must not return null here.
        // The permission reply further down sets the visibility again when it arrives with status
        // 200.
        if(mUserTable.getXbrole().equals("1")){
            mEditDayReportButton.setVisibility(View.GONE);
        }
        initEvent();
        startProgressDialog();
        // Asks whether the user may fill in a daily report. The progress dialog started just above
        // is closed in onNext or onError.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",mUserTable.getToken())
                .decryptJsonObject()
                .goDayReportUserDaily("daily/userDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<DayReportUserDaily>>(){
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the base handler runs, so it is closed on
                        // failure as well as on success.
                        stopProgressDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<DayReportUserDaily> baseBean) {
                        stopProgressDialog();
                        if (baseBean == null) {
                            LogUtils.getInstance().error("DayReportStaffListActivity获取填写日报的权限请求baseBean为空!!!");
                            return;
                        }
                        // getData is read only for status 200. The button shows only when isDaily
                        // equals "y"; any other value, including null, hides it.
                        if (baseBean.getStatus() == 200) {//请求成功
                            if ("y"
                                    .equals(baseBean.getData().isDaily)) {
                                mEditDayReportButton.setVisibility(View.VISIBLE);
                            } else {
                                mEditDayReportButton.setVisibility(View.GONE);
                            }

                        } else if (baseBean.getStatus() == 401) {//在登录失效的情况下进入LoginActivity
                            // LoginActivity opens on top but this screen is not finished, so it
                            // stays behind it; the toast shows the server's message.
                            LogUtils.getInstance().error("从DayReportStaffListActivity的initView方法进入LoginActivity的401状态码");
                            startActivity(new Intent(DayReportStaffListActivity.this, LoginActivity.class));
                            ToastUtils.showToast(DayReportStaffListActivity.this, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(DayReportStaffListActivity.this, baseBean.getMsg());
                        }
                    }
                });
        // Runs independently of the permission check. Integer.valueOf throws if departmentId is
        // null or not numeric, and the date string is built the same way as in onDayClick.
        mPresenter.getDayReportStaffList(mUserTable.getToken(), Integer.valueOf(departmentId), mCurrentYear + "-" + (mCurrentMonth + 1) + "-" + mCurrentDay);
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mEditDayReportButton.setOnClickListener(this);
    }

    /**
     * 设置RecyclerView滑动的监听事件，控制滑动的状态
     */
    private void setOnTouch() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // findFirstCompletelyVisibleItemPosition returns 0 only while the first row is
                // fully in view. Any other value turns the underline on, including -1 when no row
                // is fully visible.
                if (mManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    mTimeSuspendView.setUnderLine(true);
                } else {
                    mTimeSuspendView.setUnderLine(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step and hands the strip the vertical distance with its
                // sign flipped, so a list scroll of dy 10 passes -10.
                mTimeSuspendView.onTouchView(0,0f);
                mTimeSuspendView.onTouchView(2,-dy);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A tap that isDoubleClick reports as too quick is dropped, so a fast second tap does not
        // open the editor again.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.x_day_report_title_bar_come_back:
                finish();
                break;
            case R.id.x_day_report_title_bar_edit:
                Intent editDayReport = new Intent(this, DayReportInfoActivity.class);
                editDayReport.putExtra("UserRole", "" + mUserTable.getXbrole());
                if (!StringUtils.isEmpty(mUserTable.getUsername())) {
                    editDayReport.putExtra("UserName", mUserTable.getUsername());
                }
                if (!StringUtils.isEmpty(mUserTable.getPositionName())) {
                    editDayReport.putExtra("UserJob", mUserTable.getPositionName());
                }
                editDayReport.putExtra("UserId", "" + mUserTable.getId());
                // The editor always gets today's date, not the date shown here. The month is
                // Calendar's zero-based value sent as text, and the role and id also go as
                // strings.
                Calendar calendar = Calendar.getInstance();
                editDayReport.putExtra("UserSelectYear", "" + calendar.get(Calendar.YEAR));
                editDayReport.putExtra("UserSelectMonth", "" + calendar.get(Calendar.MONTH));
                editDayReport.putExtra("UserSelectDay", "" + calendar.get(Calendar.DATE));
                startActivity(editDayReport);
                break;
        }
    }

    /**
     * Left empty, because this screen asks the presenter only for the staff list.
     */
    @Override
    public void onGetDayReportStoreList(BaseBean<List<DayReportStoreListBean>> baseBean) {

    }

    @Override
    public void onGetDayReportStaffList(BaseBean<List<DayReportStaffListBean>> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("DayReportStaffListActivity获取日报员工列表列表请求baseBean为空!!!");
            return;
        }
        // On 200 the response data is handed straight to the adapter.
        if (baseBean.getStatus() == 200) {//请求成功
            mAdapter.setData(baseBean.getData());
        } else if (baseBean.getStatus() == 401) {//在登录失效的情况下进入LoginActivity
            LogUtils.getInstance().error("从DayReportStaffListActivity的onGetDayReportStaffList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onDayClick(int year, int month, int day) {
        // Only reachable in own-department mode, which is why the user's own department is used.
        // The month is stored minus 1 to fit the zero-based field, then 1 is added back for the
        // request, so month 3 from the strip is sent as 3.
        mCurrentYear = year;
        mCurrentMonth = month - 1;
        mCurrentDay = day;
        mPresenter.getDayReportStaffList(mUserTable.getToken(), Integer.valueOf(mUserTable.getDepartmentId()), mCurrentYear + "-" + (mCurrentMonth + 1) + "-" + mCurrentDay);
    }

    /**
     * Year, month and week picks are ignored; only a day pick reloads the list.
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
