/*
 * Shows one customer scheme in a RecyclerView as up to two rows. Row 0 is a summary card with the
 * code, name, purchase type, remaining count and days to expiry. Row 1 appears only when the bean
 * has projects, and it lists each project inside a container. Layout resource ids double as view
 * types, so the inflated layout and the views the ViewHolder looks up both follow the viewType.
 * addData swaps in a whole new bean and rebinds everything; the row count and each row's type are
 * read from the current bean every time.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitSchemeInfoBean;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.List;

public class CustomerUnitSchemeInfoRvAdapter extends RecyclerView.Adapter<CustomerUnitSchemeInfoRvAdapter.ViewHolder> {

    public Activity mActivity;
    /**
     * Replaced wholesale by addData. getItemCount and onBindViewHolder read it directly, so every
     * row reflects the latest bean after a refresh.
     */
    public CustomerUnitSchemeInfoBean mInfoBean = new CustomerUnitSchemeInfoBean();
    /**
     * These view-type values are layout resource ids, which lets onCreateViewHolder pass viewType
     * straight to inflate.
     */
    public static final int VIEW_TYPE_HEADER = R.layout.x_item_customer_treat_info_header;
    public static final int VIEW_TYPE_CODE = R.layout.x_item_customer_treat_and_scheme;
    public static final int VIEW_TYPE_CONTENT = R.layout.x_item_customer_scheme_info_content;

    public CustomerUnitSchemeInfoRvAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent; RecyclerView adds it itself.
        View v = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each field is written only when the bean value is non-empty, so an empty value leaves
        // whatever text the holder already shows.
        if (holder.viewType == VIEW_TYPE_CODE) {
            holder.mCodeArrow.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(mInfoBean.is_time)) {
                holder.mCodeTimeCard.setText(mInfoBean.is_time);
            }
            if (!StringUtils.isEmpty(mInfoBean.getCode())) {
                holder.mCodeCode.setText(mInfoBean.getCode());
            }
            if (!StringUtils.isEmpty(mInfoBean.getName())) {
                holder.mCodeProjectName.setText(mInfoBean.getName());
            }
            if (!StringUtils.isEmpty(mInfoBean.getBuy_type())) {
                holder.mCodeProjectType.setText("(" + mInfoBean.getBuy_type() + ")");
            }
            if (!StringUtils.isEmpty(mInfoBean.surplus_times)) {
                holder.mCodeSurplusNumber.setText(mInfoBean.surplus_times + "次");
            }
            if (!StringUtils.isEmpty(mInfoBean.service_days)) {
                // A service_days of "0" shows the expired label. Any other non-empty value, for
                // example "15", shows "(到期： 15天)".
                if (mInfoBean.service_days.equals("0")) {
                    holder.mCodeExpireDay.setText("(已到期)");
                }else {
                    holder.mCodeExpireDay.setText("(到期： " + mInfoBean.service_days + "天)");
                }

            }
        }
        // The header type is only ever used at position 1, and that row exists only when projects
        // is non-empty.
        if (holder.viewType == VIEW_TYPE_HEADER) {
            if (mInfoBean.projects.size() > 0) {
                List<CustomerUnitSchemeInfoBean.CustomerUnitSchemeInfoProjectBean> mList = mInfoBean.projects;
                int size = mList.size();

                holder.mHeaderTypeName.setText("项目");
                holder.mHeaderDescription.setVisibility(View.GONE);

                if (size > 0) {
                    holder.mHeaderContainer.setVisibility(View.VISIBLE);
                }else {
                    holder.mHeaderContainer.setVisibility(View.GONE);
                }
                // Cleared before re-adding, so rebinding does not stack rows. Two binds of three
                // projects would otherwise leave six child views.
                holder.mHeaderContainer.removeAllViews();
                for (int index = 0; index < size; index ++) {
                    CustomerUnitSchemeInfoBean.CustomerUnitSchemeInfoProjectBean mBean = mList.get(index);
                    // Inflated with no parent, so the container's default LayoutParams apply when
                    // addView runs.
                    View mContentView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_customer_scheme_info_content, null);

                    TextView mContentCode = mContentView.findViewById(R.id.item_customer_scheme_info_content_code);
                    if (!StringUtils.isEmpty(mBean.code)) {
                        mContentCode.setText(mBean.getCode());
                    }
                    TextView mContentProjectInfo = mContentView.findViewById(R.id.item_customer_scheme_info_content_project);
                    if (!StringUtils.isEmpty(mBean.name)) {
                        mContentProjectInfo.setText(mBean.name);
                    }

                    holder.mHeaderContainer.addView(mContentView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Gives 2 rows when there is at least one project and 1 when there are none, so the
        // project list row disappears for an empty list.
        return mInfoBean.projects.size() > 0 ? 2 : 1;
    }

    public void addData(CustomerUnitSchemeInfoBean bean) {
        this.mInfoBean = bean;
        // Full refresh, because the row count can change between 1 and 2 with the new bean.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the summary card. Every other position, which in practice is only
        // 1, is the project list.
        return position == 0 ? VIEW_TYPE_CODE : VIEW_TYPE_HEADER;
    }

    /**
     * Only the fields that belong to the holder's viewType are looked up; the fields for the other
     * type stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;

        public LinearLayout mHeaderRoot;
        public TextView mHeaderDescription;
        public TextView mHeaderTypeName;
        public LinearLayout mHeaderContainer;

        public LinearLayout mCodeRoot;
        public TextView mCodeCode;
        public ImageView mCodeArrow;
        public TextView mCodeProjectName;
        public TextView mCodeProjectType;
        public TextView mCodeSurplusNumber;
        public TextView mCodeExpireDay;
        public TextView mCodeTimeCard;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            if (viewType == VIEW_TYPE_CODE) {
                mCodeRoot = itemView.findViewById(R.id.item_treat_and_scheme_do_root);
                mCodeCode = itemView.findViewById(R.id.item_treat_and_scheme_code_number);
                mCodeArrow = itemView.findViewById(R.id.item_treat_and_scheme_code_arrow);
                mCodeProjectName = itemView.findViewById(R.id.item_treat_and_scheme_project_name);
                mCodeProjectType = itemView.findViewById(R.id.item_treat_and_scheme_project_type);
                mCodeSurplusNumber = itemView.findViewById(R.id.item_treat_and_scheme_surplus_number);
                mCodeExpireDay = itemView.findViewById(R.id.item_treat_and_scheme_expire_day);
                mCodeTimeCard = itemView.findViewById(R.id.item_treat_and_scheme_time_card);
            }

            if (viewType == VIEW_TYPE_HEADER) {
                mHeaderRoot = itemView.findViewById(R.id.ll_customer_treat_info_header_root);
                mHeaderDescription = itemView.findViewById(R.id.tv_customer_treat_info_header_description);
                mHeaderTypeName = itemView.findViewById(R.id.tv_customer_treat_info_header_type);
                mHeaderContainer = itemView.findViewById(R.id.ll_customer_treat_info_header_container);
            }
        }
    }
}
