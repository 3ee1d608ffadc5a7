/*
 * Declares callbacks for a shop list and a shop goal entity. It also declares an errorRequest
 * callback that takes no arguments, so it carries no detail about the error.
 */
package com.valdatro.xibaojing.ui.viewinterface.goal;

import com.valdatro.xibaojing.ui.model.goal.AdministerShopEntity;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopGoalEntity;

import java.util.List;

public interface AdministerShopGoalView {
    void responseShopList(List<AdministerShopEntity> queryStoreList);

    void responseShopGoalList(AdministerShopGoalEntity administerShopGoalEntity);

    void errorRequest();
}
