/*
 * Fills the data board chart binding by reading ten id-bearing views and the root LinearLayout
 * from an array built by mapBindings. There are no variables and no observed fields. The dirty
 * state is one bit, set by invalidateAll in the constructor and cleared by executeBindings, and no
 * view is updated in the process.
 */
package com.valdatro.xibaojing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.xibaojing.R;

public class ActivityDataBoardChartNewBindingImpl extends ActivityDataBoardChartNewBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot numbers are positions in the mapBindings array. Slot 0 holds the root LinearLayout,
		// so the ten ids use slots 1 through 10 and the array size is 11.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_title, 1);
		sViewsWithIds.put(R.id.data_board_chart_come_back_store, 2);
		sViewsWithIds.put(R.id.data_board_chart_title_name_store, 3);
		sViewsWithIds.put(R.id.data_board_chart_title_unit_store, 4);
		sViewsWithIds.put(R.id.data_board_chart_title_date_store, 5);
		sViewsWithIds.put(R.id.scrollView, 6);
		sViewsWithIds.put(R.id.chart_store_or_person_store, 7);
		sViewsWithIds.put(R.id.ll_data_list, 8);
		sViewsWithIds.put(R.id.ll_share, 9);
		sViewsWithIds.put(R.id.tv_share, 10);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public ActivityDataBoardChartNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private ActivityDataBoardChartNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No fields are observed. Each slot goes to the parent parameter of the same view; for
		// example, bindings[1] becomes llTitle, the eighth argument.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[7]
			, (android.widget.RelativeLayout) bindings[2]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.LinearLayout) bindings[8]
			, (android.widget.LinearLayout) bindings[9]
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.ScrollView) bindings[6]
			, (android.widget.TextView) bindings[10]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root has already been located, so its marker tag is no longer needed and is cleared.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The single 0x1 bit stands for a pending full rebind.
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
		// Nothing is stored, and any id is reported as set.
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing the flag completes the pass, because no view is bound to an expression.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null []
	flag mapping end*/
}
