/*
 * Extends BaseView with callbacks for creating plans over several selected dates. The selection
 * travels as a TreeMap that maps each DateTimeUtils.CalendarDayBean key to a
 * PlanListBean.PlanBean, so iteration follows the ordering of that key type. Creation and saving
 * are signalled by callbacks that take no arguments, while failures come through a separate error
 * callback.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.plan.CreatePlanErrorBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.UserManager;

import java.util.List;
import java.util.TreeMap;

public interface NewPlanCreateView extends BaseView {
    void onInit(UserManager userManager,PlanListBean.PlanBean planBean);
    void onRequestTemporaryMultiPlanData(TreeMap<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> treeMap, PlanListBean.PlanBean planBean);
    void onRequestCreateMultiPlan();
    void onRequestSaveMultiPlan();
    /**
     * Both add and delete pass the whole TreeMap back, not only the date that changed, so the
     * implementer always sees the full current selection.
     */
    void onAddSelectedDate(TreeMap<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> treeMap);
    void onDeleteSelectedDate(TreeMap<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> treeMap);
    void onSwitchSelectedDate(PlanListBean.PlanBean planBean, List<MonthlyPromotionBean> promotionBeans);
    void onRequestCustomerInfoData(CustomerInfoBean result);
    /**
     * An error carries an int requestCode, a boolean, a message and a CreatePlanErrorBean together
     * in one call.
     */
    void onRequestCreateMultiPlanError(int requestCode ,boolean result,String message, CreatePlanErrorBean createPlanErrorBean);
}
