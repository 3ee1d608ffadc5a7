/*
 * Receives a BaseBean wrapping a list of CustomerUnitProjectFileBean through a single abstract
 * method.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitProjectFileBean;

import java.util.List;

public interface CustomerUnitProjectFileView {

    public void onGetFileProjectList(BaseBean<List<CustomerUnitProjectFileBean>> data);
}
