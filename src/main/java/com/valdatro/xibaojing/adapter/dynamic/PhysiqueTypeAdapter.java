/*
 * Grid adapter for physique categories: each PhysiqueActivity.Type in the list gets one cell with
 * its image and text. The activity is used only as the inflater's context. The holder looks up
 * both views once, so binding only sets them.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.dynamic.PhysiqueActivity;

import java.util.List;

/**
 * 体质资料：每个体质分类一格，图标和名称。
 */
public class PhysiqueTypeAdapter extends RecyclerView.Adapter<PhysiqueTypeAdapter.ViewHolder> {

    private PhysiqueActivity mActivity;
    private List<PhysiqueActivity.Type> mList;

    public PhysiqueTypeAdapter(PhysiqueActivity activity, List<PhysiqueActivity.Type> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_physique_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhysiqueActivity.Type type = mList.get(position);
        // getImg must return a drawable resource id, since it goes to setImageResource.
        holder.ivType.setImageResource(type.getImg());
        holder.tvType.setText(type.getText());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivType;
        public TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ivType = itemView.findViewById(R.id.iv_physique_type);
            tvType = itemView.findViewById(R.id.tv_physique_type);
        }
    }
}
