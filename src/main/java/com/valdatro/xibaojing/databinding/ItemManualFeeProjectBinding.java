/*
 * Declares the view fields and bindable variables for the item_manual_fee_project layout, with
 * static factories: inflate parses the layout and bind wraps a view already inflated from it. The
 * variable setters are abstract, so a concrete subclass stores mItem and mPresenter and schedules
 * the view updates. The getters only return the last value stored.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.model.ManualFeeProjectViewModel;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeProjectActivity;

public abstract class ItemManualFeeProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvBuyType;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvManualFee;

  @NonNull
  public final TextView tvProjectName;

  @Bindable
  protected ManualFeeProjectViewModel mItem;

  @Bindable
  protected ManualFeeProjectActivity.ManualFeeProjectClickPresenter mPresenter;

  /**
   * The subclass passes the views in its own index order, plus how many observable objects it
   * watches.
   */
  protected ItemManualFeeProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvBuyType, TextView tvCustomerName, TextView tvDate,
      TextView tvManualFee, TextView tvProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvBuyType = tvBuyType;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvManualFee = tvManualFee;
    this.tvProjectName = tvProjectName;
  }

  public abstract void setItem(@Nullable ManualFeeProjectViewModel item);

  @Nullable
  public ManualFeeProjectViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(
      @Nullable ManualFeeProjectActivity.ManualFeeProjectClickPresenter presenter);

  @Nullable
  public ManualFeeProjectActivity.ManualFeeProjectClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemManualFeeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil's default component and end in the
    // deprecated variants below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemManualFeeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManualFeeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, the root only supplies layout parameters and
    // the caller must add the view itself.
    return ViewDataBinding.<ItemManualFeeProjectBinding>inflateInternal(inflater, R.layout.item_manual_fee_project, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemManualFeeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so layout parameters on the XML root are not resolved
    // against any parent.
    return ViewDataBinding.<ItemManualFeeProjectBinding>inflateInternal(inflater, R.layout.item_manual_fee_project, null, false, component);
  }

  public static ItemManualFeeProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManualFeeProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_manual_fee_project layout.
    return (ItemManualFeeProjectBinding)bind(component, view, R.layout.item_manual_fee_project);
  }
}
