/*
 * Attaches the title label, the back row, the list, the no-data label and the tab layout to the
 * fields of CustomerUnitTreatActivity, and nulls those fields in unbind. The lookups run in the
 * constructor, and a second unbind throws.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.google.android.material.tabs.TabLayout;

public class CustomerUnitTreatActivity_ViewBinding implements Unbinder {
  private CustomerUnitTreatActivity target;

  @UiThread
  public CustomerUnitTreatActivity_ViewBinding(CustomerUnitTreatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerUnitTreatActivity_ViewBinding(CustomerUnitTreatActivity target, View source) {
    this.target = target;

    // Each required lookup casts to the given class and fails with an exception naming the field
    // when the id is absent.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_unit_treat_and_scheme, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.customer_unit_treat_scheme_no_data, "field 'mNoData'", TextView.class);
    // The tab layout id is the same generic one used by the project-and-thing screen.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUnitTreatActivity target = this.target;
    // The local copy keeps the target reachable while its fields are nulled, after the shared
    // field has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
    target.mNoData = null;
    target.tabLayout = null;
  }
}
