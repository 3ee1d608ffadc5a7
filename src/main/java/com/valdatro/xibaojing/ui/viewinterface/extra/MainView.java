/*
 * Declares five callbacks, each receiving a BaseBean. Three wrap lists of database table types
 * (departments, workmates, groups), one wraps a String and one wraps a MainPopImageBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.extra;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.ui.model.extra.MainPopImageBean;

import java.util.List;

public interface MainView {
    void onGetDepartmentList(BaseBean<List<DepartmentTable>>baseBean);
    void onGetWorkMateList(BaseBean<List<WorkMateTable>>baseBean);
    void onGetGroupList(BaseBean<List<GroupTable>>baseBean);
    void onGetJaguarBaoUnReadMessage(BaseBean<String>baseBean);
    void onGetPopImage(BaseBean<MainPopImageBean>baseBean);
}
