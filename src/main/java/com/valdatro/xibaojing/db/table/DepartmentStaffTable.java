/*
 * Describes one department member row for ORMLite. No field is marked as the id column, so rows
 * are found only by querying column values. isDepartmentPhone has no @DatabaseField, so it is not
 * stored and reads back false.
 */
package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 部门成员表，按 departmentId 查询。
 */
@DatabaseTable(tableName = "tb_department_staff")
public class DepartmentStaffTable {

    //成员id
    @DatabaseField
    private String id;
    //所属部门id
    @DatabaseField
    private String departmentId;
    //姓名
    @DatabaseField
    private String username;
    //手机号
    @DatabaseField
    private String mobile;
    //头像地址
    @DatabaseField
    private String avatarapp;
    //职位名称
    @DatabaseField
    private String positionName;

    //是否是列表首行的“部门联系电话”，不入库
    public boolean isDepartmentPhone;

    /**
     * id, avatarapp and positionName have no setter here, so nothing outside this class can change
     * them once the row is loaded.
     */
    public String getId() {
        return id;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatarapp() {
        return avatarapp;
    }

    public String getPositionName() {
        return positionName;
    }
}
