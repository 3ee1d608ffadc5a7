/*
 * Shows a paged list fetched from the "friend/listNew" endpoint, filtered by the user, type, topic
 * or circle passed in the launching intent's extras, and opens a comment dialog when a matching
 * EventBus event arrives. initView reads the extras, wires the adapter and the pull-to-refresh
 * callbacks, and starts the first load. Each callback calls loadData, whose subscriber merges the
 * reply into mBean and hands the whole bean back to the adapter. The tri-state pullToRefresh field
 * tells the reply which gesture started it. noMoreData, pageNo and the startX/startY cursor carry
 * state from one reply to the next request. The comment dialog reports each new comment back
 * through showCommentListData.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.jaguarbao.JaguarBaoAllModuleRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JaguarCommentConfigBus;
import com.valdatro.xibaojing.fragment.jaguarbao.CommentDialogFragment;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageTypeEnum;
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

public class JaguarBaoExtraActivity extends BaseActivity implements CommentDialogFragment.OnCommentListListener {


    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.prs_jaguar_bao_extra_ac)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.prl_jaguar_bao_extra_ac)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.rv_pull_to_load_more_view_child)
    RelativeLayout moreLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout noData;

    /**
     * Read once in initView; supplies the token for every list request.
     */
    public UserTable mUserTable;

    /**
     * Intent extras; loadData reads "type", "topicId" and "cricleId" from it on every request, not
     * only the first.
     */
    public Bundle bundle;

    /**
     * Null only until the first gesture: null marks the initial load, true a pull-down refresh and
     * false a load-more, and the reply handler branches on it.
     */
    public Boolean pullToRefresh;

    /**
     * Last page shown; it advances only after a successful load-more and is reset to 1 on refresh,
     * so a failed load-more retries the same page. Example: with pageNo 2 a load-more asks for 3;
     * a 400 reply leaves pageNo at 2, so the next load-more asks for 3 again.
     */
    public int pageNo = 1;

    /**
     * Sent as the page size, but the last-page checks compare against the literals 10 and 5
     * instead of this value.
     */
    public int pageSize = 10;

    /**
     * Set from the row count of the last reply; while true, a load-more gesture ends with NO_MORE
     * and sends no request.
     */
    private boolean noMoreData = false;
    public String mUserId;

    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    public JaguarBaoAllModuleRvAdapter mAdapter;

    /**
     * Accumulates every row loaded so far; the adapter is always handed this whole bean, not just
     * the new page.
     */
    public JaguarListBean mBean = new JaguarListBean();

    /**
     * Cursor values copied from each status-200 reply and sent with the next request, including a
     * pull-down refresh, which resets pageNo but not these.
     */
    private int startX = 0, startY = 0;
    /**
     * The event that most recently opened the comment dialog; showCommentListData reads its
     * circlePosition.
     */
    public JaguarCommentConfigBus mJaguarCommentConfigBus;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JaguarCommentConfigBus jaguarCommentConfigBus) {
        // Stored only when a dialog opens, so an ignored event keeps the position that
        // showCommentListData uses.
        // Only events with tabType 10 open a dialog here; the adapter below is built with the same
        // value.
        if (jaguarCommentConfigBus != null && jaguarCommentConfigBus.tabType == 10) {
            if (jaguarCommentConfigBus.commentType.equals(JaguarCommentConfigBus.Type.REPLY)) {
                // A REPLY whose replyId equals the current user's id returns early: no dialog
                // opens and the previously stored event is kept.
                if (UserTableDao.getInstance(this).getUserTable().getId().equals(jaguarCommentConfigBus.replyId)) {
                    return;
                }
            }
            mJaguarCommentConfigBus = jaguarCommentConfigBus;
            FragmentManager fm = getSupportFragmentManager();
            CommentDialogFragment commentpop = new CommentDialogFragment(this, jaguarCommentConfigBus, null);
            commentpop.show(fm, "commentDialogFragment");
            // Setting the listener right after show() still comes before the dialog is created,
            // because show() commits its fragment transaction asynchronously.
            commentpop.setOnCommentListListener(this);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_ac_jaguar_bao_extra;
    }

    @Override
    protected void initView() {
        super.initView();
        bundle = getIntent().getExtras();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // The title is userName; only when a type is given and userName is empty does it come from
        // MessageTypeEnum for that type code.
        mTitleName.setText(bundle.getString("userName"));
        if (!StringUtils.isEmpty(bundle.getString("type"))) {
            if (!StringUtils.isEmpty(bundle.getString("userName"))) {
                mTitleName.setText(bundle.getString("userName"));
            } else {
                mTitleName.setText(MessageTypeEnum.getMsgByCode(bundle.getString("type")));
            }
        }
        mUserId = bundle.getString("userId");
        mAdapter = new JaguarBaoAllModuleRvAdapter(this, 10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The anonymous listener below is passed to the same setter right after;
        // mPullToRefreshListener is otherwise driven directly, by setting REFRESH_RESULT and
        // calling onRefresh or onLoadMore to end a gesture.
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        //refreshcontainner的事件监听，需要传一个对象对PullToRefreshScrollLayout.onRefreshListener（）这个接口类的实现
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshScrollLayout container) {
                //下拉刷新
                pullToRefresh = true;
                // Reset before the request, so even a failed refresh makes the next load-more ask
                // for page 2.
                pageNo = 1;
                loadData(pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout container) {
                //上拉加载
                pullToRefresh = false;
                if (noMoreData) {
                    // Ends the load-more gesture at once with NO_MORE; no request is sent.
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The next page is requested; pageNo advances only when the reply has
                    // status 200.
                    loadData(pageNo + 1, pageSize);
                }
            }
        });
        //此处需要设置初次的数据加载
        loadData(1, pageSize);

        // Shown after the request starts; onNext stops it first, whatever the status.
        startProgressDialog();
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Builds the request from the stored cursor, the intent extras and the given page, then on
     * reply updates the list, the empty view, noMoreData and the gesture footer. The parameters
     * shadow the pageNo and pageSize fields, which is why the load-more branch writes
     * JaguarBaoExtraActivity.this.pageNo.
     */
    protected void loadData(final int pageNo, final int pageSize) {
        RetrofitManager manager = RetrofitManager
                .getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("userId", mUserId)
                .put("startX", "" + startX)
                .put("startY", "" + startY);
        // The type is sent only when it is non-empty and is neither the JAGUARBAO nor the TOPIC
        // code; those two go without a type parameter.
        if (!StringUtils.isEmpty(bundle.getString("type"))) {
            if (!bundle.getString("type").equals(MessageTypeEnum.JAGUARBAO.getType()) &&
                    !bundle.getString("type").equals(MessageTypeEnum.TOPIC.getType())) {
                manager.put("type", bundle.getString("type"));
            }
        }
        if (!StringUtils.isEmpty(bundle.getString("topicId"))) {
            manager.put("topicId", bundle.getString("topicId"));
        }
        if (!StringUtils.isEmpty(bundle.getString("cricleId"))) {
            manager.put("cricleId", bundle.getString("cricleId"));
        }
        manager.put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "")
                .decryptJsonObject()
                .goJaguargetJaguarList("friend/listNew", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<JaguarListBean>>() {
                    @Override
                    public void onNext(BaseBean<JaguarListBean> baseBean) {
                        // A null body only logs. Statuses other than 200 end any gesture in
                        // progress with result code 1.
                        stopProgressDialog();
                        if (baseBean == null) {
                            LogUtils.getInstance().error("在JaguarBaoExtraActivity获取朋友圈列表消息请求baseBean为空!!!");
                        } else if ((baseBean != null) && (baseBean.getStatus() == 200)) {
                            // The cursor is stored before branching, so every status-200 reply
                            // moves it, whichever gesture started it.
                            startX = baseBean.getData().startX;
                            startY = baseBean.getData().startY;

                            // Initial load: replaces the list with the reply's rows.
                            if (pullToRefresh == null) {
                                if (mBean.list.size() > 0) {
                                    mBean.list.clear();
                                }
                                mBean.list.addAll(baseBean.getData().list);
                                //2.adapter绑定数据
                                mAdapter.addData(mBean);
                                // noData and the refresh container are shown one at a time, chosen
                                // by whether the merged list is empty.
                                if (mBean.list.size() == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    mRefreshContainer.setVisibility(View.GONE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                    mRefreshContainer.setVisibility(View.VISIBLE);
                                }
                                //只要数据少于默认条目数量（10），即是没有更多数据
                                if (baseBean.getData().list.size() < 10) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                }
                            } else {
                                // Refresh: replaces the list and ends the pull-down gesture with
                                // SUCCEED.
                                if (pullToRefresh) {

                                    mBean.list.clear();
                                    //如果是下拉刷新，页面重置，
                                    mBean.list.addAll(baseBean.getData().list);
                                    //使用后台的列表数据
                                    mAdapter.addData(mBean);
                                    //重置footview
                                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);

                                    if (mBean.list.size() == 0) {
                                        noData.setVisibility(View.VISIBLE);
                                        mRefreshContainer.setVisibility(View.GONE);
                                    } else {
                                        noData.setVisibility(View.GONE);
                                        mRefreshContainer.setVisibility(View.VISIBLE);
                                    }
                                    //只要数据少于默认条目数量（5），即是没有更多数据
                                    if (baseBean.getData().list.size() < 5) {
                                        noMoreData = true;
                                    } else {
                                        noMoreData = false;
                                    }
                                } else {
                                    // Load-more: commits the requested page number, appends the
                                    // rows and ends the gesture with SUCCEED. Example: with pageNo
                                    // 1 a load-more requests 2; on status 200 the field becomes 2,
                                    // and a reply of 3 rows sets noMoreData, so the next load-more
                                    // ends with NO_MORE.
                                    if (!pullToRefresh) {
                                        JaguarBaoExtraActivity.this.pageNo = pageNo;
                                        mBean.list.addAll(baseBean.getData().list);
                                        if (mBean.list.size() == 0) {
                                            noData.setVisibility(View.VISIBLE);
                                            mRefreshContainer.setVisibility(View.GONE);
                                        } else {
                                            noData.setVisibility(View.GONE);
                                            mRefreshContainer.setVisibility(View.VISIBLE);
                                        }
                                        mAdapter.addData(mBean);
                                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                                        if (baseBean.getData().list.size() < 5) {
                                            noMoreData = true;
                                        } else {
                                            noMoreData = false;
                                            // A reply of 5 or more rows scrolls the list down by
                                            // the load-more footer's height.
                                            mRecyclerView.scrollBy(0, moreLayout.getHeight());
                                        }
                                    }
                                }
                            }
                        } else if ((baseBean != null) && (baseBean.getStatus() == 401)) {
                            //容错
                            LogUtils.getInstance().error("从JaguarBaoExtraActivity的loadData方法进入LoginActivity的401状态码");
                            // LoginActivity is started without finishing this activity.
                            startActivity(new Intent(JaguarBaoExtraActivity.this, LoginActivity.class));
                            ToastUtils.showToast(JaguarBaoExtraActivity.this, baseBean.getMsg());
                            finishPullOnError();
                        } else if ((baseBean != null) && (baseBean.getStatus() == 400)) {
                            ToastUtils.showToast(JaguarBaoExtraActivity.this, baseBean.getMsg());
                            // A 400 on the initial load only shows the toast.
                            finishPullOnError();

                        } else {
                            finishPullOnError();
                        }
                    }
                });
    }

    /**
     * Ends whichever gesture started the request with FAIL; pageNo, noMoreData and the list keep
     * their previous values.
     */
    private void finishPullOnError() {
        // Boolean.TRUE/FALSE.equals tolerate null: the initial load has no gesture to end.
        if (Boolean.TRUE.equals(pullToRefresh)) {
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else if (Boolean.FALSE.equals(pullToRefresh)) {
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity receives no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showCommentListData(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean commentBean) {
        // Uses circlePosition from the event that most recently opened a dialog.
        mAdapter.addComment(mJaguarCommentConfigBus.circlePosition, commentBean);
    }
}
