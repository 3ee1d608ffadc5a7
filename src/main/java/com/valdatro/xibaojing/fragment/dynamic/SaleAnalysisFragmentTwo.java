/*
 * Shows a paged, searchable list for goodsType 2, filled both from sticky SaleAnalysisProjectBus
 * events and from SaleAnalysisFragmentPresenter replies in onGetPlanGoodsList. The search text is
 * mirrored into mGoodsName: when it is non-empty, requests search by name, otherwise by type only.
 * pageNo tells both handlers whether to replace mList (page 1) or append to it, so every request
 * path sets pageNo before asking. Every reply, success or failure, closes the load-more indicator.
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

/**
 * One tab of the sale analysis screen. goodsType 2 picks both the server query type and which
 * SaleAnalysisProjectBus events this fragment accepts.
 */
public class SaleAnalysisFragmentTwo extends BaseFragment implements SaleAnalysisFragmentView {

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
     * Read once in initView; its token goes with every request.
     */
    private UserTable mUserTable;
    public String mGoodsName = "";// 物品名称
    public int goodsType = 2;// 查询的类型
    public int pageNo = 1;// 当前页
    public int pageSize = 20;// 页的大小
    public SaleAnalysisFragmentPresenter mPresenter;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public SaleAnalysisRvAdapter mAdapter;
    /**
     * Rows shown so far; after each change the whole list is handed to mAdapter.setData.
     */
    private List<SaleAnalysisProjectBean.SaleAnalysisProjectDetailBean> mList = new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.x_fragment_sale_analysis_project;
    }

    @Override
    protected void initView() {
        mEditText.setHint("请输入项目名称");

        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new SaleAnalysisFragmentImpl(this);

        mAdapter = new SaleAnalysisRvAdapter(getActivity(), goodsType);

        // The guard prevents a double subscription. A sticky event delivered during register()
        // comes after mAdapter is assigned above, so onMainEvent can apply it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);


        // Search always asks for page 1, passing the literal 1, and resets pageNo to match so that
        // the reply replaces mList.
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 搜索,根据名称搜索
                if (!StringUtils.isEmpty(mGoodsName)) {
                    pageNo = 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), mGoodsName, 1, pageSize, goodsType);
                } else {
                    // 搜索的关键字为空的时候不做根据名称查询,只做根据类型查询
                    pageNo = 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), 1, pageSize, goodsType);
                }
            }
        });

        // 记录输入的名称
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke updates mGoodsName, but only an emptied box sends a request;
                // typed text waits for the search icon. Example: deleting the last letter reloads
                // page 1 of the type-only list.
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
                // REFRESH_RESULT is a static field reached through the instance. The refresh
                // indicator is closed right after the request is sent, not when the reply arrives.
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
                // Load-more always sends a request, with no end-of-list check, and the reply
                // handler closes the indicator. Name or type-only is chosen by the same rule as
                // search.
                if (!StringUtils.isEmpty(mGoodsName)) {
                    // 根据名称搜索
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
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering stops the bus from delivering events to the destroyed fragment.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so the latest event posted before registration is still applied when register()
     * runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(SaleAnalysisProjectBus event){
        // Only events whose tabPosition equals goodsType (2) are used, and only once mAdapter
        // exists.
        if (event.tabPosition == goodsType && mAdapter != null) {
            if (pageNo == 1) {// 当在页数为1的时候,应该清空集合里面的数据，不然会有重复的数据再重新从第一页加载数据
                mList.clear();
            }
            // 已经加载的数据加入新获取的数据
            mList.addAll(event.mList);
            // Example: after two load-mores pageNo is 3, so a new bus event appends to the rows
            // already shown instead of replacing them.
            mAdapter.setData(mList);
        }
    }

    /**
     * Handles every reply from getPlanGoodsList, whether it came from search, an emptied box,
     * refresh or load-more. pageNo still holds the page that was asked for.
     */
    @Override
    public void onGetPlanGoodsList(BaseBean<SaleAnalysisProjectBean> baseBean, int goodsType) {

        // A null reply is logged, the page is restored, and the load-more ends as a failure.
        if (baseBean == null){
            LogUtils.getInstance().error("从SaleAnalysisFragment查询物品/项目/疗程/促销方案列表baseBean为空");
            // A failed request gives its page back: pageNo 3 goes to 2, so the next load-more asks
            // for 3 again. Page 1 stays at 1.
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        } else if (baseBean != null && baseBean.getStatus() == 200) {
            // Rows are applied only once the adapter exists.
            if (mAdapter != null) {
                // 重新刷新页面
                if (pageNo == 1) {// 当在页数为1的时候,应该清空集合里面的数据，不然会有重复的数据再重新从第一页加载数据
                    mList.clear();
                }
                // 已经加载的数据加入新获取的数据
                mList.addAll(baseBean.getData().list);
                mAdapter.setData(mList);
            }
            // Success closes the load-more indicator even when the request came from search or
            // refresh.
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // 重新登录
            LogUtils.getInstance().error("从SaleAnalysisFragment的onGetPlanGoodsList方法进入的原因401状态码");
            // On 401 mList is kept and the load-more ends as a failure. Any status besides
            // 200, 400 and 401 only ends the load-more as a failure.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            // A 400 reply shows the server message and gives the page back as in the null case,
            // keeping mList.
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
