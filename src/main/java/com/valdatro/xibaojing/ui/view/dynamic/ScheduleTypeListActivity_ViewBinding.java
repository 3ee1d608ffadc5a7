/*
 * Binds the five views ScheduleTypeListActivity reads (its title text, back row, and the people,
 * project and instrument rows) by finding each by id under a root view and storing it in the
 * activity's @BindView fields; unbind clears them.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ScheduleTypeListActivity_ViewBinding implements Unbinder {
  private ScheduleTypeListActivity target;

  public ScheduleTypeListActivity_ViewBinding(ScheduleTypeListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleTypeListActivity_ViewBinding(ScheduleTypeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so a
    // layout mismatch fails at bind time rather than on first use.
    target.xTitleBarName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'xTitleBarName'", TextView.class);
    target.llTitleBarComeBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'llTitleBarComeBack'", LinearLayout.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.llInstrument = Utils.findRequiredViewAsType(source, R.id.ll_instrument, "field 'llInstrument'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTitleBarName = null;
    target.llTitleBarComeBack = null;
    target.llPeople = null;
    target.llProject = null;
    target.llInstrument = null;
  }
}
