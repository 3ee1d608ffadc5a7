/*
 * Binds one store row to a ScheduleRangeViewModel and routes clicks on the row to a presenter.
 * setItem registers the item as observed local field 0 and setPresenter only stores the reference;
 * both OR a bit into mDirtyFlags and request a rebind. Property changes on the item come back
 * through onFieldChange, which maps field ids to bits. executeBindings snapshots and clears the
 * flags, then rereads and sets each text only when a bit in its mask is set. The click callback
 * reads the current item and presenter only when a click happens.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.model.ScheduleRangeViewModel;
import com.valdatro.xibaojing.databinding.presenter.ScheduleRangePresenter;

/**
 * Binds one store row: name and area. A click on the root calls presenter.storeClickSchedule with
 * the current item.
 */
public class ItemScheduleRangeBindingImpl extends ItemScheduleRangeBinding implements com.valdatro.xibaojing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow has an id but no expression, so it is found by id and stored at index 3.
        sViewsWithIds.put(R.id.iv_arrow_right, 3);
    }
    /**
     * Created once in the constructor with source id 1 and attached to the row root during a full
     * refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemScheduleRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0, the two texts at 1 and 2, and the arrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemScheduleRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // The three bound views are cleared of the tags mapBindings used to locate them.
        this.llItemJurisdictionSectionRoot.setTag(null);
        this.tvItemSection.setTag(null);
        this.tvItemSectionJob.setTag(null);
        setRootTag(root);
        mCallback1 = new com.valdatro.xibaojing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the only one that attaches the click listener, and it lies in both
                // text masks (0x15 and 0x19), so a full refresh rereads both texts.
                mDirtyFlags = 0x10L;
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
        // 19 and 26 are the same ids passed to notifyPropertyChanged in setItem and setPresenter;
        // any other id leaves variableSet false.
        if (19 == variableId) {
            setItem((ScheduleRangeViewModel) variable);
        }
        else if (26 == variableId) {
            setPresenter((ScheduleRangePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ScheduleRangeViewModel Item) {
        // Registering as local field 0 routes the item's property changes to onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ScheduleRangePresenter Presenter) {
        // The presenter is not registered, so its own changes never trigger a rebind; it is read
        // only at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ScheduleRangeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ScheduleRangeViewModel Item, int fieldId) {
        // Field id 0 refreshes everything; 21 maps to name (0x4) and 1 to areaName (0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setPresenter alone the flags are 0x2; 0x2 & 0x1d is 0, so nothing is
        // read, 0x2 & 0x10 is 0, so no view changes. A name change gives 0x4, which matches 0x15
        // but not 0x19, so only the name text is reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleRangeViewModel item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemAreaName = null;

        // 0x1d excludes the presenter bit 0x2, so a presenter change skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {


                    if ((dirtyFlags & 0x15L) != 0) {
                        // With a null item, itemName stays null and the text is set to null.
                        if (item != null) {
                            // read item.name
                            itemName = item.getName();
                        }
                    }

                    if ((dirtyFlags & 0x19L) != 0) {
                        if (item != null) {
                            // read item.areaName
                            itemAreaName = item.getAreaName();
                        }
                    }
        }
        // Attached only on full invalidation; since the callback reads mPresenter and mItem at
        // click time, later setItem or setPresenter calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.llItemJurisdictionSectionRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSection, itemName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSectionJob, itemAreaName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        ScheduleRangePresenter presenter = mPresenter;
        // item
        ScheduleRangeViewModel item = mItem;


        boolean presenterJavaLangObjectNull = false;


        // With no presenter the click does nothing; a null item is passed through as null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.storeClickSchedule(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): item.name
        flag 3 (0x8L): item.areaName
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
