/*
 * Shows a customer's measurement photo records as a paged list for one measure id, with pull-down
 * refresh and pull-up load-more. Every request goes through the presenter with measureId, pageNo
 * and pageSize, and every reply returns through onGetList. onGetList reads the three-state
 * pullToRefresh field to tell the first load (null), a refresh (true) and a load-more (false)
 * apart. That field, pageNo and noMoreData are set around each request and read by its reply, so
 * the code expects one request at a time. Tapping a row opens NewImagePagerActivity with that
 * record's three photo URLs and body measurements.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureUserSizeListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ImageRecordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ImageRecordImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ImageRecordView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾客图片记录列表
 */
public class ImageRecordActivity extends BaseActivity implements ImageRecordView {
    /**
     * These views are assigned by ImageRecordActivity_ViewBinding from the id in each annotation.
     */
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.pullToRefresh)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.recyclerView)
    PulledRecyclerView recyclerView;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;

    private ImageListAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Told the outcome of each refresh or load-more: the static
     * PullToRefreshListener.REFRESH_RESULT is set to SUCCEED, FAIL or NO_MORE just before its
     * onRefresh or onLoadMore is called.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * true：下拉；false：上拉
     */
    public Boolean pullToRefresh;
    /**
     * 已经加载到第几页
     */
    public int pageNo = 1;
    /**
     * 每页显示数量
     */
    public int pageSize = 20;
    /**
     * 是否没有下一页
     */
    private boolean noMoreData = false;

    /**
     * Built with this activity, which receives every reply through onGetList.
     */
    private ImageRecordPresenter mPresenter;
    /**
     * 模型类
     */
    private MeasureUserSizeListBean measureRecordBean;

    /**
     * Rows behind the adapter; a clicked position indexes into this list, so it must hold the same
     * rows, in the same order, as the adapter shows.
     */
    private List<MeasureUserSizeListBean.MeasureUserSizeBean> measureRecordBeanList = new ArrayList<>();
    /**
     * 测量ID
     */
    private String measureId;

    /**
     * Sets up the list and both pull callbacks, then starts the first page load with pullToRefresh
     * null, so onGetList treats that reply as the initial load.
     */
    @Override
    protected void initView() {
        super.initView();
        mTitleName.setText("顾客图片记录");
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // measureId stays null when the extra is absent, and null is then passed to every request.
        if (this.getIntent().getStringExtra("measureId") != null) {
            measureId = getIntent().getStringExtra("measureId");
        }
        mPresenter = new ImageRecordImpl(this);
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.ea_bg));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.ea_bg));

        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mManager);
        // Each row uses item_pic_record_small and shows one record's front, back and side photos.
        mAdapter = new ImageListAdapter(this, R.layout.item_pic_record_small);
        recyclerView.setAdapter(mAdapter);

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout container) {
                // A refresh starts again from page 1 and marks the reply as a refresh.
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.getImageRecordList(measureId, pageNo, pageSize);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout container) {
                pullToRefresh = false;
                // After a short page, no request is sent; NO_MORE is reported to the listener
                // right away.
                if (noMoreData) {
                    /*没有下一页数据*/
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // pageNo is raised before the request, and onGetList lowers it again if that
                    // page comes back without data. For example, on page 2 a pull-up asks for page
                    // 3, and an empty reply returns pageNo to 2.
                    pageNo++;
                    mPresenter.getImageRecordList(measureId, pageNo, pageSize);
                }
            }
        });
        // null marks the first load, for which onGetList calls neither listener method.
        pullToRefresh = null;
        pageNo = 1;
        // onGetList closes this dialog as its first step, so it ends on any reply, even a null
        // one.
        startProgressDialog();
        mPresenter.getImageRecordList(measureId, pageNo, pageSize);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // A tap for which StringUtils.isDoubleClick() reports true is ignored, so a quick
                // second tap does not open the viewer twice.
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                //打开图片查看界面
                MeasureUserSizeListBean.MeasureUserSizeBean measureUserSizeBean = new MeasureUserSizeListBean.MeasureUserSizeBean();
                // The bean created on the line above is replaced at once by the stored row at the
                // clicked position.
                measureUserSizeBean = measureRecordBeanList.get(position);
                // Each measurement goes as a string extra; joining it to "" turns a number into
                // text, so a weight of 55.5 becomes "55.5".
                startActivity(new Intent(ImageRecordActivity.this, NewImagePagerActivity.class)
                        .putExtra("frontImgUrl", measureUserSizeBean.getFrontImgUrl())
                        .putExtra("backImgUrl", measureUserSizeBean.getBackImgUrl())
                        .putExtra("sideImgUrl", measureUserSizeBean.getSideImgUrl())
                        .putExtra("shoulder", "" + measureUserSizeBean.getShoulder())
                        .putExtra("chestLine", "" + measureUserSizeBean.getChestline())
                        .putExtra("waistLine", "" + measureUserSizeBean.getWaistline())
                        .putExtra("hipLine", "" + measureUserSizeBean.getHipline())
                        .putExtra("weight", "" + measureUserSizeBean.getWeight())
                        .putExtra("bodyFat", "" + measureUserSizeBean.getBodyFat())
                        .putExtra("memo", measureUserSizeBean.getMemo())
                        .putExtra("date", "" + measureUserSizeBean.getTime())
                );
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onGetList(BaseBean<MeasureUserSizeListBean> baseBean) {
        this.stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        // Non-null data means a page arrived; the branches below then choose whether it replaces
        // or extends the rows, based on pullToRefresh.
        if (baseBean.getData() != null) {
            //有数据
            if (pullToRefresh == null) {
                // On the first load the rows are cleared and filled in place from the reply.
                measureRecordBean = baseBean.getData();
                if (measureRecordBeanList.size() > 0) {
                    measureRecordBeanList.clear();
                }
                measureRecordBeanList.addAll(baseBean.getData().getMeasureUserSizeList());
                mAdapter.setDatas(measureRecordBeanList);

                // A page shorter than 20 rows is taken as the last one. With 20 rows load-more
                // stays on; with 7 rows noMoreData is set, and the next pull-up sends nothing.
                if (baseBean.getData().getMeasureUserSizeList().size() < 20) {
                    //表示没有下一页了
                    noMoreData = true;
                } else {
                    //表示还有下一页
                    noMoreData = false;
                }
            } else if (pullToRefresh) {
                // On a refresh the old rows are cleared, and the field then points at the list
                // from the reply, which is given to the adapter.
                measureRecordBeanList.clear();
                measureRecordBeanList = baseBean.getData().getMeasureUserSizeList();
                mAdapter.setDatas(measureRecordBeanList);

                // REFRESH_RESULT is a static field shared by every user of PullToRefreshListener,
                // so it is set just before the call that reports the outcome.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (baseBean.getData().getMeasureUserSizeList().size() < 20) {
                    //表示没有下一页了
                    noMoreData = true;
                } else {
                    //表示还有下一页
                    noMoreData = false;
                }
            } else if (!pullToRefresh) {
                // On a load-more, the new page is appended after the rows already held.
                mAdapter.setDatas(measureRecordBeanList);
                measureRecordBeanList.addAll(baseBean.getData().getMeasureUserSizeList());

                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                // The same 20-row rule decides whether another page may be requested.
                if (baseBean.getData().getMeasureUserSizeList().size() < 20) {
                    //表示没有下一页了
                    noMoreData = true;
                } else {
                    //表示还有下一页
                    noMoreData = false;
                }
            }
        } else {
            //表示没有数据
            if (pullToRefresh == null) {
                // An empty first load returns quietly: the list stays empty and no listener is
                // called.
                return;
            } else if (pullToRefresh) {
                //下拉
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                // A failed refresh reports FAIL and keeps the rows already shown.
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                // This undoes the pageNo raised in onLoadMore, so the next pull-up asks for the
                // same page again.
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }

        }
    }

    @Override
    protected int initContentView() {
        // Every id bound above is looked up in this layout.
        return R.layout.activity_image_record;
    }

    /**
     * adapter
     */
    private class ImageListAdapter extends CommonAdapter<MeasureUserSizeListBean.MeasureUserSizeBean> {

        /**
         * layoutId is the row layout that CommonAdapter inflates for each record.
         */
        public ImageListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, MeasureUserSizeListBean.MeasureUserSizeBean measureUserSizeBean, int position) {
            // A null row leaves the holder's views untouched. Otherwise, each of the three photos
            // is loaded by Glide from its URL with DiskCacheStrategy.ALL, which keeps both the
            // fetched data and the decoded result on disk. The record's formatted time labels the
            // photos with 正面, 背面 and 侧面, and also fills tv_date.
            if (measureUserSizeBean != null) {
                //设置图片
                Glide.with(ImageRecordActivity.this)
                        .asBitmap()
                        .load(measureUserSizeBean.getFrontImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((RoundImageView) holder.getView(R.id.round_imageView1));
                //设置日期
                ((TextView) holder.getView(R.id.tv_time1)).setText(DateTimeUtils.formatDateTimeZeroSubscriber(measureUserSizeBean.getTime()) + "正面");

                //设置图片
                Glide.with(ImageRecordActivity.this)
                        .asBitmap()
                        .load(measureUserSizeBean.getBackImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((RoundImageView) holder.getView(R.id.round_imageView2));
                //设置日期
                ((TextView) holder.getView(R.id.tv_time2)).setText(DateTimeUtils.formatDateTimeZeroSubscriber(measureUserSizeBean.getTime()) + "背面");

                //设置图片
                Glide.with(ImageRecordActivity.this)
                        .asBitmap()
                        .load(measureUserSizeBean.getSideImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((RoundImageView) holder.getView(R.id.round_imageView3));
                //设置日期
                ((TextView) holder.getView(R.id.tv_time3)).setText(DateTimeUtils.formatDateTimeZeroSubscriber(measureUserSizeBean.getTime()) + "侧面");


                //设置测量日期
                ((TextView) holder.getView(R.id.tv_date)).setText(DateTimeUtils.formatDateTimeZeroSubscriber(measureUserSizeBean.getTime()));

            }
        }
    }


}
