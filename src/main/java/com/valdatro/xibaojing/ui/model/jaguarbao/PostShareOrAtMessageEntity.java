/*
 * Holds three public static lists of WorkMateTable, DepartmentTable and GroupTable rows that are
 * shared process-wide; because they are static, they stay null until assigned and are left out of
 * serialization.
 */
package com.valdatro.xibaojing.ui.model.jaguarbao;

import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;

import java.io.Serializable;
import java.util.List;

public class PostShareOrAtMessageEntity  implements Serializable {

    public static List<WorkMateTable> tWorkMateTables;

    public static List<DepartmentTable> tDepartmentTables;

    public static List<GroupTable> tGroupTables;

}
