/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.InfoWindow), which is not served: a view
 * shown for a point of the map, y pixels above it.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View mView;
    final LatLng mPosition;
    final int mYOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        mView = view;
        mPosition = position;
        mYOffset = yOffset;
    }
}
