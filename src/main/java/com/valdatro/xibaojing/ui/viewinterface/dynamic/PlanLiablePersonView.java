/*
 * Declares one callback that receives a list of PlanLiablePersonBean wrapped in the generic
 * BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;

import java.util.List;

public interface PlanLiablePersonView {
    void onGetLiablePersonList(BaseBean<List<PlanLiablePersonBean>> baseBean);
}
