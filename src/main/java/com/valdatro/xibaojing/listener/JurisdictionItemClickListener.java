/*
 * Receives clicks on a scope list's "all" entry, a staff entry or a store entry.
 */
package com.valdatro.xibaojing.listener;

/**
 * 权限范围列表的点击回调：点击“全部”、点击员工、点击门店
 */
public interface JurisdictionItemClickListener {

    void itemClicked();

    void itemStaffClicked(String staffName, int staffCode, String staffXbrole);

    void itemStoreClicked(String storeName, int storeCode, String storeXbrole);
}
