/*
 * Binds the birth-selection fragment to twenty-seven views, three per group: an image, a text and
 * a container. The groups are Solar, Lunar, NearlySeven, Month1 to Month3 and Month1Lunar to
 * Month3Lunar. The constructor resolves every view from the root by id and class, and unbind()
 * reverses this field for field, refusing to run a second time.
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

public class CustomerSelectBirthFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(), which sets it to null and uses that null to reject any further call.
   */
  private CustomerSelectBirthFragment target;

  /**
   * source must be the root that contains every id below. target is stored before the lookups, so
   * a binding built without errors can always be cleared by unbind().
   */
  public CustomerSelectBirthFragment_ViewBinding(CustomerSelectBirthFragment target,
      View source) {
    this.target = target;

    // If any lookup throws, the constructor fails part way, and the fields assigned before it
    // remain set on the fragment.
    target.imgSolar = Utils.findRequiredViewAsType(source, R.id.img_solar, "field 'imgSolar'", ImageView.class);
    target.tvSolar = Utils.findRequiredViewAsType(source, R.id.tv_solar, "field 'tvSolar'", TextView.class);
    // rlSolar and rlLunar are looked up as LinearLayout while the other containers are
    // RelativeLayout. The views under rl_solar and rl_lunar must therefore be LinearLayouts, or
    // the class check throws.
    target.rlSolar = Utils.findRequiredViewAsType(source, R.id.rl_solar, "field 'rlSolar'", LinearLayout.class);
    target.imgLunar = Utils.findRequiredViewAsType(source, R.id.img_lunar, "field 'imgLunar'", ImageView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    target.rlLunar = Utils.findRequiredViewAsType(source, R.id.rl_lunar, "field 'rlLunar'", LinearLayout.class);
    target.imgNearlySeven = Utils.findRequiredViewAsType(source, R.id.img_nearly_seven, "field 'imgNearlySeven'", ImageView.class);
    target.tvNearlySeven = Utils.findRequiredViewAsType(source, R.id.tv_nearly_seven, "field 'tvNearlySeven'", TextView.class);
    target.rlNearlySeven = Utils.findRequiredViewAsType(source, R.id.rl_nearly_seven, "field 'rlNearlySeven'", RelativeLayout.class);
    // The month groups repeat the same image, text, container order. Adding a group means adding a
    // lookup here and a matching null in unbind(), or the fragment keeps a view reference after
    // unbinding.
    target.imgMonth1 = Utils.findRequiredViewAsType(source, R.id.img_month1, "field 'imgMonth1'", ImageView.class);
    target.tvMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_month1, "field 'tvMonth1'", TextView.class);
    target.rlMonth1 = Utils.findRequiredViewAsType(source, R.id.rl_month1, "field 'rlMonth1'", RelativeLayout.class);
    target.imgMonth2 = Utils.findRequiredViewAsType(source, R.id.img_month2, "field 'imgMonth2'", ImageView.class);
    target.tvMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_month2, "field 'tvMonth2'", TextView.class);
    target.rlMonth2 = Utils.findRequiredViewAsType(source, R.id.rl_month2, "field 'rlMonth2'", RelativeLayout.class);
    target.imgMonth3 = Utils.findRequiredViewAsType(source, R.id.img_month3, "field 'imgMonth3'", ImageView.class);
    target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month3, "field 'tvMonth3'", TextView.class);
    target.rlMonth3 = Utils.findRequiredViewAsType(source, R.id.rl_month3, "field 'rlMonth3'", RelativeLayout.class);
    target.imgMonth1Lunar = Utils.findRequiredViewAsType(source, R.id.img_month1_lunar, "field 'imgMonth1Lunar'", ImageView.class);
    target.tvMonth1Lunar = Utils.findRequiredViewAsType(source, R.id.tv_month1_lunar, "field 'tvMonth1Lunar'", TextView.class);
    target.rlMonth1Lunar = Utils.findRequiredViewAsType(source, R.id.rl_month1_lunar, "field 'rlMonth1Lunar'", RelativeLayout.class);
    target.imgMonth2Lunar = Utils.findRequiredViewAsType(source, R.id.img_month2_lunar, "field 'imgMonth2Lunar'", ImageView.class);
    target.tvMonth2Lunar = Utils.findRequiredViewAsType(source, R.id.tv_month2_lunar, "field 'tvMonth2Lunar'", TextView.class);
    target.rlMonth2Lunar = Utils.findRequiredViewAsType(source, R.id.rl_month2_lunar, "field 'rlMonth2Lunar'", RelativeLayout.class);
    target.imgMonth3Lunar = Utils.findRequiredViewAsType(source, R.id.img_month3_lunar, "field 'imgMonth3Lunar'", ImageView.class);
    target.tvMonth3Lunar = Utils.findRequiredViewAsType(source, R.id.tv_month3_lunar, "field 'tvMonth3Lunar'", TextView.class);
    target.rlMonth3Lunar = Utils.findRequiredViewAsType(source, R.id.rl_month3_lunar, "field 'rlMonth3Lunar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied into a local so this.target can be cleared before the fields are,
    // while the fragment stays reachable for the nulling below.
    CustomerSelectBirthFragment target = this.target;
    // Calling unbind() twice on the same binding reaches this line with null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view from this
    // layout after unbinding.
    target.imgSolar = null;
    target.tvSolar = null;
    target.rlSolar = null;
    target.imgLunar = null;
    target.tvLunar = null;
    target.rlLunar = null;
    target.imgNearlySeven = null;
    target.tvNearlySeven = null;
    target.rlNearlySeven = null;
    target.imgMonth1 = null;
    target.tvMonth1 = null;
    target.rlMonth1 = null;
    target.imgMonth2 = null;
    target.tvMonth2 = null;
    target.rlMonth2 = null;
    target.imgMonth3 = null;
    target.tvMonth3 = null;
    target.rlMonth3 = null;
    // The lunar month fields are cleared like the plain month fields; missing any of them leaves
    // one view referenced.
    target.imgMonth1Lunar = null;
    target.tvMonth1Lunar = null;
    target.rlMonth1Lunar = null;
    target.imgMonth2Lunar = null;
    target.tvMonth2Lunar = null;
    target.rlMonth2Lunar = null;
    target.imgMonth3Lunar = null;
    target.tvMonth3Lunar = null;
    target.rlMonth3Lunar = null;
  }
}
