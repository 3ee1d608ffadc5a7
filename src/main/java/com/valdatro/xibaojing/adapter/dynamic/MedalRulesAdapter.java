/*
 * Fills one medal-rules list row with a rule's title and content from a RulesBean.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.extra.RulesBean;

public class MedalRulesAdapter extends CommonAdapter<RulesBean> {

    public MedalRulesAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RulesBean rulesBean, int position) {

        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);

        // An empty or null title or content gets fixed placeholder text, so a recycled row never
        // keeps the previous rule's text.
        if (!TextUtils.isEmpty(rulesBean.getTitle())){
            tvTitle.setText(rulesBean.getTitle());
        }else {
            tvTitle.setText("·--?");
        }

        if (!TextUtils.isEmpty(rulesBean.getContent())){
            tvContent.setText(rulesBean.getContent());
        }else {
            tvContent.setText("--");
        }

    }
}
