package com.valdatro.xibaojing.ui.presenter.plan;

import android.content.Context;

import com.valdatro.xibaojing.base.BasePresenter;
import com.valdatro.xibaojing.ui.model.plan.LastMonthScheduleBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.view.plan.view.NewPlanTypeCommonView;
import com.valdatro.xibaojing.utils.DateTimeUtils;

import java.util.List;

/**
 * 新版本主计划创建 - P层接口
 */

public interface NewPlanCreatePresenter extends BasePresenter {


    /**
     * 初始化
     *
     * @param departId
     * @param userId
     * @param userName
     * @param customerId
     */
    void init(Context context, String departId, String userId, String userName, String customerId);

    /**
     * 处理dateList  添加选中日期
     *
     * @param selectedList
     */
    void addSelectedDate(List<DateTimeUtils.CalendarDayBean> selectedList);

    /**
     * 获取选择的日期列表
     *
     * @return
     */
    List<DateTimeUtils.CalendarDayBean> getSelectedDateList();


    /**
     * 请求客户信息
     */
    void requestCustomerInfoData(String customerId);

    /**
     * 选中日期切换
     *
     * @param switchDayBean
     */
    void switchSelectedDate(DateTimeUtils.CalendarDayBean switchDayBean);


    /**
     * 删除选中的日期
     *
     * @param unSelected
     */
    void deleteSelectedDate(DateTimeUtils.CalendarDayBean unSelected);

    /**
     * 获取月促日历数据
     */
    void requestMonthlyPromotionCalendarData(long targetTime, String departId);

    /**
     * 请求月促商品计划数据
     */
    void requestMonthlyPromotionListData(String planMonth, String firstDay, String departId);


    /**
     * 获取月促日历组件数据列表
     *
     * @return
     */
    List<DateTimeUtils.CalendarDayBean> getPromotionCalendarDateList();

    /**
     * 处理月促数据
     *
     * @param selectedDate
     * @param promotionBeanList
     * @return
     */
    List<MonthlyPromotionBean> filterSelectedDatePromotionList(String selectedDate, List<MonthlyPromotionBean> promotionBeanList);

    /**
     * 请求临时的三个计划数据值
     */
    void requestTemporaryMultiPlanData(String departId, long planMonth, String userId, String customerId);

    /**
     * 计算消费（购买+赠送）商品金额
     *
     * @param selectedProjectList
     */
    double calculateSelectedProductPrice(List<SelProjectBean.ProjectInfo> selectedProjectList);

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
     * @param planBeanList
     */
    void requestToSaveMultiPlan(List<PlanListBean.PlanBean> planBeanList);


    /**
     * 不处理月促商品数据 Plan=4 智能推荐
     *
     * @param planBeanList
     */
    void requestToCreateMultiPlan(List<PlanListBean.PlanBean> planBeanList);

    /**
     * 获取当前编辑的计划
     *
     * @return
     */
    PlanListBean.PlanBean getCurrentPlanBean();

    /**
     * 获取提交的Plan列表-可能包括 Plan=2  3类型的Plan
     *
     * @return
     */
    List<PlanListBean.PlanBean> getSubmitPlanList();

    /**
     * 获取自己生成的计划日期列表 -- 用于展示
     *
     * @return
     */
    List<DateTimeUtils.CalendarDayBean> getWithPlanDateList();

    /**
     * 月促计划 - 请求月促计划日历数据
     *
     * @param planMonth
     */
    void requestMonthPlanData(String planMonth, String customerId, String departId, String userId);


    /**
     * 不显示在 已选计划 列表->智能推荐 PlanTypeCommonView PlanType=4
     *
     * @return
     */
    PlanListBean.PlanBean generateInflatedPlanBean(long date, String sel_customer_id, String sel_depart_id, String sel_plan_id, String productIds);

    /**
     * 请求上月的计划数据 - 用以判断计划是否可以创建
     *
     * @param departId
     * @param customerId
     * @param startTime
     */
    void requestLastMonthSchedule(String departId, String customerId, long startTime);

    /**
     * 获取上月的计划日期列表
     */
    List<LastMonthScheduleBean> getLastMonthScheduleDateList();
}
