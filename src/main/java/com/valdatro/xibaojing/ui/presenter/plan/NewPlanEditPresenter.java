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
    void requestCustomerInfoData(String token, String customerId);


    /**
     * 月促计划 - 请求月促计划日历数据
     *
     * @param token
     * @param selectTimeStamp
     */
    void requestMonthlyPromotionCalendarData(String token, long selectTimeStamp, String departId);

    /**
     * 请求月促商品计划数据
     */
    void requestMonthlyPromotionListData(String token, String monthDate, String selectDate, String departId);

    /**
     * 请求体测商品计划数据
     */
    void requestMonthPlanData(String token, String planMonth, String customerId, String departId, String userId);


    /**
     * 计算消费（购买+赠送）商品金额
     *
     * @param selectedProductList
     */
    double calculateSelectedProductPrice(List<SelProjectBean.ProjectInfo> selectedProductList);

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
     * @param token
     * @param requestParams
     */
    void requestToEditPlan(String token, PlanListBean.PlanBean requestParams);

    /**
     * 根据日期处理月促数据
     *
     * @param selectTime
     * @param promotionList
     * @return
     */
    List<MonthlyPromotionBean> filterSelectedDatePromotionList(String selectTime, List<MonthlyPromotionBean> promotionList);

    /**
     * 请求体测商品计划数据-确定
     */
    void requestPlanDetailData(String token, String planId);

    /**
     * 确定 - 新增
     *
     * @param token
     * @param requestParams
     */
    void requestToCreatePlan(String token, PlanListBean.PlanBean requestParams);
}
