/*
 * Receives a BaseBean wrapping a single CustomerListProjectFileBean, unlike the list-typed
 * project-file views nearby.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListProjectFileBean;

public interface CustomerListProjectFileView {

    public void onGetFileProjectListByProjectId(BaseBean<CustomerListProjectFileBean> data);
}
