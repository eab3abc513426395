/*
 * Wraps one outgoing record. The outer object keeps the event type, while the nested AppBaseBeanV2
 * holds every field the collector stores, including the event name. The record is created with the
 * wrapper and never replaced, so callers fill it through getAppBaseBeanV2, and the event accessors
 * here read and write that same object. Fields are spelled in snake case to match the collector's
 * keys, and they carry no checks or defaults beyond Java's.
 */
package com.valvavia.analytics.android.sdk.mode;

/**
 * An event in the V2 collector format: the record itself (AppBaseBeanV2, what is sent) and its
 * type.
 */
public class AppCommonBean {
    /**
     * ValvaviaDataAPI sets this to track; it sits beside the record rather than inside it.
     */
    private String type;
    /**
     * Final and built with the wrapper, so getAppBaseBeanV2 never returns null and every caller
     * edits this one record.
     */
    private final AppBaseBeanV2 appBaseBeanV2 = new AppBaseBeanV2();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The event name is part of the record sent.
     */
    public String getEvent() {
        // Reads from the nested record; the wrapper keeps no event field of its own.
        return appBaseBeanV2.getEvent();
    }

    public void setEvent(String event) {
        // Writes through to the nested record, so the name travels with the data sent.
        appBaseBeanV2.setEvent(event);
    }

    public AppBaseBeanV2 getAppBaseBeanV2() {
        // Returns the live record, not a copy; changes made to it become part of this bean.
        return appBaseBeanV2;
    }

    /**
     * The fields of one V2 record, named as the collector reads them.
     */
    public static class AppBaseBeanV2 {
        private String event;
        /**
         * Milliseconds since the epoch, as ValvaviaDataAPI fills it from System.currentTimeMillis.
         */
        private long event_time;
        /**
         * Empty, not null, for a signed-out user when set by ValvaviaDataAPI.
         */
        private String uid;
        private String sessionid;
        private String sdk_version;
        private String product_id;
        private String app_version;
        private String app_package;
        /**
         * Screen sizes are kept as text, e.g. "1080", not as numbers.
         */
        private String screen_width;
        private String screen_height;
        private String os;
        private String os_version;
        /**
         * The int flags os_root, is_simulator and is_first_day stay 0 unless their setters are
         * called; ValvaviaDataAPI calls none of them.
         */
        private int os_root;
        private int is_simulator;
        private String brand;
        private String model;
        private String ip;
        /**
         * Coordinates and place names are stored as strings, exactly as LocationUtils hands them
         * over.
         */
        private String longitude;
        private String latitude;
        private String country;
        private String province;
        private String city;
        /**
         * Holds NONE or a platform type name; it is set only when onEvent receives an Activity.
         */
        private String network_type;
        private String carrier;
        private int is_first_day;
        /**
         * Key=value pairs joined by &, as built in ValvaviaDataAPI.onEvent; one string carries all
         * of the event's own arguments.
         */
        private String event_properties;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setEvent_time(long event_time) {
            this.event_time = event_time;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public void setSdk_version(String sdk_version) {
            this.sdk_version = sdk_version;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public void setApp_package(String app_package) {
            this.app_package = app_package;
        }

        public void setScreen_width(String screen_width) {
            this.screen_width = screen_width;
        }

        public void setScreen_height(String screen_height) {
            this.screen_height = screen_height;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }

        public void setOs_root(int os_root) {
            this.os_root = os_root;
        }

        public void setIs_simulator(int is_simulator) {
            this.is_simulator = is_simulator;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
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

        public void setNetwork_type(String network_type) {
            this.network_type = network_type;
        }

        public String getCarrier() {
            return carrier;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setIs_first_day(int is_first_day) {
            this.is_first_day = is_first_day;
        }

        public String getEvent_properties() {
            return event_properties;
        }

        public void setEvent_properties(String event_properties) {
            this.event_properties = event_properties;
        }
    }
}
