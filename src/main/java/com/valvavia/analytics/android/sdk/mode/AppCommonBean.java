package com.valvavia.analytics.android.sdk.mode;

import java.io.Serializable;

public class AppCommonBean implements Serializable {
    private String type;
    private String event;
    private AppBaseBeanV2 appBaseBeanV2 = new AppBaseBeanV2();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public AppBaseBeanV2 getAppBaseBeanV2() {
        return appBaseBeanV2;
    }

    public static class AppBaseBeanV2 implements Serializable {
        private long event_time;
        private String uid;
        private String sessionid;
        private String sdk_version;
        private String product_id;
        private String app_version;
        private String app_package;
        private String screen_width;
        private String screen_height;
        private String os;
        private String os_version;
        private int os_root;
        private int is_simulator;
        private String brand;
        private String model;
        private String ip;
        private String longitude;
        private String latitude;
        private String country;
        private String province;
        private String city;
        private String network_type;
        private String carrier;
        private int is_first_day;
        private String event_properties;

        public long getEvent_time() {
            return event_time;
        }

        public void setEvent_time(long event_time) {
            this.event_time = event_time;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSessionid() {
            return sessionid;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public String getSdk_version() {
            return sdk_version;
        }

        public void setSdk_version(String sdk_version) {
            this.sdk_version = sdk_version;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getApp_package() {
            return app_package;
        }

        public void setApp_package(String app_package) {
            this.app_package = app_package;
        }

        public String getScreen_width() {
            return screen_width;
        }

        public void setScreen_width(String screen_width) {
            this.screen_width = screen_width;
        }

        public String getScreen_height() {
            return screen_height;
        }

        public void setScreen_height(String screen_height) {
            this.screen_height = screen_height;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }

        public int getOs_root() {
            return os_root;
        }

        public void setOs_root(int os_root) {
            this.os_root = os_root;
        }

        public int getIs_simulator() {
            return is_simulator;
        }

        public void setIs_simulator(int is_simulator) {
            this.is_simulator = is_simulator;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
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

        public String getNetwork_type() {
            return network_type;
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

        public int getIs_first_day() {
            return is_first_day;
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
