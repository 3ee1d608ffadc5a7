/*
 * Connects the eight view fields of CustomerStoreFrequencyActivity to the views with matching ids,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as the search root, while the other searches any root it is given.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerStoreFrequencyActivity_ViewBinding implements Unbinder {
	private CustomerStoreFrequencyActivity target;

	public CustomerStoreFrequencyActivity_ViewBinding(CustomerStoreFrequencyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CustomerStoreFrequencyActivity_ViewBinding(CustomerStoreFrequencyActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view is not of the requested class, so
		// the three row containers must be RelativeLayout or a subclass of it.
		target.imgBack = Utils.findRequiredViewAsType(source, R.id.iv_ac_sleep_customer_cross, "field 'imgBack'", ImageView.class);
		target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
		target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
		target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
		target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
		target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
		target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
	}

	@Override
	public void unbind() {
		CustomerStoreFrequencyActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a repeat unbind reaches the throw above.
		this.target = null;

		// Setting each field to null drops the activity's references to the bound views.
		target.imgBack = null;
		target.tvMonth = null;
		target.rlMonth = null;
		target.tvCount = null;
		target.rlCount = null;
		target.tvStore = null;
		target.rlStore = null;
		target.tvConfirm = null;
	}
}
