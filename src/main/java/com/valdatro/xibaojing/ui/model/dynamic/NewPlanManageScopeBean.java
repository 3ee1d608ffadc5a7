/*
 * One store in a manage scope with an area name, finish flag, id and name, all strings; unlike
 * JurisdictionLimitBean, its storeId is text rather than an Integer.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class NewPlanManageScopeBean implements Serializable {
    private String areaname;
    private String isFinish;
    private String storeId;
    private String storeName;

    public String getAreaname() {
        return areaname;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
