/*
 * Shows one tab of a paged social feed in a pull-to-refresh list. It loads pages from the
 * "friend/listNew" endpoint and gives the accumulated items to a RecyclerView adapter. loadData is
 * reached from four places: the first load in initView, the pull view's refresh callback, its
 * load-more callback, and a sticky RefreshDataBus event. The nullable pullToRefresh flag tells the
 * response handler which of these it is answering. pageNo, startX/startY and noMoreData carry
 * state from one request to the next. A JaguarCommentConfigBus event opens a comment dialog and is
 * kept so that showCommentListData can place the returned comment in the right row.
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
import com.valdatro.xibaojing.eventbus.RefreshDataBus;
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

public class JaguarBaoNoticeXFragment extends BaseFragment implements CommentDialogFragment.OnCommentListListener{

    //保存的账号相关信息
    public UserTable mUserTable;
    /**
     * Three states: null until the first refresh or load-more (the initial load), TRUE for a
     * pull-down refresh and FALSE for load-more. loadData's response branches and
     * finishPullOnError switch on it.
     */
    public Boolean pullToRefresh;
    /**
     * Next page to request, counted from 1 and reset to 1 on every refresh.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * Set when a page returns fewer than 10 items. Load-more then reports NO_MORE without sending
     * a request.
     */
    private boolean noMoreData = false;

    //自定义的下拉刷新事件
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public JaguarBaoAllModuleRvAdapter mAdapter;
    /**
     * Holds every item loaded so far, and the whole bean is handed to the adapter after each
     * successful response.
     */
    public JaguarListBean mBean = new JaguarListBean();
    /**
     * Null until the first accepted comment event arrives.
     */
    public JaguarCommentConfigBus mJaguarCommentConfigBus;

    @BindView(R.id.prl_jaguar_bao_all_module)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.rv_pull_to_load_more_view_child)
    RelativeLayout moreLayout;
    @BindView(R.id.prs_jaguar_bao_all_module)
    PullToRefreshScrollLayout mRefreshContainer;

    /**
     * Both start at 0. After each successful response they take that response's values, which are
     * sent with every later request, and a refresh does not reset them.
     */
    private int startX = 0;
    private int startY = 0;

    @Override
    protected int initContentView() {
        return R.layout.x_jaguar_bao_all_module_fg;
    }

    //收到二级评论消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JaguarCommentConfigBus jaguarCommentConfigBus) {
        // Only events whose tabType is 1 can open a dialog here.
        if(jaguarCommentConfigBus != null && jaguarCommentConfigBus.tabType == 1) {
            // A REPLY event whose replyId equals the logged-in user's id is dropped without
            // opening a dialog.
            if(jaguarCommentConfigBus.commentType.equals(JaguarCommentConfigBus.Type.REPLY)&& UserTableDao.getInstance(getActivity()).getUserTable().getId().equals(jaguarCommentConfigBus.replyId)){
                return;
            }
            // Overwritten by each accepted event, so only the latest event's position is used when
            // a comment comes back.
            mJaguarCommentConfigBus = jaguarCommentConfigBus;
            //弹出输入框
            FragmentManager manager = getFragmentManager();
            CommentDialogFragment dialogFragment = new CommentDialogFragment(getActivity(),jaguarCommentConfigBus,null);
            dialogFragment.show(manager, "commentDialogFragment");
            // showCommentListData reads circlePosition from the event that opened this dialog.
            dialogFragment.setOnCommentListListener(this);
        }
    }

    /**
     * Because the subscription is sticky, a RefreshDataBus posted before registration is delivered
     * during register(). Only events whose tabType is not 1 reload page 1 as a refresh.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMainEvent(RefreshDataBus refreshDataBus) {
        if(refreshDataBus.tabType != 1) {
            pullToRefresh = true;
            pageNo = 1;
            loadData("1",1, pageSize,null);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();

        mAdapter = new JaguarBaoAllModuleRvAdapter(getActivity(),1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // EventBus throws if the same subscriber registers twice. Registration comes before the
        // initial load, so a pending sticky refresh can start a request before the one at the end
        // of this method.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // loadData and finishPullOnError also call mPullToRefreshListener directly. They set the
        // static REFRESH_RESULT first, so the call knows whether to report success, failure or no
        // more data.
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        //下拉刷新
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                pullToRefresh = true;
                pageNo = 1;
                loadData("1",1, pageSize,null);
            }
            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                pullToRefresh = false;
                // Example: a first load that returns 7 items sets noMoreData, so the next pull-up
                // ends at once with NO_MORE and pageNo stays the same.
                if(noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // pageNo is advanced before the request, and loadData steps it back when
                    // the server rejects the request.
                    pageNo = pageNo + 1;
                    loadData("1",pageNo, pageSize,null);
                }
            }
        });

        // Initial load. pullToRefresh is still null here unless a sticky refresh already set it,
        // so the response replaces the list without notifying the pull view.
        loadData("1",1, pageSize,null);
    }

    /**
     * The pageNo and pageSize parameters shadow the fields, which is why the handler writes
     * JaguarBaoNoticeXFragment.this.pageNo. Every call shown passes type "1" and a null topicId,
     * so topicId is never sent.
     */
    protected void loadData(String type, int pageNo, int pageSize, String topicId) {
        // Shown only while the list is empty, as on the first load. stopProgressDialog runs at the
        // start of every onNext.
        if (mBean.list.size() == 0) {
            startProgressDialog();
        }
        //这样传的参数可以把空的参数去掉
        RetrofitManager retrofitManager = RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("userId", mUserTable.getId())
                .put("startX",startX+"")
                .put("startY",startY+"");
        if (!StringUtils.isEmpty(type)) {
            retrofitManager.put("type", type);
        }
        if (!StringUtils.isEmpty(topicId)) {
            retrofitManager.put("topicId", topicId);
        }
        retrofitManager
                .put("pageNo", pageNo+"")
                .put("pageSize", pageSize+"")
                .decryptJsonObject()
                .goJaguargetJaguarList("friend/listNew",RetrofitManager.sKey, RetrofitManager. phoneType)
                .compose(RetrofitManager.<BaseBean<JaguarListBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<JaguarListBean>>() {
                    @Override
                    public void onNext(BaseBean<JaguarListBean> baseBean) {
                        stopProgressDialog();
                        if(baseBean == null){
                            LogUtils.getInstance().error("在JaguarBaoAllXFragment获取朋友圈列表消息请求baseBean为空!!!");
                            // Boolean.FALSE.equals copes with the null state, so only a failed
                            // load-more steps pageNo back. Example: a failed request for page 3
                            // leaves pageNo at 2, and the next pull-up asks for page 3 again.
                            if(Boolean.FALSE.equals(pullToRefresh)) {
                                JaguarBaoNoticeXFragment.this.pageNo--;
                            }
                            finishPullOnError();
                        }
                        else if (baseBean != null && baseBean.getStatus() == 200) {
                            // Stored here and sent back with the next request.
                            startX = baseBean.getData().startX;
                            startY = baseBean.getData().startY;
                            if(pullToRefresh == null) {
                                // The null state means the initial load: the list is replaced, but
                                // no refresh or load-more result is reported.
                                if(mBean.list.size() > 0) {
                                    mBean.list.clear();
                                }
                                mBean.list.addAll(baseBean.getData().list);
                                mAdapter.addData(mBean);
                                // The threshold is the literal 10, which matches the default
                                // pageSize but not the field. A full page of 10 keeps load-more
                                // enabled.
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                }
                            } else if(pullToRefresh) {
                                // A refresh replaces the accumulated items with page 1 and reports
                                // SUCCEED to end the refresh state.
                                mBean.list.clear();
                                mBean.list.addAll(baseBean.getData().list);
                                mAdapter.addData(mBean);
                                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                mPullToRefreshListener.onRefresh(mRefreshContainer);
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                }
                            } else if(!pullToRefresh) {
                                // Load-more appends, so mBean keeps growing across pages.
                                mBean.list.addAll(baseBean.getData().list);
                                mAdapter.addData(mBean);
                                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                    //在这里需要加像素
                                    mRecyclerView.scrollBy(0, moreLayout.getHeight());
                                }
                            }
                        } else if(baseBean != null && baseBean.getStatus() == 401){
                            LogUtils.getInstance().error("从JaguarBaoAllXFragment的loadData方法进入LoginActivity的401状态码");
                            // This branch also ends the pull view's refresh or load-more state.
                            finishPullOnError();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                        } else {
                            // Reached by any non-null response whose status is neither 200 nor
                            // 401, and the server's message is shown.
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            if(Boolean.FALSE.equals(pullToRefresh)) {
                                JaguarBaoNoticeXFragment.this.pageNo--;
                            }
                            finishPullOnError();
                        }
                    }
                });
    }

    /**
     * Reports FAIL to the pull view. Only a TRUE pullToRefresh ends a refresh; both null and FALSE
     * end load-more.
     */
    private void finishPullOnError() {
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
        if(Boolean.TRUE.equals(pullToRefresh)) {
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else {
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in initView, so a destroyed fragment stops receiving
        // events.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Listener callback registered with the dialog in onMainEventBus. mJaguarCommentConfigBus is
     * dereferenced here, so it must already have been set by an accepted event.
     */
    @Override
    public void showCommentListData(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean showList) {
        //如果有二级评论就显示
        mAdapter.addComment(mJaguarCommentConfigBus.circlePosition,showList);
    }

}
