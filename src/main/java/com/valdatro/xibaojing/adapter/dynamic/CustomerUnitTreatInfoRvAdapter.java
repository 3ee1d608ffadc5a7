/*
 * Shows the detail of one treat entry as a RecyclerView of at most three rows: a summary row at
 * position 0 that reuses the card row layout, then header rows that each list goods or projects as
 * inflated child views. Every row reads the single CustomerUnitTreatInfoBean set by addData.
 * getItemCount derives 1, 2 or 3 rows from whether the bean's goods and projects lists are empty.
 * getItemViewType maps position 0 to the summary layout and every later position to the header
 * layout. Layout resource ids double as view types, so onCreateViewHolder inflates the view type
 * directly and the holder looks up that layout's views.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitTreatInfoBean;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.List;

/***
 * 卡券区域
 */
public class CustomerUnitTreatInfoRvAdapter extends RecyclerView.Adapter<CustomerUnitTreatInfoRvAdapter.ViewHolder> {
    public static final int VIEW_TYPE_CODE = R.layout.x_item_customer_treat_and_scheme;
    public static final int VIEW_TYPE_HEADER = R.layout.x_item_customer_treat_info_header;
    public static final int VIEW_TYPE_CONTENT = R.layout.x_item_customer_treat_info_content;
    /**
     * Starts as an empty bean so counts can be computed before addData is called. getItemCount
     * calls size() on its goods and projects lists, so neither may be null.
     */
    public CustomerUnitTreatInfoBean mInfoBean = new CustomerUnitTreatInfoBean();
    public Activity mActivity;

    public CustomerUnitTreatInfoRvAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override public CustomerUnitTreatInfoRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it is inflated as is and
        // stored in the holder for onBindViewHolder to branch on.
        View itemView = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(itemView,viewType);
    }

    @SuppressLint("SetTextI18n") @Override
    public void onBindViewHolder(CustomerUnitTreatInfoRvAdapter.ViewHolder holder, int position) {
        // Summary row: the arrow and time-card label are hidden, and every text is cleared first
        // so fields with empty values stay blank on a recycled holder.
        if(holder.viewType == R.layout.x_item_customer_treat_and_scheme) {
            holder.mCodeArrow.setVisibility(View.GONE);
            holder.mCodeTimeCard.setVisibility(View.GONE);
            holder.mCodeCode.setText("");
            holder.mCodeProjectName.setText("");
            holder.mCodeProjectType.setText("");
            holder.mCodeSurplusNumber.setText("");
            holder.mCodeExpireDay.setText("");

            //项目编码
            if (!StringUtils.isEmpty(mInfoBean.getCode())) {
                holder.mCodeCode.setText(mInfoBean.getCode());
            }
            //项目名称
            if (!StringUtils.isEmpty(mInfoBean.getName())) {
                holder.mCodeProjectName.setText(mInfoBean.getName());
            }
            //类型
            if (!StringUtils.isEmpty(mInfoBean.getBuy_type())) {
                holder.mCodeProjectType.setText("(" + mInfoBean.getBuy_type() + ")");
            }
            //剩余条件
            StringBuilder stringBuilder = new StringBuilder();
            // Builds the same remaining text as the card list: 2 and 3 give 2项目/3物品, and with no
            // projects count the text begins with the slash.
            if (mInfoBean.projectCount != null) {
                stringBuilder.append(mInfoBean.projectCount + "项目");
            }
            if (mInfoBean.goodCount != null) {
                stringBuilder.append("/");
                stringBuilder.append(mInfoBean.goodCount + "物品");
            }
            if (stringBuilder.length() > 0) {
                holder.mCodeSurplusNumber.setText(stringBuilder.toString());
            }
            //时间到期
            if (!StringUtils.isEmpty(mInfoBean.service_days)) {
                // "0" reads as expired, while any other non-empty value shows as a day count.
                if (mInfoBean.service_days.equals("0")) {
                    holder.mCodeExpireDay.setText("(已到期)");
                } else {
                    holder.mCodeExpireDay.setText("(到期： " + mInfoBean.service_days + "天)");
                }
            }

        }
        if(holder.viewType == R.layout.x_item_customer_treat_info_header){
            // Removes the children of a previous bind first, otherwise a recycled header would
            // show its old rows as well as the new ones.
            holder.mHeaderContainer.removeAllViews();
            // Position 1 lists goods whenever there are any, and otherwise the header lists
            // projects. With both lists non-empty, position 1 shows goods and position 2 falls
            // through to projects. With only projects, position 1 shows projects.
            if(position == 1 && mInfoBean.goods.size()>0){
                holder.mHeaderTypeName.setText("物品");
                holder.mHeaderDescription.setVisibility(View.VISIBLE);

                List<CustomerUnitTreatInfoBean.CustomerUnitTreatInfoThingBean> thingList = mInfoBean.goods;
                int count = thingList.size();
                View child_view_t;
                for (int z = 0; z < count; z++) {
                    CustomerUnitTreatInfoBean.CustomerUnitTreatInfoThingBean bean = thingList.get(z);
                    // Each good gets its own content row, inflated without a parent and then
                    // appended to the header container.
                    child_view_t = LayoutInflater.from(mActivity).inflate(R.layout.x_item_customer_treat_info_content, null);
                    //项目编码
                    TextView TextView_code = child_view_t.findViewById(R.id.item_customer_treat_info_content_code);
                    if (!StringUtils.isEmpty(bean.code)) {
                        TextView_code.setText(bean.getCode());
                    }
                    //项目名称
                    TextView TextView_project = child_view_t.findViewById(R.id.item_customer_treat_info_content_project);
                    if (!StringUtils.isEmpty(bean.name)) {
                        TextView_project.setText(bean.name);
                    }
                    //剩余量
                    TextView TextView_surplus = child_view_t.findViewById(R.id.item_customer_treat_info_content_surplus);
                    if (!StringUtils.isEmpty(bean.surplus)) {
                        // Only the first character of surplus is parsed. "3/5" reads 3, which is
                        // above 0, so it gets the main colour; "0/5" reads 0 and turns gray.
                        if (Integer.valueOf(bean.surplus.substring(0, 1)) > 0) {
                            //系统主颜色
                            TextView_surplus.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                        } else {
                            //暗灰色
                            TextView_surplus.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
                        }
                        TextView_surplus.setText(bean.surplus);
                    }
                    //最大量
                    TextView TextView_sum = child_view_t.findViewById(R.id.item_customer_treat_info_content_sum);
                    if (!StringUtils.isEmpty(bean.total)) {
                        TextView_sum.setText(bean.total);
                    }
                    holder.mHeaderContainer.addView(child_view_t);
                }
            } else if(mInfoBean.projects.size()>0){
                List<CustomerUnitTreatInfoBean.CustomerUnitTreatInfoProjectBean> projectList = mInfoBean.projects;
                int count = projectList.size();
                holder.mHeaderTypeName.setText("项目");
                holder.mHeaderDescription.setVisibility(View.VISIBLE);
                View child_view_t;
                for (int z = 0; z < count; z++) {
                    CustomerUnitTreatInfoBean.CustomerUnitTreatInfoProjectBean bean = projectList.get(z);
                    child_view_t = LayoutInflater.from(mActivity).inflate(R.layout.x_item_customer_treat_info_content, null);
                    //项目编码
                    TextView TextView_code = child_view_t.findViewById(R.id.item_customer_treat_info_content_code);
                    if (!StringUtils.isEmpty(bean.code)) {
                        TextView_code.setText(bean.getCode());
                    }
                    //项目名称
                    TextView TextView_project = child_view_t.findViewById(R.id.item_customer_treat_info_content_project);
                    if (!StringUtils.isEmpty(bean.name)) {
                        TextView_project.setText(bean.name);
                    }
                    //剩余量
                    TextView TextView_surplus = child_view_t.findViewById(R.id.item_customer_treat_info_content_surplus);
                    if (!StringUtils.isEmpty(bean.surplus)) {
                        if (Integer.valueOf(bean.surplus.substring(0, 1)) > 0) {
                            //系统主颜色
                            TextView_surplus.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                        } else {
                            //暗灰色
                            TextView_surplus.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
                        }
                        TextView_surplus.setText(bean.surplus);
                    }
                    //最大量
                    TextView TextView_sum = child_view_t.findViewById(R.id.item_customer_treat_info_content_sum);
                    if (!StringUtils.isEmpty(bean.total)) {
                        TextView_sum.setText(bean.total);
                    }
                    holder.mHeaderContainer.addView(child_view_t);
                }
            }
        }
    }

    /**
     * One summary row plus one header for each non-empty list: both empty give 1, exactly one
     * non-empty gives 2, and both non-empty give 3.
     */
    @Override public int getItemCount() {
        if(mInfoBean.projects.size() == 0 && mInfoBean.goods.size() == 0){
            return 1;
        }else if(mInfoBean.projects.size() == 0 || mInfoBean.goods.size() == 0){
            return 2;
        }else {
            return 3;
        }
    }

    /**
     * One holder class serves both layouts. Only the fields of the layout named by viewType are
     * looked up; the rest stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public LinearLayout mCodeRoot;
        public TextView mCodeCode;
        public ImageView mCodeArrow;
        public TextView mCodeProjectName;
        public TextView mCodeProjectType;
        public TextView mCodeSurplusNumber;
        public TextView mCodeExpireDay;
        public TextView mCodeTimeCard;

        public LinearLayout mHeaderRoot;
        public TextView mHeaderDescription;
        public TextView mHeaderTypeName;
        public LinearLayout mHeaderContainer;

        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            this.viewType = viewType;

            if(viewType == R.layout.x_item_customer_treat_and_scheme) {
                mCodeRoot = itemView.findViewById(R.id.item_treat_and_scheme_do_root);
                mCodeCode = itemView.findViewById(R.id.item_treat_and_scheme_code_number);
                mCodeArrow = itemView.findViewById(R.id.item_treat_and_scheme_code_arrow);
                mCodeProjectName = itemView.findViewById(R.id.item_treat_and_scheme_project_name);
                mCodeProjectType = itemView.findViewById(R.id.item_treat_and_scheme_project_type);
                mCodeSurplusNumber = itemView.findViewById(R.id.item_treat_and_scheme_surplus_number);
                mCodeExpireDay = itemView.findViewById(R.id.item_treat_and_scheme_expire_day);
                mCodeTimeCard = itemView.findViewById(R.id.item_treat_and_scheme_time_card);
            }else {
                mHeaderRoot = itemView.findViewById(R.id.ll_customer_treat_info_header_root);
                mHeaderDescription = itemView.findViewById(R.id.tv_customer_treat_info_header_description);
                mHeaderTypeName = itemView.findViewById(R.id.tv_customer_treat_info_header_type);
                mHeaderContainer = itemView.findViewById(R.id.ll_customer_treat_info_header_container);
            }
        }
    }

    /**
     * Replaces the bean outright instead of merging, then redraws every row because both the row
     * count and all contents may change. The bean must not be null, since getItemCount reads it.
     */
    public void addData(CustomerUnitTreatInfoBean bean) {
        mInfoBean = bean;
        notifyDataSetChanged();
    }

    /**
     * Position 0 is always the summary row and every later position a header. onBindViewHolder
     * decides from the position which list a header shows.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEW_TYPE_CODE;
        }
        return VIEW_TYPE_HEADER;
    }
}
