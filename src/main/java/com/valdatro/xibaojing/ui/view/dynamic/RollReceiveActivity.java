/*
 * Shows a paged list of received roll entries fetched through RollReceivePresenter, with
 * pull-to-refresh and load-more. initView reads the stored user, wires the list adapter and the
 * refresh callbacks, then requests page 1 and shows a progress dialog. onReceiveList handles each
 * result. It uses the shared pullToRefresh flag to decide whether to replace or append mList and
 * which refresh-header callback to finish: null means the first load, true a refresh and false a
 * load-more. pageNo and noMoreData are shared by the refresh callbacks and the result handler. The
 * user's role string decides whether the bottom bar shows, how back behaves and which detail
 * screen an item opens.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RollReceiveListAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.RollReceiveListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollReceivePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.RollReceiveListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollReceiveListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收名单
 */

public class RollReceiveActivity extends BaseActivity implements RollReceiveListView {


    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    //缺省布局
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    //申请
    @BindView(R.id.btn_apply)
    TextView btnApply;
    //接收名单
    @BindView(R.id.btn_receive)
    TextView btnReceive;
    @BindView(R.id.ll_bottom_root)
    LinearLayout llBottomRoot;
    @BindView(R.id.rlc_list)
    PulledRecyclerView rlcList;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;

    /**
     * Loaded in initView. Every role check and token read below calls it without a null check, so
     * it must be set before any click or result arrives.
     */
    public UserTable mUserTable;
    //第几页
    public int pageNo = 1;
    //每页多少条
    public int pageSize = 20;

    private RollReceiveListAdapter rollReceiveListAdapter;
    private RollReceivePresenter mPresenter;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Rows currently shown. The first load and load-more append into this list, while a refresh
     * swaps in the response's own list object.
     */
    public List<RollReceiveListBean.ListBean> mList = new ArrayList<>();
    /**
     * Becomes true when a successful response carries an empty page. Load-more then skips the
     * request and only shows the no-more state.
     */
    private boolean noMoreData = false;
    /**
     * Three states that onReceiveList branches on: null for the first load, true for a refresh and
     * false for a load-more. It must be set before each request.
     */
    public Boolean pullToRefresh;

    @Override
    protected int initContentView() {
        return R.layout.activity_roll_receive;
    }

    @Override
    protected void initView() {
        super.initView();

        mUserTable = UserTableDao.getInstance(RollReceiveActivity.this).getUserTable();

        // Only role "2" sees the bottom bar with the apply and receive buttons; any other role,
        // including a null role, hides it.
        if ("2".equals(mUserTable.getXbrole())) {
            llBottomRoot.setVisibility(View.VISIBLE);
        } else {
            llBottomRoot.setVisibility(View.GONE);
        }
        textHeadTitle.setText("接收名单");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For role "2", leaving also closes RollMainApplyForActivity through
                // MyApplication, so back does not land on that screen. The same rule is repeated
                // in onKeyDown.
                if ("2".equals(mUserTable.getXbrole())) {
                    MyApplication.finishActivity(RollMainApplyForActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
        // Swipe-back is off, so the back image and the back key are the exits that apply the role
        // "2" handling.
        setSwipeBackEnable(false);

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //终止当前页面
                finish();
            }
        });

        mPresenter = new RollReceiveListImpl(this);

        // Nested scrolling is turned off on the list, which sits inside the
        // PullToRefreshScrollLayout that handles the pull gestures.
        rlcList.setNestedScrollingEnabled(false);
        rollReceiveListAdapter = new RollReceiveListAdapter(this, R.layout.item_apply_roll);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(linearLayoutManager);
        rlcList.setAdapter(rollReceiveListAdapter);

