/*
 * Three methods receive BaseBean results: a CustomerListBean, a SelectAllocateCustomerBean from
 * the wheelview model package, and an untyped bean, matching CustomerInfoView's last two
 * signatures.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;

public interface CustomerListView {

    public void onGetCustomerListByCustomerListActivity(BaseBean<CustomerListBean> data);

    public void onGetBeauticianAdviserList(BaseBean<SelectAllocateCustomerBean> data);

    public void onCommitBeauticianAdviser(BaseBean blankBean);
}
