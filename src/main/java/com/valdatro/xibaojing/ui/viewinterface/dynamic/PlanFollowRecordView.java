/*
 * Declares one callback that receives a list of PlanFollowRecordBean wrapped in the generic
 * BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanFollowRecordBean;

import java.util.List;

public interface PlanFollowRecordView {
    void onGetPlanServiceRecordList(BaseBean<List<PlanFollowRecordBean>> baseBean);
}
