/*
 * Shows a paged feed list in a pull-to-refresh container, fetched from "friend/listNew" with type
 * "10", and opens a comment dialog when an EventBus comment event for tab 3 arrives. initView
 * wires the refresh and load-more callbacks, which both call loadData, and its response handler
 * merges the items into mBean before handing the whole bean to the adapter. pageNo, pullToRefresh,
 * noMoreData and the startX/startY cursor are shared between the callbacks and the response
 * handler. finishPullOnError closes a failed pull. EventBus registration starts in initView and
 * ends in onDestroy.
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

public class JaguarBaoAtMineXFragment extends BaseFragment implements CommentDialogFragment.OnCommentListListener {
    /**
     * Current page, starting at 1: onRefresh resets it to 1, onLoadMore increments it before the
     * request, and a failed load-more decrements it again.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    @BindView(R.id.prl_jaguar_bao_all_module)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.rv_pull_to_load_more_view_child)
    RelativeLayout moreLayout;
    public JaguarBaoAllModuleRvAdapter mAdapter;
    /**
     * Stays null until the first pull gesture, so the initial load takes its own branch in onNext,
     * which neither notifies the refresh listener nor scrolls.
     */
    public Boolean pullToRefresh; //当进行刷新时 存储为true  进行更多时为false
    @BindView(R.id.prs_jaguar_bao_all_module)
    PullToRefreshScrollLayout mRefreshContainer;
    //定义加载更多数据的标识符
    private boolean noMoreData = false;
    //创建下拉刷新对象
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public UserTable mUserTable;
    /**
     * Holds the accumulated items given to the adapter; when its list is empty, loadData also
     * shows the progress dialog.
     */
    public JaguarListBean mBean = new JaguarListBean();
    /**
     * Holds the last event that opened the dialog, so showCommentListData knows which list
     * position (circlePosition) the new comment belongs to.
     */
    public JaguarCommentConfigBus mJaguarCommentConfigBus;
    //分页需要的 进行分页的坐标
    private int startX = 0;
    /**
     * Together with startX, a cursor that each successful response sets and the next request sends
     * back; both start at 0 and are not reset on refresh.
     */
    private int startY = 0;

    @Override
    protected int initContentView() {
        return R.layout.x_jaguar_bao_all_module_fg;
    }

    // 接受EventBus消息（根据EventBus消息中的tabType进行类型筛选）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JaguarCommentConfigBus jaguarCommentConfigBus) {
        // Only events with tabType 3, the same value passed to the adapter, are handled. A REPLY
        // whose replyId equals the logged-in user's id is skipped, and every other event opens the
        // comment dialog.
        if (jaguarCommentConfigBus != null && jaguarCommentConfigBus.tabType == 3) {
            if (jaguarCommentConfigBus.commentType.equals(JaguarCommentConfigBus.Type.REPLY)
                    && UserTableDao.getInstance(getActivity()).getUserTable().getId().equals(
                    jaguarCommentConfigBus.replyId)) {
            } else {
                // Stored before the dialog opens because the comment callback later reads its
                // circlePosition.
                this.mJaguarCommentConfigBus = jaguarCommentConfigBus;
                FragmentManager fm = getFragmentManager();
                CommentDialogFragment dialogFragment =
                        new CommentDialogFragment(getActivity(), jaguarCommentConfigBus, null);
                dialogFragment.show(fm, "commentDialogFragment");
                dialogFragment.setOnCommentListListener(this);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);// 注册EventBus
        }
        // The token and id read here are sent with every request, so this must run before the
        // first loadData call at the end of initView.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();

        mAdapter = new JaguarBaoAllModuleRvAdapter(getActivity(), 3);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(this.mAdapter);
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // Refresh restarts from page 1. Load-more either reports NO_MORE without a request, when
        // the last page came back short, or asks for the next page.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            public void onRefresh(PullToRefreshScrollLayout container) {
                pullToRefresh = true;
                pageNo = 1;
                loadData("10", pageNo, pageSize, null);
            }

            public void onLoadMore(PullToRefreshScrollLayout container) {
                pullToRefresh = false;
                if (noMoreData) {
                    // REFRESH_RESULT is a static field that the listener reads, so it must be set
                    // before onLoadMore is called.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    pageNo += 1;
                    loadData("10", pageNo, pageSize, null);
                }
            }
        });
        // First load; pullToRefresh is still null here, so the response is handled as an initial
        // fill.
        loadData("10", pageNo, this.pageSize, null);
    }

    // 加载数据
    protected void loadData(String type, int pageNo, int pageSize, String topicId) {
        //列表为空时 即界面第一次加载数据时弹出进度条
        if (mBean.list.size() == 0) {
            startProgressDialog();
        }

        // startX and startY are the values from the previous response, or 0 on the first call.
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", this.mUserTable.getToken())
                .put("userId", this.mUserTable.getId())
                .put("startX", startX + "")
                .put("startY", startY + "");
        // type and topicId are added only when non-empty, so the null topicId used here leaves
        // that parameter out.
        if (!StringUtils.isEmpty(type)) {
            retrofitManager.put("type", type);
        }
        if (!StringUtils.isEmpty(topicId)) {
            retrofitManager.put("topicId", topicId);
        }
        retrofitManager.put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "")
                .decryptJsonObject()
                .goJaguargetJaguarList("friend/listNew", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<JaguarListBean>>() {
                    @Override
                    public void onNext(BaseBean<JaguarListBean> baseBean) {
                        // The progress dialog is stopped on every response, including a null body
                        // and error statuses.
                        stopProgressDialog();
                        if (baseBean == null) {
                            LogUtils.getInstance().error("在JaguarBaoAllXFragment获取朋友圈列表消息请求baseBean为空!!!");
                            finishPullOnError();
                            return;
                        }
                        if (baseBean != null && baseBean.getStatus() == 200) {// 成功
                            // The cursor is updated before the list is merged, so the next request
                            // continues from this response.
                            startX = baseBean.getData().startX;
                            startY = baseBean.getData().startY;
                            if (pullToRefresh != null) {
                                if (pullToRefresh) {
                                    // A refresh replaces the list rather than appending to it.
                                    mBean.list.clear();
                                    mBean.list.addAll(baseBean.getData().list);
                                    mAdapter.addData(mBean);
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                    // A page shorter than 10 items marks the end. For example, 7
                                    // items sets noMoreData, so the next load-more reports NO_MORE
                                    // without a request.
                                    if (baseBean.getData().list.size() < 10) {
                                        noMoreData = true;
                                    } else {
                                        noMoreData = false;
                                    }
                                } else if (!pullToRefresh) {
                                    //根据加载的条数大小,决定是否添加偏移
                                    mBean.list.addAll(baseBean.getData().list);
                                    mAdapter.addData(mBean);
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                                    if (baseBean.getData().list.size() < 10) {
                                        noMoreData = true;
                                    } else {
                                        noMoreData = false;
                                        // Only after a full page is the list scrolled down by the
                                        // height of moreLayout.
                                        mRecyclerView.scrollBy(0, moreLayout.getHeight());
                                    }
                                }
                            } else {
                                // Initial load: replaces any existing items and sets noMoreData,
                                // but leaves the refresh listener alone because no pull is in
                                // progress.
                                if (mBean.list.size() > 0) {
                                    mBean.list.clear();
                                }
                                mBean.list.addAll(baseBean.getData().list);
                                mAdapter.addData(mBean);
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                }
                            }
                        } else if (baseBean != null && baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从JaguarBaoAllXFragment的loadData方法进入LoginActivity的401状态码");
                            // A 401 sends the user to the login screen; the list is left unchanged
                            // and a pending refresh or load-more is finished.
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            finishPullOnError();
                        } else {// 失败
                            // Any status other than 200 or 401 shows the server message and closes
                            // the pending pull as failed.
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            finishPullOnError();
                        }
                    }
                });
    }

    /**
     * Closes the pull that is in progress with FAIL. For a load-more it also decrements pageNo so
     * the next attempt asks for the same page again; a failed page 3 returns pageNo to 2. With
     * pullToRefresh null, during the initial load, it does nothing.
     */
    private void finishPullOnError() {
        if (pullToRefresh != null && pullToRefresh) {
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else if (pullToRefresh != null) {
            pageNo -= 1;
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that a destroyed fragment receives no more
        // comment events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// 取消注册EventBus
        }
    }

    //评论成功的回调 把信息添加到列表
    @Override
    public void showCommentListData(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean commentBean) {
        // Inserts the comment at the position carried by the event stored in onMainEventBus.
        mAdapter.addComment(mJaguarCommentConfigBus.circlePosition, commentBean);
    }
}
