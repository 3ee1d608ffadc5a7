/*
 * Connects DayReportDateActivity's five annotated view fields to views under a root view and sets
 * them back to null on unbind, with one lookup and one clearing step per field.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class DayReportDateActivity_ViewBinding implements Unbinder {
  private DayReportDateActivity target;

  /**
   * Takes the window's decor view as root, so the activity's content view must be set first.
   */
  public DayReportDateActivity_ViewBinding(DayReportDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayReportDateActivity_ViewBinding(DayReportDateActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_name, "field 'mName'", TextView.class);
    target.mJob = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_job, "field 'mJob'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_day_report_date, "field 'mRecyclerView'", PulledRecyclerView.class);
    // The recycler view and refresh container are looked up as the project's own widget classes,
    // so the layout must use those exact types or the lookup throws.
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets the fields be cleared after this.target is nulled; a repeated
    // unbind throws instead.
    DayReportDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mJob = null;
    target.mReturn = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
