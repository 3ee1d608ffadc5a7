/*
 * Attaches the title label, the back row, the cross icon, the list, the no-data label and the tab
 * layout to the fields of CustomerUnitProjectAndThingInfoActivity, and clears them in unbind. The
 * lookups run once, in the constructor, and unbind may run only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.google.android.material.tabs.TabLayout;

public class CustomerUnitProjectAndThingInfoActivity_ViewBinding implements Unbinder {
  private CustomerUnitProjectAndThingInfoActivity target;

  @UiThread
  public CustomerUnitProjectAndThingInfoActivity_ViewBinding(
      CustomerUnitProjectAndThingInfoActivity target) {
    // The decor view is used as the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerUnitProjectAndThingInfoActivity_ViewBinding(
      CustomerUnitProjectAndThingInfoActivity target, View source) {
    this.target = target;

    // The title bar ids are shared names, so the screen's layout must include that title bar.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mCross = Utils.findRequiredViewAsType(source, R.id.customer_unit_project_info_cross_go, "field 'mCross'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_unit_project_info_q, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.customer_unit_project_info_no_data, "field 'mNoData'", TextView.class);
    // The tab layout is found through the generic "tab_layout" id, so exactly which one is found
    // depends on the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUnitProjectAndThingInfoActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mCross = null;
    target.mRecyclerView = null;
    target.mNoData = null;
    target.tabLayout = null;
  }
}
