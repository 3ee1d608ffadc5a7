package com.valdatro.xibaojing.ui.model.dynamic;

/**
 * 入参
 */

public class DigitalStoreTokenBean {
    /**
     * 入参示例
     * {
     * "clientType": "android",
     * "expiration": "1569296696553",
     * "token": "..."
     * }
     */
    public String clientType;
    /**
     * Kept as a String; parse it before any numeric comparison.
     */
    public String expiration;
    public String token;
}
