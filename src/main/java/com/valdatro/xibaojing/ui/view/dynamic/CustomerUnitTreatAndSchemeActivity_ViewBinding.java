/*
 * Binds the four views of CustomerUnitTreatAndSchemeActivity through ButterKnife and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one takes any root view. findRequiredViewAsType fails at bind time if an id is missing or its
 * view has another class. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerUnitTreatAndSchemeActivity_ViewBinding implements Unbinder {
  private CustomerUnitTreatAndSchemeActivity target;

  public CustomerUnitTreatAndSchemeActivity_ViewBinding(
      CustomerUnitTreatAndSchemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerUnitTreatAndSchemeActivity_ViewBinding(CustomerUnitTreatAndSchemeActivity target,
      View source) {
    this.target = target;

    // Each id matches the @BindView on the activity's field; the quoted field name appears in the
    // error when the view is missing.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_unit_treat_and_scheme, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.customer_unit_treat_scheme_no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerUnitTreatAndSchemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
    target.mNoData = null;
  }
}
