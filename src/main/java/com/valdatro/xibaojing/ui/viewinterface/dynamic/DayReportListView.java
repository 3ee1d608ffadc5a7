/*
 * Two methods receive BaseBean-wrapped lists, one of DayReportStoreListBean and one of
 * DayReportStaffListBean, so store and staff rows come through separate calls.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStoreListBean;

import java.util.List;

public interface DayReportListView {

    public void onGetDayReportStoreList(BaseBean<List<DayReportStoreListBean>> data);

    public void onGetDayReportStaffList(BaseBean<List<DayReportStaffListBean>> data);
}
