package com.gartavo.qiudai.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import okhttp3.Call;
import standin.StandInServer;

/** One-key dispatch from a room: the first game and its first level are chosen, a remark sent. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyDispatchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aDispatchWithTheFirstGameAndARemarkIsSent() throws Exception {
        login("13800000002");
        OneKeyDispatchActivity activity = Robolectric.buildActivity(OneKeyDispatchActivity.class,
                new Intent().putExtra("roomid", "200001")).setup().get();
        TextView type = activity.findViewById(R.id.tv_type_name);
        for (int i = 0; i < 500 && type.getText().length() == 0; i++) {
            idle();
        }
        assertEquals("Honor of Kings", type.getText().toString());
        assertEquals("Bronze", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_jiedan_tip)).setText("Need a jungler");
        activity.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.msg_code_chat_one_key_paidan_ok), ShadowToast.getTextOfLatestToast());
    }

    private static void login(String phone) throws Exception {
        Reply sent = new Reply();
        RequestClient.sendCode(phone, 2, sent);
        sent.await();
        String outbox;
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/sms/outbox?phone=" + phone).openStream(), "UTF-8")) {
            outbox = in.useDelimiter("\\A").next();
        }
        JSONArray texts = JSON.parseObject(outbox).getJSONArray("data");
        Reply reply = new Reply();
        RequestClient.login(phone, texts.getString(texts.size() - 1).replaceAll("\\D", ""), "", "", "86", reply);
        Preferences.saveUser(reply.await().getObject(UserBean.class));
    }

    private static void idle() throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        Thread.sleep(10);
    }

    private static class Reply extends StringCallback {
        private String body;

        @Override
        public void onError(Call call, Exception e, int id) {
            body = "{}";
        }

        @Override
        public void onResponse(String response, int id) {
            body = response;
        }

        STResponse await() throws InterruptedException {
            for (int i = 0; i < 1000 && body == null; i++) {
                idle();
            }
            return STResponse.init(body);
        }
    }
}
