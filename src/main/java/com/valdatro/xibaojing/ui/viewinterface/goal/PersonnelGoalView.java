/*
 * Shares the shop list callback signature with AdministerShopGoalView. It adds a personnel goal
 * result and an error callback that takes no arguments.
 */
package com.valdatro.xibaojing.ui.viewinterface.goal;

import com.valdatro.xibaojing.ui.model.goal.AdministerShopEntity;
import com.valdatro.xibaojing.ui.model.goal.PersonnelGoalEntity;

import java.util.List;

public interface PersonnelGoalView {
    void responseShopList(List<AdministerShopEntity> queryStoreList);

    void errorGoal();

    void responseGoalList(PersonnelGoalEntity queryEntity);

}
