/*
 * Fills the view fields of a NewPlanEditActivity from a view tree and clears them again, as a
 * Butter Knife Unbinder. Without an explicit root, the constructor searches the activity window's
 * decor view. Each view is then looked up by id and cast to the field's type. unbind can run once:
 * it drops the target reference and then nulls all twenty-two fields.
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
import com.valdatro.xibaojing.widget.button.ButtonTextView;

public class NewPlanEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here marks the binding
   * as already released.
   */
  private NewPlanEditActivity target;

  public NewPlanEditActivity_ViewBinding(NewPlanEditActivity target) {
    // Using the decor view means the layout must be set on the activity before the binding is
    // created, since the lookups need the views to exist.
    this(target, target.getWindow().getDecorView());
  }

  public NewPlanEditActivity_ViewBinding(NewPlanEditActivity target, View source) {
    this.target = target;

    // If an id is absent from the tree or has the wrong class, the lookup throws
    // IllegalStateException, and the quoted text names the field in the message.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'headerLayout'", RelativeLayout.class);
    target.projectBuckleView = Utils.findRequiredViewAsType(source, R.id.view_project_buckle, "field 'projectBuckleView'", NewPlanTypeCommonView.class);
    target.productSalesView = Utils.findRequiredViewAsType(source, R.id.view_product_sales, "field 'productSalesView'", NewPlanTypeCommonView.class);
    target.projectPracticeView = Utils.findRequiredViewAsType(source, R.id.view_project_practise, "field 'projectPracticeView'", NewPlanTypeCommonView.class);
    target.personResponsibleView = Utils.findRequiredViewAsType(source, R.id.view_person_responsible, "field 'personResponsibleView'", NewPlanTypeCommonView.class);
    target.emInputView = Utils.findRequiredViewAsType(source, R.id.view_em_input, "field 'emInputView'", PlanEditInputView.class);
    target.smInputView = Utils.findRequiredViewAsType(source, R.id.view_sm_input, "field 'smInputView'", PlanEditInputView.class);
    target.remarkInputView = Utils.findRequiredViewAsType(source, R.id.view_remark, "field 'remarkInputView'", PlanEditInputView.class);
    // Unlike the create screen, selectedDateView here comes from ll_select_date as a LinearLayout,
    // so the activity's field must be declared with a type that accepts a LinearLayout.
    target.selectedDateView = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'selectedDateView'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerMobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'", TextView.class);
    target.tvLastRechargeDate = Utils.findRequiredViewAsType(source, R.id.tv_date_last_recharge, "field 'tvLastRechargeDate'", TextView.class);
    target.tvLastSpendDate = Utils.findRequiredViewAsType(source, R.id.tv_date_last_spend, "field 'tvLastSpendDate'", TextView.class);
    target.tvAverageRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_recharge_average, "field 'tvAverageRechargeAmount'", TextView.class);
    target.tvAverageSpendAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_expense_average, "field 'tvAverageSpendAmount'", TextView.class);
    target.tvRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tvRechargeBalance'", TextView.class);
    target.tvGiveBalance = Utils.findRequiredViewAsType(source, R.id.tv_give_balance, "field 'tvGiveBalance'", TextView.class);
    target.tvConvertedBalance = Utils.findRequiredViewAsType(source, R.id.tv_converted_balance, "field 'tvConvertedBalance'", TextView.class);
    // tvSelectedDate is bound only on this screen; the create binding has no such field, but it
    // does have btnSave and llButtons, which this one lacks.
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'tvSelectedDate'", TextView.class);
    // btnConfirm must be a ButtonTextView (or a subclass) in the layout, stricter than the
    // TextView used by the create binding, or the cast check throws.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", ButtonTextView.class);
    target.flToCustomerDetail = Utils.findRequiredViewAsType(source, R.id.fl_go_customer_detail, "field 'flToCustomerDetail'", FrameLayout.class);
    target.rvPromotionList = Utils.findRequiredViewAsType(source, R.id.rv_promotion_list, "field 'rvPromotionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewPlanEditActivity target = this.target;
    // Guards against a double unbind: the second call sees the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one list also
    // needs adding to the other.
    target.headerLayout = null;
    target.projectBuckleView = null;
    target.productSalesView = null;
    target.projectPracticeView = null;
    target.personResponsibleView = null;
    target.emInputView = null;
    target.smInputView = null;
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
    target.tvSelectedDate = null;
    target.btnConfirm = null;
    target.flToCustomerDetail = null;
    target.rvPromotionList = null;
  }
}
