/*
 * Fills ShareOrAtGroupFragment's six view fields from its inflated layout and clears them again,
 * following ButterKnife's Unbinder contract.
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

public class ShareOrAtGroupFragment_ViewBinding implements Unbinder {
    private ShareOrAtGroupFragment target;

    /**
     * Each lookup goes through findRequiredViewAsType, so a missing id or a view of the wrong
     * class throws at once, naming the field, instead of leaving it null.
     */
    public ShareOrAtGroupFragment_ViewBinding(ShareOrAtGroupFragment target, View source) {
        this.target = target;

        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_contact_dynamic_list, "field 'mIvSearch'", ImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_fg_contact_dynamic_list, "field 'mEditText'", EditText.class);
        target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_fg_contact_dynamic_list_cross, "field 'mCross'", ImageView.class);
        target.mNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_root_search_no_data, "field 'mNoDataRoot'", LinearLayout.class);
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_layout_fg_contact_dynamic_list, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_contact_dynamic_list, "field 'mRecyclerView'", PulledRecyclerView.class);
    }

    @Override
    public void unbind() {
        ShareOrAtGroupFragment target = this.target;
        // unbind works once: target is cleared here, so a second call throws, and nulling the
        // fields drops the fragment's references to the old layout's views.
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
