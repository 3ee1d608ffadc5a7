/*
 * Holder of selected groups, workmates and departments, plus a mode string and a flag. It has no
 * constructor, so its fields are assigned directly after creation and start as null or false.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;

import java.util.List;

public class ShareOrAtOrNoticeBus {

    public List<GroupTable> mGroupTableList;
    public List<WorkMateTable> mWorkMateTableList;
    public List<DepartmentTable> mDepartmentTableList;
    public String shareOrAtOrNotice;//分享?@?抄送?
    public boolean flag;

    /**
     * Each list is printed with its own toString, so the output grows with the number of selected
     * rows.
     */
    @Override
    public String toString() {
        return "ShareOrAtOrNoticeBus{" +
                "mGroupTableList=" + mGroupTableList +
                ", mWorkMateTableList=" + mWorkMateTableList +
                ", mDepartmentTableList=" + mDepartmentTableList +
                ", shareOrAtOrNotice='" + shareOrAtOrNotice + '\'' +
                ", flag=" + flag +
                '}';
    }
}
