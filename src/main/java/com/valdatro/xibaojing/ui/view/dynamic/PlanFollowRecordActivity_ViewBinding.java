/*
 * Binds PlanFollowRecordActivity's title, back button and list by id, using the same title bar ids
 * as PlanEditActivity, and nulls them on unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PlanFollowRecordActivity_ViewBinding implements Unbinder {
  private PlanFollowRecordActivity target;

  /**
   * Uses the decor view as root, so the content view must be set before this runs.
   */
  public PlanFollowRecordActivity_ViewBinding(PlanFollowRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanFollowRecordActivity_ViewBinding(PlanFollowRecordActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    // Bound as a plain RecyclerView; a missing id or another view type makes construction throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_plan_follow_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanFollowRecordActivity target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
