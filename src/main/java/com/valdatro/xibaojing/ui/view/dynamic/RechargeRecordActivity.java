/*
 * Shows a paged list of recharge records for the customer ID passed in the intent, with a header
 * row that carries the total count above the records. onResume reloads page 1, a pull-down reloads
 * page 1 and a pull-up asks for the next page, each through the presenter's findRechargeRecord.
 * onFindRechargeRecord uses the three-valued pullToRefresh flag to tell which request it is
 * answering. It then rebuilds the adapter from mList and reports the outcome to the refresh layout
 * through mPullToRefreshListener.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseDatabindingActivity;
import com.valdatro.xibaojing.databinding.ActivityRechargeRecordBinding;
import com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.RechargeRecordListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RechargeRecordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.RechargeRecordImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RechargeRecordView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 充值记录
 */
public class RechargeRecordActivity extends BaseDatabindingActivity implements RechargeRecordView {
    private ActivityRechargeRecordBinding mBinding;//DataBinding对象
    private MultiTypeAdapter mAdapter;//适配器
    private LinearLayoutManager mManager;//线性布局
    public UserTable mUserTable;//用户信息表
    /**
     * 1-based page of the current request. onResume and pull-down reset it to 1, load-more
     * advances it, and a failed load-more steps it back.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public String mCustomerId;//获取到的客户ID
    /**
     * View type of the header row at position 0, which shows the total count; every record row
     * below it uses TYPE_RECHARGE_LIST.
     */
    public static final int TYPE_RECHARGE_NUM = 0;
    public static final int TYPE_RECHARGE_LIST = 1;
    /**
     * null marks the default load from onResume, true a pull-down refresh and false a load-more.
     * It must be set before each request because the response handler branches on it.
     */
    public Boolean pullToRefresh;//刷新的状态标记
    public RechargeRecordPresenter mPresenter;//充值记录的presenter实例
    private boolean noMoreData = false;//是否还有更多数据
    /**
     * All records loaded so far, in page order; the adapter rows are always rebuilt from this
     * whole list.
     */
    public List<RechargeRecordListBean.RechargeRecordListInfoBean> mList = new ArrayList<>();//充值记录的bean
    /**
     * Called directly to end the layout's refresh or load-more state. The outcome travels in the
     * static PullToRefreshListener.REFRESH_RESULT, which is set just before each call.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Activity 中连接 layout.xml文件
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_record);
        init();
    }

    protected void init() {
        //传入的客户ID
        mCustomerId = getIntent().getStringExtra("CustomerIdToAssistantCharacterTag");
        mBinding.llTitleBarComeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.xTitleBarName.setText("充值记录");
        //获取本地的用户数据的工具类
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new RechargeRecordImpl(this);
        mAdapter = new MultiTypeAdapter(this);
        //添加充值金额的图
        mAdapter.addViewTypeToLayoutMap(TYPE_RECHARGE_NUM, R.layout.item_recharge_num);
        //添加充值记录的列表
        mAdapter.addViewTypeToLayoutMap(TYPE_RECHARGE_LIST, R.layout.item_recharge_record);
        mAdapter.setPresenter(new RechargeRecordClickPresenter());
        //初始化一个线性布局
        mManager = new LinearLayoutManager(this);
        //垂直滑动
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rlvRechargeRecord.setLayoutManager(mManager);
        //绑定适配器
        mBinding.rlvRechargeRecord.setAdapter(mAdapter);
        //设置刷新监听
        mBinding.prlFgDoctorJingSchool.setOnRefreshListener(mPullToRefreshListener);
        mBinding.prlFgDoctorJingSchool.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                //刷新标记
                pullToRefresh = true;
                //页码置为1
                pageNo = 1;
                // Example: after pages 1 to 3 are loaded (pageNo 3), a pull-down asks for page 1
                // again, and its response replaces all earlier rows.
                mPresenter.findRechargeRecord(mUserTable.getToken(), pageNo, pageSize, mCustomerId);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                //加载更多标记
                pullToRefresh = false;
                if (noMoreData) {
                    //没有更多数据
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    // No request is sent; the layout is only told to end its load-more state with
                    // the NO_MORE result.
                    mPullToRefreshListener.onLoadMore(mBinding.prlFgDoctorJingSchool);
                } else {
                    // The page number moves forward before the request and is rolled back on
                    // an error status.
                    pageNo++;
                    mPresenter.findRechargeRecord(mUserTable.getToken(), pageNo, pageSize, mCustomerId);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //默认请求
        pullToRefresh = null;
        // With the null flag set just above, this marks a default first-page load. That load
        // replaces the list but calls no refresh listener, since no pull gesture is in progress.
        pageNo = 1;
        mPresenter.findRechargeRecord(mUserTable.getToken(), pageNo, pageSize, mCustomerId);
        startProgressDialog();
    }

    /**
     * 点击跳转到订单详情
     */
    public class RechargeRecordClickPresenter implements BaseViewAdapter.Presenter {

