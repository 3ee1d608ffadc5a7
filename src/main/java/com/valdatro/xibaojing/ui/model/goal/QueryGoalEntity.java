/*
 * Pairs a stored target with a flag; the two are set separately, so the flag is not derived from
 * whether userTarget is null.
 */
package com.valdatro.xibaojing.ui.model.goal;

public class QueryGoalEntity {

    private SettingGoalEntity userTarget;

    private boolean isExists;

    public SettingGoalEntity getUserTarget() {
        return userTarget;
    }

    public void setUserTarget(SettingGoalEntity userTarget) {
        this.userTarget = userTarget;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }
}
