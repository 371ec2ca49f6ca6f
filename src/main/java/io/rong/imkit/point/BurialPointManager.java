/*
 * Holds one shared instance with the application context and a PointTask; the fields stay null
 * until init runs, and getInstance returns the same object either way.
 */
package io.rong.imkit.point;

import android.app.Application;
import android.content.Context;

import com.zalvavo.module_comm.dbimkit.PointTask;

public class BurialPointManager {

    private Context mContext;

    private PointTask pointTask;

    /**
     * The holder class defers creating the instance until first access and relies on class
     * initialization for a single creation.
     */
    private static class SingletonHolder {
        static BurialPointManager sInstance = new BurialPointManager();
    }

    public static BurialPointManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public static void init(Application application) {
        SingletonHolder.sInstance.mContext = application.getApplicationContext();
        SingletonHolder.sInstance.pointTask = PointTask.getInstance();
    }

}
