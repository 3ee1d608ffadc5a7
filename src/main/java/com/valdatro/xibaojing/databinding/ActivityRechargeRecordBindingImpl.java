/*
 * Concrete binding for activity_recharge_record that resolves views into an eight-slot array and
 * hands them to the parent constructor. The layout has no bound variables, so the dirty-flag
 * methods only track whether a rebind was requested, and executeBindings just clears that state.
 */
package com.valdatro.xibaojing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

public class ActivityRechargeRecordBindingImpl extends ActivityRechargeRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 has no entry
     * because the library finds that view through its binding tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.x_title_bar_name, 2);
        sViewsWithIds.put(R.id.ll_title_bar_come_back, 3);
        sViewsWithIds.put(R.id.x_title_bar_search, 4);
        sViewsWithIds.put(R.id.x_title_bar_share, 5);
        sViewsWithIds.put(R.id.customer_info_ac_allot_customer_photo, 6);
        sViewsWithIds.put(R.id.rlv_recharge_record, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, the tagged scroll layout and the six ids above, giving
        // indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout) bindings[1]
            , (com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags used to locate these views leaves View.getTag free for other code.
        // setRootTag then ties the root to this binding so that a later bind on the same view can
        // find it.
        this.mboundView0.setTag(null);
        this.prlFgDoctorJingSchool.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, and bit 0 is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
