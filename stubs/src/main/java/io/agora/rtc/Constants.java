// Stand-in for the Agora voice SDK 3.x (io.agora.rtc): the role values the app passes to setClientRole.
package io.agora.rtc;

public class Constants {

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
