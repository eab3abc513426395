package com.gartavo.qiudai.avchart;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.mode.IMLoginBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** A logged-in app (backend user and IM account) for the voice room tests, against the stand-ins. */
final class RoomTestSupport {
    private RoomTestSupport() {
    }

    static void startBackend() throws Exception {
        StandInServer.start();
    }

    /** Logs the seeded user of the phone in with an SMS code, then into its IM account, as the app does. */
    static UserBean login(String phone) throws Exception {
        UserBean user = LoginTestSupport.smsLogin(phone);
        use(user);
        Reply im = new Reply();
        RequestClient.getIMAccount(user.getUid(), user.getAccessToken(), im);
        IMLoginBean account = im.await().getObject(IMLoginBean.class);
        NIMClient.getService(AuthService.class).login(new LoginInfo(account.getUsername(), account.getPassword()));
        idle();
        return user;
    }

    /** The app's user from now on (the one its requests and IM calls are made as). */
    static void use(UserBean user) {
        Preferences.saveUser(user);
        DemoCache.setAccount(StaticData.getIMHead() + user.getUid());
    }

    /**
     * Enters the room as the app does from a room list (ChatRoomEnterUtils), no other room open,
     * opens the room screen it starts, with the microphone allowed, and waits until the screen is
     * in the IM chat room.
     */
    static LiveActivity enterRoom(String roomId) throws Exception {
        DemoCache.setRoomId(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ChatRoomEnterUtils.getInstance().enterRoomByGame(list, roomId);
        LiveActivity room = LoginTestSupport.launch(LoginTestSupport.nextStarted(list));
        waitFor(() -> NimCloud.members(roomId).contains(DemoCache.getAccount()));
        idle();
        return room;
    }

    /** The texts the screen shows now (see LoginTestSupport.describe). */
    static String shown(Activity screen) {
        idle();
        return LoginTestSupport.describe(screen);
    }

    /** Another app's user in the room: enters the IM chat room and tells the backend, as the room screen does. */
    static void enterChatRoom(String roomId) throws InterruptedException {
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData(roomId), 1);
        idle();
        Reply member = new Reply();
        RequestClient.member(Preferences.getUser().getUid(), roomId, "1", "phone", "memberEnter", member);
        member.await();
    }

    /** The owner's app opens the room: in it, on the first seat, and the room's nine seats set open. */
    static void openRoomAsOwner(String roomId) throws InterruptedException {
        enterChatRoom(roomId);
        ChannelConfig[] seat = new ChannelConfig[1];
        RoomRoleManager.Companion.getInstance().upMicrophone(roomId, "0", "0", "phone", config -> {
            seat[0] = config;
            return null;
        });
        waitFor(() -> seat[0] != null);
        ChannelInfo info = new ChannelInfo();
        info.setCreator(DemoCache.getAccount());
        List<ChannelConfig> seats = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            ChannelConfig config = new ChannelConfig();
            config.setIndex(i);
            config.setType(i == 0 ? 0 : 1);
            config.setEnabled(true);
            config.setMicrophone(true);
            seats.add(config);
        }
        info.setConfig(seats);
        Reply opened = new Reply();
        UserBean owner = Preferences.getUser();
        RequestClient.modifyRoom(owner.getUid(), owner.getAccessToken(), roomId, "0", JSON.toJSONString(info), false, opened);
        opened.await();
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
