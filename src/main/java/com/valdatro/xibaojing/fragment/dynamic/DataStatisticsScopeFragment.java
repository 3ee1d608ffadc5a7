/*
 * Inflates the all-store statistics layout and binds four of its views (type selector, middle
 * title, type name and content root), but sets no data or listeners on them.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;

/**
 * 动态-------数据统计--------管辖范围。没有页面打开它；统计列表由DataStatisticsAllStoreFragment
 * 和DataStatisticsAllStaffFragment显示，本页用同一布局的标题、类型和内容区。
 */
public class DataStatisticsScopeFragment extends BaseFragment {

    @BindView(R.id.tv_type_select)
    TextView tvTypeSelect;
    @BindView(R.id.tv_mid_title)
    TextView tvMidTitle;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;

    @Override
    protected int initContentView() {
        // The layout is shared with the all-store page, so every bound id must exist in it.
        return R.layout.fragment_data_statistics_all_store;
    }
}
