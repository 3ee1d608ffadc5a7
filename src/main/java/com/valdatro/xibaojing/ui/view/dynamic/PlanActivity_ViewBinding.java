/*
 * Binds six views of PlanActivity by id and clears them again on unbind. Each lookup throws if the
 * view is missing or of another type, so the layout must hold all six ids. mFloatTime and
 * mFloatAction are not set here; PlanActivity looks them up itself in initView.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity's content view must
   * already be set.
   */
  public PlanActivity_ViewBinding(PlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanActivity_ViewBinding(PlanActivity target, View source) {
    this.target = target;

    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.fl_plan_container, "field 'mLlContainer'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.rv_ac_plan_title, "field 'mTvTitle'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.iv_ac_plan_come_back, "field 'mReturn'", LinearLayout.class);
    target.mIvPlanAdd = Utils.findRequiredViewAsType(source, R.id.iv_ac_plan_add, "field 'mIvPlanAdd'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_plan_list, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    PlanActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mLlContainer = null;
    target.mTvTitle = null;
    target.mReturn = null;
    target.mIvPlanAdd = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
