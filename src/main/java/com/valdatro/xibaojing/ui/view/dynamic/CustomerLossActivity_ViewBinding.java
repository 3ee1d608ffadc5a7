/*
 * Binds the eight views that CustomerLossActivity declares with @BindView, searching a root view
 * by id, and nulls them on unbind. The two underline views are bound as plain View through
 * findRequiredView, so no cast is done for them; every other field is cast to its declared widget
 * type.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerLossActivity_ViewBinding implements Unbinder {
  private CustomerLossActivity target;

  /**
   * Defaults the root to the window's decor view, which holds these views only once the content
   * view has been set.
   */
  public CustomerLossActivity_ViewBinding(CustomerLossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerLossActivity_ViewBinding(CustomerLossActivity target, View source) {
    this.target = target;

    // A missing id or a wrong widget type throws IllegalStateException and stops the bind.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvOtherStore = Utils.findRequiredViewAsType(source, R.id.tv_other_store, "field 'tvOtherStore'", TextView.class);
    target.lineOtherStore = Utils.findRequiredView(source, R.id.line_other_store, "field 'lineOtherStore'");
    target.rlOtherStore = Utils.findRequiredViewAsType(source, R.id.rl_other_store, "field 'rlOtherStore'", RelativeLayout.class);
    target.tvCustomerLoss = Utils.findRequiredViewAsType(source, R.id.tv_customer_loss, "field 'tvCustomerLoss'", TextView.class);
    target.lineCustomerLoss = Utils.findRequiredView(source, R.id.line_customer_loss, "field 'lineCustomerLoss'");
    target.rlCustomerLoss = Utils.findRequiredViewAsType(source, R.id.rl_customer_loss, "field 'rlCustomerLoss'", RelativeLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Clears the target first so a second call throws, then drops each view reference.
    CustomerLossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvOtherStore = null;
    target.lineOtherStore = null;
    target.rlOtherStore = null;
    target.tvCustomerLoss = null;
    target.lineCustomerLoss = null;
    target.rlCustomerLoss = null;
    target.fragmentContainer = null;
  }
}
