/*
 * Lists a customer's projects and items. Each row shows a type icon, code, name, buy type, a debt
 * marker, and the remaining count with its unit. The icon either cycles with the row position or
 * is fixed by the tab index that addData stores in tabPosition. A remaining count of "0" greys all
 * five text views; other counts, or no count, use the normal colours.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitProjectAndThingBean;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerUnitProjectAndThingInfoRvAdapter extends RecyclerView.Adapter<CustomerUnitProjectAndThingInfoRvAdapter.ViewHolder> {
    public Activity mActivity;
    public List<CustomerUnitProjectAndThingBean> mList = new ArrayList<>();
    public static final int VIEW_TYPE_NORMAL = R.layout.x_item_customer_unit_project_info;
    /**
     * Set only by addData. A value of 0 or less gives each row its own icon by position; a
     * positive value gives every row the same icon.
     */
    public int tabPosition;
    /**
     * Ten type icons, always indexed modulo 10 so that any row position or tab index stays within
     * the array.
     */
    public int[] icons = {R.drawable.icon_customer_type01,R.drawable.icon_customer_type02,
    R.drawable.icon_customer_type03,R.drawable.icon_customer_type04,R.drawable.icon_customer_type05,
    R.drawable.icon_customer_type06,R.drawable.icon_customer_type07,R.drawable.icon_customer_type08,
    R.drawable.icon_customer_type09,R.drawable.icon_customer_type10};

    public CustomerUnitProjectAndThingInfoRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Holds the six text views and two image views of a row, looked up once per inflated item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mCode,mCodeName,mProjectName,mProjectType,mSurplusNumber,mSurplusNumberSize;
        public ImageView mDept,imgIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            mCode = itemView.findViewById(R.id.item_customer_project_thing_code_do);
            mCodeName = itemView.findViewById(R.id.item_customer_project_thing_code_name);
            mProjectName = itemView.findViewById(R.id.item_customer_project_thing_project_name);
            mProjectType = itemView.findViewById(R.id.item_customer_project_thing_project_type);
            mSurplusNumber = itemView.findViewById(R.id.item_customer_project_thing_surplus_day);
            mSurplusNumberSize = itemView.findViewById(R.id.item_customer_project_thing_surplus_day_size);
            imgIcon = itemView.findViewById(R.id.img_icon);
            mDept =itemView.findViewById(R.id.img_dept);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(VIEW_TYPE_NORMAL,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every field, colour and visibility below is set in both branches of its check, so a
        // recycled holder carries nothing over from its previous bean.
        CustomerUnitProjectAndThingBean bean = mList.get(position);
        if (tabPosition > 0){
            // The tab index is one-based here. tabPosition 3 gives icons[2] for every row, and
            // tabPosition 12 gives (12-1)%10 = 1, so icons[1].
            holder.imgIcon.setImageResource(icons[(tabPosition-1)%10]);
        }else{
            // With no tab, icons cycle by row. Row 13 gets icons[13%10] = icons[3].
            holder.imgIcon.setImageResource(icons[position%10]);
        }

        // An empty or null code clears the text, so the text never shows the literal "null".
        if (!StringUtils.isEmpty(bean.getCode())){
            holder.mCode.setText(bean.getCode());
        }else{
            holder.mCode.setText("");
        }
        if (!StringUtils.isEmpty(bean.getName())){
            holder.mProjectName.setText(bean.getName());
        }else{
            holder.mProjectName.setText("");
        }
        // The buy type is wrapped in parentheses, e.g. "Card" shows "(Card)".
        if (!StringUtils.isEmpty(bean.getBuy_type())){
            holder.mProjectType.setText("("+bean.getBuy_type() + ")");
        }else{
            holder.mProjectType.setText("");
        }
        // Only the exact value "n" hides the debt marker; null, "" or any other value shows it.
        if ("n".equals(bean.debt)){
            holder.mDept.setVisibility(View.GONE);
        }else{
            holder.mDept.setVisibility(View.VISIBLE);
        }
        // A missing surplus clears count and unit and uses the normal colours.
        if (!StringUtils.isEmpty(bean.getSurplus())){
            // The comparison is on text, so only the string "0" takes the grey branch. Values such
            // as "00" or "-1" keep the normal colours.
            if (!"0".equals(bean.getSurplus())) {
                holder.mSurplusNumber.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                holder.mCodeName.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
                holder.mCode.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
                holder.mProjectName.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
                holder.mProjectType.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
            }else{
                holder.mCodeName.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                holder.mCode.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                holder.mProjectName.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                holder.mProjectType.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                holder.mSurplusNumber.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
            }
            // The remaining count is shown exactly as received.
            holder.mSurplusNumber.setText(bean.getSurplus());

            // When no unit is supplied, "次" is used as the default unit.
            if (!StringUtils.isEmpty(bean.size)){
                holder.mSurplusNumberSize.setText(bean.size);
            }else{
                holder.mSurplusNumberSize.setText("次");
            }
        }else{
            // The else branch also restores the normal colours. Without that, a holder that last
            // showed a "0" row would stay grey.
            holder.mSurplusNumber.setText("");
            holder.mSurplusNumberSize.setText("");
            holder.mSurplusNumber.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
            holder.mCodeName.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
            holder.mCode.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
            holder.mProjectName.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
            holder.mProjectType.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * tabPosition is stored before notifyDataSetChanged, so the full rebind already uses the new
     * tab's icon. The old items are cleared first, so the list is replaced, not extended.
     */
    public void addData(List<CustomerUnitProjectAndThingBean> datas,int position){
        if (mList.size() > 0){
            mList.clear();
        }
        tabPosition = position;
        mList.addAll(datas);
        notifyDataSetChanged();
    }
}
