/*
 * Binds the three views JaguarBaoShareXFragment uses to its fields, ButterKnife style. The
 * constructor looks each view up by id in the inflated root and casts it. unbind clears the fields
 * so the fragment keeps no views once its layout is gone.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class JaguarBaoShareXFragment_ViewBinding implements Unbinder {
  private JaguarBaoShareXFragment target;

  public JaguarBaoShareXFragment_ViewBinding(JaguarBaoShareXFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.rv_pull_to_load_more_view_child, "field 'moreLayout'", RelativeLayout.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prs_jaguar_bao_all_module, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prl_jaguar_bao_all_module, "field 'mRecyclerView'", PulledRecyclerView.class);
  }

  @Override
  public void unbind() {
    JaguarBaoShareXFragment target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreLayout = null;
    target.mRefreshContainer = null;
    target.mRecyclerView = null;
  }
}
