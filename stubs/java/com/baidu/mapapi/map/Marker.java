/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Marker), which is not served: a marker added
 * to the map, with the extra info it was given.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker {
    private final MarkerOptions mOptions;

    Marker(MarkerOptions options) {
        mOptions = options;
    }

    public Bundle getExtraInfo() {
        return mOptions.mExtraInfo;
    }
}
