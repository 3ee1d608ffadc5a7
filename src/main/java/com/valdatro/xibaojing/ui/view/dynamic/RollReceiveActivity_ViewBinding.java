/*
 * Binds RollReceiveActivity's view fields. The constructor looks up each id in a root view and
 * stores the result in the matching activity field, and unbind clears those fields again. The
 * one-argument constructor uses the activity window's decor view as that root. Binding must finish
 * before the activity's initView uses the fields.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class RollReceiveActivity_ViewBinding implements Unbinder {
  private RollReceiveActivity target;

  public RollReceiveActivity_ViewBinding(RollReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RollReceiveActivity_ViewBinding(RollReceiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type. A layout change can therefore break binding here rather than
    // later.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
    target.btnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", TextView.class);
    target.llBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'llBottomRoot'", LinearLayout.class);
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RollReceiveActivity target = this.target;
    // unbind works once only. Because target is cleared on the next line, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.tvNoData = null;
    target.btnApply = null;
    target.btnReceive = null;
    target.llBottomRoot = null;
    target.rlcList = null;
    target.mRefreshContainer = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
  }
}
