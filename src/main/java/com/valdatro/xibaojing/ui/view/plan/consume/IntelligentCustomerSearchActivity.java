/*
 * Runs a screen that searches the recommended-customer list by name or by phone number, shows the
 * results as a paged pull-to-refresh list, and opens either the plan view or the plan-create
 * screen for the tapped customer. Department, user, list tag and selected date come from the
 * launching intent and are sent with every request. A search tap or a pull-down resets pageNo to 1
 * and sets pullToRefresh to true, while a pull-up sets it to false and advances pageNo. loadData
 * hands the query to the presenter, whose callbacks use pullToRefresh to decide between replacing
 * and appending rows and which refresh ending to report. noMoreData is shared by the text watcher,
 * the load-more handler and the result callback, and blocks pull-up requests once a short page has
 * arrived.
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
import com.valdatro.xibaojing.adapter.plan.IntelligentRecommendCustomerListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.plan.IntelligentRecommendCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.plan.IntelligentRecommendCustomerPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.IntelligentRecommendCustomerPresenterImpl;
import com.valdatro.xibaojing.ui.view.plan.NewPlanCreateActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanCheckActivity;
import com.valdatro.xibaojing.ui.viewinterface.plan.IntelligentRecommendCustomerView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索智能推荐顾客列表界面
 */

public class IntelligentCustomerSearchActivity extends BaseActivity implements View.OnClickListener, IntelligentRecommendCustomerView {

    /**
     * Row that is tapped to switch between searching by name and by phone; onClick handles it
     * through its id.
     */
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectText;
    @BindView(R.id.tv_select_type)
    TextView tvSelectText;
    @BindView(R.id.img_select_type)
    ImageView imgSelectType;

    // 搜索输入框
    @BindView(R.id.et_ac_customer_unit_search)
    EditText mEtSearch;

    // 搜索框叉的删除
    @BindView(R.id.iv_ac_customer_unit_across)
    ImageView mIvAcross;

    // 返回箭头
    @BindView(R.id.ll_ac_customer_unit_come_back)
    LinearLayout mReturn;

    // 搜索按钮-文本
    @BindView(R.id.tv_ac_customer_unit_search)
    TextView mTvSearch;

    // 没有数据||仅显示列表数据
    @BindView(R.id.ll_customer_unit_search_no_data)
    LinearLayout mLlSearchNoData;
    @BindView(R.id.ll_customer_unit_search_data)
    LinearLayout mLlSearchHaveData;

    // 刷新的容器
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    // 查找到的顾客列表
    @BindView(R.id.rv_ac_customer_unit_recycler_view)
    PulledRecyclerView mRecyclerView;

    /**
     * Header and footer areas of the refresh layout; initView tints both grey.
     */
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;

    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;

    public IntelligentRecommendCustomerPresenter mPresenter;

    // 搜索内容
    public String mSelectEditText = null;

    // 属于哪个科室
    private String departId ;

    // 用户ID
    private String userId;

    // 列表类型
    private String tag;

    // 用户名称
    private String userName;

    private String customerName;

    private int type ;

    private int[] scheduleTimeFormat ;

    private String scheduleTime;

    private String queryMonth ;

    private long timeStamp ;

    private String currentDate ;

    private String scheduleId ;

    // 默认返回第一页
    public int pageNo = 1;

    // 默认一页5个数据
    public int pageSize = 5;

    // 用户用来判断是否是刷新操作 ，true为下拉刷新，false为，上拉加载更多
    public Boolean pullToRefresh = null;

    // 判断是否加载完成
    private boolean noMoreData = false;

    // 初始化顾客列表的adapter
    public IntelligentRecommendCustomerListAdapter mAdapter;

    // 初始化上下拉刷新的监听
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    // 登录用户信息
    private UserTable mUserTable;

    // 接受服务器返回的用户列表
    public List<IntelligentRecommendCustomerListBean.IntelligentRecommendCustomerBean> mList = new ArrayList<>();

    // 搜索类型：0 按姓名，1 按手机号
    private int typeSelect = 0;

