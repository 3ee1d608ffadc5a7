/*
 * One staff entry for a schedule: int ids for the staff member and company, a department id and
 * name, a position, a username and a list of string tags.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class ScheduleRangeBeauticianBean implements Serializable {
    private int company_id;
    /**
     * Unlike the int company_id and id, department_id is a String, so compare it as text.
     */
    private String department_id;
    private String department_name;
    private int id;
    private String position_name;
    private List<String> tags;
    private String username;

    public int getCompany_id() {
        return company_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public int getId() {
        return id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUsername() {
        return username;
    }
}
