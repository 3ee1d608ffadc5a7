/*
 * Binds the title, back row, pulled recycler view and pull-to-refresh container of
 * PlanProjectInfoActivity from a root view, and clears them again in unbind. When no root is
 * given, the activity window's decor view is searched.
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

public class PlanProjectInfoActivity_ViewBinding implements Unbinder {
  private PlanProjectInfoActivity target;

  public PlanProjectInfoActivity_ViewBinding(PlanProjectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanProjectInfoActivity_ViewBinding(PlanProjectInfoActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTvTitle'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_plan_project_info, "field 'mRecyclerView'", PulledRecyclerView.class);
    // The container field is filled from the id prl_fg_doctor_jing_school, so changing that id in
    // the layout means changing it here too.
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    PlanProjectInfoActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mReturn = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
