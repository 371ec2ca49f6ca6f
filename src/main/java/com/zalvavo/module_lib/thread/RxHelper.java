/*
 * Provides reusable transformers that choose where an Observable's work runs and where its results
 * are delivered.
 */
package com.zalvavo.module_lib.thread;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：Rx线程切换
 */
public class RxHelper {

    /**
     * 子线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        // subscribeOn runs the upstream work on the IO pool, and observeOn delivers each item on
        // the Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求与回调都在子线程
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelperIO() {
        // Both the work and the delivery stay on the IO pool, so downstream code must not touch
        // views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
