/*
 * Turns the server's review switch on for the whole class, then checks that a message received
 * while it is on leaves the main screen's message badge hidden. reviewRuns drains requests still
 * pending from earlier tests before turning the switch on. Each test waits for the app to pick the
 * switch up, and reviewEnds turns it off so later classes start outside review. Two IM accounts
 * are used: one sends, and the test's own client is switched back in to receive.
 */
package com.gartavo.qiudai.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

/**
 * The program's start takes the review switch from the server's dictionary; while the
 * stores' review runs, what the switch gates is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditModeTest {

    /** The review runs before the program starts (each test's start is the Application's). */
    @BeforeClass
    public static void reviewRuns() throws Exception {
        LoginTestSupport.startBackend();
        // earlier tests' apps' requests still out (their start's dictionary) are answered without the review
        // first: their callbacks, run in this test's app, then come before its own dictionary's, not after it
        for (int i = 0; i < 1000 && LoginTestSupport.requestsOut() > 0; i++) {
            // Polls for at most 1000 rounds of 10 ms, about ten seconds, before the assertion
            // below fails the setup.
            Thread.sleep(10);
        }
        assertEquals(0, LoginTestSupport.requestsOut());
        // The switch is turned on only once nothing is outstanding, so no earlier app's dictionary
        // answer is handled after it.
        review(1);
    }

    @AfterClass
    public static void reviewEnds() throws Exception {
        // Turns the switch off after the class, since the server keeps its state beyond this
        // class.
        review(0);
    }

    /** The main screen's requests still out are answered in this test's app, not during the next one's setup. */
    @After
    public void answerRequests() throws Exception {
        LoginTestSupport.waitFor(LoginTestSupport::allAnswered);
    }

    @Test
    public void duringTheReviewAReceivedMessageLeavesTheMessageTabWithoutItsCount() throws Exception {
        // The switch is read from the dictionary request at application start, so the test waits
        // until AuditUtils reports audit mode before building any screen.
        LoginTestSupport.waitFor(AuditUtils.INSTANCE::isAuditMode);
        UserBean me = ProfileBackend.loginAs("13912347121");
        JSONObject myIm = MainActivityTest.imAccount(me);
        JSONObject otherIm = MainActivityTest.imAccount(LoginTestSupport.smsLogin("13912347122"));
        // NimCloud.reset clears IM clients left by earlier tests; imLogin then returns this user's
        // client, which is kept to switch back to after the other account sends.
        NimCloud.reset();
        NimCloud.Client myApp = MainActivityTest.imLogin(myIm);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TextView badge = MainActivityTest.badge(main.findViewById(R.id.bottomBar));

        // Logging in the second account makes it the current client, so sendMessage below goes
        // from it to the first account's username.
        MainActivityTest.imLogin(otherIm);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(myIm.getString("username"), SessionTypeEnum.P2P, "see you at eight"), false);
        // Switching back to the first client makes the unread count below the receiver's count.
        NimCloud.use(myApp);
        LoginTestSupport.waitFor(() -> NIMClient.getService(MsgService.class).getTotalUnreadCount() == 1);
        shadowOf(getMainLooper()).idle(); // the message's arrival reaches the main screen
        // Although the unread count is one, the badge stays GONE while review is on.
        assertEquals(View.GONE, badge.getVisibility());
    }

    private static void review(int on) throws Exception {
        // Opens and closes the server's review endpoint with on set to 1 or 0; the body is never
        // read, and a failed request throws, which fails the caller.
        new URL(BuildConfig.SERVER_URL + "/ops/review?on=" + on).openStream().close();
    }
}
