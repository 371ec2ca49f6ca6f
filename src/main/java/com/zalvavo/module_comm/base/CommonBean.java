/*
 * Generic response envelope holding a status code, a message and a typed payload.
 */
package com.zalvavo.module_comm.base;

/**
 * 接口返回的统一外层：code 为 10000 表示成功
 */
public class CommonBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only the exact code 10000 counts as success; a response without a code leaves the default 0,
     * which reports failure.
     */
    public boolean isSuccess() {
        return code == 10000;
    }
}
