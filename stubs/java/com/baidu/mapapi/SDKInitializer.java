/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: initialising it keeps the
 * application and the coordinate type that map views are asked to use; there are no map tiles.
 */
package com.baidu.mapapi;

import android.app.Application;

public class SDKInitializer {
    private static Application sApplication;
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Application application) {
        sApplication = application;
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }
}
