/*
 * Binds three views of a fragment's layout into its fields and later clears them. The constructor
 * looks up each id under source and casts it to the field's type, throwing if a view is missing or
 * is of another type. unbind() then nulls the same fields and drops the target, so it may be
 * called only once.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

/**
 * Butter Knife binding. Each view is required, so a missing id or wrong type throws during
 * construction.
 */
public class JaguarBaoAllXFragment_ViewBinding implements Unbinder {
  private JaguarBaoAllXFragment target;

  public JaguarBaoAllXFragment_ViewBinding(JaguarBaoAllXFragment target, View source) {
    this.target = target;

    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prs_jaguar_bao_all_module, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prl_jaguar_bao_all_module, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.rv_pull_to_load_more_view_child, "field 'moreLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JaguarBaoAllXFragment target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshContainer = null;
    target.mRecyclerView = null;
    target.moreLayout = null;
  }
}
