/*
 * Lists the goods of type 4, whose search box hint asks for a promotion plan name, with name
 * search and pull-to-refresh paging for sales analysis. Rows arrive on two paths: the presenter's
 * onGetPlanGoodsList callback after getPlanGoodsList, and sticky SaleAnalysisProjectBus events
 * whose tabPosition equals goodsType. Both paths share pageNo and mList. When pageNo is 1 the list
 * is cleared before the new rows are appended; otherwise the rows are appended, and the whole list
 * is then handed to the adapter. mGoodsName, kept in step with the text box, decides whether a
 * request carries a name filter, and the EventBus registration made in initView is removed in
 * onDestroy.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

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

public class SaleAnalysisFragmentFour extends BaseFragment implements SaleAnalysisFragmentView {

    @BindView(R.id.et_fg_sale_analysis_search)
    EditText mEditText;

    @BindView(R.id.iv_fg_sale_analysis_search)
    ImageView mSearch;

    @BindView(R.id.iv_fg_sale_analysis_cross)
    ImageView mIvFgSaleAnalysisCross;

    @BindView(R.id.rv_fg_sale_analysis)
    PulledRecyclerView mRecyclerView;

    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    public SaleAnalysisFragmentPresenter mPresenter;

    public SaleAnalysisRvAdapter mAdapter;

    private UserTable mUserTable;

    /**
     * Current search text, updated on every keystroke. When it is empty, requests are sent without
     * a name filter.
     */
    public String mGoodsName = "";
    //销售分析：用户输入的字段

    public int goodsType = 4;
    /**
     * Page counted from 1 for the next request. In both row handlers it also decides whether
     * incoming rows replace mList or extend it.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    //  判断是否上拉加载还是下拉刷新
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * Rows given to the adapter. Each successful load-more adds one page, and the list is reset
     * whenever page 1 arrives.
     */
    private List<SaleAnalysisProjectBean.SaleAnalysisProjectDetailBean> mList = new ArrayList();

    /**
     * Because delivery is sticky, an event posted before this fragment registered is still
     * received during register. Events for other tabs are ignored, and rows are dropped if the
     * adapter has not been built yet.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(SaleAnalysisProjectBus event) {
        if (event.tabPosition == goodsType) {
            if (mAdapter != null) {
                if (pageNo == 1) {
                    mList.clear();
                }
                mList.addAll(event.mList);
                mAdapter.setData(mList);
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_sale_analysis_project;
    }

    @Override
    protected void initView() {
        mEditText.setHint("请输入促销方案名称");
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new SaleAnalysisFragmentImpl(this);
        // EventBus refuses to register the same subscriber twice, so this check lets initView run
        // again safely. onDestroy undoes the registration.
        // The adapter is created before registration, so a sticky event delivered during register
        // finds mAdapter ready.
        mAdapter = new SaleAnalysisRvAdapter(getActivity(), goodsType);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the search icon always restarts at page 1, adding the name filter only
                // when text is present.
                if (!StringUtils.isEmpty(mGoodsName)) {
                    pageNo = 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), mGoodsName, pageNo, pageSize,goodsType);
                } else {
                    pageNo = 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), pageNo, pageSize,goodsType);
                }
            }
        });

        mEditText.addTextChangedListener(new MyTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            //销售分析search的text
                mGoodsName = s.toString();
                // Typing only stores the text. Clearing the box reloads page 1 unfiltered at once,
                // while a non-empty search waits for a tap on the search icon.
                if (StringUtils.isEmpty(s.toString())) {
                    pageNo = 1;
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), pageNo, pageSize,goodsType);
                }
            }
        });

        /**
         * 下拉刷新和上拉刷新
         */
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout scrollLayout) {

                // Pull-down reloads the first page; the reply then replaces the rows.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                pageNo = 1;
                if (!StringUtils.isEmpty(mGoodsName)) {
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), mGoodsName, pageNo, pageSize,goodsType);
                } else {
                    mPresenter.getPlanGoodsList(mUserTable.getToken(), pageNo, pageSize,goodsType);
                }
                // The refresh state is ended with SUCCEED right after the request is sent, without
                // waiting for the reply; the reply then reports again through onLoadMore.
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout scrollLayout) {

                    // Every pull-up asks for the next page. No end-of-list flag is kept, so an
                    // empty reply just leaves mList as it was.
                    if (!StringUtils.isEmpty(mGoodsName)) {
                        pageNo++;
                        mPresenter.getPlanGoodsList(mUserTable.getToken(), mGoodsName, pageNo, pageSize,goodsType);

                    } else {
                        pageNo++;
                        mPresenter.getPlanGoodsList(mUserTable.getToken(), pageNo, pageSize,goodsType);
                    }
            }
        });
    }


    /**
     * 查询物品/项目/疗程/促销方案
     *
     * @param planGoodsListBean
     */
    @Override

    public void onGetPlanGoodsList(BaseBean<SaleAnalysisProjectBean> planGoodsListBean, int goodsType) {

        // A null reply counts as a failure: the page raised by onLoadMore is stepped back, never
        // below 1, and the layout receives FAIL.
        if (planGoodsListBean == null) {
            LogUtils.getInstance().error("从SaleAnalysisFragment查询物品/项目/疗程/促销方案列表baseBean为空");
            // For example, a failed load of page 2 returns pageNo to 1, so the next pull-up asks
            // for page 2 again; a failed page-1 request leaves pageNo at 1.
            if (pageNo > 1) {
                pageNo--;
            }
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
            return;
        }

        if (planGoodsListBean != null && planGoodsListBean.getStatus() == 200) {

            if (mAdapter != null) {
                // Page 1 (from search, refresh or a cleared text box) replaces the rows, and later
                // pages append; for example, at pageNo 3 a reply of 20 rows turns 40 held rows
                // into 60.
                if (pageNo == 1) {
                    mList.clear();
                }
                mList.addAll(planGoodsListBean.getData().list);
                mAdapter.setData(mList);
            }

            // Success is reported through onLoadMore whichever gesture, if any, started the
            // request.
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);

        } else if (planGoodsListBean != null && planGoodsListBean.getStatus() == 401) {//跳转到登录页
            LogUtils.getInstance().error("从SaleAnalysisFragment的onGetPlanGoodsList方法进入的原因401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), planGoodsListBean.getMsg());
            // After LoginActivity is opened, the gesture is still closed with FAIL, but pageNo is
            // not rolled back on this path.
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);

        } else {//Toast中提示语报错信息
            ToastUtils.showToast(getActivity(), planGoodsListBean.getMsg());
            if (pageNo > 1) {
                pageNo--;
            }
            // Any other status, 400 included, shows the server message and closes the gesture with result 1.
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initView so the bus stops delivering events to this
        // fragment once it is destroyed.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
