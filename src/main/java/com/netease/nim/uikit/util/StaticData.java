/*
 * Public mutable statics hold values that the server's dictionary or the login sets while the app
 * runs, and other screens read them directly. The H5 addresses and the actions are fixed once the
 * class loads. getIMHead picks the account prefix from isTestServer, and every system account is
 * built from it on each call. Image and video addresses and the socket address take their heads
 * from UrlManager at each call.
 */
package com.netease.nim.uikit.util;

import android.text.TextUtils;

import com.gartavo.qiudai.BuildConfig;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.UrlManager;

/**
 * Runtime settings shared by all screens: the heads of image and video addresses (set from the
 * server's dictionary), the IM account form and the fixed system accounts, the H5 pages, the
 * channel, and the broadcast actions.
 */
public class StaticData {

    /**
     * The channel id comes from the app module's BuildConfig and is appended to share links and
     * the socket address. It is not final, so code may change it at runtime.
     */
    public static String APP_CHANNEL_ID = BuildConfig.APP_CHANNEL_ID;

    /**
     * A build other than release talks to the test server, whose IM accounts read
     * "wp_test_&lt;uid&gt;" instead of "wp_&lt;uid&gt;".
     */
    public static boolean isTestServer = !"release".equals(com.netease.nim.uikit.BuildConfig.BUILD_TYPE);

    /** Heads of image and video addresses from the server's dictionary; empty: the build's. */
    public static String IMAGE_HEAD = "";
    public static String VIDEO_HEAD = "";

    /** How the user came in: 1 to 5 by login kind (phone, one-key, WeChat, QQ ...), sent with requests. */
    public static int REGISTER = 0;

    /** The gift tab id of the user's backpack, a tab the app adds after the server's gift types. */
    public static final int GIFT_BACKPAKE = -1;

    /** The National Day decorations of room messages, switched by the server's dictionary. */
    public static boolean GUOQING_ON = false;

    /** 1: ordinary users may not start a chat with ordinary users below wealth level lvChatLimit. */
    public static int chatLimit = 0;
    public static int lvChatLimit = 0;

    /** The room an invitation install enters once, and whether such an install is reported. */
    public static String OPENINSTALL_DEFAULT_ENTER_ROOM_ID = "";
    public static boolean OPENINSTALL_SHOULD_REPORT = false;

    public static final String ACTION_CLOSE_FLOAT_WINDOW_FOR_KICKOUT = "com.gartavo.qiudai.action.CLOSE_FLOAT_WINDOW_FOR_KICKOUT";
    public static final String ACTION_BD_LOCATION_SUCCESS = "com.gartavo.qiudai.action.BD_LOCATION_SUCCESS";
    public static final String ACTION_USER_TOKEN_DISABLED = "com.gartavo.qiudai.action.USER_TOKEN_DISABLED";

    /**
     * These addresses are built once, when StaticData is first loaded, from the H5 head UrlManager
     * gives at that moment. getRoomShareUrl and getShareUrl read the head on every call instead.
     */
    public static final String DOWNLOAD_YYB = UrlManager.INSTANCE.appendH5Head("/download/index.html");

