/*
 * Declares two callbacks for staff and store results. The staff callback receives a BaseBean
 * wrapping a list, while the store callback receives a single ZeroSubscriberStoreBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStoreBean;

import java.util.List;

public interface ZeroSubscriberView {
    void onGetZaraSubscriberStaffList(BaseBean<List<ZeroSubscriberStaffBean>> result);
    void onGetZaraSubscriberStoreList(BaseBean<ZeroSubscriberStoreBean> result);
}
