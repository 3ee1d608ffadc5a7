/*
 * Holds one account's profile (avatar, department, mobile, position and username) behind read-only
 * getters, plus a public Long id that callers read and write directly and that may be null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class AccountInfoBean implements Serializable {
    private String avatarapp;
    private String departmentName;
    private String mobile;
    private String positionName;
    private String username;
    public Long id;

    public String getAvatarapp() {
        return avatarapp;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getUsername() {
        return username;
    }
}
