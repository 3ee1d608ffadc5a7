/*
 * Declares one callback that receives a RollReceiveListBean wrapped in the generic BaseBean
 * envelope.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollReceiveListBean;

public interface RollReceiveListView {
    void onReceiveList(BaseBean<RollReceiveListBean> baseBean);
}
