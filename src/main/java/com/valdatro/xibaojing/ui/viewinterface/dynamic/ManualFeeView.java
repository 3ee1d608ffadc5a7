/*
 * Declares one callback that receives a ManualFeeBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeBean;

public interface ManualFeeView {
    void getHandWorkByHighworker(BaseBean<ManualFeeBean> baseBean);
}
