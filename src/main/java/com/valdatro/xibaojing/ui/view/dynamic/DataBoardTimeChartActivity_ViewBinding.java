/*
 * Binds DataBoardTimeChartActivity's eight view fields to views found by id under a root view, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when an id is missing or the
 * view has another class, and puts the quoted field name in its message.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.barcharts.LinChartLayout;

public class DataBoardTimeChartActivity_ViewBinding implements Unbinder {
    private DataBoardTimeChartActivity target;

    /**
     * Uses the activity window's decor view as the root, so the content view must already be set
     * for the ids to be found.
     */
    public DataBoardTimeChartActivity_ViewBinding(DataBoardTimeChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains the activity's layout.
     */
    public DataBoardTimeChartActivity_ViewBinding(DataBoardTimeChartActivity target, View source) {
        this.target = target;

        target.mReturn = Utils.findRequiredViewAsType(source, R.id.rl_data_board_chart_come_back, "field 'mReturn'", RelativeLayout.class);
        target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.lcl_ac_data_board_chart, "field 'mChartLayout'", LinChartLayout.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_name, "field 'mTitleName'", TextView.class);
        target.mTitleUnit = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_unit, "field 'mTitleUnit'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_date, "field 'mDate'", TextView.class);
        target.mStoreOrPerson = Utils.findRequiredViewAsType(source, R.id.data_board_chart_store_or_person, "field 'mStoreOrPerson'", TextView.class);
        target.mAreaOrJob = Utils.findRequiredViewAsType(source, R.id.data_board_chart_area_or_job, "field 'mAreaOrJob'", TextView.class);
        target.mLLStoreOrPerson = Utils.findRequiredViewAsType(source, R.id.ll_data_board_chart_store_or_person, "field 'mLLStoreOrPerson'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DataBoardTimeChartActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views are nulled so the activity no longer holds them after unbind.
        target.mReturn = null;
        target.mChartLayout = null;
        target.mTitleName = null;
        target.mTitleUnit = null;
        target.mDate = null;
        target.mStoreOrPerson = null;
        target.mAreaOrJob = null;
        target.mLLStoreOrPerson = null;
    }
}
