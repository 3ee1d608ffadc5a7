/*
 * Extends BaseView with callbacks that set up the user name and UserManager, the selected-staff
 * text and a scope dialog built from JurisdictionLimitBean entries. Further callbacks deliver the
 * week lists, the home data and the account name.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.plan.CustomizedAccountNameBean;
import com.valdatro.xibaojing.ui.model.plan.PlanHomeBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.UserManager;

import java.util.List;

/**
 * 我的计划 view
 */
public interface PlanHomeView extends BaseView {
    void onInitUserData(String name, UserManager userManager);
    void onConfigSelectedStaffText(String text);
    void onShowSelectManageScopeDialog(List<JurisdictionLimitBean> result);
    /**
     * The nested list delivers CalendarDayBean entries grouped into inner lists, rather than as
     * one flat list.
     */
    void onInitWeekList(List<List<DateTimeUtils.CalendarDayBean>> result);
    void onRequestPlanHomeData(PlanHomeBean result);
    void onRequestCustomizedAccountName(CustomizedAccountNameBean result);
    /**
     * Uses the same error signature as GiveCustomerView: a status, a message and an isLoad flag.
     */
    void onRequestError(boolean status, String message,boolean isLoad);
}
