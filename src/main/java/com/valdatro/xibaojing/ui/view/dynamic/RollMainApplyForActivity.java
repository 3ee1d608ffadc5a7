/*
 * Shows a paged list of application entries fetched through a presenter, and lets the user open an
 * entry, start a new application or go to the receive screen. initView wires the views, sets the
 * bottom bar by user role, registers for EventBus and requests the first page. Pull-to-refresh,
 * load-more and a sticky RollApplyBus event all call applyList, whose answer arrives in
 * onApplyList. The three-state pullToRefresh flag tells onApplyList and finishPullGesture whether
 * to replace or append the list and which gesture to close, while noMoreData stops further page
 * requests after an empty page.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RollApplyListAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.RollApplyBus;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollApplyListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.RollApplyListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollApplyListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请打分模块
 */
public class RollMainApplyForActivity extends BaseActivity implements View.OnClickListener, RollApplyListView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.rlc_list)
    RecyclerView rlcList;
    @BindView(R.id.nestedScrollView)
    PulledNestedScrollView nestedScrollView;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.btn_receive)
    TextView btnReceive;
    @BindView(R.id.ll_bottom_root)
    LinearLayout llBottomRoot;

    /**
     * One-based page index: reset to 1 on first load, refresh or event, raised by load-more, and
     * lowered again by finishPullGesture when a load-more fails.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public UserTable mUserTable;
    private RollApplyListPresenter mPresenter;

    @BindView(R.id.progress)
    ProgressBar progress;
    private RollApplyListAdapter rollApplyListAdapter;
    /**
     * Null means a first or event-driven load with no gesture open, true a pull-down refresh, and
     * false a load-more.
     */
    public Boolean pullToRefresh;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    /**
     * Set when the latest page came back empty; while true, load-more sends no request.
     */
    private boolean noMoreData = false;
    /**
     * Closes a pending gesture: the code first sets the static REFRESH_RESULT, then calls this
     * listener's onRefresh or onLoadMore with the container.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;

    /**
     * Backing list handed to the adapter after every change, so refresh and load-more edit this
     * list rather than the adapter.
     */
    private List<RollApplyListBean.RollApplyInfoBean> rollApplyInfoBeanList = new ArrayList<>();
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected int initContentView() {
        return R.layout.activity_roll_main_apply_for;
    }

    @Override
    protected void initView() {
        super.initView();
        textHeadTitle.setText("运营分析");
        // The stored user supplies the token for every list request and the role read just below.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        initEvent();

        // Role "1" or "5" hides the bottom bar and role "2" shows it; any other role, such as "3",
        // leaves the visibility set in the layout.
        if (!"1".equals(mUserTable.getXbrole()) && !"5".equals(mUserTable.getXbrole())) {
            if ("2".equals(mUserTable.getXbrole())) {
                llBottomRoot.setVisibility(View.VISIBLE);
            }
        } else {
            llBottomRoot.setVisibility(View.GONE);
        }

        // The list lies inside the pulled nested scroll view, so its own nested scrolling is
        // turned off and the outer view does the scrolling.
        rlcList.setNestedScrollingEnabled(false);
        rollApplyListAdapter = new RollApplyListAdapter(this, R.layout.item_apply_roll);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rlcList.setLayoutManager(manager);
        rlcList.setAdapter(rollApplyListAdapter);

        mPresenter = new RollApplyListImpl(this);
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvContent.setText(Html.fromHtml("描述您最希望的数据分析需求，比如“睡眠客分析”、“美容师负担分析”、“品项销售分析”等，喜鹊数据中心<b>尝试定期选取较多人关心的问题</b>，为各位带来数据分析服务。具体的分析页面会通过“指标”页面或其他方式呈现给大家。"));

        rollApplyListAdapter.setOnItemClickListener(new OnItemClickListener<RollApplyListBean.RollApplyInfoBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RollApplyListBean.RollApplyInfoBean bean, int pos) {
                // Opens the input screen with the entry's id as "applyId"; the tv_apply button
                // opens the same screen without that extra.
                startActivity(new Intent(RollMainApplyForActivity.this, RollApplyInputActivity.class).putExtra("applyId", bean.getId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RollApplyListBean.RollApplyInfoBean bean, int pos) {
                return false;
            }
        });

        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.white));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Issues the requests for both gestures; onApplyList later closes whichever gesture is
        // pending.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout refreshView) {
                pullToRefresh = true;
                // Going back to page 1 with the flag true makes onApplyList replace the whole
                // list.
                pageNo = 1;
                mPresenter.applyList(mUserTable.getToken(), pageNo, pageSize);

            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout refreshView) {
                pullToRefresh = false;
                // After an empty page no request is sent and the gesture is closed at once with
                // the NO_MORE result.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // For example, page 2 becomes 3 here; if that request fails, finishPullGesture
                    // steps it back to 2 so the next load-more asks for page 3 again.
                    ++pageNo;
                    mPresenter.applyList(mUserTable.getToken(), pageNo, pageSize);
                }
            }
        });

        //初始化参数
        pullToRefresh = null;
        // With the flag null, the first response fills the list without closing any gesture.
        pageNo = 1;

        startProgressDialog();
        mPresenter.applyList(mUserTable.getToken(), pageNo, pageSize);

    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        btnReceive.setOnClickListener(this);
    }

    /**
     * Sticky delivery on the main thread also hands over an event posted before registration; each
     * event reloads page 1 with the progress dialog shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(RollApplyBus rollApplyBus) {
        startProgressDialog();

        pullToRefresh = null;//重新刷新全局变量置空
        pageNo = 1;
        mPresenter.applyList(mUserTable.getToken(), pageNo, pageSize);
    }

    @Override
    public void onClick(View v) {
        /*判断快速点击*/
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.imageBack: //返回键
                finish();
                break;
            case R.id.tv_apply: //发起申请
                startActivity(new Intent(this, RollApplyInputActivity.class));
                break;
            case R.id.btn_receive: //接受服务
                startActivity(new Intent(this, RollReceiveActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取申请列表
     */
    @Override
    public void onApplyList(BaseBean<RollApplyListBean> baseBean) {
        // The dialog and inline progress bar are hidden whatever the outcome, including a null
        // response.
        stopProgressDialog();
        progress.setVisibility(View.GONE);

        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            finishPullGesture();
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() == null) {
                finishPullGesture();
                return;
            }
            // On a first load an empty page leaves the list and adapter untouched and only sets
            // noMoreData; a page of, say, 20 items replaces whatever the list held.
            if (pullToRefresh == null) {      //获取第一次数据
                if (baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0) {
                    if (rollApplyInfoBeanList.size() > 0) {
                        rollApplyInfoBeanList.clear();
                    }
                    rollApplyInfoBeanList.addAll(baseBean.getData().getList());
                    rollApplyListAdapter.setDatas(rollApplyInfoBeanList);
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else if (pullToRefresh) {       //下拉刷新参数pullToRefresh为True
                // A refresh clears first, so an empty or null result shows an empty list instead
                // of the old entries.
                rollApplyInfoBeanList.clear();
                if (baseBean.getData().getList() != null) {
                    rollApplyInfoBeanList.addAll(baseBean.getData().getList());
                }
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                rollApplyListAdapter.setDatas(rollApplyInfoBeanList);
                if (baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else if (!pullToRefresh) {   //上拉加载更多pullToRefresh为False
                // Load-more appends; a page of 0 items sets noMoreData, so the next load-more
                // returns NO_MORE without a request.
                if (baseBean.getData().getList() != null) {
                    rollApplyInfoBeanList.addAll(baseBean.getData().getList());
                }
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                rollApplyListAdapter.setDatas(rollApplyInfoBeanList);
                if (baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
            finishPullGesture();
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
            finishPullGesture();
        }
    }

    /**
     * Closes any open gesture with the FAIL result; a null flag means no gesture is pending. For a
     * failed load-more it also undoes the page step, never going below 1.
     */
    private void finishPullGesture() {
        if (pullToRefresh == null) {
            return;
        }
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
        if (pullToRefresh) {
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else {
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }
}
