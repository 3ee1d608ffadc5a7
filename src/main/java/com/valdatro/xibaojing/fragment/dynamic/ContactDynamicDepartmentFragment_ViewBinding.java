/*
 * Binds the fragment's six view fields to the views with matching ids under the given root, one
 * lookup per field in the constructor. Each lookup fails if the view is missing or of another
 * type. unbind sets those fields back to null.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class ContactDynamicDepartmentFragment_ViewBinding implements Unbinder {
    private ContactDynamicDepartmentFragment target;

    public ContactDynamicDepartmentFragment_ViewBinding(ContactDynamicDepartmentFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error message that findRequiredViewAsType produces
        // when the id is absent or the type does not match.
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_contact_dynamic_list, "field 'mIvSearch'", ImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_fg_contact_dynamic_list, "field 'mEditText'", EditText.class);
        target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_fg_contact_dynamic_list_cross, "field 'mCross'", ImageView.class);
        target.mNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_root_search_no_data, "field 'mNoDataRoot'", LinearLayout.class);
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_layout_fg_contact_dynamic_list, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_contact_dynamic_list, "field 'mRecyclerView'", PulledRecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactDynamicDepartmentFragment target = this.target;
        // unbind works once: it clears target, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSearch = null;
        target.mEditText = null;
        target.mCross = null;
        target.mNoDataRoot = null;
        target.mRefreshContainer = null;
        target.mRecyclerView = null;
    }
}
