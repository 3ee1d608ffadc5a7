/*
 * Declares one callback that receives a NewPlanTeacherBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanTeacherBean;

public interface NewPlanGetTeacherView {
    void onGetTeacher(BaseBean<NewPlanTeacherBean> baseBean);
}
