/*
 * Shows a customer's project files as one list split into a required group and an optional group,
 * each group starting with a title row. getItemCount and getItemViewType work out where the titles
 * sit from the sizes of mustList and mayBeList, and onBindViewHolder turns an adapter position
 * back into a list index with the same rules, so all three must change together. addData replaces
 * both lists and refreshes the whole list. Tapping a file row opens a view page if the file is
 * already filled in, or an entry page if it is not.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;
import com.valdatro.xibaojing.ui.view.dynamic.AddProjectFileDetailActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantProjectFileActivity;
import com.valdatro.xibaojing.ui.view.dynamic.QueryProjectFileDetailActivity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ describe 资料文件适配器
 */
public class AssistantProjectFileRvAdapter extends RecyclerView.Adapter<AssistantProjectFileRvAdapter.ViewHolder> {

    /**
     * Both view types are layout resource ids, so onCreateViewHolder can inflate the view type
     * directly and ViewHolder can tell from it which child views to look up.
     */
    private static final int VIEW_TYPE_TITLE = R.layout.x_adapter_assistant_project_file_title;  //标题布局
    private static final int VIEW_TYPE_CONTENT = R.layout.x_adapter_assistant_project_file_content;  //内容布局

    public Activity mActivity;

    /**
     * Filled only through addData, which copies the caller's items in. A non-empty mustList puts
     * the required group first.
     */
    public List<FileProjectInfoBean> mustList = new ArrayList<>();  //必填项目列表
    public List<FileProjectInfoBean> mayBeList = new ArrayList<>();  //选填项目列表
    /**
     * Holds the required items followed by the optional items, rebuilt on every addData call.
     */
    public List<FileProjectInfoBean> toatl = new ArrayList<>();  //总项目列表

    public Drawable[] mProjectNameBg = null;

