/*
 * Butter Knife binding that fills the activity's four @BindView fields from the view tree when
 * created and sets them back to null on unbind.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class JaguarBaoMessageListXActivity_ViewBinding implements Unbinder {
  private JaguarBaoMessageListXActivity target;

  /**
   * With no root given, the window's decor view is searched, so the layout must already be set.
   */
  public JaguarBaoMessageListXActivity_ViewBinding(JaguarBaoMessageListXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JaguarBaoMessageListXActivity_ViewBinding(JaguarBaoMessageListXActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: it fails when the id is absent or the view is not of the given
    // class.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_jaguar_bao_message_list, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prs_ac_jaguar_bao_message_list, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    JaguarBaoMessageListXActivity target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
