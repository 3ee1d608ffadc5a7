/*
 * Binds the sleep-selection fragment to thirteen views. These are an image, a text and a container
 * for each of the one, two and three month options, the same trio for the custom option, and a
 * custom date text. The constructor resolves each view by id and class from the root, and unbind()
 * clears them once, throwing if called again.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerSelectSleepFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); that null is what rejects a repeated unbind().
   */
  private CustomerSelectSleepFragment target;

  public CustomerSelectSleepFragment_ViewBinding(CustomerSelectSleepFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or has the wrong class. Fields assigned
    // before the failure stay set.
    target.tvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
    target.imgOneMonth = Utils.findRequiredViewAsType(source, R.id.img_one_month, "field 'imgOneMonth'", ImageView.class);
    target.rlOneMonth = Utils.findRequiredViewAsType(source, R.id.rl_one_month, "field 'rlOneMonth'", RelativeLayout.class);
    target.tvTwoMonth = Utils.findRequiredViewAsType(source, R.id.tv_two_month, "field 'tvTwoMonth'", TextView.class);
    target.imgTwoMonth = Utils.findRequiredViewAsType(source, R.id.img_two_month, "field 'imgTwoMonth'", ImageView.class);
    target.rlTwoMonth = Utils.findRequiredViewAsType(source, R.id.rl_two_month, "field 'rlTwoMonth'", RelativeLayout.class);
    target.tvThreeMonth = Utils.findRequiredViewAsType(source, R.id.tv_three_month, "field 'tvThreeMonth'", TextView.class);
    target.imgThreeMonth = Utils.findRequiredViewAsType(source, R.id.img_three_month, "field 'imgThreeMonth'", ImageView.class);
    target.rlThreeMonth = Utils.findRequiredViewAsType(source, R.id.rl_three_month, "field 'rlThreeMonth'", RelativeLayout.class);
    // The custom option's container is a LinearLayout, unlike the RelativeLayout containers above,
    // so the view under ll_custom_month must be that class.
    target.tvCustomMonth = Utils.findRequiredViewAsType(source, R.id.tv_custom_month, "field 'tvCustomMonth'", TextView.class);
    target.imgCustomMonth = Utils.findRequiredViewAsType(source, R.id.img_custom_month, "field 'imgCustomMonth'", ImageView.class);
    target.llCustomMonth = Utils.findRequiredViewAsType(source, R.id.ll_custom_month, "field 'llCustomMonth'", LinearLayout.class);
    // tvCustomDate stands alone, with no image or container of its own.
    target.tvCustomDate = Utils.findRequiredViewAsType(source, R.id.tv_custom_date, "field 'tvCustomDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSelectSleepFragment target = this.target;
    // Reaching here with null means unbind() already ran, so it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled so the fragment does not keep views from this layout after
    // unbinding.
    target.tvOneMonth = null;
    target.imgOneMonth = null;
    target.rlOneMonth = null;
    target.tvTwoMonth = null;
    target.imgTwoMonth = null;
    target.rlTwoMonth = null;
    target.tvThreeMonth = null;
    target.imgThreeMonth = null;
    target.rlThreeMonth = null;
    target.tvCustomMonth = null;
    target.imgCustomMonth = null;
    target.llCustomMonth = null;
    target.tvCustomDate = null;
  }
}
