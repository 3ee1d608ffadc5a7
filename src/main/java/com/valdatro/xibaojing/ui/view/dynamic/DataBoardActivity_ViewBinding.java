/*
 * Binds the data-board activity's return button, content container, day/week/month/year labels,
 * scroll view and role name/job views to their fields, and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given view. Each view is fetched with Utils.findRequiredViewAsType, which fails at
 * once when an id is absent or its view has another type, so binding never leaves a field silently
 * null. unbind resets every field to null and can run only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;

public class DataBoardActivity_ViewBinding implements Unbinder {
  private DataBoardActivity target;

  public DataBoardActivity_ViewBinding(DataBoardActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set, or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public DataBoardActivity_ViewBinding(DataBoardActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear; null afterwards marks the binding as
    // released.
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.rl_ac_data_board_come_back, "field 'mReturn'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_ac_data_board_container, "field 'mContainer'", FrameLayout.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.ac_data_board_day, "field 'mDay'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.ac_data_board_week, "field 'mWeek'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.ac_data_board_month, "field 'mMonth'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.ac_data_board_year, "field 'mYear'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ac_data_board_scroll_view, "field 'mScrollView'", PulledScrollView.class);
    target.mRoleNameAndJobRoot = Utils.findRequiredViewAsType(source, R.id.ll_data_board_name_job_root, "field 'mRoleNameAndJobRoot'", LinearLayout.class);
    target.mRoleName = Utils.findRequiredViewAsType(source, R.id.tv_data_board_role_name_go, "field 'mRoleName'", TextView.class);
    target.mRoleJob = Utils.findRequiredViewAsType(source, R.id.tv_data_board_role_job_go, "field 'mRoleJob'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before the views are released, so a second unbind
    // call reaches the null check and throws instead of running twice.
    DataBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mContainer = null;
    target.mDay = null;
    target.mWeek = null;
    target.mMonth = null;
    target.mYear = null;
    target.mScrollView = null;
    target.mRoleNameAndJobRoot = null;
    target.mRoleName = null;
    target.mRoleJob = null;
  }
}
