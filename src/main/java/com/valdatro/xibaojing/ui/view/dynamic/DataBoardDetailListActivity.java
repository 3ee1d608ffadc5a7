/*
 * Shows a paged list of data-board detail rows for the query described by the intent extras.
 * initView reads those extras, works out the source value, builds the adapter and wires the
 * pull-down and load-more gestures, and onResume asks the presenter for page 1; the presenter
 * replies through onGetDataBoardDetailData. The shared pullToRefresh flag tells that callback
 * whether the reply belongs to the onResume load, a pull-down refresh or a load-more, and so
 * whether mList is replaced or appended and which gesture to finish. noMoreData, set from the size
 * of each reply, lets later load-more gestures end without a request.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.DataBoardDetailAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardDetailBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DataBoardDetailListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DataBoardDetailListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DataBoardDetailListVIew;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据看板
 */

public class DataBoardDetailListActivity extends BaseActivity implements DataBoardDetailListVIew {

    private String title;
    private String titleName;
    private String area;

    @BindView(R.id.data_board_chart_come_back_store)
    RelativeLayout mReturn;
    @BindView(R.id.data_board_chart_title_name_store)
    TextView mTitleName;
    @BindView(R.id.data_board_chart_title_unit_store)
    TextView mTitleUnit;

    @BindView(R.id.rv_data_board_detail)
    PulledRecyclerView mRecyclerView;

    @BindView(R.id.prl_data_board_detail)
    PullToRefreshScrollLayout mRefreshContainer;

    /**
     * Null for the onResume load, true for pull-down, false for load-more; it must be set before
     * each request because the result callback reads it to decide how to merge rows.
     */
    public Boolean pullToRefresh;

    /**
     * Last page requested: reset to 1 by onResume and pull-down, raised by load-more, and lowered
     * again when a load-more fails with a non-401 error.
     */
    public int pageNo = 1;
    public int pageSize = 20;


    private String storeId = null;
    private String beUserId = null;
    private Long startTime = null;
    private Long endTime = null;

    private String dataBoardTypeFlag;
    private String dateFlag;

    private String num;
    private String storeTypeCode;
    private Integer source;
    private String productType;

    public UserTable mUserTable;//当前用户对象
    private DataBoardDetailAdapter mAdapter;

    private DataBoardDetailListPresenter mPresenter;

    /**
     * Becomes true when a page returns fewer rows than pageSize, e.g. 13 rows with pageSize 20,
     * and then load-more skips the request.
     */
    private boolean noMoreData = false;

