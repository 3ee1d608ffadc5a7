/*
 * Looks up ten views of a CustomerSearchActivity by resource id, stores them in its fields, and
 * sets those fields back to null in unbind. The constructor fills every field before it returns.
 * Each lookup is required, so a missing id or a view of another class makes construction throw
 * instead of leaving a null field. The two constructors differ only in where the lookup starts.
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

/**
 * Holds the activity only between construction and unbind; a null target is how unbind detects
 * that bindings were already cleared.
 */
public class CustomerSearchActivity_ViewBinding implements Unbinder {
  private CustomerSearchActivity target;

  public CustomerSearchActivity_ViewBinding(CustomerSearchActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // window hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSearchActivity_ViewBinding(CustomerSearchActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the failure message; ids need not match field names, as
    // ll_select_type feeds llSelectText.
    target.llSelectText = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectText'", LinearLayout.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectText'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_customer_unit_search, "field 'mEtSearch'", EditText.class);
    target.mIvAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_across, "field 'mIvAcross'", ImageView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_ac_customer_unit_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_ac_customer_unit_search, "field 'mTvSearch'", TextView.class);
    target.mLlSearchNoData = Utils.findRequiredViewAsType(source, R.id.ll_customer_unit_search_no_data, "field 'mLlSearchNoData'", LinearLayout.class);
    target.mLlSearchHaveData = Utils.findRequiredViewAsType(source, R.id.ll_customer_unit_search_data, "field 'mLlSearchHaveData'", LinearLayout.class);
    // This pairing of field and id exists only here, so renaming the id in the layout means
    // changing it here too.
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_customer_unit_recycler_view, "field 'mRecyclerView'", PulledRecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerSearchActivity target = this.target;
    // A second unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binder keeps no reference to the activity afterward.
    this.target = null;

    // After unbind, any code that still reads these fields gets null, not a stale view.
    target.llSelectText = null;
    target.tvSelectText = null;
    target.mEtSearch = null;
    target.mIvAcross = null;
    target.mReturn = null;
    target.mTvSearch = null;
    target.mLlSearchNoData = null;
    target.mLlSearchHaveData = null;
    target.mRefreshContainer = null;
    target.mRecyclerView = null;
  }
}
