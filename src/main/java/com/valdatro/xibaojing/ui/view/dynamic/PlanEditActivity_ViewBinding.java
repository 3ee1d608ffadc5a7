/*
 * Binds thirteen views of PlanEditActivity by id and nulls them all on unbind. Most ids start with
 * adapter_plan_edit, yet they are looked up in the activity's own view tree, so its layout must
 * contain every one or construction throws. The project, subscribe done, subscribe date and person
 * liable rows are RelativeLayouts, each paired with the TextView or EditText that shows its value.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PlanEditActivity_ViewBinding implements Unbinder {
  private PlanEditActivity target;

  /**
   * Roots the lookups at the window decor view, so the content view must be set before this runs.
   */
  public PlanEditActivity_ViewBinding(PlanEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanEditActivity_ViewBinding(PlanEditActivity target, View source) {
    this.target = target;

    // The title bar ids x_title_bar_name and ll_title_bar_come_back are the same ones bound by
    // PlanFollowRecordActivity_ViewBinding.
    target.mTitleBarName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleBarName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mCustomerNameAndJob = Utils.findRequiredViewAsType(source, R.id.tv_adapter_plan_edit_customer_name, "field 'mCustomerNameAndJob'", TextView.class);
    target.mProjectArrow = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_project_arrow, "field 'mProjectArrow'", RelativeLayout.class);
    target.mProjectContent = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_project_content, "field 'mProjectContent'", TextView.class);
    target.mSubscribeDoneArrow = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_subscribe_done_arrow, "field 'mSubscribeDoneArrow'", RelativeLayout.class);
    // Only this field and mDoneMoneyNumber are EditTexts for typed values; the other value holders
    // are TextViews.
    target.mSubscribeDoneNumber = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_subscribe_done_number, "field 'mSubscribeDoneNumber'", EditText.class);
    target.mDoneMoneyNumber = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_done_money_number, "field 'mDoneMoneyNumber'", EditText.class);
    target.mSubscribeDateArrow = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_subscribe_date_arrow, "field 'mSubscribeDateArrow'", RelativeLayout.class);
    target.mSubscribeDate = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_subscribe_date, "field 'mSubscribeDate'", TextView.class);
    target.mPersonLiableArrow = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_person_liable_arrow, "field 'mPersonLiableArrow'", RelativeLayout.class);
    target.mPersonLiableName = Utils.findRequiredViewAsType(source, R.id.adapter_plan_edit_person_liable_name, "field 'mPersonLiableName'", TextView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.tv_adapter_plan_edit_commit, "field 'mCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanEditActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarName = null;
    target.mReturn = null;
    target.mCustomerNameAndJob = null;
    target.mProjectArrow = null;
    target.mProjectContent = null;
    target.mSubscribeDoneArrow = null;
    target.mSubscribeDoneNumber = null;
    target.mDoneMoneyNumber = null;
    target.mSubscribeDateArrow = null;
    target.mSubscribeDate = null;
    target.mPersonLiableArrow = null;
    target.mPersonLiableName = null;
    target.mCommit = null;
  }
}
