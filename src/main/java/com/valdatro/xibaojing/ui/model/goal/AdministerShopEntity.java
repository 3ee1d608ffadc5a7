/*
 * Adapts a store to the selectable item shape of GoalSelAdminister by answering getItemName and
 * getItemId from its own store fields.
 */
package com.valdatro.xibaojing.ui.model.goal;

import java.io.Serializable;

/**
 * 可管理的门店，作为选择弹窗的一项：名称为门店名，id 为门店 id（空 id 表示全部）。
 */
public class AdministerShopEntity extends GoalSelAdminister implements Serializable {
    private String storeId;
    private String storeName;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns null until setStoreName is called, since nothing sets a default.
     */
    @Override
    public String getItemName() {
        return storeName;
    }

    @Override
    public String getItemId() {
        return storeId;
    }
}
