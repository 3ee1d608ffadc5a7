/*
 * Receives a BaseBean wrapping a list of DepartmentTable rows from the db.table package.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.table.DepartmentTable;

import java.util.List;

public interface ContactDynamicDepartmentView {

    public void onGetDepartmentList(BaseBean<List<DepartmentTable>> data);
}
