/*
 * Receives a BaseBean wrapping a single DoctorJingSchoolBean through one abstract method.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;

public interface DoctorJingSchoolView {

    public void onGetStaticPage(BaseBean<DoctorJingSchoolBean> data);
}
