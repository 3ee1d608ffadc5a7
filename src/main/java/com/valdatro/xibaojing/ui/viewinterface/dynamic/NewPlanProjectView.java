/*
 * Declares six callbacks. Three carry typed data: a NewPlanCategoryTargetBean, a
 * NewPlanProjectCustomerBean and a list of NewPlanForecastCustomerBean, each inside BaseBean. The
 * save, batch-save and delete callbacks take an untyped BaseBean, so any payload they carry has no
 * declared type.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCategoryTargetBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanForecastCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanProjectCustomerBean;

import java.util.List;

public interface NewPlanProjectView {
    void onGetCategoryTarget(BaseBean<NewPlanCategoryTargetBean> baseBean);
    void onSaveCustomerTarget(BaseBean baseBean);
    void onBatchSaveCustomerTarget(BaseBean baseBean);
    void onDeleteCustomerTarget(BaseBean baseBean);
    void onGetCategoryTargetCustomerDetail(BaseBean<NewPlanProjectCustomerBean> baseBean);
    void onGetForecastCustomerList(BaseBean<List<NewPlanForecastCustomerBean>> baseBean);
}
