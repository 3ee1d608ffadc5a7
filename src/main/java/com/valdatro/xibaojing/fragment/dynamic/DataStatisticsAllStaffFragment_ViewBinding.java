/*
 * Copies eight views from the inflated layout into DataStatisticsAllStaffFragment's fields when it
 * is constructed, and sets them back to null in unbind. The target reference is the only state,
 * and it marks whether the bindings are still live.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;

/**
 * Butter Knife binding. Each view is required, so a missing id or wrong type throws during
 * construction.
 */
public class DataStatisticsAllStaffFragment_ViewBinding implements Unbinder {
  private DataStatisticsAllStaffFragment target;

  public DataStatisticsAllStaffFragment_ViewBinding(DataStatisticsAllStaffFragment target, View source) {
    this.target = target;

    // The string names the field in the exception message when the id is absent or the view is not
    // of the given class.
    target.llTypeSelect = Utils.findRequiredViewAsType(source, R.id.ll_type_select, "field 'llTypeSelect'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PulledScrollView.class);
    target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    target.tvAllStoreName = Utils.findRequiredViewAsType(source, R.id.tv_all_store_name, "field 'tvAllStoreName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvMidTitle = Utils.findRequiredViewAsType(source, R.id.tv_mid_title, "field 'tvMidTitle'", TextView.class);
    target.tvTypeSelect = Utils.findRequiredViewAsType(source, R.id.tv_type_select, "field 'tvTypeSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    DataStatisticsAllStaffFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call even though the
    // fragment itself is not nulled.
    this.target = null;

    target.llTypeSelect = null;
    target.scrollView = null;
    target.llContentRoot = null;
    target.tvAllStoreName = null;
    target.tvTypeName = null;
    target.tvLeftTitle = null;
    target.tvMidTitle = null;
    target.tvTypeSelect = null;
  }
}
