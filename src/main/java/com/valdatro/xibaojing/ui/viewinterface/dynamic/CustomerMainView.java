/*
 * Two methods take the same CustomerTagMainBean payload, distinguished only by their Type1 and
 * Type2 names; a third receives a CustomerFocusListBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerFocusListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerTagMainBean;

public interface CustomerMainView {

    public void onGetIndexListType1(BaseBean<CustomerTagMainBean> data);

    public void onGetIndexListType2(BaseBean<CustomerTagMainBean> data);

    public void onQuerySearchCustomerTopicList(BaseBean<CustomerFocusListBean> data);
}
