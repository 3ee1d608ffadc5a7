/*
 * Binds one beautician schedule-range row. A username, a position name and up to two tag labels
 * are read from a ScheduleRangeBeauticianViewModel, and each tag label is hidden when its text is
 * null. A click on the row root goes to the presenter's beauticianClickSchedule with the current
 * item. Setters and item change notifications only set bits in mDirtyFlags and request a rebind;
 * executeBindings then copies and clears the bits under the object's lock and refreshes only the
 * views whose masks overlap. The flag mapping at the end of the class names each bit.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.model.ScheduleRangeBeauticianViewModel;
import com.valdatro.xibaojing.databinding.presenter.ScheduleRangePresenter;

public class ItemScheduleRangeBeatucianBindingImpl extends ItemScheduleRangeBeatucianBinding implements com.valdatro.xibaojing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow has an id but no bound expression, so mapBindings finds it by id and places it
        // in slot 5; slots 0 to 4 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow_right, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40, the
     * invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public ItemScheduleRangeBeatucianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemScheduleRangeBeatucianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        // Only views that were found by binding tag are cleared; ivArrowRight, located by id, is
        // left alone.
        this.llItemJurisdictionSectionRoot.setTag(null);
        this.tvItemSection.setTag(null);
        this.tvItemSectionJob.setTag(null);
        this.tvTagOne.setTag(null);
        this.tvTagTwo.setTag(null);
        setRootTag(root);
        mCallback1 = new com.valdatro.xibaojing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every refresh mask includes 0x40, so this alone makes the next pass rebind all
                // four texts, both visibilities and the click listener.
                mDirtyFlags = 0x40L;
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
        // An unknown id returns false; a value of the wrong type for id 19 or 26 fails the cast.
        if (19 == variableId) {
            setItem((ScheduleRangeBeauticianViewModel) variable);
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
    public void setItem(@Nullable ScheduleRangeBeauticianViewModel Item) {
        // Moves the property-change listener to the new item, or drops it for null, so the item's
        // later field changes arrive in onFieldChange as local field 0.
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
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 appears in no refresh mask, because the presenter is only read when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ScheduleRangeBeauticianViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the item's property ids to bits: 0 to 0x1 (the whole item), 43 to 0x4, 25 to 0x8, 37 to
     * 0x10 and 38 to 0x20. For example, id 37 sets 0x10; only the 0x51 mask contains it, so only
     * tvTagOne's text and visibility are refreshed.
     */
    private boolean onChangeItem(ScheduleRangeBeauticianViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that changes arriving during the update stay
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPositionName = null;
        ScheduleRangeBeauticianViewModel item = mItem;
        int itemTagTwoVisibility = 0;
        java.lang.String itemTagOne = null;
        int itemTagOneVisibility = 0;
        ScheduleRangePresenter presenter = mPresenter;
        java.lang.String itemTagTwo = null;
        java.lang.String itemUsername = null;

        // 0x7d covers invalidate-all, the item and the four field bits, but not the presenter bit
        // 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {


                    if ((dirtyFlags & 0x49L) != 0) {
                        if (item != null) {
                            // read item.positionName
                            itemPositionName = item.getPositionName();
                        }
                    }

                    if ((dirtyFlags & 0x51L) != 0) {
                        if (item != null) {
                            // read item.tagOne
                            itemTagOne = item.getTagOne();
                        }
                        // When either the item or its tagOne is null the label becomes GONE and
                        // takes no space; a non-null tag, even an empty one, stays VISIBLE.
                        boolean itemTagOneNotNull = (itemTagOne) != (null);
                        if (itemTagOneNotNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                        // a missing tag hides its view
                        itemTagOneVisibility = (itemTagOneNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    }

                    if ((dirtyFlags & 0x45L) != 0) {
                        if (item != null) {
                            // read item.username
                            itemUsername = item.getUsername();
                        }
                    }

                    if ((dirtyFlags & 0x61L) != 0) {
                        if (item != null) {
                            // read item.tagTwo
                            itemTagTwo = item.getTagTwo();
                        }
                        // tagTwo follows the same rule: a null item or a null tagTwo hides
                        // tvTagTwo.
                        boolean itemTagTwoNotNull = (itemTagTwo) != (null);
                        if (itemTagTwoNotNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                        // a missing tag hides its view
                        itemTagTwoVisibility = (itemTagTwoNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full invalidation because it never changes; the
            // presenter and item are read when the click happens.
            this.llItemJurisdictionSectionRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // tvItemSection shows the username, and tvItemSectionJob shows the position name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSection, itemUsername);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSectionJob, itemPositionName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagOne, itemTagOne);
            // Text and visibility share one mask, so a tag that turns null is cleared and hidden
            // in the same pass.
            this.tvTagOne.setVisibility(itemTagOneVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagTwo, itemTagTwo);
            this.tvTagTwo.setVisibility(itemTagTwoVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        ScheduleRangePresenter presenter = mPresenter;
        // item
        ScheduleRangeBeauticianViewModel item = mItem;


        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter the click is dropped; the item is passed on even when it is null.
        if (presenterJavaLangObjectNull) {



            presenter.beauticianClickSchedule(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): item.username
        flag 3 (0x8L): item.positionName
        flag 4 (0x10L): item.tagOne
        flag 5 (0x20L): item.tagTwo
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): item.tagTwo == null
        flag 8 (0x100L): item.tagTwo != null
        flag 9 (0x200L): item.tagOne == null
        flag 10 (0x400L): item.tagOne != null
    flag mapping end*/
}
