/*
 * Robolectric test of message delivery between two app instances. Two users are logged in through
 * the backend's SMS login, and each one's IM account is fetched with his uid and token. The
 * receiving app then starts from stored preferences, while the sending app logs in through the kit
 * and sends from its chat screen. Both apps share NimCloud, where newClient opens a further client
 * that later calls act through and use switches back. The test relies on that order, and reset
 * before each test keeps earlier traffic out of the count.
 */
package com.gartavo.qiudai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.fragment.SessionListFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM: two apps, each logged in as the app logs in, talk through the IM cloud. */
@RunWith(RobolectricTestRunner.class)
public class ImDeliveryTest {

    /**
     * Runs once for the class, before any test; smsLogin and getIMAccount both need the backend
     * running.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Before
    public void emptyCloud() {
        // Clears the cloud's clients and conversations, so the single-item count below sees only
        // this test's message.
        NimCloud.reset();
    }

    @Test
    public void anAppStartedWithAStoredLoginGetsTheTextAnotherAppSends() throws Exception {
        UserBean kai = LoginTestSupport.smsLogin("13900000071");
        UserBean luna = LoginTestSupport.smsLogin("13900000072");
        // Fetched before either app runs, because both the stored login and the kit login need
        // these username and password fields.
        JSONObject kaiIm = imAccount(kai);
        JSONObject lunaIm = imAccount(luna);

        // Kai's app starts again with the IM login his last login stored, and shows the conversations
        NimCloud.Client kaiApp = NimCloud.newClient();
        // These must be saved before onCreate runs, because the application's start reads them to
        // log into IM; the LOGINED check below depends on that.
        Preferences.saveUser(kai);
        Preferences.saveUserAccount(kaiIm.getString("username"));
        Preferences.saveUserToken(kaiIm.getString("password"));
        // Calling onCreate again acts as a fresh start of the app with the stored login.
        RuntimeEnvironment.getApplication().onCreate();
        idle();
        assertEquals(StatusCode.LOGINED, kaiApp.getStatus());
        SessionListFragment sessions = SessionListFragment.newInstance();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view and list exist before the message
        // arrives.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sessions).commitNow();
        idle();

        // Luna's app logs in through the kit and sends Kai a text from her chat with him
        NimCloud.newClient();
        Preferences.saveUser(luna);
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals; it stays 0 until the callback runs.
        int[] loggedIn = {0};
        NimUIKit.login(new LoginInfo(lunaIm.getString("username"), lunaIm.getString("password")),
                new RequestCallbackWrapper<LoginInfo>() {
                    @Override
                    public void onResult(int code, LoginInfo result, Throwable exception) {
                        loggedIn[0] = code;
                    }
                });
        // Runs the queued main-thread work, so the login callback has stored its code before the
        // assert.
        idle();
        assertEquals(ResponseCode.RES_SUCCESS, loggedIn[0]);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NimUIKit.startP2PSession(from, kaiIm.getString("username"));
        // Robolectric only records the intent startP2PSession fires; building the chat from it
        // gives the activity the same extras the app would pass.
        Intent started = shadowOf(from).getNextStartedActivity();
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, started).setup().get();
        idle();
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("the room opens at eight");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        idle();

        // Switches back to the receiving client, so the session list is read as that app sees it.
        NimCloud.use(kaiApp);
        RecyclerView list = sessions.getView().findViewById(R.id.rvSessions);
        // A RecyclerView creates its item views only on layout; without this measure and layout at
        // 1080x1920, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("the room opens at eight",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
    }

    /** The IM account the backend keeps for the user, as the login asks for it. */
    private static JSONObject imAccount(UserBean user) throws Exception {
        // Reply collects the callback, and await blocks until it arrives; the data is JSON with
        // the account's username and password.
        Reply reply = new Reply();
        RequestClient.getIMAccount(user.getUid(), user.getAccessToken(), reply);
        return JSONObject.parseObject(reply.await().getData());
    }

    private static void idle() {
        // Runs every task due now on the main looper, which is where the IM and UI callbacks are
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
