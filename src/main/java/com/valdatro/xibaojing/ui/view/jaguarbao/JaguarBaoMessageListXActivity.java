/*
 * Shows the current user's 捷报 messages as a paged list with pull-down refresh and pull-up
 * load-more, and marks the user's messages as read once the screen is set up. initView builds the
 * list and refresh listener and then calls updateMsg through initEvent, while onResume loads page
 * 1 each time the screen comes to the front. All loading goes through requestData, whose callback
 * reads the shared fields pullToRefresh, pageNo, mList and noMoreData to decide whether to replace
 * or append the page and which refresh result to report. Results go back to the refresh container
 * by setting REFRESH_RESULT on mPullToRefreshListener and then calling its onRefresh or
 * onLoadMore.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.jaguarbao.JaguarBaoMessageListXRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarMessageListBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 捷报的消息列表
 */
public class JaguarBaoMessageListXActivity extends BaseActivity {
    public JaguarBaoMessageListXRvAdapter mAdapter;
    /**
     * Holds three states: null for the first load from onResume, true for pull-down refresh, false
     * for load-more; the response callback branches on it.
     */
    public Boolean pullToRefresh;  //是否是下拉刷新
    /**
     * Accumulated items of every page loaded so far; the whole list is handed to the adapter after
     * each successful response.
     */
    public List<JaguarMessageListBean.JaguarMessageDetailBean> mList = new ArrayList<>();
    /**
     * Page that was last requested, starting at 1; load-more increments it before the request and
     * a failed load-more moves it back.
     */
    public int pageNo = 1;
    /**
     * Sent as the pageSize parameter of each list request.
     */
    public int pageSize = 20;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.rv_ac_jaguar_bao_message_list)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prs_ac_jaguar_bao_message_list)
    PullToRefreshScrollLayout mRefreshContainer;
    /**
     * Set after each successful response when the page held fewer than 20 items; while true,
     * load-more sends no request.
     */
    private boolean noMoreData = false;

    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * Read in initView; both requests take the token and user id from it.
     */
    public UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_ac_jaguar_bao_message_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts every setup with an empty list, so no items from an earlier setup are kept.
        mList.clear();
        //获取用户表
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mTitleName.setText("消息列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new JaguarBaoMessageListXRvAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                // Refresh restarts paging, so the next load-more asks for page 2.
                pullToRefresh = true;
                pageNo = 1;
                requestData(1);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                pullToRefresh = false;
                // On the last page no request is made and the container is told there is no more
                // data at once.
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The page is bumped before the request; if the server rejects it, the
                    // callback restores the field from the requested page number.
                    pageNo++;
                    requestData(pageNo);
                }
            }
        });
        // This also sends the mark-as-read request, once per setup, not on every resume.
        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null marks the load as a first load, so the callback replaces the list but does not end
        // any refresh or load-more state.
        pullToRefresh = null;
        pageNo = 1;
        this.requestData(1);
    }

    private void initEvent() {
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JaguarBaoMessageListXActivity.this.finish();
            }
        });
        updateMsg();

    }

    /**
     * 请求该用户的所有捷报消息列表.
     */
    private void requestData(int pageNo) {
        // Posts token, the user id as informUserId, and the page number and page size as strings
        // to friend/messageList; the parameter pageNo shadows the field of the same name.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("informUserId", mUserTable.getId())
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .decryptJsonObject()
                .goJaguargetMessageList("friend/messageList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<JaguarMessageListBean>>() {
                    @Override
                    public void onNext(BaseBean<JaguarMessageListBean> t) {
                        // A null response is only logged; the list and any running refresh state
                        // are left untouched.
                        if (t == null) {
                            LogUtils.getInstance().error("JaguarBaoMessageListXActivity请求baseBean为空!!！");
                            return;
                        }
                        if (t.getStatus() == 200) {
                            List<JaguarMessageListBean.JaguarMessageDetailBean> list = t.getData().list;
                            // 判断是上拉加载更多,还是下拉刷新
                            if (pullToRefresh == null) {
                                //第一次加载
                                if (mList.size() > 0) {
                                    mList.clear();
                                }
                                mList.addAll(list);
                                // Fewer than 20 items means this was the last page: 13 items sets
                                // noMoreData, while exactly 20 leaves it false, so one more
                                // load-more request is sent, which may come back empty.
                                if (list.size() < 20) {
                                    noMoreData = true;
                                } else {
                                    noMoreData = false;
                                }
                            } else {
                                // Pull-down refresh replaces the list with page 1 and then reports
                                // success to end the refresh.
                                if (pullToRefresh == true) {
                                    //下拉刷新
                                    if (mList.size() > 0) {
                                        mList.clear();
                                    }
                                    mList.addAll(list);
                                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                    if (list.size() < 20) {
                                        noMoreData = true;
                                    } else {
                                        noMoreData = false;
                                    }
                                } else if (!pullToRefresh) {
                                    //上拉加载更多
                                    mList.addAll(list);
                                    // Load-more appends the new page to the end of the list before
                                    // reporting success.
                                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                                    if (list.size() < 20) {
                                        noMoreData = true;
                                    } else {
                                        noMoreData = false;
                                    }
                                }
                            }
                            // Runs for each of the three cases, so the adapter always gets the
                            // full accumulated list.
                            mAdapter.setData(mList);
                        } else if (t.getStatus() == 401) {
                            // On 401 the login screen is opened and the server message shown; the
                            // list is left as it was.
                            LogUtils.getInstance().error("从JaguarBaoMessageListXActivity的requestData方法进入LoginActivity的401状态码");
                            startActivity(LoginActivity.class, false);
                            ToastUtils.showToast(JaguarBaoMessageListXActivity.this, t.getMsg());
                        } else {
                            // Any other status shows the server message and ends whichever refresh
                            // or load-more state started this request.
                            ToastUtils.showToast(JaguarBaoMessageListXActivity.this, t.getMsg());
                            // 第一次加载时没有需要结束的刷新状态
                            if (pullToRefresh != null && pullToRefresh) {
                                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                                mPullToRefreshListener.onRefresh(mRefreshContainer);
                            } else if (pullToRefresh != null) {
                                // Here pageNo is the page that was requested, so a failed request
                                // for page 3 sets the field back to 2 and the next load-more asks
                                // for page 3 again.
                                JaguarBaoMessageListXActivity.this.pageNo = pageNo - 1;
                                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                            }
                        }
                    }
                });
    }

    /**
     * 修改消息为已读接口
     */

    private void updateMsg() {
        // Posts token and userId to friend/updateMsg; on 200 the server message is shown as a
        // toast and nothing else changes on screen.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("userId", mUserTable.getId())
                .decryptJsonObject()
                .goJaguarFinishReadMessage("friend/updateMsg", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A null response is only logged and no toast appears.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("JaguarBaoMessageListXActivity修改未读消息为已读请求baseBean为空!!！");
                            return;
                        }
                        if (baseBean.getStatus() == 200) {
                            ToastUtils.showToast(JaguarBaoMessageListXActivity.this, baseBean.getMsg());
                        } else if (baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从JaguarBaoMessageListXActivity的updateMsg方法进入LoginActivity的401状态码");
                            startActivity(LoginActivity.class, false);
                            ToastUtils.showToast(JaguarBaoMessageListXActivity.this, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(JaguarBaoMessageListXActivity.this, baseBean.getMsg());
                        }
                    }
                });

    }

}
