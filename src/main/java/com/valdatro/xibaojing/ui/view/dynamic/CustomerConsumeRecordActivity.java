/*
 * Shows one customer's store-visit records in a paged, pull-to-refresh list. initView reads the
 * customer ID and optional filter extras from the intent, requests page 1 through the presenter,
 * and wires the date picker and the pull and load-more gestures to further requests. The presenter
 * answers through onGetCustomerConsumeRecordList. The pullToRefresh flag, pageNo and noMoreData
 * are shared between the request side and the reply side, so each request must set them before it
 * is sent. The shared PullToRefreshListener is then told whether a refresh or load-more succeeded,
 * failed or has nothing more to load.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerConsumeRecordRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoConsumeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerConsumeRecordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerConsumeRecordImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerConsumeRecordView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

/**
 * 客户消费记录界面
 */
public class CustomerConsumeRecordActivity extends BaseActivity implements CustomerConsumeRecordView {

    @BindView(R.id.tv_customer_consume_record_title_name)
    TextView mTitleName;
    @BindView(R.id.ll_customer_consume_record_come_back)
    LinearLayout mReturn;
    @BindView(R.id.rl_customer_consume_record_select_date)
    RelativeLayout mSelectDate;
    @BindView(R.id.rv_customer_consume_record_list)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    public CustomerInfoConsumeBean mBean = new CustomerInfoConsumeBean();

    public CustomerConsumeRecordPresenter mPresenter;

    /**
     * One-based page index for the next request; load-more raises it and a failed load-more lowers
     * it again.
     */
    public int pageNo = 1;

    public int pageSize = 20;

    /**
     * Three-state mode for the pending reply: null means first load or new date (replace), true
     * means pull-to-refresh (replace and end the refresh), false means load-more (append and end
     * the load).
     */
    public Boolean pullToRefresh = null;

    public CustomerConsumeRecordRvAdapter mAdapter;

    /**
     * Set when the last page held fewer than 20 records; load-more then ends at once with NO_MORE
     * and sends no request.
     */
    private boolean noMoreData = false;

    /**
     * Reports the outcome to the refresh container through the static REFRESH_RESULT, which must
     * be set before onRefresh or onLoadMore is called on it.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * Null unless a date is picked or the screen was opened from the data board; it is sent as the
     * start time of each request.
     */
    private Long mSelectTimeStamp; //选择的时间戳

    private Long endTime = null; //结束时间时间戳

    /**
     * Filled only for the data board entry path; otherwise it stays null in every request.
     */
    private String dateFlag;

    private UserTable mUserTable;


    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_consume_record;
    }

    private String formType;

    private String storeTypeCode;

    private String productType;


    @Override
    protected void initView() {

        // Captured once here and reused by every request the listeners below send.
        final String customerId = getIntent().getStringExtra("CustomerIdGoToConsumeRecord");

        mTitleName.setText("到店记录");

        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerConsumeRecordImpl(this);


        formType = getIntent().getStringExtra("formType");
        storeTypeCode = getIntent().getStringExtra("storeTypeCode");
        productType = getIntent().getStringExtra("productType");
        // When opened from the data board, the date picker is hidden and the time range comes
        // fixed from the extras. A missing start or end extra becomes 0L, not null.
        if (!TextUtils.isEmpty(formType)) {
            if ("DataBoardDetailListActivity".equals(formType)){
                mSelectDate.setVisibility(View.GONE);

                dateFlag = getIntent().getStringExtra("dateFlag");
                mSelectTimeStamp = getIntent().getLongExtra("startTime", 0L);
                endTime = getIntent().getLongExtra("endTime", 0L);
            }
        }

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectDayDialog dialog = new SelectDayDialog(CustomerConsumeRecordActivity.this);
                dialog.show();
                dialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        // The picked year, month and day strings are parsed with Integer.valueOf,
                        // which throws on non-numeric text.
                        mSelectTimeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
                        // Asks for page "1" and resets pageNo and pullToRefresh, so the reply
                        // replaces the list like a first load.
                        pageNo = 1;
                        pullToRefresh = null;
                        // Uses the shorter presenter overload, which takes no end time or date
                        // flag.
                        mPresenter.getCustomerConsumeRecordList(mUserTable.getToken(), customerId, "1", "" + pageSize, mSelectTimeStamp);
                    }
                });
            }
        });


        mAdapter = new CustomerConsumeRecordRvAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager); //绑定布局管理者
        mRecyclerView.setAdapter(mAdapter);

        // The first request runs while pullToRefresh is still null, so the reply replaces the list
        // rather than appending to it.
        mPresenter.getCustomerConsumeRecordList(mUserTable.getToken(), customerId, "1", "" + pageSize, mSelectTimeStamp, endTime, dateFlag);

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // These callbacks start the requests; the mPullToRefreshListener field is only told the
        // result once the reply has arrived.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                pullToRefresh = true;
                // Pull-to-refresh always restarts from page 1 and keeps the current date and range
                // filters.
                pageNo = 1;
                mPresenter.getCustomerConsumeRecordList(mUserTable.getToken(), customerId, "" + pageNo, "" + pageSize, mSelectTimeStamp, endTime, dateFlag);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                pullToRefresh = false;
                // With no more data, the loading state ends right away without a network call.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Raised before sending, for example from 2 to 3; if that request fails, the
                    // error branch lowers it back to 2 so the next load-more asks for the same
                    // page again.
                    pageNo++;
                    mPresenter.getCustomerConsumeRecordList(mUserTable.getToken(), customerId, pageNo + "", pageSize + "", mSelectTimeStamp, endTime, dateFlag);
                }
            }
        });
    }

    @Override
    public void onGetCustomerConsumeRecordList(BaseBean<CustomerInfoConsumeBean> baseBean) {
        if(baseBean == null){
            LogUtils.getInstance().error("CustomerConsumeRecordActivity获取消费记录列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {

            if (pullToRefresh == null) {
                mBean = baseBean.getData();
                mAdapter.addData(mBean);
                // The limit of 20 matches the default pageSize. For example, a page of 13 records
                // sets noMoreData and a page of 20 clears it.
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (pullToRefresh) {
                // Empties the old bean's list before replacing it with the fresh page 1.
                if (mBean.data.size() > 0) {
                    mBean.data.clear();
                }
                mBean = baseBean.getData();
                mAdapter.addData(mBean);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (!pullToRefresh) {
                // Appends the new page to the records already held and hands the whole merged bean
                // to the adapter.
                mBean.data.addAll(baseBean.getData().data);
                mAdapter.addData(mBean);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从PlanProjectInfoActivity的onGetCustomerConsumeRecordList方法进入LoginActivity的401状态码");
            startActivity(new Intent(CustomerConsumeRecordActivity.this, LoginActivity.class));
            ToastUtils.showToast(CustomerConsumeRecordActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerConsumeRecordActivity.this, baseBean.getMsg());
            if (pullToRefresh != null && pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                // Only a failed load-more (false) lowers pageNo. A failed first load (null) still
                // ends through onLoadMore but leaves pageNo at 1.
                if (pullToRefresh != null) {
                    pageNo--;
                }
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
