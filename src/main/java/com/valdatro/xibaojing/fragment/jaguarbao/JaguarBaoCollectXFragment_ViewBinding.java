/*
 * Binds the three views this fragment uses by their layout ids into its fields, and unbind clears
 * them again.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class JaguarBaoCollectXFragment_ViewBinding implements Unbinder {
  private JaguarBaoCollectXFragment target;

  public JaguarBaoCollectXFragment_ViewBinding(JaguarBaoCollectXFragment target, View source) {
    this.target = target;

    // The lookup fails at once, naming the field in its message, if the layout lacks this id or
    // the view has another type.
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.rv_pull_to_load_more_view_child, "field 'moreLayout'", RelativeLayout.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prs_jaguar_bao_all_module, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prl_jaguar_bao_all_module, "field 'mRecyclerView'", PulledRecyclerView.class);
  }

  @Override
  public void unbind() {
    JaguarBaoCollectXFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreLayout = null;
    target.mRefreshContainer = null;
    target.mRecyclerView = null;
  }
}
