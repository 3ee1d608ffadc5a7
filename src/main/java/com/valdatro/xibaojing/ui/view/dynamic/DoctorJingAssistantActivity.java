/*
 * Shows one paged article list with pull-to-refresh and load-more, driven by
 * DoctorJingSchoolPresenter. initView binds the list adapter to the shared articles list and asks
 * the presenter for page 1. After that, the refresh layout's callbacks either reset to page 1 or
 * advance pageNo. Results come back through onGetStaticPage, which replaces or appends articles
 * depending on pullToRefresh, updates noMoreData, and reports the outcome through
 * mPullToRefreshListener after setting the static REFRESH_RESULT. pullToRefresh must be set before
 * each request, because the response handler uses it to choose which indicator to finish and
 * whether to roll pageNo back.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ValdatroSchoolRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DoctorJingSchoolPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DoctorJingSchoolPresenterImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DoctorJingSchoolView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜报助手界面
 */
public class DoctorJingAssistantActivity extends BaseActivity implements View.OnClickListener, DoctorJingSchoolView {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mLlReturn;
    @BindView(R.id.x_title_bar_search)
    RelativeLayout mSearch;
    @BindView(R.id.prv_fg_doctor_jing_school)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    //下拉刷新
    @BindView(R.id.pull_icon_head_view)
    ImageView mPullIconHeadView;
    @BindView(R.id.refreshing_icon_head_view)
    ImageView mRefreshingIconHeadView;
    @BindView(R.id.state_tv_head_view)
    TextView mStateTvHeadView;
    @BindView(R.id.state_iv_head_view)
    ImageView mStateIvHeadView;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout mPullUpToHeadView;
    //上拉加载
    @BindView(R.id.x_pull_up_icon_more_view)
    ImageView mXPullUpIconMoreView;
    @BindView(R.id.loading_icon_more_view)
    ImageView mLoadingIconMoreView;
    @BindView(R.id.x_load_state_tv_more_view)
    TextView mXLoadStateTvMoreView;
    @BindView(R.id.x_load_state_iv_more_view)
    ImageView mXLoadStateIvMoreView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout mXPullToLoadMoreView;

