/*
 * Keeps a card row in step with a CardGradeViewModel. The item's checked state picks which of two
 * images shows, its span name and span balance fill two text views, and a click on the root
 * RelativeLayout reaches the CardGradePresenter. setItem, setPresenter and the item's property
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, calls just the item getters whose bits are set, and writes the
 * results into the views. Clicks arrive in _internalCallbackOnClick, which reads mPresenter and
 * mItem at that moment.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.generated.callback.OnClickListener;

public class ItemCardGradeBindingImpl extends ItemCardGradeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views mapped by id alone, so every bound view is
        // found by its tag index in the bindings array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemCardGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 tagged views. Indexes 0, 3 and 4 go to the superclass
        // constructor, and 1 and 2 stay here as the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCardGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the item, registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Once a view has been located its tag is cleared; the same is done for each bound view
        // below.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlNearlySeven.setTag(null);
        this.tvCardBanlance.setTag(null);
        this.tvCardName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.valdatro.xibaojing.generated.callback.OnClickListener(this, 1);
        // Without this first rebind request the views would stay empty and the root would have no
        // click listener until a variable was set. mCallback5 carries source id 1, which
        // _internalCallbackOnClick does not examine because there is only one callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x20 is in every mask executeBindings tests
                // (0x3d, 0x25, 0x31, 0x29, 0x20), so it alone forces a full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, pending work means only that some dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 26 are item and presenter. Any other id returns false so the caller knows it
        // was not taken, and a value of the wrong type fails the cast with ClassCastException.
        if (19 == variableId) {
            setItem((com.valdatro.xibaojing.databinding.model.CardGradeViewModel) variable);
        }
        else if (26 == variableId) {
            setPresenter((com.valdatro.xibaojing.databinding.presenter.CardGradePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdatro.xibaojing.databinding.model.CardGradeViewModel Item) {
        // Moves the observer at local id 0 to the new item, so its property changes reach
        // onFieldChange from now on.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in every item-dependent mask, so a new item, or null, refreshes both texts
            // and both images.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.valdatro.xibaojing.databinding.presenter.CardGradePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so a new presenter updates no view; it is
            // read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.valdatro.xibaojing.databinding.model.CardGradeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.valdatro.xibaojing.databinding.model.CardGradeViewModel Item, int fieldId) {
        // Field id 0 means the whole item changed and falls back to the 0x1 bit, while ids 4, 36
        // and 35 mark only checked, spanName or spanBalance. For example, id 36 sets 0x8, which
        // matches only the 0x29 mask, so only tvCardName is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false and leave the flags alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step means a change that lands during this pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString ItemGetSpanName = null;
        boolean Itemchecked = false;
        android.text.SpannableString ItemGetSpanBalance = null;
        int boundViewMboundView1VISIBLEBoundViewMboundView2GONE = 0;
        int boundViewMboundView1GONEBoundViewMboundView2VISIBLE = 0;
        // The fields are read once into locals so the whole pass works on one item and one
        // presenter.
        com.valdatro.xibaojing.databinding.model.CardGradeViewModel Item = mItem;
        com.valdatro.xibaojing.databinding.presenter.CardGradePresenter Presenter = mPresenter;

        // 0x3d is every bit except 0x2, so a presenter-only change skips all getter calls.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {
                    // With a null item the name stays null and its text view is cleared; the same
                    // holds for the balance, and checked stays false.
                    if (Item != null) {
                        // read Item.spanName
                        ItemGetSpanName = Item.getSpanName();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (Item != null) {
                        // read Item.spanBalance
                        ItemGetSpanBalance = Item.getSpanBalance();
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x25L) != 0) {


                    if (Item != null) {
                        // read Item.checked
                        Itemchecked = Item.isChecked();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(Itemchecked) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Item.checked ? View.VISIBLE : View.GONE
                    boundViewMboundView1VISIBLEBoundViewMboundView2GONE = ((Itemchecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Item.checked ? View.GONE : View.VISIBLE
                    boundViewMboundView1GONEBoundViewMboundView2VISIBLE = ((Itemchecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView1.setVisibility(boundViewMboundView1GONEBoundViewMboundView2VISIBLE);
            // The two images are exclusive: checked shows mboundView2 and hides mboundView1, while
            // unchecked (including a null item) does the opposite.
            this.mboundView2.setVisibility(boundViewMboundView1VISIBLEBoundViewMboundView2GONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback5 never changes, so the listener is set only on the full pass flagged by
            // 0x20.
            this.rlNearlySeven.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A SpannableString keeps its spans when set as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardBanlance, ItemGetSpanBalance);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, ItemGetSpanName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.valdatro.xibaojing.databinding.presenter.CardGradePresenter Presenter = mPresenter;
        // Item
        com.valdatro.xibaojing.databinding.model.CardGradeViewModel Item = mItem;


        // A null presenter drops the click silently; a null item is passed on as is.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            Presenter.onClick(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): item.checked
        flag 3 (0x8L): item.spanName
        flag 4 (0x10L): item.spanBalance
        flag 5 (0x20L): null
        flag 6 (0x40L), flag 8 (0x100L): !item.checked
        flag 7 (0x80L), flag 9 (0x200L): item.checked
    flag mapping end*/
}
