/*
 * Shows a food lookup screen whose list can be filtered by food category tabs, by a recommendation
 * level, or by a typed food name. The tab listener, the recommendation buttons, the search box's
 * TextWatcher and the pull layout's refresh and load-more callbacks all change the shared paging
 * and filter fields, then ask the presenter for a page. The presenter replies through
 * onGetCategory and onGetFoodsList. Those callbacks read the pullToRefresh state to choose whether
 * to replace the list, refresh it or append to it. The category request in initView must finish
 * before tab selection can build queries, because tab positions index categoryBeanList.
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
import android.widget.LinearLayout;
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
import com.valdatro.xibaojing.ui.model.dynamic.QueryFoodListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RecommendFoodBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.FoodRecommendPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.FoodListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.FoodListView;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.KeywordUtil;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询饮食信息页面
 */

public class QueryFoodActivity extends BaseActivity implements View.OnClickListener,FoodListView{
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.tv_cautious)
    TextView tvCautious;
    @BindView(R.id.tv_no_touch)
    TextView tvNoTouch;
    @BindView(R.id.tv_no_advice)
    TextView tvNoAdvice;
    @BindView(R.id.edit_food)
    EditText editFood;
    @BindView(R.id.img_delete)
    ImageView imageDelete;
    @BindView(R.id.img_query)
    ImageView imgQuery;
    @BindView(R.id.rv_list)
    PulledRecyclerView rvList;
    @BindView(R.id.prl)
    PullToRefreshScrollLayout prl;
    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout enhanceTabLayout;
    @BindView(R.id.ll_category_root)
    LinearLayout llCategoryRoot;
    @BindView(R.id.view_category_line)
    View viewCategoryLine;
    @BindView(R.id.view_tabLayout_line)
    View viewTabLayoutLine;

    /**
     * Vertical layout manager for rvList, created once in initView.
     */
    private LinearLayoutManager mManager;
    /**
     * Presenter built in initView with this activity as its FoodListView, so every getFoodList or
     * getRecommend result comes back to onGetFoodsList or onGetCategory.
     */
    private FoodRecommendPresenter mPresenter;
    /**
     * Page index of the last page requested, starting at 1. It is reset to 1 for every fresh query
     * or pull-to-refresh, incremented before a load-more request, and decremented again by
     * closePullOnError when that load-more fails.
     */
    public int pageNo = 1;
    /**
     * Page size sent with every list request. The "fewer than 20" end-of-data checks in
     * onGetFoodsList compare against the literal 20, which matches this starting value.
     */
    public int pageSize = 20;
    /**
     * Name of the selected category tab. It starts as the first category from onGetCategory and is
     * sent only when the search box is empty.
     */
    private String foodCategory;
    /**
     * Recommendation filter set by the five buttons in onClick, with an empty string for tv_all.
     * It is null until a button is pressed and is sent only when the search box is empty.
     */
    private String recommandCategory;
    private String foodName;
    /**
     * Set after each successful page: true when that page held fewer than 20 items. onLoadMore
     * then closes the footer with NO_MORE and sends no request.
     */
    private boolean noMoreData = false;//是否还有更多数据
    /**
     * Three-state flag for the request in flight. null means a fresh query that replaces the list
     * with no header or footer open, true means a pull-to-refresh and false means a load-more.
     * onGetFoodsList and closePullOnError branch on it.
     */
    public Boolean pullToRefresh;//是否下拉刷新
    /**
     * Logged-in user row read in initView. Its token goes with every presenter request.
     */
    private UserTable mUserTable;
    private FoodListAdapter mAdapter;
    /**
     * Result reporter for the pull layout. Code sets REFRESH_RESULT to SUCCEED, FAIL or NO_MORE,
     * then calls onRefresh or onLoadMore with prl to close the header or footer with that result.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Rows shown by mAdapter. When a result is empty, showList puts a single blank bean here so
     * the no-data layout gets one row.
     */
    private List<QueryFoodListBean.QueryFoodBean> queryFoodBeanList = new ArrayList<>();
    /**
     * Categories from onGetCategory, in the same order as the tabs, so a tab position indexes
     * straight into this list.
     */
    private List<RecommendFoodBean.CatagoryNameBean> categoryBeanList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_query_food;
    }

    @Override
    protected void initView() {
        super.initView();
        enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.getInstance().info("foodCategory===="+tab.getPosition());
                // Clearing the text runs the TextWatcher, which itself sends a query with the
                // current filters and shows the category bar again. The category request below is
                // sent after it.
                if(!TextUtils.isEmpty(editFood.getText().toString())){
                    editFood.setText("");
                }
                // The check keeps a selection that fires before categories have loaded from
                // indexing an empty list.
                if(categoryBeanList.size()>0){
                    startProgressDialog();
                    pullToRefresh = null;
                    pageNo = 1;
                    foodCategory = categoryBeanList.get(tab.getPosition()).getCategory_name();
                    // A tab change drops the typed name and sends the new category together with
                    // the current recommendation filter, page 1.
                    mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,"",foodCategory,recommandCategory);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mPresenter = new FoodListImpl(QueryFoodActivity.this);
        mUserTable = UserTableDao.getInstance(QueryFoodActivity.this).getUserTable();
        mManager = new LinearLayoutManager(QueryFoodActivity.this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(mManager);
        mAdapter = new FoodListAdapter(QueryFoodActivity.this,R.layout.item_query_food);
        rvList.setAdapter(mAdapter);
        // mPullToRefreshListener is kept as a field so the presenter callbacks can report results
        // through it, while the anonymous listener below sends the requests.
        prl.setOnRefreshListener(mPullToRefreshListener);
        prl.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout view) {
                pullToRefresh = true;
                pageNo = 1;
                if(!TextUtils.isEmpty(editFood.getText().toString())){
                    mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,editFood.getText().toString(),"","");
                }else{
                    mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,"",foodCategory,recommandCategory);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout view) {
                pullToRefresh = false;
                // pageNo is not advanced here, so a later refresh or new query still starts
                // cleanly from page 1.
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(prl);
                    return;
                } else {
                    pageNo = pageNo + 1;
                    if(!TextUtils.isEmpty(editFood.getText().toString())){
                        mPresenter.getFoodList(mUserTable.getToken(),pageNo,pageSize,editFood.getText().toString(),"","");
                    }else{
                        mPresenter.getFoodList(mUserTable.getToken(),pageNo,pageSize,"",foodCategory,recommandCategory);
                    }
                }
            }
        });
        initEvent();
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.getRecommend(mUserTable.getToken());
    }

    //事件初始化
    private void initEvent(){
        imageBack.setOnClickListener(this);
        imageDelete.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvAdvice.setOnClickListener(this);
        tvCautious.setOnClickListener(this);
        tvNoTouch.setOnClickListener(this);
        tvNoAdvice.setOnClickListener(this);
        editFood.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text, including clearing it, sends a page-1 query. The typed
                // name is the only filter; once cleared, the current category and recommendation apply.
                if(TextUtils.isEmpty(s.toString())){
                    imageDelete.setVisibility(View.GONE);
                    enhanceTabLayout.setVisibility(View.VISIBLE);
                    viewCategoryLine.setVisibility(View.VISIBLE);
                    viewTabLayoutLine.setVisibility(View.VISIBLE);
                    llCategoryRoot.setVisibility(View.VISIBLE);
                }else{
                    imageDelete.setVisibility(View.VISIBLE);
                    enhanceTabLayout.setVisibility(View.GONE);
                    viewCategoryLine.setVisibility(View.GONE);
                    viewTabLayoutLine.setVisibility(View.GONE);
                    llCategoryRoot.setVisibility(View.GONE);
                }
                pullToRefresh = null;
                pageNo = 1;
                // For example, typing "a" sends name "a" with empty category and recommendation.
                // Deleting it sends an empty name with foodCategory and recommandCategory.
                mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,s.toString(),TextUtils.isEmpty(s.toString())?foodCategory:"",TextUtils.isEmpty(s.toString())?recommandCategory:"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early when StringUtils.isDoubleClick reports true, so none of the cases below
        // runs for that click.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.img_delete:
                // setText fires the TextWatcher at once, which restores the category bar and
                // already sends a page-1 query with the current filters before the lines below
                // run.
                editFood.setText("");
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,"",foodCategory,recommandCategory);
                break;
            case R.id.tv_all:
                // Each recommendation button highlights itself by index (0 all, 1 advice, 2
                // cautious, 3 no-touch, 4 not advised), stores its filter text and reloads page 1
                // for the current category. The name field is not part of these requests.
                changeRecommendStyle(0);
                recommandCategory = "";
                startProgressDialog();
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,"",foodCategory,recommandCategory);
                break;
            case R.id.tv_advice:
                changeRecommendStyle(1);
                recommandCategory = "建议食用";
                startProgressDialog();
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,"",foodCategory,recommandCategory);
                break;
            case R.id.tv_cautious:
                changeRecommendStyle(2);
                recommandCategory = "谨慎食用";
                startProgressDialog();
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,"",foodCategory,recommandCategory);
                break;
            case R.id.tv_no_touch:
                changeRecommendStyle(3);
                recommandCategory = "别碰";
                startProgressDialog();
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,"",foodCategory,recommandCategory);
                break;
            case R.id.tv_no_advice:
                changeRecommendStyle(4);
                recommandCategory = "不建议食用";
                startProgressDialog();
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.getFoodList(mUserTable.getToken(),1,pageSize,"",foodCategory,recommandCategory);
                break;
        }
    }

    //显示空白页
    private void showList(){
        if(queryFoodBeanList.size()==0){
            queryFoodBeanList.add(new QueryFoodListBean.QueryFoodBean());
            rvList.setAdapter(new CommonAdapter<QueryFoodListBean.QueryFoodBean>(QueryFoodActivity.this,queryFoodBeanList,R.layout.item_no_data) {
                @Override
                public void convert(ViewHolder holder, QueryFoodListBean.QueryFoodBean item, int position) {

                }
            });
        }
    }

    /**
     * Called when a list request yields no usable data. For a refresh it closes the header with
     * FAIL. For a load-more it steps pageNo back before closing the footer with FAIL, so pageNo 3
     * becomes 2 and the next load-more asks for page 3 again.
     */
    private void closePullOnError(){
        if(Boolean.TRUE.equals(pullToRefresh)){
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onRefresh(prl);
        }else if(Boolean.FALSE.equals(pullToRefresh)){
            pageNo = pageNo - 1;
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
            mPullToRefreshListener.onLoadMore(prl);
        }
    }

    /**
     * Binds each food row: a round image loaded by Glide, the name, a colour-coded recommendation
     * label and a two-style property line.
     */
    private class FoodListAdapter extends CommonAdapter<QueryFoodListBean.QueryFoodBean>{

        public FoodListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, QueryFoodListBean.QueryFoodBean item, int position) {
            // The name is highlighted with the search text only while the box has text. The match
            // is made by KeywordUtil.matcherSearchTitle using the status-bar colour.
            if(item!=null){
                Glide.with(QueryFoodActivity.this).asBitmap()
                        .load(item.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((CircleImageView) holder.getView(R.id.civ_food));
                if(TextUtils.isEmpty(editFood.getText().toString())){
                    ((TextView)holder.getView(R.id.tv_food_name)).setText(item.getFoodName());
                }else{
                    ((TextView)holder.getView(R.id.tv_food_name)).setText(KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.color_status_bar),item.getFoodName(), editFood.getText().toString()));
                }
                ((TextView)holder.getView(R.id.tv_type)).setText(item.getRecommandCategory());
                // The label colour follows the same four recommendation strings the filter buttons
                // send. Any other value sets no colour here.
                if("建议食用".equals(item.getRecommandCategory())){
                    ((TextView)holder.getView(R.id.tv_type)).setTextColor(getResources().getColor(R.color.color_green));
                }else if("谨慎食用".equals(item.getRecommandCategory())){
                    ((TextView)holder.getView(R.id.tv_type)).setTextColor(getResources().getColor(R.color.color_status_bar));
                }else if("不建议食用".equals(item.getRecommandCategory())){
                    ((TextView)holder.getView(R.id.tv_type)).setTextColor(getResources().getColor(R.color.color_red3));
                }else if("别碰".equals(item.getRecommandCategory())){
                    ((TextView)holder.getView(R.id.tv_type)).setTextColor(getResources().getColor(R.color.color_yellow1));
                }
                //设置部份字体大小和颜色
                String one = item.getFoodProperty().substring(0,item.getFoodProperty().indexOf("/")+1);
                // The property text is styled in two parts split after the first "/". For
                // "100kcal/100g", indexOf gives 7, so "one" is "100kcal/" of length 8: chars 0 to
                // 8 get gray9 at 14sp and chars 8 to 12 get gray_d7 at 12sp. With no "/", indexOf
                // is -1, "one" is empty and the whole text takes the second style.
                SpannableStringBuilder style = new SpannableStringBuilder(item.getFoodProperty());
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gray9)), 0, one.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(QueryFoodActivity.this, 14)), 0, one.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gray_d7)), one.length(), item.getFoodProperty().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(QueryFoodActivity.this, 12)), one.length(), item.getFoodProperty().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView)holder.getView(R.id.tv_food_unit)).setText(style);
            }
        }
    }

    //切换推荐类别按钮样式
    private void changeRecommendStyle(int type){
        // Gives the chosen button white text on the orange background and resets the other four to
        // gray text on the gray background. Indices outside 0 to 4 change nothing.
        switch (type){
            case 0:
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackgroundResource(R.drawable.bg_type_query_orange);
                tvAdvice.setTextColor(getResources().getColor(R.color.color_gray3));
                tvAdvice.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvCautious.setTextColor(getResources().getColor(R.color.color_gray3));
                tvCautious.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvNoTouch.setTextColor(getResources().getColor(R.color.color_gray3));
                tvNoTouch.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvNoAdvice.setTextColor(getResources().getColor(R.color.color_gray3));
                tvNoAdvice.setBackgroundResource(R.drawable.bg_type_query_gray);
                break;
            case 1:
                tvAll.setTextColor(getResources().getColor(R.color.color_gray3));
                tvAll.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvAdvice.setTextColor(getResources().getColor(R.color.white));
                tvAdvice.setBackgroundResource(R.drawable.bg_type_query_orange);
                tvCautious.setTextColor(getResources().getColor(R.color.color_gray3));
                tvCautious.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvNoTouch.setTextColor(getResources().getColor(R.color.color_gray3));
                tvNoTouch.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvNoAdvice.setTextColor(getResources().getColor(R.color.color_gray3));
                tvNoAdvice.setBackgroundResource(R.drawable.bg_type_query_gray);
                break;
            case 2:
                tvAll.setTextColor(getResources().getColor(R.color.color_gray3));
                tvAll.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvAdvice.setTextColor(getResources().getColor(R.color.color_gray3));
                tvAdvice.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvCautious.setTextColor(getResources().getColor(R.color.white));
                tvCautious.setBackgroundResource(R.drawable.bg_type_query_orange);
                tvNoTouch.setTextColor(getResources().getColor(R.color.color_gray3));
                tvNoTouch.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvNoAdvice.setTextColor(getResources().getColor(R.color.color_gray3));
                tvNoAdvice.setBackgroundResource(R.drawable.bg_type_query_gray);
                break;
            case 3:
                tvAll.setTextColor(getResources().getColor(R.color.color_gray3));
                tvAll.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvAdvice.setTextColor(getResources().getColor(R.color.color_gray3));
                tvAdvice.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvCautious.setTextColor(getResources().getColor(R.color.color_gray3));
                tvCautious.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvNoTouch.setTextColor(getResources().getColor(R.color.white));
                tvNoTouch.setBackgroundResource(R.drawable.bg_type_query_orange);
                tvNoAdvice.setTextColor(getResources().getColor(R.color.color_gray3));
                tvNoAdvice.setBackgroundResource(R.drawable.bg_type_query_gray);
                break;
            case 4:
                tvAll.setTextColor(getResources().getColor(R.color.color_gray3));
                tvAll.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvAdvice.setTextColor(getResources().getColor(R.color.color_gray3));
                tvAdvice.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvCautious.setTextColor(getResources().getColor(R.color.color_gray3));
                tvCautious.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvNoTouch.setTextColor(getResources().getColor(R.color.color_gray3));
                tvNoTouch.setBackgroundResource(R.drawable.bg_type_query_gray);
                tvNoAdvice.setTextColor(getResources().getColor(R.color.white));
                tvNoAdvice.setBackgroundResource(R.drawable.bg_type_query_orange);
                break;
        }
    }


    //回调函数

    @Override
    public void onGetCategory(BaseBean<RecommendFoodBean> baseBean) {
        // Fills categoryBeanList and the tabs from the reply and makes the first category the
        // default filter. A 401 status opens LoginActivity, while any other non-200 status only
        // shows the server message.
        stopProgressDialog();
        if(baseBean!=null){
            if(baseBean.getStatus()==200){
                if(baseBean.getData()!=null){
                    // The list is assigned before the tabs are added, so the tab listener, which
                    // indexes it by tab position, can read it for every tab added here.
                    categoryBeanList = baseBean.getData().getCatagory_name();
                    for (int i=0;i<categoryBeanList.size();i++){
                        enhanceTabLayout.addTab(categoryBeanList.get(i).getCategory_name());
                    }
                    foodCategory = categoryBeanList.get(0).getCategory_name();
                }
            }else if( baseBean.getStatus()==401){
                LogUtils.getInstance().error("从QueryFoodActivity进入LoginActivity的401状态码");
                startActivity(new Intent(QueryFoodActivity.this,LoginActivity.class));
                ToastUtils.showToast(QueryFoodActivity.this,baseBean.getMsg());
            }else{
                ToastUtils.showToast(QueryFoodActivity.this,baseBean.getMsg());
            }
        }else{
            LogUtils.getInstance().error("QueryFoodActivity获取顾客列表详情请求baseBean为空!!!");
        }
    }

    @Override
    public void onGetFoodsList(BaseBean<QueryFoodListBean> baseBean) {
        // Handles a page of foods according to pullToRefresh, as set by whichever action sent the
        // request. Each success path also recomputes noMoreData from the size of the returned
        // page.
        stopProgressDialog();
        if(baseBean!=null){
            if(baseBean.getStatus()==200){
                if(baseBean.getData()!=null){
                    // A fresh query clears the current rows and refills the same list object,
                    // whether they were earlier results or the showList placeholder.
                    if(pullToRefresh==null){
                        if(queryFoodBeanList.size()>0){
                            queryFoodBeanList.clear();
                        }
                        queryFoodBeanList.addAll(baseBean.getData().getList());
                        if(queryFoodBeanList.size()>0){
                            // showList may have put up the no-data adapter for an earlier search
                            rvList.setAdapter(mAdapter);
                            mAdapter.setDatas(queryFoodBeanList);
                        }else{
                            showList();
                        }
                        // A page shorter than 20 means the end was reached. For example, 7 items
                        // sets noMoreData, and a full 20 keeps load-more enabled.
                        if(baseBean.getData().getList().size()<20){
                            noMoreData = true;
                        }else{
                            noMoreData = false;
                        }
                    }else if(pullToRefresh){
                        queryFoodBeanList.clear();
                        // After a refresh the field holds the list object returned in the reply,
                        // and later load-more pages are appended to that object.
                        queryFoodBeanList = baseBean.getData().getList();
                        if(queryFoodBeanList.size()>0){
                            rvList.setAdapter(mAdapter);
                            mAdapter.setDatas(queryFoodBeanList);
                        }else{
                            showList();
                        }
                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onRefresh(prl);
                        if(baseBean.getData().getList().size()<20){
                            noMoreData = true;
                        }else{
                            noMoreData = false;
                        }
                    }else if(!pullToRefresh){
                        // Load-more appends the new page to the rows already shown and keeps the
                        // current adapter, then closes the footer with SUCCEED.
                        queryFoodBeanList.addAll(baseBean.getData().getList());
                        if(queryFoodBeanList.size()>0){
                            mAdapter.setDatas(queryFoodBeanList);
                        }else{
                            showList();
                        }
                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onLoadMore(prl);
                        if(baseBean.getData().getList().size()<20){
                            noMoreData = true;
                        }else{
                            noMoreData = false;
                        }
                    }
                }else{
                    // A 200 reply without data is treated as a failure, so any open header or
                    // footer is closed with FAIL.
                    closePullOnError();
                }
            }else if( baseBean.getStatus()==401){
                // On 401 the login screen is opened and the message is shown. closePullOnError
                // then still closes any open header or footer.
                LogUtils.getInstance().error("从QueryFoodActivity进入LoginActivity的401状态码");
                startActivity(new Intent(QueryFoodActivity.this,LoginActivity.class));
                ToastUtils.showToast(QueryFoodActivity.this,baseBean.getMsg());
                closePullOnError();
            }else{
                ToastUtils.showToast(QueryFoodActivity.this,baseBean.getMsg());
                // closePullOnError uses Boolean.TRUE.equals and Boolean.FALSE.equals because
                // pullToRefresh may be null after a fresh query, and unboxing null would throw. In
                // that case neither of its branches runs, because no header or footer is open.
                closePullOnError();
            }
        }else{
            LogUtils.getInstance().error("QueryFoodActivity获取顾客列表详情请求baseBean为空!!!");
        }
    }
}
