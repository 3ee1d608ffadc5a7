/*
 * Looks up twelve views of the search activity's layout by id and stores each in the matching
 * field of the activity, then sets those fields back to null on unbind. The one-argument
 * constructor searches from the window's decor view and hands off to the two-argument constructor,
 * which does the lookups. Unbinding works once per binding, since a second call throws.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class RollIssueTaskSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is the sign that the bindings were already cleared.
   */
  private RollIssueTaskSearchActivity target;

  public RollIssueTaskSearchActivity_ViewBinding(RollIssueTaskSearchActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public RollIssueTaskSearchActivity_ViewBinding(RollIssueTaskSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the view tree or the view is not of the given
    // class; the quoted text names the field in that error.
    target.llSelectText = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectText'", LinearLayout.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectText'", TextView.class);
    target.imgSelectType = Utils.findRequiredViewAsType(source, R.id.img_select_type, "field 'imgSelectType'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_customer_unit_search, "field 'mEtSearch'", EditText.class);
    target.mIvAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_across, "field 'mIvAcross'", ImageView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_ac_customer_unit_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_ac_customer_unit_search, "field 'mTvSearch'", TextView.class);
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", RecyclerView.class);
    target.btnIssue = Utils.findRequiredViewAsType(source, R.id.btn_issue, "field 'btnIssue'", TextView.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.llBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'llBottomRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RollIssueTaskSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call hit the exception above instead of
    // clearing the fields again.
    this.target = null;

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
  }
}
