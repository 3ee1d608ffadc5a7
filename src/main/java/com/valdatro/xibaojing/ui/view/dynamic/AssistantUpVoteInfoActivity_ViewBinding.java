/*
 * Binds the back button and list of AssistantUpVoteInfoActivity to views found by id, and clears
 * them. The back control here has its own id and is an ImageView, not the shared title-bar
 * container. Lookups fail with the quoted field name if an id is missing or the type differs.
 * unbind nulls both fields and throws if repeated.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantUpVoteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private AssistantUpVoteInfoActivity target;

  @UiThread
  public AssistantUpVoteInfoActivity_ViewBinding(AssistantUpVoteInfoActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantUpVoteInfoActivity_ViewBinding(AssistantUpVoteInfoActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_assistant_up_vote_info_come_back, "field 'mReturn'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_assistant_up_vote_info_remind_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssistantUpVoteInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
