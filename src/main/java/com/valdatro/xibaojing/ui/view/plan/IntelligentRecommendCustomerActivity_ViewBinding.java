/*
 * Binds the views of IntelligentRecommendCustomerActivity by id to the activity's fields and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, so the content layout must already be set; the two-argument form searches any given root.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.plan.view.CustomizedTabLayout;

public class IntelligentRecommendCustomerActivity_ViewBinding implements Unbinder {
  private IntelligentRecommendCustomerActivity target;

  public IntelligentRecommendCustomerActivity_ViewBinding(
      IntelligentRecommendCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentRecommendCustomerActivity_ViewBinding(
      IntelligentRecommendCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, when the id is absent or the view is
    // not of the stated class, so a layout mismatch shows up at bind time instead of as a null
    // field later.
    target.customizedTabLayout = Utils.findRequiredViewAsType(source, R.id.view_customized_tab_layout, "field 'customizedTabLayout'", CustomizedTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_recommend_customer, "field 'viewPager'", ViewPager2.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_wx_share, "field 'ivRight'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'tvHeadTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntelligentRecommendCustomerActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and no listener may still use them.
    target.customizedTabLayout = null;
    target.viewPager = null;
    target.ivRight = null;
    target.tvHeadTitle = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.btnBack = null;
  }
}
