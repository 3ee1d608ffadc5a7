/*
 * Connects the activity's six view fields to views looked up by id, and sets them back to null on
 * unbind. findRequiredViewAsType fails when an id is missing or the view has another type, and
 * names the field in its message.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class JaguarBaoExtraActivity_ViewBinding implements Unbinder {
  private JaguarBaoExtraActivity target;

  public JaguarBaoExtraActivity_ViewBinding(JaguarBaoExtraActivity target) {
    // Looks the views up in the window's decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JaguarBaoExtraActivity_ViewBinding(JaguarBaoExtraActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prs_jaguar_bao_extra_ac, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prl_jaguar_bao_extra_ac, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.rv_pull_to_load_more_view_child, "field 'moreLayout'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JaguarBaoExtraActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRefreshContainer = null;
    target.mRecyclerView = null;
    target.moreLayout = null;
    target.noData = null;
  }
}