    public AssistantProjectFileRvAdapter(Activity activity) {
        this.mActivity = activity;
        // Four background shapes for the name badge, reused in turn: index 0 to 3 is taken from
        // the row's item index modulo 4.
        mProjectNameBg = new Drawable[4]; //项目名字背景颜色
        mProjectNameBg[0] = mActivity.getResources().getDrawable(R.drawable.x_assistant_projec_file_shape_one);
        mProjectNameBg[1] = mActivity.getResources().getDrawable(R.drawable.x_assistant_projec_file_shape_two);
        mProjectNameBg[2] = mActivity.getResources().getDrawable(R.drawable.x_assistant_projec_file_shape_three);
        mProjectNameBg[3] = mActivity.getResources().getDrawable(R.drawable.x_assistant_projec_file_shape_four);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps viewType so that binding can pick the title branch or the content
        // branch without asking the adapter again.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileProjectInfoBean fileBean;
        // Position 0 is always a title. When both groups exist, the second title sits at
        // mustList.size() + 1.
        if (holder.viewType == R.layout.x_adapter_assistant_project_file_title) { //为布局标题时
            // Position 0 is the required title only when required items exist. Otherwise position
            // 0 is the optional title.
            if (mustList != null && mustList.size() > 0 && position == 0) {
                holder.mSelectType.setText("必填");
                holder.mSelectTypeMargin.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectType.setText("选填");
                // The spacer view shows above the first row of the list only. With 3 required
                // items the optional title at position 4 hides it.
                if (position == 0) {
                    holder.mSelectTypeMargin.setVisibility(View.VISIBLE);
                } else {
                    holder.mSelectTypeMargin.setVisibility(View.GONE);
                }
            }
        } else { //为布局内容时
            // With both groups, positions run: required title, required items, optional title,
            // optional items.
            if (mustList != null && mustList.size() != 0) { //必填项目大于0时
                if (mayBeList != null && mayBeList.size() != 0) { //必填 && 选填 项目大于0时
                    // With 3 required and 2 optional items, positions 1 to 3 map to
                    // mustList.get(0..2), and positions 5 and 6 map to mayBeList.get(0..1) through
                    // position - 2 - 3.
                    if (position < 1 + mustList.size()) { //必填项目在必填标题下面
                        // For required items the background index is the item index modulo 4.
                        // Position 1 uses shape 0 and position 3 uses shape 2.
                        holder.mProjectBg.setBackgroundDrawable(mProjectNameBg[(position - 1) % 4]);
                        fileBean = mustList.get(position - 1);
                    } else { //选填项目在选填标题下面
                        // The two mustList.size() terms cancel, so the index is (position - 2) %
                        // 4. With 3 required items, position 5 uses shape 3 and position 6 uses
                        // shape 0.
                        holder.mProjectBg.setBackgroundDrawable(mProjectNameBg[(position - 2 - mustList.size() + mustList.size()) % 4]);
                        fileBean = mayBeList.get(position - 2 - mustList.size());
                    }
                    // The badge shows at most the first two characters of the name. A
                    // four-character name shows its first two, and an empty name clears the badge
                    // so a reused row keeps no old text.
                    if (!StringUtils.isEmpty(fileBean.getName())) {
                        if (fileBean.name.length() > 2) {
                            holder.mProjectName.setText(fileBean.name.substring(0, 2));
                        } else {
                            holder.mProjectName.setText(fileBean.name);
                        }
                    } else {
                        holder.mProjectName.setText("");
                    }
                    if (!StringUtils.isEmpty(fileBean.name)) {
                        holder.mProjectInfoName.setText(fileBean.name);
                    } else {
                        holder.mProjectInfoName.setText("");
                    }
                    // Only an isWrite value of exactly "y" counts as finished. Any other value,
                    // null included, shows the pending text in gray.
                    if ("y".equals(fileBean.isWrite)) {
                        holder.mFinishState.setText("完成");
                        holder.mFinishState.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                    } else {
                        holder.mFinishState.setText("待填写");
                        holder.mFinishState.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                    }
                } else { //只有必填项目时
                    // Only required items exist, so the single title is at position 0 and item i
                    // is at position i + 1.
                    holder.mProjectBg.setBackgroundDrawable(mProjectNameBg[(position - 1) % 4]);
                    fileBean = mustList.get(position - 1);
                    if (!StringUtils.isEmpty(fileBean.getName())) {
                        if (fileBean.name.length() > 2) {
                            holder.mProjectName.setText(fileBean.name.substring(0, 2));
                        } else {
                            holder.mProjectName.setText(fileBean.name);
                        }
                    } else {
                        holder.mProjectName.setText("");
                    }
                    if (!StringUtils.isEmpty(fileBean.name)) {
                        holder.mProjectInfoName.setText(fileBean.name);
                    } else {
                        holder.mProjectInfoName.setText("");
                    }
                    if ("y".equals(fileBean.isWrite)) {
                        holder.mFinishState.setText("完成");
                        holder.mFinishState.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                    } else {
                        holder.mFinishState.setText("待填写");
                        holder.mFinishState.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                    }
                }
            } else { //只有选填项目时
                // Only optional items exist, laid out the same way: title at 0, item i at position
                // i + 1.
                if (mayBeList != null && mayBeList.size() != 0) {
                    holder.mProjectBg.setBackgroundDrawable(mProjectNameBg[(position - 1) % 4]);
                    fileBean = mayBeList.get(position - 1);
                    if (!StringUtils.isEmpty(fileBean.getName())) {
                        if (fileBean.name.length() > 2) {
                            holder.mProjectName.setText(fileBean.name.substring(0, 2));
                        } else {
                            holder.mProjectName.setText(fileBean.name);
                        }
                    } else {
                        holder.mProjectName.setText("");
                    }
                    if (!StringUtils.isEmpty(fileBean.name)) {
                        holder.mProjectInfoName.setText(fileBean.name);
                    } else {
                        holder.mProjectInfoName.setText("");
                    }
                    if ("y".equals(fileBean.isWrite)) {
                        holder.mFinishState.setText("完成");
                        holder.mFinishState.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                    } else {
                        holder.mFinishState.setText("待填写");
                        holder.mFinishState.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                    }
                } else {
                    // Neither list has items. getItemCount returns 0 in this case, and the row
                    // gets no click listener.
                    return;
                }
            }
            // The listener captures the fileBean chosen above, so each row opens the file it shows
            // at bind time.
            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A finished file opens the read-only page, with its html_id, user_id and name
                    // passed as string extras.
                    if ("y".equals(fileBean.isWrite)) { //如果已经填写完成，则到查看页面
                        Intent mQueryProjectFileDetailIntent = new Intent(mActivity, QueryProjectFileDetailActivity.class);
                        mQueryProjectFileDetailIntent.putExtra("WhatId", fileBean.html_id+"");
                        mQueryProjectFileDetailIntent.putExtra("AddPersonId", fileBean.user_id+"");
                        mQueryProjectFileDetailIntent.putExtra("TitleName", fileBean.name);
                        mActivity.startActivity(mQueryProjectFileDetailIntent);
                    } else { //如果没有填写完成，则到填写页面
                        Intent mAddProjectFileDetailIntent = new Intent(mActivity, AddProjectFileDetailActivity.class);
                        // The cast requires the activity given to the constructor to be an
                        // AssistantProjectFileActivity, whose customer and order ids go to the
                        // entry page.
                        mAddProjectFileDetailIntent.putExtra("customerId", ((AssistantProjectFileActivity) mActivity).mCustomerId);
                        mAddProjectFileDetailIntent.putExtra("orderId", ((AssistantProjectFileActivity) mActivity).mOrderId);
                        mAddProjectFileDetailIntent.putExtra("projectFileId", fileBean.id + "");
                        mActivity.startActivity(mAddProjectFileDetailIntent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty group adds its items plus one title row. 3 required and 2 optional items
        // give 3 + 2 + 2 = 7 rows, and only required items give size + 1.
        if (mustList != null && mustList.size() != 0) { //必填项目大于0
            if (mayBeList != null && mayBeList.size() != 0) { //必填 && 选填 项目大于0
                return mustList.size() + mayBeList.size() + 2;
            } else { //只有必填项目
                return mustList.size() + 1;
            }
        } else { //只有选填项目大于0
            if (mayBeList != null && mayBeList.size() != 0) {
                return mayBeList.size() + 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This must match onBindViewHolder's position mapping. With 3 required items and some
        // optional items, positions 0 and 4 are titles.
        if (mustList != null && mustList.size() != 0) { //必填项目大于0时
            if (mayBeList != null && mayBeList.size() != 0) { //必填 && 选填 项目大于0时
                if (position == 0 || position == mustList.size() + 1) { //必填或选填标题
                    return VIEW_TYPE_TITLE;
                } else { //项目内容
                    return VIEW_TYPE_CONTENT;
                }
            } else { //只有必填项目
                if (position == 0) { //必填
                    return VIEW_TYPE_TITLE;
                } else { //必填项目内容
                    return VIEW_TYPE_CONTENT;
                }
            }
        } else { //只有选填项目
            if (position == 0) { //选填
                return VIEW_TYPE_TITLE;
            } else { //选填项目内容
                return VIEW_TYPE_CONTENT;
            }
        }
    }

    /**
     * Replaces, rather than appends, the shown data. Both arguments must be non-null, because
     * addAll rejects null.
     */
    public void addData(List<FileProjectInfoBean> mustList, List<FileProjectInfoBean> mayBeList) {
        if (toatl.size() > 0) {
            toatl.clear();
        }
        if (this.mustList.size() > 0) {
            this.mustList.clear();
        }
        this.mustList.addAll(mustList);
        toatl.addAll(mustList);
        if (this.mayBeList.size() > 0) {
            this.mayBeList.clear();
        }
        this.mayBeList.addAll(mayBeList);
        toatl.addAll(mayBeList);
        // Rebinds every row, since changing either list moves the positions of titles and items
        // alike.
        notifyDataSetChanged();
    }

    /**
     * One holder class serves both layouts. Only the views of its own layout are looked up, so the
     * other layout's fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mRoot;
        public LinearLayout mSelectTypeRoot;  //标题root
        public TextView mSelectTypeMargin;
        public TextView mSelectType;  //标题Type
        public RelativeLayout mProjectBg;  //内容背景
        public TextView mProjectName;  //内容项目名字
        public TextView mProjectInfoName;  //内容项目名字
        public TextView mFinishState;  //内容完成状态
        public ImageView mArrow;  //内容箭头

        public int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Content rows get the badge, name, state and arrow views. Title rows get the group
            // label and the spacer.
            if (viewType == R.layout.x_adapter_assistant_project_file_content) {
                mRoot = itemView.findViewById(R.id.item_assistant_project_file_project_root);
                mProjectBg = itemView.findViewById(R.id.item_assistant_project_file_project_bg);
                mProjectName = itemView.findViewById(R.id.item_assistant_project_file_project_name);
                mProjectInfoName = itemView.findViewById(R.id.item_assistant_project_file_info_name);
                mFinishState = itemView.findViewById(R.id.item_assistant_project_file_finish_state);
                mArrow = itemView.findViewById(R.id.item_assistant_project_file_arrow);
            } else {
                mSelectTypeRoot = itemView.findViewById(R.id.item_assistant_project_file_select_root);
                mSelectTypeMargin = itemView.findViewById(R.id.item_assistant_project_file_title_white);
                mSelectType = itemView.findViewById(R.id.item_assistant_project_file_select_type);
            }
        }
    }

}
