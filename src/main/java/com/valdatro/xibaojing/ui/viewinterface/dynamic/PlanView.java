/*
 * Declares one callback that receives a PlanByQueryDateBean wrapped in the generic BaseBean
 * envelope.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanByQueryDateBean;

/**
 * 首页-计划页面接口
 */

public interface PlanView {
    void onGetPlanList(BaseBean<PlanByQueryDateBean> baseBean);
}
