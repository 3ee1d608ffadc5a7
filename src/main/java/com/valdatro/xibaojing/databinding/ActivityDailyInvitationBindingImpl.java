/*
 * Builds the daily invitation screen's binding by pulling eleven id-bearing views and the root
 * layout out of one array, then handing them to the abstract parent. The binding has no variables
 * and observes no fields, so its dirty state uses a single bit. The constructor sets that bit
 * through invalidateAll, requestRebind schedules a binding pass, and executeBindings clears the
 * bit without touching any view.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

public class ActivityDailyInvitationBindingImpl extends ActivityDailyInvitationBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
		// for the root ConstraintLayout, so these slots run from 1 to 11 and mapBindings is asked
		// for 12 entries.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.v_header, 1);
		sViewsWithIds.put(R.id.btnBack, 2);
		sViewsWithIds.put(R.id.imageBack, 3);
		sViewsWithIds.put(R.id.imageRight, 4);
		sViewsWithIds.put(R.id.iv_wx_share, 5);
		sViewsWithIds.put(R.id.btnRight, 6);
		sViewsWithIds.put(R.id.textHeadTitle, 7);
		sViewsWithIds.put(R.id.tv_invitation_title, 8);
		sViewsWithIds.put(R.id.tv_view2, 9);
		sViewsWithIds.put(R.id.rv_list, 10);
		sViewsWithIds.put(R.id.iv_robot, 11);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public ActivityDailyInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private ActivityDailyInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 0 because nothing is observed, so onFieldChange never receives
		// a field to report.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[2]
			, (android.widget.TextView) bindings[6]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (com.valdatro.xibaojing.ui.view.five.widget.InvitationRobotView) bindings[11]
			, (android.widget.ImageView) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[10]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (android.widget.RelativeLayout) bindings[1]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// mapBindings has already found the root, so the marker tag that located it is cleared.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag, and it marks a full rebind as pending.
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
		boolean variableSet = true;
		// No value is stored, and every id is reported as accepted.
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Clearing the flags is the whole binding pass, because no view here takes a value from an
		// expression.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null []
	flag mapping end*/
}
