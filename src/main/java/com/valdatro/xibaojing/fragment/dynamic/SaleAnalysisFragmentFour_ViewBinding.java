/*
 * Binds five views of SaleAnalysisFragmentFour: the list, its refresh container, a search icon,
 * the search text box and a second icon, all under the same ids that the One, Two and Three
 * bindings use, so the four fragments share one set of layout ids. unbind returns the five fields
 * to null.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class SaleAnalysisFragmentFour_ViewBinding implements Unbinder {
  private SaleAnalysisFragmentFour target;

  public SaleAnalysisFragmentFour_ViewBinding(SaleAnalysisFragmentFour target, View source) {
    this.target = target;

    // Lookups run in field order, and a missing or mistyped view throws before any later field is
    // set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_sale_analysis, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_sale_analysis_search, "field 'mSearch'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_fg_sale_analysis_search, "field 'mEditText'", EditText.class);
    target.mIvFgSaleAnalysisCross = Utils.findRequiredViewAsType(source, R.id.iv_fg_sale_analysis_cross, "field 'mIvFgSaleAnalysisCross'", ImageView.class);
  }

  @Override
  public void unbind() {
    SaleAnalysisFragmentFour target = this.target;
    // target is copied before being cleared so its fields can still be nulled after this.target
    // becomes null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshContainer = null;
    target.mSearch = null;
    target.mEditText = null;
    target.mIvFgSaleAnalysisCross = null;
  }
}
