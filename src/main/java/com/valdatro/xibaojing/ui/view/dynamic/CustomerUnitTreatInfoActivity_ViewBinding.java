/*
 * Binds the image view mCross, the list and the no-data text of CustomerUnitTreatInfoActivity by
 * id, with the same two constructors as the other bindings: the decor view of the activity's
 * window, or a given root view. A missing id or a wrong view class fails at construction. unbind
 * clears the three fields and throws IllegalStateException if called a second time.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerUnitTreatInfoActivity_ViewBinding implements Unbinder {
  private CustomerUnitTreatInfoActivity target;

  public CustomerUnitTreatInfoActivity_ViewBinding(CustomerUnitTreatInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerUnitTreatInfoActivity_ViewBinding(CustomerUnitTreatInfoActivity target,
      View source) {
    this.target = target;

    target.mCross = Utils.findRequiredViewAsType(source, R.id.customer_unit_treat_info_cross_go, "field 'mCross'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_unit_treat_info_go, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.customer_unit_treat_info_no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerUnitTreatInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCross = null;
    target.mRecyclerView = null;
    target.mNoData = null;
  }
}
