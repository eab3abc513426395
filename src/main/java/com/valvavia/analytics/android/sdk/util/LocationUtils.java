/*
 * Process-wide holder of location strings, reached only through getInstance; every field starts
 * empty rather than null, so callers can append the values without a null check.
 */
package com.valvavia.analytics.android.sdk.util;

/**
 * Where the device is, as far as the SDK knows: empty until a place is known.
 */
public class LocationUtils {
    /**
     * Created when the class loads, so every caller shares this one instance and its values.
     */
    private static final LocationUtils INSTANCE = new LocationUtils();
    private String longitude = "";
    private String latitude = "";
    private String country = "";
    private String province = "";
    private String city = "";

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
