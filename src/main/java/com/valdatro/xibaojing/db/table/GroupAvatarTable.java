package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 群头像表：环信群id 与群头像地址。
 */
@DatabaseTable(tableName = "tb_group_img")
public class GroupAvatarTable {

    //环信群id
    @DatabaseField
    private String hxGroupId;
    //群头像地址
    @DatabaseField
    private String imageurl;
}
