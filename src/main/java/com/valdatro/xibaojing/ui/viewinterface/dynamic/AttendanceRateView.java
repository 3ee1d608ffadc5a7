/*
 * Two methods receive BaseBean results, one wrapping an AttendanceRateStaffBean and one an
 * AttendanceRateStoreBean; each wraps a single bean, not a list.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStoreBean;

public interface AttendanceRateView {

    public void onGetAttendanceRateStaffList(BaseBean<AttendanceRateStaffBean> data);

    public void onGetAttendanceRateStoreList(BaseBean<AttendanceRateStoreBean> data);
}