        /**
         * Opens OrderFormInfoActivity for the tapped record, passing the view model's service code
         * as the "OrderFormId" extra.
         */
        public void click(RechargeRecordViewModel viewModel) {
            Intent mIntent = new Intent(RechargeRecordActivity.this, OrderFormInfoActivity.class);
            mIntent.putExtra("OrderFormId", viewModel.getServiceCode());
            startActivity(mIntent);
        }
    }

    /**
     * 充值记录列表
     *
     * @param bean
     */
    @Override
    public void onFindRechargeRecord(BaseBean<RechargeRecordListBean> bean) {
        // Stopped first so that every outcome, including a null response, closes the dialog shown
        // by onResume; a null response then changes neither the list nor the refresh layout.
        stopProgressDialog();
        if (bean == null) {
            LogUtils.getInstance().error("RechargeRecordActivity充值记录请求baseBean为空!!!");
            return;
        }
        if (bean.getStatus() == 200) {
            List<RechargeRecordListBean.RechargeRecordListInfoBean> infoBeans = new ArrayList<>();
            // Every branch rebuilds the adapter with the header at position 0 and rows from mList
            // starting at position 1. They differ in how mList is formed and in which listener
            // call ends the gesture.
            if (pullToRefresh == null) {
                //默认请求
                mAdapter.clear();
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList = bean.getData().getRecordList();
                RechargeRecordViewModel rechargeRecordViewModel = new RechargeRecordViewModel();
                rechargeRecordViewModel.setTotalCount(String.valueOf(bean.getData().totalCount));
                List<RechargeRecordViewModel> viewModels = RechargeRecordViewModel.parseFromData(mList);
                mAdapter.add(rechargeRecordViewModel, 0);
                mAdapter.addAll(viewModels, 1);

                // Example with pageSize 20: a page of 20 records leaves noMoreData false, so a
                // pull-up asks for page 2. A page of 7 sets it true, and the next pull-up sends
                // nothing.
                if (bean.getData().recordList.size() < pageSize) {
                    //不足每页20个,没有更多的历史数据了
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (pullToRefresh) {
                //下拉刷新，重新赋值
                mAdapter.clear();
                // Cleared so a pull-down shows only page 1, however many pages were loaded before.
                mList.clear();//清空原有数据
                RechargeRecordViewModel rechargeRecordViewModel = new RechargeRecordViewModel();
                rechargeRecordViewModel.setTotalCount(String.valueOf(bean.getData().totalCount));
                mAdapter.add(rechargeRecordViewModel, 0);
                mList.addAll(bean.getData().recordList);//赋值新数据后的值
                List<RechargeRecordViewModel> viewModels = RechargeRecordViewModel.parseFromData(mList);
                mAdapter.addAll(viewModels, 1);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mBinding.prlFgDoctorJingSchool);
                if (bean.getData().recordList.size() < pageSize) {
                    //不足每页20个,没有更多的历史数据了
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (!pullToRefresh) {
                //加载更多，重新增加得到的数据
                mList.addAll(bean.getData().recordList);//赋值新数据后的值
                List<RechargeRecordViewModel> viewModels = RechargeRecordViewModel.parseFromData(mList);
                mAdapter.clear();
                RechargeRecordViewModel rechargeRecordViewModel = new RechargeRecordViewModel();
                rechargeRecordViewModel.setTotalCount(String.valueOf(bean.getData().totalCount));
                mAdapter.add(rechargeRecordViewModel, 0);
                mAdapter.addAll(viewModels, 1);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mBinding.prlFgDoctorJingSchool);

                if (bean.getData().recordList.size() < pageSize) {
                    //不足每页20个,没有更多的历史数据了
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }

        } else if (bean.getStatus() == 401) {
            LogUtils.getInstance().error("从RechargeRecordActivity的onFindRechargeRecord方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, bean.getMsg());
        } else {
            ToastUtils.showToast(this, bean.getMsg());
            // Boolean.TRUE.equals avoids unboxing a null flag; a failed default load only shows
            // the toast.
            if (Boolean.TRUE.equals(pullToRefresh)) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mBinding.prlFgDoctorJingSchool);
            } else if (Boolean.FALSE.equals(pullToRefresh)) {
                // Undoes the increment made in onLoadMore, so the next pull-up asks for the same
                // page again.
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mBinding.prlFgDoctorJingSchool);
            }
        }
    }

    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }
}
