/*
 * Binds CustomerLossFragment's four view fields for ButterKnife: the constructor looks each one up
 * by id in the inflated view and assigns it to the fragment. unbind nulls those fields and can
 * succeed only once.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class CustomerLossFragment_ViewBinding implements Unbinder {
  private CustomerLossFragment target;

  public CustomerLossFragment_ViewBinding(CustomerLossFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rlcCustomerLoss = Utils.findRequiredViewAsType(source, R.id.rlc_customer_loss, "field 'rlcCustomerLoss'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_customer_loss, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerLossFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlcCustomerLoss = null;
    target.mRefreshContainer = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
  }
}
