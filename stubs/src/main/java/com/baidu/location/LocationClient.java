// Stand-in for Baidu's location SDK (LocationClient): locating is a device and an outside service
// that this machine has not, so start() reports no location. Only the members the app calls.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void start() {
    }
}
