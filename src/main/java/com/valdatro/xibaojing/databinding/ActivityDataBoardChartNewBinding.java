/*
 * Gives typed access to ten views of the activity_data_board_chart_new layout: five TextViews,
 * three LinearLayouts, a RelativeLayout and a ScrollView. Instances come from inflate, which
 * creates the view tree, or from bind, which wraps a tree already built from that layout. All of
 * them resolve through ViewDataBinding using R.layout.activity_data_board_chart_new, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

public abstract class ActivityDataBoardChartNewBinding extends ViewDataBinding {
  @NonNull
	public final TextView chartStoreOrPersonStore;

	@NonNull
	public final RelativeLayout dataBoardChartComeBackStore;

	@NonNull
	public final TextView dataBoardChartTitleDateStore;

	@NonNull
	public final TextView dataBoardChartTitleNameStore;

	@NonNull
	public final TextView dataBoardChartTitleUnitStore;

	@NonNull
	public final LinearLayout llDataList;

	@NonNull
	public final LinearLayout llShare;

	@NonNull
	public final LinearLayout llTitle;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final TextView tvShare;

	/**
	 * Each view is assigned once to a final field. The subclass passes the views by position, so
	 * the parameter order must match the order in which it reads them from its array.
	 */
	protected ActivityDataBoardChartNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView chartStoreOrPersonStore, RelativeLayout dataBoardChartComeBackStore,
			TextView dataBoardChartTitleDateStore, TextView dataBoardChartTitleNameStore,
			TextView dataBoardChartTitleUnitStore, LinearLayout llDataList, LinearLayout llShare, LinearLayout llTitle,
			ScrollView scrollView, TextView tvShare) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chartStoreOrPersonStore = chartStoreOrPersonStore;
		this.dataBoardChartComeBackStore = dataBoardChartComeBackStore;
		this.dataBoardChartTitleDateStore = dataBoardChartTitleDateStore;
		this.dataBoardChartTitleNameStore = dataBoardChartTitleNameStore;
		this.dataBoardChartTitleUnitStore = dataBoardChartTitleUnitStore;
		this.llDataList = llDataList;
		this.llShare = llShare;
		this.llTitle = llTitle;
		this.scrollView = scrollView;
		this.tvShare = tvShare;
	}

	@NonNull
	public static ActivityDataBoardChartNewBinding inflate(@NonNull LayoutInflater inflater) {
		// Shortcut that uses the default component for the unparented form below.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDataBoardChartNewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// The returned root has no parent, so no layout params from a container are applied until
		// the caller adds it to one.
		return ViewDataBinding.<ActivityDataBoardChartNewBinding>inflateInternal(inflater, R.layout.activity_data_board_chart_new, null, false, component);
	}

	@NonNull
	public static ActivityDataBoardChartNewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Lets a parent supply layout params and fills in the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDataBoardChartNewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Following LayoutInflater behaviour, attachToRoot has an effect only when root is
		// non-null.
		return ViewDataBinding.<ActivityDataBoardChartNewBinding>inflateInternal(inflater, R.layout.activity_data_board_chart_new, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityDataBoardChartNewBinding bind(@NonNull View view) {
		// Wraps an existing tree using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityDataBoardChartNewBinding bind(@NonNull View view, @Nullable Object component) {
		// The base lookup is keyed by this layout id, and the cast narrows its ViewDataBinding
		// result.
		return (ActivityDataBoardChartNewBinding)bind(component, view, R.layout.activity_data_board_chart_new);
	}
}
