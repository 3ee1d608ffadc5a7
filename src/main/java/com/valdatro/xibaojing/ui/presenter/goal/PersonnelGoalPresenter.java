package com.valdatro.xibaojing.ui.presenter.goal;

/**
 * 个人完成目标
 */

public interface PersonnelGoalPresenter
{
    void getShopList(String userId);

    /**
     * Same arguments as getShopGoalList for shop goals, plus an int queryType.
     */
    void getPersonnelGoalList(String time, String userId, String departId,int queryType);
}
