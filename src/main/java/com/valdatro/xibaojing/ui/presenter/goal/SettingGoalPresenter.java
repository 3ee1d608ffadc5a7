/*
 * Declares goal lookup by targetTime, userId and departId, and goal saving from one
 * SettingGoalEntity.
 */
package com.valdatro.xibaojing.ui.presenter.goal;

import com.valdatro.xibaojing.ui.model.goal.SettingGoalEntity;

/**
 * 设置目标P接口
 */

public interface SettingGoalPresenter
{
    void queryGoal(String targetTime, String userId, String departId);

    void settingGoal(SettingGoalEntity entity);
}
