/*
 * Shows a paged list of one user's remaining service items, each with its name, number, remaining
 * times and remaining amount, with pull-to-refresh and load-more. initView reads the userId extra
 * and builds the adapter, and initData asks for the first page and wires both gestures. The
 * refresh and load-more listeners change the shared pageNo before each request. The presenter's
 * item-list callback then reads pageNo to choose between replacing the list and appending to it.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.newBase.mvp.BaseMvpActivity;
import com.valdatro.xibaojing.databinding.ActivityHealthBalanceDetailsBinding;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterItemBean;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterItemResp;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterResp;
import com.valdatro.xibaojing.ui.presenterimpl.extra.HealthBalanceDetailsPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.extra.BodyConstitutionCenterView;
import com.valdatro.xibaojing.utils.DoubleUtils;
import com.valdatro.xibaojing.widget.wheelview.ListEmptyView1;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 健康余额明细
 */
public class HealthBalanceDetailsActivity extends BaseMvpActivity<HealthBalanceDetailsPresenterImpl, ActivityHealthBalanceDetailsBinding> implements BodyConstitutionCenterView {

    private String userId;
    /**
     * Starts at 1, and the response handler treats 1 as a fresh list and any other value as a page
     * to append.
     */
    private int pageNo = 1;
    BaseQuickAdapter<BodyConstitutionCenterItemBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_balance_details;
    }

    @Override
    protected void initView() {
        mBinding.vHeader.textHeadTitle.setText("养生余项明细");
        userId = getIntent().getStringExtra("userId");
        mAdapter = new BaseQuickAdapter<BodyConstitutionCenterItemBean, BaseViewHolder>(R.layout.item_health_balance) {

            @Override
            protected void convert(BaseViewHolder helper, BodyConstitutionCenterItemBean item) {
                helper.setText(R.id.tv_product_name, item.itemName);
                helper.setText(R.id.tv_product_id, "产品编号：" + item.itemNo);
                // Builds one line such as "<times>次 / <amount>元": times are formatted by D2S_2f,
                // the amount by round, and both numbers get the orange colour.
                SpanUtils.with(((TextView) helper.getView(R.id.tv_product_detail)))
                        .append(DoubleUtils.D2S_2f(item.remainTimes))
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FFFE8630))
                        .append("次 / ").append(DoubleUtils.round(item.remainAmount))
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FFFE8630))
                        .append("元")
                        .create();
            }
        };
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mBinding.rvList);
        // Shown in place of the rows when the adapter holds no data, including after a first page
        // that comes back null.
        mAdapter.setEmptyView(new ListEmptyView1(this));
    }

    @Override
    protected void initData() {
        super.initData();
        requestCustomerListData();
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that, when the response arrives, pageNo is
                // above 1 and the rows are appended.
                pageNo++;
                requestCustomerListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the whole list instead of appending.
                pageNo = 1;
                requestCustomerListData();
            }
        });
    }

    private void requestCustomerListData() {
        // Every request asks for 10 items per page.
        mPresenter.getPhysiqueCustomerItemList(userId, pageNo, 10);
    }

    @Override
    protected void listener() {
        mBinding.vHeader.imageBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onRequestPhysiqueCustomerList(BodyConstitutionCenterResp obj) {

    }

    @Override
    public void onRequestPhysiqueCustomerItemList(BodyConstitutionCenterItemResp obj) {
        // Called for every response, first page or later, so the refresh indicator never stays
        // spinning.
        mBinding.layoutRefresh.finishRefresh();
        if (pageNo == 1) {
            // A null response clears the list.
            mAdapter.setNewData(obj == null ? null : obj.getBeans());
        } else {
            if (obj != null && obj.getBeans() != null) {
                mAdapter.addData(obj.getBeans());
            }
            // Load-more is finished only on later pages, since page 1 comes from the initial load
            // or a refresh.
            mBinding.layoutRefresh.finishLoadMore();
        }
        // A null or empty response on any page, page 1 included, marks the list as having no more
        // data, which stops further load-more.
        if (ObjectUtils.isEmpty(obj) || ObjectUtils.isEmpty(obj.getBeans())) {
            mBinding.layoutRefresh.finishLoadMoreWithNoMoreData();
        }
    }
}
