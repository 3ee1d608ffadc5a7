/*
 * Declares one callback that receives a list of NewPlanManageScopeBean wrapped in the generic
 * BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanManageScopeBean;

import java.util.List;

public interface NewPlanGetManageScopeView {
    void onGetManageScope(BaseBean<List<NewPlanManageScopeBean>> baseBean);
}
