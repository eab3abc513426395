package com.gartavo.qiudai.module.widget;

import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.AboutActivity;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.net.URLDecoder;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WordScanDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
        // the collector client took its address (a setting) when it was first loaded
        com.valvavia.analytics.android.sdk.net.RequestClient.SERVER_URL_RELEASE = System.getProperty("valvavia.collector.url");
    }

    @Test
    public void joiningTheRecommendedRoomReachesTheAnalyticsCollector() throws Exception {
        UserBean user = LoginTestSupport.smsLogin("13912345761");
        Preferences.saveUser(user);
        LoginTestSupport.Reply rooms = new LoginTestSupport.Reply();
        RequestClient.getSearchHotRoom(rooms);
        RoomDetail room = rooms.await().getList(RoomDetail.class).get(0);
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();

        WordScanDialog dialog = new WordScanDialog(host, room, "");
        dialog.show();
        dialog.findViewById(R.id.btn_join).performClick();

        waitFor(() -> records().size() > 0 && records().toString().contains(room.getRoomid()));
        JSONObject record = null;
        for (Object o : records()) {
            if (o.toString().contains(room.getRoomid())) {
                record = (JSONObject) o;
            }
        }
        assertEquals(user.getUid(), JSONObject.parseObject(URLDecoder.decode(
                URLDecoder.decode(record.getString("event_properties"), "UTF-8").replaceAll(".*value=", ""), "UTF-8")).getString("uid"));
        assertTrue(URLDecoder.decode(record.getString("event_properties"), "UTF-8").contains("category=房间推荐弹窗"));
    }

    private static JSONArray records() {
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/collector/records").openStream(), "UTF-8")) {
            return JSONObject.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
