/*
 * Declares one callback that receives a ScheduleProListBean wrapped in the generic BaseBean
 * envelope.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleProListBean;

public interface ScheduleProListView {
    void getScheduleProList(BaseBean<ScheduleProListBean> baseBean);
}
