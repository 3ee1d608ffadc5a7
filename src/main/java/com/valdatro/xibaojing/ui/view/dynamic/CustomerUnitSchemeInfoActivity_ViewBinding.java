/*
 * Attaches the cross icon, the list and the no-data label to the fields of
 * CustomerUnitSchemeInfoActivity, and nulls all three in unbind. The constructor performs the
 * lookups, and unbind may run only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerUnitSchemeInfoActivity_ViewBinding implements Unbinder {
  private CustomerUnitSchemeInfoActivity target;

  @UiThread
  public CustomerUnitSchemeInfoActivity_ViewBinding(CustomerUnitSchemeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerUnitSchemeInfoActivity_ViewBinding(CustomerUnitSchemeInfoActivity target,
      View source) {
    this.target = target;

    // These ids carry "treat" in their names, yet they fill this scheme screen's fields. The
    // layout must contain views with exactly these ids.
    target.mCross = Utils.findRequiredViewAsType(source, R.id.customer_unit_treat_info_cross_go, "field 'mCross'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_unit_treat_info_go, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.customer_unit_treat_info_no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUnitSchemeInfoActivity target = this.target;
    // The target is cleared before the fields, so a repeated call throws "Bindings already
    // cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCross = null;
    target.mRecyclerView = null;
    target.mNoData = null;
  }
}
