package com.valdatro.xibaojing.ui.presenter.goal;

/**
 * 个人完成目标
 */

public interface PersonnelGoalPresenter
{
    void getShopList(String userId);

    /**
     * Same date range as shop goals, plus an int type.
     */
    void getPersonnelGoalList(String time, String userId, String departId,int queryType);
}
