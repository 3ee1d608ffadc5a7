/*
 * Declares the three text views and the bindable item and presenter for the item_manual_fee_store
 * layout, plus static inflate and bind factories tied to that layout id. setItem and setPresenter
 * are abstract and left to a concrete subclass. The getters return whatever that subclass last
 * stored in mItem and mPresenter.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel;
import com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter;

public abstract class ItemManualFeeStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvManualFee;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Written by the subclass setter and read back by getItem.
   */
  @Bindable
  protected ManualFeeStoreViewModel mItem;

  @Bindable
  protected ManualFeePresenter mPresenter;

  /**
   * The subclass supplies the three views from its own index order and its count of observed
   * objects.
   */
  protected ItemManualFeeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvManualFee, TextView tvStoreAddress, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvManualFee = tvManualFee;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  public abstract void setItem(@Nullable ManualFeeStoreViewModel item);

  @Nullable
  public ManualFeeStoreViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ManualFeePresenter presenter);

  @Nullable
  public ManualFeePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemManualFeeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a component, the default from DataBindingUtil is used and the call ends in the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemManualFeeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManualFeeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; the caller adds the
    // view.
    return ViewDataBinding.<ItemManualFeeStoreBinding>inflateInternal(inflater, R.layout.item_manual_fee_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemManualFeeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemManualFeeStoreBinding>inflateInternal(inflater, R.layout.item_manual_fee_store, null, false, component);
  }

  public static ItemManualFeeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManualFeeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an item_manual_fee_store
    // layout.
    return (ItemManualFeeStoreBinding)bind(component, view, R.layout.item_manual_fee_store);
  }
}
