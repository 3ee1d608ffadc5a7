/*
 * Connects the plan-list activity's five view fields, including the custom TimeSuspendView, to
 * views found by id under a root view, and nulls them on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set, and each lookup fails
 * with an exception naming the quoted field when its id is absent or has another type.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;

public class CustomerInfoPlanListActivity_ViewBinding implements Unbinder {
	private CustomerInfoPlanListActivity target;

	public CustomerInfoPlanListActivity_ViewBinding(CustomerInfoPlanListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CustomerInfoPlanListActivity_ViewBinding(CustomerInfoPlanListActivity target, View source) {
		this.target = target;

		target.mTitleName = Utils.findRequiredViewAsType(source, R.id.customer_info_plan_list_title_name, "field 'mTitleName'", TextView.class);
		target.mReturn = Utils.findRequiredViewAsType(source, R.id.customer_info_plan_list_come_back, "field 'mReturn'", LinearLayout.class);
		target.mAddPlan = Utils.findRequiredViewAsType(source, R.id.customer_info_plan_list_add_button, "field 'mAddPlan'", RelativeLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_info_plan_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mTimeSuspendView = Utils.findRequiredViewAsType(source, R.id.customer_info_plan_list_float_time, "field 'mTimeSuspendView'", TimeSuspendView.class);
	}

	@Override
	public void unbind() {
		CustomerInfoPlanListActivity target = this.target;
		// Unbinding twice throws, since the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The activity's scroll listener and destroy code read these fields, so nothing should run
		// against them after unbind.
		target.mTitleName = null;
		target.mReturn = null;
		target.mAddPlan = null;
		target.mRecyclerView = null;
		target.mTimeSuspendView = null;
	}
}
