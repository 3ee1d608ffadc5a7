/*
 * Binds the eight view fields of PlanCheckActivity from its window's view tree and clears them
 * again, as a Butter Knife Unbinder. Each lookup throws if its id is missing or the view has the
 * wrong type. unbind works once and throws on a second call.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanCheckActivity_ViewBinding implements Unbinder {
  private PlanCheckActivity target;

  public PlanCheckActivity_ViewBinding(PlanCheckActivity target) {
    // The window's decor view is the search root, so the content layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlanCheckActivity_ViewBinding(PlanCheckActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'headerLayout'", RelativeLayout.class);
    target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rv_plan_list, "field 'rvPlanList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerMobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'", TextView.class);
    // The add-plan field is filled from the btn_confirm id, the button the activity shows or hides
    // according to its add permission.
    target.tvAddPlan = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'tvAddPlan'", TextView.class);
    target.ivToCustomerDetail = Utils.findRequiredViewAsType(source, R.id.iv_to_customer_detail, "field 'ivToCustomerDetail'", ImageView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_background, "field 'ivHeaderBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlanCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the eight view fields are nulled.
    this.target = null;

    target.headerLayout = null;
    target.rvPlanList = null;
    target.refreshLayout = null;
    target.tvCustomerName = null;
    target.tvCustomerMobile = null;
    target.tvAddPlan = null;
    target.ivToCustomerDetail = null;
    target.ivHeaderBg = null;
  }
}
