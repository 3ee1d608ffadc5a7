/*
 * Declares the presenter calls for intelligent customer follow-up: loading one page of customers
 * filtered by store, user, name, mobile, contact status and company, and registering an invitation
 * for one customer.
 */
package com.valdatro.xibaojing.ui.presenter.intelligent;

/**
 * 智能教练 P层接口：智能跟客列表和登记邀约
 */
public interface IntelligentCoachPresenter {

    void requestIntelligentCustomerListData(String token, int pageNum, int pageSize, String type, String thirdStoreId,
                                            String thirdUserId, String thirdCustomerName, String thirdMobile,
                                            String contact_status, String thirdCompanyId);

    void requestToRegisterInvitation(String token, String type, String contactType, int customerId, int position);
}
