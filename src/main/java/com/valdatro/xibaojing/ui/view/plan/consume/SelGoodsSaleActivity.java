/*
 * Lists goods for sale page by page and lets the user pick some, returning the picked list to the
 * caller. Rows come from the presenter for the stored user's department and arrive in
 * resultBackProjectList, which replaces mList, or resultBackProjectListMore, which appends to it.
 * mSelList, filled from the "selList" extra, is shared with the adapter and the summary dialog,
 * and changes reported by either call refreshData to redraw the count and total. Paging state
 * lives in pageNo, searchKey and noMoreData, which refresh, load-more, search and errorRequest
 * update. Saving returns mSelList under "selList" with result code 1013.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.ConsumeItemAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.SelConsumePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.consume.SelConsumeImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.SelConsumeView;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.EmptyView;
import com.valdatro.xibaojing.widget.dialog.PlanConsumeDialog;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 物品销售
 */
public class SelGoodsSaleActivity extends BaseActivity implements View.OnClickListener, SelConsumeView {
    private TextView titleText;
    private ImageView backBt;

    private TextView saveBtn;
    private LinearLayout lookSelectInfo;

    private TextView selNum, totalMoney;
    private LinearLayout controlLayout;
    private EditText inputEt;
    private TextView searchTv;
    private ImageView closeSearch;
    private PulledRecyclerView itemRv;

    private UserTable mUserTable;               //用户信息
    private SelConsumePresenter mPresenter;     //物品项目列表的presenter
    private PullToRefreshScrollLayout pullToRefresh;
    /**
     * Set once the loaded rows reach totalCount or a first page comes back empty; load-more then
     * only closes the spinner with NO_MORE instead of calling the presenter.
     */
    private boolean noMoreData=false;           //是否已无更多数据
    /**
     * 1-based page of the latest request; load-more raises it before asking, and errorRequest
     * lowers it after a failed later page.
     */
    private int pageNo=1;
    private int pageSize=20;
    /**
     * Keyword sent with load-more requests; searchProject sets it and pull-to-refresh clears it.
     */
    private String searchKey="";                //当前搜索关键字

    //加载更多的对象
    public PullToRefreshListener mPullToRefreshListener=new PullToRefreshListener();    //刷新布局

    private EmptyView mEmptyView;

    private ConsumeItemAdapter mAdapter;
    /**
     * Rows currently shown; replaced by each first-page result and extended by later pages.
     */
    List<SelProjectBean.ProjectInfo> mList;
    /**
     * Selected items, shared by reference with the adapter and the dialog and filled in place by
     * initIntent.
     */
    List<SelProjectBean.ProjectInfo> mSelList = new ArrayList<>();

