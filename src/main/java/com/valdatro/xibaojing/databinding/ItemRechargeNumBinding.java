/*
 * Declares the binding for a recharge count row: one text view, tvRecordNum, backed by a bindable
 * RechargeRecordViewModel Item, with static inflate and bind entry points for item_recharge_num. A
 * subclass implements setItem; getItem only returns the stored field.
 */
package com.valdatro.xibaojing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

public abstract class ItemRechargeNumBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvRecordNum;
    /**
     * Written by the subclass's setItem and read back by getItem.
     */
    @Bindable
    protected com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel mItem;

    /**
     * _localFieldCount tells the base class how many observable locals the subclass may register.
     */
    protected ItemRechargeNumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvRecordNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRecordNum = tvRecordNum;
    }
    public abstract void setItem(@Nullable com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel Item);
    @Nullable
    public com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel getItem() {
        return mItem;
    }
    @NonNull
    public static ItemRechargeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRechargeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root or root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemRechargeNumBinding>inflateInternal(inflater, R.layout.item_recharge_num, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRechargeNumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the row is neither attached nor given parent layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRechargeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRechargeNumBinding>inflateInternal(inflater, R.layout.item_recharge_num, null, false, component);
    }
    public static ItemRechargeNumBinding bind(@NonNull View view) {
        // Binds to a view already inflated from item_recharge_num instead of creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRechargeNumBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRechargeNumBinding)bind(component, view, R.layout.item_recharge_num);
    }
}
