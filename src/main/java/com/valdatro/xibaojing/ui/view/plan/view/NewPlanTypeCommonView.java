/*
 * Builds a titled section card for a plan: a title, an amount or grey prompt on the right, a
 * colour indicator, an optional go icon and a list of plan item rows. The card starts hidden, and
 * initPlanItemsData shows it when there are rows, unless hiding on empty has been turned off. Rows
 * come from NewPlanItemAdapter, which reuses PlanItemAdapter's collapse logic: past five items
 * only the first five show, plus a footer row that switches between five and all. The two adapters
 * differ in layouts and row styling. Setters return the view so calls can be chained.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.ColorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewPlanTypeCommonView extends LinearLayout {

    private TextView tvTitle, tvNum;
    private RecyclerView recyclerView;
    private CardColorIndicator colorIndicator;
    private ImageView ivGo;
    private LinearLayout llGoArea;
    private NewPlanItemAdapter newPlanItemAdapter;
    /**
     * While true, the card is hidden whenever it has no plan items; initView applies it, so the
     * card starts gone.
     */
    private boolean isGoneWhenPlanItemsEmpty = true;

    public NewPlanTypeCommonView(Context context) {
        this(context, null);
    }

    public NewPlanTypeCommonView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NewPlanTypeCommonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    /**
     * This is false when initView runs, so the go icon starts hidden until
     * setRightGoIconVisibility changes it.
     */
    public boolean isRightIconVisible = false;

    private void initView() {
        inflate(getContext(), R.layout.view_new_plan_type_common, this);
        tvTitle = findViewById(R.id.tv_title);
        tvNum = findViewById(R.id.tv_num);
        recyclerView = findViewById(R.id.rv_plan_items);
        colorIndicator = findViewById(R.id.view_color_indicator);
        ivGo = findViewById(R.id.iv_go);
        llGoArea = findViewById(R.id.ll_go_area);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newPlanItemAdapter = new NewPlanItemAdapter();
        recyclerView.setAdapter(newPlanItemAdapter);
        if(isGoneWhenPlanItemsEmpty)setVisibility(GONE);
        ivGo.setVisibility(isRightIconVisible ? VISIBLE : GONE);
    }

    /**
     * Turning the flag off shows a hidden card at once, but turning it on hides nothing until the
     * next initPlanItemsData with an empty list.
     */
    public void setGoneWhenPlanItemsEmpty(boolean goneWhenPlanItemsEmpty) {
        isGoneWhenPlanItemsEmpty = goneWhenPlanItemsEmpty;
        if (!isGoneWhenPlanItemsEmpty && getVisibility() == GONE)
            setVisibility(VISIBLE);
    }

    public NewPlanTypeCommonView setRightGoIconVisibility(boolean visibility) {
        isRightIconVisible = visibility;
        ivGo.setVisibility(visibility ? VISIBLE : GONE);
        // Also shows or hides the replacement view in every normal row, which rebinds the whole
        // list.
        newPlanItemAdapter.setReplacementViewVisible(isRightIconVisible);
        return this;
    }

    public NewPlanTypeCommonView setOnRightAreaClickListener(OnClickListener listener) {
        llGoArea.setOnClickListener(listener);
        return this;
    }

    public NewPlanTypeCommonView setTitleAndTotalAmount(String title, String amount) {
        tvTitle.setText(title);
        setRightAreaContent(amount);
        return this;
    }

    public NewPlanTypeCommonView setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public NewPlanTypeCommonView setRightAreaContent(String amount) {
        // A null or empty amount shows the select prompt in grey; otherwise the amount is shown in
        // dark text.
        if (amount == null || amount.isEmpty()) {
            tvNum.setText("请选择");
            tvNum.setTextColor(ColorUtils.getColor(R.color.color_FF999999));
        } else {
            tvNum.setText(amount);
            tvNum.setTextColor(ColorUtils.getColor(R.color.color_FF333333));
        }
        return this;
    }

    public NewPlanTypeCommonView setIndicatorColor(int colorRes) {
        colorIndicator.setColor(colorRes);
        return this;
    }

    public NewPlanTypeCommonView initPlanItemsData(List<PlanItemBean> planItemBeanList) {
        // Non-empty data reveals the card and leaves the amount text as it is; null or empty data
        // hides the card when the flag allows and resets the amount to the grey prompt.
        if (planItemBeanList != null && !planItemBeanList.isEmpty()) {

            setVisibility(VISIBLE);
            recyclerView.setVisibility(VISIBLE);
        } else {
            if (isGoneWhenPlanItemsEmpty) setVisibility(GONE);
            tvNum.setText("请选择");
            tvNum.setTextColor(ColorUtils.getColor(R.color.color_FF999999));
        }
        // setData copies the items and accepts null, so later changes to the caller's list are not
        // shown.
        newPlanItemAdapter.setData(planItemBeanList);
        return this;
    }

    /**
     * Holds one row's label and amount text; the no-argument form is the blank placeholder behind
     * the footer row.
     */
    public static class PlanItemBean implements Serializable {
        String title, content;

        public PlanItemBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public PlanItemBean() {
        }
    }

    /**
     * Keeps every item in realDataList and the rows on screen in showedDataList. Past five items,
     * the last shown row is a footer that expands or collapses the list.
     */
    public static class PlanItemAdapter extends RecyclerView.Adapter<PlanItemAdapter.PlanItemViewHolder> {

        public static final int ITEM_TYPE_NORMAL = 0;
        //展开
        public static final int ITEM_TYPE_FOOTER = 1;
        /**
         * Every setData resets this to collapsed.
         */
        protected boolean isExpanded = false;

        protected List<PlanItemBean> realDataList = new ArrayList<>();

        protected List<PlanItemBean> showedDataList = new ArrayList<>();

        @Override
        public PlanItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case ITEM_TYPE_FOOTER:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_item_footer, parent, false);
                    break;
                case ITEM_TYPE_NORMAL:
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_item_normal, parent, false);
                    break;
            }
            return new PlanItemViewHolder(viewType, view);
        }

        @Override
        public void onBindViewHolder(PlanItemViewHolder holder, int position) {
            PlanItemBean planItemBean = showedDataList.get(position);
            // When expanded, the footer shows the collapse label and an up arrow; otherwise it
            // shows the expand label and a down arrow. Its bean is only the empty placeholder.
            if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
                holder.tvTitle.setText(isExpanded ? "收起" : "展开");
                holder.ivArrow.setImageResource(isExpanded ? R.drawable.icon_arrow_upside : R.drawable.icon_arrow_downside);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer's label and arrow are set on bind, and are updated here
                        // right after toggling.
                        toggle(!isExpanded);
                        holder.tvTitle.setText(isExpanded ? "收起" : "展开");
                        holder.ivArrow.setImageResource(isExpanded ? R.drawable.icon_arrow_upside : R.drawable.icon_arrow_downside);
                    }
                });
            } else {
                holder.tvTitle.setText(planItemBean.title);
                // Appends the 元 unit to the amount text.
                holder.tvContent.setText(planItemBean.content + "元");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With 7 items, the collapsed list has 6 rows with the footer at position 5, and the
            // expanded list has 8 rows with the footer at 7; with five or fewer items there is no
            // footer.
            if (realDataList.size() > 5) {
                if (position < showedDataList.size() - 1)
                    return ITEM_TYPE_NORMAL;
                else {
                    return ITEM_TYPE_FOOTER;
                }
            } else {
                return ITEM_TYPE_NORMAL;
            }
        }

        @Override
        public int getItemCount() {
            return showedDataList == null ? 0 : showedDataList.size();
        }

        public void setData(List<PlanItemBean> data) {
            realDataList.clear();
            showedDataList.clear();
            isExpanded = false;
            if (data != null) realDataList.addAll(data);
            if (realDataList.size() > 5) {
                // Exactly five real rows, then a blank bean that getItemViewType maps to the
                // footer.
                showedDataList.addAll(realDataList.subList(0, 5));
                showedDataList.add(new PlanItemBean());
            } else {
                showedDataList.addAll(realDataList);
            }
            notifyDataSetChanged();
        }

        /**
         * Reached only from the footer, which exists only with more than five items, so subList(0,
         * 5) always has enough elements; both branches end with the footer placeholder again.
         */
        public void toggle(boolean isExpanded) {
            this.isExpanded = isExpanded;
            showedDataList.clear();
            if (this.isExpanded) {
                showedDataList.addAll(realDataList);
            } else {
                showedDataList.addAll(realDataList.subList(0, 5));
            }
            showedDataList.add(new PlanItemBean());
            this.notifyDataSetChanged();
        }

        /**
         * Looks up only the views its layout type has: normal rows get content and the replacement
         * view, footers get the arrow, so ivArrow stays null on normal rows and tvContent on
         * footers.
         */
        static class PlanItemViewHolder extends RecyclerView.ViewHolder {

            int viewType;
            TextView tvTitle, tvContent;
            View replacementView;
            ImageView ivArrow;

            public PlanItemViewHolder(int viewType, View itemView) {
                super(itemView);
                this.viewType = viewType;
                tvTitle = itemView.findViewById(R.id.tv_title);
                if (viewType == PlanItemAdapter.ITEM_TYPE_NORMAL) {
                    replacementView = itemView.findViewById(R.id.view_replacement);
                    tvContent = itemView.findViewById(R.id.tv_content);
                } else {
                    ivArrow = itemView.findViewById(R.id.iv_arrow);
                }
            }
        }
    }

    /**
     * Keeps the same collapse behaviour but with its own footer layout, grey row text with no unit
     * suffix, and a per-row replacement view driven by the card's go-icon setting.
     */
    public static class NewPlanItemAdapter extends PlanItemAdapter {
        private boolean isReplacementViewVisible = false;

        /**
         * Rebinds every row so that the visible rows pick up the change.
         */
        public void setReplacementViewVisible(boolean isReplacementViewVisible) {
            this.isReplacementViewVisible = isReplacementViewVisible;
            notifyDataSetChanged();
        }

        @Override
        public PlanItemAdapter.PlanItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case ITEM_TYPE_FOOTER:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_plan_item_footer, parent, false);
                    break;
                case ITEM_TYPE_NORMAL:
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_item_normal, parent, false);
                    break;
            }
            return new PlanItemViewHolder(viewType, view);
        }

        @Override
        public void onBindViewHolder(PlanItemViewHolder holder, int position) {
            PlanItemBean planItemBean = showedDataList.get(position);
            if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
                holder.tvTitle.setText(isExpanded ? "收起" : "展开");
                holder.ivArrow.setImageResource(isExpanded ? R.drawable.icon_arrow_upside : R.drawable.icon_arrow_downside);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(!isExpanded);
                        holder.tvTitle.setText(isExpanded ? "收起" : "展开");
                        holder.ivArrow.setImageResource(isExpanded ? R.drawable.icon_arrow_upside : R.drawable.icon_arrow_downside);
                    }
                });
            } else {
                // Both texts are grey here, and the amount has no unit appended, unlike the base
                // adapter.
                holder.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_FF999999));
                holder.tvContent.setTextColor(ColorUtils.getColor(R.color.color_FF999999));
                holder.tvTitle.setText(planItemBean.title);
                holder.tvContent.setText(planItemBean.content);
                holder.replacementView.setVisibility(isReplacementViewVisible ? View.VISIBLE : View.GONE);
            }
        }


    }
}
