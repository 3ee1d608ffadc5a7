/*
 * Finds PlanScreeningActivity's back icon, title text, sort icon and RecyclerView by id under a
 * root view and stores them in its fields. unbind drops the target and nulls those four fields.
 * With no root given, the decor view of the activity window is used.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PlanScreeningActivity_ViewBinding implements Unbinder {
  private PlanScreeningActivity target;

  public PlanScreeningActivity_ViewBinding(PlanScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanScreeningActivity_ViewBinding(PlanScreeningActivity target, View source) {
    this.target = target;

    // On this screen the back control is an ImageView with its own screen-specific id, not the
    // shared title-bar row that the other activities bind.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.iv_ac_plan_screening_come_back, "field 'mReturn'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ac_plan_screening_title, "field 'mTvTitle'", TextView.class);
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_ac_plan_screening_right, "field 'mIvSort'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_plan_screening, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanScreeningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTvTitle = null;
    target.mIvSort = null;
    target.mRecyclerView = null;
  }
}
