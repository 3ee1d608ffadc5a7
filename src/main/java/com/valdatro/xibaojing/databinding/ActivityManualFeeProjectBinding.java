/*
 * Abstract data binding class for the manual fee project screen. It has the same title bar, date,
 * total and list views as the manual fee binding, plus a PullToRefreshScrollLayout. Each view with
 * an id is a public final field. Static inflate and bind factories create or attach the concrete
 * binding through the data binding runtime, passing DataBindingUtil's default component when none
 * is given.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;

/**
 * Binding for the activity_manual_fee_project layout: the same title bar and total line as the
 * manual fee page, with the project list inside a pull-to-refresh container.
 */
public abstract class ActivityManualFeeProjectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOrderTitleBarComeBack;

  /**
   * Typed as the app's own pull-to-refresh layout, so the layout file must use that class for the
   * view with this id.
   */
  @NonNull
  public final PullToRefreshScrollLayout prlFgDoctorJingSchool;

  @NonNull
  public final RecyclerView rlvManualFee;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeeTotal;

  @NonNull
  public final TextView tvTotalOrName;

  @NonNull
  public final RelativeLayout xOrderTitleBarDate;

  @NonNull
  public final TextView xOrderTitleBarName;

  /**
   * Parameters follow field name order, which puts the pull-to-refresh view second; the
   * implementation's casts rely on this order.
   */
  protected ActivityManualFeeProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOrderTitleBarComeBack, PullToRefreshScrollLayout prlFgDoctorJingSchool, RecyclerView rlvManualFee, TextView tvDate, TextView tvFeeTotal, TextView tvTotalOrName, RelativeLayout xOrderTitleBarDate, TextView xOrderTitleBarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOrderTitleBarComeBack = llOrderTitleBarComeBack;
    this.prlFgDoctorJingSchool = prlFgDoctorJingSchool;
    this.rlvManualFee = rlvManualFee;
    this.tvDate = tvDate;
    this.tvFeeTotal = tvFeeTotal;
    this.tvTotalOrName = tvTotalOrName;
    this.xOrderTitleBarDate = xOrderTitleBarDate;
    this.xOrderTitleBarName = xOrderTitleBarName;
  }

  @NonNull
  public static ActivityManualFeeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityManualFeeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_manual_fee_project selects the layout, and the runtime returns the
    // implementation class registered for it.
    return ViewDataBinding.<ActivityManualFeeProjectBinding>inflateInternal(inflater, R.layout.activity_manual_fee_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManualFeeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityManualFeeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<ActivityManualFeeProjectBinding>inflateInternal(inflater, R.layout.activity_manual_fee_project, null, false, component);
  }

  public static ActivityManualFeeProjectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityManualFeeProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_manual_fee_project for the cast to succeed.
    return (ActivityManualFeeProjectBinding)bind(component, view, R.layout.activity_manual_fee_project);
  }
}
