/*
 * Declares success and error callbacks for setting, both without arguments, and a query callback
 * carrying a QueryGoalEntity.
 */
package com.valdatro.xibaojing.ui.viewinterface.goal;

import com.valdatro.xibaojing.ui.model.goal.QueryGoalEntity;

public interface SettingGoalView {
    void settingSuccess();

    void errorSetting();

    void querySuccess(QueryGoalEntity queryGoalEntity);
}
