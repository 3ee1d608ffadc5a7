/*
 * Binds each action plan to an item_plan_check row: the header, the two advance incomes, the
 * person responsible, the remark, and three sections (project practice, project card deduction,
 * goods sales), each filled into a NewPlanTypeCommonView. The constructor flags and their setters
 * decide whether the edit and delete controls are shown. Clicks on those controls go to the
 * registered OnPlanOperationListener. Delete goes through a confirmation dialog first; edit is
 * passed on directly.
 */
package com.valdatro.xibaojing.adapter.plan;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.view.plan.view.NewPlanTypeCommonView;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Each section's total is the plan's own stored amount. It is not summed from the item rows, so
 * the two can differ if the backend data disagrees.
 */
public class PlanListAdapter extends BaseAdapter<PlanListBean.PlanBean> {
    /**
     * Both flags are read only while binding. Changing them through the setters shows up only
     * after the affected rows are bound again, because the setters do not notify the adapter.
     */
    private boolean isAllowedToEditPlan;
    private boolean isAllowedToDeletePlan;
    private PlanListAdapter.OnPlanOperationListener listener;

    public PlanListAdapter(boolean isShowEmptyView,boolean isAllowedToEditPlan,boolean isAllowedToDeletePlan) {
        super(isShowEmptyView);
        this.isAllowedToEditPlan = isAllowedToEditPlan;
        this.isAllowedToDeletePlan = isAllowedToDeletePlan;
    }

    public void setAllowedToEditPlan(boolean allowedToEditPlan) {
        isAllowedToEditPlan = allowedToEditPlan;
    }

    public void setAllowedToDeletePlan(boolean allowedToDeletePlan) {
        isAllowedToDeletePlan = allowedToDeletePlan;
    }

