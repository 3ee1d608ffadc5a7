/*
 * Keeps one list row that shows a beautician's name, role and manual fee in step with a
 * ManualFeeBeauticianViewModel, and sends taps on the row to a ManualFeePresenter. Setters and the
 * Item's property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the lock and rewrites only the texts whose bits are set.
 * The presenter is looked up only when a tap happens, so setting it alone leaves every view as it
 * was.
 */
package com.valdatro.xibaojing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemManulaFeeBeauticianBindingImpl extends ItemManulaFeeBeauticianBinding implements com.valdatro.xibaojing.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback2;

    public ItemManulaFeeBeauticianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: slot 0 is the root LinearLayout, slot 1 the name, slot 2
        // the role and slot 3 the fee. The super call below maps them to fields in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemManulaFeeBeauticianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local slot is reserved, used by the Item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that let mapBindings locate these views are cleared now that the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.tvBeauticianName.setTag(null);
        this.tvManualFee.setTag(null);
        this.tvRole.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.valdatro.xibaojing.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x20, so the first pass fills every text and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: losing pending bits does no harm because every mask
                // in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value before the constructor
            // finishes.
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
            setItem((com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so this only records the change; the tap
            // handler reads mPresenter when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel Item) {
        // Registers the new Item in local slot 0 and drops the listener on the previous one, so
        // only the current Item's changes reach onFieldChange.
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
                return onChangeItem((com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel Item, int fieldId) {
        // Field id 0 means the whole Item changed; bit 0x1 is part of all three text masks, so
        // every text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock lets a change made during this pass set new bits
            // for a later pass rather than vanish.
            mDirtyFlags = 0;
        }
        com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter Presenter = mPresenter;
        com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel Item = mItem;
        java.lang.String itemUserName = null;
        java.lang.String itemMoney = null;
        java.lang.String itemPosition = null;

        // 0x3d leaves out only the presenter bit 0x2. For example, dirtyFlags of 0x2 skips all
        // reads here.
        if ((dirtyFlags & 0x3dL) != 0) {



                // The masks are 0x25 for name, 0x31 for fee and 0x29 for role: each is the
                // property bit plus 0x1 and 0x20. A change of field 24 sets 0x8, so only the role
                // text is read and set again.
                if (((dirtyFlags & 0x25L) != 0)) {
                        // With no Item the string stays null, and the matching text view below is
                        // set to null.
                        if (Item != null) {
                            // read Item.userName
                            itemUserName = Item.getUserName();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (Item != null) {
                            // read Item.money
                            itemMoney = Item.getMoney();
                        }
                }
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (Item != null) {
                            // read Item.position
                            itemPosition = Item.getPosition();
                        }
                }
        }
        // The listener is attached only on a full refresh; later passes keep the same instance.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeauticianName, itemUserName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManualFee, itemMoney);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRole, itemPosition);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter Presenter = mPresenter;
        com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel Item = mItem;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // Item may be null here and is still forwarded; only a null presenter skips the call.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.beauticianClick(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Presenter
        flag 2 (0x4L): Item.userName
        flag 3 (0x8L): Item.position
        flag 4 (0x10L): Item.money
    flag mapping end*/
}
