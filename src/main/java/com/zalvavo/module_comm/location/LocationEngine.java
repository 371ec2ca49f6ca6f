/*
 * A process-wide singleton around the location SDK client. The first startLocation lazily creates
 * and configures a single client, and each fix is converted into a LocationModel for the one
 * listener currently registered. The purpose string "single" makes the listener stop the client
 * after its next fix. After every tenth addIndex call, debug mode makes startLocation return a
 * fixed test location at once, without starting the client. The static listener reads shared state
 * (listener, isSingle, debug flag) through getInstance().
 */
package com.zalvavo.module_comm.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.utils.LogUtil;

public class LocationEngine {

    /**
     * This counts addIndex calls for the lifetime of the process; it is never reset.
     */
    private int index = 0;
    private boolean isLocationDebug = false;
    public LocationClient mLocationClient = null;
    private LocationEngine() { }

    public static LocationEngine getInstance() {
        return SInstanceHolder.sInstance;
    }


    public void addIndex() {
        index += 1;
        // Calls 10 and 20 turn debug mode on, and calls 11 through 19 turn it back off, so the
        // flag is true only right after a multiple of ten calls.
        isLocationDebug = index != 0 && index % 10 == 0;
        if (isLocationDebug) {
            ToastUtil.getInstance().showLeftToast("开启位置测试模式");
        }
    }

    private void initLocation() {
        // The client is built on the application context, so it outlives any single screen. These
        // options are applied only once, on the first startLocation.
        mLocationClient = new LocationClient(MyApp.getApplication());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setWifiCacheTimeOut(300000);
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setPriority(1);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new MyLocationListener(new OnLocationResultListener() {
            @Override
            public void onLocationResult(LocationModel locationModel) {
                //返回位置信息给界面注册者
                if (locationResultListener != null) {
                    locationResultListener.onLocationResult(locationModel);
                }
            }
        }));
    }

    /**
     * Each call replaces the previous listener and resets isSingle. purpose must be non-null,
     * because equals is called on it.
     */
    public void startLocation(String purpose, OnLocationResultListener listener) {
        this.locationResultListener = listener;
        if (mLocationClient == null) {
            initLocation();
        }
        this.isSingle = purpose.equals("single");
        // In debug mode the client is not started and the listener is called before this method
        // returns.
        if (getInstance().isLocationDebug) {
            requestDebugLocation();
        } else {
            mLocationClient.start();
        }
    }

    /**
     * The client keeps running; fixes arriving after this are discarded until startLocation
     * registers a listener again.
     */
    public void removeListener() {
        locationResultListener = null;
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // If startLocation has never run, the client is null and this does nothing.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    private void requestDebugLocation() {
        LogUtil.D("location>>>", "请求测试地址");
        LocationModel locationModel = new LocationModel();

        locationModel.setLatitude(36.666359);
        locationModel.setLongitude(117.158945);

        locationModel.setCity("济南市");
        locationModel.setAddressString("中国山东省济南市历城区华茂路");
        if (null != locationResultListener) {
            locationResultListener.onLocationResult(locationModel);
        }
    }

    /**
     * The engine is created once, when this holder class is first loaded by the first
     * getInstance() call.
     */
    private static final class SInstanceHolder {
        static final LocationEngine sInstance = new LocationEngine();
    }



    public interface OnLocationResultListener {
        void onLocationResult(LocationModel locationModel);
    }


    /**
     * This class is static, so it reaches engine state only through getInstance() and the listener
     * passed to its constructor.
     */
    public static class MyLocationListener extends BDAbstractLocationListener {

        private final OnLocationResultListener listener;

        public MyLocationListener(OnLocationResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String addrStr = location.getAddrStr();
            String city = location.getCity();
            String province = location.getProvince();
            String district = location.getDistrict();

            LogUtil.D("location>>>latitude", latitude + "");
            LogUtil.D("location>>>longitude", longitude + "");
            LogUtil.D("location>>>city", city);
            LogUtil.D("location>>>addressString", addrStr);
            LogUtil.D("location>>>province", province);
            LogUtil.D("location>>>district", district);
            // A LocationModel is built only when a listener was supplied; the time is copied from
            // the fix.
            if (null != listener) {
                LocationModel locationModel = new LocationModel();
                locationModel.setLatitude(latitude);
                locationModel.setLongitude(longitude);
                locationModel.setAddressString(addrStr);
                locationModel.setCity(city);
                locationModel.setProvince(province);
                locationModel.setDistrict(district);
                locationModel.setTime(location.getTime());
                listener.onLocationResult(locationModel);
            }

            // With purpose "single" the client stops after delivering this fix, even if no
            // listener was supplied.
            if (getInstance().isSingle) {
                getInstance().stopLocation();
            }
        }
    }

    private OnLocationResultListener locationResultListener;

    private boolean isSingle = false;
}
