/*
 * Wires twelve views of the balance-selection fragment's layout into that fragment's fields, and
 * later clears them. The constructor looks up each view by id under the given root and casts it.
 * unbind() then drops both the fragment reference and every field, and it may run only once per
 * binding.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerSelectBalanceFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(), and null afterwards; that null is how a repeated
   * unbind() is detected.
   */
  private CustomerSelectBalanceFragment target;

  public CustomerSelectBalanceFragment_ViewBinding(CustomerSelectBalanceFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field text names the field in that message. Fields assigned before a failing
    // lookup stay set on the fragment.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerSelectBalanceFragment target = this.target;
    // A second call finds null here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding these views after unbinding.
    target.tvOne = null;
    target.imgOne = null;
    target.rlOne = null;
    target.tvTwo = null;
    target.imgTwo = null;
    target.rlTwo = null;
    target.tvThree = null;
    target.imgThree = null;
    target.rlThree = null;
    target.tvFour = null;
    target.imgFour = null;
    target.rlFour = null;
  }
}
