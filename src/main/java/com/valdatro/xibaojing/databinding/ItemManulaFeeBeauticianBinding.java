/*
 * Declares the binding for a beautician manual-fee row. It holds the three text views of
 * item_manula_fee_beautician and the bindable Item and Presenter, and offers static inflate and
 * bind entry points. A subclass supplies setItem and setPresenter, which must store the value and
 * schedule a rebind; the getters only return the stored fields.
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

public abstract class ItemManulaFeeBeauticianBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBeauticianName;
    @NonNull
    public final android.widget.TextView tvManualFee;
    @NonNull
    public final android.widget.TextView tvRole;
    @Bindable
    protected com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel mItem;
    @Bindable
    protected com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable locals the subclass may register.
     */
    protected ItemManulaFeeBeauticianBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvBeauticianName
        , android.widget.TextView tvManualFee
        , android.widget.TextView tvRole
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBeauticianName = tvBeauticianName;
        this.tvManualFee = tvManualFee;
        this.tvRole = tvRole;
    }
    public abstract void setItem(@Nullable com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel Item);
    @Nullable
    public com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel getItem() {
        return mItem;
    }
    public abstract void setPresenter(@Nullable com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter Presenter);
    @Nullable
    public com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ItemManulaFeeBeauticianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemManulaFeeBeauticianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root or root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemManulaFeeBeauticianBinding>inflateInternal(inflater, R.layout.item_manula_fee_beautician, root, attachToRoot, component);
    }
    @NonNull
    public static ItemManulaFeeBeauticianBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row gets no parent layout parameters and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemManulaFeeBeauticianBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, the same as the one-argument overload
        // above.
        return ViewDataBinding.<ItemManulaFeeBeauticianBinding>inflateInternal(inflater, R.layout.item_manula_fee_beautician, null, false, component);
    }
    public static ItemManulaFeeBeauticianBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemManulaFeeBeauticianBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from item_manula_fee_beautician.
        return (ItemManulaFeeBeauticianBinding)bind(component, view, R.layout.item_manula_fee_beautician);
    }
}
