package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;

/**
 * Binding for the activity_card_grade layout: a close icon and the card grade list.
 */
public abstract class ActivityCardGradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAcSleepCustomerCross;

  @NonNull
  public final RecyclerView rlvCard;

  protected ActivityCardGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAcSleepCustomerCross, RecyclerView rlvCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAcSleepCustomerCross = ivAcSleepCustomerCross;
    this.rlvCard = rlvCard;
  }

  @NonNull
  public static ActivityCardGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCardGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardGradeBinding>inflateInternal(inflater, R.layout.activity_card_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCardGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardGradeBinding>inflateInternal(inflater, R.layout.activity_card_grade, null, false, component);
  }

  public static ActivityCardGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCardGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_card_grade for the cast to succeed.
    return (ActivityCardGradeBinding)bind(component, view, R.layout.activity_card_grade);
  }
}
