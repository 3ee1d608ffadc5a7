/*
 * Builds a collapsible card for one promotion: a header with name, icon, time range and expand
 * arrow above a RecyclerView of addresses. setAddressList copies the given list into the view's
 * own list, hands it to AddressListAdapter and asks for the collapsed state. Clicking the arrow
 * calls toggle, which shows or hides the list and turns the arrow by 180 degrees. setExpandable
 * only hides or shows the arrow and leaves the list as it is.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @DESC: 可折叠的活动地点时间段列表项视图 Component
 */

public class ExpandablePromotionItemView extends FrameLayout {

    private RecyclerView rvTimeRankList;
    private TextView tvPromotionName;
    private View colorIndicatorView;
    private ImageView ivExpandCollapse;
    private LinearLayout llHeaderLayout;
    private ImageView ivHeaderIcon;
    private TextView tvLargeActivityTimeRank;
    private AddressListAdapter addressListAdapter;
    /**
     * Starts false. The list's visibility before the first change comes from the inflated layout.
     */
    private boolean isExpanded = false;
    /**
     * The view's own copy of the addresses. The adapter is given this list, so it must only be
     * changed through setAddressList.
     */
    private List<MonthlyPromotionBean.LargeActivityAddressListBean> addressList = new ArrayList<>();

    public ExpandablePromotionItemView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandablePromotionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandablePromotionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.item_expandable_promotion_list, this);
        rvTimeRankList = findViewById(R.id.rv_time_rank_list);
        tvPromotionName = findViewById(R.id.tv_promotion_name);
        colorIndicatorView = findViewById(R.id.view_color_indicator);
        ivExpandCollapse = findViewById(R.id.iv_expand_collapse);
        llHeaderLayout = findViewById(R.id.ll_promotion_item_header);
        ivHeaderIcon = findViewById(R.id.iv_promotion_item_header);
        tvLargeActivityTimeRank = findViewById(R.id.tv_large_activity_time_rank);

        rvTimeRankList.setLayoutManager(new LinearLayoutManager(getContext()));
        addressListAdapter = new AddressListAdapter(false);
        rvTimeRankList.setAdapter(addressListAdapter);

        // The view sets its own params with a 12dp top margin. A parent that adds it with other
        // LayoutParams replaces them and drops that margin.
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        marginLayoutParams.topMargin = SizeUtil.dp2px(12);
        setLayoutParams(marginLayoutParams);

        // The argument always differs from the current state, so each click passes the guard in
        // toggle.
        ivExpandCollapse.setOnClickListener(v -> toggle(!isExpanded));
    }

    /**
     * 设置是否可折叠
     *
     * @param isExpandable
     */
    public void setExpandable(boolean isExpandable) {
        // Hiding the arrow removes this class's only click path to expand or collapse, and the
        // list keeps its current visibility.
        ivExpandCollapse.setVisibility(isExpandable ? VISIBLE : GONE);
    }

    /**
     * 设置地点以及时间
     *
     * @param addressList
     */
    public void setAddressList(List<MonthlyPromotionBean.LargeActivityAddressListBean> addressList) {
        // A null list throws at addAll, after the old contents are already cleared.
        this.addressList.clear();
        this.addressList.addAll(addressList);
        addressListAdapter.setData(this.addressList);
        // If isExpanded is already false, toggle returns at once. So on a first call this does not
        // force the list's visibility, which keeps whatever the layout gave it.
        toggle(false);
    }

    public void setHeaderAndContentBackground(int headerBgRes, int contentBgRes) {
        llHeaderLayout.setBackgroundResource(headerBgRes);
        rvTimeRankList.setBackgroundResource(contentBgRes);
    }

    public void setHeaderIconImageResource(int imageResId) {
        ivHeaderIcon.setImageResource(imageResId);
    }

    public void setPromotionName(String promotionName) {
        this.tvPromotionName.setText(promotionName);
    }

    public void setTimeRank(String timeRank) {
        this.tvLargeActivityTimeRank.setText(timeRank);
    }

    public void setTimeRankColor(int colorResId) {
        this.tvLargeActivityTimeRank.setTextColor(ColorUtils.getColor(colorResId));
    }

    /**
     * toggle to open or close the list
     *
     * @param isExpandable
     */
    public void toggle(boolean isExpandable) {
        // The arrow's rotation is relative (+180), so it only stays in step with the state if
        // every real change rotates it exactly once. This early return keeps repeated calls from
        // turning it anyway.
        if (this.isExpanded == isExpandable) {
            return;
        }
        this.isExpanded = isExpandable;
        rvTimeRankList.setVisibility(isExpandable ? VISIBLE : GONE);
        ivExpandCollapse.setRotation(ivExpandCollapse.getRotation() + 180);
    }

    public static class AddressListAdapter extends BaseAdapter<MonthlyPromotionBean.LargeActivityAddressListBean> {

        public AddressListAdapter(boolean isHeader) {
            super(isHeader);
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int itemPosition) {
            MonthlyPromotionBean.LargeActivityAddressListBean data = getData().get(itemPosition);
            holder.setText(R.id.tv_store_name, data.getAddress());
            // The start and end strings are parsed with Long.valueOf, so a null or non-numeric
            // value throws NumberFormatException. The end date shows only the day, giving text
            // such as "03月05日-09日".
            holder.setText(R.id.tv_activity_time, DateTimeUtils.formatDate(Long.valueOf(data.getStartTime()), "MM月dd日")
                    + "-" + DateTimeUtils.formatDate(Long.valueOf(data.getEndTime()), "dd日"));
            holder.setText(R.id.tv_remark, data.getRemark());
            // The dashed separator is hidden only under the last item. With three items, positions
            // 0 and 1 show it and position 2 does not.
            holder.setVisible(R.id.view_dash_line, itemPosition != getData().size() - 1);
        }

        @Override
        public int getLayoutResource(int viewType) {
            return R.layout.item_expandable_activity_list;
        }
    }
}
