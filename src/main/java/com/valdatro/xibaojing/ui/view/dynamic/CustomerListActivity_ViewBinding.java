/*
 * Connects twelve view fields of CustomerListActivity to views found by id under a root view: a
 * return container, four image views, a PulledRecyclerView, a PullToRefreshScrollLayout, two pull
 * indicator containers, and a panel holding two text views. The one-argument constructor searches
 * the window's decor view, so it must run after the content view has been set. unbind nulls the
 * same twelve fields and may be called only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class CustomerListActivity_ViewBinding implements Unbinder {
	private CustomerListActivity target;

	public CustomerListActivity_ViewBinding(CustomerListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
		this.target = target;

		// Each lookup fails with an exception naming the quoted field when the id is missing from
		// the layout or the view has another type, so a layout change surfaces here at bind time.
		target.mReturn = Utils.findRequiredViewAsType(source, R.id.rl_ac_customer_unit_come_back, "field 'mReturn'", RelativeLayout.class);
		target.mIvCollectList = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_sleep_customer, "field 'mIvCollectList'", ImageView.class);
		target.mAllotCustomer = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_allot_customer, "field 'mAllotCustomer'", ImageView.class);
		target.mIvFile = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_file, "field 'mIvFile'", ImageView.class);
		target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_search, "field 'mIvSearch'", ImageView.class);
		// The list and its refresh container are bound as the custom pull-to-refresh types, so the
		// layout must declare exactly those classes for these ids.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_customer_unit, "field 'mRecyclerView'", PulledRecyclerView.class);
		target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
		target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
		target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
		// The panel and its two text views are bound whether the panel is shown or not, so they
		// must exist in the layout even when hidden.
		target.mAllotCustomerRoot = Utils.findRequiredViewAsType(source, R.id.ll_customer_list_ac_allot_customer, "field 'mAllotCustomerRoot'", LinearLayout.class);
		target.mAllotCustomerCancel = Utils.findRequiredViewAsType(source, R.id.tv_customer_list_allot_customer_cancel, "field 'mAllotCustomerCancel'", TextView.class);
		target.mAllotCustomerCommit = Utils.findRequiredViewAsType(source, R.id.tv_customer_list_allot_customer_commit, "field 'mAllotCustomerCommit'", TextView.class);
	}

	@Override
	public void unbind() {
		CustomerListActivity target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field set in the constructor is cleared here, so the activity must not touch these
		// views after unbinding.
		target.mReturn = null;
		target.mIvCollectList = null;
		target.mAllotCustomer = null;
		target.mIvFile = null;
		target.mIvSearch = null;
		target.mRecyclerView = null;
		target.mRefreshContainer = null;
		target.pullUpToHeadView = null;
		target.pullUpToLoadView = null;
		target.mAllotCustomerRoot = null;
		target.mAllotCustomerCancel = null;
		target.mAllotCustomerCommit = null;
	}
}
