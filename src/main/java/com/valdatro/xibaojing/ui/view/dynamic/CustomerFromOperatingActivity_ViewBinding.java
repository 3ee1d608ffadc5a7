/*
 * Assigns ten view fields of CustomerFromOperatingActivity from a source view and clears them on
 * unbind. Each lookup is by id and casts to the field's declared type, including custom widgets
 * such as PulledRecyclerView, PullToRefreshScrollLayout, JurisdictionLimitsView and
 * CustomerTagSwitchView. A missing id or wrong type fails at binding time rather than on first
 * use. The binder holds the target until unbind, after which the fields are null.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.dynamic.view.CustomerTagSwitchView;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

public class CustomerFromOperatingActivity_ViewBinding implements Unbinder {
  private CustomerFromOperatingActivity target;

  /**
   * Delegates with the activity's decor view as source, so the layout must be set before
   * construction.
   */
  public CustomerFromOperatingActivity_ViewBinding(CustomerFromOperatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerFromOperatingActivity_ViewBinding(CustomerFromOperatingActivity target,
      View source) {
    this.target = target;

    // Field names need not match their ids: mReturn is the ll_back layout and mTitle the
    // title_bar_name text.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mReturn'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'mTitle'", TextView.class);
    target.mHeaderRange = Utils.findRequiredViewAsType(source, R.id.header_customer_list_range_view_l, "field 'mHeaderRange'", TextView.class);
    target.mHeaderTotalNumber = Utils.findRequiredViewAsType(source, R.id.header_customer_list_total_customer_number, "field 'mHeaderTotalNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlc_customer, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_customer, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
    target.mFloatButton = Utils.findRequiredViewAsType(source, R.id.jlv_customer_list_ac_float_action, "field 'mFloatButton'", JurisdictionLimitsView.class);
    target.tagSwitchView = Utils.findRequiredViewAsType(source, R.id.view_customer_tag_switch, "field 'tagSwitchView'", CustomerTagSwitchView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local before nulling the field lets the method clear the views
    // while making a second unbind throw.
    CustomerFromOperatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields until they are bound again.
    target.mReturn = null;
    target.mTitle = null;
    target.mHeaderRange = null;
    target.mHeaderTotalNumber = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
    target.mFloatButton = null;
    target.tagSwitchView = null;
  }
}
