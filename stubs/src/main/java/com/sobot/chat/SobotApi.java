// Stand-in for Sobot's customer-service SDK (com.sobot.chat): its chat channel is an outside service this
// machine has not, so there is no channel to open.
package com.sobot.chat;

import android.content.Context;

public class SobotApi {

    public static void initSobotChannel(Context context) {
    }
}
