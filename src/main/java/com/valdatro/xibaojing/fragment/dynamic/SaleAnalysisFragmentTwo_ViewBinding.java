/*
 * Connects five views of SaleAnalysisFragmentTwo (list, refresh container, search icon, search
 * text box and a second icon) through the ids also used by the One, Three and Four bindings, and
 * sets them back to null when unbound. Each binding object can be unbound once.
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

public class SaleAnalysisFragmentTwo_ViewBinding implements Unbinder {
  private SaleAnalysisFragmentTwo target;

  public SaleAnalysisFragmentTwo_ViewBinding(SaleAnalysisFragmentTwo target, View source) {
    this.target = target;

    // Views are resolved one at a time in this order; a missing id or wrong class throws and
    // leaves the later fields unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_sale_analysis, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.iv_fg_sale_analysis_search, "field 'mSearch'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_fg_sale_analysis_search, "field 'mEditText'", EditText.class);
    target.mIvFgSaleAnalysisCross = Utils.findRequiredViewAsType(source, R.id.iv_fg_sale_analysis_cross, "field 'mIvFgSaleAnalysisCross'", ImageView.class);
  }

  @Override
  public void unbind() {
    SaleAnalysisFragmentTwo target = this.target;
    // Reading target into a local first keeps it usable for nulling the fields; a null here means
    // unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshContainer = null;
    target.mSearch = null;
    target.mEditText = null;
    target.mIvFgSaleAnalysisCross = null;
  }
}
