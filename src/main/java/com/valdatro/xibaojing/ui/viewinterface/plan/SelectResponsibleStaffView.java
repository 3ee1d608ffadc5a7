/*
 * Extends BaseView with one callback delivering a plain list of PlanLiablePersonBean entries, not
 * wrapped in BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;

import java.util.List;

/**
 * 选择负责人
 */
public interface SelectResponsibleStaffView extends BaseView {

    void onRequestResponsibleStaffList(List<PlanLiablePersonBean> result);
}
