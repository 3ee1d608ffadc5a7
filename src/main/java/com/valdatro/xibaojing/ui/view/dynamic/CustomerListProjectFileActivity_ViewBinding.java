/*
 * Binds the four views named by CustomerListProjectFileActivity's @BindView fields, looking each
 * up by id under a root view and casting it to the field's type, and clears them again on unbind.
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

public class CustomerListProjectFileActivity_ViewBinding implements Unbinder {
  private CustomerListProjectFileActivity target;

  /**
   * With no root given, the window's decor view is searched, so the content view must already be
   * set.
   */
  public CustomerListProjectFileActivity_ViewBinding(CustomerListProjectFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListProjectFileActivity_ViewBinding(CustomerListProjectFileActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_customer_list_project_file, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws; the first drops the activity reference and every bound field.
    CustomerListProjectFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
