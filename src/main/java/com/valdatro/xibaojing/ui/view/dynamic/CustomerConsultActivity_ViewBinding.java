/*
 * Binds the consult screen's six views to the activity's fields and releases them on unbind. A
 * binding is built with the activity and either its window's decor view or a given root view. Each
 * view is found by resource ID and cast to the field's widget type. unbind() clears the stored
 * target first and then nulls every bound field, so it can run only once.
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

public class CustomerConsultActivity_ViewBinding implements Unbinder {
  private CustomerConsultActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CustomerConsultActivity_ViewBinding(CustomerConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is missing from the source tree or the view is not of the
   * requested class; the quoted field name is used in that error message.
   */
  public CustomerConsultActivity_ViewBinding(CustomerConsultActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.customer_goto_service_bar_add_button, "field 'mAdd'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_goto_service_list_data, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mSelectDate = Utils.findRequiredViewAsType(source, R.id.rl_customer_consume_record_select_date, "field 'mSelectDate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mAdd = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
    target.mSelectDate = null;
  }
}
