/*
 * Connects the refresh layout, list and statistic text of SelectPlanCustomerFragment to the
 * matching ids in the source view, and clears them again on unbind. Each lookup requires the view
 * to exist with the given type.
 */
package com.valdatro.xibaojing.fragment.plan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectPlanCustomerFragment_ViewBinding implements Unbinder {
  private SelectPlanCustomerFragment target;

  public SelectPlanCustomerFragment_ViewBinding(SelectPlanCustomerFragment target, View source) {
    this.target = target;

    target.refreshFragmentLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshFragmentLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_list, "field 'recyclerView'", RecyclerView.class);
    target.tvCustomerStatistic = Utils.findRequiredViewAsType(source, R.id.tv_customer_statistic, "field 'tvCustomerStatistic'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works only once: the target is cleared first, so a second call throws
    // IllegalStateException.
    SelectPlanCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that no longer exist.
    target.refreshFragmentLayout = null;
    target.recyclerView = null;
    target.tvCustomerStatistic = null;
  }
}
