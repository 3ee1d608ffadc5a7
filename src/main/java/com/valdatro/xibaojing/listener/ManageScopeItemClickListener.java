/*
 * Receives clicks on a scope list's "all", staff or store entry; a staff click also passes its
 * departId.
 */
package com.valdatro.xibaojing.listener;

/**
 * 管理范围列表的点击回调：点击“全部”、点击员工（带所属门店id）、点击门店
 */
public interface ManageScopeItemClickListener {

    void itemClicked();

    void itemStaffClicked(String userName, int userId, String xbrole, int departId);

    void itemStoreClicked(String storeName, int storeId, String xbrole);
}
