/*
 * Declares one callback that receives a ManualFeeProjectBean result wrapped in the generic
 * BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeProjectBean;

public interface ManualFeeProjectView {
    void getPersionalHandwork(BaseBean<ManualFeeProjectBean> baseBean);
}
