/*
 * Shows a searchable, paged list of sports fetched through a SportListPresenter, sending the
 * stored user's token, page number, page size and search text. Requests start from five places:
 * the first load in initView, every text change, the clear button, and the pull layout's refresh
 * and load-more callbacks. Each sets pullToRefresh and pageNo before calling getSportList. The
 * presenter answers through onGetSportsList, which reads pullToRefresh to decide whether to
 * replace, refresh or append, and sets noMoreData from the page length. Error statuses close the
 * pull indicator through closePullOnError, and status 401 also opens the login screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.QuerySportListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.SportListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.SportListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.SportListView;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.KeywordUtil;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the back and clear icons and as the SportListView that
 * receives results.
 */
public class QuerySportActivity extends BaseActivity implements View.OnClickListener, SportListView {
    @BindView(R.id.edit_food)
    EditText editFood;
    @BindView(R.id.imageBack)
    ImageView imageBack;

    @BindView(R.id.img_delete)
    ImageView imageDelete;

    @BindView(R.id.rv_list)
    PulledRecyclerView rvList;

    @BindView(R.id.prl)
    PullToRefreshScrollLayout prl;


    /**
     * Read once in initView. Its token goes with every request, so getUserTable must return a
     * non-null table.
     */
    private UserTable mUserTable;
    /**
     * Mode of the request in flight: null replaces the list with no pull indicator to close, TRUE
     * is a pull-down refresh and FALSE is a load-more. onGetSportsList and closePullOnError branch
     * on it, so it must be set before each getSportList call.
     */
    public Boolean pullToRefresh;
    /**
     * The page requested last. Load-more raises it before sending, while refresh, the first load
     * and each text change reset it to 1.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    private SportListPresenter mPresenter;
    /**
     * Receives the outcome of a pull: REFRESH_RESULT is set first, then onRefresh or onLoadMore is
     * called with prl.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    private SportListAdapter mAdapter;
    private LinearLayoutManager mManager;

    /**
     * Rows shown by mAdapter. When a load leaves it empty, it holds one blank placeholder bean
     * added by showList.
     */
    private List<QuerySportListBean.QuerySportBean> querySportBeanList = new ArrayList<>();

    /**
     * Becomes true once a page shorter than 20 rows arrives; load-more then reports NO_MORE
     * without sending a request.
     */
    private boolean noMoreData = false;

