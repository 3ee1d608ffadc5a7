/*
 * Connects the fragment's six view fields to views found by id in its inflated layout, and clears
 * them again on unbind. Construction must happen after the layout exists, and unbind may run only
 * once.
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

/**
 * @Desc: 动态模块通讯录小组部分的Fragment的ViewBinding类
 */
public class ContactDynamicGroupFragment_ViewBinding implements Unbinder {

    /**
     * Kept for unbind; null means the bindings were already cleared.
     */
    private ContactDynamicGroupFragment target;

    public ContactDynamicGroupFragment_ViewBinding(ContactDynamicGroupFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has another type.
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_contact_dynamic_list, "field 'mIvSearch'", ImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_fg_contact_dynamic_list, "field 'mEditText'", EditText.class);
        target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_fg_contact_dynamic_list_cross, "field 'mCross'", ImageView.class);
        target.mNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_root_search_no_data, "field 'mNoDataRoot'", LinearLayout.class);
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_layout_fg_contact_dynamic_list, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_contact_dynamic_list, "field 'mRecyclerView'", PulledRecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactDynamicGroupFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the fragment's references to its old views once they are unbound.
        target.mIvSearch = null;
        target.mEditText = null;
        target.mCross = null;
        target.mNoDataRoot = null;
        target.mRefreshContainer = null;
        target.mRecyclerView = null;
    }
}
