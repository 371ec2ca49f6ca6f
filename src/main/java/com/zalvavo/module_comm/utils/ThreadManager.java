/*
 * Process-wide singleton, created lazily by the holder idiom. It runs work either on the main
 * thread through a Handler or on a cached thread pool.
 */
package com.zalvavo.module_comm.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程/工作线程切换
 */
public class ThreadManager {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The cached pool creates threads as needed and reuses idle ones, with no upper bound on their
     * number.
     */
    private final ExecutorService mWorkExecutor = Executors.newCachedThreadPool();

    private static final class InstanceHolder {
        static final ThreadManager instance = new ThreadManager();
    }

    public static ThreadManager getInstance() {
        return InstanceHolder.instance;
    }

    public void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable runs at once and synchronously. Otherwise it is queued
        // to the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    public void runOnWorkThread(Runnable runnable) {
        mWorkExecutor.execute(runnable);
    }
}
