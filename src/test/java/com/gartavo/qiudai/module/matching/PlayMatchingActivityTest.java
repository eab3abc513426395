/*
 * Runs the matching screen until its countdown ends, then checks it opens a one-to-one chat with a
 * user the backend lists as online. The match answer arrives on OkHttp threads while the countdown
 * runs on the main looper. The test therefore alternates looper idling with short sleeps, then
 * advances the looper clock past the countdown.
 */
package com.gartavo.qiudai.module.matching;

import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayMatchingActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theCountdownEndsInAChatWithAnOnlineUser() throws Exception {
        // Owen is online (the stand-in's seed)
        Preferences.saveUser(LoginTestSupport.smsLogin("13912345752"));

        PlayMatchingActivity matching = Robolectric.buildActivity(PlayMatchingActivity.class).setup().get();
        // 100 rounds of idling with 20 ms sleeps give the network reply about two seconds of real
        // time to arrive and be posted. Idling alone would not wait for another thread.
        for (int i = 0; i < 100; i++) { // the match's reply comes back on OkHttp's threads
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Advances the scheduled main-thread tasks by seven seconds without real waiting, a span
        // the countdown must fit into for the chat to be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        Intent chat = nextStarted(matching);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's account is the IM prefix plus the uid, so cutting off the length of
        // StaticData.getIMHead leaves the uid.
        String uid = chat.getStringExtra("account").substring(StaticData.getIMHead().length());
        LoginTestSupport.Reply users = new LoginTestSupport.Reply();
        RequestClient.queryUserOnlineData("", users);
        // The uid is searched for in the text of userList, as returned for an empty query
        // argument.
        assertTrue(JSONObject.parseObject(users.await().getData()).getJSONArray("userList").toString().contains(uid));
    }
}
