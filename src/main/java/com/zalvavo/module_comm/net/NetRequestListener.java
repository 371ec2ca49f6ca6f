package com.zalvavo.module_comm.net;

/**
 * 网络请求结果回调
 */
public interface NetRequestListener<T> {

    void onSuccess(T data);

    default void onFail(String msg) {
    }
}
