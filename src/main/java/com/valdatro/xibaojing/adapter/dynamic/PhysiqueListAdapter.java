/*
 * Renders a list of constitution assessment records, one card per PhysiqueInfoBean, and fills each
 * card at bind time with one score row per habitus entry plus, when present, a second group of
 * rows for its leaning entries. Records arrive through setData, which swaps the list reference
 * without notifying, so the caller has to refresh the adapter afterwards. Each bind sorts both
 * score lists from highest to lowest score in place on the bean, clears the card's row containers,
 * then inflates fresh rows. Tapping any row opens PhysiqueQuestionActivity with that row's
 * displayed name as the title extra.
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
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class PhysiqueListAdapter extends RecyclerView.Adapter<PhysiqueListAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Stores the given list itself and does not notify; it must not be null, since getItemCount
     * calls size() on it.
     */
    public void setData(List<PhysiqueInfoBean> list) {
        this.mlist = list;
    }

    private List<PhysiqueInfoBean> mlist = new ArrayList<>();

    public PhysiqueListAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public PhysiqueListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physique_result, parent, false);
        return new PhysiqueListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhysiqueInfoBean bean = mlist.get(position);
        // Numbering counts down the list: with three records, position 0 reads 第3次测评 and position
        // 2 reads 第1次测评.
        holder.tv_count.setText("第" + (mlist.size() - position) + "次测评");
        // createtime must be a numeric string, because Long.valueOf throws NumberFormatException
        // otherwise.
        holder.tv_time.setText("测评时间：" + DateTimeUtils.formatDateTime1(Long.valueOf(bean.createtime)));
        holder.tv_address.setText("测评门店：" + bean.getDeparmentName());
        // A recycled holder still carries the rows of the record it showed before, so they are
        // removed before new rows are added.
        if (holder.result_root.getChildCount() > 0) {
            holder.result_root.removeAllViews();
        }


        int count = bean.getHabitusList().size();
        if (count > 1) {
            //倒叙
            Collections.sort(bean.getHabitusList(), new Comparator<PhysiqueInfoBean.ScoreBean>() {
                @Override
                public int compare(PhysiqueInfoBean.ScoreBean s1, PhysiqueInfoBean.ScoreBean s2) {
                    // Compares score strings as BigDecimal with s2 first, giving descending
                    // numeric order: "9" and "10" come out as 10 then 9, where a plain string
                    // comparison would put 9 first. The sort changes the bean's own list, so the
                    // order persists after the bind.
                    return (new BigDecimal(s2.getScore())).compareTo(new BigDecimal(s1.getScore()));
                }
            });
        }
        // Each row is inflated with a null parent, so the row layout's root layout parameters are
        // not applied, and it is then added to result_root.
        for (int i = 0; i < count; i++) {
            //体质
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_socre_tizhi, null);
            holder.result_root.addView(view);
            LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
            TextView textView = view.findViewById(R.id.tv_name);
            ZzHorizontalProgressBar pbScore = view.findViewById(R.id.pb_score);
            // Habitus rows use color_status_bar and leaning rows use color_tool_bar_87, which is
            // what sets the two groups apart on screen.
            pbScore.setProgressColor(mContext.getResources().getColor(R.color.color_status_bar));
            // The score must be a whole number here: a value such as "72.5" sorts fine as a
            // BigDecimal but makes Integer.valueOf throw.
            pbScore.setProgress(Integer.valueOf(bean.getHabitusList().get(i).getScore()));
            textView.setText(StringUtils.formatPhysique(bean.getHabitusList().get(i).getType()));
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title is the formatted name read from the row's TextView at click time,
                    // not the raw type.
                    mContext.startActivity(new Intent(mContext, PhysiqueQuestionActivity.class).putExtra("title",
                            textView.getText().toString()));
                }
            });

        }

        // Visibility is set on both branches because holders are reused, and a card hidden for one
        // record must reappear for the next.
        if (bean.getDefHabitusList() == null || bean.getDefHabitusList().size() == 0) {
            //没有偏向
            holder.tv_inclination.setVisibility(View.GONE);
            holder.inclination_root.setVisibility(View.GONE);
        } else {
            //有偏向
            holder.tv_inclination.setVisibility(View.VISIBLE);
            holder.inclination_root.setVisibility(View.VISIBLE);

            // Clearing happens only when leaning data exists; otherwise any old rows stay inside
            // the hidden container until a later bind replaces them.
            if (holder.inclination_root.getChildCount() > 0) {
                holder.inclination_root.removeAllViews();
            }

            int countI = bean.getDefHabitusList().size();
            if (countI > 1) {
                //倒叙
                Collections.sort(bean.getDefHabitusList(), new Comparator<PhysiqueInfoBean.ScoreBean>() {
                    @Override
                    public int compare(PhysiqueInfoBean.ScoreBean s1, PhysiqueInfoBean.ScoreBean s2) {
                        return (new BigDecimal(s2.getScore())).compareTo(new BigDecimal(s1.getScore()));
                    }
                });
            }
            for (int j = 0; j < countI; j++) {
                //偏向

                View view = LayoutInflater.from(mContext).inflate(R.layout.item_socre_tizhi, null);
                holder.inclination_root.addView(view);
                LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
                TextView textView = view.findViewById(R.id.tv_name);
                ZzHorizontalProgressBar pbScore = view.findViewById(R.id.pb_score);
                pbScore.setProgressColor(mContext.getResources().getColor(R.color.color_tool_bar_87));
                pbScore.setProgress(Integer.valueOf(bean.getDefHabitusList().get(j).getScore()));
                textView.setText(StringUtils.formatPhysique(bean.getDefHabitusList().get(j).getType()));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, PhysiqueQuestionActivity.class).putExtra("title",
                                textView.getText().toString()));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both outcomes of the check equal mlist.size().
        return mlist.size() == 0 ? 0 : mlist.size();
    }


    /**
     * Looks up the card's text views and its two row containers once per holder, so binds can
     * refill them without further lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_inclination;
        TextView tv_count;
        TextView tv_time;
        TextView tv_address;
        LinearLayout result_root;
        LinearLayout inclination_root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_inclination = itemView.findViewById(R.id.tv_inclination);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_address = itemView.findViewById(R.id.tv_address);
            result_root = itemView.findViewById(R.id.result_root);
            inclination_root = itemView.findViewById(R.id.inclination_root);
        }
    }
}
