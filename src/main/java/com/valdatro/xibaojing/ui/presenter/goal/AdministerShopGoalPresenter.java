package com.valdatro.xibaojing.ui.presenter.goal;

/**
 * 管理设置的门店目标P接口
 */

public interface AdministerShopGoalPresenter
{
    void getShopList(String userId);

    /**
     * userId and departId are Strings, so their format is not type-checked.
     */
    void getShopGoalList(String time, String userId, String departId);
}