        // Picks the detail screen by role: "2" opens store progress, "3" staff progress and "4"
        // customer contact. Each gets the row id as "applyId". Other roles get no response to a
        // tap.
        rollReceiveListAdapter.setOnItemClickListener(new OnItemClickListener<RollReceiveListBean.ListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RollReceiveListBean.ListBean o, int position) {
                if ("2".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(RollReceiveActivity.this, RollStoreProgressActivity.class)
                            .putExtra("applyId", o.getId()));
                } else if ("3".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(RollReceiveActivity.this, RollStaffProgressActivity.class)
                            .putExtra("applyId", o.getId()));
                } else if ("4".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(RollReceiveActivity.this, RollContactCustomerActivity.class)
                            .putExtra("applyId", o.getId()));
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RollReceiveListBean.ListBean o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        //设置下拉刷新和加载更多的背景颜色跟正文内容的背景颜色一致
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // This listener issues the requests. A refresh resets to page 1, and a load-more either
        // advances the page or, once noMoreData is set, just closes the footer.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout view) {
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.receiveList(mUserTable.getToken(), pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout view) {
                pullToRefresh = false;
                // The last page came back empty, so no request is made. The shared result code is
                // set to NO_MORE and the footer is finished at once.
                if (noMoreData) {
                    //.设置刷新头显示的结果，参考值如下：
                    //0刷新成功
                    //1刷新出错
                    //2没有更多数据。。。
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    //.刷新完毕，*必须*被调用
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The page is advanced before the request. If the status is not 200,
                    // onReceiveList steps it back. Example: showing page 3, a load-more asks for
                    // 4; on failure pageNo returns to 3, so the next pull asks for 4 again.
                    pageNo++;
                    mPresenter.receiveList(mUserTable.getToken(), pageNo, pageSize);
                }
            }

        });

        //初始化
        pullToRefresh = null;
        pageNo = 1;
        // The null flag set just above marks this as the first load, which has no refresh header
        // or footer to finish when the result arrives.
        mPresenter.receiveList(mUserTable.getToken(), pageNo, pageSize);
        //加载dialog
        startProgressDialog();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back image. Returning true consumes the key, so the default back handling
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("2".equals(mUserTable.getXbrole())) {
                MyApplication.finishActivity(RollMainApplyForActivity.class);
                finish();
            } else {
                finish();
            }
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiveList(BaseBean<RollReceiveListBean> baseBean) {
        // The dialog is stopped first, whatever the outcome, because the first load started it.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerListActivity获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // First load: clear, then add the page. If nothing came back, the refresh container is
            // hidden and tvNoData shown. noMoreData follows whether the page was empty. Example: 0
            // rows gives the empty view and noMoreData true.
            if (pullToRefresh == null) {
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(baseBean.getData().getList());
                rollReceiveListAdapter.setDatas(mList);
                //判断有没有数据
                if (mList.size() == 0) {
                    mRefreshContainer.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mRefreshContainer.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
                if (baseBean.getData().getList().size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else if (pullToRefresh) {
                mList.clear();
                mList = baseBean.getData().getList();
                //.设置刷新头显示的结果，参考值如下：
                //         * 0刷新成功
                //         * 1刷新出错
                //         * 2没有更多数据。。。
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                //.刷新完毕，*必须*被调用
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                rollReceiveListAdapter.setDatas(mList);
                //判断有没有数据
                if (mList.size() == 0) {
                    mRefreshContainer.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mRefreshContainer.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
                // As elsewhere, only a completely empty page ends paging. A short page, such as 7
                // rows with pageSize 20, still allows one more request, which then returns 0 rows.
                if (baseBean.getData().getList().size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else if (!pullToRefresh) {
                // Load-more: the page is appended to the rows already shown and the whole list is
                // handed to the adapter again. Example: 20 rows plus a page of 20 gives 40.
                mList.addAll(baseBean.getData().getList());
                //.设置刷新头显示的结果，参考值如下：
                //         * 0刷新成功
                //         * 1刷新出错
                //         * 2没有更多数据。。。
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                //.刷新完毕，*必须*被调用
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                rollReceiveListAdapter.setDatas(mList);
                if (baseBean.getData().getList().size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            }
        } else {
            // A 401 opens LoginActivity. For every non-200 status the server message is shown as a
            // toast.
            if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("进入LoginActivity的401状态码");
                startActivity(new Intent(RollReceiveActivity.this, LoginActivity.class));
            }
            ToastUtils.showToast(RollReceiveActivity.this, baseBean.getMsg());
            //首次加载时没有刷新头需要结束
            if (pullToRefresh != null) {
                if (pullToRefresh) {
                    //.设置刷新头显示的结果，参考值如下：
                    //         * 0刷新成功
                    //         * 1刷新出错
                    //         * 2没有更多数据。。。
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    //.刷新完毕，*必须*被调用
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    //.设置刷新头显示的结果，参考值如下：
                    //         * 0刷新成功
                    //         * 1刷新出错
                    //         * 2没有更多数据。。。
                    pageNo--;
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    //.刷新完毕，*必须*被调用
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }
        }
    }
}
