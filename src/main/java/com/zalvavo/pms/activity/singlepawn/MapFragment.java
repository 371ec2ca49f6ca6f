/*
 * Shows the devices from SinglePawnActivity's shared static response as markers on a Baidu map.
 * onCreateView first initializes the map SDK with BD09LL coordinates and rereads the device list.
 * It then inflates the layout, centers the map on the first device that has coordinates, and adds
 * one marker per device that has them. Tapping a marker, or the text in its info window, fills and
 * shows a detail panel through onClickMark; the close button hides it again. The MapView receives
 * the fragment's resume, pause and destroy callbacks, so those need onCreateView to have run
 * first.
 */
package com.zalvavo.pms.activity.singlepawn;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_web.R;
import com.zalvavo.pms.activity.singlepawn.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment implements BaiduMap.OnMarkerClickListener {

    private BaiduMap mBaiduMap;
    private MapView mapView;
    private List<DeviceInfoBean> deviceData;
    /**
     * Mirrors whether infoLayout is visible: onClickMark sets it to true and the close button sets
     * it to false.
     */
    private boolean showInfo = false;
    private LinearLayout infoLayout;

    private ImageView close;

    private TextView time, status, location, number, online;

    public MapFragment() {
        // A restored fragment may be built before SinglePawnActivity sets singlePawnResponse. A null
        // response or content list becomes an empty list, and onCreateView reads it again.
        deviceData = (SinglePawnActivity.singlePawnResponse != null && SinglePawnActivity.singlePawnResponse.getContent() != null) ? SinglePawnActivity.singlePawnResponse.getContent() : new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The SDK is initialized and its coordinate type set before the layout that holds the
        // MapView is inflated.
        SDKInitializer.initialize(MyApp.getApplication());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // Picks up a response that was set after the constructor ran; otherwise the list from
        // construction, possibly empty, is kept.
        if (SinglePawnActivity.singlePawnResponse != null && SinglePawnActivity.singlePawnResponse.getContent() != null) {
            deviceData = SinglePawnActivity.singlePawnResponse.getContent();
        }
        View view = inflater.inflate(R.layout.fragment_map, null);
        infoLayout = view.findViewById(R.id.info_layout);
        // The detail panel starts hidden and appears only after the first marker or info-window
        // tap.
        infoLayout.setVisibility(View.GONE);

        time = view.findViewById(R.id.time);
        status = view.findViewById(R.id.status);
        location = view.findViewById(R.id.location);
        number = view.findViewById(R.id.number);
        online = view.findViewById(R.id.online);

        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfo = false;
                infoLayout.setVisibility(View.GONE);
            }
        });

        mapView = (MapView) view.findViewById(R.id.map_view);
        mBaiduMap = mapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mBaiduMap.setOnMarkerClickListener(this);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // Centering runs before the markers are added; with an empty list or no coordinates,
        // neither step changes the map.
        initLocation();

        initMarkView();

        return view;
    }

    /**
     * Stops at the first device whose lat and lng are both non-null, parses the trimmed strings as
     * doubles and moves the map there at zoom 15. A non-numeric string makes parseDouble throw.
     */
    private void initLocation() {
        for (DeviceInfoBean bean : deviceData) {
            if (bean.getLat() != null && bean.getLng() != null) {
                LatLng cenpt = new LatLng(Double.parseDouble(bean.getLat().trim()), Double.parseDouble(bean.getLng().trim()));
                // The same update is applied immediately and then animated.
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(cenpt, 15);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
                break;
            }
        }
    }

    // 添加标注
    private void initMarkView() {
        // Adds one marker for each device with both coordinates, parsed as in initLocation. The
        // bean is stored in the marker's extra Bundle under "deviceBean" so onMarkerClick can get
        // it back.
        for (DeviceInfoBean deviceBean : deviceData) {
            if (deviceBean.getLat() != null && deviceBean.getLng() != null) {
                LatLng latLng = new LatLng(Double.parseDouble(deviceBean.getLat().trim()), Double.parseDouble(deviceBean.getLng().trim()));
                BitmapDescriptor locBitmap = BitmapDescriptorFactory.fromResource (R.drawable.location_mark);
                TextView tv = new TextView(getActivity());
                // The info window shows the device id and position on two lines and is anchored at
                // the marker's point with a y offset of -100.
                tv.setText(deviceBean.getDevIdno() + "\n" + deviceBean.getPos());
                tv.setTextSize(11f);
                tv.setTextColor(getResources().getColor(R.color.colorGray7));
                tv.setBackgroundResource(R.drawable.info_back);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(5,5,5,5);
                Bundle extraInfo = new Bundle();
                extraInfo.putParcelable("deviceBean", deviceBean);
                InfoWindow infoWindow = new InfoWindow(tv, latLng, -100);
                MarkerOptions overlayOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(locBitmap)
                        .draggable(true)
                        .flat(true)
                        .draggable(false)
                        .clickable (true)
                        .infoWindow(infoWindow)
                        .extraInfo(extraInfo);

                // A tap on the info window text leads to the same detail panel as a tap on the
                // marker.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickMark(deviceBean);
                    }
                });
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(overlayOptions);
            }
        }
    }

    /**
     * Fills the panel from one device. Online shows "在线" only when getOnlineApp parses to 1.
     * Status maps 0, 1 and 2 to its three labels and any other number to "其他"; for example, "1"
     * gives "损坏维修". A null or non-numeric string makes parseInt throw.
     */
    private void onClickMark(DeviceInfoBean deviceBean) {
        if(!showInfo) {
            showInfo = true;
            infoLayout.setVisibility(View.VISIBLE);
        }

        time.setText(deviceBean.getCreateTime());
        // The creation time is set in the view but kept hidden.
        time.setVisibility(View.GONE);

        number.setText(deviceBean.getDevIdno());
        online.setText((Integer.parseInt(deviceBean.getOnlineApp()) == 1) ? "在线" : "离线");
        status.setText((Integer.parseInt(deviceBean.getDeviceStatus()) == 0) ? "正常" : (Integer.parseInt(deviceBean.getDeviceStatus()) == 1) ? "损坏维修" : (Integer.parseInt(deviceBean.getDeviceStatus()) == 2) ? "报废" : "其他");
        location.setText(deviceBean.getPos());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The Bundle is the one attached in initMarkView, so "deviceBean" holds the bean for this
        // marker.
        Bundle bundle = marker.getExtraInfo();

        DeviceInfoBean deviceBean = bundle.getParcelable("deviceBean");
        onClickMark(deviceBean);
        return false;
    }

    @Override
    public void onResume() {
        // Each lifecycle call is forwarded to the MapView before the superclass runs.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }


}
