/*
 * Binds the fragment's six annotated view fields to views found by id under the given root view,
 * and clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * fails when a view is missing or has another type; unbind nulls the same six fields.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class JaguarBaoTopicXFragment_ViewBinding implements Unbinder {
    private JaguarBaoTopicXFragment target;

    public JaguarBaoTopicXFragment_ViewBinding(JaguarBaoTopicXFragment target, View source) {
        this.target = target;

        target.mSearch = Utils.findRequiredViewAsType(source, R.id.rl_fg_topic_list_search, "field 'mSearch'", RelativeLayout.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_topic_list_search, "field 'mIvSearch'", ImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_fg_topic_list_content, "field 'mEditText'", EditText.class);
        target.mCross = Utils.findRequiredViewAsType(source, R.id.rl_fg_topic_list_cross, "field 'mCross'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_topic_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSort = Utils.findRequiredViewAsType(source, R.id.rl_fg_topic_list_sort, "field 'mSort'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        JaguarBaoTopicXFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields makes any later unbind fail at the
        // check above.
        this.target = null;

        target.mSearch = null;
        target.mIvSearch = null;
        target.mEditText = null;
        target.mCross = null;
        target.mRecyclerView = null;
        target.mSort = null;
    }
}
