/*
 * Shows one customer's consult records as a paged list with a day filter, pull-to-refresh and
 * load-more. Every query goes through CustomerConsultPresenter with the user token, the customer
 * id from the "CustomerIdGoToService" extra, a page number, the page size and the optional
 * picked-day timestamp, and the answer arrives in onQueryCustomerGotoConsultList. Four triggers
 * start queries: resume, a day pick, a refresh gesture and a load-more gesture. They share pageNo,
 * pullToRefresh and noMoreData with the response handler. Each trigger sets these before it asks,
 * and the handler reads them to decide whether to replace or append rows and how to end the
 * gesture.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerVisitRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerConsultPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerConsultImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerConsultView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerConsultActivity extends BaseActivity implements CustomerConsultView {

    @BindView(R.id.rv_customer_goto_service_list_data)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    /**
     * Built with mode 1 below; rows are passed in through addData.
     */
    public CustomerVisitRvAdapter mAdapter;

    @BindView(R.id.customer_goto_service_bar_add_button)
    RelativeLayout mAdd;
    @BindView(R.id.customer_goto_service_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.customer_goto_service_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.rl_customer_consume_record_select_date)
    RelativeLayout mSelectDate;

    private String mCustomerId;
    private UserTable mUserTable;
    /**
     * Null until a day is picked, then kept for every later query, including refreshes and
     * load-more.
     */
    private String mSelectTimeStamp;


    public CustomerConsultPresenter mPresenter;

    private Long endTime = null;
    /**
     * The page most recently requested; first-page queries pass the literal "1" but still reset
     * this to 1 so load-more continues from page 2.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Null until the first pull gesture, and set back to null when the first page is reloaded on
     * resume or after a day pick. Otherwise it keeps the last gesture's value: true for refresh,
     * false for load-more. The response handler branches on it.
     */
    public Boolean pullToRefresh;
    /**
     * Set when a page returns fewer than 20 rows; load-more then ends at once with NO_MORE instead
     * of asking for another page.
     */
    private boolean noMoreData = false;
    /**
     * Used only to end gestures: callers set the static REFRESH_RESULT first and then call
     * onRefresh or onLoadMore on it.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public List<CustomerVisitConsultBean.VisitConsultBean> mList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_visit;
    }

    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("CustomerIdGoToService");
        mTitleName.setText("咨询记录");
        mPresenter = new CustomerConsultImpl(this);
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDayDialog dialog = new SelectDayDialog(CustomerConsultActivity.this);
                dialog.show();
                dialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        // Turns the picked year, month and day strings into a timestamp string;
                        // Integer.valueOf throws if the dialog hands back non-numeric text.
                        mSelectTimeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(year),Integer.valueOf(month),Integer.valueOf(day)).toString();
                        pageNo = 1;
                        // Null marks this as a non-gesture reload, so the handler replaces the
                        // list instead of appending.
                        pullToRefresh = null;
                        mPresenter.queryCustomerGotoConsultList(mUserTable.getToken(),mCustomerId,"1",""+pageSize,mSelectTimeStamp);
                    }
                });
            }
        });

        mAdapter = new CustomerVisitRvAdapter(this,1);
        LinearLayoutManager manager1= new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager1);
        mRecyclerView.setAdapter(mAdapter);

        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume and keeps any picked day.
        pageNo =1;
        pullToRefresh = null;
        mPresenter.queryCustomerGotoConsultList(mUserTable.getToken(),mCustomerId,"1",""+pageSize,mSelectTimeStamp);
    }

    private void initEvent() {

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout container) {
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.queryCustomerGotoConsultList(mUserTable.getToken(),mCustomerId,"1",""+pageSize,mSelectTimeStamp);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout container) {
                // Recorded before the noMoreData check so the handler, or the next failure, knows
                // this was a load-more.
                pullToRefresh = false;
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Incremented before the request; the failure branch of the handler decrements
                    // it again.
                    pageNo++;
                    mPresenter.queryCustomerGotoConsultList(mUserTable.getToken(),mCustomerId,""+pageNo,""+pageSize,mSelectTimeStamp);
                }
            }
        });

    }

    @Override
    public void onQueryCustomerGotoConsultList(BaseBean<CustomerVisitConsultBean> baseBean) {
        // Dismissed first, whatever the response holds.
        stopProgressDialog();
        if (null == baseBean) {
            LogUtils.getInstance().error("CustomerGotoServiceActivity获取回访记录列表请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {

                // null means the request was not started by a gesture, so the list is rebuilt and
                // there is no refresh state to end.
                if (pullToRefresh == null){
                    // Non-gesture reload: the list is rebuilt from this page alone and no refresh
                    // state is ended.
                    if (mList.size() > 0){
                        mList.clear();
                    }
                    mList.addAll(baseBean.getData().data);
                    mAdapter.addData(mList);
                    // Example: 13 rows gives 13 < 20, so noMoreData is true; exactly 20 rows sets
                    // it false, so the next load-more requests another page.
                    if (baseBean.getData().data.size()<20){
                        noMoreData = true;
                    }else {
                        noMoreData = false;
                    }
                }else {
                    // 下拉刷新数据
                    if (pullToRefresh) {
                        if (mList.size() > 0){
                            mList.clear();
                        }
                        mList.addAll(baseBean.getData().data);
                        mAdapter.addData(mList);
                        // 数据刷新成功
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onRefresh(mRefreshContainer);
                        if (baseBean.getData().data.size()<20){
                            noMoreData = true;
                        }else {
                            noMoreData = false;
                        }
                    }
                    // 上拉刷新数据
                    else if (!pullToRefresh) {
                        // Load-more appends the new page after the rows already held.
                        mList.addAll(baseBean.getData().data);
                        mAdapter.addData(mList);
                        // 数据刷新成功
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                        if (baseBean.getData().data.size()<20){
                            noMoreData = true;
                        }else {
                            noMoreData = false;
                        }
                    }
                }

            } else if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("从CustomerConsultActivity的onQueryCustomerGotoServiceList方法进入LoginActivity的401状态码");
                // A 401 opens LoginActivity and shows the server message.
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(this, baseBean.getMsg());
                // 数据刷新失败
                if (pullToRefresh != null && pullToRefresh) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    // pageNo is stepped back only for a failed load-more (pullToRefresh false),
                    // undoing its increment; a failed non-gesture reload keeps pageNo at 1 and
                    // also ends through onLoadMore marked FAIL.
                    if (pullToRefresh != null) {
                        pageNo--;
                    }
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }

        }
    }
}
