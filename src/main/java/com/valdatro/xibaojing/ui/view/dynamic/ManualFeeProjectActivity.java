/*
 * Lists the service records behind one person's fee for a month, 20 to a page, with pull-down
 * refresh and pull-up load-more. userId comes from a passed BeauticianFeeBean, which also fills
 * the header and date and hides the month picker. Otherwise it comes from the logged-in user, and
 * the current month is shown. init always ends in getData, which parses year and month back out of
 * the date text and requests page 1. The shared pullToRefresh flag tells getPersionalHandwork
 * which kind of request a response answers, so it can replace or append to beanList and report the
 * outcome to mPullToRefreshListener. Each row opens OrderFormInfoActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseDatabindingActivity;
import com.valdatro.xibaojing.databinding.ActivityManualFeeProjectBinding;
import com.valdatro.xibaojing.databinding.model.ManualFeeProjectViewModel;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeBean;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeProjectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ManualFeeProjectPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ManualFeeProjectImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ManualFeeProjectView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.DividerItemDecoration;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMonthDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ManualFeeProjectActivity extends BaseDatabindingActivity implements ManualFeeProjectView {
    private ActivityManualFeeProjectBinding mBinding;
    public ManualFeeProjectPresenter mPresenter;
    private SingleTypeAdapter mAdapter;
    private LinearLayoutManager mManager;
    public UserTable mUserTable;
    private Long mTimeStamp = null;
    private ManualFeeBean.DeptFeeBean.BeauticianFeeBean beauticianFeeBean;
    private String date;
    private String userId;
    Calendar c = Calendar.getInstance();
    /**
     * Page number, counted from 1. Load-more raises it before its request, and finishPullOnFailure
     * lowers it again if that request fails.
     */
    public int pageNo = 1;
    /**
     * The response handler tests page length against the literal 20, not against this field.
     */
    public int pageSize = 20;
    /**
     * Set when a page comes back with fewer than 20 items; load-more then ends without sending a
     * request.
     */
    private boolean noMoreData = false;

    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Marks the kind of the pending request. It is null for a first load or a month change, true
     * for pull-down and false for load-more.
     */
    public Boolean pullToRefresh;
    /**
     * Holds every item loaded so far for the current month; the adapter's view models are rebuilt
     * from it on each page.
     */
    public List<ManualFeeProjectBean.ManualFeeProjectInfoBean> beanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manual_fee_project);
        init();
    }

    protected void init() {
        mBinding.xOrderTitleBarName.setText("手工费");
        //返回键
        mBinding.llOrderTitleBarComeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent().getSerializableExtra("beauticianFeeBean") != null) {
            beauticianFeeBean = (ManualFeeBean.DeptFeeBean.BeauticianFeeBean) getIntent().getSerializableExtra("beauticianFeeBean");
        }
        date = getIntent().getStringExtra("date");

        mUserTable = UserTableDao.getInstance(ManualFeeProjectActivity.this).getUserTable();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

        //月份选择器
        mBinding.xOrderTitleBarDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMonthDialog dialog = new SelectMonthDialog(ManualFeeProjectActivity.this);
                dialog.show();
                dialog.setOnMonthDialogListener(new SelectMonthDialog.OnMonthDialogListener() {
                    @Override
                    public void onClick(String year, String month) {
                        mBinding.tvDate.setText(year + "/" + month);
                        // The picked month is stored so that a later refresh or load-more asks for
                        // the same month rather than the current one.
                        mYear = Integer.valueOf(year);
                        mMonth = Integer.valueOf(month);
                        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(Integer.valueOf(year), Integer.valueOf(month));
                        // Null marks a fresh load, so the handler resets the header and list
                        // instead of driving the pull layout.
                        pullToRefresh = null;
                        pageNo = 1;
                        mPresenter.getPersionalHandwork(mUserTable.getToken(), pageNo, pageSize, userId, mTimeStamp);
                        startProgressDialog();
                    }
                });
            }
        });

        mPresenter = new ManualFeeProjectImpl(ManualFeeProjectActivity.this);
        mAdapter = new SingleTypeAdapter<ManualFeeProjectViewModel>(this, R.layout.item_manual_fee_project);
        mAdapter.setPresenter(new ManualFeeProjectActivity.ManualFeeProjectClickPresenter());

        mBinding.prlFgDoctorJingSchool.setOnRefreshListener(mPullToRefreshListener);
        mBinding.prlFgDoctorJingSchool.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                // Only the list is replaced on refresh; the header text keeps the values from the
                // last fresh load.
                pullToRefresh = true;
                pageNo = 1;
                mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(mYear, mMonth);
                mPresenter.getPersionalHandwork(mUserTable.getToken(), pageNo, pageSize, userId, mTimeStamp);

            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;
                // With no more pages, NO_MORE is put in the shared static REFRESH_RESULT and the
                // load-more is closed at once. pageNo is left unchanged and nothing is requested.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mBinding.prlFgDoctorJingSchool);
                } else {
                    // With pageNo at 1, this requests page 2; if that fails, finishPullOnFailure
                    // sets it back to 1.
                    pageNo++;
                    mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(mYear, mMonth);
                    mPresenter.getPersionalHandwork(mUserTable.getToken(), pageNo, pageSize, userId, mTimeStamp);
                }
            }
        });

        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(OrientationHelper.VERTICAL);

        mBinding.rlvManualFee.setLayoutManager(mManager);
        DividerItemDecoration dividerItem = new DividerItemDecoration(mContext).setPaint(null).setDivider(null);
        mBinding.rlvManualFee.addItemDecoration(dividerItem);
        mBinding.rlvManualFee.setAdapter(mAdapter);
        // Without a passed bean the screen shows the logged-in user's own records, and the month
        // can be changed.
        if (beauticianFeeBean == null) {
            userId = mUserTable.getId();
            mBinding.xOrderTitleBarDate.setVisibility(View.VISIBLE);

            mBinding.tvDate.setText(mYear + "/" + mMonth);
        } else {
            mBinding.xOrderTitleBarDate.setVisibility(View.GONE);
            String username = beauticianFeeBean.getUsername();
            if (!TextUtils.isEmpty(beauticianFeeBean.getUsername())) {
                if (beauticianFeeBean.getUsername().length() > 8) {
                    username = beauticianFeeBean.getUsername().substring(0, 8) + "...";
                }
            }
            mBinding.tvTotalOrName.setText(username + ":");
            mBinding.tvFeeTotal.setText(beauticianFeeBean.getMoney() + "元");
            // The bean's user id is turned into the string form the presenter call takes.
            userId = String.valueOf(beauticianFeeBean.getUser_id());
            mBinding.tvDate.setText(date);
        }
        // getData reads tvDate, so both branches above must set it first.
        getData();
    }

    private void getData() {
        pullToRefresh = null;
        pageNo = 1;
        // The text must hold a slash: "year/7" gives the year before it and 7 after it. Without a
        // slash, indexOf returns -1 and substring throws.
        mYear = Integer.valueOf(mBinding.tvDate.getText().toString().substring(0, mBinding.tvDate.getText().toString().indexOf("/")));  // 解析年份
        mMonth = Integer.valueOf(mBinding.tvDate.getText().toString().substring(mBinding.tvDate.getText().toString().indexOf("/") + 1));// 解析月份
        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(mYear, mMonth);
        mPresenter.getPersionalHandwork(mUserTable.getToken(), pageNo, pageSize, userId, mTimeStamp);
        startProgressDialog();
    }

    /**
     * This always closes the progress dialog first. A null response is logged. A 401 status
     * opens LoginActivity and shows the server message.
     */
    @Override
    public void getPersionalHandwork(BaseBean<ManualFeeProjectBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("ManualFeeProjectActivity获取列表请求baseBean为空!!!");
            // A null response still ends a pull-down or load-more in progress, so its indicator
            // does not hang.
            finishPullOnFailure();
            return;
        }
        if (baseBean.getStatus() == 200) {
            // A fresh load clears the list and sets the header name and total from the response,
            // then shows page 1.
            if (pullToRefresh == null) {
                if (beanList.size() > 0) {
                    beanList.clear();
                }

                mBinding.tvTotalOrName.setText(baseBean.getData().getUsername() + ":");
                mBinding.tvFeeTotal.setText(FormatNumberUtils.FormatNumberFor2(new BigDecimal(baseBean.getData().getTotalMoney())) + "元");
                beanList.addAll(baseBean.getData().getPeojectList());
                List<ManualFeeProjectViewModel> listData =
                        ManualFeeProjectViewModel.parseFromData(beanList);
                mAdapter.set(listData);
                // Exactly 20 items keep load-more enabled; if the next page then comes back empty,
                // noMoreData turns true.
                if (baseBean.getData().getPeojectList().size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else {
                if (pullToRefresh) { //下拉刷新
                    beanList.clear();
                    // beanList now refers to the response's own list, and later load-more pages
                    // are appended to it.
                    beanList = baseBean.getData().getPeojectList();
                    List<ManualFeeProjectViewModel> listData =
                            ManualFeeProjectViewModel.parseFromData(beanList);
                    mAdapter.set(listData);
                    // SUCCEED is stored in the shared static REFRESH_RESULT before onRefresh is
                    // told to finish the pull.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mBinding.prlFgDoctorJingSchool);
                    if (baseBean.getData().getPeojectList().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (!pullToRefresh) {  //上拉加载
                    beanList.addAll(baseBean.getData().getPeojectList());
                    List<ManualFeeProjectViewModel> listData =
                            ManualFeeProjectViewModel.parseFromData(beanList);
                    // The adapter is cleared and refilled from the whole of beanList, so earlier
                    // pages are rebuilt along with the new one.
                    mAdapter.clear();
                    mAdapter.addAll(listData);
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mBinding.prlFgDoctorJingSchool);
                    if (baseBean.getData().getPeojectList().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                }
            }

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从ManualFeeProjectActivity的onQueryOrderFormList方法进入LoginActivity的401状态码");
            startActivity(new Intent(ManualFeeProjectActivity.this, LoginActivity.class));
            ToastUtils.showToast(ManualFeeProjectActivity.this, baseBean.getMsg());
            finishPullOnFailure();
        } else {
            ToastUtils.showToast(ManualFeeProjectActivity.this, baseBean.getMsg());
            finishPullOnFailure();
        }
    }

    /**
     * A fresh load (null flag) has no pull in progress, so nothing is reported. A pull-down is
     * closed with FAIL. A load-more is also closed with FAIL and rolls pageNo back, so the next
     * attempt asks for the same page; for example 3 goes back to 2.
     */
    private void finishPullOnFailure() {
        if (pullToRefresh == null) {
            return;
        }
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
        if (pullToRefresh) {
            mPullToRefreshListener.onRefresh(mBinding.prlFgDoctorJingSchool);
        } else {
            pageNo--;
            mPullToRefreshListener.onLoadMore(mBinding.prlFgDoctorJingSchool);
        }
    }

    //PullToRefresh回调函数
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    //点击事件
    public class ManualFeeProjectClickPresenter implements BaseViewAdapter.Presenter {


        /**
         * Opens OrderFormInfoActivity for a row, passing the row's service code as "OrderFormId";
         * an instance is handed to the adapter through setPresenter in init.
         */
        public void click(ManualFeeProjectViewModel item) {
            Intent intent = new Intent(ManualFeeProjectActivity.this, OrderFormInfoActivity.class);
            intent.putExtra("OrderFormId", item.getServiceCode());
            startActivity(intent);
        }
    }
}
