/*
 * Stores only id and name. userList, isShareOrAt and select are not columns, so rows read back
 * have a null userList and both flags false until the caller fills them.
 */
package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * 通讯录小组表，也是 friend/getFriendList(type=1) 返回的小组条目。
 * 成员列表 userList 单独存在 GroupStaffTable 里。
 */
@DatabaseTable(tableName = "tb_group")
public class GroupTable {

    //小组id
    @DatabaseField
    private String id;
    //小组名称
    @DatabaseField
    private String name;

    //小组成员，不入库
    public List<GroupStaffTable> userList;

    //分享或@时是否已选中，不入库
    public boolean isShareOrAt;

    //列表里是否选中，不入库
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * select and isShareOrAt are separate flags.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
