/*
 * Shows one category's articles in a pull-to-refresh list and loads more pages on demand. A sticky
 * DoctorJingSchoolBus event supplies the categories, the selected tab position and the first
 * articles. Pulling down or up asks the presenter for a page of that category, and the presenter
 * answers through onGetStaticPage. That callback replaces or extends the articles list, gives it
 * to the adapter, and ends the pull by setting the static REFRESH_RESULT and then calling
 * mPullToRefreshListener. A pull needs initView to have run and an event to have set mTabPosition
 * and categary first.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ValdatroSchoolRvAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.DoctorJingSchoolBus;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DoctorJingSchoolPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DoctorJingSchoolPresenterImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DoctorJingSchoolView;
import com.valdatro.xibaojing.utils.LogUtils;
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
 * Acts as the view for DoctorJingSchoolPresenter: initView creates the presenter with this
 * fragment, and the presenter's page results come back through onGetStaticPage.
 */
public class DoctorJingSchoolFragment extends BaseFragment implements DoctorJingSchoolView {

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
    /**
     * The scrolling list inside mRefreshContainer; initView gives it a vertical
     * LinearLayoutManager and the adapter.
     */
    @BindView(R.id.prv_fg_doctor_jing_school)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;


    private ValdatroSchoolRvAdapter adapter;
    /**
     * Categories from the latest event whose position differed from mTabPosition; each request
     * reads the id at index mTabPosition.
     */
    private List<DoctorJingSchoolBean.CategaryBean> categary = new ArrayList<>();
    /**
     * The articles the adapter shows: an event replaces this reference, a refresh clears it and
     * refills it, and a load-more appends to it.
     */
    public List<DoctorJingSchoolBean.ArticlesBean> articles = new ArrayList<>();
    /**
     * Set after each successful page: true when the page held fewer than 20 articles. While true,
     * a load-more reports NO_MORE and sends no request.
     */
    private boolean noMoreData = false;//判断是否是最后一页

