/*
 * Receives a BaseBean wrapping a list of CustomerUnitAddProjectFileBean;
 * CustomerUnitProjectFileView has the same shape with a different bean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitAddProjectFileBean;

import java.util.List;

public interface CustomerUnitAddProjectFileView {

    public void onGetCustomerUnitAddProjectFileList(BaseBean<List<CustomerUnitAddProjectFileBean>> data);
}
