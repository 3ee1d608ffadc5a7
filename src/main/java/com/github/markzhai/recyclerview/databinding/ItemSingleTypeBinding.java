/*
 * Declares the typed binding for the item_single_type layout: it holds a presenter and an item,
 * both Dummy and marked @Bindable, and leaves their setters to a concrete subclass. The static
 * inflate and bind methods go through ViewDataBinding with R.layout.item_single_type. The shorter
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated ones that
 * take it explicitly.
 */
package com.github.markzhai.recyclerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.markzhai.recyclerview.Dummy;
import com.github.markzhai.recyclerview.R;

public abstract class ItemSingleTypeBinding extends ViewDataBinding {
  @Bindable
  protected Dummy mPresenter;

  @Bindable
  protected Dummy mItem;

  protected ItemSingleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The getters read the fields directly, so an implementation must store the value into
   * mPresenter or mItem for getPresenter and getItem to return it.
   */
  public abstract void setPresenter(Dummy presenter);

  public abstract void setItem(Dummy item);

  public Dummy getPresenter() {
    return mPresenter;
  }

  public Dummy getItem() {
    return mItem;
  }

  public static ItemSingleTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root; with false, root only
    // supplies layout parameters.
    return (ItemSingleTypeBinding)ViewDataBinding.<ItemSingleTypeBinding>inflateInternal(inflater, R.layout.item_single_type, root, attachToRoot, bindingComponent);
  }

  public static ItemSingleTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleTypeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passing a null parent and false leaves the inflated view unattached to any parent.
    return (ItemSingleTypeBinding)ViewDataBinding.<ItemSingleTypeBinding>inflateInternal(inflater, R.layout.item_single_type, null, false, bindingComponent);
  }

  public static ItemSingleTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleTypeBinding bind(View view, Object bindingComponent) {
    // Passing the layout id lets the mapper pick the binding class and check the view's tag.
    return (ItemSingleTypeBinding)bind(bindingComponent, view, R.layout.item_single_type);
  }
}
