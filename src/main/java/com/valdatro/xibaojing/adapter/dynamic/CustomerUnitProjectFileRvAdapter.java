/*
 * Lists project files, with an optional header row. Unless role is "4", adapter position 0 is a
 * header showing mHeaderRanger, and every data row sits one position after its index in mList.
 * getItemViewType, getItemCount and onBindViewHolder must agree on that offset. Each data row
 * shows a two-character badge on one of four rotating backgrounds, the full name and a customer
 * count. Tapping a row opens CustomerListProjectFileActivity with store and staff ids read from
 * the host CustomerUnitProjectFileActivity.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitProjectFileBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerListProjectFileActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitProjectFileActivity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerUnitProjectFileRvAdapter extends RecyclerView.Adapter<CustomerUnitProjectFileRvAdapter.ViewHolder> {

    public Activity mActivity;
    /**
     * Four badge backgrounds, loaded once in the constructor and chosen by mList index modulo 4.
     */
    public List<Drawable> shapeList = new ArrayList<>();
    /**
     * The layout ids double as view-type values, so onCreateViewHolder can inflate the viewType it
     * receives directly.
     */
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_customer_project_file_header;
    private static final int VIEW_TYPE_NORMAL = R.layout.x_adapter_customer_project_file_normal;
    /**
     * Header text shown until setHeaderData replaces it.
     */
    public String mHeaderRanger = "管辖范围";
    /**
     * Only the exact value "4" removes the header row. A null or any other role keeps it, because
     * "4".equals(null) is false.
     */
    public String role;

    public List<CustomerUnitProjectFileBean> mList = new ArrayList<>();

    /**
     * mActivity must be non-null, since its resources are read here to load the four backgrounds.
     */
    public CustomerUnitProjectFileRvAdapter(Activity mActivity,String role) {
        this.mActivity = mActivity;
        this.role = role;
        shapeList.add(mActivity.getResources().getDrawable(R.drawable.x_customer_file_project_shape_one));
        shapeList.add(mActivity.getResources().getDrawable(R.drawable.x_customer_file_project_shape_two));
        shapeList.add(mActivity.getResources().getDrawable(R.drawable.x_customer_file_project_shape_three));
        shapeList.add(mActivity.getResources().getDrawable(R.drawable.x_customer_file_project_shape_four));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mHeaderManagerRanger,mNormalProjectSimpleName,mNormalProjectDetailName,mNormalProjectContent,mNormalUnderline;
        public LinearLayout mNormalRoot;
        public RelativeLayout mNormalProjectBg;
        /**
         * Stored so that onBindViewHolder knows which fields were looked up; the fields of the
         * other type stay null.
         */
        public int viewType;
        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_HEADER){
                mHeaderManagerRanger = itemView.findViewById(R.id.item_customer_project_file_header_name);
            }else{
                mNormalRoot = itemView.findViewById(R.id.item_project_file_normal_root_h);
                mNormalUnderline = itemView.findViewById(R.id.item_project_file_normal_underline_h);

                mNormalProjectBg = itemView.findViewById(R.id.item_project_file_normal_project_bg);
                mNormalProjectSimpleName = itemView.findViewById(R.id.item_project_file_n_project_name);
                mNormalProjectDetailName = itemView.findViewById(R.id.item_project_file_n_project_detail);
                mNormalProjectContent = itemView.findViewById(R.id.item_project_file_n_project_content);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType value is itself a layout id, so it is both inflated and passed on to the
        // holder.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType,parent,false),viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (holder.viewType == VIEW_TYPE_HEADER){
            holder.mHeaderManagerRanger.setText(mHeaderRanger);
        }
        if (holder.viewType == VIEW_TYPE_NORMAL){
            int newPosition;
            if ("4".equals(role)){
                newPosition = position;
            }else{
                // With a header row, adapter position 3 maps to mList index 2.
                newPosition = getPosition(position);
            }
            final CustomerUnitProjectFileBean fileBean = mList.get(newPosition);
            // The first data item hides its underline, so no divider appears above the list.
            if (newPosition == 0){
                holder.mNormalUnderline.setVisibility(View.GONE);
            }else{
                holder.mNormalUnderline.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(fileBean.getName())){
                // The badge shows at most the first two chars of the name, e.g. "ABCDE" gives
                // "AB"; a one- or two-char name is shown whole.
                if (fileBean.name.length() > 2){
                    holder.mNormalProjectSimpleName.setText(fileBean.name.substring(0,2));
                }else{
                    holder.mNormalProjectSimpleName.setText(fileBean.name);
                }
            }else{
                holder.mNormalProjectSimpleName.setText("");
            }
            // Cycles the four backgrounds by data index, e.g. index 5 gets shapeList.get(1).
            holder.mNormalProjectBg.setBackgroundDrawable(shapeList.get(newPosition%4));
            if (!StringUtils.isEmpty(fileBean.name)){
                holder.mNormalProjectDetailName.setText(fileBean.name);
            }else{
                holder.mNormalProjectDetailName.setText("");
            }
            // Only null is checked here, so a non-null count is always shown; e.g. 12 gives
            // "共12位顾客".
            if (fileBean.times != null){
                holder.mNormalProjectContent.setText("共" +fileBean.times + "位顾客");
            }else{
                holder.mNormalProjectContent.setText("");
            }

            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,CustomerListProjectFileActivity.class);
                    intent.putExtra("ProjectFileId",fileBean.getId());
                    intent.putExtra("ProjectFileName",fileBean.getName());
                    // The cast is done at click time, so the host activity must be a
                    // CustomerUnitProjectFileActivity or the click throws ClassCastException. A
                    // null store or staff id is sent as "", and any other id as its string form.
                    if (((CustomerUnitProjectFileActivity)mActivity).mStoreId != null){
                        intent.putExtra("ProjectFileStoreId",((CustomerUnitProjectFileActivity)mActivity).mStoreId + "");
                    }else{
                        intent.putExtra("ProjectFileStoreId","");
                    }
                    if (((CustomerUnitProjectFileActivity)mActivity).mStaffId != null){
                        intent.putExtra("ProjectFileStaffId",((CustomerUnitProjectFileActivity)mActivity).mStaffId + "");
                    }else{
                        intent.putExtra("ProjectFileStaffId","");
                    }
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // role "4" shows the list without a header row
        if ("4".equals(role)){
            return VIEW_TYPE_NORMAL;
        }
        // Position 0 is the header only when the role keeps one.
        if(position ==0){
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Role "4" has no header row, so the count equals the list size.
        if ("4".equals(role)){
            return mList.size();
        }
        // One extra row for the header, so an empty list still shows the header alone.
        return mList.size() + 1;
    }

    /**
     * Only assigns the text and does not notify the adapter, so the header changes the next time
     * it is bound.
     */
    public void setHeaderData(String data){
        mHeaderRanger = data;
    }

    /**
     * Clears before adding, so each call replaces the list, then redraws every row, header
     * included.
     */
    public void addData(List<CustomerUnitProjectFileBean> datas){
        if (mList.size() > 0){
            mList.clear();
        }
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Turns an adapter position into an mList index by skipping the header row; used only when the
     * role is not "4".
     */
    private int getPosition(int position){
        return position-1;
    }
}
