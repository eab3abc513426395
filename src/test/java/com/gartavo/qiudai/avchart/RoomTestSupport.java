package com.gartavo.qiudai.avchart;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import standin.StandInServer;

/** A logged-in app (backend user and IM account) for the voice room tests, against the stand-ins. */
final class RoomTestSupport {
    private RoomTestSupport() {
    }

    static void startBackend() throws Exception {
        StandInServer.start();
    }

    /** Logs the seeded user of the phone in with an SMS code, as the current app's user and IM account. */
    static UserBean login(String phone) throws Exception {
        UserBean user = LoginTestSupport.smsLogin(phone);
        use(user);
        String account = StaticData.getIMHead() + user.getUid();
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, user.getAccessToken()));
        idle();
        return user;
    }

    /** The app's user from now on (the one its requests and IM calls are made as). */
    static void use(UserBean user) {
        Preferences.saveUser(user);
        DemoCache.setAccount(StaticData.getIMHead() + user.getUid());
    }

    static void enterChatRoom(String roomId) {
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData(roomId), 1);
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A callback as the screens pass one (see LoginTestSupport.Reply). */
    static class Reply extends LoginTestSupport.Reply {
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        LoginTestSupport.waitFor(condition);
    }
}
