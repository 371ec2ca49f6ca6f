/*
 * Shows a short toast from any thread by posting it to ExecutorHelper's main-thread executor,
 * using the context held by IMCenter.
 */
package io.rong.imkit.utils;

import android.widget.Toast;

import io.rong.imkit.IMCenter;

public class ToastUtils {

    /** A short toast, posted to the main thread. */
    public static void showToast(final String text) {
        ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(IMCenter.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
