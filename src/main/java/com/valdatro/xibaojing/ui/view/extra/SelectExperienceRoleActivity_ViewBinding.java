/*
 * Wires the seven view fields of SelectExperienceRoleActivity to their layout ids, and clears them
 * again on unbind. Each lookup fails if its id is missing or has another view type.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class SelectExperienceRoleActivity_ViewBinding implements Unbinder {
  private SelectExperienceRoleActivity target;

  public SelectExperienceRoleActivity_ViewBinding(SelectExperienceRoleActivity target) {
    // Searches the window's decor view, so it can only find the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectExperienceRoleActivity_ViewBinding(SelectExperienceRoleActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mSelectRoleBoss = Utils.findRequiredViewAsType(source, R.id.select_role_boss, "field 'mSelectRoleBoss'", RelativeLayout.class);
    target.mSelectStore = Utils.findRequiredViewAsType(source, R.id.select_storer_boss, "field 'mSelectStore'", RelativeLayout.class);
    target.mSelectRoleAdvise = Utils.findRequiredViewAsType(source, R.id.select_role_advise, "field 'mSelectRoleAdvise'", RelativeLayout.class);
    target.mSelectBeautician = Utils.findRequiredViewAsType(source, R.id.select_beautician_icon, "field 'mSelectBeautician'", RelativeLayout.class);
    target.mComeBackExperience = Utils.findRequiredViewAsType(source, R.id.come_back_experience_button, "field 'mComeBackExperience'", Button.class);
  }

  @Override
  public void unbind() {
    SelectExperienceRoleActivity target = this.target;
    // Unbind works once. Because target is cleared right after this check, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.mTitleName = null;
    target.mReturn = null;
    target.mSelectRoleBoss = null;
    target.mSelectStore = null;
    target.mSelectRoleAdvise = null;
    target.mSelectBeautician = null;
    target.mComeBackExperience = null;
  }
}