    public DoctorJingSchoolPresenter mPresenter;
    /**
     * Page number sent to the server, starting at 1. A refresh resets it to 1, a load-more raises
     * it before the request, and a failed load-more lowers it again; for example a failed request
     * for page 3 leaves it at 2, so the next pull asks for page 3 again.
     */
    public int pageNo = 1;
    /**
     * Sent as the page size string; the short-page test in onGetStaticPage compares against the
     * literal 20, so both have to change together.
     */
    public int pageSize=20;
    /**
     * Stays -1 until the first event arrives, and so indexes categary only after an event has set
     * it.
     */
    public int mTabPosition=-1;
    private UserTable mUserTable;
    /**
     * Null until the first pull, true during a pull-down refresh and false during a load-more;
     * onGetStaticPage branches on it.
     */
    public Boolean pullToRefresh = null;
    /**
     * Used only to end the pull indicators. Each call is preceded by setting the static
     * REFRESH_RESULT, which carries the outcome.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();


    /**
     * Sticky delivery on the main thread means the last posted event reaches the fragment as soon
     * as it registers, even if it was posted earlier. Categories and articles are replaced only
     * when the position changes; a repeat of the same position only hands the current articles to
     * the adapter again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventData(DoctorJingSchoolBus entity) {
       DoctorJingSchoolBean.CategaryBean categaryBean = new DoctorJingSchoolBean.CategaryBean();
        if(mTabPosition!=entity.position){
           mTabPosition=entity.position;
            categary.clear();
            categary.addAll(entity.mBeen.getCategary());
            articles = entity.mBeen.getArticles();
        }
        // initView registers before it builds the adapter, so a sticky event delivered during
        // registration finds adapter null; initView then passes the received articles to the new
        // adapter.
        if (adapter != null) {
            adapter.setData(articles);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_doctor_jing_school;
    }

    @Override
    protected void initView() {
        // The check keeps a second run of initView from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The stored user's token goes to the adapter and to every page request.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        //下拉刷新监听
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // The adapter must exist before setAdapter and setData below, and before the presenter can
        // deliver a result.
        adapter = new ValdatroSchoolRvAdapter(getActivity(), mUserTable.getToken());
        LinearLayoutManager linearLayouManager = new LinearLayoutManager(getActivity());
        linearLayouManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayouManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setData(articles);
        mPresenter = new DoctorJingSchoolPresenterImpl(this);

        // This anonymous listener sends the requests; mPullToRefreshListener is only called
        // directly to close the indicators once a result is known.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout container) {
                pullToRefresh=true;
                pageNo = 1;
                // A refresh always starts over at page 1 of the category at mTabPosition;
                // onGetStaticPage then replaces the list instead of appending to it.
                mPresenter.getStaticPage(mUserTable.getToken(),categary.get(mTabPosition).getId(), pageNo + "", pageSize+"");
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout container) {
                //请求网络,根绝View刷新状态，在结果回调处根据刷新控件状况来做提示处理
                pullToRefresh=false;
                // With no more data the indicator is closed at once with NO_MORE, and pageNo is
                // left as it is.
                if (noMoreData){
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }else {
                    // pageNo is raised before the request, so the failure branches in
                    // onGetStaticPage can lower it back.
                    pageNo ++;
                    mPresenter.getStaticPage(mUserTable.getToken(),categary.get(mTabPosition).getId(), pageNo + "", pageSize+"");
                }
            }
        });
    }

    /**
     * Receives a page from the presenter and closes whichever indicator the last pull opened. A
     * null result or a status other than 200 or 401 counts as FAIL.
     */
    @Override
    public void onGetStaticPage(BaseBean<DoctorJingSchoolBean> ValdatroSchoolBaseBean) {
        // Reports a failed result to the listener so the pull indicator is reset.
        if (ValdatroSchoolBaseBean == null) {
            LogUtils.getInstance().error("DoctorJingSchoolFragment获取静学文章请求baseBean为空!!！");
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            if (pullToRefresh != null && pullToRefresh) {
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                // pageNo is lowered only for a failed load-more, since only load-more raised it;
                // when no pull has started, nothing was raised.
                if (pullToRefresh != null) {
                    pageNo --;
                }
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
            return;
        }
        // Status 200: a refresh swaps in the new page and a load-more appends it. For example, a
        // refresh that returns 12 articles sets noMoreData, so the next load-more ends with
        // NO_MORE; one that returns 20 clears it, so the next load-more asks for page 2.
        if (ValdatroSchoolBaseBean.getStatus() == 200) {
            List<DoctorJingSchoolBean.ArticlesBean> articlesBean = ValdatroSchoolBaseBean.getData().getArticles();
             if (pullToRefresh){
                 articles.clear();
                 articles.addAll(articlesBean);
                 adapter.setData(articles);
                 PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                 mPullToRefreshListener.onRefresh(mRefreshContainer);
                 if (ValdatroSchoolBaseBean.getData().getArticles().size() < 20){
                     noMoreData = true;
                 }else {
                     noMoreData = false;
                 }
             }else {
                 articles.addAll(articlesBean);
                 adapter.setData(articles);
                 PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                 mPullToRefreshListener.onLoadMore(mRefreshContainer);
                 if (ValdatroSchoolBaseBean.getData().getArticles().size() < 20){
                     noMoreData = true;
                 }else {
                     noMoreData = false;
                 }
             }
        } else if (ValdatroSchoolBaseBean.getStatus() == 401) {
            // Status 401 opens LoginActivity and shows the server message; this branch neither
            // closes an indicator nor changes pageNo.
            LogUtils.getInstance().error("从DoctorJingSchoolFragment的onGetStaticPage方法进入LoginActivity的401状态码");
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), ValdatroSchoolBaseBean.getMsg());
        } else {
            // Any other status shows the server message and reports FAIL, lowering pageNo first
            // when a load-more was running.
            ToastUtils.showToast(getActivity(), ValdatroSchoolBaseBean.getMsg());
            if (pullToRefresh!=null&&pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                if (pullToRefresh != null) {
                    pageNo --;
                }
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops sticky and later events from reaching the fragment after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
