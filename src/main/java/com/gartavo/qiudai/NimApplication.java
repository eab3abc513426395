package com.gartavo.qiudai;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.netease.nim.uikit.DemoCache;

import io.socket.client.Socket;

/**
 * The app's Application (named in the manifest): sets up what the screens read before any of them
 * opens, and holds the socket that MainActivity opens and the voice room writes to.
 */
public class NimApplication extends Application {

    public static LocationClient mBDLocationClient;

    private Socket socket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences and the kit read the application context from here
        DemoCache.setContext(this);
        mBDLocationClient = new LocationClient(this);
    }

    public Socket getSocket() {
        return socket;
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
    }
}
