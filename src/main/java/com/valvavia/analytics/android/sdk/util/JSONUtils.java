/*
 * Converts event JSON text into the SDK's bean objects and offers small JSON helpers. The two
 * parsers read a top-level event object plus optional nested "properties" and "lib" objects. Most
 * fields are copied only when their key exists and otherwise default to 0, false or "". A
 * JSONException stops parsing, but the partly filled bean is still returned, so only null or empty
 * input gives null. formatJson pretty-prints JSON text with a single character scan, using
 * addIndentBlank for tab indentation, and getValueByBoolean turns the first-day flag into 1 or 0.
 */
package com.valvavia.analytics.android.sdk.util;

import android.text.TextUtils;

import com.valvavia.analytics.android.sdk.mode.AppCommonBean;
import com.valvavia.analytics.android.sdk.mode.AppStartBean;
import com.valvavia.analytics.android.sdk.mode.EventBean;
import com.valvavia.analytics.android.sdk.mode.LibBean;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * Builds an EventBean from one serialized event, with nested AppStartBean properties and
     * LibBean library info, and returns null only for null or empty text.
     */
    public static EventBean jsonToEventBean(String jsonData){
        if(TextUtils.isEmpty(jsonData)){
            return null;
        }
        EventBean eventBean = new EventBean();
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // Each lookup is guarded by has(), so a missing key gives the default. A key that is
            // present but holds an unusable type still makes the getter throw, which skips every
            // later field.
            eventBean.set_track_id(jsonObject.has("_track_id") ? jsonObject.getInt("_track_id") : 0);
            eventBean.setTime(jsonObject.has("time") ? jsonObject.getLong("time") : 0);
            eventBean.setType(jsonObject.has("type") ? jsonObject.getString("type") : "");
            eventBean.setDistinct_id(jsonObject.has("distinct_id") ? jsonObject.getString("distinct_id") : "");
            eventBean.setEvent(jsonObject.has("event") ? jsonObject.getString("event") : "");
            // sessionId is read as an int here, and org.json's getInt also accepts numeric strings
            // such as "42". jsonToAppCommonBean reads the same key with getString, which turns 42
            // into "42".
            eventBean.setSessionId(jsonObject.has("sessionId") ? jsonObject.getInt("sessionId") : 0);
            eventBean.setLoginId(jsonObject.has("loginId") ? jsonObject.getString("loginId") : "");
            // The whole "properties" object goes into an AppStartBean whatever the event type is.
            // Without this key, the bean's properties are left as the EventBean constructor set
            // them.
            if(jsonObject.has("properties")){
                JSONObject properties = jsonObject.getJSONObject("properties");
                AppStartBean appStartBean = new AppStartBean();
                appStartBean.set$device_id(properties.has("$device_id") ? properties.getString("$device_id") : "");
                appStartBean.set$model(properties.has("$model") ? properties.getString("$model") : "");
                appStartBean.set$mac(properties.has("$mac") ? properties.getString("$mac") : "");
                appStartBean.set$os_version(properties.has("$os_version") ? properties.getString("$os_version") :"");
                appStartBean.set$app_version(properties.has("$app_version") ? properties.getString("$app_version") : "");
                appStartBean.set$package_name(properties.has("$package_name") ? properties.getString("$package_name") : "");
                appStartBean.set$manufacturer(properties.has("$manufacturer") ? properties.getString("$manufacturer") : "");
                appStartBean.set$screen_height(properties.has("$screen_height") ? properties.getString("$screen_height") : "");
                appStartBean.set$os(properties.has("$os") ? properties.getString("$os") : "");
                appStartBean.set$screen_width(properties.has("$screen_width") ? properties.getString("$screen_width") : "");
                appStartBean.set$ip(properties.has("$ip") ? properties.getString("$ip") : "");
                appStartBean.set$lib_version(properties.has("$lib_version") ? properties.getString("$lib_version") : "");
                appStartBean.set$lib(properties.has("$lib") ? properties.getString("$lib") : "");
                // getBoolean accepts JSON booleans and the strings "true" and "false". Any other
                // value throws and ends parsing here.
                appStartBean.set$wifi(properties.has("$wifi") ? properties.getBoolean("$wifi") : false);
                appStartBean.set$network_type(properties.has("$network_type") ? properties.getString("$network_type") : "");
                appStartBean.set$resume_from_background(properties.has("$resume_from_background") ? properties.getBoolean("$resume_from_background") : false);
                appStartBean.set$is_first_time(properties.has("$is_first_time") ? properties.getBoolean("$is_first_time") : false);
                appStartBean.set$screen_name(properties.has("$screen_name") ? properties.getString("$screen_name") : "");
                appStartBean.set$title(properties.has("$title") ? properties.getString("$title") : "");

                appStartBean.set$is_first_day(properties.has("$is_first_day") ? properties.getBoolean("$is_first_day") : false);
                appStartBean.set$imei(properties.has("$imei") ? properties.getString("$imei") : "");
                appStartBean.set$country_iso(properties.has("$country_iso") ? properties.getString("$country_iso") : "");
                appStartBean.set$carrier(properties.has("$carrier") ? properties.getString("$carrier") : "");
                appStartBean.set$lng(properties.has("$lng") ? properties.getString("$lng") : "");
                appStartBean.set$lat(properties.has("$lat") ? properties.getString("$lat") : "");
                appStartBean.set$wifi_ssid(properties.has("$wifi_ssid") ? properties.getString("$wifi_ssid") : "");
                appStartBean.set$wifi_bssid(properties.has("$wifi_bssid") ? properties.getString("$wifi_bssid") : "");
                appStartBean.set$event_duration(properties.has("$event_duration") ? properties.getString("$event_duration") : "");
                appStartBean.set$channel(properties.has("$channel") ? properties.getString("$channel") : "");
                appStartBean.set$app_key(properties.has("$app_key") ? properties.getString("$app_key") : "");
                appStartBean.set$total_size(properties.has("$total_size") ? properties.getString("$total_size") : "");
                appStartBean.set$remain_size(properties.has("$remain_size") ? properties.getString("$remain_size") : "");
                appStartBean.set$isEmulator(properties.has("$isEmulator") ? properties.getString("$isEmulator") : "");
                appStartBean.set$is_root(properties.has("$is_root") ? properties.getString("$is_root") : "");
                appStartBean.set$referrer(properties.has("$referrer") ? properties.getString("$referrer") : "");
                appStartBean.set$category(properties.has("$category") ? properties.getString("$category") : "");
                appStartBean.set$action(properties.has("$action") ? properties.getString("$action") : "");
                appStartBean.set$label(properties.has("$label") ? properties.getString("$label") : "");
                appStartBean.set$value(properties.has("$value") ? properties.getString("$value") : "");
                // This key is looked up without the "$" prefix that the other property keys use.
                appStartBean.setApp_crashed_reason(properties.has("app_crashed_reason") ? properties.getString("app_crashed_reason") : "");
                eventBean.setProperties(appStartBean);
            }

            // The "lib" object is optional. It is read only after "properties", so an exception
            // while reading properties also leaves lib unset.
            if(jsonObject.has("lib")){
                JSONObject li = jsonObject.getJSONObject("lib");
                LibBean libBean = new LibBean();
                libBean.set$lib(li.has("$lib") ? li.getString("$lib") : "");
                libBean.set$lib_version(li.has("$lib_version") ? li.getString("$lib_version") : "");
                libBean.set$app_version(li.has("$app_version") ? li.getString("$app_version") : "");
                libBean.set$lib_method(li.has("$lib_method") ? li.getString("$lib_method") : "");
                libBean.set$lib_detail(li.has("$lib_detail") ? li.getString("$lib_detail") : "");
                eventBean.setLib(libBean);
            }


        } catch (JSONException e) {
            // The exception is only printed, and the caller still receives the bean filled up to
            // the failing field.
            e.printStackTrace();
        }
        return eventBean;
    }


    /**
     * Maps the same event JSON onto AppCommonBean and its nested base bean, renaming fields along
     * the way: loginId becomes uid, $app_key becomes product_id and $manufacturer becomes brand.
     * Returns null only for null or empty text.
     */
    public static AppCommonBean jsonToAppCommonBean(String jsonData){
        if(TextUtils.isEmpty(jsonData)){
            return null;
        }
        AppCommonBean commonBean = new AppCommonBean();

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            commonBean.getAppBaseBeanV2().setEvent_time(jsonObject.has("time") ? jsonObject.getLong("time") : 0);
            commonBean.setType(jsonObject.has("type") ? jsonObject.getString("type") : "");
            commonBean.setEvent(jsonObject.has("event") ? jsonObject.getString("event") : "");
            commonBean.getAppBaseBeanV2().setUid(jsonObject.has("loginId") ? jsonObject.getString("loginId") : "");
            commonBean.getAppBaseBeanV2().setEvent_time(jsonObject.has("time") ? jsonObject.getLong("time") : 0);
            // Unlike jsonToEventBean, sessionId is read as a string, so a numeric 7 is stored as
            // "7".
            commonBean.getAppBaseBeanV2().setSessionid(jsonObject.has("sessionId") ? jsonObject.getString("sessionId") : "");

            if(jsonObject.has("properties")){
                JSONObject properties = jsonObject.getJSONObject("properties");
                commonBean.getAppBaseBeanV2().setSdk_version(properties.has("$lib_version") ? properties.getString("$lib_version") : "");
                commonBean.getAppBaseBeanV2().setProduct_id(properties.has("$app_key") ? properties.getString("$app_key") : "");
                commonBean.getAppBaseBeanV2().setApp_version(properties.has("$app_version") ? properties.getString("$app_version") : "");
                commonBean.getAppBaseBeanV2().setApp_package(properties.has("$package_name") ? properties.getString("$package_name") : "");
                commonBean.getAppBaseBeanV2().setScreen_width(properties.has("$screen_width") ? properties.getString("$screen_width") : "");
                commonBean.getAppBaseBeanV2().setScreen_height(properties.has("$screen_height") ? properties.getString("$screen_height") : "");
                commonBean.getAppBaseBeanV2().setOs(properties.has("$os") ? properties.getString("$os") : "");
                commonBean.getAppBaseBeanV2().setOs_version(properties.has("$os_version") ? properties.getString("$os_version") : "");
                // $is_root and $isEmulator are read with getInt here, while jsonToEventBean reads
                // them as strings. A numeric string such as "1" works, but a non-numeric one such
                // as "true" throws and skips every later property, including location.
                commonBean.getAppBaseBeanV2().setOs_root(properties.has("$is_root") ? properties.getInt("$is_root") : 0);
                commonBean.getAppBaseBeanV2().setIs_simulator(properties.has("$isEmulator") ? properties.getInt("$isEmulator") : 0);
                commonBean.getAppBaseBeanV2().setBrand(properties.has("$manufacturer") ? properties.getString("$manufacturer") : "");
                commonBean.getAppBaseBeanV2().setModel(properties.has("$model") ? properties.getString("$model") : "");
                commonBean.getAppBaseBeanV2().setIp(properties.has("$ip") ? properties.getString("$ip") : "");
                // These location values come from the LocationUtils singleton, not from the JSON.
                // They are still only set when a "properties" object is present.
                commonBean.getAppBaseBeanV2().setLongitude(LocationUtils.getInstance().getLongitude());
                commonBean.getAppBaseBeanV2().setLatitude(LocationUtils.getInstance().getLatitude());
                commonBean.getAppBaseBeanV2().setCountry(LocationUtils.getInstance().getCountry());
                commonBean.getAppBaseBeanV2().setProvince(LocationUtils.getInstance().getProvince());
                commonBean.getAppBaseBeanV2().setCity(LocationUtils.getInstance().getCity());
                commonBean.getAppBaseBeanV2().setNetwork_type(properties.has("$network_type") ? properties.getString("$network_type") : "");
                commonBean.getAppBaseBeanV2().setCarrier(properties.has("$carrier") ? properties.getString("$carrier") : "");
                // The boolean is stored as an int through getValueByBoolean, so true becomes 1 and
                // a missing key becomes 0.
                commonBean.getAppBaseBeanV2().setIs_first_day(getValueByBoolean(properties.has("$is_first_day") ? properties.getBoolean("$is_first_day") : false));
                // getString turns a nested object or array into its JSON text, so event_properties
                // always holds a string.
                commonBean.getAppBaseBeanV2().setEvent_properties(properties.has("event_properties") ? properties.getString("event_properties") : "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonBean;
    }

    /**
     * Maps true to 1 and false to 0 for the int-typed flags.
     */
    public static int getValueByBoolean(boolean setted) {
        return setted ? 1 : 0;
    }

	/**
	 * Returns null both when the key is absent and when it holds JSON null, unlike the parsers,
	 * which default to "". A JSONException from getString propagates to the caller.
	 */
	public static String optionalStringKey(JSONObject from, String key) throws JSONException {
		return !from.has(key) || from.isNull(key) ? null : from.getString(key);
	}

	/**
	 * Appends one tab per indent level, so an indent of zero or less appends nothing.
	 */
	private static void addIndentBlank(StringBuilder sb, int indent) {
		for (int i = 0; i < indent; i++) {
			sb.append('\t');
		}
	}


	/**
	 * Each { or [ outside quotes is followed by a newline at one more tab, and each } or ] outside
	 * quotes is preceded by a newline at one less tab. Each comma outside quotes starts a new line
	 * at the current depth, and every other character, including existing whitespace, is copied
	 * unchanged. For example, {"a":[1,2]} becomes {, then a tab and "a":[, then two tabs and 1,
	 * then two tabs and 2, then a tab and ], and finally }.
	 */
	public static String formatJson(String jsonStr) {
		try {
			// Null or empty input returns "" without scanning.
			if (null == jsonStr || "".equals(jsonStr)) return "";
			StringBuilder sb = new StringBuilder();
			// last holds the previous character and starts as '\0', so the first character is
			// never treated as escaped.
			char last = '\0';
			char current = '\0';
			int indent = 0;
			boolean isInQuotationMarks = false;
			for (int i = 0; i < jsonStr.length(); i++) {
				last = current;
				current = jsonStr.charAt(i);
				switch (current) {
					case '"':
						// A quote preceded by a backslash counts as escaped and does not toggle
						// the in-string flag, so brackets and commas inside string values stay on
						// the same line.
						if (last != '\\'){
							isInQuotationMarks = !isInQuotationMarks;
						}
						sb.append(current);
						break;
					case '{':
					case '[':
						sb.append(current);
						if (!isInQuotationMarks) {
							sb.append('\n');
							indent++;
							addIndentBlank(sb, indent);
						}
						break;
					case '}':
					case ']':
						if (!isInQuotationMarks) {
							sb.append('\n');
							// The depth is lowered before indenting. Extra closing brackets can
							// push it below zero, and addIndentBlank then writes no tabs.
							indent--;
							addIndentBlank(sb, indent);
						}
						sb.append(current);
						break;
					case ',':
						sb.append(current);
						// A comma inside a string value, or one right after a backslash, is copied
						// without a line break.
						if (last != '\\' && !isInQuotationMarks) {
							sb.append('\n');
							addIndentBlank(sb, indent);
						}
						break;
					default:
						sb.append(current);
				}
			}

			return sb.toString();
		} catch (Exception e) {
			// Any runtime exception during the scan is printed, and "" is returned instead of
			// partial output.
			e.printStackTrace();
			return "";
		}

	}
}
