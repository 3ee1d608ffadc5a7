/*
 * Receives a BaseBean wrapping a list of WorkMateTable rows from the db.table package.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.table.WorkMateTable;

import java.util.List;

public interface ContactDynamicWorkMateView {

    public void onGetWorkMateList(BaseBean<List<WorkMateTable>> data);
}
