/*
 * The result of a login: account and user id, username, avatar, mobile, position, company and
 * department with its area, a token, a guanDataUrl and an xbrole value. All fields are strings
 * with getters only, so nothing in this class changes them once they are set, and a changed value
 * needs a new instance.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String account;
    private String areaName;
    private String avatarapp;
    private String companyId;
    private String companyName;
    private String departmentId;
    private String departmentName;
    private String guanDataUrl;
    private String id;
    private String mobile;
    private String positionName;
    /**
     * The class is Serializable, so serializing an instance writes this token out along with the
     * rest.
     */
    private String token;
    private String username;
    private String xbrole;

    public String getAccount() {
        return account;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAvatarapp() {
        return avatarapp;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getGuanDataUrl() {
        return guanDataUrl;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getXbrole() {
        return xbrole;
    }
}
