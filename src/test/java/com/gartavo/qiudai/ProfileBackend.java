package com.gartavo.qiudai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Call;

/** The profile tests' way to the running stand-in: logging in by SMS code and awaiting replies. */
public final class ProfileBackend {

    private ProfileBackend() {
    }

    /** Logs the phone in (registering it the first time) and stores it as the app's user. */
    public static UserBean loginAs(String phone) throws Exception {
        Reply sent = new Reply();
        RequestClient.sendCode(phone, 2, sent);
        sent.await();
        String code;
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/sms/outbox?phone=" + phone).openStream(), "UTF-8")) {
            JSONArray texts = JSONObject.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
            code = texts.getString(texts.size() - 1).replaceAll("\\D", "");
        }
        Reply reply = new Reply();
        RequestClient.login(phone, code, "", "", "86", reply);
        UserBean user = reply.await().getObject(UserBean.class);
        Preferences.saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds or about ten seconds have passed. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A callback as the screens pass one; await() runs the main looper until it has been called. */
    public static class Reply extends StringCallback {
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

        public STResponse await() throws InterruptedException {
            until(() -> body != null || error != null);
            assertNull(error);
            return STResponse.init(body);
        }
    }
}
