/*
 * Keeps a manual-fee project row in step with a ManualFeeProjectViewModel. Nine item properties
 * feed an icon, five text views, the fee text's color, and a count text whose visibility follows
 * the item's visible flag. A click on the root LinearLayout goes to the
 * ManualFeeProjectClickPresenter. setItem, setPresenter and onChangeItem only OR bits into
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under the
 * lock and, per bit, calls just the matching getter and view setter. Each property has its own
 * bit, so one changed property rewrites one view property.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.generated.callback.OnClickListener;

public class ItemManualFeeProjectBindingImpl extends ItemManualFeeProjectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemManualFeeProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 tagged views. 0 is the root LinearLayout, 1 to 6 go to the
        // superclass fields (icon, project name, buy type, fee, customer name, date) and 7 is the
        // count text kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemManualFeeProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the item, under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tag of each located view is cleared, as done for every bound view here.
        this.imgIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBuyType.setTag(null);
        this.tvCustomerName.setTag(null);
        this.tvDate.setTag(null);
        this.tvManualFee.setTag(null);
        this.tvProjectName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.valdatro.xibaojing.generated.callback.OnClickListener(this, 1);
        // The first pass needs this request. mCallback7 carries source id 1, which is never
        // examined because there is only one callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is in every mask tested in executeBindings, so this single bit makes the
                // next pass read every getter, set every view and attach the click listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, any set bit is the only sign of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 26 are item and presenter; other ids return false, and a value of the wrong
        // type fails the cast.
        if (19 == variableId) {
            setItem((com.valdatro.xibaojing.databinding.model.ManualFeeProjectViewModel) variable);
        }
        else if (26 == variableId) {
            setPresenter((com.valdatro.xibaojing.ui.view.dynamic.ManualFeeProjectActivity.ManualFeeProjectClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdatro.xibaojing.databinding.model.ManualFeeProjectViewModel Item) {
        // Moves the local id 0 observer to the new item so its property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 appears in every item-dependent mask, so a new item, or null, rewrites all its
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.valdatro.xibaojing.ui.view.dynamic.ManualFeeProjectActivity.ManualFeeProjectClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask tests 0x2: the presenter changes no view and is read only on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.valdatro.xibaojing.databinding.model.ManualFeeProjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.valdatro.xibaojing.databinding.model.ManualFeeProjectViewModel Item, int fieldId) {
        // Field id 0 stands for a change to the whole item and falls back to 0x1. The other ids
        // each set one bit, from 0x4 for icon to 0x400 for count. For example, id 20 sets 0x20,
        // which only the 0x821 mask contains, so only tvManualFee's text is redone and its color
        // is left as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unknown property ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step lets a change made during the pass set new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String customerName = null;
        int visible = 0;
        boolean ItemVisible = false;
        java.lang.String count = null;
        java.lang.String money = null;
        java.lang.String date = null;
        java.lang.String color = null;
        int icon = 0;
        java.lang.String buyType = null;
        java.lang.String projectName = null;
        // The fields are copied once so the whole pass uses one item and one presenter.
        com.valdatro.xibaojing.databinding.model.ManualFeeProjectViewModel Item = mItem;
        com.valdatro.xibaojing.ui.view.dynamic.ManualFeeProjectActivity.ManualFeeProjectClickPresenter Presenter = mPresenter;

        // 0xffd is every bit from 0x1 to 0x800 except the presenter's 0x2, so a presenter-only
        // change skips every getter.
        if ((dirtyFlags & 0xffdL) != 0) {


            if (((dirtyFlags & 0x881L) != 0)) {
                    // A null item leaves every string null, icon 0 and visible false, so the texts
                    // are cleared and the count text is hidden.
                    if (Item != null) {
                        // read Item.customerName
                        customerName = Item.getCustomerName();
                    }
            }
            if (((dirtyFlags & 0x821L) != 0)) {
                    if (Item != null) {
                        // read Item.money
                        money = Item.getMoney();
                    }
            }
            if (((dirtyFlags & 0x901L) != 0)) {
                    if (Item != null) {
                        // read Item.date
                        date = Item.getDate();
                    }
            }
            if (((dirtyFlags & 0x809L) != 0)) {
                    if (Item != null) {
                        // read Item.projectName
                        projectName = Item.getProjectName();
                    }
            }
            if (((dirtyFlags & 0x811L) != 0)) {
                    if (Item != null) {
                        // read Item.buyType
                        buyType = Item.getBuyType();
                    }
            }
            // batch finished
            if ((dirtyFlags & 0xa01L) != 0) {





                    // Only true shows the count text; false or a null item gives GONE, so the view
                    // takes no space.
                    if (Item != null) {
                        // read Item.visible
                        ItemVisible = Item.isVisible();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(ItemVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read Item.visible ? View.VISIBLE : View.GONE
                    visible = ((ItemVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0xc01L) != 0)) {
                    if (Item != null) {
                        // read Item.count
                        count = Item.getCount();
                    }
            }
            if (((dirtyFlags & 0x805L) != 0)) {
                    if (Item != null) {
                        // read Item.icon
                        icon = Item.getIcon();
                    }
            }
            if (((dirtyFlags & 0x841L) != 0)) {
                    if (Item != null) {
                        // read Item.color
                        color = Item.getColor();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x805L) != 0) {

            // The icon value is passed even when it is 0, which is what a null item yields.
            ViewBindingAdapter.setImageIcon(this.imgIcon, icon);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // mCallback7 never changes, so the listener is set only on the full pass marked by
            // 0x800.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // The count text takes its visibility from item.visible (0xa01) and its text from
            // item.count (0xc01) separately, so changing one leaves the other alone.
            this.mboundView7.setVisibility(visible);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, count);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyType, buyType);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, customerName);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, date);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManualFee, money);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // tvManualFee is written under two masks: money sets its text (0x821) and color goes
            // through ViewBindingAdapter.setColor (0x841).
            ViewBindingAdapter.setColor(this.tvManualFee, color);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectName, projectName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        com.valdatro.xibaojing.databinding.model.ManualFeeProjectViewModel Item = mItem;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.valdatro.xibaojing.ui.view.dynamic.ManualFeeProjectActivity.ManualFeeProjectClickPresenter Presenter = mPresenter;



        // A null presenter drops the click; the item is passed even when it is null.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {




            Presenter.click(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): item.icon
        flag 3 (0x8L): item.projectName
        flag 4 (0x10L): item.buyType
        flag 5 (0x20L): item.money
        flag 6 (0x40L): item.color
        flag 7 (0x80L): item.customerName
        flag 8 (0x100L): item.date
        flag 9 (0x200L): item.visible
        flag 10 (0x400L): item.count
        flag 11 (0x800L): null
        flag 12 (0x1000L): !item.visible
        flag 13 (0x2000L): item.visible
    flag mapping end*/
}
