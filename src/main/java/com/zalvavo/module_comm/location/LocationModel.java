/*
 * Mutable holder for one location fix: coordinates as doubles, then province, city, district, a
 * full address and a time, all as strings. The getters and setters do no conversion or checks.
 */
package com.zalvavo.module_comm.location;

/**
 * 定位结果
 */
public class LocationModel {

    /**
     * Unset coordinates read as 0.0, which is itself a valid point. These fields alone cannot tell
     * a missing fix from one at 0,0.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String addressString;
    /**
     * Stored as text; no format is parsed or enforced here.
     */
    private String time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddressString() {
        return addressString;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