    @Override
    public int getLayoutResource(int ItemType) {
        return R.layout.item_plan_check;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        // The bean is captured by the click lambdas below. Each rebind of this holder replaces
        // them, so a click always reports the plan currently shown in the row.
        PlanListBean.PlanBean bean = dataList.get(position);
        PlanListBean.PlanBean.PlanContentBean content = bean.getContent();
        NewPlanTypeCommonView projectBuckleView = holder.getView(R.id.view_project_buckle);
        NewPlanTypeCommonView productSalesView = holder.getView(R.id.view_product_sales);
        NewPlanTypeCommonView projectPractiseView = holder.getView(R.id.view_project_practise);
        productSalesView.setIndicatorColor(ColorUtils.getColor(R.color.color_FFFE6753));
        projectBuckleView.setIndicatorColor(ColorUtils.getColor(R.color.color_FFDBA181));
        projectPractiseView.setIndicatorColor(ColorUtils.getColor(R.color.color_FFB240FF));
        // The large divider is hidden on every row except the last. With 3 plans, only position 2
        // shows it.
        holder.setGone(R.id.view_last_large_divider, position != getData().size() - 1);
        holder.setGone(R.id.ll_delete_plan, !isAllowedToDeletePlan);
        holder.setGone(R.id.iv_edit_plan, !isAllowedToEditPlan);
        // The title strings are built from PlanHomeActivity's static names, read at bind time,
        // plus a localized suffix and a currency unit.
        holder.setText(R.id.tv_life_cosmo_advance_title, String.format("%s%s(元)", PlanHomeActivity.SM_NAME, holder.getContext().getString(R.string.pre_income)));
        holder.setText(R.id.tv_medical_cosmo_advance_title, String.format("%s%s(元)", PlanHomeActivity.EM_NAME, holder.getContext().getString(R.string.pre_income)));
        // The plan time is formatted as a Chinese year-month-day date, followed by the localized
        // arrive string.
        holder.setText(R.id.tv_plan_arrive_time, String.format("%s%s", DateTimeUtils.formatDate(bean.getPlanTime(), "yyyy年MM月dd日"),
                holder.getContext().getString(R.string.arrive_string)));

        holder.setText(R.id.tv_life_cosmo_advance_income, StringUtils.getNewShowPrice(bean.getSmAdvanceAmount().doubleValue()));

        holder.setText(R.id.tv_medical_cosmo_income, StringUtils.getNewShowPrice(bean.getEmAdvanceAmount().doubleValue()));

        holder.setText(R.id.tv_person_responsible, bean.getUserName());

        holder.setText(R.id.tv_remark, bean.getRemark());
        // The listener is looked up when the click happens, not when the row is bound. A listener
        // set after binding still receives clicks, and with no listener a confirmation does
        // nothing.
        holder.getView(R.id.iv_delete_plan).setOnClickListener(v -> {
            TextViewDialog dialog = new TextViewDialog(holder.itemView.getContext());
            dialog.setContent("是否删除该行动计划");
            dialog.setTitle("删除");
            // A confirmation is forwarded as onDeletePlan with this row's bean. Any later list
            // change is left to the listener.
            dialog.setOnTextViewDialogListener(isConform -> {
                if (isConform) {
                    if (listener != null) {
                        listener.onDeletePlan(bean);
                    }
                } else {
                    dialog.dismiss();
                }

            });
            dialog.show();

        });
        holder.getView(R.id.iv_edit_plan).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditPlan(bean);
            }
        });
        // The header, amounts and click handlers are already bound at this point. Without content,
        // only the three section views are left unfilled.
        if (content == null) {
            return;
        }
        List<SelProjectBean.ProjectInfo> projectdoList = content.getProjectdoList();
        List<SelProjectBean.ProjectInfo> projectSaleList = content.getProjectSaleList();
        List<SelProjectBean.ProjectInfo> goodsSaleList = content.getGoodsSaleList();
        // Stays null when the plan has no practice list, and null is what gets passed to
        // initPlanItemsData.
        List<NewPlanTypeCommonView.PlanItemBean> projectPractiseBeanList = null;
        // 项目实操
        if (projectdoList != null) {
            projectPractiseBeanList = new ArrayList<>();
            for (SelProjectBean.ProjectInfo projectBean : projectdoList) {
                // itemValue: 实操总价
                projectPractiseBeanList.add(new NewPlanTypeCommonView.PlanItemBean(projectBean.getName() + "x" + projectBean.getCount(), StringUtils.getNewShowPrice(projectBean.getTotalPrice())));
            }
        }
        projectPractiseView.setTitleAndTotalAmount("项目实操(元)", StringUtils.getNewShowPrice(bean.getProjectdoAmount()))
                .initPlanItemsData(projectPractiseBeanList);

        List<NewPlanTypeCommonView.PlanItemBean> projectBuckleBeanList = null;
        // 项目卡扣
        if (projectSaleList != null) {
            projectBuckleBeanList = new ArrayList<>();
            for (SelProjectBean.ProjectInfo projectBean : projectSaleList) {
                // itemValue: 单价 x 数量
                projectBuckleBeanList.add(new NewPlanTypeCommonView.PlanItemBean(projectBean.getName() + "x" + projectBean.getCount(), StringUtils.getNewShowPrice(projectBean.getCount() * projectBean.getPrice())));
            }
        }
        projectBuckleView.setTitleAndTotalAmount("项目卡扣(元)", StringUtils.getNewShowPrice(bean.getProjectSaleAmount()))
                .initPlanItemsData(projectBuckleBeanList);

        List<NewPlanTypeCommonView.PlanItemBean> productSalesBeanList = null;
        // 物品销售
        if (goodsSaleList != null) {
            productSalesBeanList = new ArrayList<>();
            for (SelProjectBean.ProjectInfo projectBean : goodsSaleList) {
                // Goods rows use the same count times price rule as card-deduction rows.
                productSalesBeanList.add(new NewPlanTypeCommonView.PlanItemBean(projectBean.getName() + "x" + projectBean.getCount(), StringUtils.getNewShowPrice(projectBean.getCount() * projectBean.getPrice())));
            }
        }
        productSalesView.setTitleAndTotalAmount("物品销售(元)", StringUtils.getNewShowPrice(bean.getGoodsSaleAmount()))
                .initPlanItemsData(productSalesBeanList);

    }


    // 点击删除或编辑后的回调
    public interface OnPlanOperationListener {
        /**
         * Receives the bean of the row whose delete was confirmed in the dialog.
         */
        void onDeletePlan(PlanListBean.PlanBean bean);

        /**
         * Receives the bean of the row whose edit icon was tapped; there is no confirmation step.
         */
        void onEditPlan(PlanListBean.PlanBean bean);
    }

    public void setOnPlanOperationListener(OnPlanOperationListener listener) {
        this.listener = listener;
    }


}
