/*
 * Declares one callback that receives a RollApplyListBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyListBean;

public interface RollApplyListView {
    void onApplyList(BaseBean<RollApplyListBean> baseBean);
}
