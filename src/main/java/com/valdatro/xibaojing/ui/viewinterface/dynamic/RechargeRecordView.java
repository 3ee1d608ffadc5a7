/*
 * Declares one callback that receives a RechargeRecordListBean wrapped in the generic BaseBean
 * envelope.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.RechargeRecordListBean;

public interface RechargeRecordView {
    void onFindRechargeRecord(BaseBean<RechargeRecordListBean> baseBean);
}
