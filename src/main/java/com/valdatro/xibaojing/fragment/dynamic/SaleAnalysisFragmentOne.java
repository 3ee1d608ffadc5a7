/*
 * Shows a paged, searchable list of plan goods for query type 3 and fills it from two sources:
 * replies to requests sent through the presenter, and sticky SaleAnalysisProjectBus events whose
 * tabPosition matches that type. The search button, the text watcher, pull-to-refresh and
 * load-more each set pageNo and then call one of two getPlanGoodsList overloads. They use the
 * name-filtered overload when mGoodsName is non-empty and the type-only one otherwise. Both data
 * sources share mList and pageNo: page 1 replaces the list and later pages append to it. initView
 * must run before any handler or reply, because it creates mUserTable, mPresenter and mAdapter.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.SaleAnalysisRvAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.SaleAnalysisProjectBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.SaleAnalysisProjectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.SaleAnalysisFragmentPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.SaleAnalysisFragmentImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.SaleAnalysisFragmentView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleAnalysisFragmentOne extends BaseFragment implements SaleAnalysisFragmentView {

    @BindView(R.id.et_fg_sale_analysis_search)
    EditText mEditText;
    @BindView(R.id.iv_fg_sale_analysis_search)
    ImageView mSearch;
    @BindView(R.id.iv_fg_sale_analysis_cross)
    ImageView mIvFgSaleAnalysisCross;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.rv_fg_sale_analysis)
    PulledRecyclerView mRecyclerView;

    /**
     * Loaded once in initView; its token is sent with every list request.
     */
    private UserTable mUserTable;
    /**
     * Updated on every text change by the watcher; while it is empty, every request uses the
     * type-only overload.
     */
    public String mGoodsName = "";// 物品名称
    /**
     * Sent as the type of every request, given to the adapter, and compared with each bus event's
     * tabPosition so events for other tabs are ignored.
     */
    public int goodsType = 1;// 查询的类型
    /**
     * Page last requested. Search, refresh and clearing the text reset it to 1, load-more raises
     * it before its request, and a null or 400 reply lowers it again. A value of 1 when data
     * arrives makes both handlers replace mList instead of appending.
     */
    public int pageNo = 1;// 当前页
    public int pageSize = 20;// 页的大小
    public SaleAnalysisFragmentPresenter mPresenter;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public SaleAnalysisRvAdapter mAdapter;
    /**
     * Rows accumulated across pages; the adapter is handed this same list after each change.
     */
    public List<SaleAnalysisProjectBean.SaleAnalysisProjectDetailBean> mList = new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.x_fragment_sale_analysis_project;
    }

    @Override
    protected void initView() {
        mEditText.setHint("请输入物品名称");

        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new SaleAnalysisFragmentImpl(this);

        // Built with goodsType 1, the same type this fragment requests and filters events by.
        mAdapter = new SaleAnalysisRvAdapter(getActivity(), goodsType);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // The guard keeps a repeated initView from subscribing twice. A sticky event delivered
        // inside register() arrives after mAdapter is assigned above, so onMainEvent shows it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 搜索,根据名称搜索物品
                if (!StringUtils.isEmpty(mGoodsName)) {
                    // Search always restarts at page 1 so that the reply replaces mList; the
                    // literal 1 sent matches pageNo.
                    pageNo = 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), mGoodsName, 1, pageSize, goodsType);
                } else {
                    // 搜索的关键字为空的时候不做根据名称查询,只做根据类型查询
                    pageNo = 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), 1, pageSize, goodsType);
                }
            }
        });

        // 记录输入的物品名称
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is only stored here; a name query is sent only by the search
                // icon, a refresh or load-more.
                mGoodsName = s.toString();
                if (StringUtils.isEmpty(s.toString())) {
                    //当输入的是空文字的时候按类型重新加载第一页
                    pageNo = 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), 1, pageSize, goodsType);
                }
            }
        });

        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                // SUCCEED is set and mPullToRefreshListener.onRefresh is called right after the
                // request is sent, so the refresh result is reported without waiting for the
                // reply.
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                // Reloads the first page; the reply then replaces mList.
                pageNo = 1;
                if (!StringUtils.isEmpty(mGoodsName)) {
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), mGoodsName, 1, pageSize, goodsType);
                } else {
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), 1, pageSize, goodsType);
                }
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                if (!StringUtils.isEmpty(mGoodsName)) {
                    // 根据名称搜索物品
                    pageNo = pageNo + 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), mGoodsName, pageNo, pageSize, goodsType);
                } else {
                    // 搜索的关键字为空的时候不做根据名称查询,只做根据类型查询
                    pageNo = pageNo + 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), pageNo, pageSize, goodsType);
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregisters so that the default bus stops delivering events to this destroyed fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收粘性事件中的列表数据,只处理与本页类型相同的事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(SaleAnalysisProjectBus event){
        // Drops an event for another tab, and one that arrives before initView has created
        // mAdapter.
        if (event.tabPosition == goodsType && mAdapter != null) {
            if (pageNo == 1) {// 当在页数为1的时候,应该清空集合里面的数据，不然会有重复的数据再重新从第一页加载数据
                mList.clear();
            }
            // 已经加载的数据加入新获取的数据
            mList.addAll(event.mList);
            // The adapter receives the whole accumulated list, not only the new rows.
            mAdapter.setData(mList);
        }
    }

    @Override
    public void onGetPlanGoodsList(BaseBean<SaleAnalysisProjectBean> baseBean, int goodsType) {
        // A null response is logged, the page is restored, and the load-more is ended with the
        // failure result.
        if (baseBean == null){
            LogUtils.getInstance().error("从SaleAnalysisFragmentOne查询物品/项目/疗程/促销方案列表baseBean为空");
            // The guard keeps pageNo at least 1, so a failed first page never becomes page 0.
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        } else if (baseBean != null && baseBean.getStatus() == 200) {
            if (mAdapter != null) {
                // 重新刷新页面
                if (pageNo == 1) {// 当在页数为1的时候,应该清空集合里面的数据，不然会有重复的数据再重新从第一页加载数据
                    mList.clear();
                }
                // 已经加载的数据加入新获取的数据
                mList.addAll(baseBean.getData().list);
                mAdapter.setData(mList);
            }
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // 重新登录
            LogUtils.getInstance().error("从SaleAnalysisFragmentOne的onGetPlanGoodsList方法进入的原因401状态码");
            // On 401 the list is kept and the load-more ends as a failure. Statuses other than
            // 200, 400 and 401 only end the load-more as a failure.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            // Shows the server message and, as in the null case, undoes the page increment.
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        } else {
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }

    }
}
