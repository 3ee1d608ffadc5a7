/*
 * Binds JSYActivity's annotated view fields by id under a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root. Every lookup is
 * required, so a missing id or a view of another class throws at construction. unbind nulls the
 * same fields and drops the target, so a second call throws IllegalStateException. The floating
 * JurisdictionLimitsView is not bound here; JSYActivity finds it itself.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;

public class JSYActivity_ViewBinding implements Unbinder {
  private JSYActivity target;

  public JSYActivity_ViewBinding(JSYActivity target) {
    // Delegates with the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public JSYActivity_ViewBinding(JSYActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_imageView, "field 'roundImageView'", RoundImageView.class);
    target.rlFoodQuery = Utils.findRequiredViewAsType(source, R.id.rl_food_query, "field 'rlFoodQuery'", RelativeLayout.class);
    target.rlSportQuery = Utils.findRequiredViewAsType(source, R.id.rl_sport_query, "field 'rlSportQuery'", RelativeLayout.class);
    target.rlCookbook = Utils.findRequiredViewAsType(source, R.id.rl_cookbook, "field 'rlCookbook'", RelativeLayout.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvMeasureRemindNum = Utils.findRequiredViewAsType(source, R.id.tv_measure_remind_num, "field 'tvMeasureRemindNum'", TextView.class);
    target.llMeasureRemind = Utils.findRequiredViewAsType(source, R.id.ll_measure_remind, "field 'llMeasureRemind'", LinearLayout.class);
    target.tvWeightRemindNum = Utils.findRequiredViewAsType(source, R.id.tv_weight_remind_num, "field 'tvWeightRemindNum'", TextView.class);
    target.llWeightRemind = Utils.findRequiredViewAsType(source, R.id.ll_weight_remind, "field 'llWeightRemind'", LinearLayout.class);
    // Sets the same twelve fields that unbind clears below.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    JSYActivity target = this.target;
    // The target reference is nulled on the first unbind, so this check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.mTitleName = null;
    target.roundImageView = null;
    target.rlFoodQuery = null;
    target.rlSportQuery = null;
    target.rlCookbook = null;
    target.tvCustomerNum = null;
    target.tvMeasureRemindNum = null;
    target.llMeasureRemind = null;
    target.tvWeightRemindNum = null;
    target.llWeightRemind = null;
    target.scrollView = null;
  }
}
