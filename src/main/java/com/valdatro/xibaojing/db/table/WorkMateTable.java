/*
 * Describes one colleague row for ORMLite with contact details plus the department and group ids.
 * isShareOrAt is not a column and reads back false from the table.
 */
package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 通讯录同事表，也是 friend/getFriendList 返回的同事条目。
 */
@DatabaseTable(tableName = "tb_workmate")
public class WorkMateTable {

    //同事id
    @DatabaseField
    private String id;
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
    //分公司id
    @DatabaseField
    private String departmentId;
    //小组id
    @DatabaseField
    private String groupId;

    //分享或@时是否已选中，不入库
    public boolean isShareOrAt;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * username is the only column with a setter. id, mobile, avatar, position, departmentId and
     * groupId cannot be changed from outside once loaded, and departmentId and groupId have no
     * getter at all.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatarapp() {
        return avatarapp;
    }

    public String getPositionName() {
        return positionName;
    }
}
