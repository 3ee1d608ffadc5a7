/*
 * Shows the paged customer list of one project file. It reads the file id, and optional store and
 * staff ids, from the launching Intent, asks the presenter for page 1, and lets pull-down refresh
 * and pull-up load-more request more pages. The presenter answers through
 * onGetFileProjectListByProjectId, which uses the pullToRefresh flag set before each request to
 * tell an initial load (null), a refresh (true) and a load-more (false) apart. Each result sets
 * the static PullToRefreshListener.REFRESH_RESULT before notifying mPullToRefreshListener, and a
 * page shorter than 20 rows marks the list as fully loaded.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerListProjectFileRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListProjectFileBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerListProjectFilePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerListProjectFileImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerListProjectFileView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最外部获取到某个档案的顾客列表
 */
public class CustomerListProjectFileActivity extends BaseActivity implements CustomerListProjectFileView {
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.rv_ac_customer_list_project_file)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    /**
     * Logged-in user record read in initView; its token goes with every list request.
     */
    public UserTable mUserTable;
    public CustomerListProjectFilePresenter mPresenter;
    public CustomerListProjectFileRvAdapter mAdapter;
    public String mProjectFileName;
    /**
     * Required id parsed from the "ProjectFileId" string extra; Integer.valueOf throws
     * NumberFormatException if that extra is absent or not numeric.
     */
    public Integer projectFileId;
    /**
     * Mode of the request in flight: null until the first pull gesture, so the first response is
     * handled as the initial load; true for refresh and false for load-more. It is set before each
     * request and read by the response handler to pick its branch.
     */
    public Boolean pullToRefresh;
    /**
     * Pages start at 1. A refresh resets to 1, and each load-more advances by one once its
     * page has loaded.
     */
    public int pageNo = 1;
    /**
     * Rows requested per page; the response handler compares page length with the literal 20, so
     * the two must change together.
     */
    public int pageSize = 20;
    //标识是否数据以全部加载完
    private boolean noMoreData = false;
    /**
     * Its onRefresh and onLoadMore are called directly to close the refresh or load-more indicator
     * with the result held in REFRESH_RESULT.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Rows shown so far; an initial load or refresh replaces it with the page's list, and a
     * load-more appends to it.
     */
    public List<CustomerListProjectFileBean.CustomerListProjectFileDetailBean> mList = new ArrayList<>();
    /**
     * Optional filters; they stay null when their extras are missing or empty and are passed to
     * the presenter as null.
     */
    public Integer projectFileStoreId = null;
    public Integer  projectFileStaffId= null;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_list_project_file;
    }

    @Override
    protected void initView() {
        mProjectFileName=getIntent().getStringExtra("ProjectFileName");
        projectFileId = Integer.valueOf(getIntent().getStringExtra("ProjectFileId"));
        // An empty or missing store-id or staff-id extra leaves the filter null instead of failing
        // to parse.
        if(!StringUtils.isEmpty(getIntent().getStringExtra("ProjectFileStoreId"))){
            projectFileStoreId = Integer.valueOf(getIntent().getStringExtra("ProjectFileStoreId"));
        }
        if(!StringUtils.isEmpty(getIntent().getStringExtra("ProjectFileStaffId"))){
            projectFileStaffId = Integer.valueOf(getIntent().getStringExtra("ProjectFileStaffId"));
        }
        mTitleName.setText(mProjectFileName);
        // Read before the first request, which needs the token.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerListProjectFileImpl(this);
        mAdapter = new CustomerListProjectFileRvAdapter(this);
        //设置RecyclerView的参数
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The initial load always asks for page 1 and leaves pullToRefresh null, so its response
        // takes the initial-load branch.
        mPresenter.getFileProjectListByProjectId(mUserTable.getToken(),projectFileId,projectFileStoreId,projectFileStaffId,1, pageSize);
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        //下拉刷新与加载更多的监听实现
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout layout) {//下拉刷新
                // Flag and page number are reset before the request so the response replaces the
                // list rather than appending.
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.getFileProjectListByProjectId(mUserTable.getToken(),projectFileId,projectFileStoreId,projectFileStaffId,pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout layout) {//加载更多
                pullToRefresh = false;
                // When the last page was short, no request is sent and the gesture is closed at
                // once with NO_MORE.
                if (noMoreData) {//没有更多
                    //加载完成，关闭加载进度条，刷新列表居于底部
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {//有更多
                    // The page number is advanced only after the page loads, so a page that fails
                    // to load is requested again by the next load-more.
                    mPresenter.getFileProjectListByProjectId(mUserTable.getToken(),projectFileId,projectFileStoreId,projectFileStaffId, pageNo + 1, pageSize);
                }
            }
        });

    }

    @Override
    public void onGetFileProjectListByProjectId(BaseBean<CustomerListProjectFileBean> baseBean) {
        // A null result is only logged; no indicator is closed.
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerListProjectFileActivity获取某个项目档案顾客列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            //结束进度条
            stopProgressDialog();
            //刷新数据
            if (pullToRefresh == null) {
                if (mList.size() > 0) {
                    mList.clear();
                    }
                mList =baseBean.getData().data;
                mAdapter.addData(mList);
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
            //下拉刷新数据
            else if (pullToRefresh) {
                // Refresh: the page replaces the list and the refresh indicator is closed with
                // SUCCEED.
                mList.clear();
                mList=baseBean.getData().data;
                mAdapter.addData(mList);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
                }
            //加载更多
            else if (!pullToRefresh) {
                // Load-more: rows are appended and pageNo moves to the page just loaded; for
                // example after pages 1 and 2 pageNo is 2, so the next load-more asks for page 3.
                mList.addAll(baseBean.getData().data);
                pageNo++;
                mAdapter.addData(mList);
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if (baseBean.getData().data.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
               }
        } else if (baseBean.getStatus() == 401) {
            // On 401 the login screen is opened over this one without finishing it, and no
            // indicator is closed.
            LogUtils.getInstance().error("从CustomerListProjectFileActivity的onGetFileProjectListByProjectId方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            // Other statuses show the message and close the gesture in flight with FAIL; an
            // initial load, with pullToRefresh still null, is closed through the load-more path.
            ToastUtils.showToast(this, baseBean.getMsg());
            if (pullToRefresh != null && pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
