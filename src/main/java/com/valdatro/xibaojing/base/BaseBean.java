package com.valdatro.xibaojing.base;

/**
 * 接口返回的统一外壳：{status, msg, data, code}。
 * status 200 成功；401 登录失效（需重新登录）；400 业务错误，msg 为提示语。
 */
public class BaseBean<T> {

    private int status;
    private String msg;
    private T data;
    private int code;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
