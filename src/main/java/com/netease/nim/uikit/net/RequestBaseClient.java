/*
 * Builds OkHttpUtils request builders for the app's server calls. Each builder comes preloaded
 * with the signed-in user's uid and access token as headers, plus a fixed set of channel, source,
 * register, version, company and language form parameters. Callers take a builder from post or
 * get, optionally pass it through the matching device-info appender, then add their own parameters
 * and execute it.
 */
package com.netease.nim.uikit.net;

import android.text.TextUtils;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.update.utils.AppUpdateUtils;
import com.netease.nim.uikit.util.LanguageUtil;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class RequestBaseClient {

    /**
     * Read once when the class loads, so every request carries the version name that was current
     * at that moment rather than looking it up per call.
     */
    static String version = AppUpdateUtils.getVersionName(DemoCache.getContext());

    /**
     * Starts a form POST to url. A missing user, or a blank uid or token, is sent as an empty
     * header value rather than left out, so both headers are always present. The language values
     * are read on every call, so a system language change shows up in the next request.
     */
    protected static PostFormBuilder post(String url) {
        UserBean user = Preferences.getUser();
        String uid = user == null ? "" : TextUtils.isEmpty(user.getUid()) ? "" : user.getUid();
        String accessToken = (user == null ? ""
                : TextUtils.isEmpty(user.getAccessToken()) ? "" : user.getAccessToken());
        return OkHttpUtils.post().url(url)
                .addHeader("authorization", accessToken)
                .addHeader("uid", uid)
                .addParams("channelId", StaticData.APP_CHANNEL_ID)
                .addParams("source", "2")
                .addParams("register", StaticData.REGISTER + "")
                .addParams("version", version)
                .addParams("companyCode", "NT_001")
                .addParams("lang_area", LanguageUtil.getSystemArea())
                .addParams("lang", LanguageUtil.getSystemLang())
                .addParams("appCode", "NT_001");
    }

    /**
     * Adds the same headers and parameters as post, but to a GET builder. The two lists are kept
     * in step, so a parameter added to one should be added to the other.
     */
    protected static GetBuilder get(String url) {
        UserBean user = Preferences.getUser();
        String uid = user == null ? "" : TextUtils.isEmpty(user.getUid()) ? "" : user.getUid();
        String accessToken = (user == null ? ""
                : TextUtils.isEmpty(user.getAccessToken()) ? "" : user.getAccessToken());
        return OkHttpUtils.get().url(url)
                .addHeader("authorization", accessToken)
                .addHeader("uid", uid)
                .addParams("channelId", StaticData.APP_CHANNEL_ID)
                .addParams("source", "2")
                .addParams("register", StaticData.REGISTER + "")
                .addParams("version", version)
                .addParams("companyCode", "NT_001")
                .addParams("lang_area", LanguageUtil.getSystemArea())
                .addParams("lang", LanguageUtil.getSystemLang())
                .addParams("appCode", "NT_001");
    }

    /**
     * Adds the OS type, OS version and device identifiers to a builder obtained from get. It
     * returns that same builder, so it can sit in the middle of a call chain.
     */
    protected static GetBuilder appendDevInfoGetBuilder(GetBuilder builder) {
        return builder.addParams("osType", "3")
                .addParams("osVer", Utils.getPhoneOSVesion())
                .addParams("devId", Utils.getDevId())
                .addParams("devUuid", Utils.getDevUuid());
    }

    /**
     * POST counterpart of appendDevInfoGetBuilder, adding the same four parameters with the same
     * values.
     */
    protected static PostFormBuilder appendDevInfoPostBuilder(PostFormBuilder builder) {
        return builder.addParams("osType", "3")
                .addParams("osVer", Utils.getPhoneOSVesion())
                .addParams("devId", Utils.getDevId())
                .addParams("devUuid", Utils.getDevUuid());
    }
}
