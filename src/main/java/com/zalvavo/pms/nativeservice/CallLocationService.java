/*
 * Gets a position from the Baidu location SDK for JavaScript and returns it as JSON. execute
 * stores the callback, then on requestLocation either builds and starts a fresh LocationClient if
 * fine location is granted, or asks for that permission. onRequestPermissionResult starts the
 * client when the permission is granted and otherwise sends an error code. MyLocationListener
 * turns a fix into a JSON object, sends it with the callback kept open, and stops the client. All
 * these paths share the callbackContext field, which every execute call overwrites, so results go
 * to the most recent caller.
 */
package com.zalvavo.pms.nativeservice;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.LOG;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用百度地图获得经纬度信息
 */

public class CallLocationService extends CordovaPlugin {
    private LocationClient mLocationClient = null; //定位SDK的核心类
    private BDLocationListener myListener;    //定义一个接口，目的是能够接收异步返回的定位结果:myListener
    /**
     * Shared by the listener and both permission paths. Each execute call replaces it, so a result
     * from an earlier request reaches the newest callback.
     */
    private CallbackContext callbackContext;    //js中callback方法，用于将所得地址信息返回给页面
    private String functName;                //js中访问的方法名
    /**
     * Used as the permission request code, and matched by onRequestPermissionResult.
     */
    private static final int ACCESS_FINE_LOCATION = 100;
    /**
     * Compared with grantResults[0]. It has the same value, 0, as
     * PackageManager.PERMISSION_GRANTED.
     */
    private static final int PERMISSION_GRANTED = 0x00;
    /**
     * Request code matched by onActivityResult.
     */
    private static final int PRIVATE_CODE = 1315;//开启GPS权限
    private static final int REQUEST_CODE = 1;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        try {

            // Stored before the action is checked, so even an unrecognized action replaces the
            // callback that pending results will use.
            this.callbackContext = callbackContext;
            if ("requestLocation".equals(action)) {
                if (cordova.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    LOG.i("11111111111111111 ", "22222222222222222222222");
                    // A client still running from an earlier request is stopped before
                    // initLocation builds a new one and replaces the field.
                    if (mLocationClient != null && mLocationClient.isStarted()) {
                        mLocationClient.stop();
                    }
                    initLocation();
                } else {
                    // The answer arrives in onRequestPermissionResult under ACCESS_FINE_LOCATION.
                    // Until then nothing is sent to JavaScript.
                    cordova.requestPermission(this, ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    LOG.i("11111111111111111 ", "33333333333333333333333");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Returns true for every action, including unknown ones. Only an exception yields false.
        return true;
    }

    /**
     * 定位初始化
     */
    public void initLocation() {

        try {
            // A new listener and client are built on every call, so each client reports only to
            // its own listener.
            myListener = new MyLocationListener();
            mLocationClient = new LocationClient(cordova.getActivity());
            //声明LocationClient类
            mLocationClient.registerLocationListener(myListener);

            //注册监听函数
            LocationClientOption option = new LocationClientOption();

            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；


            option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

            // The WiFi cache timeout is 300000 ms, that is five minutes.
            option.setWifiCacheTimeOut(300000);
            //可选，设置发起定位请求的间隔，int类型，单位ms如果设置为0(建议)，则每次定位只发起一次定位如果设置非0，但小于1000，则按照1000进行处理


            option.setScanSpan(1000);
            option.setIsNeedAddress(true);
            //可选，设置是否需要地址信息，默认不需要


            option.setOpenGps(true);
            //可选，设置是否使用gps，默认false使用高精度和仅用设备两种定位模式的，参数必须设置为true


            option.setPriority(1);
            //可选，设置定位优先级. LocationClientOption. GpsFirst：GPS优先；LocationClientOption.Net First：网络优先；
            // LocationCli entOption.Device First：设备优先；LocationClientOption.GpsOnly：仅GPS；


            //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            option.setLocationNotify(true);
            option.setIsNeedLocationDescribe(true);


            //可选，是否需要位置描述信息，默认为不需要，即参数为false如果开发者需要获得当前点的位置信息，此处必须为true


            option.setIsNeedLocationPoiList(true);
            //可选，是否需要周边POI信息，默认为不需要，即参数为false如果开发者需要获得周边POI信息，此处必须为true


            option.setIgnoreKillProcess(true);
            //可选，定位SDK内部是一个service，并放到了独立进程。


            option.SetIgnoreCacheException(true);
            //可选，设置是否收集Crash信息，默认收集，即参数为false

            option.setEnableSimulateGps(false);
            //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

            mLocationClient.setLocOption(option); //mLocationClient为上面初始化过的LocationClient对象

            // start returns before any position is known. Results arrive later, asynchronously, in
            // MyLocationListener.onReceiveLocation.
            mLocationClient.start();

        } catch (Exception e) {
            // Errors while building or starting the client are only printed, and JavaScript
            // receives nothing for that request.
            e.printStackTrace();
        }
    }

    /**
     * Receives fixes from the client that initLocation started. It sends each fix to the current
     * callbackContext and then stops that client.
     */
    public class MyLocationListener implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {


            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关的顶，其他结果详见类说明
            // Receive Location

            JSONObject jsonObject = new JSONObject();
            try {

                // Numbers are stored as strings, for example code and radius, so the page has to
                // parse them.
                jsonObject.put("code", String.valueOf(location.getLocType()));
                jsonObject.put("radius", String.valueOf(location.getRadius()));
                jsonObject.put("locationdescribe", String.valueOf(location.getLocationDescribe()));
                // Coordinates pass through KeepSix, so a latitude of 39.9 is sent as "39.900000".
                jsonObject.put("latitude", String.valueOf(KeepSix(location.getLatitude())));
                jsonObject.put("longitude", String.valueOf(KeepSix(location.getLongitude())));
                jsonObject.put("address", location.getAddrStr());
                int i = 0;
                List<Poi> list = location.getPoiList();
                JSONArray jsonArray = new JSONArray();

                // A null POI list leaves pois as an empty array instead of omitting it.
                if (list != null) {
                    for (Poi p : list) {
                        JSONObject pj = new JSONObject();
                        // Each POI is flattened into one string of id, name and rank separated by
                        // spaces.
                        pj.put("poi", p.getId() + " " + p.getName() + " " + p.getRank());
                        // i follows the loop, so the array keeps the order of getPoiList.
                        jsonArray.put(i, pj);
                        i++;
                    }
                }

                jsonObject.put("pois", jsonArray);

                int locType = location.getLocType();

            } catch (JSONException e) {
                e.printStackTrace();
            }

            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, jsonObject);
            // Keeping the callback open lets later results, such as a repeated request, reuse the
            // same JavaScript callback.
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
            // The client is stopped after each report, and a new requestLocation builds a fresh
            // one.
            mLocationClient.stop();

        }

    }

    /**
     * Formats with exactly six decimals, using the default locale and DecimalFormat's half-even
     * rounding. The ### integer part prints no leading zero, so 0.5 becomes ".500000".
     */
    private String KeepSix(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("###.000000");
        // 1代表保留一位，2代表保留两位 ,类推，依次，4代表保留四位
        return decimalFormat.format(d);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
        LOG.i("111111111111111 ", String.valueOf(requestCode));
        // grantResults can be empty when the permission request is interrupted, which is why its
        // length is checked before any index.
        if (grantResults.length > 0) {
            LOG.i("111111111111111 ============ ", String.valueOf(grantResults[0]));
        }
        switch (requestCode) {
            case ACCESS_FINE_LOCATION:
                if (grantResults.length > 0) {
                    LOG.i("1111111111111111 ", String.valueOf(grantResults[0]));
                }
                if (grantResults.length > 0) {
                    if (grantResults[0] == PERMISSION_GRANTED) {
                        // Starts a client without stopping an existing one first, unlike the
                        // checks in execute.
                        initLocation();
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        // A refused permission gives -101 and an empty result gives -100. Both are
                        // sent with OK status and the code as a number, whereas a fix sends its
                        // code as a string.
                        jsonObject.put("code", -101);

                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, jsonObject);
                        pluginResult.setKeepCallback(true);
                        callbackContext.sendPluginResult(pluginResult);
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", -100);

                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, jsonObject);
                    pluginResult.setKeepCallback(true);
                    callbackContext.sendPluginResult(pluginResult);
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LOG.i("22222222222222222222   ", String.valueOf(resultCode) + "     " + String.valueOf(requestCode) + "   -1");
        // Only PRIVATE_CODE is handled. With GPS on it behaves like execute, either restarting
        // location or asking for a permission. With GPS off it sends a fixed string.
        switch (requestCode) {
            case PRIVATE_CODE:
                // LOCATION_SERVICE is the static Context constant, here read through the activity
                // instance.
                LocationManager locationManager = (LocationManager) cordova.getActivity().getSystemService(cordova.getActivity().LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (cordova.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        LOG.i("11111111111111111 ", "22222222222222222222222");
                        if (mLocationClient != null && mLocationClient.isStarted()) {
                            mLocationClient.stop();
                        }
                        initLocation();
                    } else {
                        // If coarse location is already granted it asks for fine, otherwise for
                        // coarse. Both requests use the ACCESS_FINE_LOCATION code, so granting
                        // coarse alone also leads to initLocation in onRequestPermissionResult.
                        if (cordova.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            cordova.requestPermission(this, ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                            LOG.i("11111111111111111 ", "555555555555555");
                        } else {
                            cordova.requestPermission(this, ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                            LOG.i("11111111111111111 ", "666666666666666666");
                        }
                        LOG.i("11111111111111111 ", "33333333333333333333333");
                    }
                } else {
                    // GPS being off is reported as an OK result carrying a plain string rather
                    // than a JSON object.
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "0000000000000000");
                    pluginResult.setKeepCallback(true);
                    callbackContext.sendPluginResult(pluginResult);
                }

                break;

        }

    }


    @Override
    public void onDestroy() {
    }


}
