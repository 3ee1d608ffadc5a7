/*
 * Binds PlanAddActivity's back button, title and search icon by id and nulls them on unbind; a
 * missing or wrongly typed view makes the lookup throw.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PlanAddActivity_ViewBinding implements Unbinder {
  private PlanAddActivity target;

  /**
   * Takes views from the window decor view, so the content view must be set first.
   */
  public PlanAddActivity_ViewBinding(PlanAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanAddActivity_ViewBinding(PlanAddActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.iv_ac_plan_add_come_back, "field 'mReturn'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_ac_plan_add_title, "field 'mTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.iv_ac_plan_add_search, "field 'mSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlanAddActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.mSearch = null;
  }
}
