/*
 * Lets the user search customers by name or by phone number, page through the results with
 * pull-down refresh and pull-up load-more, and open a chosen customer's plan. The search button
 * and the refresh layout set pageNo and the pullToRefresh flag, then loadData hands the query to
 * PlanCustomerPresenter, which answers through onResultSearch or onRequestError. Those callbacks
 * read the same flag to decide whether a page replaces or extends mList, and they set noMoreData
 * from the page's row count. Tapping a row opens PlanCheckActivity when the customer already has a
 * plan, otherwise NewPlanCreateActivity, passing on the intent values read in initView, and then
 * closes this screen.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.CustomerListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.plan.PlanCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanCustomerPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.PlanCustomerPresenterImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.plan.NewPlanCreateActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanCheckActivity;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanCustomerView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PlanSearchCustomerActivity extends BaseActivity implements View.OnClickListener, PlanCustomerView {
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectText;
    @BindView(R.id.tv_select_type)
    TextView tvSelectText;
    @BindView(R.id.img_select_type)
    ImageView imgSelectType;
    @BindView(R.id.et_ac_customer_unit_search)
    EditText mEtSearch;//搜索框EditText
    @BindView(R.id.iv_ac_customer_unit_across)
    ImageView mIvAcross;   //清除按钮
    @BindView(R.id.ll_ac_customer_unit_come_back)
    LinearLayout mReturn;  //返回键
    @BindView(R.id.tv_ac_customer_unit_search)
    TextView mTvSearch;         //搜索
    @BindView(R.id.ll_customer_unit_search_no_data)
    LinearLayout mLlSearchNoData;         //暂无搜索结果
    @BindView(R.id.ll_customer_unit_search_data)
    LinearLayout mLlSearchHaveData;         //有搜索结果
    /**
     * Holds the logged-in user's record; only its token is read here, as the first argument of
     * every search request.
     */
    private UserTable mUserTable;
    public String mSelectEditText = null;//搜索时，搜索框内输入的文字
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.rv_ac_customer_unit_recycler_view)
    PulledRecyclerView mRecyclerView;
    public CustomerListAdapter mAdapter;
    public PlanCustomerPresenter mPresenter;
    public int pageNo = 1;//下拉刷新加载更多，页数参数
    public int pageSize = 5;//每页参数
    public Boolean pullToRefresh = null;//下拉刷新true/上拉加载更多false 标志位
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;
    /**
     * Set after every successful reply from the size of the returned page, and set whenever the
     * search text changes so the shown results are not extended with another query's pages.
     */
    private boolean noMoreData = false;//无更多数据

    private String userId;
    private String userName;
    private String departId;
    private int type;
    private String currentDate;
    private String customerName;
    private String scheduleId;
    private int[] scheduleTimeFormat;
    private String scheduleTime;
    private String queryType;
    private String queryMonth;

    /**
     * Used to close a pull: callers set REFRESH_RESULT to SUCCEED, FAIL or NO_MORE, then call
     * onRefresh or onLoadMore with mRefreshContainer.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Rows currently shown; a refresh reply replaces this list, and a load-more reply extends it
     * in place.
     */
    public List<PlanCustomerListBean.CustomerBean> mList = new ArrayList<>();
    /**
     * Search mode: 0 sends the text as a customer name and 1 sends it as a phone number; the
     * ll_select_type row toggles it, and it starts at name.
     */
    private int typeSelect = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_plan_search_customer;
    }

    @Override
    protected void initView() {
        // type defaults to 1 when the intent has no value, and it goes unchanged into every search
        // request.
        type = getIntent().getIntExtra("type", 1);
        departId = getIntent().getStringExtra("departId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        currentDate = getIntent().getStringExtra("currentDate");
        // currentDate is parsed with the yyyy-MM-dd pattern, and the resulting timestamp is sent
        // as a string in every search as queryMonth.
        queryMonth = DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd") + "";
        MyApplication.addDestoryActivity(this, "CustomerSearchNewActivity");//加入到销毁Activity管理集合
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new PlanCustomerPresenterImpl(this);
        mAdapter = new CustomerListAdapter(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));

        initEvent();//监听事件

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes the adapter's current data, so this bean is the row that was
                // tapped.
                PlanCustomerListBean.CustomerBean customerBean = mAdapter.getData().get(position);
                // Customers that already have a plan go to the check screen, which also receives
                // mobile and name; the rest go to plan creation with only the ids, user name and
                // date.
                if (customerBean.isIsPlan()) {
                    startActivity(new Intent(PlanSearchCustomerActivity.this, PlanCheckActivity.class)
                            .putExtra("customerId", String.valueOf(customerBean.getCustomerId()))
                            .putExtra("userId", userId)
                            .putExtra("userName", userName)
                            .putExtra("departId", departId)
                            .putExtra("currentDate", currentDate)
                            .putExtra("customerMobile",customerBean.getCustomerMobile())
                            .putExtra("customerName",customerBean.getCustomerName())
                    );
                } else {
                    startActivity(new Intent(PlanSearchCustomerActivity.this, NewPlanCreateActivity.class)
                                    .putExtra("customerId", String.valueOf(customerBean.getCustomerId()))
                                    .putExtra("currentDate", currentDate)
                                    .putExtra("departId", departId)
                                    .putExtra("userId", userId)
                                    .putExtra("userName", userName)
                                    .putExtra("departId", departId)
                    );
                }
                // Finishing after either start removes this search screen from the back stack, so
                // Back from the next screen does not return here.
                finish();
            }
        });
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mIvAcross.setOnClickListener(this);
        llSelectText.setOnClickListener(this);
        mIvAcross.setVisibility(View.GONE);
        mEtSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //得到搜索框输入的内容
                mSelectEditText = s.toString();
                // While this is set, a pull-up before the next search ends at once with NO_MORE
                // and sends no request; the next successful reply computes the flag again.
                noMoreData = true;
                // The clear icon shows only while the box holds text.
                if (StringUtils.isEmpty(s.toString())) {
                    mIvAcross.setVisibility(View.GONE);
                } else {
                    mIvAcross.setVisibility(View.VISIBLE);
                }
            }
        });

        //搜索框搜索按钮监听
        mTvSearch.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // A search always restarts at page 1 as a refresh, so
                                             // its reply replaces the list; with no text only a
                                             // toast is shown and nothing is sent.
                                             if (!StringUtils.isEmpty(mSelectEditText)) {
                                                 pullToRefresh = true;
                                                 pageNo = 1;
                                                 loadData();
                                                 //弹出博士加载框
                                                 startProgressDialog();
                                             } else {
                                                 ToastUtils.showToast(getApplicationContext(), "请输入搜索内容");
                                             }
                                         }
                                     }
        );
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = true;//下拉刷新true/上拉加载更多false
                pageNo = 1;//设置第一页
                //搜索框有内容时重新请求，为空时只结束刷新
                if (!StringUtils.isEmpty(mSelectEditText)) {
                    loadData();
                } else {
                    // Without search text no request is made; the pull is closed as succeeded and
                    // the list stays as it is.
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                }
            }


            // 加载更多
            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;//下拉刷新true/上拉加载更多false
                //没有更多数据时直接结束加载，否则搜索框有内容时请求下一页
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    if (!StringUtils.isEmpty(mSelectEditText)) {
                        // pageNo is raised before the request; a failed reply lowers it again.
                        pageNo++;
                        loadData();
                    } else {
                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    }
                }
            }
        });
    }


    private void loadData() {
        // Both modes call the same presenter method; the text goes in the name slot with an empty
        // phone, or in the phone slot with an empty name.
        if (typeSelect == 0) {  //搜索用户名
            mPresenter.searchPlanCustomerListData(mUserTable.getToken(), departId, mSelectEditText, "", type, pageNo, pageSize, userId, queryMonth);
        } else { //搜索手机号
            mPresenter.searchPlanCustomerListData(mUserTable.getToken(), departId, "", mSelectEditText, type, pageNo, pageSize, userId, queryMonth);
        }
    }

    @Override
    public void onClick(View v) {
        //快速点击屏蔽
        if (StringUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            //返回
            case R.id.ll_ac_customer_unit_come_back:
                finish();
                break;
            //清除搜索框内容
            case R.id.iv_ac_customer_unit_across:
                // Clearing the box fires the text watcher, which hides the clear icon and sets
                // noMoreData; the results already shown stay in place.
                mEtSearch.setText("");
                // Set to null after the watcher has already stored an empty string.
                mSelectEditText = null;
                break;
            case R.id.ll_select_type:
                // Switching mode swaps the icon, the hint and the keyboard (plain text for names,
                // phone pad for numbers) and clears the box, so text typed for one mode is not
                // sent as the other.
                if (typeSelect == 1) {
                    imgSelectType.setImageResource(R.drawable.icon_select_name);
                    mEtSearch.setHint("请输入顾客姓名");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEtSearch.setText("");
                    mSelectEditText = null;
                    typeSelect = 0;
                } else {
                    imgSelectType.setImageResource(R.drawable.icon_select_phone);
                    mEtSearch.setHint("请输入全部手机号或后四位");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtSearch.setText("");
                    mSelectEditText = null;
                    typeSelect = 1;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResultSearch(BaseBean<PlanCustomerListBean> baseBean) {
        //终止等待框
        stopProgressDialog();

        // The dialog is stopped before any check, so it also closes on a null reply, which is only
        // logged.
        if (baseBean == null) {
            //BaseBean为空时记录错误日志
            LogUtils.getInstance().error("CustomerSearchActivity获取顾客列表详情请求baseBean为空!!!");
            return;
        }

        //code状态码,http请求返回正常状态吗
        if (baseBean.getStatus() == 200) {
            //未经刷新或加载更多触发的请求
            if (pullToRefresh == null) {
                // A reply that arrives with the flag still null replaces the rows as a refresh
                // does, but it does not close the pull layout.
                mList = baseBean.getData().getRows();
                mAdapter.setData(mList);
                //小于每页条数时，说明没有更多数据
                if (baseBean.getData().getRows().size() < 5) {
                    // 5 equals the starting pageSize: a short page such as 3 rows is taken as the
                    // last, while exactly 5 rows leaves load-more open even if no further row
                    // exists.
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
                //下拉刷新
            } else if (pullToRefresh) {
                // A pull-down reply replaces the rows and closes the refresh as succeeded.
                mList = baseBean.getData().getRows();
                mAdapter.setData(mList);
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                //小于每页条数时，说明没有更多数据
                if (baseBean.getData().getRows().size() < 5) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (!pullToRefresh) {
                //加载更多
                mList.addAll(baseBean.getData().getRows());
                // The page was appended into mList, the list last given to setData, so the adapter
                // is only notified rather than handed new data.
                mAdapter.notifyDataSetChanged();
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                //小于每页条数时，说明没有更多数据
                if (baseBean.getData().getRows().size() < 5) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
            // The empty-state view follows the list after whichever of the three branches ran.
            if (mList != null && mList.size() != 0)
                mLlSearchNoData.setVisibility(View.GONE);
            else
                mLlSearchNoData.setVisibility(View.VISIBLE);

        } else if (baseBean.getStatus() == 401) {
            //状态码401,根据http请求码返回不同的状态码,这里要判断是否Token过期
            LogUtils.getInstance().error("从CustomerSearchActivity的onGetCustomerListByPlanActivity方法进入LoginActivity的401状态码");
            // A 401 reply opens the login screen and shows the server message; this screen itself
            // stays open.
            startActivity(new Intent(this,LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
            // For other statuses, a refresh closes as failed; otherwise load-more closes as
            // failed, and only a real load-more (flag false) lowers pageNo, so after a failure on
            // page 3 the next pull-up asks for page 3 again.
            if (pullToRefresh != null && pullToRefresh) {
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                if (Boolean.FALSE.equals(pullToRefresh)) {
                    pageNo--;
                }
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    @Override
    public void onRequestPlanCustomer(PlanCustomerListBean basebean) {

    }

    @Override
    public void onRequestError(boolean isError, String msg) {
        // A failed pull-down or load-more is ended as failed, and pageNo steps back to the last
        // page loaded.
        if (pullToRefresh != null && pullToRefresh) {
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else if (pullToRefresh != null) {
            pageNo--;
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }

}
