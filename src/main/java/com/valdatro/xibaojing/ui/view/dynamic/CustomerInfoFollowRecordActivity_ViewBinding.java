/*
 * Connects the follow-record activity's four view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so it must run after the content view has been set.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerInfoFollowRecordActivity_ViewBinding implements Unbinder {
	private CustomerInfoFollowRecordActivity target;

	public CustomerInfoFollowRecordActivity_ViewBinding(CustomerInfoFollowRecordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CustomerInfoFollowRecordActivity_ViewBinding(CustomerInfoFollowRecordActivity target, View source) {
		this.target = target;

		// Fails with an exception naming the quoted field when the id is absent or the view has a
		// different type.
		target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
		target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_follow_record, "field 'mRecyclerView'", RecyclerView.class);
		target.mCommit = Utils.findRequiredViewAsType(source, R.id.tv_ac_assistant_follow_record_commit, "field 'mCommit'", TextView.class);
	}

	@Override
	public void unbind() {
		CustomerInfoFollowRecordActivity target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleName = null;
		target.mReturn = null;
		target.mRecyclerView = null;
		target.mCommit = null;
	}
}
