package com.gartavo.qiudai.module.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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

import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import standin.StandInServer;

/** Home popup: the hot recommend dialog follows the gods the user leaves picked. */
@RunWith(RobolectricTestRunner.class)
public class HotRecommendDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void doneFollowsThePickedGodsOnly() throws Exception {
        UserBean me = login("13912349001");
        Preferences.saveUser(me);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HotRecommendDialog dialog = new HotRecommendDialog(activity);
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.rvHotRecommend);
        waitFor(() -> grid.getAdapter().getItemCount() >= 2); // the seeded gods, all picked
        int gods = grid.getAdapter().getItemCount();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFollow).performClick(); // unpick the first

        dialog.findViewById(R.id.btnDone).performClick();
        waitFor(() -> !dialog.isShowing());

        Reply following = new Reply();
        RequestClient.getFollower("1", following);
        JSONArray follows = JSON.parseObject(following.await().getData()).getJSONArray("content");
        assertEquals(gods - 1, follows.size());
        assertFalse(dialog.isShowing());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, done.getAsBoolean());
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
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            return STResponse.init(body);
        }
    }
}
