/*
 * Shows a list of template entries, one row per bean, with each row's name and message count.
 * Tapping a row starts AssistantTemplateSelectInfoActivity and passes three extras: the host
 * activity's mEntry, the bean id and the displayed name. addData swaps in a whole new list and
 * triggers a full rebind. The click handler casts mActivity to AssistantTemplateSelectActivity, so
 * the adapter only works when it is built with that activity.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantTemplateSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantTemplateSelectActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantTemplateSelectInfoActivity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssistantTemplateSelectRvAdapter extends RecyclerView.Adapter<AssistantTemplateSelectRvAdapter.ViewHolder> {

    public Activity mActivity;
    /**
     * Backing rows for the adapter: position i binds mList.get(i). Only addData refills it.
     */
    public List<AssistantTemplateSelectBean> mList = new ArrayList<>();

    public AssistantTemplateSelectRvAdapter(Activity activity) {
        this.mActivity = activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_assistant_template_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        final AssistantTemplateSelectBean selectBean = mList.get(i);
        // Both branches are needed because holders are recycled. Row 0 hides its underline, and a
        // holder moved from row 0 to a later row must show it again.
        if (i == 0) {
            holder.mUnderline.setVisibility(View.GONE);
        } else {
            holder.mUnderline.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(selectBean.name)) {
            holder.mTemplateName.setText(selectBean.name);
        }
        // The count is turned into a string, so 5 becomes "5". TextView.setText(int) would instead
        // treat the number as a string resource id.
        if (selectBean.message_count != null) {
            holder.mNumber.setText(selectBean.message_count + "");
        }
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AssistantTemplateSelectInfoActivity.class);
                // The cast requires the adapter's activity to be an
                // AssistantTemplateSelectActivity. Any other activity throws ClassCastException on
                // the first tap.
                intent.putExtra("GoToTemplateSelectEntry", ((AssistantTemplateSelectActivity) mActivity).mEntry);
                intent.putExtra("templateTypeId", selectBean.id + "");
                // The name is taken from the TextView, not the bean, so the extra carries whatever
                // text the row currently shows.
                intent.putExtra("templateName", holder.mTemplateName.getText().toString());
                mActivity.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mRoot;
        public TextView mTemplateName;
        public TextView mNumber;
        public TextView mUnderline;


        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.x_adapter_assistant_template_select_root);
            mTemplateName = itemView.findViewById(R.id.x_adapter_assistant_template_select_name);
            mNumber = itemView.findViewById(R.id.x_adapter_assistant_template_select_number);
            mUnderline = itemView.findViewById(R.id.x_adapter_assistant_template_select_underline);

        }
    }


    /**
     * Replaces the list rather than appending: old rows are cleared, then the new ones are copied
     * in. An empty argument leaves the list with no rows.
     */
    public void addData(List<AssistantTemplateSelectBean> templateSelectList) {
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(templateSelectList);
        notifyDataSetChanged();
    }

}
