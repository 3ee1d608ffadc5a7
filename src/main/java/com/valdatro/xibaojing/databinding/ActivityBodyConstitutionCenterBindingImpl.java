/*
 * Concrete binding for activity_body_constitution_center. A static table maps the view ids and the
 * one included header to slots 0 to 13. mapBindings fills a 14-slot array from the inflated tree,
 * and the constructor passes those slots to the parent in parameter order. The layout has no
 * variables, so the only rebinding work is delegating to the nested header. A bit mask records
 * pending work: bit 0 is set when the header reports a change and bit 1 by invalidateAll.
 * executeBindings clears both before running the header's bindings.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

public class ActivityBodyConstitutionCenterBindingImpl extends ActivityBodyConstitutionCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 matches the slot count passed to mapBindings. Slot 0, the root, includes
        // main_header into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"main_header"},
            new int[] {1},
            new int[] {R.layout.main_header});
        // Listed ids fill slots 2 to 13. For example, R.id.rv_customer_list lands in bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_num, 2);
        sViewsWithIds.put(R.id.v_last_service_time, 3);
        sViewsWithIds.put(R.id.tv_last_service_time, 4);
        sViewsWithIds.put(R.id.iv_last_service_time, 5);
        sViewsWithIds.put(R.id.v_health_balance, 6);
        sViewsWithIds.put(R.id.tv_health_balance, 7);
        sViewsWithIds.put(R.id.iv_health_balance, 8);
        sViewsWithIds.put(R.id.v_body_constitution_type, 9);
        sViewsWithIds.put(R.id.tv_body_constitution_type, 10);
        sViewsWithIds.put(R.id.iv_body_constitution_type, 11);
        sViewsWithIds.put(R.id.layout_refresh, 12);
        sViewsWithIds.put(R.id.rv_customer_list, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBodyConstitutionCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBodyConstitutionCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: vHeader is watched as local field 0. The casts pair
        // slots with parameters, so bindings[11] becomes ivBodyConstitutionType.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (com.valdatro.xibaojing.databinding.MainHeaderBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers vHeader so its changes arrive in onFieldChange as local field 0 and it rebinds
        // along with this binding.
        setContainedBinding(this.vHeader);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags. It narrows the mask
        // to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so one full refresh covers both bindings.
        vHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs it.
        if (vHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner ties the header's LiveData observation to the same lifecycle.
        vHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVHeader((com.valdatro.xibaojing.databinding.MainHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. Any specific property id returns false and marks nothing.
     */
    private boolean onChangeVHeader(com.valdatro.xibaojing.databinding.MainHeaderBinding VHeader, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the header binds, so a change raised during
            // that pass sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(vHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