    public static final String rechargePageUrl = UrlManager.INSTANCE.appendH5Head("/recharge/index.html");
    public static final String wealthH5ExplandeUrl = UrlManager.INSTANCE.appendH5Head("/wealth/index.html");
    public static final String blindH5ExplandeUrl = UrlManager.INSTANCE.appendH5Head("/blind/index.html");
    public static final String tixianXieYiH5ExplandeUrl = UrlManager.INSTANCE.appendH5Head("/withdraw/agreement.html");
    public static final String godCategoryTKUrl = UrlManager.INSTANCE.appendH5Head("/god/terms.html");
    public static final String appagreementUrl = UrlManager.INSTANCE.appendH5Head("/agreement/user.html");
    public static final String appagreementPrivacyUrl = UrlManager.INSTANCE.appendH5Head("/agreement/privacy.html");
    public static final String voiceReportUrl = UrlManager.INSTANCE.appendH5Head("/voiceReport/index.html");
    public static final String backingAgreementUrl = UrlManager.INSTANCE.appendH5Head("/backing/agreement.html");
    public static final String applyGodUrl = UrlManager.INSTANCE.appendH5Head("/god/apply.html");
    public static final String inviteShareUrl = UrlManager.INSTANCE.appendH5Head("/invite/index.html");
    public static final String boxRulesUrl = UrlManager.INSTANCE.appendH5Head("/box/rules.html");
    public static final String weekRankUrl = UrlManager.INSTANCE.appendH5Head("/weekRank/index.html");
    public static final String dressExplainUrl = UrlManager.INSTANCE.appendH5Head("/dress/mic.html");
    public static final String dressShowExplainUrl = UrlManager.INSTANCE.appendH5Head("/dress/show.html");
    public static final String dressBubbleExplainUrl = UrlManager.INSTANCE.appendH5Head("/dress/bubble.html");

    public static void setREGISTER(int register) {
        REGISTER = register;
    }

    /**
     * The head of IM accounts: "wp_", or "wp_test_" on the test server.
     */
    public static String getIMHead() {
        // Every system account below derives from this prefix, so isTestServer moves all of them
        // together.
        return isTestServer ? "wp_test_" : "wp_";
    }

    /** The fixed accounts of the official girl, system, service, dispatch, notice and follow messages. */
    public static String getGirlID() {
        // Example: in a release build this gives "wp_girl", and on the test server "wp_test_girl".
        return getIMHead() + "girl";
    }

    public static String getSystemID() {
        return getIMHead() + "system";
    }

    public static String getKefuID() {
        return getIMHead() + "kefu";
    }

    public static String getPaiDanID() {
        return getIMHead() + "paidan";
    }

    public static String getNoticeID() {
        return getIMHead() + "notice";
    }

    public static String getAttentionID() {
        return getIMHead() + "attention";
    }

    /**
     * The full address of an image (or other file) path the server gives: the image head and the
     * path; an address that is already full (http...) and an empty one come back as they are.
     */
    public static String formatImageUrl(String path) {
        // A relative path from the server is joined with the image head UrlManager gives at this
        // call.
        return joinHead(UrlManager.INSTANCE.getImgHead(), path);
    }

    /** As formatImageUrl, with the video head. */
    public static String fomatVedioUrl(String path) {
        return joinHead(UrlManager.INSTANCE.getVideoHead(), path);
    }

    /**
     * head must be non-null once path is non-empty and relative, since endsWith is called on it.
     */
    private static String joinHead(String head, String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Exactly one slash joins the two parts: "H/" with "/a.jpg" gives "H/a.jpg", and "H" with
        // "a.jpg" also gives "H/a.jpg".
        if (head.endsWith("/") && path.startsWith("/")) {
            return head + path.substring(1);
        }
        if (!head.endsWith("/") && !path.startsWith("/")) {
            return head + "/" + path;
        }
        // One slash already sits on exactly one side, so the parts are joined as they are.
        return head + path;
    }

    /**
     * The socket's address: the IM server, with the user and the app's common arguments.
     */
    public static String getCommonArgs() {
        // Read from Preferences at each call, so the address follows the user who is logged in
        // now.
        UserBean user = Preferences.getUser();
        // No saved user, or a missing uid or token, gives an empty value rather than "null" in the
        // address.
        String uid = user == null || user.getUid() == null ? "" : user.getUid();
        String token = user == null || user.getAccessToken() == null ? "" : user.getAccessToken();
        // source and appCode are fixed, and the access token travels in the query as the
        // authorization argument.
        return UrlManager.INSTANCE.getIMIp() + "?uid=" + uid + "&authorization=" + token
                + "&channelId=" + APP_CHANNEL_ID + "&source=2&appCode=NT_001";
    }
}
