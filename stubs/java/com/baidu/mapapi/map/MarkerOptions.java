/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MarkerOptions), which is not served: what a
 * marker is made of, set in a chain.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Draggable and flat are kept but change nothing here, since markers are listed as rows, not drawn
 * on a map.
 */
public class MarkerOptions {
    LatLng mPosition;
    BitmapDescriptor mIcon;
    boolean mDraggable;
    boolean mFlat;
    boolean mClickable = true;
    InfoWindow mInfoWindow;
    Bundle mExtraInfo;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        mFlat = flat;
        return this;
    }

    public MarkerOptions clickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    public MarkerOptions infoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
        return this;
    }
}
