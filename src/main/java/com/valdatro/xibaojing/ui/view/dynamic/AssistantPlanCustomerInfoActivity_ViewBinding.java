/*
 * Looks up the title text, the back button and the recycler view of
 * AssistantPlanCustomerInfoActivity by id and assigns them to its fields. By default the search
 * runs in the window's decor view. unbind sets them back to null and forgets the activity, so
 * calling it twice throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantPlanCustomerInfoActivity_ViewBinding implements Unbinder {
  private AssistantPlanCustomerInfoActivity target;

  public AssistantPlanCustomerInfoActivity_ViewBinding(AssistantPlanCustomerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistantPlanCustomerInfoActivity_ViewBinding(AssistantPlanCustomerInfoActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_plan_customer_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssistantPlanCustomerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
