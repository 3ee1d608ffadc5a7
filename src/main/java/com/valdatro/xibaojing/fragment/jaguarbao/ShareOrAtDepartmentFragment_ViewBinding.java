/*
 * Binds the six view fields of ShareOrAtDepartmentFragment from the inflated layout, and clears
 * them again. The constructor looks up each id in source as its required type. Unbind drops the
 * stored fragment reference and nulls those same six fields.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class ShareOrAtDepartmentFragment_ViewBinding implements Unbinder {
    private ShareOrAtDepartmentFragment target;
    
    public ShareOrAtDepartmentFragment_ViewBinding(ShareOrAtDepartmentFragment target, View source) {
        this.target = target;
        
        // Each required lookup fails with an error naming the field if the id is missing or the
        // view has another type.
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_contact_dynamic_list, "field 'mIvSearch'", ImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_fg_contact_dynamic_list, "field 'mEditText'", EditText.class);
        target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_fg_contact_dynamic_list_cross, "field 'mCross'", ImageView.class);
        target.mNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_root_search_no_data, "field 'mNoDataRoot'", LinearLayout.class);
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_layout_fg_contact_dynamic_list, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_contact_dynamic_list, "field 'mRecyclerView'", PulledRecyclerView.class);
    }
    
    @Override
    public void unbind() {
        ShareOrAtDepartmentFragment target = this.target;
        // A second unbind call throws, because the first call has already nulled target.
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
