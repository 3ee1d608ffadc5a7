/*
 * Keeps the signed-in user's profile, department, company, role and session token as one ORMLite
 * row keyed on id. Every column has both a getter and a setter, so a row can be built or copied
 * field by field.
 */
package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 当前登录用户表。UserTableDao.add 先清空再插入，所以表里最多一行。
 * 字段名与登录接口返回的 LoginBean 一致，值都以字符串保存。
 */
@DatabaseTable(tableName = "tb_user")
public class UserTable {

    //用户id
    @DatabaseField(id = true)
    private String id;
    //登录账号
    @DatabaseField
    private String account;
    //姓名
    @DatabaseField
    private String username;
    //手机号
    @DatabaseField
    private String mobile;
    //头像地址
    @DatabaseField
    private String avatarapp;
    //角色 1-5
    @DatabaseField
    private String xbrole;
    //部门名称
    @DatabaseField
    private String departmentName;
    //部门id
    @DatabaseField
    private String departmentId;
    //公司名称
    @DatabaseField
    private String companyName;
    //公司id
    @DatabaseField
    private String companyId;
    //职位名称
    @DatabaseField
    private String positionName;
    //区域名称
    @DatabaseField
    private String areaName;
    //登录令牌
    @DatabaseField
    private String token;
    //观远数据地址
    @DatabaseField
    private String guanDataUrl;

    /**
     * The public no-argument constructor lets ORMLite create the object before it fills each
     * column from the row it reads.
     */
    public UserTable() {
    }

    public String getId() {
        return id;
    }

    /**
     * id is the primary key column, so two rows cannot share one id. A plain insert with an id
     * that is already present fails at the database.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public void setAvatarapp(String avatarapp) {
        this.avatarapp = avatarapp;
    }

    public String getXbrole() {
        return xbrole;
    }

    /**
     * xbrole holds the role as text, such as "3". Comparing it with an int needs Integer.parseInt,
     * which throws on null or non-digit text.
     */
    public void setXbrole(String xbrole) {
        this.xbrole = xbrole;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getToken() {
        return token;
    }

    /**
     * Request code reads this value through getToken() and sends it as the token parameter, as the
     * assistant list and preference list requests do.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getGuanDataUrl() {
        return guanDataUrl;
    }

    public void setGuanDataUrl(String guanDataUrl) {
        this.guanDataUrl = guanDataUrl;
    }
}
