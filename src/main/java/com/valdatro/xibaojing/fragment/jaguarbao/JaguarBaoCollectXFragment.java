/*
 * Shows the signed-in user's collected posts as a paged list, and opens a comment dialog when a
 * comment event arrives for this tab. initView registers for EventBus events, builds the adapter,
 * wires pull-to-refresh and load-more, then requests page 1. loadData posts the token, user id,
 * page number and page size, and merges the result into the shared mBean list that the adapter
 * shows. The fields pageNo, pullToRefresh and noMoreData are shared between the pull callbacks and
 * the response handler and decide how each response is merged. finishPullOnError closes a pending
 * pull gesture after a failed response.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.jaguarbao.JaguarBaoCollectModuleRvAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JaguarCommentConfigBus;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功    能：捷报======我收藏的
 */
public class JaguarBaoCollectXFragment extends BaseFragment implements CommentDialogFragment.OnCommentListListener {
    /**
     * Created with tab type 5, the same value the event handler filters on.
     */
    public JaguarBaoCollectModuleRvAdapter mAdapter;
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * Set when the last page returned fewer than 10 items; while true, load-more reports NO_MORE
     * without making a request.
     */
    private boolean noMoreData = false;
    /**
     * Null until the first pull gesture, so the first load from initView is told apart from a
     * refresh (true) or a load-more (false).
     */
    public Boolean pullToRefresh;
    /**
     * Read once in initView; loadData takes the token and user id from it.
     */
    public UserTable mUserTable;
    /**
     * Kept so showCommentListData can find the list position of the post that opened the dialog.
     */
    public JaguarCommentConfigBus mJaguarCommentConfigBus;
    @BindView(R.id.prl_jaguar_bao_all_module)
    PulledRecyclerView mRecyclerView;
    /**
     * Holds every loaded item across pages; it is the same object passed to the adapter after each
     * response.
     */
    public JaguarListBean mBean = new JaguarListBean();
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    @BindView(R.id.prs_jaguar_bao_all_module)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.rv_pull_to_load_more_view_child)
    RelativeLayout moreLayout;

    /**********************************************************************************************
     *
     *
     *                  *********捷报相关的网络请求和业务接口回调****************
     *
     *
     **********************************************************************************************/

    /**
     * EventBus通知更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JaguarCommentConfigBus jaguarCommentConfigBus) {
        // Only events for tab type 5 are handled, so events meant for other tabs are ignored.
        if ((jaguarCommentConfigBus != null) && (jaguarCommentConfigBus.tabType == 5)) {
            if (jaguarCommentConfigBus.commentType.equals(JaguarCommentConfigBus.Type.REPLY)) {
                // A reply aimed at the current user's own id is dropped before any dialog opens.
                if (UserTableDao.getInstance(getActivity()).getUserTable().getId().equals(jaguarCommentConfigBus.replyId)) {
                    return;
                }
            }
            mJaguarCommentConfigBus = jaguarCommentConfigBus;
            FragmentManager fm = getFragmentManager();
            CommentDialogFragment commentDialogFragmentStart = new CommentDialogFragment(getActivity(), jaguarCommentConfigBus, null);
            commentDialogFragmentStart.show(fm, "commentDialogFragment");
            // This fragment is the listener, so a posted comment comes back through
            // showCommentListData.
            commentDialogFragmentStart.setOnCommentListListener(this);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_jaguar_bao_all_module_fg;
    }

    @Override
    protected void initView() {
        super.initView();
        // The guard stops a second registration if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mAdapter = new JaguarBaoCollectModuleRvAdapter(getActivity(), 5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        /**
         * 提供两个监听器：一是下拉监听和加载更多监听
         */
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // This listener replaces the one set just above and drives all paging.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                // Refresh always starts again at page 1, and the response clears the old list.
                pullToRefresh = true;
                pageNo = 1;
                loadData(pageNo);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The page number is raised before the request; a failed response lowers it
                    // again in finishPullOnError, so a failure on page 3 leaves pageNo at 2.
                    pageNo++;
                    loadData(pageNo);
                }
            }
        });
        loadData(1);
    }

    protected void loadData(int pageNo) {
        // The progress dialog shows only while the list is still empty, meaning the first load or
        // a list that came back empty.
        if (mBean.list.size() == 0) {
            startProgressDialog();
        }
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("userId", mUserTable.getId())
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .put("userId", mUserTable.getId())
                .decryptJsonObject()
                .goJaguarGetCollectList("friend/collectList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<JaguarListBean>>() {
                    @Override
                    public void onNext(BaseBean<JaguarListBean> baseBean) {
                        // The dialog is closed for every response, whatever its status.
                        stopProgressDialog();
                        if (baseBean == null) {
                            LogUtils.getInstance().error("在JaguarBaoAllXFragment获取朋友圈列表消息请求baseBean为空!!!");
                            finishPullOnError();
                        } else {
                            if ((baseBean != null) && (baseBean.getStatus() == 200)) {
                                // First load from initView: the list is replaced with page 1 and
                                // no pull gesture needs closing.
                                if (pullToRefresh == null) {
                                    if (mBean.list.size() > 0) {
                                        mBean.list.clear();
                                    }
                                    mBean.list.addAll(baseBean.getData().list);
                                    mAdapter.addData(mBean);
                                    // A full page has 10 items, so a page of 7 marks the end and
                                    // the next load-more makes no request.
                                    if (baseBean.getData().list.size() < 10) {
                                        noMoreData = true;
                                    } else {
                                        noMoreData = false;
                                    }
                                } else {
                                    // Refresh: the old items are dropped before page 1 is added,
                                    // then the pull header is closed as SUCCEED.
                                    if (pullToRefresh) {
                                        mBean.list.clear();
                                        mBean.list.addAll(baseBean.getData().list);
                                        mAdapter.addData(mBean);
                                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                        mPullToRefreshListener.onRefresh(mRefreshContainer);
                                        if (baseBean.getData().list.size() < 10) {
                                            noMoreData = true;
                                        } else {
                                            noMoreData = false;
                                        }
                                    } else if (!pullToRefresh) {
                                        // Load-more: the new page is appended to the items already
                                        // loaded, and the footer is closed as SUCCEED.
                                        mBean.list.addAll(baseBean.getData().list);
                                        mAdapter.addData(mBean);
                                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                                        if (baseBean.getData().list.size() < 10) {
                                            noMoreData = true;
                                        } else {
                                            noMoreData = false;
                                            // 滚过加载更多的底部视图
                                            mRecyclerView.scrollBy(0, moreLayout.getHeight());
                                        }
                                    }
                                }

                            } else if ((baseBean != null) && (baseBean.getStatus() == 401)) {
                                // A 401 status opens the login screen and shows the server
                                // message.
                                LogUtils.getInstance().error("从JaguarBaoAllXFragment的loadData方法进入LoginActivity的401状态码");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                                finishPullOnError();
                            } else if ((baseBean != null) && (baseBean.getStatus() == 400)) {
                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                                finishPullOnError();
                            } else {
                                // Any other status, such as 500, only closes the pending pull
                                // gesture.
                                finishPullOnError();
                            }
                        }
                    }
                });
    }

    /**
     * Closes the pull gesture with FAIL: the refresh header when refreshing, or the load-more
     * footer after stepping pageNo back; on the first load (null) nothing is pending, so it does
     * nothing.
     */
    private void finishPullOnError() {
        if (Boolean.TRUE.equals(pullToRefresh)) {
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else if (pullToRefresh != null) {
            // The failed page was not loaded, so the next load-more asks for it again.
            pageNo--;
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this fragment once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*****************************************************************
     * <p>                    本地评论回调接口                               *
     *****************************************************************/

    /**
     * 评论接口回调
     */
    @Override
    public void showCommentListData(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean commentBean) {
        // The position comes from the last comment event that opened a dialog.
        mAdapter.addComment(mJaguarCommentConfigBus.circlePosition, commentBean);
    }
}
