package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;

/**
 * Binding for the layout_pop_time_to_store popup: the list of arrival-time options.
 */
public abstract class LayoutPopTimeToStoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclList;

  protected LayoutPopTimeToStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rclList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclList = rclList;
  }

  @NonNull
  public static LayoutPopTimeToStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutPopTimeToStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPopTimeToStoreBinding>inflateInternal(inflater, R.layout.layout_pop_time_to_store, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPopTimeToStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutPopTimeToStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPopTimeToStoreBinding>inflateInternal(inflater, R.layout.layout_pop_time_to_store, null, false, component);
  }

  public static LayoutPopTimeToStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutPopTimeToStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_pop_time_to_store for the cast to succeed.
    return (LayoutPopTimeToStoreBinding)bind(component, view, R.layout.layout_pop_time_to_store);
  }
}
