package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;

/**
 * Binding for the activity_schedule_range layout: a back button, a title and the store list.
 */
public abstract class ActivityScheduleRangeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout comeBack;

  @NonNull
  public final RecyclerView rlvRange;

  @NonNull
  public final TextView titleName;

  protected ActivityScheduleRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout comeBack, RecyclerView rlvRange, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comeBack = comeBack;
    this.rlvRange = rlvRange;
    this.titleName = titleName;
  }

  @NonNull
  public static ActivityScheduleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleRangeBinding>inflateInternal(inflater, R.layout.activity_schedule_range, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleRangeBinding>inflateInternal(inflater, R.layout.activity_schedule_range, null, false, component);
  }

  public static ActivityScheduleRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityScheduleRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_schedule_range for the cast to succeed.
    return (ActivityScheduleRangeBinding)bind(component, view, R.layout.activity_schedule_range);
  }
}
