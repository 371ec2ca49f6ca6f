/*
 * Holds one device record, every field as a string, and carries it between components either as a
 * Parcelable or as a Serializable. The Parcel constructor reads the eight fields in exactly the
 * order writeToParcel writes them, so the two must change together when fields are added or moved.
 */
package com.zalvavo.pms.activity.singlepawn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 单兵设备信息：设备号、在线状态("1" 在线)、设备状态(0 正常 1 损坏维修 2 报废)、位置与经纬度(bd09ll)
 */
public class DeviceInfoBean implements Parcelable, Serializable {
    private String devIdno;
    private String projectName;
    private String onlineApp;
    private String deviceStatus;
    private String pos;
    private String lat;
    private String lng;
    private String createTime;

    /**
     * Reads the strings in writeToParcel's order; any mismatch shifts every later field into the
     * wrong slot.
     */
    protected DeviceInfoBean(Parcel in) {
        devIdno = in.readString();
        projectName = in.readString();
        onlineApp = in.readString();
        deviceStatus = in.readString();
        pos = in.readString();
        lat = in.readString();
        lng = in.readString();
        createTime = in.readString();
    }

    /**
     * Parcel rebuilds instances through this static field; Parcelable requires its name and public
     * static final form.
     */
    public static final Creator<DeviceInfoBean> CREATOR = new Creator<DeviceInfoBean>() {
        @Override
        public DeviceInfoBean createFromParcel(Parcel in) {
            return new DeviceInfoBean(in);
        }

        @Override
        public DeviceInfoBean[] newArray(int size) {
            return new DeviceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor.
        dest.writeString(devIdno);
        dest.writeString(projectName);
        dest.writeString(onlineApp);
        dest.writeString(deviceStatus);
        dest.writeString(pos);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(createTime);
    }

    public String getDevIdno() {
        return devIdno;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getOnlineApp() {
        return onlineApp;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getPos() {
        return pos;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCreateTime() {
        return createTime;
    }
}
