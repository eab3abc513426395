/*
 * Builds the analytics payloads the SDK reports and hands them to the HTTP layer. Four builders
 * turn an EventBean into an ampersand-joined query string: an "mq" field naming the target table
 * (TABLE_HEAD plus a fixed suffix), then "data=createtime=..." and fields specific to the event
 * kind. buildCommonData instead serialises an AppCommonBean to JSON and can AES-encrypt its data
 * list. sendData wraps any non-empty payload in a PostRequest for the HTTPServer singleton, and
 * getIp picks the collector URL from mCurrentIpType. TABLE_HEAD and mCurrentIpType are mutable
 * statics read on every call, so changing them affects only later builds and lookups.
 */
package com.valvavia.analytics.android.sdk.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valvavia.analytics.android.sdk.SALog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.valvavia.analytics.android.sdk.mode.AppCommonBean;
import com.valvavia.analytics.android.sdk.mode.AppCommonBeanServer;
import com.valvavia.analytics.android.sdk.mode.AppCommonBeanServerEncrypt;
import com.valvavia.analytics.android.sdk.mode.EventBean;
import com.valvavia.analytics.android.sdk.request.HTTPServer;
import com.valvavia.analytics.android.sdk.request.HttpResponseHandler;
import com.valvavia.analytics.android.sdk.request.PostRequest;
import com.valvavia.analytics.android.sdk.request.ValvaviaResponse;
import com.valvavia.analytics.android.sdk.util.AESZeroPadding;
import com.valvavia.analytics.android.sdk.util.Tools;

import java.net.URLEncoder;

/**
 * 请求客户端
 * 统一所有上报数据的格式
 */
public class RequestClient {
    /**
     * Log tag used by sendData.
     */
    private static final String TAG = RequestClient.class.getSimpleName();

    /**
     * Returned by getIp when mCurrentIpType equals IP_TYPE_TEST; public and non-final, so it can
     * be reassigned at runtime.
     */
    public static String SERVER_URL_TEST = "http://10.0.45.141:8888/?opt=put&type=json";
    public static String SERVER_URL_RELEASE = "https://collector.example/?opt=put&type=json";

    /**
     * getIp recognises only these two selector values.
     */
    public static final int IP_TYPE_TEST = 0x1101;
    public static final int IP_TYPE_RELEASE = 0x1103;
    /**
     * Read by getIp on every call; any value other than the two constants makes getIp return an
     * empty string.
     */
    public static int mCurrentIpType = IP_TYPE_RELEASE;//默认是发布环境

    /**
     * Prefix placed before every table suffix in the builders' mq field: with the default empty
     * string a start event goes to "app_sdk_start", with "t_" it goes to "t_app_sdk_start".
     * buildCommonData takes its table name elsewhere and ignores this.
     */
    public static String TABLE_HEAD = "";

    /**
     * All members are static, so the class is never instantiated.
     */
    private RequestClient() {
    }

    /**
     * Switches on the current environment selector; with the default IP_TYPE_RELEASE the release
     * URL is returned.
     */
    public static String getIp(){
        switch (mCurrentIpType){
            case IP_TYPE_TEST:
                return SERVER_URL_TEST;
            case IP_TYPE_RELEASE:
                return SERVER_URL_RELEASE;
        }
        return "";
    }


    /**
     * Null or empty data returns silently without a request, and the handler is never called.
     * Otherwise the payload is logged, queued on the shared HTTPServer, and the request URL is
     * logged after doRequest returns.
     */
    public static void sendData(String data, HttpResponseHandler<ValvaviaResponse> handler) {
        if (TextUtils.isEmpty(data)){
            return;
        }
        SALog.i(TAG, "<sendData> data:" + data);
        PostRequest p = new PostRequest(data, handler);
        HTTPServer.getInstance().doRequest(p);
        SALog.e(p.getUrl());
    }

