/*
 * Fills the activity's package-private view fields by looking each one up by id in a source view
 * and casting it to the field's type, then clears them again on unbind. Each lookup is required,
 * so a layout missing any id fails at binding time rather than later with a null field. An
 * instance binds one activity once, and unbind both clears its target and nulls every field it
 * set.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.plan.view.PlanIndexCardView;

/**
 * 首页
 */

public class PlanHomeActivity_ViewBinding implements Unbinder {
	private PlanHomeActivity target;

	public PlanHomeActivity_ViewBinding(PlanHomeActivity target) {
		// With no explicit source, the views are searched in the window's decor view, so the
		// activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public PlanHomeActivity_ViewBinding(PlanHomeActivity target, View source) {
		this.target = target;

		// The string names the field for the error message if the id is absent or the view has
		// another type.
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvDailyAiming = Utils.findRequiredViewAsType(source, R.id.tv_daily_aiming, "field 'tvDailyAiming'", TextView.class);
		target.dataLayout = Utils.findRequiredViewAsType(source, R.id.layout_home_data, "field 'dataLayout'", LinearLayout.class);
		target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_home_empty, "field 'emptyLayout'", LinearLayout.class);
		target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layout_home_error, "field 'errorLayout'", LinearLayout.class);
		target.tvSetPlan = Utils.findRequiredViewAsType(source, R.id.tv_set_plan, "field 'tvSetPlan'", TextView.class);
		target.tvCheckPlan = Utils.findRequiredViewAsType(source, R.id.tv_check_plan, "field 'tvCheckPlan'", TextView.class);
		target.totalPreIncomeCardView = Utils.findRequiredViewAsType(source, R.id.view_card_total_pre_income, "field 'totalPreIncomeCardView'", PlanIndexCardView.class);
		target.smPreIncomeCardView = Utils.findRequiredViewAsType(source, R.id.view_card_sm_pre_income, "field 'smPreIncomeCardView'", PlanIndexCardView.class);
		target.emPreIncomeCardView = Utils.findRequiredViewAsType(source, R.id.view_card_em_pre_income, "field 'emPreIncomeCardView'", PlanIndexCardView.class);
		target.projectBuckleCardView = Utils.findRequiredViewAsType(source, R.id.view_card_project_buckle, "field 'projectBuckleCardView'", PlanIndexCardView.class);
		target.productSalesCardView = Utils.findRequiredViewAsType(source, R.id.view_card_product_sales, "field 'productSalesCardView'", PlanIndexCardView.class);
		target.projectPracticeCardView = Utils.findRequiredViewAsType(source, R.id.view_card_project_practice, "field 'projectPracticeCardView'", PlanIndexCardView.class);
		target.customerStreamCardView = Utils.findRequiredViewAsType(source, R.id.view_card_customer_stream, "field 'customerStreamCardView'", PlanIndexCardView.class);
		target.llCheckDiagnosisPlan = Utils.findRequiredViewAsType(source, R.id.ll_check_diagnosis_plan, "field 'llCheckDiagnosisPlan'", LinearLayout.class);
		target.tvDiagnosisPlan = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_plan, "field 'tvDiagnosisPlan'", TextView.class);
		target.tvGoCheckPlan = Utils.findRequiredViewAsType(source, R.id.tv_go_check_plan, "field 'tvGoCheckPlan'", TextView.class);
		target.rvWeekList = Utils.findRequiredViewAsType(source, R.id.rv_week_list, "field 'rvWeekList'", RecyclerView.class);
		target.tvSelectedStaff = Utils.findRequiredViewAsType(source, R.id.tv_select_staff, "field 'tvSelectedStaff'", TextView.class);
		target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
		target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
	}

	@Override
	public void unbind() {
		PlanHomeActivity target = this.target;
		// A second unbind throws instead of silently doing nothing, because target was set to null
		// on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field assigned in the constructor is nulled here so the activity no longer
		// references its views after unbinding.
		target.tvDate = null;
		target.tvDailyAiming = null;
		target.dataLayout = null;
		target.emptyLayout = null;
		target.errorLayout = null;
		target.tvSetPlan = null;
		target.tvCheckPlan = null;
		target.totalPreIncomeCardView = null;
		target.smPreIncomeCardView = null;
		target.emPreIncomeCardView = null;
		target.projectBuckleCardView = null;
		target.productSalesCardView = null;
		target.projectPracticeCardView = null;
		target.customerStreamCardView = null;
		target.llCheckDiagnosisPlan = null;
		target.tvDiagnosisPlan = null;
		target.tvGoCheckPlan = null;
		target.rvWeekList = null;
		target.tvSelectedStaff = null;
		target.tvEmptyContent = null;
		target.tvReload = null;
	}
}
