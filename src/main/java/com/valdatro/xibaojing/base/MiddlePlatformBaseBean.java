/*
 * Generic response wrapper with a success flag and a typed data payload, both read-only.
 */
package com.valdatro.xibaojing.base;

/**
 * 中台接口返回的外壳：{success, data}
 */
public class MiddlePlatformBaseBean<T> {

    private boolean success;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
