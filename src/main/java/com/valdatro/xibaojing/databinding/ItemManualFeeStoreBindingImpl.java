/*
 * Keeps one list row that shows a store's name, district and manual fee in step with a
 * ManualFeeStoreViewModel, and passes taps on the row to a ManualFeePresenter. The setters and the
 * Item's property callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and rewrites only the views whose bits are set.
 * The presenter is read only when a tap happens, so swapping it alone never rewrites any text.
 */
package com.valdatro.xibaojing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemManualFeeStoreBindingImpl extends ItemManualFeeStoreBinding implements com.valdatro.xibaojing.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemManualFeeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills an array of 4 views. Slot 0 is the root
        // LinearLayout and slots 1 to 3 are the name, address and fee texts, which are handed to
        // the super constructor in reverse order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemManualFeeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots; only slot 0, the Item, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags that let mapBindings find these views are no longer needed once the
        // views are held in fields, so they are cleared.
        this.mboundView0.setTag(null);
        this.tvManualFee.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.valdatro.xibaojing.generated.callback.OnClickListener(this, 1);
        // By now the field initializer has set every bit; invalidateAll narrows that to 0x20, a
        // bit every mask in executeBindings contains, so the first pass fills all texts and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits may be dropped because 0x20 alone passes
                // every test in executeBindings.
                mDirtyFlags = 0x20L;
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
        // variable ids: 26 = presenter, 19 = item
        boolean variableSet = true;
        if (26 == variableId) {
            setPresenter((com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter) variable);
        }
        else if (19 == variableId) {
            setItem((com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so a new presenter updates no
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel Item) {
        // Moves the property listener to the new Item in local slot 0, so that Item's later
        // changes arrive through onFieldChange.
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
                return onChangeItem((com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel Item, int fieldId) {
        // Field id 0 stands for a change of the whole Item, so it marks 0x1, which passes all
        // three text masks. Returning true for a handled field leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being written sets fresh bits and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter Presenter = mPresenter;
        com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel Item = mItem;
        java.lang.String itemDeptDistrict = null;
        java.lang.String itemMoney = null;
        java.lang.String itemDeptName = null;

        // 0x3d is every bit except the presenter's 0x2. After setPresenter alone, dirtyFlags is
        // 0x2 and none of the reads below run.
        if ((dirtyFlags & 0x3dL) != 0) {



                // Each text has a mask made of its property bit plus 0x1 (whole Item) and 0x20
                // (full refresh): 0x29 for district, 0x31 for money and 0x25 for name. For
                // example, a change of field 13 sets only 0x8, so only the address is read again.
                if (((dirtyFlags & 0x29L) != 0)) {
                        // A null Item leaves the string null, and the matching text view below is
                        // then set to null.
                        if (Item != null) {
                            // read Item.deptDistrict
                            itemDeptDistrict = Item.getDeptDistrict();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (Item != null) {
                            // read Item.money
                            itemMoney = Item.getMoney();
                        }
                }
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (Item != null) {
                            // read Item.deptName
                            itemDeptName = Item.getDeptName();
                        }
                }
        }
        // Only the full-refresh bit attaches the listener, because the same listener object serves
        // every later pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManualFee, itemMoney);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, itemDeptDistrict);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, itemDeptName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter Presenter = mPresenter;
        com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel Item = mItem;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The Item is passed even when it is null; only a missing presenter stops the click.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.storeClick(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Presenter
        flag 2 (0x4L): Item.deptName
        flag 3 (0x8L): Item.deptDistrict
        flag 4 (0x10L): Item.money
    flag mapping end*/
}
