/*
 * Connects PlanSearchCustomerActivity's annotated view fields to the views in its layout and
 * releases them again. A constructor looks up each view by id, checks that it has the expected
 * class, and stores it straight into the activity's package-visible field; unbind then nulls the
 * same fields. A binding object can be unbound only once, because unbind clears its target and
 * throws when it is already null.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class PlanSearchCustomerActivity_ViewBinding implements Unbinder {
  private PlanSearchCustomerActivity target;

  public PlanSearchCustomerActivity_ViewBinding(PlanSearchCustomerActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlanSearchCustomerActivity_ViewBinding(PlanSearchCustomerActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the message
    // names the quoted field.
    target.llSelectText = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectText'", LinearLayout.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectText'", TextView.class);
    target.imgSelectType = Utils.findRequiredViewAsType(source, R.id.img_select_type, "field 'imgSelectType'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_customer_unit_search, "field 'mEtSearch'", EditText.class);
    target.mIvAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_across, "field 'mIvAcross'", ImageView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_ac_customer_unit_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_ac_customer_unit_search, "field 'mTvSearch'", TextView.class);
    target.mLlSearchNoData = Utils.findRequiredViewAsType(source, R.id.ll_customer_unit_search_no_data, "field 'mLlSearchNoData'", LinearLayout.class);
    target.mLlSearchHaveData = Utils.findRequiredViewAsType(source, R.id.ll_customer_unit_search_data, "field 'mLlSearchHaveData'", LinearLayout.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_customer_unit_recycler_view, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlanSearchCustomerActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it was given.
    target.llSelectText = null;
    target.tvSelectText = null;
    target.imgSelectType = null;
    target.mEtSearch = null;
    target.mIvAcross = null;
    target.mReturn = null;
    target.mTvSearch = null;
    target.mLlSearchNoData = null;
    target.mLlSearchHaveData = null;
    target.mRefreshContainer = null;
    target.mRecyclerView = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
  }
}
