/*
 * Renders one AssistantUpVoteInfoBean as a flat list of title and content rows. When a creator is
 * present, the list opens with a "添加：" title and one row for the creator's first entry. A "点赞："
 * title then heads one row per like. getItemCount, getItemViewType and getPosition each encode
 * this same layout, so a change to one needs matching changes to the other two. Layout resource
 * ids serve as view types, which lets onCreateViewHolder inflate the view type directly.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantUpVoteInfoBean;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

public class AssistantUpVoteInfoAdapter extends RecyclerView.Adapter<AssistantUpVoteInfoAdapter.ViewHolder> {

    public Activity mActivity;
    /**
     * Starts as an empty bean so the count and type methods have something to read before addData
     * supplies real data.
     */
    public AssistantUpVoteInfoBean mBean = new AssistantUpVoteInfoBean();


    public AssistantUpVoteInfoAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The view type values are the layout ids themselves, so no separate mapping from type to
     * layout is needed.
     */
    private static final int VIEW_TYPE_TITLE = R.layout.x_assistant_up_vote_info_title;
    private static final int VIEW_TYPE_CONTENT = R.layout.x_assistant_up_vote_info_content;

    @Override
    public AssistantUpVoteInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(AssistantUpVoteInfoAdapter.ViewHolder holder, int i) {
        if (holder.viewType == R.layout.x_assistant_up_vote_info_title) {
            // Only position 0 with a creator gets the "添加：" text and color. Every other title row
            // is the like title.
            if (i == 0 && mBean.creater != null && mBean.creater.size() != 0) {
                holder.mTitle.setText("添加：");
                holder.mTitle.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
            } else {
                holder.mTitle.setText("点赞：");
                holder.mTitle.setTextColor(mActivity.getResources().getColor(R.color.color_up_vote));
            }

        }
        if (holder.viewType == R.layout.x_assistant_up_vote_info_content) {
            // With a creator, position 0 is the title, so i <= 1 selects only position 1, the
            // creator row. Only the first creater entry is ever shown, even if the list holds
            // more.
            if (mBean.creater != null && mBean.creater.size() > 0 && i <= 1) {
                if (!StringUtils.isEmpty(mBean.creater.get(0).liked_user)) {
                    holder.mPersonName.setText(mBean.creater.get(0).liked_user);
                }
                if (!StringUtils.isEmpty(mBean.creater.get(0).position)) {
                    holder.mJobName.setText("(" + mBean.creater.get(0).position + ")");
                }
                if (mBean.creater.get(0).createtime != null) {
                    holder.mDate.setText(CalendarUtils.getTimeDotInTimeStamp(mBean.creater.get(0).createtime));
                }
            } else {
                // Turns an adapter position into an index in likes. With a creator, position 3
                // maps to likes[0]; without one, position 1 maps to likes[0].
                int position = getPosition(i);
                if (mBean.likes.size() > 0) {
                    AssistantUpVoteInfoBean.AssistantUpVoteClickerBean clickerBean = mBean.likes.get(position);
                    if (!StringUtils.isEmpty(clickerBean.liked_user)) {
                        holder.mPersonName.setText(clickerBean.liked_user);
                    }
                    if (!StringUtils.isEmpty(clickerBean.position)) {
                        holder.mJobName.setText("(" + clickerBean.position + ")");
                    }
                    if (clickerBean.createtime != null) {
                        holder.mDate.setText(CalendarUtils.getTimeDotInTimeStamp(clickerBean.createtime));
                    }
                }
            }

        }

    }

    /**
     * Subtracts the rows that come before the first like. That is 3 (add title, creator row, like
     * title) when a creator exists, and 1 (like title) otherwise.
     */
    private int getPosition(int i) {
        if (mBean.creater != null && mBean.creater.size() != 0) {
            return i - 3;
        } else {
            return i - 1;
        }
    }

    @Override
    public int getItemCount() {
        if (mBean.creater != null && mBean.creater.size() != 0) {
            // Examples: creator with 0 likes gives 2 rows, creator with 4 likes gives 7, and no
            // creator with 4 likes gives 5. No creator and no likes gives 1, a lone "点赞：" title.
            // likes is read without a null check, so it must be non-null.
            return mBean.likes.size() == 0 ? 2 : 3 + mBean.likes.size();
        } else {
            return 1 + mBean.likes.size();
        }

    }


    /**
     * Title positions: 0 in every case, plus 2 when there are both a creator and likes. Every
     * other position is a content row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mBean.creater != null && mBean.creater.size() != 0) { //有创建者
            if (mBean.likes.size() == 0) { //没赞
                //第一条为添加者 == TITLE
                if (position == 0) {
                    return VIEW_TYPE_TITLE;
                } else {
                    return VIEW_TYPE_CONTENT;
                }
            } else { //有赞
                if (position == 0 || position == 2) {
                    return VIEW_TYPE_TITLE;
                } else {
                    return VIEW_TYPE_CONTENT;
                }
            }
        } else if (position == 0) { //没添加则无title1
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_CONTENT;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public int viewType;
        public TextView mTitle;
        public LinearLayout mTitleRoot;
        public LinearLayout mContentRoot;
        public TextView mPersonName;
        public TextView mJobName;
        public TextView mDate;

        /**
         * Only the views of the holder's own layout are looked up, so the other group's fields
         * stay null. onBindViewHolder must test viewType before touching any of them.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_TITLE) {
                mTitleRoot = itemView.findViewById(R.id.assistant_up_vote_info_title_root);
                mTitle = itemView.findViewById(R.id.tv_assistant_up_vote_info_title);
            } else {
                mContentRoot = itemView.findViewById(R.id.ll_assistant_up_vote_content_root);
                mPersonName = itemView.findViewById(R.id.ll_assistant_up_vote_content_name);
                mJobName = itemView.findViewById(R.id.ll_assistant_up_vote_content_job);
                mDate = itemView.findViewById(R.id.ll_assistant_up_vote_content_date);
            }


        }

    }

    /**
     * Replaces the bean and rebinds everything. The bean and its likes list must be non-null,
     * because getItemCount dereferences both.
     */
    public void addData(AssistantUpVoteInfoBean bean) {
        this.mBean = bean;
        notifyDataSetChanged();
    }
}
