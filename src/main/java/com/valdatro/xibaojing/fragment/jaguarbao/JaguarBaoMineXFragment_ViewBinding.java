/*
 * Looks up the three views of JaguarBaoMineXFragment by id in the inflated layout, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class JaguarBaoMineXFragment_ViewBinding implements Unbinder {
  private JaguarBaoMineXFragment target;

  public JaguarBaoMineXFragment_ViewBinding(JaguarBaoMineXFragment target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing or the view has
    // a different type.
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.rv_pull_to_load_more_view_child, "field 'moreLayout'", RelativeLayout.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prs_jaguar_bao_all_module, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prl_jaguar_bao_all_module, "field 'mRecyclerView'", PulledRecyclerView.class);
  }

  @Override
  public void unbind() {
    JaguarBaoMineXFragment target = this.target;
    // target is nulled after the first unbind, so a second call fails here instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment no longer holds references to its views.
    target.moreLayout = null;
    target.mRefreshContainer = null;
    target.mRecyclerView = null;
  }
}
