/*
 * Lists activity programmes with search, date-range filtering and paged loading, and opens a web
 * page for the tapped item. initView builds a BaseQuickAdapter over the list field, then asks the
 * presenter for the user's store ids and for an auth token. The reply with the ids stores them in
 * data and starts the first page request. Search, reset, date picking and pull-to-refresh all
 * request the first page with data, the search text, starTime and endTime, and that reply replaces
 * list. Load-more asks for the next page, and its reply appends to list.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.newBase.mvp.BaseMvpActivity;
import com.valdatro.xibaojing.databinding.ActivityProgrammeActivitiesBinding;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.ActivitiesProgrammeEntity;
import com.valdatro.xibaojing.ui.model.dynamic.ActivitiesProgrammeRecords;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ProgrammeActivitiesPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ProgrammeActivitiesView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.widget.dialog.SelStarEndDateDialog;
import com.valdatro.xibaojing.widget.wheelview.ListEmptyView1;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProgrammeActivitiesActivity extends BaseMvpActivity<ProgrammeActivitiesPresenterImpl, ActivityProgrammeActivitiesBinding> implements ProgrammeActivitiesView {

    private int pageType = 1;
    private UserTable mUserTable;
    BaseQuickAdapter<ActivitiesProgrammeRecords, BaseViewHolder> mAdapter;
    /**
     * Empty until a range is picked in the date dialog and set back to empty by reset. Both times
     * are sent with every list request.
     */
    public String starTime ="";
    public String endTime ="";
    /**
     * The chosen start and end as year, month and day. They are handed to the dialog each time it
     * opens and are all zeros before a pick or after reset.
     */
    private int[] starTimeArray =new int[3];
    private int[] endTimeArray =new int[3];
    /**
     * The adapter's backing list. Both reply handlers change this object in place and then call
     * notifyDataSetChanged.
     */
    private List<ActivitiesProgrammeRecords> list =new ArrayList<>();

    /**
     * Store ids from the presenter. They stay null until onRequestUserStoreListIds runs, so a
     * refresh before then sends null.
     */
    Integer[] data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_programme_activities;
    }

    @Override
    protected void initView() {
        mBinding.vHeader.textHeadTitle.setText("活动方案");
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mAdapter =new BaseQuickAdapter<ActivitiesProgrammeRecords, BaseViewHolder>(R.layout.activities_programme_item) {
            @Override
            protected void convert(BaseViewHolder helper, ActivitiesProgrammeRecords item) {
                helper.setText(R.id.tv_programme_name,item.getName());
                helper.setText(R.id.tv_programme_time,DateTimeUtils.getDayFormatDay(item.getStartTime())+"-"+DateTimeUtils.getDayFormatDay(item.getEndTime()));

                // 初始化网络图片侧载入到imageView
                Glide.with(getActivity()).asBitmap().load(item.getThumb())
                        //把图片缓存到应用级别的缓存目录中
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        //指定加载中显示的图片
                        .placeholder(R.drawable.image_programme_cover4)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                // startTimes holds the parsed end time of the item. When it is earlier than
                // DateTimeUtils.getNowTimes(), the end cover is shown; otherwise it is hidden,
                // which also resets a recycled row.
                long startTimes=DateTimeUtils.getTimeStamp(item.getEndTime(),"yyyy-MM-dd HH:mm:ss");
                if (startTimes<DateTimeUtils.getNowTimes()){
                    helper.getView(R.id.iv_end_cover).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.iv_end_cover).setVisibility(View.GONE);
                }
            }
        };

        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(mAdapter);
        mAdapter.setNewData(list);

        ListEmptyView1 notDataView = new ListEmptyView1(this);
        notDataView.setContentTv("暂无数据");
        mAdapter.setEmptyView(notDataView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent =new Intent(this, CustomerTestingWebActivity.class);
            // Sends the item id under the key customerId, together with the h5 type and the token
            // from onRequestAuthToken. Until that token arrives, this extra is null.
            intent.putExtra("customerId", ((ActivitiesProgrammeRecords) adapter.getItem(position)).getId());
            intent.putExtra("h5Type", CustomerTestingWebActivity.H5Type.TYPE_ACTIVITIES_PROGRAMME);
            intent.putExtra("authToken",authToken);
            startActivity(intent);
        });

        mPresenter.getUserStoreListIds();

        mPresenter.requestAuthToken(mUserTable.getToken(),mUserTable.getId());

    }

    @Override
    protected void listener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more and refresh send the same ids, search text and range. Only the reply
                // handler differs: load-more appends and refresh replaces.
                mPresenter.getActivitiesListMore(data,mBinding.edText.getText().toString(),starTime,endTime);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getActivitiesList(data,mBinding.edText.getText().toString(),starTime,endTime);
            }
        });

        mBinding.vHeader.imageBack.setOnClickListener(v-> finish());

        mBinding.tvSearch.setOnClickListener(v -> mPresenter.getActivitiesList(data,mBinding.edText.getText().toString(),starTime,endTime));

        mBinding.tvReset.setOnClickListener(v -> {
            mBinding.edText.setText("");
            starTime="";
            endTime="";
            // Zeroes the stored year, month and day values in place before reloading with no
            // filters.
            Arrays.fill(starTimeArray, 0);
            Arrays.fill(endTimeArray,0);
            mPresenter.getActivitiesList(data,mBinding.edText.getText().toString(),starTime,endTime);
        });

        mBinding.tvSelectTime.setOnClickListener((v) -> new SelStarEndDateDialog(this,starTimeArray,endTimeArray).setOnDateDialogListener(new SelStarEndDateDialog.OnDateDialogListener() {
            @Override
            public void onClick(SelStarEndDateDialog dialog, String startTime, String endTime) {
            }
            @Override
            public void onClick(int[] starTimeS, int[] endTimeS) {
                starTimeArray =starTimeS;
                // The start is set to 00:00:00 and the end to 23:59:59, so the range covers both
                // chosen days in full. The month from the dialog's array is passed one lower.
                starTime =DateTimeUtils.getDayFormat(starTimeS[0], starTimeS[1]-1, starTimeS[2], 0, 0, 0, "yyyy-MM-dd HH:mm:ss");
                endTimeArray =endTimeS;
                endTime =DateTimeUtils.getDayFormat(endTimeS[0], endTimeS[1]-1, endTimeS[2], 23, 59, 59, "yyyy-MM-dd HH:mm:ss");
                mPresenter.getActivitiesList(data,mBinding.edText.getText().toString(),starTime,endTime);
            }
        }).show());

    }

    /**
     * Ends both the refresh and load-more animations and turns off further loading once list
     * already holds at least size items. For example, with size 30 and 30 items listed, no more
     * pages are requested.
     */
    private void loadMoreSetting(int size) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if(list.size()>=size){
            mBinding.refreshLayout.setNoMoreData(true);
        }
    }
    private String authToken;

    @Override
    public void onRequestActivitiesProgramme(ActivitiesProgrammeEntity response) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // A first-page reply replaces all items, so results from refresh, search, reset and date
        // changes never mix with earlier pages.
        list.clear();
        list.addAll(response.getRecords());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestActivitiesProgrammeMore(ActivitiesProgrammeEntity response) {
        // Passes the server total from the reply to the no-more check, then appends this page
        // after the items already shown.
        loadMoreSetting(response.getTotal());
        list.addAll(response.getRecords());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestAuthToken(String authToken) {
        this.authToken =authToken;
    }

    @Override
    public void onRequestUserStoreListIds(Integer[] ids) {
        this.data =ids;
        // Stores the ids first so every later request reuses them, then loads the first page.
        mPresenter.getActivitiesList(data,mBinding.edText.getText().toString(),starTime,endTime);
    }
}
