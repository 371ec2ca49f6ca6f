/*
 * Runs work on the main thread, either inline when already there or posted to a shared main-Looper
 * handler. Otherwise it hands work to a shared cached pool that creates threads on demand and
 * reuses idle ones.
 */
package com.zalvavo.module_scan.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程、子线程切换
 */
public class ThreadUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns; from elsewhere it runs
        // later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void runOnSubThread(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
