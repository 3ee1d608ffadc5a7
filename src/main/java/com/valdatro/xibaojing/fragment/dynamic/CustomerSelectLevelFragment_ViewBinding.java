/*
 * Binds the level-selection fragment to twenty-three views: seven image, text and container groups
 * for levels A_, A, B_, B, C_, C and D, plus a data root layout and a no-permissions text. The
 * constructor fills each field from the root by id and class. unbind() clears the fragment
 * reference first and then every field, so the pair must run once each, in that order.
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

public class CustomerSelectLevelFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() call is caught.
   */
  private CustomerSelectLevelFragment target;

  public CustomerSelectLevelFragment_ViewBinding(CustomerSelectLevelFragment target,
      View source) {
    this.target = target;

    // Ids ending in an underscore, such as tv_level_A_, are separate ids from tv_level_A, and each
    // binds its own field. Renaming either one in the layout breaks only its own lookup, with an
    // exception naming that field.
    target.tvLevelA_ = Utils.findRequiredViewAsType(source, R.id.tv_level_A_, "field 'tvLevelA_'", TextView.class);
    target.imgLevelA_ = Utils.findRequiredViewAsType(source, R.id.img_level_A_, "field 'imgLevelA_'", ImageView.class);
    target.rlLevelA_ = Utils.findRequiredViewAsType(source, R.id.rl_level_A_, "field 'rlLevelA_'", RelativeLayout.class);
    target.tvLevelA = Utils.findRequiredViewAsType(source, R.id.tv_level_A, "field 'tvLevelA'", TextView.class);
    target.imgLevelA = Utils.findRequiredViewAsType(source, R.id.img_level_A, "field 'imgLevelA'", ImageView.class);
    target.rlLevelA = Utils.findRequiredViewAsType(source, R.id.rl_level_A, "field 'rlLevelA'", RelativeLayout.class);
    target.tvLevelB_ = Utils.findRequiredViewAsType(source, R.id.tv_level_B_, "field 'tvLevelB_'", TextView.class);
    target.imgLevelB_ = Utils.findRequiredViewAsType(source, R.id.img_level_B_, "field 'imgLevelB_'", ImageView.class);
    target.rlLevelB_ = Utils.findRequiredViewAsType(source, R.id.rl_level_B_, "field 'rlLevelB_'", RelativeLayout.class);
    target.tvLevelB = Utils.findRequiredViewAsType(source, R.id.tv_level_B, "field 'tvLevelB'", TextView.class);
    target.imgLevelB = Utils.findRequiredViewAsType(source, R.id.img_level_B, "field 'imgLevelB'", ImageView.class);
    target.rlLevelB = Utils.findRequiredViewAsType(source, R.id.rl_level_B, "field 'rlLevelB'", RelativeLayout.class);
    target.tvLevelC_ = Utils.findRequiredViewAsType(source, R.id.tv_level_C_, "field 'tvLevelC_'", TextView.class);
    target.imgLevelC_ = Utils.findRequiredViewAsType(source, R.id.img_level_C_, "field 'imgLevelC_'", ImageView.class);
    target.rlLevelC_ = Utils.findRequiredViewAsType(source, R.id.rl_level_C_, "field 'rlLevelC_'", RelativeLayout.class);
    target.tvLevelC = Utils.findRequiredViewAsType(source, R.id.tv_level_C, "field 'tvLevelC'", TextView.class);
    target.imgLevelC = Utils.findRequiredViewAsType(source, R.id.img_level_C, "field 'imgLevelC'", ImageView.class);
    target.rlLevelC = Utils.findRequiredViewAsType(source, R.id.rl_level_C, "field 'rlLevelC'", RelativeLayout.class);
    // Level D has a single group, with no underscore variant.
    target.tvLevelD = Utils.findRequiredViewAsType(source, R.id.tv_level_D, "field 'tvLevelD'", TextView.class);
    target.imgLevelD = Utils.findRequiredViewAsType(source, R.id.img_level_D, "field 'imgLevelD'", ImageView.class);
    target.rlLevelD = Utils.findRequiredViewAsType(source, R.id.rl_level_D, "field 'rlLevelD'", RelativeLayout.class);
    // llDataRoot and tvNoPermissions are required as well, so both must exist in the same layout
    // as the level groups or construction throws.
    target.llDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_data_root, "field 'llDataRoot'", LinearLayout.class);
    target.tvNoPermissions = Utils.findRequiredViewAsType(source, R.id.tv_no_permissions, "field 'tvNoPermissions'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSelectLevelFragment target = this.target;
    // A second unbind() finds null here and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-three fields is nulled, in the same order as it was bound.
    target.tvLevelA_ = null;
    target.imgLevelA_ = null;
    target.rlLevelA_ = null;
    target.tvLevelA = null;
    target.imgLevelA = null;
    target.rlLevelA = null;
    target.tvLevelB_ = null;
    target.imgLevelB_ = null;
    target.rlLevelB_ = null;
    target.tvLevelB = null;
    target.imgLevelB = null;
    target.rlLevelB = null;
    target.tvLevelC_ = null;
    target.imgLevelC_ = null;
    target.rlLevelC_ = null;
    target.tvLevelC = null;
    target.imgLevelC = null;
    target.rlLevelC = null;
    target.tvLevelD = null;
    target.imgLevelD = null;
    target.rlLevelD = null;
    // The two non-group views are cleared too, so the fragment keeps no view from this layout.
    target.llDataRoot = null;
    target.tvNoPermissions = null;
  }
}
