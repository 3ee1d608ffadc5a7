/*
 * Event that carries a selected store's name, id and type code, all strings, passed in that order.
 */
package com.valdatro.xibaojing.eventbus;

public class OperationSelectStoreBus {
    public String storeName;
    public String storeId;
    public String storeTypeCode;

    public OperationSelectStoreBus(String storeName,String storeId, String storeTypeCode) {
        this.storeName = storeName;
        this.storeId = storeId;
        this.storeTypeCode = storeTypeCode;
    }
}
