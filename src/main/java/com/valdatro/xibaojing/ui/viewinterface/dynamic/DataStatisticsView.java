/*
 * Six methods form two parallel triples, Assist and Pull, each delivering store, staff and
 * customer results as BaseBean-wrapped lists of the matching DataStatistics bean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsCustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStoreListBean;

import java.util.List;

public interface DataStatisticsView {

    public void onGetAssistStoreList(BaseBean<List<DataStatisticsStoreListBean>> data);

    public void onGetAssistStaffList(BaseBean<List<DataStatisticsStaffListBean>> data);

    public void onGetAssistCustomerList(BaseBean<List<DataStatisticsCustomerListBean>> data);

    /**
     * The Pull methods reuse the Assist bean types, so only the method invoked tells an
     * implementer which set a list belongs to.
     */
    public void onGetPullStoreList(BaseBean<List<DataStatisticsStoreListBean>> data);

    public void onGetPullStaffList(BaseBean<List<DataStatisticsStaffListBean>> data);

    public void onGetPullCustomerList(BaseBean<List<DataStatisticsCustomerListBean>> data);
}
