/*
 * Binds the invitation edit screen, whose only non-view child is the included header binding
 * vHeader, held in slot 1 and observed as local field 0. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are all forwarded to vHeader, so the header stays in step
 * with its host. The dirty flags use two bits: 0x2 is a full rebind requested by invalidateAll,
 * and 0x1 is a whole-object change reported for the header. executeBindings clears both bits and
 * then runs the header's pending bindings.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdatro.xibaojing.R;

public class ActivityDailyInvitationEditBindingImpl extends ActivityDailyInvitationEditBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// There are 14 slots: 0 is the root LinearLayout, 1 is the include, and 2 through 13 are
		// the views with the ids below. setIncludes states that the view in slot 0 contains one
		// include tagged main_header, which is filled into slot 1 from R.layout.main_header.
		sIncludes = new ViewDataBinding.IncludedLayouts(14);
		sIncludes.setIncludes(0
			, new String[] {"main_header"}
			, new int[] {1}
			, new int[] {R.layout.main_header});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_customer_name, 2);
		sViewsWithIds.put(R.id.tv_ac_connection_customer_alias_name, 3);
		sViewsWithIds.put(R.id.tv_ac_connection_customer_call_phone, 4);
		sViewsWithIds.put(R.id.ed_customer_content, 5);
		sViewsWithIds.put(R.id.tv_template, 6);
		sViewsWithIds.put(R.id.tv_ac_connection_customer_wechat, 7);
		sViewsWithIds.put(R.id.tv_ac_connection_customer_call_chat, 8);
		sViewsWithIds.put(R.id.tv_ac_connection_customer_call_message, 9);
		sViewsWithIds.put(R.id.iv_view1, 10);
		sViewsWithIds.put(R.id.tv_intelligent_customer, 11);
		sViewsWithIds.put(R.id.iv_robot, 12);
		sViewsWithIds.put(R.id.tv_record_contact_results, 13);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public ActivityDailyInvitationEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}
	private ActivityDailyInvitationEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves field 0 for vHeader, which matches case 0 in
		// onFieldChange.
		super(bindingComponent, root, 1
			, (android.widget.EditText) bindings[5]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.TextView) bindings[3]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[6]
			, (com.valdatro.xibaojing.databinding.MainHeaderBinding) bindings[1]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Links vHeader to this binding as its container, so the header's rebind requests are
		// routed through this binding.
		setContainedBinding(this.vHeader);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning 0x2 overwrites any 0x1 bit already set. This is harmless because
				// executeBindings clears both bits together.
				mDirtyFlags = 0x2L;
		}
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
		// The header can still have work when this binding has none, for example after the
		// header's own invalidateAll.
		if (vHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Keeps the host and the header on the same lifecycle owner.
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
	/**
	 * Only fieldId 0 sets bit 0x1 and returns true to request a rebind. Any other field id returns
	 * false and leaves the flags unchanged.
	 */
	private boolean onChangeVHeader(com.valdatro.xibaojing.databinding.MainHeaderBinding VHeader, int fieldId) {
		// field id 0 means every field changed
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
			mDirtyFlags = 0;
		}
		// Runs after the flags are cleared, so the header still executes its bindings even though
		// this binding has no expressions of its own.
		executeBindingsOn(vHeader);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): vHeader
		flag 1 (0x2L): null []
	flag mapping end*/
}
