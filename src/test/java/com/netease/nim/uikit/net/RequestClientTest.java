package com.netease.nim.uikit.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import okhttp3.Call;
import standin.StandInServer;

/** The backend rules the login and follow jobs rest on, through RequestClient against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void loginWithAWrongCodeFailsAndWithTheSentCodeLogsIn() throws Exception {
        String phone = "13912340001";
        Reply sent = new Reply();
        RequestClient.sendCode(phone, 2, sent);
        assertTrue(sent.await().isSuccess());
        String code = lastSmsCode(phone);

        Reply wrong = new Reply();
        RequestClient.login(phone, code.equals("000000") ? "111111" : "000000", "", "", "86", wrong);
        STResponse refused = wrong.await();
        assertFalse(refused.isSuccess());
        assertNull(refused.getObject(UserBean.class));

        Reply right = new Reply();
        RequestClient.login(phone, code, "", "", "86", right);
        UserBean user = right.await().getObject(UserBean.class);
        assertEquals(phone, user.getPhone());
        assertFalse(user.getAccessToken().isEmpty());
        assertTrue(user.isNew());
    }

    @Test
    public void aFollowShowsInTheOthersFans() throws Exception {
        UserBean fan = login("13912340002");
        UserBean star = login("13912340003");

        Preferences.saveUser(fan);
        Reply follow = new Reply();
        RequestClient.setFollower(star.getUid(), follow);
        assertTrue(follow.await().isSuccess());

        Preferences.saveUser(star);
        Reply fans = new Reply();
        RequestClient.getMyFans("1", fans);
        JSONArray content = JSON.parseObject(fans.await().getData()).getJSONArray("content");
        assertEquals(1, content.size());
        assertEquals(fan.getUid(), content.getJSONObject(0).getString("uid"));
    }

    private static UserBean login(String phone) throws Exception {
        Reply sent = new Reply();
        RequestClient.sendCode(phone, 2, sent);
        sent.await();
        Reply reply = new Reply();
        RequestClient.login(phone, lastSmsCode(phone), "", "", "86", reply);
        return reply.await().getObject(UserBean.class);
    }

    /** The code in the last SMS the stand-in's SMS gateway sent to the phone. */
    private static String lastSmsCode(String phone) throws Exception {
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/sms/outbox?phone=" + phone).openStream(), "UTF-8")) {
            JSONArray texts = JSONObject.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
            return texts.getString(texts.size() - 1).replaceAll("\\D", "");
        }
    }

    /** A callback as the screens pass one; await() runs the main looper until it has been called. */
    private static class Reply extends StringCallback {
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
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNull(error);
            return STResponse.init(body);
        }
    }
}