    private PlanConsumeDialog mPlanConsumeDialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_sel_goods_consume;
    }

    @Override
    protected void initView() {
        super.initView();
        titleText = findViewById(R.id.textHeadTitle);
        backBt = findViewById(R.id.imageBack);
        inputEt = findViewById(R.id.searchEt);
        searchTv = findViewById(R.id.searchTv);
        searchTv.setOnClickListener(this);

        itemRv = findViewById(R.id.itemRecycler);

        titleText.setText("物品销售");
        // The dialog gets mSelList and the value 6; mDialogInterface is a field initializer, so it
        // already exists here.
        mPlanConsumeDialog = new PlanConsumeDialog(mSelList, this, 6, mDialogInterface);
        saveBtn = findViewById(R.id.saveBtn);
        lookSelectInfo = findViewById(R.id.selectInfo);

        mEmptyView=findViewById(R.id.emptyEv);

        closeSearch = findViewById(R.id.search_close);
        closeSearch.setOnClickListener(this);
        selNum = findViewById(R.id.selNum);
        totalMoney = findViewById(R.id.totalMoney);
        controlLayout = findViewById(R.id.controlLayout);

        pullToRefresh=findViewById(R.id.pullToRefresh);//刷新布局
        itemRv=findViewById(R.id.itemRecycler);

        //刷新视图加载事件
        pullToRefresh.setOnRefreshListener( new PullToRefreshScrollLayout.OnRefreshListener(){
            @Override
            public void onRefresh(PullToRefreshScrollLayout refreshView) {
                // Pull-to-refresh always reloads page 1 with no keyword and clears searchKey, so
                // an active search is dropped while the search box text stays.
                pageNo=1;
                searchKey="";
                mPresenter.getGoodsSaleList(mUserTable.getDepartmentId(),pageNo,pageSize,"");
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout refreshView) {
                // With noMoreData set, the spinner is closed with NO_MORE and pageNo is not
                // changed.
                if (noMoreData){//没有更多
                    PullToRefreshListener.REFRESH_RESULT=PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(pullToRefresh);
                }else{
                    // pageNo is raised before the request; errorRequest lowers it again if the
                    // request fails.
                    pageNo++;
                    mPresenter.getGoodsSaleList(mUserTable.getDepartmentId(), pageNo, pageSize,searchKey);
                }
            }
        });

        saveBtn.setOnClickListener(this);
        mList=new ArrayList<>();
        // The adapter gets both the row list and mSelList, plus the value 3; its
        // RefreshDataListener redraws the bottom bar when a pick changes.
        mAdapter = new ConsumeItemAdapter(this, mList, mSelList, 3);
        mAdapter.setRefreshDataListener(mRefreshDataListener);

        LinearLayoutManager linearlayoutmanager= new LinearLayoutManager(this);
        linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRv.setLayoutManager(linearlayoutmanager);
        itemRv.setAdapter(mAdapter);

        backBt.setOnClickListener(this);

        lookSelectInfo.setOnClickListener(this);

        inputEt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())){
                    closeSearch.setVisibility(View.GONE);
                }else {
                    closeSearch.setVisibility(View.VISIBLE);
                }            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Every request passes the stored user's department id, and the token is handed to the
        // presenter once here, before the first call.
        mUserTable= UserTableDao.getInstance(mContext).getUserTable();
        mPresenter=new SelConsumeImpl(this);
        mPresenter.setToken(mUserTable.getToken());
        //判断是否有已选项目数据
        if (!mSelList.isEmpty()) {
            // Fills the bar from a passed-in selection before any rows load.
            refreshData();
        }
        // The progress dialog opened here is closed in resultBackProjectList or errorRequest.
        startProgressDialog();
        mPresenter.getGoodsSaleList(mUserTable.getDepartmentId(), pageNo, pageSize, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageBack:
                finish();
                break;
            case R.id.saveBtn:
                saveDataBack();
                break;
            case R.id.selectInfo:
                mPlanConsumeDialog.showDialog();
                break;
            case R.id.search_close:
                //执行清除所有内容
                inputEt.setText("");
                break;
            case R.id.searchTv:
                searchProject();
                break;
        }
    }


    /**
     * 点击搜索后执行的事件
     */
    private void searchProject() {
        // Hides the empty view before the new request; resultBackProjectList shows it again if the
        // result is empty.
        mEmptyView.setVisibility(View.GONE);
        // Only a null Editable is rejected; an empty box searches with an empty keyword, the same
        // request a refresh sends.
        if (inputEt.getText()==null){
            ToastUtils.showToast(SelGoodsSaleActivity.this,"搜索内容为空！");
            return ;
        }
        String searchText=inputEt.getText().toString();
        startProgressDialog();
        // A search starts again from page 1 with the keyword. Later load-more calls keep the
        // keyword; refresh sends an empty keyword.
        pageNo = 1;
        searchKey = searchText;
        mPresenter.getGoodsSaleList(mUserTable.getDepartmentId(), pageNo, pageSize, searchText);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Unchecked cast of the serialized extra; a missing extra gives null and leaves mSelList
        // empty, and the list object is kept rather than replaced.
        List<SelProjectBean.ProjectInfo> mList = (List<SelProjectBean.ProjectInfo>) getIntent().getSerializableExtra("selList");
        if (mList != null) {
            mSelList.addAll(mList);
        }
        LogUtils.getInstance().info("页面回传列表数据：" + JSONObject.toJSONString(mSelList));
    }

    /**
     * 页面回传数据返回VT
     */
    private void saveDataBack() {
        Intent intent = new Intent();
        // mSelList is an ArrayList, so the Serializable cast holds; the caller receives it under
        // "selList" with code 1013.
        intent.putExtra("selList", (Serializable) mSelList);
        setResult(1013, intent);
        finish();
    }

    /**
     * Saving from the dialog returns the list like the save button; a change made in the dialog
     * redraws the rows first, then the bottom bar.
     */
    private PlanConsumeDialog.PlanConsumeDialogInterface mDialogInterface = new PlanConsumeDialog.PlanConsumeDialogInterface() {
        @Override
        public void saveData() {
            saveDataBack();
        }

        @Override
        public void dialogRefreshData() {
            mAdapter.notifyDataSetChanged();
            refreshData();
        }
    };

    /**
     * The total is the sum of price times count over every selected item as BigDecimal, cut, not
     * rounded, to two places, so products adding to 34.999 show ¥34.99; an empty selection hides
     * the bar, resets the total to ¥0 and disables the detail button.
     */
    public void refreshData() {
        if (mSelList.size() > 0) {
            selNum.setText("已选" + mSelList.size() + "件，");
            BigDecimal totalPrice = new BigDecimal(0);
            for (int i = 0; i < mSelList.size(); i++) {
                totalPrice = totalPrice.add(BigDecimalUtils.mul("" + mSelList.get(i).getPrice(), "" + mSelList.get(i).getCount()));
            }
            totalMoney.setText("¥" + totalPrice.setScale(2, RoundingMode.DOWN).toString());
            controlLayout.setVisibility(View.VISIBLE);
            selNum.setVisibility(View.VISIBLE);
            lookSelectInfo.setEnabled(true);
        } else {
            lookSelectInfo.setEnabled(false);
            totalMoney.setText("¥0");
            controlLayout.setVisibility(View.GONE);
            selNum.setVisibility(View.GONE);
        }
    }

    /**
     * 子itemadapter中点击列表后执行刷新主界面数据ui
     */
    private ConsumeItemAdapter.RefreshDataListener mRefreshDataListener = new ConsumeItemAdapter.RefreshDataListener() {
        @Override
        public void dataRefresh() {
            refreshData();
        }
    };

    /**
     * 第一页列表结果返回
     */
    @Override
    public void resultBackProjectList(BaseBean<SelProjectBean> baseBean) {
        // Both the progress dialog and the pull spinner are closed before the status is checked,
        // so they end on failures too.
        stopProgressDialog();//关闭转圈提示框
        PullToRefreshListener.REFRESH_RESULT=PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onRefresh(pullToRefresh);
        LogUtils.getInstance().info("获取到项目返回结果：code = " + baseBean.getCode() + "MSG:" + baseBean.getMsg());
        // Status 200 replaces the rows; 401 opens the login screen and shows the server message;
        // any other status only shows the message and keeps the old rows.
        if (baseBean.getStatus() == 200) {
            // A missing or empty first page clears the rows, sets noMoreData and shows the empty
            // view.
            if (baseBean.getData()==null||baseBean.getData().getRows().size()<=0){
                mList=new ArrayList<>();
                noMoreData=true;
                mAdapter.setDatas(mList);
                mEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            mEmptyView.setVisibility(View.GONE);
            // The page's rows become mList; noMoreData is set when they already cover totalCount,
            // so 12 rows with totalCount 12 ends paging while 20 of 45 leaves it open.
            mList=baseBean.getData().getRows();
            noMoreData=false;
            if (mList.size()>=baseBean.getData().getTotalCount()){//判断是否已加载全部
                noMoreData=true;
            }
            mAdapter.setDatas(mList);
        } else if (baseBean!=null&&baseBean.getStatus()==401){//跳转登陆页面
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(mContext, baseBean.getMsg());
        } else {
            ToastUtils.showToast(mContext, baseBean.getMsg());
        }
    }

    @Override
    public void resultBackProjectListMore(BaseBean<SelProjectBean> baseBean) {
        // Ends the load-more spinner first, whatever the status.
        PullToRefreshListener.REFRESH_RESULT=PullToRefreshListener.SUCCEED;
        mPullToRefreshListener.onLoadMore(pullToRefresh);
        LogUtils.getInstance().info("获取到项目返回结果：code = " + baseBean.getCode() + "MSG:" + baseBean.getMsg());
        if (baseBean.getStatus() == 200) {
            // Rows are appended and noMoreData is set once the total reaches totalCount: after two
            // pages of 20, 40 rows against totalCount 45 leave it false, and a third page of 5
            // sets it.
            if (baseBean.getData()!=null&&baseBean.getData().getRows().size()>0){
                mList.addAll(baseBean.getData().getRows());
                if (mList.size()>=baseBean.getData().getTotalCount()){
                    noMoreData=true;
                }
                mAdapter.setDatas(mList);
            }
        } else if (baseBean!=null&&baseBean.getStatus()==401){//跳转登陆页面
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(mContext, baseBean.getMsg());
        } else {
            ToastUtils.showToast(mContext, baseBean.getMsg());
        }
    }

    @Override
    public void errorRequest() {
        // A failed later page lowers pageNo, so the next load-more asks for the same page again; a
        // failed first page only ends the refresh spinner. REFRESH_RESULT is set to SUCCEED in
        // both cases.
        stopProgressDialog();//关闭转圈提示框
        PullToRefreshListener.REFRESH_RESULT=PullToRefreshListener.SUCCEED;
        if (pageNo>1){
            pageNo--;
            mPullToRefreshListener.onLoadMore(pullToRefresh);
        } else {
            mPullToRefreshListener.onRefresh(pullToRefresh);
        }
    }
}
