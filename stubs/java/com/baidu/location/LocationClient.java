/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), which is not served.
 * start() delivers one location on the main thread, built from system properties:
 *   baidu.location.lat, baidu.location.lng (required for a fix), baidu.location.addr,
 *   baidu.location.province, baidu.location.city, baidu.location.district, baidu.location.describe.
 * Without lat/lng the location has locType 62 (no fix).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A stop() that runs before the main looper reaches the posted task cancels that delivery. Each
 * start() posts one more delivery. A listener registered while listeners are being called is first
 * called on the next delivery.
 */
public class LocationClient {

    private static boolean sAgreePrivacy;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mAbstractListeners = new ArrayList<>();
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    /**
     * The option is dropped here, so scan span, address and POI settings change nothing, unlike
     * the Baidu SDK, where a scan span of 1000 ms or more keeps locating.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mAbstractListeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        mHandler.post(() -> {
            if (!mStarted) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(mAbstractListeners)) {
                listener.onReceiveLocation(location);
            }
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private static BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        String lat = System.getProperty("baidu.location.lat");
        String lng = System.getProperty("baidu.location.lng");
        if (lat == null || lng == null) {
            return location;
        }
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lng));
        location.setRadius(10f);
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setAddrStr(System.getProperty("baidu.location.addr"));
        location.setProvince(System.getProperty("baidu.location.province"));
        location.setCity(System.getProperty("baidu.location.city"));
        location.setDistrict(System.getProperty("baidu.location.district"));
        location.setLocationDescribe(System.getProperty("baidu.location.describe"));
        return location;
    }
}
