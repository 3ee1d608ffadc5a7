/*
 * Binds three views of the OrderFormFragment layout (a pull-to-refresh recycler, its refresh
 * container and a floating action view) into the fragment's fields, and sets them back to null on
 * unbind.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

public class OrderFormFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private OrderFormFragment target;

  public OrderFormFragment_ViewBinding(OrderFormFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the given
    // class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Rv_fg_order_form_view, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mFloatAction = Utils.findRequiredViewAsType(source, R.id.jlv_order_form_float_action, "field 'mFloatAction'", JurisdictionLimitsView.class);
  }

  @Override
  public void unbind() {
    OrderFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshContainer = null;
    target.mFloatAction = null;
  }
}
