/*
 * Looks up four views by id in the given source view and stores them in
 * OtherStoreCustomerFragment's fields: the customer list, its refresh container, and the header
 * and footer views of the pull layout, which the fragment recolours in initView. unbind nulls the
 * same four fields and may be called once per binding object.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class OtherStoreCustomerFragment_ViewBinding implements Unbinder {
  private OtherStoreCustomerFragment target;

  public OtherStoreCustomerFragment_ViewBinding(OtherStoreCustomerFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the constructor throw.
    target.rlcCustomerLoss = Utils.findRequiredViewAsType(source, R.id.rlc_customer_loss, "field 'rlcCustomerLoss'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_customer_loss, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OtherStoreCustomerFragment target = this.target;
    // A second unbind throws instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlcCustomerLoss = null;
    target.mRefreshContainer = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
  }
}
