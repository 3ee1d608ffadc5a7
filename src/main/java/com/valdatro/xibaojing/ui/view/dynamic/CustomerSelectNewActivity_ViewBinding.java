/*
 * Binds the views of CustomerSelectNewActivity's layout into its fields, and clears them again.
 * Either constructor looks up each view by resource id under a source view, casts it to the
 * field's type and stores it on the target. unbind later nulls the same fields and drops the
 * target, so the binding can be undone only once. Every lookup is required, so a layout that lacks
 * one of these ids fails during construction with an exception naming the field.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

/**
 * Holds the activity from construction until unbind. A non-null value means the views are still
 * bound.
 */
public class CustomerSelectNewActivity_ViewBinding implements Unbinder {
  private CustomerSelectNewActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise the lookups find nothing and throw.
   */
  public CustomerSelectNewActivity_ViewBinding(CustomerSelectNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source rather than the window, so the same binding can run against any
   * view that holds this layout. The quoted descriptions are used only in the exception message
   * when a view is missing or has another type.
   */
  public CustomerSelectNewActivity_ViewBinding(CustomerSelectNewActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.imgSleep = Utils.findRequiredViewAsType(source, R.id.img_sleep, "field 'imgSleep'", ImageView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    // Each rl_ id must resolve to a LinearLayout. A view of another type fails the type check here
    // instead of later in the activity.
    target.rlSleep = Utils.findRequiredViewAsType(source, R.id.rl_sleep, "field 'rlSleep'", LinearLayout.class);
    target.imgBirth = Utils.findRequiredViewAsType(source, R.id.img_birth, "field 'imgBirth'", ImageView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.rlBirth = Utils.findRequiredViewAsType(source, R.id.rl_birth, "field 'rlBirth'", LinearLayout.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", LinearLayout.class);
    target.imgBalance = Utils.findRequiredViewAsType(source, R.id.img_balance, "field 'imgBalance'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", LinearLayout.class);
    target.imgStoreFrequency = Utils.findRequiredViewAsType(source, R.id.img_store_frequency, "field 'imgStoreFrequency'", ImageView.class);
    target.tvStoreFrequency = Utils.findRequiredViewAsType(source, R.id.tv_store_frequency, "field 'tvStoreFrequency'", TextView.class);
    target.rlStoreFrequency = Utils.findRequiredViewAsType(source, R.id.rl_store_frequency, "field 'rlStoreFrequency'", LinearLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", LinearLayout.class);
    target.imgAI = Utils.findRequiredViewAsType(source, R.id.img_AI, "field 'imgAI'", ImageView.class);
    target.tvAI = Utils.findRequiredViewAsType(source, R.id.tv_AI, "field 'tvAI'", TextView.class);
    target.rlAI = Utils.findRequiredViewAsType(source, R.id.rl_AI, "field 'rlAI'", LinearLayout.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", LinearLayout.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.img_project, "field 'imgProject'", ImageView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", LinearLayout.class);
    // The container and the two action texts below are found the same way, so they are also
    // required ids in the layout.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSelectNewActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no reference to the activity and cannot keep it alive.
    this.target = null;

    // Nulling each view field releases the views while the activity object may live on. Code in
    // the activity must not use these fields after unbind.
    target.imageBack = null;
    target.textHeadTitle = null;
    target.imgSleep = null;
    target.tvSleepTime = null;
    target.rlSleep = null;
    target.imgBirth = null;
    target.tvBirth = null;
    target.rlBirth = null;
    target.imgCard = null;
    target.tvCard = null;
    target.rlCard = null;
    target.imgBalance = null;
    target.tvBalance = null;
    target.rlBalance = null;
    target.imgStoreFrequency = null;
    target.tvStoreFrequency = null;
    target.rlStoreFrequency = null;
    target.imgType = null;
    target.tvType = null;
    target.rlType = null;
    target.imgAI = null;
    target.tvAI = null;
    target.rlAI = null;
    target.imgLevel = null;
    target.tvLevel = null;
    target.rlLevel = null;
    target.imgProject = null;
    target.tvProject = null;
    target.rlProject = null;
    target.fragmentContainer = null;
    target.tvClear = null;
    target.tvConfirm = null;
  }
}
