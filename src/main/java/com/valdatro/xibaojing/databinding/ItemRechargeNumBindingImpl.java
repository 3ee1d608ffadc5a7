/*
 * Keeps the single count text of a recharge row in step with a RechargeRecordViewModel. setItem
 * and the Item's property callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the bits and writes totalCount into tvRecordNum. The row has no click
 * handling and no presenter.
 */
package com.valdatro.xibaojing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRechargeNumBindingImpl extends ItemRechargeNumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRechargeNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: slot 0 is the root LinearLayout and slot 1 is the count
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRechargeNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRecordNum.setTag(null);
        setRootTag(root);
        // Changes the all-ones start value to 0x4, the full-refresh bit, so the first pass fills
        // the count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is harmless here because the single mask 0x7
                // contains 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable id 19 = item
        boolean variableSet = true;
        if (19 == variableId) {
            setItem((com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel) variable);
        }
        else {
            // Only id 19 is accepted; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel Item) {
        // Watches the new Item in local slot 0 and stops watching the previous one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel Item, int fieldId) {
        // Field id 0 (whole Item) sets 0x1 and field 39 (totalCount) sets 0x2. Both return true to
        // start a rebind, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a change during this pass sets fresh bits and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel Item = mItem;
        java.lang.String itemTotalCount = null;

        // 0x7 covers every bit this binding uses (Item 0x1, totalCount 0x2, full refresh 0x4), so
        // any pending change re-reads and re-sets the count.
        if ((dirtyFlags & 0x7L) != 0) {



                if (((dirtyFlags & 0x7L) != 0)) {
                        // A null Item leaves the string null, and the count text is then set to
                        // null.
                        if (Item != null) {
                            // read Item.totalCount
                            itemTotalCount = Item.getTotalCount();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordNum, itemTotalCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Item.totalCount
    flag mapping end*/
}
