/*
 * Shows a paged list fetched from the friend/listNew endpoint with type "11" inside a
 * pull-to-refresh container, and opens a comment dialog when a matching EventBus event arrives.
 * initView wires the adapter, installs the refresh and load-more callbacks and starts the first
 * load. The subscriber in loadData merges each page into the shared mBean and hands the whole bean
 * to the adapter. The pullToRefresh flag is null for the first load, true for refresh and false
 * for load more, and it decides both how results are merged and which pull state is closed. The
 * startX and startY values from each successful response are sent back with every following
 * request.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.jaguarbao.JaguarBaoAllModuleRvAdapter;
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
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the comment-list callback so that a comment posted in the dialog is added to the list
 * item that opened it.
 */
public class JaguarBaoMineXFragment extends BaseFragment implements
        CommentDialogFragment.OnCommentListListener {

    @BindView(R.id.prl_jaguar_bao_all_module)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.rv_pull_to_load_more_view_child)
    RelativeLayout moreLayout;
    @BindView(R.id.prs_jaguar_bao_all_module)
    PullToRefreshScrollLayout mRefreshContainer;

    /**
     * Read once in initView. Its token and id go into every request, so initView must run before
     * loadData.
     */
    public UserTable mUserTable;
    public JaguarBaoAllModuleRvAdapter mAdapter;
    /**
     * Last page that loaded successfully. Only a load-more response advances it, and a refresh
     * resets it to 1.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * Once true, load more reports NO_MORE without sending a request, until a later response
     * returns a full page.
     */
    private boolean noMoreData = false;
    /**
     * Stays null for the initial load, and finishPullOnError treats null as "no pull gesture to
     * close".
     */
    public Boolean pullToRefresh;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public JaguarListBean mBean = new JaguarListBean();
    /**
     * Position values echoed back from the server. They start at 0 and are overwritten only by a
     * successful response.
     */
    private int startX = 0;
    private int startY = 0;

    @Override
    protected int initContentView() {
        return R.layout.x_jaguar_bao_all_module_fg;
    }

    @Override
    protected void initView() {
        super.initView();
        // The guard avoids registering twice if initView runs again, since EventBus throws when a
        // subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(getActivity()).
                getUserTable();
        // The 4 matches the tabType that onMainEventBus accepts from comment events.
        mAdapter = new JaguarBaoAllModuleRvAdapter(getActivity(), 4);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout refreshScrollLayout) {
                pullToRefresh = true;
                // pageNo is reset before the response arrives, so after a refresh the next load
                // more asks for page 2.
                pageNo = 1;
                loadData("11", 1, pageSize, null);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout refreshScrollLayout) {
                pullToRefresh = false;
                if (noMoreData) {
                    // For example, if page 3 came back with 7 items, noMoreData is true and this
                    // reports NO_MORE without requesting page 4.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The next page is requested; the response handler advances pageNo only when
                    // that page arrives.
                    loadData("11", pageNo + 1, pageSize, null);
                }
            }
        });
        // The initial load leaves pullToRefresh null, so its response replaces the list and closes
        // no pull indicator.
        loadData("11", 1, pageSize, null);
    }

    /**
     * The pageNo parameter shadows the field. A load-more response copies it into the field only
     * when the request succeeds.
     */
    protected void loadData(String type, int pageNo, int pageSize, String topicId) {
        // The blocking progress dialog appears only while nothing is shown; refresh and load more
        // rely on the pull indicator instead.
        if (mBean.list.size() == 0)
            startProgressDialog();
        RetrofitManager retrofitManager = RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).put("token", mUserTable.getToken()).
                put("userId", mUserTable.getId()).put("startX", startX + "").put("startY", startY + "");
        // Optional parameters are added only when non-empty. Every call here passes null for
        // topicId, so it is never sent.
        if (!StringUtils.isEmpty(type))
            retrofitManager.put("type", type);
        if (!StringUtils.isEmpty(topicId))
            retrofitManager.put("topicId", topicId);
        retrofitManager.put("pageNo", pageNo + "").put("pageSize", pageSize + "")
                .decryptJsonObject().goJaguargetJaguarList("friend/listNew", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<JaguarListBean>>() {
                    @Override
                    public void onNext(BaseBean<JaguarListBean> baseBean) {
                        stopProgressDialog();
                        // A null response is logged and the active pull gesture, if any, is closed
                        // as failed.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("在JaguarBaoAllXFragment获取朋友圈列表消息请求baseBean为空!!!");
                            finishPullOnError();
                        } else if (baseBean != null && baseBean.getStatus() == 200) {
                            // The cursor values are stored before branching, so every later
                            // request carries them, including a refresh.
                            startX = baseBean.getData().startX;
                            startY = baseBean.getData().startY;
                            // First load: the list is replaced outright, and no pull listener is
                            // notified because no gesture started it.
                            if (pullToRefresh == null) {
                                if (mBean.list.size() > 0)
                                    mBean.list.clear();//清除掉
                                mBean.list.addAll(baseBean.getData().list);
                                mAdapter.addData(mBean);
                                // The threshold is 10 items. A page of 10 keeps load more enabled,
                                // while 9 or fewer marks the end.
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                }
                            } else {
                                if (pullToRefresh) {
                                    //下拉刷新
                                    mBean.list.clear();//清除掉
                                    mBean.list.addAll(baseBean.getData().list);
                                    mAdapter.addData(mBean);
                                    // REFRESH_RESULT is static, so it is set immediately before
                                    // each listener call that reports a result.
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                    if (baseBean.getData().list.size() < 10) {
                                        noMoreData = true;
                                    } else {
                                        noMoreData = false;
                                    }
                                } else if (!pullToRefresh) {
                                    //上拉加载更多
                                    JaguarBaoMineXFragment.this.pageNo = pageNo;
                                    mBean.list.addAll(baseBean.getData().list);
                                    mAdapter.addData(mBean);
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                                    if (baseBean.getData().list.size() < 10) {
                                        noMoreData = true;
                                    } else {
                                        noMoreData = false;
                                        mRecyclerView.scrollBy(0, moreLayout.getHeight());//把列表滑动距离等于加载更多的隐藏的布局的高度
                                    }
                                }
                            }
                        } else if (baseBean != null && baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从JaguarBaoAllXFragment的loadData方法进入LoginActivity的401状态码");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            finishPullOnError();
                        } else {
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            finishPullOnError();
                        }
                    }
                });
    }

    /**
     * Boolean.equals tolerates the null initial-load state, which falls through both branches and
     * notifies nothing.
     */
    private void finishPullOnError() {
        if (Boolean.TRUE.equals(pullToRefresh)) {
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else if (Boolean.FALSE.equals(pullToRefresh)) {
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }

    /**
     * 评论对话框
     * 方式：EventBus
     **/
    public JaguarCommentConfigBus mJaguarCommentConfigBus;

    /**
     * Runs on the main thread because it shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JaguarCommentConfigBus jaguarCommentConfigBus) {
        // Only events tagged with tab type 4 are handled. The null check comes first, because the
        // tabType read would otherwise fail on a null event.
        if (jaguarCommentConfigBus != null && jaguarCommentConfigBus.tabType == 4) {
            //不弹出回复自己的评论框
            if (jaguarCommentConfigBus.commentType.equals(JaguarCommentConfigBus.Type.REPLY) &&
                    UserTableDao.getInstance(getActivity()).getUserTable().getId()
                            .equals(jaguarCommentConfigBus.replyId)) {
                return;
            }
            // Stored only when a dialog opens; showCommentListData reads its circlePosition.
            mJaguarCommentConfigBus = jaguarCommentConfigBus;
            FragmentManager fm = getFragmentManager();
            // The fragment registers itself as the listener, so the dialog's new comment comes
            // back through showCommentListData.
            CommentDialogFragment commentDialogFragment = new CommentDialogFragment(getActivity(), mJaguarCommentConfigBus, null);
            commentDialogFragment.show(fm, "commentDialogFragment");
            commentDialogFragment.setOnCommentListListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView and stops events reaching a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void showCommentListData(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean commentBean) {
        // circlePosition comes from the last event that opened a dialog. This callback therefore
        // relies on onMainEventBus having stored that event first.
        mAdapter.addComment(mJaguarCommentConfigBus.circlePosition, commentBean);
    }
}
