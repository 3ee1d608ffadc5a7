package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

/**
 * Binding for the layout_pop_daily_invitation popup: a row that toggles a second panel and the
 * arrow icon that shows its state.
 */
public abstract class LayoutPopDailyInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final LinearLayout llView4;

  protected LayoutPopDailyInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivView1, LinearLayout llView3, LinearLayout llView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivView1 = ivView1;
    this.llView3 = llView3;
    this.llView4 = llView4;
  }

  @NonNull
  public static LayoutPopDailyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutPopDailyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPopDailyInvitationBinding>inflateInternal(inflater, R.layout.layout_pop_daily_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPopDailyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutPopDailyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPopDailyInvitationBinding>inflateInternal(inflater, R.layout.layout_pop_daily_invitation, null, false, component);
  }

  public static LayoutPopDailyInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutPopDailyInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_pop_daily_invitation for the cast to succeed.
    return (LayoutPopDailyInvitationBinding)bind(component, view, R.layout.layout_pop_daily_invitation);
  }
}
