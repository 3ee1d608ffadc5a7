/*
 * Binds the four views that ScheduleProListActivity uses (a title text, a back-button row, a
 * RecyclerView list and a no-data text) by finding each by id under a root view and storing it in
 * the activity's field; unbind releases them.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ScheduleProListActivity_ViewBinding implements Unbinder {
  private ScheduleProListActivity target;

  public ScheduleProListActivity_ViewBinding(ScheduleProListActivity target) {
    // Uses the activity window's decor view as the root, so the lookups search the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleProListActivity_ViewBinding(ScheduleProListActivity target, View source) {
    this.target = target;

    target.xTitleBarName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'xTitleBarName'", TextView.class);
    target.llTitleBarComeBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'llTitleBarComeBack'", LinearLayout.class);
    target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.customer_unit_treat_scheme_no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleProListActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTitleBarName = null;
    target.llTitleBarComeBack = null;
    target.rclList = null;
    target.mNoData = null;
  }
}
