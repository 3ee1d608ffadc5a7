/*
 * Describes one group membership row for ORMLite with member id, group id, name, phone, avatar and
 * position. Only groupId has a setter, so the other values can be filled only when the row is
 * loaded.
 */
package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 小组成员表。同一个人可以在多个小组里，所以 id 不是主键，按 groupId 查询。
 */
@DatabaseTable(tableName = "tb_group_staff")
public class GroupStaffTable {

    //成员id
    @DatabaseField
    private String id;
    //所属小组id
    @DatabaseField
    private String groupId;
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

    public String getId() {
        return id;
    }

    /**
     * groupId is the only value that can be assigned from outside, so it is what ties a member row
     * to the group it is stored under.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUsername() {
        return username;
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
