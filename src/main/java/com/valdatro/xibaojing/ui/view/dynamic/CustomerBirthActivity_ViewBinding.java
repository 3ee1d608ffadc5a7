/*
 * Attaches the views of a CustomerBirthActivity layout to that activity's fields and clears them
 * again, following Butter Knife's Unbinder contract. The one-argument constructor picks the
 * window's decor view as the search root and hands off to the two-argument constructor, which
 * assigns every field in one pass. unbind reverses that pass and may be called only once; a second
 * call throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerBirthActivity_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding and nulled by unbind, so a null here marks a binding that
   * has already been cleared.
   */
  private CustomerBirthActivity target;

  /**
   * Searches the activity's whole window decor view, so the activity's content must already be set
   * and every bound id must be somewhere in it.
   */
  public CustomerBirthActivity_ViewBinding(CustomerBirthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is not of
   * the given class; the quoted text names the field in that error. The lookups run in order, so a
   * failure partway leaves the earlier fields already assigned.
   */
  public CustomerBirthActivity_ViewBinding(CustomerBirthActivity target, View source) {
    this.target = target;

    target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_sleep_customer_cross, "field 'mCross'", ImageView.class);
    target.mRlNearlySeven = Utils.findRequiredViewAsType(source, R.id.rl_nearly_seven, "field 'mRlNearlySeven'", RelativeLayout.class);
    target.mTvNearlySeven = Utils.findRequiredViewAsType(source, R.id.tv_nearly_seven, "field 'mTvNearlySeven'", TextView.class);
    target.mImgNearlySeven = Utils.findRequiredViewAsType(source, R.id.img_nearly_seven, "field 'mImgNearlySeven'", ImageView.class);
    target.mRlMonth1 = Utils.findRequiredViewAsType(source, R.id.rl_month1, "field 'mRlMonth1'", RelativeLayout.class);
    target.mTvMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_month1, "field 'mTvMonth1'", TextView.class);
    target.mImgMonth1 = Utils.findRequiredViewAsType(source, R.id.img_month1, "field 'mImgMonth1'", ImageView.class);
    target.mRlMonth2 = Utils.findRequiredViewAsType(source, R.id.rl_month2, "field 'mRlMonth2'", RelativeLayout.class);
    target.mTvMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_month2, "field 'mTvMonth2'", TextView.class);
    target.mImgMonth2 = Utils.findRequiredViewAsType(source, R.id.img_month2, "field 'mImgMonth2'", ImageView.class);
    target.mRlMonth3 = Utils.findRequiredViewAsType(source, R.id.rl_month3, "field 'mRlMonth3'", RelativeLayout.class);
    target.mTvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month3, "field 'mTvMonth3'", TextView.class);
    target.mImgMonth3 = Utils.findRequiredViewAsType(source, R.id.img_month3, "field 'mImgMonth3'", ImageView.class);
    target.tvSolar = Utils.findRequiredViewAsType(source, R.id.tv_solar, "field 'tvSolar'", TextView.class);
    // The two line views are fetched as plain View with no class check, so any view type at these
    // ids is accepted.
    target.lineSolar = Utils.findRequiredView(source, R.id.line_solar, "field 'lineSolar'");
    target.layoutSolar = Utils.findRequiredViewAsType(source, R.id.layout_solar, "field 'layoutSolar'", RelativeLayout.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    target.lineLunar = Utils.findRequiredView(source, R.id.line_lunar, "field 'lineLunar'");
    target.layoutLunar = Utils.findRequiredViewAsType(source, R.id.layout_lunar, "field 'layoutLunar'", RelativeLayout.class);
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
    // Copies target to a local and nulls the field before clearing, so the check below rejects any
    // later call with "Bindings already cleared."
    CustomerBirthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the activity stops holding its views; a field
    // added to the constructor needs a matching line here.
    target.mCross = null;
    target.mRlNearlySeven = null;
    target.mTvNearlySeven = null;
    target.mImgNearlySeven = null;
    target.mRlMonth1 = null;
    target.mTvMonth1 = null;
    target.mImgMonth1 = null;
    target.mRlMonth2 = null;
    target.mTvMonth2 = null;
    target.mImgMonth2 = null;
    target.mRlMonth3 = null;
    target.mTvMonth3 = null;
    target.mImgMonth3 = null;
    target.tvSolar = null;
    target.lineSolar = null;
    target.layoutSolar = null;
    target.tvLunar = null;
    target.lineLunar = null;
    target.layoutLunar = null;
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
