/*
 * Connects the three views that IntelligentRecommendCustomerFragment uses to the matching ids in
 * the source view, and clears them again on unbind. Each lookup requires the view to exist with
 * the given type.
 */
package com.valdatro.xibaojing.fragment.plan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntelligentRecommendCustomerFragment_ViewBinding implements Unbinder {
  private IntelligentRecommendCustomerFragment target;

  public IntelligentRecommendCustomerFragment_ViewBinding(
      IntelligentRecommendCustomerFragment target, View source) {
    this.target = target;

    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_recommend_customer_list, "field 'rvCustomerList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCustomerStatistic = Utils.findRequiredViewAsType(source, R.id.tv_customer_statistic, "field 'tvCustomerStatistic'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works only once: the target is cleared first, so a second call throws
    // IllegalStateException.
    IntelligentRecommendCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that no longer exist.
    target.rvCustomerList = null;
    target.refreshLayout = null;
    target.tvCustomerStatistic = null;
  }
}
