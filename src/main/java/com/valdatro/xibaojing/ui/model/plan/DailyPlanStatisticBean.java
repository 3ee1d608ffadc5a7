/*
 * Holds a day's planned and actual amounts side by side as BigDecimal values, plus a showData
 * flag, with plain accessors and no logic. Each planned figure has an actual counterpart: goods,
 * project, projectdo, advance with em and sm splits, and traffic. No field is derived from another
 * here, so callers must compute any totals or differences.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;
import java.math.BigDecimal;

public class DailyPlanStatisticBean implements Serializable {

    /**
     * This flag is primitive, so it reads false until setShowData(true) is called; the amount
     * fields have no such default and stay null.
     */
    private boolean showData;
    /**
     * 预计商品销售
     */
    private BigDecimal goodsPlanSaleAmount;
    /**
     * 预计项目销售
     */
    private BigDecimal projectPlanSaleAmount;
    /**
     * 预去维护推进
     */
    private BigDecimal projectdoPlanAmount;
    /**
     * 预计汇款
     */
    private BigDecimal advancePlanAmount;
    /**
     * 业务员计划汇款
     */
    private BigDecimal emPlanAdvanceAmount;
    /**
     * 建议人计划汇款
     */
    private BigDecimal smPlanAdvanceAmount;
    /**
     * 计划交通费
     */
    private BigDecimal trafficPlan;

    /**
     * 实际商品销售
     */
    private BigDecimal goodsActualSaleAmount;
    /**
     * 实际项目销售
     */
    private BigDecimal projectActualSaleAmount;
    /**
     * 维护推进
     */
    private BigDecimal projectdoActualAmount;
    /**
     * 实际汇款
     */
    private BigDecimal advanceActualAmount;

    /**
     * 业务员实际汇款
     */
    private BigDecimal emActualAdvanceAmount;
    /**
     * 建议人实际汇款
     */
    private BigDecimal smActualAdvanceAmount;
    /**
     * 实际交通费
     */
    private BigDecimal trafficActual;

    /**
     * Getters return the stored reference unchanged, which is null for any amount never set, so
     * callers must null-check before calling add or compareTo.
     */
    public BigDecimal getGoodsActualSaleAmount() {
        return goodsActualSaleAmount;
    }

    /**
     * Setters keep the value with its scale, and BigDecimal.equals compares scale, so 1.0 and 1.00
     * are unequal; compare amounts with compareTo, which returns 0 for them.
     */
    public void setGoodsActualSaleAmount(BigDecimal goodsActualSaleAmount) {
        this.goodsActualSaleAmount = goodsActualSaleAmount;
    }

    public BigDecimal getAdvanceActualAmount() {
        return advanceActualAmount;
    }

    /**
     * Stores the actual advance total on its own, apart from setEmActualAdvanceAmount and
     * setSmActualAdvanceAmount; nothing here keeps it equal to their sum.
     */
    public void setAdvanceActualAmount(BigDecimal advanceActualAmount) {
        this.advanceActualAmount = advanceActualAmount;
    }

    public BigDecimal getProjectdoActualAmount() {
        return projectdoActualAmount;
    }

    public void setProjectdoActualAmount(BigDecimal projectdoActualAmount) {
        this.projectdoActualAmount = projectdoActualAmount;
    }

    public BigDecimal getProjectdoPlanAmount() {
        return projectdoPlanAmount;
    }

    public void setProjectdoPlanAmount(BigDecimal projectdoPlanAmount) {
        this.projectdoPlanAmount = projectdoPlanAmount;
    }

    public BigDecimal getProjectActualSaleAmount() {
        return projectActualSaleAmount;
    }

    public void setProjectActualSaleAmount(BigDecimal projectActualSaleAmount) {
        this.projectActualSaleAmount = projectActualSaleAmount;
    }

    /**
     * trafficActual.subtract(trafficPlan) with 30 and 25 gives 5, but it throws
     * NullPointerException if either value was never set.
     */
    public BigDecimal getTrafficActual() {
        return trafficActual;
    }

    public void setTrafficActual(BigDecimal trafficActual) {
        this.trafficActual = trafficActual;
    }

    public BigDecimal getEmActualAdvanceAmount() {
        return emActualAdvanceAmount;
    }

    public void setEmActualAdvanceAmount(BigDecimal emActualAdvanceAmount) {
        this.emActualAdvanceAmount = emActualAdvanceAmount;
    }

    public BigDecimal getProjectPlanSaleAmount() {
        return projectPlanSaleAmount;
    }

    public void setProjectPlanSaleAmount(BigDecimal projectPlanSaleAmount) {
        this.projectPlanSaleAmount = projectPlanSaleAmount;
    }

    public BigDecimal getGoodsPlanSaleAmount() {
        return goodsPlanSaleAmount;
    }

    public void setGoodsPlanSaleAmount(BigDecimal goodsPlanSaleAmount) {
        this.goodsPlanSaleAmount = goodsPlanSaleAmount;
    }

    public BigDecimal getEmPlanAdvanceAmount() {
        return emPlanAdvanceAmount;
    }

    public void setEmPlanAdvanceAmount(BigDecimal emPlanAdvanceAmount) {
        this.emPlanAdvanceAmount = emPlanAdvanceAmount;
    }

    /**
     * Like its actual counterpart, the planned advance total is not recomputed from
     * setEmPlanAdvanceAmount or setSmPlanAdvanceAmount.
     */
    public BigDecimal getAdvancePlanAmount() {
        return advancePlanAmount;
    }

    public void setAdvancePlanAmount(BigDecimal advancePlanAmount) {
        this.advancePlanAmount = advancePlanAmount;
    }

    public BigDecimal getSmActualAdvanceAmount() {
        return smActualAdvanceAmount;
    }

    public void setSmActualAdvanceAmount(BigDecimal smActualAdvanceAmount) {
        this.smActualAdvanceAmount = smActualAdvanceAmount;
    }

    public BigDecimal getSmPlanAdvanceAmount() {
        return smPlanAdvanceAmount;
    }

    public void setSmPlanAdvanceAmount(BigDecimal smPlanAdvanceAmount) {
        this.smPlanAdvanceAmount = smPlanAdvanceAmount;
    }

    public BigDecimal getTrafficPlan() {
        return trafficPlan;
    }

    public void setTrafficPlan(BigDecimal trafficPlan) {
        this.trafficPlan = trafficPlan;
    }

    /**
     * The is prefix lets JavaBeans introspection expose this as the boolean property showData.
     */
    public boolean isShowData() {
        return showData;
    }

    public void setShowData(boolean showData) {
        this.showData = showData;
    }
}
