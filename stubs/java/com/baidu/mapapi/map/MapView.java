/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView), which is not served: a view with
 * no map tiles. Each marker added to its map shows as a row of its icon, labelled with its position
 * "lat,lng" (tapping it reports the marker to the map's listener), and its info window view.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MapView extends LinearLayout {
    private final BaiduMap mMap = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    void showMarker(final Marker marker, MarkerOptions options) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        TextView icon = new TextView(getContext());
        icon.setGravity(Gravity.CENTER_VERTICAL);
        if (options.mIcon != null) {
            icon.setCompoundDrawablesWithIntrinsicBounds(options.mIcon.mResourceId, 0, 0, 0);
        }
        if (options.mPosition != null) {
            icon.setText(options.mPosition.latitude + "," + options.mPosition.longitude);
        }
        if (options.mClickable) {
            icon.setOnClickListener(v -> mMap.onMarkerClick(marker));
        }
        row.addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (options.mInfoWindow != null && options.mInfoWindow.mView != null) {
            row.addView(options.mInfoWindow.mView);
        }
        addView(row);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
