/*
 * Read-only wrapper for a digital shop response with a success flag, status code, message and
 * typed payload; the class itself never assigns these fields.
 */
package com.valdatro.xibaojing.base.newBase;

/**
 * 数字门店接口返回的外壳：{success, code, message, data}，code 401 表示登录失效
 */
public class BaseDigitalShopBean<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
