/*
 * Stand-in for the Toaster library (com.hjq.toast.ToastUtils), which is not served:
 * only the members the app calls, shown with a plain android.widget.Toast.
 */
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        Application app = currentApplication();
        // The library takes the Application from init(); here it is found by reflection, and
        // nothing shows when it or the text is null.
        if (app == null || text == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }

    public static void show(int id) {
        Application app = currentApplication();
        if (app != null) {
            show(app.getString(id));
        }
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
