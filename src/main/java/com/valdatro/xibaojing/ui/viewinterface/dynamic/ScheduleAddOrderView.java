/*
 * Declares one callback that receives a ShareUrlBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ShareUrlBean;

public interface ScheduleAddOrderView {
    void onAddOrder(BaseBean<ShareUrlBean> baseBean);
}
