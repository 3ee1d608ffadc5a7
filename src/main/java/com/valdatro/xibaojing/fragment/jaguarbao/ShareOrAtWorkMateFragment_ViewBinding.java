/*
 * Binds the fragment's six view fields to their layout views by id and clears them again on
 * unbind. Utils.findRequiredViewAsType throws when a view is missing or of the wrong type, so a
 * layout without any of these ids fails at bind time. unbind nulls every field and the stored
 * target, and a second call throws IllegalStateException.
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

public class ShareOrAtWorkMateFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private ShareOrAtWorkMateFragment target;

    public ShareOrAtWorkMateFragment_ViewBinding(ShareOrAtWorkMateFragment target, View source) {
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
        ShareOrAtWorkMateFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the fragment is no longer held by this binding.
        this.target = null;

        target.mIvSearch = null;
        target.mEditText = null;
        target.mCross = null;
        target.mNoDataRoot = null;
        target.mRefreshContainer = null;
        target.mRecyclerView = null;
    }
}
