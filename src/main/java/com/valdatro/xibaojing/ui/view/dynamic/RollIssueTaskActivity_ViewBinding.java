/*
 * Binds the views of a RollIssueTaskActivity to its fields and releases them again. The
 * constructor looks up each view by id in a root view and stores it in the matching field of the
 * target. unbind() sets every one of those fields to null. unbind() can succeed only once per
 * binding object.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

/**
 * Holds the activity until unbind() runs; the null value left afterwards also marks the binding as
 * already cleared.
 */
public class RollIssueTaskActivity_ViewBinding implements Unbinder {
  private RollIssueTaskActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's whole view hierarchy.
   */
  public RollIssueTaskActivity_ViewBinding(RollIssueTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is only used for lookups during construction. ButterKnife's
   * findRequiredViewAsType throws if an id is absent or the view cannot be cast to the given
   * class, so a layout change can make this constructor fail.
   */
  public RollIssueTaskActivity_ViewBinding(RollIssueTaskActivity target, View source) {
    this.target = target;

    target.llSelectText = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectText'", LinearLayout.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectText'", TextView.class);
    target.imgSelectType = Utils.findRequiredViewAsType(source, R.id.img_select_type, "field 'imgSelectType'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_customer_unit_search, "field 'mEtSearch'", TextView.class);
    target.mIvAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_across, "field 'mIvAcross'", ImageView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_ac_customer_unit_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_ac_customer_unit_search, "field 'mTvSearch'", TextView.class);
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", RecyclerView.class);
    target.btnIssue = Utils.findRequiredViewAsType(source, R.id.btn_issue, "field 'btnIssue'", TextView.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.llBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'llBottomRoot'", LinearLayout.class);
    target.rlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'rlSearchRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, so it stays usable after the field is cleared on the
    // next lines.
    RollIssueTaskActivity target = this.target;
    // A second call to unbind() ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity keeps no view
    // references. Any field added to the constructor needs a matching line in this list.
    target.llSelectText = null;
    target.tvSelectText = null;
    target.imgSelectType = null;
    target.mEtSearch = null;
    target.mIvAcross = null;
    target.mReturn = null;
    target.mTvSearch = null;
    target.rlcList = null;
    target.btnIssue = null;
    target.btnChange = null;
    target.btnDelete = null;
    target.llBottomRoot = null;
    target.rlSearchRoot = null;
  }
}
