/*
 * Fills each project row of a picker list with the project name, or "--" when the name is empty.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleProListBean;

/**
 * 日程页面中选择项目列表的适配器
 */
public class ScheduleProListAdapter extends CommonAdapter<ScheduleProListBean.ProjectBean> {
    /**
     * layoutId is handed to CommonAdapter, and that layout must contain tv_name.
     */
    public ScheduleProListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ScheduleProListBean.ProjectBean item, int position) {

        TextView mNameTv = holder.getView(R.id.tv_name);

        // The "--" fallback keeps rows with no name from showing as blank.
        mNameTv.setText(TextUtils.isEmpty(item.getInstrument_project_name()) ? "--" : item.getInstrument_project_name());

    }
}
