/*
 * Assigns two views from a fragment's layout to the fragment's fields and later clears them: the
 * constructor looks both views up under the given root view, and unbind releases them once.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class AssistantPageThreeFragment_ViewBinding implements Unbinder {
  private AssistantPageThreeFragment target;

  public AssistantPageThreeFragment_ViewBinding(AssistantPageThreeFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if source has no view with this ID or if that view is not of the
    // requested type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_assistant_page, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    AssistantPageThreeFragment target = this.target;
    // A repeat call finds target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
