/*
 * Abstract binding for the item_card_grade layout that exposes three views and two bindable
 * variables, a CardGradeViewModel item and a CardGradePresenter. Subclasses implement setItem and
 * setPresenter, and the getters just return the protected fields. The static factories inflate or
 * bind the layout through ViewDataBinding with R.layout.item_card_grade.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.model.CardGradeViewModel;
import com.valdatro.xibaojing.databinding.presenter.CardGradePresenter;

public abstract class ItemCardGradeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlNearlySeven;

  @NonNull
  public final TextView tvCardBanlance;

  @NonNull
  public final TextView tvCardName;

  @Bindable
  protected CardGradeViewModel mItem;

  @Bindable
  protected CardGradePresenter mPresenter;

  protected ItemCardGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlNearlySeven, TextView tvCardBanlance, TextView tvCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlNearlySeven = rlNearlySeven;
    this.tvCardBanlance = tvCardBanlance;
    this.tvCardName = tvCardName;
  }

  /**
   * Abstract so that the concrete binding can store the value and schedule a rebind of the views
   * that use it. Null is accepted.
   */
  public abstract void setItem(@Nullable CardGradeViewModel item);

  @Nullable
  public CardGradeViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable CardGradePresenter presenter);

  /**
   * Returns whatever mPresenter holds, possibly null. This class never assigns it.
   */
  @Nullable
  public CardGradePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCardGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardGradeBinding>inflateInternal(inflater, R.layout.item_card_grade, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCardGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the item's root are not resolved against a
    // container. The overload taking a root with attachToRoot false keeps them without attaching
    // the view.
    return ViewDataBinding.<ItemCardGradeBinding>inflateInternal(inflater, R.layout.item_card_grade, null, false, component);
  }

  public static ItemCardGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCardGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCardGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCardGradeBinding)bind(component, view, R.layout.item_card_grade);
  }
}
