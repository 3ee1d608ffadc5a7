/*
 * Declares eleven callbacks for customer, revenue, retainer, reservation and detail results,
 * mixing two shapes: some receive their bean inside BaseBean and others receive it bare, so each
 * handler must match its own signature.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainCustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.PreReceivedDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReservationDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.RevenueDataBean;
import com.valdatro.xibaojing.ui.model.five.TodayDoData;

public interface NewDynamicFragmentView {
    /**
     * Despite its name, the parameter is a bare InviteCustomerCountBean, not a BaseBean.
     */
    void getInviteCustomerList(InviteCustomerCountBean baseBean);
    void onGetOneSevenBirthday(BaseBean<MainCustomerInfoBean> baseBean);
    /**
     * These four callbacks take MainCustomerInfoBean bare, while the birthday and next callbacks
     * receive the same type inside BaseBean.
     */
    void onGetOneConsumeCustomer(MainCustomerInfoBean baseBean);
    void onGetOneLossCustomer(MainCustomerInfoBean baseBean);
    void onGetOneRechargeCustomer(MainCustomerInfoBean baseBean);
    void onGetOneOtherDepartCustomer(MainCustomerInfoBean baseBean);
    void onGetOneNextCustomer(BaseBean<MainCustomerInfoBean> baseBean);
    void onQueryRevenueData(RevenueDataBean revenueDataBean);
    void onQueryRetainerData(PreReceivedDataBean preReceivedDataBean);
    void onQueryUserScheduleData(BaseBean<ReservationDataBean> baseBean);
    void getFindeDetail(TodayDoData bean);


}
