/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap), which is not served: the state of
 * a map (type, centre and zoom, markers). It draws no tiles; its MapView lists each marker as its
 * icon, which reports taps to the marker listener, beside the marker's info window view.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mMapView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private OnMarkerClickListener mOnMarkerClickListener;
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mMyLocationEnabled;
    private MapStatusUpdate mStatus;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mStatus = update;
    }

    /** No animation without tiles: the status is applied at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        mStatus = update;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        mMapView.showMarker(marker, options);
        return marker;
    }

    boolean onMarkerClick(Marker marker) {
        return mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
    }
}
