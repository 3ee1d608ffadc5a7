/*
 * One staff member's plan progress: active count, advance amount, gap, current and full target
 * amounts, role, user id and name. Every value is a string. gap is stored rather than computed
 * from the amounts here, so it reflects whatever the source supplied.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class NewPlanStaffProgressBean implements Serializable {
    private String activeNum;
    private String advanceAmount;
    private String gap;
    private String nowTargetAmount;
    private String roleName;
    private String targetAmount;
    private String userId;
    private String userName;

    public String getActiveNum() {
        return activeNum;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public String getGap() {
        return gap;
    }

    public String getNowTargetAmount() {
        return nowTargetAmount;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
