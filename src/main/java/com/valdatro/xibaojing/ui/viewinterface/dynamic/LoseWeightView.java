/*
 * Declares two callbacks, one receiving a JSLoginBean and one receiving a ReportBean, each wrapped
 * in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.JSLoginBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReportBean;

public interface LoseWeightView {
    void onGetToken(BaseBean<JSLoginBean> baseBean);
    void onMeasureTendency(BaseBean<ReportBean> baseBean);
}
