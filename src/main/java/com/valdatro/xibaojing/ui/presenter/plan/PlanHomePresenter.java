package com.valdatro.xibaojing.ui.presenter.plan;

import android.content.Context;

import com.valdatro.xibaojing.base.BasePresenter;
import com.valdatro.xibaojing.ui.view.plan.view.OptionPopUpWindow;

import java.util.List;

/**
 * 五步法-首页 - P层接口
 */

public interface PlanHomePresenter extends BasePresenter {

    /**
     * 初始化首页数据
     *
     * @param context
     */
    void init(Context context);


    /**
     * 计算更新首页数据
     */
    void requestPlanHomeData();

    /**
     * 获取用户全景
     *
     * @param guanShuDataUrl
     * @return
     */
    String getGuanShuSSOToken(String guanShuDataUrl);


    /**
     * 获取并设置当前用户ID
     */
    void setUserIdAndUserName(final String userId, String userName);

    /**
     * 获取当前用户ID
     */
    String getCurrentUserId();

    /**
     * 获取当前用户name
     */
    String getCurrentUserName();


    /**
     * 获取当前部门ID
     */
    String getCurrentDepartId();

    /**
     * 获取当前部门名
     */
    String getCurrentDepartName();


    /**
     * 获取并设置当前时间
     */
    void setCurrentDate(String currentDate);

    /**
     * 获取当前日期
     */
    String getCurrentDate();


    /**
     * 获取选项UI
     */
    List<OptionPopUpWindow.Option> getOptionList();

    /**
     * 请求计划诊断url
     */
    void requestPlanDiagnosisUrl();

    /**
     * 获取计划诊断url
     */
    String getPlanDiagnosisUrl();

    /**
     * 请求定制化账套
     */
    void requestCustomizedAccountName();

    /**
     * 设置并返回选择的部门ID和部门名称
     */
    void setDepartIdAndDepartName(String departId, String departName);


    /**
     * 管理范围-请求数据
     */
    void requestManageScope();

    /**
     * 管理范围-显示选择范围弹框
     */
    void showSelectManageScopeDialog();


    /**
     * 计算日历
     */
    void initWeekList();

    /**
     * 设置星期数据
     */
    void setWeekStartAndEndDate(String weekStartDate, String weekEndDate);

    /**
     * 获取星期数据

     * @return
     */
    String [] getWeekStartAndEndDate();
}
