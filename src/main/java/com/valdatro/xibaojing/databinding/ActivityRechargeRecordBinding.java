/*
 * Holds typed references to seven views of the activity_recharge_record layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Every factory ends in the library's inflateInternal or bind with
 * R.layout.activity_recharge_record, so the concrete subclass registered for that layout is what
 * comes back. The overloads that are not deprecated only supply
 * DataBindingUtil.getDefaultComponent() as the component and then delegate to the deprecated
 * versions typed as Object.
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

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public abstract class ActivityRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout customerInfoAcAllotCustomerPhoto;

  @NonNull
  public final LinearLayout llTitleBarComeBack;

  @NonNull
  public final PullToRefreshScrollLayout prlFgDoctorJingSchool;

  /**
   * No adapter or layout manager is set in this class, so whoever holds the binding must configure
   * the list.
   */
  @NonNull
  public final PulledRecyclerView rlvRechargeRecord;

  @NonNull
  public final TextView xTitleBarName;

  @NonNull
  public final RelativeLayout xTitleBarSearch;

  @NonNull
  public final RelativeLayout xTitleBarShare;

  /**
   * Receives views already resolved and cast by the subclass and stores them unchanged.
   * _localFieldCount is the number of observable fields the library should track, passed straight
   * to ViewDataBinding.
   */
  protected ActivityRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout customerInfoAcAllotCustomerPhoto, LinearLayout llTitleBarComeBack,
      PullToRefreshScrollLayout prlFgDoctorJingSchool, PulledRecyclerView rlvRechargeRecord,
      TextView xTitleBarName, RelativeLayout xTitleBarSearch, RelativeLayout xTitleBarShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerInfoAcAllotCustomerPhoto = customerInfoAcAllotCustomerPhoto;
    this.llTitleBarComeBack = llTitleBarComeBack;
    this.prlFgDoctorJingSchool = prlFgDoctorJingSchool;
    this.rlvRechargeRecord = rlvRechargeRecord;
    this.xTitleBarName = xTitleBarName;
    this.xTitleBarSearch = xTitleBarSearch;
    this.xTitleBarShare = xTitleBarShare;
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes from the
    // XML are not resolved against any container and the caller must add the view itself.
    return ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, null, false, component);
  }

  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // No views are created here. The view must come from activity_recharge_record, and the
    // library's result is cast to this type.
    return (ActivityRechargeRecordBinding)bind(component, view, R.layout.activity_recharge_record);
  }
}
