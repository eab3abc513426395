/*
 * Drives the main screen's message tab against a local backend and a NimCloud IM with two clients.
 * One client, for the logged-in user, is kept; a second client logs in as another account and
 * sends a text to the first. The test then switches back, builds MainActivity and checks the only
 * session row's text and unread count. Tapping the row must start the peer-to-peer chat with the
 * sender, and opening that chat must hide the count. Last, the customer service button opens a
 * chat headed by the service account's name.
 */
package com.gartavo.qiudai.module.message;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The message tab of the main screen lists the conversations with their unread counts, and a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aTextFromKaiShowsOnTheMessageTabAndOpensTheChat() throws Exception {
        // Starts from a reset NimCloud so that clients and messages from earlier tests do not add
        // to the single session the wait below expects.
        NimCloud.reset();
        UserBean me = loginAs("13610000001");
        String myIm = StaticData.getIMHead() + me.getUid();
        String kai = StaticData.getIMHead() + "100002";
        // This client is kept so that NimCloud.use can return to it after the second, unnamed
        // client has sent its text.
        NimCloud.Client myApp = NimCloud.newClient();
        LoginTestSupport.imLogin(me);
        NimCloud.newClient();
        LoginTestSupport.imLogin(LoginTestSupport.smsLogin("13800000002"));
        // Sent while the second client is current, so the text reaches myIm from the other account
        // rather than from the user the screen shows.
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(myIm, SessionTypeEnum.P2P, "ranked at nine?"), false);
        // The switch back must come before MainActivity is built, so that the screen reads the
        // logged-in user's sessions, where this text is one unread message.
        NimCloud.use(myApp);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_message).performClick();
        // The session list does not exist right after the tab tap, so both its presence and a
        // count of exactly one are checked; row(sessions) below relies on that single item.
        waitFor(() -> main.findViewById(R.id.rvSessions) != null
                && ((RecyclerView) main.findViewById(R.id.rvSessions)).getAdapter().getItemCount() == 1);
        RecyclerView sessions = main.findViewById(R.id.rvSessions);
        View row = row(sessions);
        assertEquals("ranked at nine?", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvUnread)).getText().toString());

        row.performClick();
        Intent chat = nextStarted(main);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(kai, chat.getStringExtra("account"));
        launch(chat); // read: the tab's count goes
        // row(sessions) is called on every check because the unread view is rebound once the chat
        // has been opened, and only a fresh layout shows the new visibility.
        waitFor(() -> row(sessions).findViewById(R.id.tvUnread).getVisibility() == View.GONE);

        // the customer service button opens the chat with the service account, by its name
        main.findViewById(R.id.ivKeFu).performClick();
        P2PMessageActivity service = launch(nextStarted(main));
        assertEquals("Customer service", ((TextView) service.findViewById(R.id.tv_god_name)).getText().toString());
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. The exact 1080 by 1920
     * specs give it a phone-sized area, so child 0 is the first session's row.
     */
    private static View row(RecyclerView sessions) {
        sessions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sessions.layout(0, 0, 1080, 1920);
        return sessions.getChildAt(0);
    }
}
