/*
 * Only the four @DatabaseField columns are stored. userVOList, isShareOrAt and select are not
 * columns, so a row read back has a null member list and both flags false until the caller fills
 * them.
 */
package com.valdatro.xibaojing.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * 通讯录部门（门店）表，也是 friend/getFriendList(type=2) 返回的部门条目。
 * 成员列表 userVOList 单独存在 DepartmentStaffTable 里。
 */
@DatabaseTable(tableName = "tb_department")
public class DepartmentTable {

    //部门id
    @DatabaseField
    private String id;
    //部门名称
    @DatabaseField
    private String name;
    //区域名称
    @DatabaseField
    private String areaName;
    //部门联系电话
    @DatabaseField
    private String phone;

    //部门成员，不入库
    public List<DepartmentStaffTable> userVOList;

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

    public String getAreaName() {
        return areaName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * select defaults to false and is kept apart from isShareOrAt; changing one does not change
     * the other.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
