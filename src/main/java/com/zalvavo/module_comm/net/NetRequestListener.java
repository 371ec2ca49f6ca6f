package com.zalvavo.module_comm.net;

/**
 * 网络请求结果回调
 */
public abstract class NetRequestListener<T> {

    public abstract void onSuccess(T data);

    public void onFail(String msg) {
    }
}
