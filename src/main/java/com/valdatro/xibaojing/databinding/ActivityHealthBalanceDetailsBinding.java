/*
 * Holds the four parts of the activity_health_balance_details layout: an AwSmartRefreshLayout, a
 * RecyclerView, a TextView and the included header as a nested MainHeaderBinding. inflate builds a
 * new tree from the layout, and bind wraps a tree already inflated from it. Each overload without
 * a component fills in DataBindingUtil's default component, then calls a ViewDataBinding static
 * method keyed by R.layout.activity_health_balance_details.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout;

public abstract class ActivityHealthBalanceDetailsBinding extends ViewDataBinding {
  @NonNull
	public final AwSmartRefreshLayout layoutRefresh;

	@NonNull
	public final RecyclerView rvList;

	@NonNull
	public final TextView tvUserNum;

	/**
	 * This is a child binding, not a view, and its top view is vHeader.getRoot().
	 */
	@NonNull
	public final MainHeaderBinding vHeader;

	/**
	 * Arguments are stored in final fields in the order the subclass passes them, so that order
	 * must match its binding array.
	 */
	protected ActivityHealthBalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AwSmartRefreshLayout layoutRefresh, RecyclerView rvList, TextView tvUserNum, MainHeaderBinding vHeader) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutRefresh = layoutRefresh;
		this.rvList = rvList;
		this.tvUserNum = tvUserNum;
		this.vHeader = vHeader;
	}

	@NonNull
	public static ActivityHealthBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityHealthBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller adds getRoot() to a
		// container.
		return ViewDataBinding.<ActivityHealthBalanceDetailsBinding>inflateInternal(inflater, R.layout.activity_health_balance_details, null, false, component);
	}

	@NonNull
	public static ActivityHealthBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityHealthBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Forwards root and attachToRoot unchanged to inflation.
		return ViewDataBinding.<ActivityHealthBalanceDetailsBinding>inflateInternal(inflater, R.layout.activity_health_balance_details, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityHealthBalanceDetailsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityHealthBalanceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast narrows the base lookup result for this layout id.
		return (ActivityHealthBalanceDetailsBinding)bind(component, view, R.layout.activity_health_balance_details);
	}
}