    @Override
    protected void initView() {
        super.initView();
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new SportListImpl(this);
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(mManager);
        mAdapter = new SportListAdapter(this, R.layout.item_query_sport);
        rvList.setAdapter(mAdapter);
        prl.setOnRefreshListener(mPullToRefreshListener);

        prl.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.getSportList(mUserTable.getToken(), pageNo, pageSize, editFood.getText().toString());
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;
                // Answers from the flag instead of the server when the last page was already
                // short.
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(prl);
                } else {
                    // pageNo advances before the request is sent; a failed response steps it back.
                    pageNo++;
                    mPresenter.getSportList(mUserTable.getToken(), pageNo, pageSize, editFood.getText().toString());
                }
            }
        });
        initEvent();
        // null selects the replace branch in onGetSportsList for this first load, which also stops
        // the progress dialog started below.
        pullToRefresh = null;
        pageNo = 1;
        startProgressDialog();
        mPresenter.getSportList(mUserTable.getToken(), pageNo, pageSize, editFood.getText().toString());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_query_sport;
    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        imageDelete.setOnClickListener(this);

        editFood.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only while there is text.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    imageDelete.setVisibility(View.GONE);
                } else {
                    imageDelete.setVisibility(View.VISIBLE);
                }
                // Each keystroke restarts at page 1, and the response replaces the list.
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getSportList(mUserTable.getToken(), pageNo, pageSize, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Clicks for which StringUtils.isDoubleClick reports true are dropped.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.img_delete:
                // setText("") also fires the TextWatcher, which resets pageNo to 1 and sends its
                // own request with empty text, alongside the one below.
                editFood.setText("");
                pullToRefresh = null;
                mPresenter.getSportList(mUserTable.getToken(), 1, pageSize, "");
                break;
        }
    }

    private void showList() {
        // Runs after a load leaves the list empty. The placeholder bean gives the list a size of
        // 1, so the no-data layout has one row to draw, and the empty convert leaves that layout
        // as inflated.
        if (querySportBeanList.size() == 0) {
            querySportBeanList.add(new QuerySportListBean.QuerySportBean());
            rvList.setAdapter(new CommonAdapter<QuerySportListBean.QuerySportBean>(QuerySportActivity.this, querySportBeanList, R.layout.item_no_data) {
                @Override
                public void convert(ViewHolder holder, QuerySportListBean.QuerySportBean adviceBean, int position) {

                }
            });
        }
    }

    @Override
    public void onGetSportsList(BaseBean<QuerySportListBean> querySportListBean) {
        // The dialog is stopped on every response, including null and error ones, before any
        // branch runs.
        stopProgressDialog();
        if (querySportListBean == null) {
            LogUtils.getInstance().error("QuerySportActivity获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        // Only status 200 with non-null data changes the list; status 200 with null data leaves
        // everything as it was.
        if (querySportListBean.getStatus() == 200) {
            if (querySportListBean.getData() != null) {
                /*自定义默认*/
                if (pullToRefresh == null) {
                    if (querySportBeanList.size() > 0) {
                        // Clearing also drops a placeholder left by showList, so the new rows
                        // start from an empty list.
                        querySportBeanList.clear();
                    }
                    querySportBeanList.addAll(querySportListBean.getData().getList());

                    if (querySportBeanList.size() > 0) {
                        // showList may have put up the no-data adapter for an earlier search
                        rvList.setAdapter(mAdapter);
                        mAdapter.setDatas(querySportBeanList);
                    } else {
                        showList();
                    }
                    // The cutoff of 20 matches pageSize. For example, 20 rows keep load-more open,
                    // while 7 rows mark the last page.
                    if (querySportListBean.getData().getList().size()<20) {
                        noMoreData=true;
                    }else {
                        noMoreData=false;
                    }
                } else if (pullToRefresh) { //下拉刷新
                    querySportBeanList.clear();
                    querySportBeanList=querySportListBean.getData().getList();
                    if (querySportBeanList.size() > 0) {
                        rvList.setAdapter(mAdapter);
                        mAdapter.setDatas(querySportBeanList);
                    } else {
                        showList();
                    }
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(prl);
                    if (querySportListBean.getData().getList().size()<20) {
                        noMoreData=true;
                    }else {
                        noMoreData=false;
                    }
                } else if (!pullToRefresh) { //加载更多
                    // Appends the new page to the rows already shown and passes the whole list to
                    // mAdapter again.
                    querySportBeanList.addAll(querySportListBean.getData().getList());
                    if (querySportBeanList.size() > 0) {
                        mAdapter.setDatas(querySportBeanList);
                    } else {
                        showList();
                    }
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(prl);
                    if (querySportListBean.getData().getList().size()<20) {
                        noMoreData=true;
                    }else {
                        noMoreData=false;
                    }
                }
            }
        }else if (querySportListBean.getStatus()==401){
            // A 401 opens LoginActivity while this activity stays open underneath.
            LogUtils.getInstance().error("从QueryFoodActivity进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this,querySportListBean.getMsg());
            closePullOnError();
        }
        else {
            ToastUtils.showToast(this, querySportListBean.getMsg());
            closePullOnError();
        }
    }

    private void closePullOnError() {
        // Boolean.TRUE.equals avoids unboxing a null mode.
        if (Boolean.TRUE.equals(pullToRefresh)) {//下拉刷新
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onRefresh(prl);
        } else if (pullToRefresh != null) {
            pageNo--;
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(prl);
        }
    }

    /*    ##################################################################
                          设置运动列表适配器
                     #########################################################
     */
    private class SportListAdapter extends CommonAdapter<QuerySportListBean.QuerySportBean> {

        public SportListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final QuerySportListBean.QuerySportBean sportBean, int position) {
            // A null bean leaves the row's views untouched.
            if (sportBean != null) {
                Glide.with(QuerySportActivity.this).asBitmap().load(sportBean.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into((CircleImageView) holder.getView(R.id.civ_sport));
                // With an empty search box the plain name is shown; otherwise
                // KeywordUtil.matcherSearchTitle gets the status-bar colour, the name and the
                // query text.
                if (TextUtils.isEmpty(editFood.getText().toString())) {
                    ((TextView) holder.getView(R.id.tv_sport_name)).setText(sportBean.getSportName());
                } else {
                    ((TextView) holder.getView(R.id.tv_sport_name)).setText(KeywordUtil.
                            matcherSearchTitle(getResources().getColor(R.color.color_status_bar), sportBean.getSportName(), editFood.getText().toString()));
                }
                // The prefix runs through the first '/'. For example, "120/30min" gives "120/"
                // (length 4): characters 0 to 3 get color_gray9 at 14sp, and the rest get
                // color_gray_d7 at 12sp. Without a '/', indexOf gives -1, the prefix is empty and
                // the whole text takes the second style. getSportProperty must not return null.
                String propertyPrefix = sportBean.getSportProperty().substring(0, sportBean.getSportProperty().indexOf("/") + 1);
                SpannableStringBuilder builder = new SpannableStringBuilder(sportBean.getSportProperty());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_gray9));
                // EXCLUSIVE_INCLUSIVE lets a colour span grow over text inserted at its end, while
                // the size spans use EXCLUSIVE_EXCLUSIVE.
                builder.setSpan(colorSpan, 0, propertyPrefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // sp2px turns the sp size into pixels because AbsoluteSizeSpan with one argument
                // takes pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.sp2px(QuerySportActivity.this, 14));
                builder.setSpan(sizeSpan, 0, propertyPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_gray_d7));
                builder.setSpan(colorSpan1, propertyPrefix.length(), sportBean.getSportProperty().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DisplayUtils.sp2px(QuerySportActivity.this, 12));
                builder.setSpan(sizeSpan1, propertyPrefix.length(), sportBean.getSportProperty().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.tv_sport_unit)).setText(builder);
            }
        }
    }
}
