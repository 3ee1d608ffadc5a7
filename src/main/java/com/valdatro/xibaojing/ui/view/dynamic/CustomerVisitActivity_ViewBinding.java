/*
 * Connects the six views that CustomerVisitActivity declares with @BindView to views found under a
 * root view, and releases them on unbind. The one-argument constructor searches the activity
 * window's decor view, so the content layout must already be set or the required lookups fail.
 * findRequiredViewAsType also fails when a view has another class, including the
 * PulledRecyclerView and PullToRefreshScrollLayout types. unbind clears target first, so a second
 * call throws IllegalStateException, and then nulls every bound field.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class CustomerVisitActivity_ViewBinding implements Unbinder {
  private CustomerVisitActivity target;

  public CustomerVisitActivity_ViewBinding(CustomerVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerVisitActivity_ViewBinding(CustomerVisitActivity target, View source) {
    this.target = target;

    // Each id matches the @BindView on the activity's field; the quoted field name appears in the
    // error when a view is missing.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_bar_add_button, "field 'mAdd'", RelativeLayout.class);
    target.mSelectDate = Utils.findRequiredViewAsType(source, R.id.rl_customer_consume_record_select_date, "field 'mSelectDate'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_goto_service_list_data, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    CustomerVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mAdd = null;
    target.mSelectDate = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
