package com.gartavo.qiudai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.common.ui.drop2.DropFake;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

/**
 * Job 80: the program's start takes the review switch from the server's dictionary; while the
 * stores' review runs, what the switch gates is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditModeTest {

    /** The review runs before the program starts (each test's start is the Application's). */
    @BeforeClass
    public static void reviewRuns() throws Exception {
        LoginTestSupport.startBackend();
        review(1);
    }

    @AfterClass
    public static void reviewEnds() throws Exception {
        review(0);
    }

    @Test
    public void duringTheReviewAReceivedMessageLeavesTheMessageTabWithoutItsCount() throws Exception {
        LoginTestSupport.waitFor(AuditUtils.INSTANCE::isAuditMode);
        UserBean me = ProfileBackend.loginAs("13912347121");
        JSONObject myIm = imAccount(me);
        JSONObject otherIm = imAccount(LoginTestSupport.smsLogin("13912347122"));
        NimCloud.reset();
        NimCloud.Client myApp = imLogin(myIm);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TextView badge = badge(main.findViewById(R.id.bottomBar));

        imLogin(otherIm);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(myIm.getString("username"), SessionTypeEnum.P2P, "see you at eight"), false);
        NimCloud.use(myApp);
        LoginTestSupport.waitFor(() -> NIMClient.getService(MsgService.class).getTotalUnreadCount() == 1);
        shadowOf(getMainLooper()).idle(); // the message's arrival reaches the main screen
        assertEquals(View.GONE, badge.getVisibility());
    }

    private static void review(int on) throws Exception {
        new URL(BuildConfig.SERVER_URL + "/ops/review?on=" + on).openStream().close();
    }

    private static JSONObject imAccount(UserBean user) throws Exception {
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getIMAccount(user.getUid(), user.getAccessToken(), reply);
        return JSONObject.parseObject(reply.await().getData());
    }

    /** Another app logged in to the IM as the account: it is the current IM client. */
    private static NimCloud.Client imLogin(JSONObject im) throws InterruptedException {
        NimCloud.Client app = NimCloud.newClient();
        NIMClient.getService(AuthService.class).login(new LoginInfo(im.getString("username"), im.getString("password")));
        LoginTestSupport.waitFor(() -> app.getStatus() == StatusCode.LOGINED);
        return app;
    }

    /** The unread count HomeFragment puts on the Message tab (a DropFake). */
    private static TextView badge(View view) {
        if (view instanceof DropFake) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = badge(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
