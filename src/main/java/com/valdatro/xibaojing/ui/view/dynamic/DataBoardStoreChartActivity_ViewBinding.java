/*
 * Binds the six views that DataBoardStoreChartActivity annotates with @BindView, looking up each
 * one in the layout by id and by type. unbind clears all six fields and drops the activity
 * reference. A second call to unbind throws, because the reference is already gone.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.barcharts.StoreChartLayout;

public class DataBoardStoreChartActivity_ViewBinding implements Unbinder {
  private DataBoardStoreChartActivity target;

  public DataBoardStoreChartActivity_ViewBinding(DataBoardStoreChartActivity target) {
    // Uses the window's decor view as the root for finding the views, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DataBoardStoreChartActivity_ViewBinding(DataBoardStoreChartActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field when no view with that id exists or the
    // view has the wrong type.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.data_board_chart_come_back_store, "field 'mReturn'", RelativeLayout.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.lcl_ac_data_board_chart_store, "field 'mChartLayout'", StoreChartLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_name_store, "field 'mTitleName'", TextView.class);
    target.mTitleUnit = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_unit_store, "field 'mTitleUnit'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_date_store, "field 'mDate'", TextView.class);
    target.mStoreOrPersonName = Utils.findRequiredViewAsType(source, R.id.chart_store_or_person_store, "field 'mStoreOrPersonName'", TextView.class);
  }

  @Override
  public void unbind() {
    DataBoardStoreChartActivity target = this.target;
    // The cleared target marks this binding as already unbound, so calling unbind twice raises an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mChartLayout = null;
    target.mTitleName = null;
    target.mTitleUnit = null;
    target.mDate = null;
    target.mStoreOrPersonName = null;
  }
}
