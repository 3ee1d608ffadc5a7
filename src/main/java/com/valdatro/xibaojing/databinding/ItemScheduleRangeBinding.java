/*
 * Declares the view references and bindable item and presenter for the schedule-range row layout
 * (a section name, a job line and an arrow), together with static inflate and bind helpers. Every
 * helper overload without a component argument forwards to the overload that takes one, passing
 * DataBindingUtil's default component. setItem and setPresenter are abstract, and getItem and
 * getPresenter return whatever a subclass last stored.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.model.ScheduleRangeViewModel;
import com.valdatro.xibaojing.databinding.presenter.ScheduleRangePresenter;

public abstract class ItemScheduleRangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llItemJurisdictionSectionRoot;

  @NonNull
  public final TextView tvItemSection;

  @NonNull
  public final TextView tvItemSectionJob;

  /**
   * Holds the item that a subclass's setItem stored; getItem returns it as it is and gives null
   * until one is set.
   */
  @Bindable
  protected ScheduleRangeViewModel mItem;

  @Bindable
  protected ScheduleRangePresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass will register.
   */
  protected ItemScheduleRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, LinearLayout llItemJurisdictionSectionRoot, TextView tvItemSection,
      TextView tvItemSectionJob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.llItemJurisdictionSectionRoot = llItemJurisdictionSectionRoot;
    this.tvItemSection = tvItemSection;
    this.tvItemSectionJob = tvItemSectionJob;
  }

  public abstract void setItem(@Nullable ScheduleRangeViewModel item);

  @Nullable
  public ScheduleRangeViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ScheduleRangePresenter presenter);

  @Nullable
  public ScheduleRangePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemScheduleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_schedule_range and returns its binding; when attachToRoot is false the row is
    // not added to root, though root still supplies layout parameters.
    return ViewDataBinding.<ItemScheduleRangeBinding>inflateInternal(inflater, R.layout.item_schedule_range, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ItemScheduleRangeBinding>inflateInternal(inflater, R.layout.item_schedule_range, null, false, component);
  }

  @NonNull
  public static ItemScheduleRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_schedule_range, the layout id
    // bind uses to choose the binding class.
    return (ItemScheduleRangeBinding)bind(component, view, R.layout.item_schedule_range);
  }
}
