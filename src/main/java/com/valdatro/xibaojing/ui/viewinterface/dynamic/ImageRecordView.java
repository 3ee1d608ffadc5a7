/*
 * Declares one callback that receives a MeasureUserSizeListBean wrapped in the generic BaseBean
 * envelope.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureUserSizeListBean;

public interface ImageRecordView {
    void onGetList(BaseBean<MeasureUserSizeListBean> baseBean);
}
