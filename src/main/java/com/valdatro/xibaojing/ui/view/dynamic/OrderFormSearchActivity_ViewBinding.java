/*
 * Binds the order search screen's views to fields of an OrderFormSearchActivity, then releases
 * them. A constructor looks up ten views by id under a root view and writes each one into a field
 * of the target. unbind() clears those same fields and drops the stored target. The two
 * constructors differ only in where the lookup starts, and unbind() works once per binding.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class OrderFormSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the activity's fields; nulling it also marks this binding as
   * used up.
   */
  private OrderFormSearchActivity target;

  public OrderFormSearchActivity_ViewBinding(OrderFormSearchActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's content
    // must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFormSearchActivity_ViewBinding(OrderFormSearchActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; ButterKnife
    // raises an error quoting the field description if the view is missing or of another type.
    target.llSelectText = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectText'", LinearLayout.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectText'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_order_form_search, "field 'mEtSearch'", EditText.class);
    target.mAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_order_form_across, "field 'mAcross'", ImageView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_ac_order_form_come_back, "field 'mReturn'", LinearLayout.class);
    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.tv_ac_order_form_search, "field 'mSearchButton'", TextView.class);
    target.mSearchNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_form_search_no_data, "field 'mSearchNoDataRoot'", LinearLayout.class);
    target.mSearchDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_form_search_data, "field 'mSearchDataRoot'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_order_form_search_recycler_view, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    OrderFormSearchActivity target = this.target;
    // A second unbind() stops here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectText = null;
    target.tvSelectText = null;
    target.mEtSearch = null;
    target.mAcross = null;
    target.mReturn = null;
    target.mSearchButton = null;
    target.mSearchNoDataRoot = null;
    target.mSearchDataRoot = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
