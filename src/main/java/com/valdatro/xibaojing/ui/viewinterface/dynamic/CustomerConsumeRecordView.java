/*
 * Receives one BaseBean wrapping a single CustomerInfoConsumeBean rather than a list.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoConsumeBean;

public interface CustomerConsumeRecordView {

    public void onGetCustomerConsumeRecordList(BaseBean<CustomerInfoConsumeBean> data);
}
