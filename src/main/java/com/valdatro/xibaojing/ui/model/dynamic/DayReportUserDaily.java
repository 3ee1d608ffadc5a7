/*
 * Plain serializable record of one user's profile and daily-report settings, with public fields
 * only and no methods, so any code may read or overwrite every field directly.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class DayReportUserDaily implements Serializable {
    public Integer id;//id
    public String username;//用户名
    public String areaName;//区域名称
    public String departmentName;//部门名称
    public Integer companyId;
    public String companyName;
    public String mobile;//手机号
    public Integer departmentId;
    public String positionName;
    public String avatarapp;//头像
    public String xbrole;//角色
    public String isNotice;//是否有最新
    public String isDaily;//是否推送日报
    public String token;//token
    public String account;//账号
}
