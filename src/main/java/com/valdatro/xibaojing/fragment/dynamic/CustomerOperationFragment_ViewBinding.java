/*
 * Binds the seven view fields of CustomerOperationFragment for ButterKnife: the constructor finds
 * each view by id in the inflated layout and stores it in the fragment. unbind sets every one of
 * those fields to null so the fragment no longer holds the views, and it can succeed only once per
 * binding.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerOperationFragment_ViewBinding implements Unbinder {
  private CustomerOperationFragment target;

  public CustomerOperationFragment_ViewBinding(CustomerOperationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, using the
    // quoted field name in the message. The fragment reads these fields in initView, so binding
    // must happen before that.
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.llCustomerFile = Utils.findRequiredViewAsType(source, R.id.ll_customer_file, "field 'llCustomerFile'", LinearLayout.class);
    target.llNoPermissions = Utils.findRequiredViewAsType(source, R.id.ll_no_permissions, "field 'llNoPermissions'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.ivSearchCustomer = Utils.findRequiredViewAsType(source, R.id.iv_search_customer, "field 'ivSearchCustomer'", ImageView.class);
    target.ivCustomerFile = Utils.findRequiredViewAsType(source, R.id.iv_customer_file, "field 'ivCustomerFile'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomerOperationFragment target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperation = null;
    target.tvCustomer = null;
    target.llCustomerFile = null;
    target.llNoPermissions = null;
    target.frameLayout = null;
    target.ivSearchCustomer = null;
    target.ivCustomerFile = null;
  }
}
