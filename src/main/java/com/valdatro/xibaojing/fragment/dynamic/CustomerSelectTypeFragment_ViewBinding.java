/*
 * Binds the two checkbox rows of CustomerSelectTypeFragment to its fields and nulls them again on
 * unbind. Each row is a label, an icon and a RelativeLayout container. unbind may run only once
 * per binding.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerSelectTypeFragment_ViewBinding implements Unbinder {
  private CustomerSelectTypeFragment target;

  /**
   * Each lookup is required, so a missing id or a view of another class throws an exception that
   * names the quoted field.
   */
  public CustomerSelectTypeFragment_ViewBinding(CustomerSelectTypeFragment target, View source) {
    this.target = target;

    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    target.imgBelong = Utils.findRequiredViewAsType(source, R.id.img_belong, "field 'imgBelong'", ImageView.class);
    target.rlBelong = Utils.findRequiredViewAsType(source, R.id.rl_belong, "field 'rlBelong'", RelativeLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.img_service, "field 'imgService'", ImageView.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerSelectTypeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked spent first.
    this.target = null;

    target.tvBelong = null;
    target.imgBelong = null;
    target.rlBelong = null;
    target.tvService = null;
    target.imgService = null;
    target.rlService = null;
  }
}
