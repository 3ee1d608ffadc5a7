package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout;

/**
 * Binding for the activity_programme_activities layout: the included header, the search row
 * (text, time filter, reset, search) and the refreshable activity list. vHeader is the binding
 * of the included header layout, not a View.
 */
public abstract class ActivityProgrammeActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final EditText edText;

  @NonNull
  public final AwSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final MainHeaderBinding vHeader;

  protected ActivityProgrammeActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edText, AwSmartRefreshLayout refreshLayout, RecyclerView rvList, TextView tvReset, TextView tvSearch, TextView tvSelectTime, MainHeaderBinding vHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edText = edText;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
    this.tvSelectTime = tvSelectTime;
    this.vHeader = vHeader;
  }

  @NonNull
  public static ActivityProgrammeActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProgrammeActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProgrammeActivitiesBinding>inflateInternal(inflater, R.layout.activity_programme_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgrammeActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProgrammeActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProgrammeActivitiesBinding>inflateInternal(inflater, R.layout.activity_programme_activities, null, false, component);
  }

  public static ActivityProgrammeActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityProgrammeActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_programme_activities for the cast to succeed.
    return (ActivityProgrammeActivitiesBinding)bind(component, view, R.layout.activity_programme_activities);
  }
}