    /**
     * Its outcome is passed through the static REFRESH_RESULT, so that value has to be set just
     * before calling onRefresh or onLoadMore on it.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * Rows handed to the adapter; when a reply leaves it empty, one row whose service code is
     * "没有数据" is added so the list still shows something.
     */
    public List<DataBoardDetailBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_data_board_detail_list;
    }

    @Override
    protected void initView() {
        // The user record supplies the token for every request and the role checked below.
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        title = getIntent().getStringExtra("mTitleName");
        titleName = getIntent().getStringExtra("titleName");
        area = getIntent().getStringExtra("mTitleUnit");
        beUserId = getIntent().getStringExtra("beUserId");//被管理的用户id
        storeId = getIntent().getStringExtra("storeId");
        dateFlag = getIntent().getStringExtra("dateFlag");

        num = getIntent().getStringExtra("num");

        storeTypeCode = getIntent().getStringExtra("storeTypeCode");

        productType = getIntent().getStringExtra("productType");

        dataBoardTypeFlag = getIntent().getStringExtra("dataBoardTypeFlag");

        // Missing time extras become 0 rather than null.
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);


        mTitleName.setText(title);

        // Adds parentheses only when the unit has none, so "kg" is shown as "(kg)" and "(kg)"
        // stays unchanged.
        if (area.contains("(")) {
            mTitleUnit.setText(area);
        } else {
            mTitleUnit.setText("(" + area + ")");
        }

        // Source is decided in steps, each later one winning: a stored preference "1" gives 1,
        // anything else 2; no managed user clears it to null; role "4" forces 1; an intent extra
        // replaces all of these.
        if (SharedPrefUtils.getInstance().getStringValue("source", "").equals("1")) {
            source = 1;
        } else {
            source = 2;
        }

        // TextUtils.isEmpty also covers null, so equals is only reached with a non-null id; the
        // literal text "null" counts as no user too.
        if ((TextUtils.isEmpty(beUserId)) || beUserId.equals("null")) {
            source = null;
        }

        if (mUserTable.getXbrole().equals("4")) {
            source = 1;
        }

        // an explicit source passed with the intent overrides the stored one
        if (getIntent().getStringExtra("source") != null) {
            // Integer.valueOf throws NumberFormatException when the extra is not a whole number.
            source = Integer.valueOf(getIntent().getStringExtra("source"));
        }

        // The presenter keeps this view and reports results through onGetDataBoardDetailData.
        mPresenter = new DataBoardDetailListImpl(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter receives the query parameters along with the rows, and the num extra is
        // supplied later with each addData call.
        mAdapter = new DataBoardDetailAdapter(this, dataBoardTypeFlag, dateFlag, startTime, endTime, storeTypeCode,
                titleName, productType);

        mRecyclerView.setAdapter(mAdapter);


        //返回
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // This anonymous listener sends the requests; mPullToRefreshListener is called separately
        // in the result callback to end the gesture.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout v) {
                //下拉刷新
                pullToRefresh = true;
                // A pull-down always starts again from page 1, and the reply replaces the whole
                // list.
                pageNo = 1;
                mPresenter.goDataBoardDetailData(mUserTable.getToken(), 1, pageSize, dateFlag, startTime, endTime, dataBoardTypeFlag,
                        storeId, beUserId, source, storeTypeCode, productType);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout v) {
                //上拉加载
                pullToRefresh = false;
                // With no more pages, the gesture is ended straight away with NO_MORE and no
                // request is sent.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The page number is raised before the request, so a failed load-more must
                    // lower it again to retry the same page.
                    pageNo += 1;
                    mPresenter.goDataBoardDetailData(mUserTable.getToken(), pageNo, pageSize, dateFlag, startTime, endTime, dataBoardTypeFlag,
                            storeId, beUserId, source, storeTypeCode, productType);
                }

            }

        });

    }

    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null flag marks a plain load, so the callback rebuilds the list without touching any
        // gesture state; this runs on every resume, including a return from another screen.
        pullToRefresh = null;
        pageNo = 1;

        mPresenter.goDataBoardDetailData(mUserTable.getToken(), 1, pageSize, dateFlag, startTime, endTime, dataBoardTypeFlag,
                storeId, beUserId, source, storeTypeCode, productType);

        // The dialog is closed at the start of onGetDataBoardDetailData, whatever the reply.
        startProgressDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetDataBoardDetailData(BaseBean<DataBoardDetailBean> baseBean) {
        // Closed before any check, so even a null reply does not leave the dialog showing.
        stopProgressDialog();

        if (baseBean == null) {
            LogUtils.getInstance().error("DataBoardDetailListActivity获取列表详情请求baseBean为空!!!");
            return;
        }

        if (baseBean.getStatus() == 200) {
            // Initial load: mList is cleared and refilled in place, so the adapter keeps getting
            // the same list object.
            if (pullToRefresh == null) {

                if (mList.size() > 0) {
                    mList.clear();
                }

                mList.addAll(baseBean.getData().getList());
                if (mList.size() == 0) {
                    DataBoardDetailBean.ListBean bean = new DataBoardDetailBean.ListBean();
                    bean.setServiceCode("没有数据");
                    mList.add(bean);
                    mAdapter.addData(mList, num);
                } else {
                    mAdapter.addData(mList, num);
                }

                // With pageSize 20, a page of 20 rows lets load-more ask for the next page, while
                // a page of 7 sets noMoreData.
                if (baseBean.getData().getList().size() < pageSize) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }

            } else {
                if (pullToRefresh) {
                    // The old list is cleared, then mList is pointed at the reply's own list, so
                    // the placeholder row and later load-more pages go into that list.
                    mList.clear();
                    mList = baseBean.getData().getList();

                    if (mList.size() == 0) {
                        DataBoardDetailBean.ListBean bean = new DataBoardDetailBean.ListBean();
                        bean.setServiceCode("没有数据");
                        mList.add(bean);
                        mAdapter.addData(mList, num);
                    } else {
                        mAdapter.addData(mList, num);
                    }

                    // The outcome is set before onRefresh so the listener ends the pull-down as
                    // succeeded.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);

                    if (baseBean.getData().getList().size() < pageSize) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }

                } else if (!pullToRefresh) {
                    // Load-more appends the new page to the rows already shown and passes the
                    // whole list to the adapter again.
                    mList.addAll(baseBean.getData().getList());

                    // The list can only be empty here when nothing was shown before and the new
                    // page is empty too.
                    if (mList.size() == 0) {
                        DataBoardDetailBean.ListBean bean = new DataBoardDetailBean.ListBean();
                        bean.setServiceCode("没有数据");
                        mList.add(bean);
                        mAdapter.addData(mList, num);
                    } else {
                        mAdapter.addData(mList, num);
                    }

                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);

                    if (baseBean.getData().getList().size() < pageSize) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }

                }
            }

        } else if (baseBean.getStatus() == 401) {
            // An expired login opens the login screen and shows the server message; a gesture in
            // progress is ended as failed, and the initial load has none to end.
            LogUtils.getInstance().error("从DataBoardDetailListActivity的onGetDataBoardDetailData方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
            if (pullToRefresh != null) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                if (pullToRefresh) {
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }
        } else { //处理其他的错误请求码比如500
            // For other codes such as 500, the server message is shown; a failed load-more lowers
            // pageNo, e.g. a failure on page 3 leaves it at 2, so the next attempt asks for page 3
            // again.
            ToastUtils.showToast(this, baseBean.getMsg());
            // the initial load has no refresh or load-more state to finish
            if (pullToRefresh == null) {
                return;
            }
            if (pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                pageNo -= 1;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
