/*
 * Declares one callback that receives a ScheduleBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleBean;

public interface ScheduleListView {
    void onGetScheduleList(BaseBean<ScheduleBean> baseBean);
}
