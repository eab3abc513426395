package com.gartavo.qiudai.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void doNotDisturbTurnedOnStaysOnWhenTheSettingsOpenAgain() throws Exception {
        Preferences.saveUser(login("13912345601")); // a new user, no player
        MessageSettingsActivity settings = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        ImageView dnd = settings.findViewById(R.id.iv_switch_sys_disturbance);
        await(() -> shadowOf(dnd.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_close_msg);

        dnd.performClick();
        await(() -> shadowOf(dnd.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg);

        MessageSettingsActivity again = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        ImageView dndAgain = again.findViewById(R.id.iv_switch_sys_disturbance);
        await(() -> shadowOf(dndAgain.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg);
    }

    @Test
    public void aPlayerTakingOrdersIsToldWhyDoNotDisturbStaysOff() throws Exception {
        Preferences.saveUser(login("13800000002")); // Kai, a player
        MessageSettingsActivity settings = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        ImageView dnd = settings.findViewById(R.id.iv_switch_sys_disturbance);
        idle();

        dnd.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info)).getText().toString().contains("主播"));
        assertEquals(R.mipmap.icon_switch_close_msg, shadowOf(dnd.getDrawable()).getCreatedFromResId());
    }

    private static UserBean login(String phone) throws Exception {
        Reply sent = new Reply();
        RequestClient.sendCode(phone, 2, sent);
        sent.await();
        Reply reply = new Reply();
        RequestClient.login(phone, lastSmsCode(phone), "", "", "86", reply);
        STResponse response = reply.await();
        assertTrue(response.getMessage(), response.isSuccess());
        return response.getObject(UserBean.class);
    }

    private static String lastSmsCode(String phone) throws Exception {
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/sms/outbox?phone=" + phone).openStream(), "UTF-8")) {
            JSONArray texts = JSONObject.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
            return texts.getString(texts.size() - 1).replaceAll("\\D", "");
        }
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static class Reply extends StringCallback {
        private String body;

        @Override
        public void onError(Call call, Exception e, int id) {
            body = "{\"code\":-1,\"message\":\"" + e + "\"}";
        }

        @Override
        public void onResponse(String response, int id) {
            body = response;
        }

        STResponse await() throws InterruptedException {
            MessageSettingsActivityTest.await(() -> body != null);
            return STResponse.init(body);
        }
    }
}
