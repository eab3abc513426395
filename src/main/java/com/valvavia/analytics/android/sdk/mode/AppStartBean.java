/*
 * A plain holder of event properties, all but four of them strings, with a getter and setter per
 * field and no logic. Field names keep a leading $ and the accessors follow it (get$model,
 * set$model, is$wifi), so anything mapping by accessor name sees the $ names. EventBean creates
 * one of these per event, so a fresh event carries all nulls and false until filled.
 */
package com.valvavia.analytics.android.sdk.mode;

/**
 * The properties of an event: the device, app, network and place, and the event's own fields.
 */
public class AppStartBean {
    /**
     * Every String field starts null; nothing here turns a null into empty text.
     */
    private String $device_id;
    private String $model;
    private String $mac;
    private String $os_version;
    private String $app_version;
    private String $package_name;
    private String $manufacturer;
    /**
     * Screen sizes, storage sizes and $event_duration are kept as text as well, so callers must
     * format any number themselves, e.g. "1920".
     */
    private String $screen_height;
    private String $os;
    private String $screen_width;
    private String $ip;
    private String $lib_version;
    private String $lib;
    private String $network_type;
    private String $screen_name;
    private String $title;
    private String $imei;
    private String $country_iso;
    private String $carrier;
    /**
     * $lng and $lat are strings, like the coordinates of the V2 record.
     */
    private String $lng;
    private String $lat;
    private String $wifi_ssid;
    private String $wifi_bssid;
    private String $event_duration;
    private String $channel;
    private String $app_key;
    private String $total_size;
    private String $remain_size;
    /**
     * $isEmulator and $is_root are strings here, unlike the int flags of
     * AppCommonBean.AppBaseBeanV2, so moving values between the two formats needs a conversion.
     */
    private String $isEmulator;
    private String $is_root;
    private String $referrer;
    /**
     * $category, $action, $label and $value match the four arguments of ValvaviaDataAPI.onEvent,
     * which puts them into one joined string in AppCommonBean instead of into these fields.
     */
    private String $category;
    private String $action;
    private String $label;
    private String $value;
    /**
     * The only field without a leading $, so its accessors are getApp_crashed_reason and
     * setApp_crashed_reason.
     */
    private String app_crashed_reason;
    /**
     * The four flags are primitive booleans, false until set, so an unset flag and a false one
     * cannot be told apart.
     */
    private boolean $wifi;
    private boolean $resume_from_background;
    private boolean $is_first_time;
    private boolean $is_first_day;

    public String get$device_id() {
        return $device_id;
    }

    public void set$device_id(String $device_id) {
        this.$device_id = $device_id;
    }

    public String get$model() {
        return $model;
    }

    public void set$model(String $model) {
        this.$model = $model;
    }

    public String get$mac() {
        return $mac;
    }

    public void set$mac(String $mac) {
        this.$mac = $mac;
    }

    public String get$os_version() {
        return $os_version;
    }

    public void set$os_version(String $os_version) {
        this.$os_version = $os_version;
    }

    public String get$app_version() {
        return $app_version;
    }

    public void set$app_version(String $app_version) {
        this.$app_version = $app_version;
    }

    public String get$package_name() {
        return $package_name;
    }

    public void set$package_name(String $package_name) {
        this.$package_name = $package_name;
    }

    public String get$manufacturer() {
        return $manufacturer;
    }

    public void set$manufacturer(String $manufacturer) {
        this.$manufacturer = $manufacturer;
    }

    public String get$screen_height() {
        return $screen_height;
    }

    public void set$screen_height(String $screen_height) {
        this.$screen_height = $screen_height;
    }

    public String get$os() {
        return $os;
    }

    public void set$os(String $os) {
        this.$os = $os;
    }

    public String get$screen_width() {
        return $screen_width;
    }

    public void set$screen_width(String $screen_width) {
        this.$screen_width = $screen_width;
    }

    public String get$ip() {
        return $ip;
    }

    public void set$ip(String $ip) {
        this.$ip = $ip;
    }

    public String get$lib_version() {
        return $lib_version;
    }

    public void set$lib_version(String $lib_version) {
        this.$lib_version = $lib_version;
    }

    public String get$lib() {
        return $lib;
    }

