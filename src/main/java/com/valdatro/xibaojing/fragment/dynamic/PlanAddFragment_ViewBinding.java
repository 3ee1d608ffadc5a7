/*
 * Binds the recycler view and refresh container of PlanAddFragment from its layout and releases
 * both on unbind.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class PlanAddFragment_ViewBinding implements Unbinder {
  private PlanAddFragment target;

  public PlanAddFragment_ViewBinding(PlanAddFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_plan_add, "field 'mRecyclerView'", PulledRecyclerView.class);
    // prl_fg_doctor_jing_school is the same refresh-container id that OrderFormFragment and the
    // SaleAnalysisFragment bindings look up.
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    PlanAddFragment target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
