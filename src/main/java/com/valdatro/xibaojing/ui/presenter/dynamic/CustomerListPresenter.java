/*
 * Declares the presenter calls of the customer list screen. Every method returns void, so results
 * must reach the caller through whatever the implementation notifies.
 * getCustomerListByCustomerListActivity and findCustomerPage each have two overloads that differ
 * in how filters are passed.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户列表 P层接口：按条件分页查询顾客（customer/findCustomerPage），查询、分配美容师和顾问
 */
public interface CustomerListPresenter {

    /**
     * Store and user ids are Integer, so null can be passed; the remaining filters are Strings
     * passed through as given.
     */
    void getCustomerListByCustomerListActivity(String token, int pageNo, int pageSize, Integer be_man_store_id, Integer be_man_user_id,
                                               String month, String balance, String cardRankId, String start_birth,
                                               String end_birth, String arrive_month, String arrive_store,
                                               String arrive_times, String customer_type, String m_start_birth,
                                               String storetype_code, String storeTypeCode, String aiType, String customerLevel,
                                               String startLastServiceTime, String endLastServiceTime, String preference);

    /**
     * Adds a sign status and an order-by type to the filter set of the first method.
     */
    void findCustomerPage(String token, int pageNo, int pageSize, Integer be_man_store_id, Integer be_man_user_id,
                          String month, String balance, String cardRankId, String start_birth,
                          String end_birth, String arrive_month, String arrive_store,
                          String arrive_times, String customer_type, String m_start_birth,
                          String storetype_code, String storeTypeCode, String aiType, String customerLevel, String startLastServiceTime,
                          String endLastServiceTime, String preference, String customerSignStatus, String orderbyType);

    /**
     * Shorter overload that takes only a store type, a sign status and a project id beyond paging
     * and the two ids.
     */
    void findCustomerPage(String token, int pageNo, int pageSize, Integer be_man_store_id, Integer be_man_user_id,
                          String storeTypeCode, String customerSignStatus, String projectId);

    void getBeauticianAdviserList(String token);

    /**
     * customerIds is passed as one String, alongside the two staff ids being assigned.
     */
    void commitBeauticianAdviser(String token, String customerIds, String beautyId, String adId);

    /**
     * Takes all filters as one condition String instead of separate parameters.
     */
    void getCustomerListByCustomerListActivity(String token, int pageNo, int pageSize, String condition);
}
