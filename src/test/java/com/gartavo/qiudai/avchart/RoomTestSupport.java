package com.gartavo.qiudai.avchart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URL;
import java.util.Scanner;

import okhttp3.Call;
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
        Reply sent = new Reply();
        RequestClient.sendCode(phone, 2, sent);
        sent.await();
        Reply reply = new Reply();
        RequestClient.login(phone, lastSmsCode(phone), "", "", "86", reply);
        UserBean user = reply.await().getObject(UserBean.class);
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

    private static String lastSmsCode(String phone) throws Exception {
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/sms/outbox?phone=" + phone).openStream(), "UTF-8")) {
            JSONArray texts = JSONObject.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
            return texts.getString(texts.size() - 1).replaceAll("\\D", "");
        }
    }

    /** A callback as the screens pass one; await() runs the main looper until it has been called. */
    static class Reply extends StringCallback {
        private String body;
        private Exception error;

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
        }

        @Override
        public void onResponse(String response, int id) {
            body = response;
        }

        STResponse await() throws InterruptedException {
            for (int i = 0; i < 1000 && body == null && error == null; i++) {
                idle();
                Thread.sleep(10);
            }
            assertNull(error);
            assertTrue("no answer", body != null);
            return STResponse.init(body);
        }
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
