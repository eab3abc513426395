/*
 * Tests the one-to-one chat between Luna and Kai on the app's IM layer. NimCloud holds one client
 * per simulated app, and use switches which one is active. Each chat opens with that user saved,
 * logged into IM, and set as the UI kit's account, so any switch between apps has to repeat use
 * and setAccount. The tests cover a text sent by Luna reaching Kai's open chat, blocking Kai from
 * the chat menu and unblocking him from the black list screen, and Kai's live bar staying visible
 * when a notice arrives.
 */
package com.netease.nim.uikit.business.session.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.allAnswered;
import static com.gartavo.qiudai.login.LoginTestSupport.imLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.activity.MessageBlackListActivity;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class P2PMessageActivityTest {
    /**
     * IM accounts are the app's IM prefix plus the user number.
     */
    private static final String LUNA = StaticData.getIMHead() + "100001";
    private static final String KAI = StaticData.getIMHead() + "100002";

    private UserBean luna;
    private UserBean kai;

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    /**
     * Resets NimCloud and logs both users in by SMS before every test, so no test sees another's
     * clients or messages.
     */
    @Before
    public void setUp() throws Exception {
        NimCloud.reset();
        luna = smsLogin("13800000001");
        kai = smsLogin("13800000002");
    }

    @Test
    public void aTextSentInOneChatShowsInTheOthersChat() throws Exception {
        // Kai's app is created first and kept, so the test can switch back to it later.
        NimCloud.Client kaiApp = NimCloud.newClient();
        P2PMessageActivity kaiChat = openChat(kai, KAI, LUNA);

        NimCloud.newClient();
        P2PMessageActivity lunaChat = openChat(luna, LUNA, KAI);
        LinearLayout kaisSkills = lunaChat.findViewById(R.id.skillContainer); // the god's skills in the top bar
        // The top bar fills from a server reply; Kai has one skill in the seed.
        waitFor(() -> kaisSkills.getChildCount() == 1);
        assertEquals("Chatting", ((TextView) kaisSkills.getChildAt(0)).getText().toString());
        ((EditText) lunaChat.findViewById(R.id.editTextMessage)).setText("see you in the room");
        lunaChat.findViewById(R.id.buttonSendMessage).performClick();
        idle();
        // Luna's own list shows the message once the send has been processed on the looper.
        assertEquals("see you in the room", textOfLastMessage(lunaChat));

        // Switching back to Kai's client and account before idling delivers the message into Kai's
        // chat that is already open.
        NimCloud.use(kaiApp);
        NimUIKitImpl.setAccount(KAI);
        idle();
        assertEquals("see you in the room", textOfLastMessage(kaiChat));
    }

    @Test
    public void blockingFromTheChatPutsTheOtherSideOnTheBlackListWhoseLongPressUnblocks() throws Exception {
        NimCloud.newClient();
        P2PMessageActivity chat = openChat(luna, LUNA, KAI);

        chat.findViewById(R.id.iv_more).performClick();
        idle();
        // The more menu is a dialog, and its block entry is found by its text.
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.add_to_blacklist));
        idle();
        // Blocking asks for confirmation in a second dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> chat.getString(R.string.msg_code_add_black_ok).equals(ShadowToast.getTextOfLatestToast()));

        Reply blackList = new Reply();
        RequestClient.getBlackList(blackList);
        // The server's black list is checked directly, so the result does not depend on the
        // screen.
        JSONArray blocked = JSON.parseArray(blackList.await().getData());
        assertEquals(1, blocked.size());
        assertEquals(kai.getUid(), blocked.getJSONObject(0).getString("uid"));

        // the black list screen shows him; a long press and its confirmation take him off
        MessageBlackListActivity screen = Robolectric.buildActivity(MessageBlackListActivity.class).setup().get();
        ListView list = screen.findViewById(com.gartavo.qiudai.R.id.lv_tixian_list);
        // The list fills from the server; Kai is its only row.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Kai", ((TextView) list.getChildAt(0).findViewById(com.gartavo.qiudai.R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(com.gartavo.qiudai.R.id.rootLayout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(com.gartavo.qiudai.R.id.btn_ok).performClick();
        // Unblocking the last entry hides the list.
        waitFor(() -> list.getVisibility() == View.GONE);
        Reply left = new Reply();
        RequestClient.getBlackList(left);
        // An empty black list comes back as the JSON text "[]".
        assertEquals("[]", left.await().getData());
    }

    @Test
    public void theLiveBarOfAPlayerInHisRoomStaysWhenAFollowNoticeArrives() throws Exception {
        NimCloud.Client kaiApp = NimCloud.newClient();
        // Kai logs into IM on his own client, so that he is online with his live state when Luna
        // opens the chat.
        imLogin(kai);
        NimCloud.Client lunaApp = NimCloud.newClient();
        P2PMessageActivity chat = openChat(luna, LUNA, KAI);
        View live = chat.findViewById(R.id.layout_living); // Kai is in his room 200002
        // The bar only counts as settled once every pending request has been answered, so later
        // replies cannot change it after the check.
        waitFor(() -> live.getVisibility() == View.VISIBLE && allAnswered());

        NimCloud.use(kaiApp);
        NimUIKitImpl.setAccount(KAI);
        IMMessage notice = MessageBuilder.createTextMessage(LUNA, SessionTypeEnum.P2P, "Kai followed you");
        // The notice carries this action extension, and the live bar must stay visible after a
        // message with it arrives.
        notice.setRemoteExtension(Collections.<String, Object>singletonMap("action", "40-1"));
        NIMClient.getService(MsgService.class).sendMessage(notice, false);
        // Back on Luna's client, idling delivers the notice into her open chat.
        NimCloud.use(lunaApp);
        NimUIKitImpl.setAccount(LUNA);
        idle();
        waitFor(() -> allAnswered());
        assertEquals(View.VISIBLE, live.getVisibility());
    }

    /**
     * Searches depth first and clicks every Button whose text matches, not just the first one.
     */
    private static void clickButton(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickButton(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The app of `me`, logged in, opens its chat with `other` the way the app does. */
    private static P2PMessageActivity openChat(UserBean user, String me, String other) throws Exception {
        Preferences.saveUser(user);
        imLogin(user);
        NimUIKitImpl.setAccount(me);
        idle();
        // A plain host activity lets startP2PSession build the same intent the app would, which is
        // then captured.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NimUIKit.startP2PSession(from, other);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The chat is built from that captured intent, so it receives the extras the app sets.
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, started).setup().get();
        idle();
        return chat;
    }

    private static String textOfLastMessage(P2PMessageActivity chat) {
        RecyclerView list = chat.findViewById(R.id.messageListView);
        // A RecyclerView creates no child rows until it is measured and laid out; a 1080×1920 box
        // gives it room for the recent messages.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The last child is the newest message shown.
        View row = list.getChildAt(list.getChildCount() - 1);
        return ((TextView) row.findViewById(R.id.nim_message_item_text_body)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
