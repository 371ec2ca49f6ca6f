/*
 * Result callback in which subclasses must implement onSuccess, while onFail does nothing unless
 * overridden.
 */
package com.zalvavo.module_comm.net;

/**
 * 网络请求结果回调（抽象类：调用方以 super.onFail 保留默认处理）
 */
public abstract class NetRequestListener<T> {

    public abstract void onSuccess(T data);

    public void onFail(String msg) {
    }
}
