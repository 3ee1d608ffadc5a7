/*
 * Wires the health balance details layout to typed fields and keeps its included header binding in
 * step with it. The public constructor fills a five-slot array with mapBindings, and the private
 * one hands those slots to the superclass and links the header binding. invalidateAll, the
 * header-change callback and executeBindings share mDirtyFlags under the object's lock. This
 * layout binds no expressions of its own, so a rebind only clears the flags and forwards to the
 * header.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

/**
 * Binding for the health balance details page: a LinearLayout root with the main_header include,
 * the customer count and the refreshable list. No variables; a rebind only runs the header's
 * bindings.
 */
public class ActivityHealthBalanceDetailsBindingImpl extends ActivityHealthBalanceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The header include sits under the root (index 0) and its binding goes to index 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_header"},
            new int[] {1},
            new int[] {R.layout.main_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_num, 2);
        sViewsWithIds.put(R.id.layout_refresh, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHealthBalanceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: the root plus the header include and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHealthBalanceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange treats as the
        // header; the casts follow the superclass parameter order, not index order, so the refresh
        // layout (second argument) is bindings[3] while the count TextView (fourth) is
        // bindings[2].
        super(bindingComponent, root, 1
            , (com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.valdatro.xibaojing.databinding.MainHeaderBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.vHeader);
        setRootTag(root);
        // invalidateAll touches vHeader, so it must run after the super call has assigned that
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: flag 1 (0x2) marks a full refresh and replaces any earlier
                // bits.
                mDirtyFlags = 0x2L;
        }
        // Marking the header dirty as well lets executeBindingsOn in executeBindings find it
        // pending and rebind it.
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
        // Even with mDirtyFlags at 0, a header with pending work makes this binding report
        // pending.
        if (vHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are declared, so any id, known or not, returns true.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same owner as the page.
        vHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVHeader((com.valdatro.xibaojing.databinding.MainHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVHeader(com.valdatro.xibaojing.databinding.MainHeaderBinding VHeader, int fieldId) {
        // Only field id 0, the catch-all change, marks bit 0x1; any other header field id returns
        // false.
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
            // Flags are cleared before the header runs, so a change arriving during
            // executeBindingsOn sets fresh bits and stays pending.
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
