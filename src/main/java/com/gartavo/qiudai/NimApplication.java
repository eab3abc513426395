/*
 * Runs once per process before any screen opens. It stores the context, starts the IM SDK with the
 * saved login, tags analytics with the saved user id, builds the shared location client, and loads
 * the chat and room setup. The order matters because the later steps read what DemoCache and
 * Preferences hold. getSocket gives null until setSocket has been called.
 */
package com.gartavo.qiudai;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.session.SessionHelper;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

import io.socket.client.Socket;

/**
 * The app's Application (named in the manifest): sets up what the screens read before any of them
 * opens, and holds the socket that MainActivity opens and the voice room writes to.
 */
public class NimApplication extends Application {

    /**
     * One location client for the whole process, built with the application context in onCreate;
     * it is null before that.
     */
    public static LocationClient mBDLocationClient;

    private Socket socket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences and the kit read the application context from here
        DemoCache.setContext(this);
        // the IM account of the last login signs in again as the SDK starts
        String account = Preferences.getUserAccount();
        DemoCache.setAccount(account);
        // An empty or missing account passes null, so the SDK starts logged out; otherwise the
        // stored token goes with the account.
        NIMClient.init(this, TextUtils.isEmpty(account) ? null : new LoginInfo(account, Preferences.getUserToken()), new SDKOptions());
        // events carry the stored user's id until a new login or logout
        ValvaviaDataAPI.sharedInstance().login(Preferences.getString("qiudai_daidai_number"));
        mBDLocationClient = new LocationClient(this);
        // the cards the chats show the app's custom messages as
        SessionHelper.init();
        // the server's dictionary (the voice engine's app id, the word filter, ...) for the screens that read it
        LiveActivity.getDict();
    }

    public Socket getSocket() {
        return socket;
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
    }
}
