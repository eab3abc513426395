/*
 * A process-wide singleton that turns each onEvent call into one record and hands it to
 * RequestClient for sending. The static block points RequestClient at the collector before any
 * event can be built. loginId and a per-process session id are stamped on every record, and device
 * and location details fill most of the rest. App and screen details are added only when an
 * Activity is given.
 */
package com.valvavia.analytics.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.valvavia.analytics.android.sdk.mode.AppCommonBean;
import com.valvavia.analytics.android.sdk.net.RequestClient;
import com.valvavia.analytics.android.sdk.util.LocationUtils;

import java.util.UUID;

/**
 * The analytics entry: each onEvent sends one V2 record (who, when, on which device, and the
 * event's category, action, label and value) to the collector.
 * The collector's address is the system property "valvavia.collector.url", by default a
 * collector on this machine.
 */
public class ValvaviaDataAPI {
    private static final String SDK_VERSION = "2.0";
    private static final String DEFAULT_COLLECTOR_URL = "http://127.0.0.1:8888/?opt=put&type=json";
    private static final ValvaviaDataAPI INSTANCE = new ValvaviaDataAPI();

    static {
        // Runs once, on class load, before sharedInstance can return. The same address is used for
        // both RequestClient targets, so the system property has to be set before this class is
        // first touched.
        String collector = System.getProperty("valvavia.collector.url", DEFAULT_COLLECTOR_URL);
        RequestClient.SERVER_URL_RELEASE = collector;
        RequestClient.SERVER_URL_TEST = collector;
    }

    /**
     * INSTANCE is created once, so every event in a process shares this id until the process ends.
     */
    private final String sessionId = UUID.randomUUID().toString();
    /**
     * An empty string rather than null marks a signed-out user, both at start and after logout.
     */
    private String loginId = "";

    public static ValvaviaDataAPI sharedInstance() {
        return INSTANCE;
    }

    /**
     * Later events carry this user id, until logout.
     */
    public void login(String loginId) {
        this.loginId = loginId == null ? "" : loginId;
    }

    public void logout() {
        loginId = "";
    }

    public String getTable_name_v2_common() {
        // The table name is the RequestClient prefix followed by a fixed suffix.
        return RequestClient.TABLE_HEAD + "app_sdk_common_v2";
    }

    /**
     * Builds the record on the caller's thread and hands it on without waiting for a reply.
     * Location fields take whatever LocationUtils holds at that moment.
     */
    public void onEvent(Activity activity, View view, String category, String action, String label, String value) {
        AppCommonBean bean = new AppCommonBean();
        bean.setType("track");
        bean.setEvent("$AppClick");
        AppCommonBean.AppBaseBeanV2 record = bean.getAppBaseBeanV2();
        record.setUid(loginId);
        record.setEvent_time(System.currentTimeMillis());
        record.setSessionid(sessionId);
        record.setSdk_version(SDK_VERSION);
        record.setOs("Android");
        record.setOs_version(Build.VERSION.RELEASE);
        record.setBrand(Build.MANUFACTURER);
        record.setModel(Build.MODEL);
        record.setCarrier("");
        record.setLongitude(LocationUtils.getInstance().getLongitude());
        record.setLatitude(LocationUtils.getInstance().getLatitude());
        record.setCountry(LocationUtils.getInstance().getCountry());
        record.setProvince(LocationUtils.getInstance().getProvince());
        record.setCity(LocationUtils.getInstance().getCity());
        // Without an Activity, the package, version, screen size and network fields stay unset.
        if (activity != null) {
            Context context = activity.getApplicationContext();
            record.setApp_package(context.getPackageName());
            record.setApp_version(versionName(context));
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            record.setScreen_width(String.valueOf(metrics.widthPixels));
            record.setScreen_height(String.valueOf(metrics.heightPixels));
            record.setNetwork_type(networkType(context));
        }
        // The four arguments are joined as given. A null becomes the text null, e.g.
        // category=home&action=tap&label=null&value=1.
        record.setEvent_properties("category=" + category + "&action=" + action + "&label=" + label + "&value=" + value);
        // No handler is passed, so the outcome of the send is not seen by this method.
        RequestClient.sendData(RequestClient.buildCommonData(bean, false), null);
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns NONE when there is no connectivity service, no active network, or the network is
        // not connected. Otherwise it returns the platform's type name, such as WIFI or MOBILE.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }
}
