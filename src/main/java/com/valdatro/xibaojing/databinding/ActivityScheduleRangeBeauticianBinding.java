/*
 * Exposes five views of activity_schedule_range_beautician, among them the RecyclerView rlvRange
 * and the llNoData container with its tvNodata text, plus static factories that inflate or bind
 * that layout. Each factory ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityScheduleRangeBeauticianBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout comeBack;

  /**
   * Nothing in this class sets this container's visibility or that of rlvRange, so callers toggle
   * them themselves.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rlvRange;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvNodata;

  /**
   * Only stores references. The subclass resolves and casts each view before calling this, so
   * nothing is looked up here.
   */
  protected ActivityScheduleRangeBeauticianBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout comeBack, LinearLayout llNoData, RecyclerView rlvRange,
      TextView titleName, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comeBack = comeBack;
    this.llNoData = llNoData;
    this.rlvRange = rlvRange;
    this.titleName = titleName;
    this.tvNodata = tvNodata;
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityScheduleRangeBeauticianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false still lets the XML layout params be resolved against
    // that root without adding the view to it.
    return ViewDataBinding.<ActivityScheduleRangeBeauticianBinding>inflateInternal(inflater, R.layout.activity_schedule_range_beautician, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityScheduleRangeBeauticianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleRangeBeauticianBinding>inflateInternal(inflater, R.layout.activity_schedule_range_beautician, null, false, component);
  }

  public static ActivityScheduleRangeBeauticianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScheduleRangeBeauticianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScheduleRangeBeauticianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityScheduleRangeBeauticianBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflate, this creates no new views. The existing tree is walked to fill the binding.
    return (ActivityScheduleRangeBeauticianBinding)bind(component, view, R.layout.activity_schedule_range_beautician);
  }
}