    public void set$lib(String $lib) {
        this.$lib = $lib;
    }

    public String get$network_type() {
        return $network_type;
    }

    public void set$network_type(String $network_type) {
        this.$network_type = $network_type;
    }

    public String get$screen_name() {
        return $screen_name;
    }

    public void set$screen_name(String $screen_name) {
        this.$screen_name = $screen_name;
    }

    public String get$title() {
        return $title;
    }

    public void set$title(String $title) {
        this.$title = $title;
    }

    public String get$imei() {
        return $imei;
    }

    public void set$imei(String $imei) {
        this.$imei = $imei;
    }

    public String get$country_iso() {
        return $country_iso;
    }

    public void set$country_iso(String $country_iso) {
        this.$country_iso = $country_iso;
    }

    public String get$carrier() {
        return $carrier;
    }

    public void set$carrier(String $carrier) {
        this.$carrier = $carrier;
    }

    public String get$lng() {
        return $lng;
    }

    public void set$lng(String $lng) {
        this.$lng = $lng;
    }

    public String get$lat() {
        return $lat;
    }

    public void set$lat(String $lat) {
        this.$lat = $lat;
    }

    public String get$wifi_ssid() {
        return $wifi_ssid;
    }

    public void set$wifi_ssid(String $wifi_ssid) {
        this.$wifi_ssid = $wifi_ssid;
    }

    public String get$wifi_bssid() {
        return $wifi_bssid;
    }

    public void set$wifi_bssid(String $wifi_bssid) {
        this.$wifi_bssid = $wifi_bssid;
    }

    public String get$event_duration() {
        return $event_duration;
    }

    public void set$event_duration(String $event_duration) {
        this.$event_duration = $event_duration;
    }

    public String get$channel() {
        return $channel;
    }

    public void set$channel(String $channel) {
        this.$channel = $channel;
    }

    public String get$app_key() {
        return $app_key;
    }

    public void set$app_key(String $app_key) {
        this.$app_key = $app_key;
    }

    public String get$total_size() {
        return $total_size;
    }

    public void set$total_size(String $total_size) {
        this.$total_size = $total_size;
    }

    public String get$remain_size() {
        return $remain_size;
    }

    public void set$remain_size(String $remain_size) {
        this.$remain_size = $remain_size;
    }

    public String get$isEmulator() {
        return $isEmulator;
    }

    public void set$isEmulator(String $isEmulator) {
        this.$isEmulator = $isEmulator;
    }

    public String get$is_root() {
        return $is_root;
    }

    public void set$is_root(String $is_root) {
        this.$is_root = $is_root;
    }

    public String get$referrer() {
        return $referrer;
    }

    public void set$referrer(String $referrer) {
        this.$referrer = $referrer;
    }

    public String get$category() {
        return $category;
    }

    public void set$category(String $category) {
        this.$category = $category;
    }

    public String get$action() {
        return $action;
    }

    public void set$action(String $action) {
        this.$action = $action;
    }

    public String get$label() {
        return $label;
    }

    public void set$label(String $label) {
        this.$label = $label;
    }

    public String get$value() {
        return $value;
    }

    public void set$value(String $value) {
        this.$value = $value;
    }

    public String getApp_crashed_reason() {
        return app_crashed_reason;
    }

    public void setApp_crashed_reason(String app_crashed_reason) {
        this.app_crashed_reason = app_crashed_reason;
    }

    /**
     * Boolean getters use the is prefix followed by the $ name.
     */
    public boolean is$wifi() {
        return $wifi;
    }

    public void set$wifi(boolean $wifi) {
        this.$wifi = $wifi;
    }

    public boolean is$resume_from_background() {
        return $resume_from_background;
    }

    public void set$resume_from_background(boolean $resume_from_background) {
        this.$resume_from_background = $resume_from_background;
    }

    public boolean is$is_first_time() {
        return $is_first_time;
    }

    public void set$is_first_time(boolean $is_first_time) {
        this.$is_first_time = $is_first_time;
    }

    public boolean is$is_first_day() {
        return $is_first_day;
    }

    public void set$is_first_day(boolean $is_first_day) {
        this.$is_first_day = $is_first_day;
    }
}
