/*
 * Declares one callback that receives a MainIndexBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainIndexBean;

public interface MeasuresResultView {
    void onGetMeasuresResult(BaseBean<MainIndexBean> baseBean);
}
