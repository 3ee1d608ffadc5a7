/*
 * Binding for item_single_type, whose only view is the root. setItem and setPresenter store the
 * value, set a dirty bit under the object's lock, notify observers of that property and request a
 * rebind. executeBindings then only clears the bits, because no view reads either value.
 */
package com.github.markzhai.recyclerview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.markzhai.recyclerview.BR;
import com.github.markzhai.recyclerview.Dummy;

/**
 * item_single_type 的绑定：只有根 View，item 和 presenter 变量只保存不绑定到任何 View。
 */
public class ItemSingleTypeBindingImpl extends ItemSingleTypeBinding {

    /**
     * Null because the layout has no include tags and no child view with an id; both go to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag：0x1 item，0x2 presenter，0x4 全部
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and returns an array of size 1 whose slot 0 is the root view.
     */
    public ItemSingleTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSingleTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange has nothing to handle. After
        // this, the layout tag on bindings[0] is cleared, because getLayoutId only needed it to
        // pick this binding.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them: 0x4 alone means everything is stale.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts with every bit set, so work is reported as pending even before
            // invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only these two ids give true. A value that is not a Dummy fails in the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((Dummy) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((Dummy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable Dummy item) {
        this.mItem = item;
        synchronized (this) {
            // Setting the same value again still marks it dirty and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Dummy presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so a rebind only resets the flags and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
