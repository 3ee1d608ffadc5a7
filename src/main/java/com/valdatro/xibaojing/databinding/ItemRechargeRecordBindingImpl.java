/*
 * Binds one recharge record row: five text views show strings read from a RechargeRecordViewModel,
 * and a click on the row's root layout is passed to the presenter along with the current item.
 * setItem, setPresenter and change notifications from the observed item only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies those bits, clears them, and
 * refreshes only the views whose mask overlaps the copy. The flag mapping at the end of the class
 * names each bit. Every read and write of mDirtyFlags is under the lock on this object, so a bit
 * set during a rebind is either in that pass's copy or kept for the next one.
 */
package com.valdatro.xibaojing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.databinding.model.RechargeRecordViewModel;
import com.valdatro.xibaojing.ui.view.dynamic.RechargeRecordActivity;

public class ItemRechargeRecordBindingImpl extends ItemRechargeRecordBinding implements com.valdatro.xibaojing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Pending-change bits, one per entry in the flag mapping below; it starts with every bit set,
     * and the constructor's invalidateAll call then replaces it with 0x80 alone.
     */
    private long mDirtyFlags = -1L;

    public ItemRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated row and fills a six-slot array: slot 0 is the root
        // LinearLayout and slots 1 to 5 are the text views, which the private constructor hands to
        // the parent constructor in the parent's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the item, which setItem registers as field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed so mapBindings could locate these views; once the
        // references are held the tags are cleared.
        this.mboundView0.setTag(null);
        this.tvCardName.setTag(null);
        this.tvRechargeAmount.setTag(null);
        this.tvRechargeName.setTag(null);
        this.tvRechargeTime.setTag(null);
        this.tvRecordNum.setTag(null);
        setRootTag(root);
        // The single click callback, source id 1, calls back into _internalCallbackOnClick on this
        // object; the first binding pass attaches it to the root.
        mCallback6 = new com.valdatro.xibaojing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is needed: every refresh mask in executeBindings
                // includes 0x80, so the next pass rereads all five strings and attaches the click
                // listener.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails the cast with ClassCastException.
        if (19 == variableId) {
            setItem((RechargeRecordViewModel) variable);
        }
        else if (26 == variableId) {
            setPresenter((RechargeRecordActivity.RechargeRecordClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RechargeRecordViewModel Item) {
        // Moves the property-change listener to the new item, or drops it when the item is null,
        // so later changes to the item's fields reach onFieldChange as local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable RechargeRecordActivity.RechargeRecordClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter is only read when the row is clicked, so bit 0x2 is in none of the
            // refresh masks and setting it redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RechargeRecordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the item into its dirty bit. Id 0 means the whole item
     * changed and sets 0x1, which is part of every text mask. For example, id 28 sets 0x10; only
     * the 0x91 mask contains it, so only tvRechargeAmount is redrawn. Unknown ids return false and
     * schedule nothing.
     */
    private boolean onChangeItem(RechargeRecordViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that changes made while the views are being updated
            // stay in mDirtyFlags and trigger another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRecordType = null;
        RechargeRecordViewModel item = mItem;
        java.lang.String itemTotalCount = null;
        java.lang.String itemRecordMoney = null;
        RechargeRecordActivity.RechargeRecordClickPresenter presenter = mPresenter;
        java.lang.String itemRecordRank = null;
        java.lang.String itemRecordTime = null;

        // 0xfd is every bit except the presenter's 0x2, so a change to the presenter alone skips
        // all getter calls.
        if ((dirtyFlags & 0xfdL) != 0) {
                // Each getter runs only when its own bit, the item bit 0x1 or the invalidate-all
                // bit 0x80 is set. For example, 0x89 combines 0x80, recordType's 0x8 and 0x1.
                if ((dirtyFlags & 0x89L) != 0) {
                    // With no item the string stays null and the matching view receives null.
                    if (item != null) {
                        // read item.recordType
                        itemRecordType = item.getRecordType();
                    }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (item != null) {
                        // read item.totalCount
                        itemTotalCount = item.getTotalCount();
                    }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (item != null) {
                        // read item.recordMoney
                        itemRecordMoney = item.getRecordMoney();
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (item != null) {
                        // read item.recordRank
                        itemRecordRank = item.getRecordRank();
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (item != null) {
                        // read item.recordTime
                        itemRecordTime = item.getRecordTime();
                    }
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on a full invalidation because it never changes; the
            // presenter and item are looked up when the click happens.
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // tvCardName shows recordRank, under the same 0xc1 mask that guarded its read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, itemRecordRank);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeAmount, itemRecordMoney);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeName, itemRecordType);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRechargeTime, itemRecordTime);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordNum, itemTotalCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        RechargeRecordActivity.RechargeRecordClickPresenter presenter = mPresenter;
        // item
        RechargeRecordViewModel item = mItem;


        boolean presenterJavaLangObjectNull = false;


        // With no presenter the click is ignored; the item is passed as it is and may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.click(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): item.totalCount
        flag 3 (0x8L): item.recordType
        flag 4 (0x10L): item.recordMoney
        flag 5 (0x20L): item.recordTime
        flag 6 (0x40L): item.recordRank
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