    /**
     * Builds the app start payload. Every segment begins with "&", so the result starts with
     * "&mq=" rather than a bare key. A null bean yields null, which sendData then drops.
     */
    public static String buildStartData(EventBean bean){
        if (bean == null){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String tableName = "&mq=" + TABLE_HEAD + "app_sdk_start";
        // The value of the data field is itself "createtime=<encoded date>", so the date is
        // URL-encoded. Only a few values here (date, channel, model, carrier) are encoded; the
        // rest are appended as they are, so they must not contain '&' or '='.
        String data = "&data" + "=" + "createtime=" + URLEncoder.encode(Tools.fomatDate(bean.getTime()));
        String sessionId = "&sessionid=" + bean.getSessionId();
        String uid = "&uid=" + bean.getLoginId();
        String orgChannel = "&orgchannel=" + URLEncoder.encode(bean.getProperties().get$channel());
        String sdkVer = "&sdk_ver=" + bean.getLib().get$lib_version();
        String appVer = "&app_version=" + bean.getLib().get$app_version();
        String appKey = "&app_key=" + bean.getProperties().get$app_key();
        String appPackage = "&app_package=" + bean.getProperties().get$package_name();
        String os = "&os=Android";
        String osVer = "&os_version=" + bean.getProperties().get$os_version();
        String osRoot = "&os_root=" + bean.getProperties().get$is_root();
        String issimulator = "&issimulator=" + bean.getProperties().get$isEmulator();
        String deviceid = "&deviceid=" + bean.getProperties().get$device_id();
        String devBrand = "&dev_brand=" + bean.getProperties().get$manufacturer();
        String devModel = "&dev_model=" + URLEncoder.encode(bean.getProperties().get$model());
        // Width and height are joined with "*", e.g. 1080 and 1920 give
        // "dev_resolution=1080*1920".
        String devResolution = "&dev_resolution=" + bean.getProperties().get$screen_width() + "*" + bean.getProperties().get$screen_height();
        String imei = "&imei=" + bean.getProperties().get$imei();
        // idfa is always sent with an empty value on this platform.
        String idfa = "&idfa="; //Android 为空
        String mac = "&mac=" + bean.getProperties().get$mac();
        String memTotal = "&mem_total=" + bean.getProperties().get$total_size();
        String memLeft = "&mem_left=" + bean.getProperties().get$remain_size();
        String countryIso = "&countryiso=" + bean.getProperties().get$country_iso();
        String ip = "&ip=" + bean.getProperties().get$ip();
        String connection = "&connection=" + bean.getProperties().get$network_type();
        String carrie = "&carrie=" + URLEncoder.encode(bean.getProperties().get$carrier());
        String lon = "&lng=" + bean.getProperties().get$lng();
        String lat = "&lat=" + bean.getProperties().get$lat();
        String wifiBasid = "&wifi_bssid=" + bean.getProperties().get$wifi_bssid();
        String wifiSSid = "&wifi_ssid=" + bean.getProperties().get$wifi_ssid();
        // track_type is derived from the event name through Tools.getTrackType.
        String track_type = "&track_type=" + Tools.getTrackType(bean.getEvent());
        String duration = "&duration=" + bean.getProperties().get$event_duration();
        // Booleans are sent as 1 for true and 2 for false, e.g. a launch that resumes from
        // background gives from_background=1.
        String fromBackground = "&from_background=" + (bean.getProperties().is$resume_from_background()?"1":"2");
        String isFirstTime = "&is_first_time=" + (bean.getProperties().is$is_first_time()?"1":"2");

        // The append order fixes the field order in the query string.
        sb.append(tableName)
                .append(data)
                .append(sessionId)
                .append(uid)
                .append(orgChannel)
                .append(sdkVer)
                .append(appVer)
                .append(appKey)
                .append(appPackage)
                .append(os)
                .append(osVer)
                .append(osRoot)
                .append(issimulator)
                .append(deviceid)
                .append(devBrand)
                .append(devModel)
                .append(devResolution)
                .append(imei)
                .append(idfa)
                .append(mac)
                .append(memTotal)
                .append(memLeft)
                .append(countryIso)
                .append(ip)
                .append(connection)
                .append(carrie)
                .append(lon)
                .append(lat)
                .append(wifiBasid)
                .append(wifiSSid)
                .append(track_type)
                .append(duration)
                .append(fromBackground)
                .append(isFirstTime);

        return sb.toString();
    }

    /**
     * Builds the page view payload. This payload uses the key "appversion" without an underscore,
     * unlike "app_version" in the start and crash payloads, so keep keys exactly as written when
     * editing. A null bean yields null.
     */
    public static String buildTrackData(EventBean bean){
        if (bean == null){
            return null;
        }
        String tableName = "&mq=" + TABLE_HEAD + "app_sdk_trackview";
        String data = "&data" + "=" + "createtime=" + URLEncoder.encode(Tools.fomatDate(bean.getTime()));
        String sessionId = "&sessionid=" + bean.getSessionId();
        String uid = "&uid=" + bean.getLoginId();
        String orgChannel = "&orgchannel=" + URLEncoder.encode(bean.getProperties().get$channel());
        String appVer = "&appversion=" + bean.getLib().get$app_version();
        String appKey = "&app_key=" + bean.getProperties().get$app_key();
        String os = "&os=Android";
        String osVer = "&os_version=" + bean.getProperties().get$os_version();
        String sdkVer = "&sdk_ver=" + bean.getLib().get$lib_version();
        String deviceid = "&deviceid=" + bean.getProperties().get$device_id();
        String ip = "&ip=" + bean.getProperties().get$ip();
        String connection = "&connection=" + bean.getProperties().get$network_type();
        // page_url and org_pageurl are appended raw, while page_title is URL-encoded.
        String pageUrl = "&page_url=" + bean.getProperties().get$screen_name();
        String pageTitle = "&page_title=" + URLEncoder.encode(bean.getProperties().get$title());
        String orgPageUrl = "&org_pageurl=" + bean.getProperties().get$referrer();

        // Fields go out in the order appended below.
        StringBuilder sb = new StringBuilder();
        sb.append(tableName)
                .append(data)
                .append(sessionId)
                .append(uid)
                .append(orgChannel)
                .append(appVer)
                .append(appKey)
                .append(os)
                .append(osVer)
                .append(sdkVer)
                .append(deviceid)
                .append(ip)
                .append(connection)
                .append(pageUrl)
                .append(pageTitle)
                .append(orgPageUrl);

        return sb.toString();
    }

    /**
     * Builds the custom event payload, sharing the page view fields and adding category, label,
     * action and value, all URL-encoded. imei comes last. A null bean yields null.
     */
    public static String buildClickData(EventBean bean){
        if (bean == null){
            return null;
        }
        String tableName = "&mq=" + TABLE_HEAD + "app_sdk_trackevent";
        String data = "&data" + "=" + "createtime=" + URLEncoder.encode(Tools.fomatDate(bean.getTime()));
        String sessionId = "&sessionid=" + bean.getSessionId();
        String uid = "&uid=" + bean.getLoginId();
        String orgChannel = "&orgchannel=" + URLEncoder.encode(bean.getProperties().get$channel());
        String appVer = "&appversion=" + bean.getLib().get$app_version();
        String appKey = "&app_key=" + bean.getProperties().get$app_key();
        String os = "&os=Android";
        String osVer = "&os_version=" + bean.getProperties().get$os_version();
        String sdkVer = "&sdk_ver=" + bean.getLib().get$lib_version();
        String deviceid = "&deviceid=" + bean.getProperties().get$device_id();
        String ip = "&ip=" + bean.getProperties().get$ip();
        String connection = "&connection=" + bean.getProperties().get$network_type();
        String pageUrl = "&page_url=" + bean.getProperties().get$screen_name();
        String pageTitle = "&page_title=" + URLEncoder.encode(bean.getProperties().get$title());
        // Each of these four values is run through URLEncoder, so spaces and reserved characters
        // survive as one field.
        String category = "&category=" + URLEncoder.encode(bean.getProperties().get$category());
        String label = "&label=" + URLEncoder.encode(bean.getProperties().get$label());
        String action = "&action=" + URLEncoder.encode(bean.getProperties().get$action());
        String value = "&value=" + URLEncoder.encode(bean.getProperties().get$value());
        String imei = "&imei=" + bean.getProperties().get$imei();
        // The order of appends below sets the field order in the query string.
        StringBuilder sb = new StringBuilder();
        sb.append(tableName)
                .append(data)
                .append(sessionId)
                .append(uid)
                .append(orgChannel)
                .append(appVer)
                .append(appKey)
                .append(os)
                .append(osVer)
                .append(sdkVer)
                .append(deviceid)
                .append(ip)
                .append(connection)
                .append(pageUrl)
                .append(pageTitle)
                .append(category)
                .append(label)
                .append(action)
                .append(value)
                .append(imei);
        return sb.toString();
    }

    /**
     * Builds the crash payload with device details similar to the start payload. Its table suffix
     * "sdk_app_error_001" still gets the TABLE_HEAD prefix. A null bean yields null.
     */
    public static String buildCrashData(EventBean bean){
        if (bean == null){
            return null;
        }
        String tableName = "&mq=" + TABLE_HEAD + "sdk_app_error_001";
        String data = "&data" + "=" + "createtime=" + URLEncoder.encode(Tools.fomatDate(bean.getTime()));
        String sessionId = "&sessionid=" + bean.getSessionId();
        String uid = "&uid=" + bean.getLoginId();
        String orgChannel = "&orgchannel=" + URLEncoder.encode(bean.getProperties().get$channel());
        String appVer = "&app_version=" + bean.getLib().get$app_version();
        String appKey = "&app_key=" + bean.getProperties().get$app_key();
        String sdkVer = "&sdk_ver=" + bean.getLib().get$lib_version();

        String os = "&os=Android";
        String osVer = "&os_version=" + bean.getProperties().get$os_version();
        String osRoot = "&os_root=" + bean.getProperties().get$is_root();
        String issimulator = "&issimulator=" + bean.getProperties().get$isEmulator();
        String deviceid = "&deviceid=" + bean.getProperties().get$device_id();
        String devBrand = "&dev_brand=" + bean.getProperties().get$manufacturer();
        String devModel = "&dev_model=" + URLEncoder.encode(bean.getProperties().get$model());
        // Same "width*height" format as the start payload.
        String devResolution = "&dev_resolution=" + bean.getProperties().get$screen_width() + "*" + bean.getProperties().get$screen_height();
        String ip = "&ip=" + bean.getProperties().get$ip();
        String connection = "&connection=" + bean.getProperties().get$network_type();

        // The crash reason is URL-encoded, so multi-line stack text fits in one field.
        String errorMsg = "&errormsg=" + URLEncoder.encode(bean.getProperties().getApp_crashed_reason());

        // Field order below matches the append order.
        StringBuilder sb = new StringBuilder();
        sb.append(tableName)
                .append(data)
                .append(sessionId)
                .append(uid)
                .append(orgChannel)
                .append(appVer)
                .append(appKey)
                .append(sdkVer)
                .append(os)
                .append(osVer)
                .append(osRoot)
                .append(issimulator)
                .append(deviceid)
                .append(devBrand)
                .append(devModel)
                .append(devResolution)
                .append(ip)
                .append(connection)
                .append(errorMsg);
        return sb.toString();
    }

    /**
     * Serialises a common event as JSON, either plain or with its data list AES-encrypted. The
     * bean is changed in place: five of its string fields are replaced by their URL-encoded form.
     * Call this once per bean, because a second call encodes again, e.g. "a b" becomes "a+b" and
     * then "a%2Bb". A null bean yields null.
     */
    public static String buildCommonData(AppCommonBean bean, boolean isEncrypt){
        if (bean == null){
            return null;
        }
        // The plain wrapper is built on every call, even when encryption is chosen, because the
        // encrypted path reuses its data list.
        AppCommonBeanServer server = new AppCommonBeanServer();//不加密
        AppCommonBeanServer.ParaItem item = new AppCommonBeanServer.ParaItem();
        // The table name comes from the ValvaviaDataAPI singleton, not from TABLE_HEAD.
        item.setMq(ValvaviaDataAPI.sharedInstance().getTable_name_v2_common());

        // Encoding happens before the object is added to the data list, so both output forms carry
        // the encoded values.
        bean.getAppBaseBeanV2().setCarrier(URLEncoder.encode(bean.getAppBaseBeanV2().getCarrier()));
        bean.getAppBaseBeanV2().setCountry(URLEncoder.encode(bean.getAppBaseBeanV2().getCountry()));
        bean.getAppBaseBeanV2().setProvince(URLEncoder.encode(bean.getAppBaseBeanV2().getProvince()));
        bean.getAppBaseBeanV2().setCity(URLEncoder.encode(bean.getAppBaseBeanV2().getCity()));
        bean.getAppBaseBeanV2().setEvent_properties(URLEncoder.encode(bean.getAppBaseBeanV2().getEvent_properties()));

        // One ParaItem holding one data object is added, so "para" always has exactly one entry.
        item.getData().add(bean.getAppBaseBeanV2());
        server.getPara().add(item);

        // With encryption, the outer JSON keeps mq readable and replaces the data list with a
        // single encrypted string.
        if (isEncrypt){//加密
            AppCommonBeanServerEncrypt beanEncrypt = new AppCommonBeanServerEncrypt();
            AppCommonBeanServerEncrypt.ParaItem itemEncrypt = new AppCommonBeanServerEncrypt.ParaItem();
            itemEncrypt.setMq(ValvaviaDataAPI.sharedInstance().getTable_name_v2_common());
            // Only the data list is serialised, not the whole wrapper, so the encrypted text
            // covers just the event objects.
            String data = new Gson().toJson(item.getData());
            // The JSON is encrypted through the AESZeroPadding helper with a fixed key literal,
            // and the resulting string becomes the item's data.
            String encryptData = AESZeroPadding.ENCRYPT.doFinal(data, "AES_KEY_PLACEHLD");
            itemEncrypt.setData(encryptData);
            // The encrypted item is the only entry in the encrypted wrapper's para list.
            beanEncrypt.getPara().add(itemEncrypt);

            //加密的数据
            return new Gson().toJson(beanEncrypt);
        }else{
            //不加密的数据
            return new Gson().toJson(server);
        }
    }

}
