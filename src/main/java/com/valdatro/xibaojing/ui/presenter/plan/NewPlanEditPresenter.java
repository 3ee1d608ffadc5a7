package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.view.plan.view.NewPlanTypeCommonView;

import java.util.List;

/**
 * 新版本主计划编辑 - P层接口
 */

public interface NewPlanEditPresenter extends BasePresenter {


    /**
     * 请求客户信息
     */
    void requestCustomerInfoData(String customerId, String planId);


    /**
     * 月促计划 - 请求月促计划日历数据
     *
     * @param userId
     * @param date
     */
    void requestMonthlyPromotionCalendarData(String userId, long date, String type);

    /**
     * 请求月促商品计划数据
     */
    void requestMonthlyPromotionListData(String userId, String planStartDate, String planEndDate, String customerId);

    /**
     * 请求体测商品计划数据
     */
    void requestMonthPlanData(String userId, String type, String planStartDate, String planEndDate, String planId);


    /**
     * 计算消费（购买+赠送）商品金额
     *
     * @param originalDataList
     */
    double calculateSelectedProductPrice(List<SelProjectBean.ProjectInfo> originalDataList);

    /**
     * 处理传进来的选中的商品列表，Plan=3
     *
     * @param originalDataList
     * @return
     */
    List<NewPlanTypeCommonView.PlanItemBean> processSelectedProductList(List<SelProjectBean.ProjectInfo> originalDataList);

    /**
     * 处理传进来的月促商品数据 Plan=2
     *
     * @param oriPlanId
     * @param planListBean
     */
    void requestToEditPlan(String oriPlanId, PlanListBean.PlanBean planListBean);

    /**
     * 根据日期处理月促数据
     *
     * @param date
     * @param promotions
     * @return
     */
    List<MonthlyPromotionBean> filterSelectedDatePromotionList(String date, List<MonthlyPromotionBean> promotions);

    /**
     * 请求体测商品计划数据-确定
     */
    void requestPlanDetailData(String planId, String customerId);

    /**
     * 确定 - 新增
     *
     * @param customerId
     * @param planListBean
     */
    void requestToCreatePlan(String customerId, PlanListBean.PlanBean planListBean);
}
