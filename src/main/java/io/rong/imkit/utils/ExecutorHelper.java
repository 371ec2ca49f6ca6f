/*
 * Holds one process-wide set of executors. A single-thread executor runs disk tasks one after
 * another in submission order, a fixed pool of three threads takes network tasks, and a third
 * executor posts to the main looper.
 */
package io.rong.imkit.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: one thread for disk work, a small pool for network work, and the main thread.
 */
public class ExecutorHelper {
    private static final ExecutorHelper INSTANCE = new ExecutorHelper();

    private final ExecutorService mDiskIO = Executors.newSingleThreadExecutor();
    private final ExecutorService mNetworkIO = Executors.newFixedThreadPool(3);
    private final Executor mMainThread = new MainThreadExecutor();

    public static ExecutorHelper getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor networkIO() {
        return mNetworkIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts rather than running inline, so even a main-thread caller gets the command
            // later, after the current message.
            mHandler.post(command);
        }
    }
}
