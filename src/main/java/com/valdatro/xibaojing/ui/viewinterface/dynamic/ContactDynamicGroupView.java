/*
 * Receives a BaseBean wrapping a list of GroupTable entries from the db.table package.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.table.GroupTable;

import java.util.List;

public interface ContactDynamicGroupView {

    public void onGetGroupList(BaseBean<List<GroupTable>> data);
}
