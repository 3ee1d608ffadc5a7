/*
 * Declares one callback that receives a NewPlanIndexBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanIndexBean;

public interface NewPlanIndexView {
    void onMarketingPlanIndex(BaseBean<NewPlanIndexBean> baseBean);
}
