/*
 * Has an int department id with its department and area names, read only through getters.
 * department_id is a primitive int, so a missing id reads as 0.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 排班表可选的一个门店（部门）。
 */
public class ScheduleRangeBean implements Serializable {
    private int department_id;
    private String department_name;
    //区域名称
    private String area_name;

    public int getDepartment_id() {
        return department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getArea_name() {
        return area_name;
    }
}
