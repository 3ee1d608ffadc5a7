/*
 * Declares one callback that receives a list of ScheduleRangeBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBean;

import java.util.List;

public interface ScheduleDepartmentListView {
    void ongetDepartmentList(BaseBean<List<ScheduleRangeBean>> baseBean);
}
