/*
 * Declares one callback that receives a MeasureRecordBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureRecordBean;

public interface MeasuresListView {
    void onMeasuresList(BaseBean<MeasureRecordBean> baseBean);
}
