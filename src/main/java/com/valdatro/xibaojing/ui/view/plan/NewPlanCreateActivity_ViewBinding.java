/*
 * Binds the views of the plan-creation screen into the fields of a NewPlanCreateActivity and later
 * clears them again, as a Butter Knife Unbinder. The one-argument constructor takes the activity's
 * window decor view as the search root and passes it to the two-argument constructor. That
 * constructor looks up each id under the root and stores the view in the matching field of the
 * target. unbind clears the stored target first and then nulls every bound field, so each binding
 * object can be unbound only once.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.plan.view.NewPlanTypeCommonView;
import com.valdatro.xibaojing.ui.view.plan.view.PlanEditInputView;
import com.valdatro.xibaojing.ui.view.plan.view.SelectPlanDateView;

public class NewPlanCreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is null after unbind, which is how a repeated unbind
   * call is detected.
   */
  private NewPlanCreateActivity target;

  public NewPlanCreateActivity_ViewBinding(NewPlanCreateActivity target) {
    // The decor view is the root of the whole window, so every id looked up below must already be
    // in the activity's content view when this runs, or the first missing lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewPlanCreateActivity_ViewBinding(NewPlanCreateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found under source or
    // the view is not an instance of the given class. The quoted field text only names the field
    // in that error message. Each lookup is independent, so the order of these assignments does
    // not matter.
    target.projectBuckleView = Utils.findRequiredViewAsType(source, R.id.view_project_buckle, "field 'projectBuckleView'", NewPlanTypeCommonView.class);
    target.productSalesView = Utils.findRequiredViewAsType(source, R.id.view_product_sales, "field 'productSalesView'", NewPlanTypeCommonView.class);
    target.projectPracticeView = Utils.findRequiredViewAsType(source, R.id.view_project_practise, "field 'projectPracticeView'", NewPlanTypeCommonView.class);
    target.personResponsibleView = Utils.findRequiredViewAsType(source, R.id.view_person_responsible, "field 'personResponsibleView'", NewPlanTypeCommonView.class);
    target.remarkInputView = Utils.findRequiredViewAsType(source, R.id.view_remark, "field 'remarkInputView'", PlanEditInputView.class);
    // Here the date picker is the custom SelectPlanDateView under view_select_date, whereas the
    // edit screen binds a LinearLayout with a different id to a field of the same name.
    target.selectedDateView = Utils.findRequiredViewAsType(source, R.id.view_select_date, "field 'selectedDateView'", SelectPlanDateView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerMobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'", TextView.class);
    target.tvLastRechargeDate = Utils.findRequiredViewAsType(source, R.id.tv_date_last_recharge, "field 'tvLastRechargeDate'", TextView.class);
    target.tvLastSpendDate = Utils.findRequiredViewAsType(source, R.id.tv_date_last_spend, "field 'tvLastSpendDate'", TextView.class);
    target.tvAverageRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_recharge_average, "field 'tvAverageRechargeAmount'", TextView.class);
    target.tvAverageSpendAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_expense_average, "field 'tvAverageSpendAmount'", TextView.class);
    target.tvRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tvRechargeBalance'", TextView.class);
    target.tvGiveBalance = Utils.findRequiredViewAsType(source, R.id.tv_give_balance, "field 'tvGiveBalance'", TextView.class);
    target.tvConvertedBalance = Utils.findRequiredViewAsType(source, R.id.tv_converted_balance, "field 'tvConvertedBalance'", TextView.class);
    // btnConfirm and btnSave are both bound as plain TextView, so any TextView subclass placed
    // under these ids passes the type check.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.emInputView = Utils.findRequiredViewAsType(source, R.id.view_em_input, "field 'emInputView'", PlanEditInputView.class);
    target.smInputView = Utils.findRequiredViewAsType(source, R.id.view_sm_input, "field 'smInputView'", PlanEditInputView.class);
    target.flToCustomerDetail = Utils.findRequiredViewAsType(source, R.id.fl_go_customer_detail, "field 'flToCustomerDetail'", FrameLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
    target.rvPromotionList = Utils.findRequiredViewAsType(source, R.id.rv_promotion_list, "field 'rvPromotionList'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views makes the binding
    // unusable from this point, even if the activity still holds a reference to it.
    NewPlanCreateActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree, so any activity code
    // that reads these fields after unbind gets null.
    target.projectBuckleView = null;
    target.productSalesView = null;
    target.projectPracticeView = null;
    target.personResponsibleView = null;
    target.remarkInputView = null;
    target.selectedDateView = null;
    target.tvCustomerName = null;
    target.tvCustomerMobile = null;
    target.tvLastRechargeDate = null;
    target.tvLastSpendDate = null;
    target.tvAverageRechargeAmount = null;
    target.tvAverageSpendAmount = null;
    target.tvRechargeBalance = null;
    target.tvGiveBalance = null;
    target.tvConvertedBalance = null;
    target.btnConfirm = null;
    target.emInputView = null;
    target.smInputView = null;
    target.flToCustomerDetail = null;
    target.btnSave = null;
    target.llButtons = null;
    target.rvPromotionList = null;
    target.headerLayout = null;
  }
}
