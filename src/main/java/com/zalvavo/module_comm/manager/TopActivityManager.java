/*
 * Records one Activity for the whole process and hands it back later, through a single instance
 * created when the class loads.
 */
package com.zalvavo.module_comm.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 获取顶层acitivity
 */

public class TopActivityManager {
    private static final String TAG = "MyActivityManager";

    /**
     * Held weakly so the recorded Activity can still be garbage collected. Null until the first
     * set; reads return null once the Activity is collected.
     */
    private WeakReference<Activity> currentActivityWeakRef;
    public static TopActivityManager instance = new TopActivityManager();

    public static TopActivityManager getInstance() {
        return instance;
    }

    /**
     * 获取当前Activity（弱引用已被回收时返回null）
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (currentActivityWeakRef != null) {
            currentActivity = currentActivityWeakRef.get();
        }
        return currentActivity;
    }

    /**
     * 以弱引用记录当前Activity
     */
    public void setCurrentActivity(Activity activity) {
        currentActivityWeakRef = new WeakReference<Activity>(activity);
    }


}