    /**
     * Layout inflated for this screen; the views bound below must exist in it.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_plan_search_customer;
    }


    /**
     * Reads the intent extras before anything else, because timeStamp is derived from currentDate
     * and the click listener forwards the other values to the next screen.
     */
    @Override
    protected void initView() {
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_FFF9F9F9));
        // 获取intent传递过来的列表类型
        tag = getIntent().getStringExtra("tag");
        // 获取传递过来的科室ID
        departId = getIntent().getStringExtra("departId");

        // 获取传递过来的用户ID
        userId = getIntent().getStringExtra("userId");

        // 获取传递过来的用户名称
        userName = getIntent().getStringExtra("userName");

        // 选择的日期
        currentDate = getIntent().getStringExtra("currentDate");

        // Converts the selected date, expected as yyyy-MM-dd, into the timestamp sent with every
        // search request.
        timeStamp = DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd");

        // 将activity添加进 建立一个全局的activity容器，在栈内或者别的地方直接进行解决-解决当前的页面关闭
        MyApplication.addDestoryActivity(this, "IntelligentCustomerSearchActivity");
        // 初始化登录信息
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // 初始化press对象
        mPresenter = new IntelligentRecommendCustomerPresenterImpl(this);
        // 初始化adapter
        mAdapter = new IntelligentRecommendCustomerListAdapter(false);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Results scroll as a single vertical column inside the pulled recycler view.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        initEvent();
        // position indexes the adapter's current data, so it matches mList after a replace or an
        // append.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // 已有计划则查看计划，否则跳转到创建计划页面
                IntelligentRecommendCustomerListBean.IntelligentRecommendCustomerBean bean = mAdapter.getData().get(position);
                // A customer who already has a plan opens the read-only plan screen with mobile
                // and name included; otherwise the create screen gets only the customer and
                // context ids.
                if (bean.isPlan()){
                    startActivity(new Intent(IntelligentCustomerSearchActivity.this, PlanCheckActivity.class)
                            .putExtra("customerId", bean.getThirdCustomerId()+"")
                            .putExtra("userId", userId)
                            .putExtra("userName", userName)
                            .putExtra("departId", departId)
                            .putExtra("currentDate", currentDate)
                            .putExtra("customerMobile", bean.getThirdMobile())
                            .putExtra("customerName", bean.getThirdCustomerName())
                            .putExtra("position", String.valueOf(position)));
                }else {
                    startActivity(new Intent(IntelligentCustomerSearchActivity.this, NewPlanCreateActivity.class)
                            .putExtra("customerId", bean.getThirdCustomerId()+"")
                            .putExtra("currentDate", currentDate)
                            .putExtra("departId", departId)
                            .putExtra("userId", userId)
                            .putExtra("userName", userName)
                            .putExtra("departId", departId)
                            .putExtra("position", String.valueOf(position)));
                }
                // Closing the search after launching either screen means Back does not return to
                // the results.
                finish();
            }
        });

    }


    /**
     * 初始化点击事件
     */
    private void initEvent(){
        // 返回箭头
        mReturn.setOnClickListener(this);
        // 叉
        mIvAcross.setOnClickListener(this);
        // The type toggle shares the activity's onClick, so the double-click guard there also
        // applies to it.
        llSelectText.setOnClickListener(this);

        // 默认隐藏叉
        mIvAcross.setVisibility(View.GONE);

        // 添加输入框的监听事件
        mEtSearch.addTextChangedListener(new MyTextWatcher() {

            // Fires on every edit, including setText("") from the cross and the type toggle, so
            // clearing also hides the cross and blocks load-more.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 获取到搜索的内容
                mSelectEditText = charSequence.toString();
                // A changed text is not searched yet, so load-more stops until the next search.
                noMoreData = true;
                if (StringUtils.isEmpty(charSequence.toString())) {// 搜索框输入内容为空 、 不显示搜索右边的叉
                    mIvAcross.setVisibility(View.GONE);
                } else { // 显示右边的叉
                    mIvAcross.setVisibility(View.VISIBLE);
                }
            }
        });

        // 搜索的按钮
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否为空
                if (!StringUtils.isEmpty(mSelectEditText)) {
                    // 请求服务器获取到搜索的结果
                    pullToRefresh = true;

                    // 设置加载数据的页数为第一页
                    pageNo = 1;

                    // 请求服务器获取到数据
                    loadData();
                    // The dialog is stopped at the start of the success callback.
                    startProgressDialog();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "请输入搜索内容");
                }
            }
        });

        // 初始化刷新容器中的方法
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // Handles both gestures; each one sets pullToRefresh before requesting, so the result
        // callback knows whether to replace or to append.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout refreshScrollLayout) {
                // 设置 实际发起请求时 是下拉刷新，还是上拉加载更多
                pullToRefresh = true;
                // 设置加载数据的页数为第一页
                pageNo = 1;
                if (!StringUtils.isEmpty(mSelectEditText)) {
                    // 请求服务器获取到数据
                    loadData();
                } else {
                    // With no query there is nothing to reload, so the pull-down is ended as
                    // succeeded without a request.
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout refreshScrollLayout) {
                // 设置 实际发起请求时 是下拉刷新，还是上拉加载更多
                pullToRefresh = false;

                // 判断是否已经没有更多数据
                if (noMoreData){
                    // Ends the pull-up at once without a request; pageNo is not advanced, so the
                    // page count stays at the last page loaded.
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }else {
                    if (!StringUtils.isEmpty(mSelectEditText)) {
                        // 设置非第一页
                        pageNo++;
                        // 请求服务器获取到数据
                        loadData();
                    } else {
                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    }
                }

            }
        });

    }


    /**
     * Sends the same query in one of two slots: with typeSelect 0 the text fills the name argument
     * and the phone argument is empty, with typeSelect 1 it is the other way round.
     */
    private void loadData(){
        if (typeSelect == 0){
            mPresenter.requestIntelligentRecommendCustomerList(pageNo,pageSize,mUserTable.getToken(),departId, userId,tag,mSelectEditText,"",timeStamp);
        }else {
            mPresenter.requestIntelligentRecommendCustomerList(pageNo,pageSize,mUserTable.getToken(),departId, userId,tag,"",mSelectEditText,timeStamp);
        }
    }


    @Override
    public void onClick(View v) {

        // Repeated taps that StringUtils.isDoubleClick reports are dropped before any case runs.
        if(StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_ac_customer_unit_come_back:
                finish();
                break;
            case R.id.iv_ac_customer_unit_across:
                // The watcher runs on this setText and stores an empty string; the null that
                // follows leaves the search button asking for input.
                mEtSearch.setText("");
                mSelectEditText = null;
                break;
            case R.id.ll_select_type:
                // Switching type also clears the field and query, so text typed as a name is never
                // sent as a phone number; the phone input type brings up a numeric keyboard.
                if (typeSelect == 1){
                    imgSelectType.setImageResource(R.drawable.icon_select_name);
                    mEtSearch.setHint("请输入顾客姓名");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEtSearch.setText("");
                    mSelectEditText = null;
                    typeSelect = 0;
                }else {
                    imgSelectType.setImageResource(R.drawable.icon_select_phone);
                    mEtSearch.setHint("请输入全部手机号或后四位");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtSearch.setText("");
                    mSelectEditText = null;
                    typeSelect = 1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Presenter callback for a failed request; neither isError nor msg is read, and a null
     * pullToRefresh leaves the screen unchanged.
     */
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

    /**
     * Only delegates; nothing registered in initView is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Presenter callback with one page of rows; a null bean returns after closing the dialog and
     * leaves the list and refresh state unchanged.
     */
    @Override
    public void onRequestIntelligentRecommendCustomerList(IntelligentRecommendCustomerListBean bean) {
        stopProgressDialog();
        if(bean == null) return;

        // 判断是否是刷新的操作（下拉刷新）true则代表是下拉刷新 false则代表是上拉加载更多
        if (pullToRefresh == null){
            mList = bean.getRows();
            // 设置adapter
            mAdapter.setData(mList);
            // A page shorter than 5 rows is the last one; 3 rows sets noMoreData, while exactly 5
            // keeps load-more open even if the next page is empty.
            if (mList.size() < 5){
                noMoreData = true;
            }else {
                noMoreData = false;
            }
        }else if (pullToRefresh){
            mList = bean.getRows();
            mAdapter.setData(mList);
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
            if (mList.size() < 5){
                noMoreData = true;
            }else {
                noMoreData = false;
            }
        }else if (!pullToRefresh){// 加载更多
            // Load-more appends to mList and decides noMoreData from this page alone, so 5 plus 2
            // rows stops further pulls.
            mList.addAll(bean.getRows());
            mAdapter.notifyDataSetChanged();
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
            if (bean.getRows().size() < 5){
                noMoreData = true;
            }else {
                noMoreData = false;
            }
        }

        // Checked after every branch, so the no-data panel follows the list after a search, a
        // refresh and an append alike.
        if (mList == null || mList.size() == 0){
            mLlSearchNoData.setVisibility(View.VISIBLE);
        }else {
            mLlSearchNoData.setVisibility(View.GONE);
        }

    }

}
