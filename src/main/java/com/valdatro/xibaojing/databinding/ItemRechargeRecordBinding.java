/*
 * Declares the binding for a recharge record row. It has five text views for the card name,
 * amount, recharge name, time and record number, a bindable RechargeRecordViewModel Item, and a
 * presenter typed as RechargeRecordActivity.RechargeRecordClickPresenter. The static inflate and
 * bind methods all lead to the item_recharge_record layout. A subclass implements setItem and
 * setPresenter, and the getters return only what those setters stored.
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

public abstract class ItemRechargeRecordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCardName;
    @NonNull
    public final android.widget.TextView tvRechargeAmount;
    @NonNull
    public final android.widget.TextView tvRechargeName;
    @NonNull
    public final android.widget.TextView tvRechargeTime;
    @NonNull
    public final android.widget.TextView tvRecordNum;
    @Bindable
    protected com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel mItem;
    /**
     * Unlike the manual-fee rows, the presenter type here is the one nested in
     * RechargeRecordActivity.
     */
    @Bindable
    protected com.valdatro.xibaojing.ui.view.dynamic.RechargeRecordActivity.RechargeRecordClickPresenter mPresenter;

    /**
     * The view parameters are stored in the order given, so a subclass must pass the views in that
     * order; _localFieldCount is the number of observable locals it may register.
     */
    protected ItemRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCardName
        , android.widget.TextView tvRechargeAmount
        , android.widget.TextView tvRechargeName
        , android.widget.TextView tvRechargeTime
        , android.widget.TextView tvRecordNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCardName = tvCardName;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvRechargeName = tvRechargeName;
        this.tvRechargeTime = tvRechargeTime;
        this.tvRecordNum = tvRecordNum;
    }
    public abstract void setItem(@Nullable com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel Item);
    @Nullable
    public com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable com.valdatro.xibaojing.ui.view.dynamic.RechargeRecordActivity.RechargeRecordClickPresenter Presenter);
    @Nullable
    public com.valdatro.xibaojing.ui.view.dynamic.RechargeRecordActivity.RechargeRecordClickPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root or root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemRechargeRecordBinding>inflateInternal(inflater, R.layout.item_recharge_record, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is neither attached nor given parent layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the one-argument overload, but with an explicit component.
        return ViewDataBinding.<ItemRechargeRecordBinding>inflateInternal(inflater, R.layout.item_recharge_record, null, false, component);
    }
    public static ItemRechargeRecordBinding bind(@NonNull View view) {
        // Binds to a view already inflated from item_recharge_record instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the item_recharge_record
        // layout.
        return (ItemRechargeRecordBinding)bind(component, view, R.layout.item_recharge_record);
    }
}
