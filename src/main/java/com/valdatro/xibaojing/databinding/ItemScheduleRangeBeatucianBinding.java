/*
 * Declares the view references and bindable item and presenter for the beautician schedule-range
 * row layout, with static ways to get a binding for it. The inflate overloads inflate the layout
 * and bind it. The bind overloads attach to a view already inflated from that layout. Each
 * overload without a component argument uses DataBindingUtil's default component.
 * ItemScheduleRangeBeatucianBindingImpl supplies setItem and setPresenter and fills the views.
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
import com.valdatro.xibaojing.databinding.model.ScheduleRangeBeauticianViewModel;
import com.valdatro.xibaojing.databinding.presenter.ScheduleRangePresenter;

public abstract class ItemScheduleRangeBeatucianBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llItemJurisdictionSectionRoot;

  @NonNull
  public final TextView tvItemSection;

  @NonNull
  public final TextView tvItemSectionJob;

  @NonNull
  public final TextView tvTagOne;

  @NonNull
  public final TextView tvTagTwo;

  /**
   * Read by the getters, which return it as it is; the subclass's setters write it and also
   * schedule the view refresh.
   */
  @Bindable
  protected ScheduleRangeBeauticianViewModel mItem;

  @Bindable
  protected ScheduleRangePresenter mPresenter;

  /**
   * _localFieldCount is the number of observed objects; the subclass passes 1, for the item.
   */
  protected ItemScheduleRangeBeatucianBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowRight, LinearLayout llItemJurisdictionSectionRoot,
      TextView tvItemSection, TextView tvItemSectionJob, TextView tvTagOne, TextView tvTagTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.llItemJurisdictionSectionRoot = llItemJurisdictionSectionRoot;
    this.tvItemSection = tvItemSection;
    this.tvItemSectionJob = tvItemSectionJob;
    this.tvTagOne = tvTagOne;
    this.tvTagTwo = tvTagTwo;
  }

  public abstract void setItem(@Nullable ScheduleRangeBeauticianViewModel item);

  @Nullable
  public ScheduleRangeBeauticianViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ScheduleRangePresenter presenter);

  @Nullable
  public ScheduleRangePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemScheduleRangeBeatucianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root; when it is false, root still
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleRangeBeatucianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleRangeBeatucianBinding>inflateInternal(inflater, R.layout.item_schedule_range_beatucian, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleRangeBeatucianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleRangeBeatucianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemScheduleRangeBeatucianBinding>inflateInternal(inflater, R.layout.item_schedule_range_beatucian, null, false, component);
  }

  @NonNull
  public static ItemScheduleRangeBeatucianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleRangeBeatucianBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_schedule_range_beatucian, the
    // layout id that bind uses to pick the binding class.
    return (ItemScheduleRangeBeatucianBinding)bind(component, view, R.layout.item_schedule_range_beatucian);
  }
}
