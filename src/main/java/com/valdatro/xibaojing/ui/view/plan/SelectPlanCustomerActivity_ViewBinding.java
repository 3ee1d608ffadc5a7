/*
 * Fills the three view fields of SelectPlanCustomerActivity by looking up their ids under a root
 * view, and nulls them again on unbind.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.plan.view.FloatingRobotView;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;

public class SelectPlanCustomerActivity_ViewBinding implements Unbinder {
  private SelectPlanCustomerActivity target;

  public SelectPlanCustomerActivity_ViewBinding(SelectPlanCustomerActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPlanCustomerActivity_ViewBinding(SelectPlanCustomerActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is absent or the view is not of the given
    // class, naming the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", EnhanceTabLayout.class);
    target.vpCustomerList = Utils.findRequiredViewAsType(source, R.id.vp_customer_list, "field 'vpCustomerList'", ViewPager2.class);
    target.floatingRobotView = Utils.findRequiredViewAsType(source, R.id.view_floating_robot, "field 'floatingRobotView'", FloatingRobotView.class);
  }

  @Override
  public void unbind() {
    SelectPlanCustomerActivity target = this.target;
    // Unbinding is allowed once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpCustomerList = null;
    target.floatingRobotView = null;
  }
}
