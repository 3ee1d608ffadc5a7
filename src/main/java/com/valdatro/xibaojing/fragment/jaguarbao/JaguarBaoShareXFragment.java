/*
 * Shows a paged list of cards from the "friend/listNew" endpoint in a pull-to-refresh
 * RecyclerView, and opens a comment dialog when a comment event for tab 2 arrives. initView
 * registers with EventBus, wires the adapter and refresh gestures, then requests the first page.
 * Each gesture sets pullToRefresh and pageNo before calling loadData again. loadData's callback
 * uses pullToRefresh to decide whether to replace or append mBean.list, reports the outcome to
 * mPullToRefreshListener, and sets noMoreData. A comment posted in the dialog comes back through
 * showCommentListData and is added at the card position saved from the event.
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

public class JaguarBaoShareXFragment extends BaseFragment implements CommentDialogFragment.OnCommentListListener {
    //microshare全部模块页面下拉刷新条
    @BindView(R.id.prs_jaguar_bao_all_module)
    PullToRefreshScrollLayout mRefreshContainer;
    //microshare全部模块页面视频卡片列表
    @BindView(R.id.prl_jaguar_bao_all_module)
    PulledRecyclerView mRecyclerView;
    //加载更多布局
    @BindView(R.id.rv_pull_to_load_more_view_child)
    RelativeLayout moreLayout;
    /**
     * Read once in initView; loadData takes the token and id from it, so it must be set before the
     * first request.
     */
    public UserTable mUserTable;
    // 列表适配器
    public JaguarBaoAllModuleRvAdapter mAdapter;
    // 当前页数
    public int pageNo = 1;
    public int pageSize = 10;
    // 是否到达最后
    private boolean noMoreData = false;
    // null 首次加载，true 下拉刷新，false 加载更多
    public Boolean pullToRefresh;
    // 刷新结果回调
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    // 列表数据
    public JaguarListBean mBean = new JaguarListBean();
    // 分页参数，由接口返回
    private int startX = 0;
    /**
     * Sent as strings on every request and overwritten from each successful response; a refresh
     * resets pageNo to 1 but leaves these at the last returned values.
     */
    private int startY = 0;
    /**
     * Holds the last accepted comment event; showCommentListData reads its circlePosition, so it
     * is stored before the dialog is shown.
     */
    public JaguarCommentConfigBus mJaguarCommentConfigBus;

    /**
     * Runs on the main thread and handles only events with tabType 2. A REPLY whose replyId equals
     * the current user's id is dropped, so no dialog opens for replying to oneself. Any other
     * accepted event is saved, and a CommentDialogFragment is shown with this fragment as its
     * comment listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JaguarCommentConfigBus jaguarCommentConfigBus) {
        if (jaguarCommentConfigBus != null && jaguarCommentConfigBus.tabType == 2) {
            // commentType is dereferenced here, so every accepted event must carry a non-null
            // type.
            if (jaguarCommentConfigBus.commentType.equals(JaguarCommentConfigBus.Type.REPLY)) {
                if (UserTableDao.getInstance(getActivity()).getUserTable().getId().equals(jaguarCommentConfigBus.replyId)) {
                    return;
                }
            }
            this.mJaguarCommentConfigBus = jaguarCommentConfigBus;
            FragmentManager mFragmentManager = getFragmentManager();
            CommentDialogFragment mCommentDialogFragment = new CommentDialogFragment(getActivity(),
                    mJaguarCommentConfigBus, null);
            mCommentDialogFragment.show(mFragmentManager, "commentDialogFragment");
            mCommentDialogFragment.setOnCommentListListener(JaguarBaoShareXFragment.this);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_jaguar_bao_all_module_fg;
    }

    @Override
    protected void initView() {
        super.initView();
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        // 初始化 Microshare全部模块 页面数据
        mAdapter = new JaguarBaoAllModuleRvAdapter(getActivity(), 2);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // 初始化 Microshare全部模块 页面刷新结果处理事件
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // 初始化 Microshare全部模块 页面刷新事件
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout refreshView) {
                // true makes the callback replace the whole list instead of appending, and paging
                // restarts at page 1.
                pullToRefresh = true;
                pageNo = 1;
                // 请求网络数据 Microshare全部模块
                loadData("0", pageNo, pageSize, null);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout refreshView) {
                // After a short page, load-more ends at once with NO_MORE and sends no request.
                // Otherwise pageNo is advanced first, and finishPullOnError steps it back if the
                // request fails.
                pullToRefresh = false;
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    pageNo = pageNo + 1;
                    // 请求网络数据 Microshare全部模块
                    loadData("0", pageNo, pageSize, null);
                }
            }
        });
        // 请求网络数据 Microshare全部模块
        loadData("0", 1, pageSize, null);
    }

    /**
     * The parameters shadow the pageNo and pageSize fields. type and topicId are added only when
     * not empty, and every call in this class passes a null topicId.
     */
    protected void loadData(String type, int pageNo, int pageSize, String topicId) {
        // 列表为空时显示进度框
        if (mBean.list.size() == 0) {
            // The dialog appears only while the list is empty, so refresh and load-more rely on
            // the pull indicator; onNext stops it on every branch.
            startProgressDialog();
        }
        RetrofitManager retrofitManager = RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("userId", mUserTable.getId())
                .put("startX", startX + "")
                .put("startY", startY + "");
        if (!StringUtils.isEmpty(type)) {
            retrofitManager.put("type", type);
        }
        if (!StringUtils.isEmpty(topicId)) {
            retrofitManager.put("topicId", topicId);
        }
        retrofitManager.put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "")
                .decryptJsonObject()
                .goJaguargetJaguarList("friend/listNew", RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<JaguarListBean>>() {
                    @Override
                    public void onNext(BaseBean<JaguarListBean> baseBean) {
                        stopProgressDialog();
                        if (baseBean == null) {
                            LogUtils.getInstance().error("\u5728JaguarBaoAllXFragment\u83b7\u53d6\u670b\u53cb\u5708\u5217\u8868\u6d88\u606f\u8bf7\u6c42baseBean\u4e3a\u7a7a!!!");
                            finishPullOnError();
                        } else if (baseBean != null && baseBean.getStatus() == 200) {
                            // Stores the cursor for the next request before branching, so it
                            // advances on every successful response.
                            startX = baseBean.getData().startX;
                            startY = baseBean.getData().startY;
                            if (pullToRefresh == null) {
                                // 刷新数据！
                                if (mBean.list.size() > 0) {
                                    mBean.list.clear();
                                }
                                mBean.list.addAll(baseBean.getData().list);
                                // The adapter gets the whole mBean each time, not only the new
                                // page.
                                mAdapter.addData(mBean);
                                //第一次加载，如果返回数据小于10，noMoreData设置为true
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                }
                            } else if (pullToRefresh) {
                                mBean.list.clear();
                                mBean.list.addAll(baseBean.getData().list);
                                mAdapter.addData(mBean);
                                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                mPullToRefreshListener.onRefresh(mRefreshContainer);
                                //首次刷新如果返回数据小于10，noMoreData设置为true
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                }
                            } else if (!pullToRefresh) {
                                // Example: with 10 cards shown, a load-more returning 10 grows the
                                // list to 20, keeps noMoreData false and scrolls the view.
                                mBean.list.addAll(baseBean.getData().list);
                                mAdapter.addData(mBean);
                                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                    //加载更多之后按更多布局的高度向下滚动
                                    mRecyclerView.scrollBy(0, moreLayout.getHeight());
                                }
                            }
                        } else if (baseBean != null && baseBean.getStatus() == 401) {
                            // On 401 the user is sent to LoginActivity, the server message is
                            // shown and any waiting gesture is closed as failed.
                            LogUtils.getInstance().error("\u4eceJaguarBaoAllXFragment\u7684loadData\u65b9\u6cd5\u8fdb\u5165LoginActivity\u7684401\u72b6\u6001\u7801");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            finishPullOnError();
                        } else {
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            // A failure on the first load only shows the message, since no refresh or
                            // load-more gesture waits for a result.
                            finishPullOnError();
                        }
                    }
                });
    }

    /**
     * Boolean.TRUE.equals accepts null without unboxing. A null value, the first load, does
     * nothing here because no gesture waits. Example: if a load-more for page 3 fails, pageNo
     * drops from 3 to 2, so the next load-more requests page 3 again.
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
        // Pairs with the registration in initView, so no comment events reach the fragment after
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called by the dialog after a comment is posted. It uses the circlePosition of the event that
     * opened the dialog, which onMainEventBus saves before calling show().
     */
    @Override
    public void showCommentListData(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean
                                            jaguarListDetailCommentBean) {
        mAdapter.addComment(mJaguarCommentConfigBus.circlePosition, jaguarListDetailCommentBean);
    }
}
