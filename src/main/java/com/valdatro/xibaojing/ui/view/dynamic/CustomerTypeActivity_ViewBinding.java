/*
 * Binds CustomerTypeActivity's six view fields: the title text, the back row, the two option rows
 * and their labels. Each lookup runs against the activity's decor view unless another root is
 * given. Every lookup must find a view of the stated type, and otherwise the quoted field name
 * identifies it in the error. unbind clears the fields and the target, and throws if the bindings
 * were already cleared.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerTypeActivity_ViewBinding implements Unbinder {
  private CustomerTypeActivity target;

  public CustomerTypeActivity_ViewBinding(CustomerTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerTypeActivity_ViewBinding(CustomerTypeActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.llBelong = Utils.findRequiredViewAsType(source, R.id.ll_belong, "field 'llBelong'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.tvCustomerBelong = Utils.findRequiredViewAsType(source, R.id.tv_customer_belong, "field 'tvCustomerBelong'", TextView.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.llBelong = null;
    target.llService = null;
    target.tvCustomerBelong = null;
    target.tvCustomerService = null;
  }
}
