/*
 * A screen that only sets the shared store and staff layout and adds nothing beyond BaseActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;

public class DataStatisticsCheckStoreActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_data_statistics_check_store_staff;
    }
}
