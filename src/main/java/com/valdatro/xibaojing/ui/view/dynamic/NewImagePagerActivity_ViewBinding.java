/*
 * Binds NewImagePagerActivity's back button, title and counter, the six measurement and remark
 * text views, the photo pager and the two bars that photo taps toggle, storing each view from a
 * root view in the activity's field; unbind nulls them again and may run only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.imagepager.ViewPagerFixed;

public class NewImagePagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private NewImagePagerActivity target;

  @UiThread
  public NewImagePagerActivity_ViewBinding(NewImagePagerActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewImagePagerActivity_ViewBinding(NewImagePagerActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed; a missing id or a view of another class makes
    // construction throw with the quoted field name, so no field is left null on success.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPagerNum = Utils.findRequiredViewAsType(source, R.id.tv_pager_num, "field 'tvPagerNum'", TextView.class);
    target.tvShoulder = Utils.findRequiredViewAsType(source, R.id.tv_shoulder, "field 'tvShoulder'", TextView.class);
    target.tvChest = Utils.findRequiredViewAsType(source, R.id.tv_chest, "field 'tvChest'", TextView.class);
    target.tvWaist = Utils.findRequiredViewAsType(source, R.id.tv_waist, "field 'tvWaist'", TextView.class);
    target.tvHip = Utils.findRequiredViewAsType(source, R.id.tv_hip, "field 'tvHip'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBodyFat = Utils.findRequiredViewAsType(source, R.id.tv_body_fat, "field 'tvBodyFat'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The view under id pager must be a ViewPagerFixed or a subclass of it for this typed lookup
    // to succeed.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPagerFixed.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewImagePagerActivity target = this.target;
    // A second unbind throws here because the first one already set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.tvPagerNum = null;
    target.tvShoulder = null;
    target.tvChest = null;
    target.tvWaist = null;
    target.tvHip = null;
    target.tvWeight = null;
    target.tvBodyFat = null;
    target.tvRemark = null;
    target.viewPager = null;
    target.rlTitle = null;
    target.llContent = null;
  }
}
