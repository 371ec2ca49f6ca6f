/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor), which is not served:
 * the marker icon, kept as its drawable resource id.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
