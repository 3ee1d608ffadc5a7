/*
 * Shows the month's promotions in two kinds of rows, chosen per item by isLargeActivity. Large
 * activities use an ExpandablePromotionItemView; all other items use a PromotionItemView. Both
 * views are built in code rather than inflated. Large-activity rows alternate between two sets of
 * background, icon and colour resources by position. The constructor flag decides whether those
 * rows can expand.
 */
package com.valdatro.xibaojing.adapter.plan;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.view.plan.view.ExpandablePromotionItemView;
import com.valdatro.xibaojing.ui.view.plan.view.PromotionItemView;
import com.valdatro.xibaojing.utils.DateTimeUtils;

public class PromotionListAdapter extends BaseAdapter<MonthlyPromotionBean> {
    /**
     * These two constants are the view types returned by getItemType. onCreateViewHolder also
     * compares against them to decide which view class to construct.
     */
    public static final int TYPE_TEACHER_ACTIVITY = 1;
    public static final int TYPE_BIG_ACTIVITY = 2;
    /**
     * The four arrays are parallel. Index 0 and index 1 of each form one matching style set,
     * picked together by the same index.
     */
    private final int[] BIG_ACTIVITY_CONTENT_BACKGROUND_ARRAY = {R.drawable.bg_expandable_promotion_item_red, R.drawable.bg_expandable_promotion_item_yellow};
    private final int[] BIG_ACTIVITY_HEADER_BACKGROUND_ARRAY = {R.drawable.bg_promotion_header_red, R.drawable.bg_promotion_header_yellow};
    private final int[] BIG_ACTIVITY_HEADER_ICON_ARRAY = {R.drawable.icon_promotion_header_red, R.drawable.icon_promotion_header_yellow};
    private final int[] BIG_ACTIVITY_COLOR_ARRAY = {R.color.color_FFFF6F5D, R.color.color_FFFFAA00};
    private boolean isLargePromotionExpandable;

    public PromotionListAdapter(boolean isShowEmptyView, boolean isLargePromotionExpandable) {
        super(isShowEmptyView);
        this.isLargePromotionExpandable = isLargePromotionExpandable;
    }

    @Override
    public int getLayoutResource(int ItemType) {
        // No layout is inflated for the normal types, because onCreateViewHolder builds those
        // views in code. The returned 0 is therefore never used for them.
        return 0;
    }

    @Override
    public int getEmptyLayoutResource() {
        return R.layout.layout_montly_promotion_empty;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        MonthlyPromotionBean bean = getData().get(position);
        switch (getItemViewType(position)) {
            case TYPE_TEACHER_ACTIVITY:
                PromotionItemView itemView1 = (PromotionItemView) holder.itemView;
                // Teacher-activity rows show the business type as their name, while large
                // activities show getName, and they receive the raw activity list.
                itemView1.setPromotionName(bean.getBusinessType());
                itemView1.setTimeRankList(bean.getActivityList());
                break;
            case TYPE_BIG_ACTIVITY:
                // The style alternates by adapter position: positions 0 and 2 use set 0, and
                // positions 1 and 3 use set 1. Because this is the absolute position, the colours
                // follow the large-activity row's place in the whole list, not its place among the
                // large activities alone.
                int index = position % 2;
                ExpandablePromotionItemView expandablePromotionItemView = (ExpandablePromotionItemView) holder.itemView;
                expandablePromotionItemView.setPromotionName(bean.getName());
                expandablePromotionItemView.setHeaderAndContentBackground(BIG_ACTIVITY_HEADER_BACKGROUND_ARRAY[index], BIG_ACTIVITY_CONTENT_BACKGROUND_ARRAY[index]);
                expandablePromotionItemView.setHeaderIconImageResource(BIG_ACTIVITY_HEADER_ICON_ARRAY[index]);

                // The time range shows only month and day for start and end, joined by a hyphen,
                // so the year is not displayed.
                expandablePromotionItemView.setTimeRank(DateTimeUtils.formatDate(bean.getStartTime(), "MM月dd日") + "-" + DateTimeUtils.formatDate(bean.getEndTime(), "MM月dd日"));
                expandablePromotionItemView.setTimeRankColor(BIG_ACTIVITY_COLOR_ARRAY[index]);
                expandablePromotionItemView.setAddressList(bean.getAddressList());
                // The same flag is applied to every large-activity row on each bind.
                expandablePromotionItemView.setExpandable(isLargePromotionExpandable);
                break;

        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1: empty view type
        if (viewType == ITEM_TYPE_EMPTY) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            FrameLayout view;
            if (viewType == TYPE_TEACHER_ACTIVITY) {
                view = new PromotionItemView(parent.getContext());
            } else {
                view = new ExpandablePromotionItemView(parent.getContext());
            }
            return new BaseViewHolder(view);
        }
    }

    @Override
    public int getItemType(int position) {
        return dataList.get(position).isLargeActivity() ? TYPE_BIG_ACTIVITY : TYPE_TEACHER_ACTIVITY;
    }
}