    private ArrayList<String> titles = new ArrayList<>();
    private UserTable mUserTable;
    private ValdatroSchoolRvAdapter adapter;
    private List<DoctorJingSchoolBean.CategaryBean> categary = new ArrayList<>();
    /**
     * This is the same list instance that is handed to the adapter in initView. A refresh clears
     * and refills it in place, and a load-more appends to it.
     */
    public List<DoctorJingSchoolBean.ArticlesBean> articles = new ArrayList<>();
    /**
     * Set after each successful page. It becomes true when that page held fewer than 20 articles,
     * and then the next load-more gesture skips the request.
     */
    private boolean noMoreData = false;
    /**
     * Page index that starts at 1 and is sent as a string. It is incremented before a load-more
     * request and decremented when that request fails, so a retry asks for the same page again.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Boxed flag that tells onGetStaticPage whether the pending response belongs to a refresh
     * (true) or a load-more (false). finishWithError treats null like false.
     */
    public Boolean pullToRefresh = true;
    public DoctorJingSchoolPresenter mPresenter;
    /**
     * Its onRefresh and onLoadMore are called by hand with mRefreshContainer once a response
     * arrives, to report the result of the pending header or footer.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    private List<DoctorJingSchoolBean.CategaryBean> mCategoryList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        initEvent();
        // The search button is hidden on this screen, although initEvent still wires its click
        // handler.
        mSearch.setVisibility(View.GONE);
        mTitleName.setText("喜报助手");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // mUserTable is dereferenced here, so a stored user row is required. The adapter receives
        // its login token.
        adapter = new ValdatroSchoolRvAdapter(this,mUserTable.getToken());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//layout布局管理器
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setData(articles);

        //（1）获取文章列表
        mPresenter = new DoctorJingSchoolPresenterImpl(this);
        // First load asks for page 1 with size 20. The second argument is null here, where the
        // school screen passes a category id.
        mPresenter.getStaticPage(mUserTable.getToken(), null,"" + pageNo,"" + pageSize);
        //（2）下拉刷新，加载更多
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshScrollLayout layout) {
                //重新刷新数据
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.getStaticPage(mUserTable.getToken(), null,"" + pageNo,"" + pageSize);
            }

            @Override
            public void onLoadMore(final PullToRefreshScrollLayout layout) {
                pullToRefresh = false;
                // When the last page was short, no request is made and the footer is closed at
                // once with NO_MORE. Example: page 3 returns 7 articles, so the next gesture
                // leaves pageNo at 3 and reports NO_MORE.
                if(noMoreData){
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }else {
                    // pageNo moves forward before the request. If the response fails,
                    // finishWithError or the 400 branch steps it back.
                    pageNo++;
                    mPresenter.getStaticPage(mUserTable.getToken(),null,"" + pageNo,"" + pageSize);
                }
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearch.setVisibility(View.GONE);
    }

    private void initEvent() {
        mLlReturn.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_valdatro_assistant;
    }

    @Override
    public void onClick(View v) {
        // Clicks that StringUtils.isDoubleClick reports as a repeat are ignored.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.x_title_bar_search:
                // Opens DoctorJingSearchActivity through BaseActivity's startActivity(Class,
                // boolean) helper.
                startActivity(DoctorJingSearchActivity.class, false);
                break;
        }
    }

    @Override
    public void onGetStaticPage(BaseBean<DoctorJingSchoolBean> baseBean) {
        // A null response is logged, and the refresh header or footer is closed with result 1.
        if (baseBean == null) {
            LogUtils.getInstance().error("获取静学堂文章请求baseBean为空!!!");
            finishWithError();
            return;
        }
        // On success, the same 20-item threshold decides noMoreData in both branches. Example: a
        // refresh returning 20 articles keeps load-more enabled, while one returning 12 disables
        // it.
        if (baseBean != null && baseBean.getStatus() == 200) {
            List<DoctorJingSchoolBean.ArticlesBean> articlesBeans = baseBean.getData().getArticles();
            // Refresh: the list is emptied and refilled, so articles from earlier pages are
            // dropped.
            if(pullToRefresh){
                articles.clear();
                articles.addAll(articlesBeans);
                adapter.setData(articles);
                // REFRESH_RESULT is a static field, so the value set here is shared by every
                // PullToRefreshListener instance. Each branch sets it just before the listener
                // call.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if(baseBean.getData().getArticles().size() < 20){
                    noMoreData = true;
                }else {
                    noMoreData = false;
                }
            }else {
                // Load-more: the new articles go after the existing ones, and setData is called
                // again with the same list.
                articles.addAll(articlesBeans);
                adapter.setData(articles);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if(baseBean.getData().getArticles().size() < 20){
                    noMoreData = true;
                }else {
                    noMoreData = false;
                }
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // 401: the login screen is opened and the message is shown, then the pending indicator
            // is closed as a failure. This activity is not finished.
            LogUtils.getInstance().error("从DoctorJingSchoolActivity的onGetStaticPage方法进入的原因401状态码");
            startActivity(new Intent(DoctorJingAssistantActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
            finishWithError();
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            // 400: the server message is shown, and the failure handling of finishWithError is
            // repeated inline, including the pageNo rollback for load-more.
            ToastUtils.showToast(this, baseBean.getMsg());
            if (pullToRefresh != null && pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                pageNo--;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        } else {
            // Any other status is treated as a failure.
            finishWithError();
        }
    }

    /**
     * Reports FAIL to whichever indicator is pending. For load-more it also undoes the earlier
     * pageNo++. Example: a failed request for page 4 leaves pageNo at 3, so the next gesture asks
     * for page 4 again.
     */
    private void finishWithError() {
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
        if (pullToRefresh != null && pullToRefresh) {
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else {
            pageNo--;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }
}
