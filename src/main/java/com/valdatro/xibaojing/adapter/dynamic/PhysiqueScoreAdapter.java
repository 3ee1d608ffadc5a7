/*
 * Shows a flat list of ScoreBean entries as progress-bar rows, one row per item supplied through
 * setData. The type given at construction selects the bar colour: 0 paints every row gray, while
 * any other value paints position 0 in color_status_bar and the rest in color_tool_bar_87, so the
 * caller's ordering of the list decides which row is highlighted. Tapping a row opens
 * PhysiqueQuestionActivity with the entry's raw type as the title extra.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.PhysiqueInfoBean;
import com.valdatro.xibaojing.ui.view.dynamic.PhysiqueQuestionActivity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class PhysiqueScoreAdapter extends RecyclerView.Adapter<PhysiqueScoreAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Only the difference between 0 and any other value affects binding.
     */
    private int type;

    /**
     * Replaces the list reference without notifying; it must be non-null for getItemCount.
     */
    public void setData(List<PhysiqueInfoBean.ScoreBean> list) {
        this.mlist = list;
    }

    private List<PhysiqueInfoBean.ScoreBean> mlist = new ArrayList<>();

    public PhysiqueScoreAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }


    @NonNull
    @Override
    public PhysiqueScoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row layout's root layout parameters are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_socre_tizhi, null);
        return new PhysiqueScoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhysiqueInfoBean.ScoreBean scoreBean = mlist.get(position);
        if (type == 0) {
            holder.pb_score.setProgressColor(mContext.getResources().getColor(R.color.color_gray_b1));
        } else {
            if (position == 0) {
                holder.pb_score.setProgressColor(mContext.getResources().getColor(R.color.color_status_bar));
            } else holder.pb_score.setProgressColor(mContext.getResources().getColor(R.color.color_tool_bar_87));
        }
        // score must parse as an int, or Integer.valueOf throws NumberFormatException.
        holder.pb_score.setProgress(Integer.valueOf(scoreBean.score));
        holder.tv_name.setText(StringUtils.formatPhysique(scoreBean.getType()));

        // A new listener is set on every bind, so a recycled row always opens the entry it
        // currently shows.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, PhysiqueQuestionActivity.class).putExtra("title",
                        scoreBean.getType()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size() == 0 ? 0 : mlist.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        ZzHorizontalProgressBar pb_score;
        TextView tv_name;
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pb_score = itemView.findViewById(R.id.pb_score);
            tv_name = itemView.findViewById(R.id.tv_name);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }
}
