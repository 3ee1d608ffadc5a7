/*
 * Describes one staff member in a daily report as five read-only strings: finish flag, position
 * name, user id, user name and role.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class DayReportStaffListBean implements Serializable {
    private String isfinish;
    private String positionName;
    private String user_id;
    private String username;
    private String xbrole;

    public String getIsfinish() {
        return isfinish;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getXbrole() {
        return xbrole;
    }
}
