/*
 * Keeps a position as latitude and longitude doubles together with province, city and cityCode
 * texts.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class LocationBean implements Serializable {
    /**
     * Both coordinates start at 0.0, so by value alone an instance never given a position looks
     * the same as a real point at 0,0.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String cityCode;

    public double getLatitude() {
        return latitude;
    }

    /**
     * No range checks are made: setLatitude(200) is stored as is.
     */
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
