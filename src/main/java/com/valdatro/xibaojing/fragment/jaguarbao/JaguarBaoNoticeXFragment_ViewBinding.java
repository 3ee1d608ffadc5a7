/*
 * Connects JaguarBaoNoticeXFragment's three view fields to views looked up by ID in the given root
 * view. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * clears the fields again.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class JaguarBaoNoticeXFragment_ViewBinding implements Unbinder {
  private JaguarBaoNoticeXFragment target;

  public JaguarBaoNoticeXFragment_ViewBinding(JaguarBaoNoticeXFragment target, View source) {
    this.target = target;

    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.rv_pull_to_load_more_view_child, "field 'moreLayout'", RelativeLayout.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prs_jaguar_bao_all_module, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prl_jaguar_bao_all_module, "field 'mRecyclerView'", PulledRecyclerView.class);
  }

  @Override
  public void unbind() {
    JaguarBaoNoticeXFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreLayout = null;
    target.mRefreshContainer = null;
    target.mRecyclerView = null;
  }
}
