/*
 * Holds a name and three code strings with plain accessors and no checks.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class StoreTypeBean implements Serializable {

    private String code;
    /**
     * Separate from storeTypeCode below, so setting one leaves the other untouched and a reader
     * must use the getter that matches where the value was set.
     */
    private String storetype_code;
    private String name;
    private String storeTypeCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoretype_code() {
        return storetype_code;
    }

    public void setStoretype_code(String storetype_code) {
        this.storetype_code = storetype_code;
    }

    public String getStoreTypeCode() {
        return storeTypeCode;
    }

    public void setStoreTypeCode(String storeTypeCode) {
        this.storeTypeCode = storeTypeCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
