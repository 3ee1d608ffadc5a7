/*
 * Connects AssistantFollowRecordActivity's four annotated view fields to views found by id under a
 * root view. The one-argument constructor uses the window's decor view as that root. Every lookup
 * is required, so an absent or wrongly typed view fails at construction. unbind clears the fields
 * and drops the target reference.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantFollowRecordActivity_ViewBinding implements Unbinder {
    private AssistantFollowRecordActivity target;

    public AssistantFollowRecordActivity_ViewBinding(AssistantFollowRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssistantFollowRecordActivity_ViewBinding(AssistantFollowRecordActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_follow_record, "field 'mRecyclerView'", RecyclerView.class);
        target.mCommit = Utils.findRequiredViewAsType(source, R.id.tv_ac_assistant_follow_record_commit, "field 'mCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        AssistantFollowRecordActivity target = this.target;
        // A second unbind finds target already null and throws. Each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.mReturn = null;
        target.mRecyclerView = null;
        target.mCommit = null;
        
    }
}
