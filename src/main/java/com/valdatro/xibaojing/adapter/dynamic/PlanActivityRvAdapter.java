/*
 * Drives the plan list: position 0 is a header with the jurisdiction text and the plan totals, and
 * each later position shows one plan item from the current PlanByQueryDateBean. View types are
 * layout resource ids, so onCreateViewHolder inflates the view type directly and the holder looks
 * up only that layout's views. addData swaps in the bean and its list and refreshes everything,
 * whereas setRange only stores text that appears at the next header bind. The header bind keeps
 * its refresh ImageView so startUpRefreshAnim and stopUpRefreshAnim can drive its animation, and
 * item clicks read the current filter values from the hosting PlanActivity.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.PlanByQueryDateBean;
import com.valdatro.xibaojing.ui.view.dynamic.PlanActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PlanProjectInfoActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanActivityRvAdapter extends RecyclerView.Adapter<PlanActivityRvAdapter.ViewHolder> {
    // Different view types as defined by the integers below
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_plan_list_header;
    /**
     * Layout ids serve directly as view types, so getItemViewType returns one of these two ids and
     * onCreateViewHolder inflates it with no mapping table.
     */
    private static final int VIEW_TYPE_SECTION = R.layout.x_adapter_customer_plan_list_setion;
    /**
     * Must be a PlanActivity whenever an item is clicked, because the click handler casts it.
     */
    public final Activity mActivity;
    // The role of the current user
    public int role = 0;

    /**
     * Icons are indexed by item type minus one, so this list's add order fixes which icon each
     * type gets.
     */
    public List<Drawable> projectAvatar = new ArrayList<>();
    private List<PlanByQueryDateBean.PlanByQueryDateDetailBean> mDataArrayList = new ArrayList<>();
    /**
     * Replaced by addData; the header reads its totals from it on every header bind.
     */
    private PlanByQueryDateBean planBean = new PlanByQueryDateBean();
    // 刷新的动画
    public ImageView mRefreshWater = null;

    /**
     * Shown in the header until setRange supplies other text.
     */
    public String mRange = "管辖范围";

    public PlanActivityRvAdapter(final Activity activity, int role) {
        // Save the parameters in member variables
        mActivity = activity;
        this.role = role;
        // Add order defines the mapping: type 1 thing, 2 project, 3 treat, 4 sale.
        projectAvatar.add(activity.getResources().getDrawable(R.drawable.x_plan_project_thing));
        projectAvatar.add(activity.getResources().getDrawable(R.drawable.x_plan_project_project));
        projectAvatar.add(activity.getResources().getDrawable(R.drawable.x_plan_project_treat));
        projectAvatar.add(activity.getResources().getDrawable(R.drawable.x_plan_project_sale));
    }

    /**
     * 创建ViewHolder用于确定ViewHolder的类型.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is a layout id, so it is inflated as is; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);


        // Pass in the view and the viewtype so that the ViewHolder knows which views to look for
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Determine the view type, then populate the viewholder with the appropriate data.
        // Query the item at the position for the data.


        switch (holder.viewType) {
            case VIEW_TYPE_HEADER: {
                // role为4时不显示管辖范围
                if (role == 4) {
                    // The text is still set below even when hidden, so it is current if the view
                    // is shown again.
                    holder.jurisdictionExpandable.setVisibility(View.GONE);
                } else {
                    holder.jurisdictionExpandable.setVisibility(View.VISIBLE);
                }
                holder.jurisdictionExpandable.setText(mRange);
                LogUtils.getInstance().error("planBean.totalPlanAmount " + planBean.totalPlanAmount);
                // A null total leaves the text the view already shows.
                if(planBean.totalPlanAmount != null){
                    holder.moneyTotal.setText(FormatNumberUtils.FormatNumberFor2(planBean.totalPlanAmount));
                }
                if(planBean.totalCustomerNum != null){
                    holder.customerNumber.setText(FormatNumberUtils.FormatNumberFor2(planBean.totalCustomerNum));
                }

                // Kept so the refresh animation can be controlled from outside the bind; it stays
                // null until the header has been bound once.
                mRefreshWater = holder.refreshWater;

            }

            break;

            case VIEW_TYPE_SECTION: {
                // Shifts past the header: position 1 maps to list index 0, and position n maps to
                // index n - 1.
                int sectionPos = getPosition(position);
                //通过getPosition(position)得到每个item对应的位置,然后将其传递给集合中
                final PlanByQueryDateBean.PlanByQueryDateDetailBean planByQueryDateDetailBean = mDataArrayList.get(sectionPos);


                // An empty name leaves whatever text this holder showed for its previous item.
                if(!StringUtils.isEmpty(planByQueryDateDetailBean.getGoodsName())) {
                    holder.projectName.setText(planByQueryDateDetailBean.getGoodsName());
                }

                // getType() must be between 1 and 4: type 3 gives index 2, the treat icon, while 0
                // or 5 throws IndexOutOfBoundsException.
                holder.projectAvatar.setImageDrawable(projectAvatar.get(planByQueryDateDetailBean.getType() - 1));

                if(planByQueryDateDetailBean.totalAmount != null) {
                    holder.projectMoneyTotal.setText(FormatNumberUtils.FormatNumberFor2(planByQueryDateDetailBean.totalAmount));
                }
                if(planByQueryDateDetailBean.customerNum != null) {
                    holder.projectCustomerNumber.setText(FormatNumberUtils.FormatNumberFor2(planByQueryDateDetailBean.customerNum));
                }

                // Filter values are read from PlanActivity at click time, so changes made after
                // this bind are still passed on.
                holder.projectRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 项目详情
                        Intent intent = new Intent(mActivity, PlanProjectInfoActivity.class);
                        intent.putExtra("selectTimeStamp","" + ((PlanActivity)mActivity).mTimeStamp);
                        // A null store or staff id is sent as an empty string; non-null values
                        // become strings through concatenation.
                        if(((PlanActivity) mActivity).mStoreId == null) {
                            intent.putExtra("selectStoreId","");
                        }else {
                            intent.putExtra("selectStoreId","" + ((PlanActivity) mActivity).mStoreId);
                        }
                        if(((PlanActivity) mActivity).mStaffId == null) {
                            intent.putExtra("selectStaffId","");
                        }else {
                            intent.putExtra("selectStaffId","" + ((PlanActivity) mActivity).mStaffId);
                        }
                        intent.putExtra("selectGoodsId","" + planByQueryDateDetailBean.getGoodsId());
                        intent.putExtra("selectGoodsType","" + planByQueryDateDetailBean.getType());
                        intent.putExtra("selectGoodsName",planByQueryDateDetailBean.getGoodsName());
                        intent.putExtra("selectRange",((PlanActivity) mActivity).mRange);
                        mActivity.startActivity(intent);
                    }
                });


            }
            break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both roles get the same count: zero for a null or empty list, otherwise the list size
        // plus one for the header, so an empty list shows no header at all.
        if(role == 4) {
            return mDataArrayList == null || mDataArrayList.size() == 0 ? 0 : ( mDataArrayList.size() + 1 );
        }else {
            return mDataArrayList == null || mDataArrayList.size() == 0 ? 0 : ( mDataArrayList.size() + 1 );
        }
    }

    /**
     * 设置计划数据并刷新列表
     */
    public void addData(PlanByQueryDateBean newPlanList) {
        // newPlanList must be non-null; if its list is null, getItemCount returns zero.
        planBean = newPlanList;
        mDataArrayList = newPlanList.list;
        // A full refresh is used because both the header totals and every item may change.
        notifyDataSetChanged();
    }

    /**
     * 开启刷新动画
     */
    public void startUpRefreshAnim() {
        if (mRefreshWater != null) {
            // The image's drawable must be an AnimationDrawable, or the cast throws
            // ClassCastException; before the header is bound the call does nothing.
            AnimationDrawable alamin = (AnimationDrawable) mRefreshWater.getDrawable();
            alamin.start();
        }
    }


    /**
     * 停止刷新动画
     */
    public void stopUpRefreshAnim() {
        if (mRefreshWater != null) {
            AnimationDrawable alamin = (AnimationDrawable) mRefreshWater.getDrawable();
            alamin.stop();
        }
    }


    // 设置管辖范围文字
    public void setRange(String range) {
        // Nothing is refreshed here; the new text appears the next time the header is bound, such
        // as after addData.
        mRange = range;
    }

    /**
     * 在ViewHolder创建时指定viewType来选择不同的布局
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Layout id this holder was built for; onBindViewHolder switches on it to choose the
         * header or item binding.
         */
        public int viewType;

        // header
        public TextView jurisdictionExpandable, moneyTotal, customerNumber;
        public ImageView refreshWater;
        // section
        public ImageView projectAvatar,projectArrow;
        public TextView projectName, projectMoneyTotal, projectCustomerNumber;
        public LinearLayout projectRoot;



        /**
         * Only the views of the matching layout are looked up; fields for the other layout stay
         * null.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // 不需要再进行切换，直接取对应的layout再进行特有的绑定就成
            if (viewType == VIEW_TYPE_HEADER) {
                jurisdictionExpandable = itemView.findViewById(R.id.tv_adapter_customer_plan_header);
                refreshWater = itemView.findViewById(R.id.iv_plan_ac_refresh_water_l);
                moneyTotal = itemView.findViewById(R.id.tv_adapter_plan_header_money_number);
                customerNumber = itemView.findViewById(R.id.tv_adapter_plan_header_customer_number);
            }
            if (viewType == VIEW_TYPE_SECTION) {
                projectRoot = itemView.findViewById(R.id.adapter_plan_session_customer_root_new);
                projectAvatar = itemView.findViewById(R.id.adapter_customer_plan_project_avatar_new);
                projectName = itemView.findViewById(R.id.adapter_customer_plan_project_name_new);
                projectArrow = itemView.findViewById(R.id.adapter_customer_plan_project_arrow_new);
                projectMoneyTotal = itemView.findViewById(R.id.tv_adapter_plan_session_money_number);
                projectCustomerNumber = itemView.findViewById(R.id.tv_adapter_plan_session_customer_number);
            }
        }
    }

    /**
     * 通过position得到每个item对应的位置
     */
    private int getPosition(int position) { return position - 1; }


    /*
     * @param position
     * @return 返回每个条目的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, and every other position is a plan item.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_SECTION;
    }


}
