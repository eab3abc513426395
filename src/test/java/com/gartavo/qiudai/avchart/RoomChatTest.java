/*
 * Drives the room's chat with two IM clients inside one test process: NimCloud.reset starts empty,
 * NimCloud.newClient adds a second client, and NimCloud.use together with RoomTestSupport.use
 * switches between the clients and their users, so the client and user current at each call are
 * the ones that act. Each test first logs in the listening user and registers a receive observer,
 * then opens a second client whose user sends from the room screen. The test then waits until the
 * observer's list or the room's shown list holds the expected text. The observer has to be
 * registered before switching clients, or it would listen on the sender's client.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A line typed in the room goes to the others in it, theirs shows in the room's list; danmakus; labas. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the room's seats, public screen and bottom bar fit in it
public class RoomChatTest extends RoomTestSupport {
    /**
     * The room id most tests share; the laba test listens in "200003" instead, so a laba heard
     * there has reached a room other than the sender's.
     */
    private static final String ROOM = "200001";

    @Test
    public void twoUsersInOneRoomReadEachOthersLines() throws Exception {
        // Clears any clients, logins and rooms left by an earlier test, so the first login below
        // lands on a fresh client.
        NimCloud.reset();
        NimCloud.Client miasApp = NimCloud.current();
        UserBean mia = RoomTestSupport.login("13800000003");
        LiveActivity miasRoom = RoomTestSupport.enterRoom(ROOM);
        // Filled from the observer's callback with the content of every message the first client
        // receives.
        List<String> heard = new ArrayList<>();
        // Registered while the first client is current, so it records what reaches that client and
        // not the sender's; true turns the observer on.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messages -> {
            for (ChatRoomMessage m : messages) {
                heard.add(m.getContent());
            }
        }, true);

        // Created only after the observer is in place, so the lines sent from this client arrive
        // at the one already listening.
        NimCloud.Client kaisApp = NimCloud.newClient();
        UserBean kai = RoomTestSupport.login("13800000002");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        RoomTestSupport.say(room, "Evening all");
        // The line has to reach the other client first; the next check then shows that the
        // sender's own list also shows it.
        RoomTestSupport.waitFor(() -> heard.contains("Evening all"));
        assertTrue(RoomTestSupport.shown(room).contains("Evening all"));

        // Both the IM client and the app user must be switched back, or the answer would go out
        // from the second user's account.
        NimCloud.use(miasApp); // Mia answers from her room screen
        RoomTestSupport.use(mia);
        RoomTestSupport.say(miasRoom, "Hi Kai");
        // Switches back to the second user, so shown(room) is read from the screen that should
        // receive the answer.
        NimCloud.use(kaisApp);
        RoomTestSupport.use(kai);
        RoomTestSupport.waitFor(() -> RoomTestSupport.shown(room).contains("Hi Kai"));
        // her line shows with her name, as the IM has it from her account
        assertTrue(RoomTestSupport.shown(room).contains("#nick \"Mia\""));
    }

    @Test
    public void aDanmakuFromTheInputScreensSwitchFliesOverTheRoomAndUsesOneOfTheSendersDanmakus() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000003");
        RoomTestSupport.enterChatRoom(ROOM);
        List<Object> heard = new ArrayList<>();
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messages -> {
            for (ChatRoomMessage m : messages) {
                // Only messages whose remote extension has action "7-1" count, and their "msg"
                // entry is kept; messages with no extension are skipped.
                if (m.getRemoteExtension() != null && "7-1".equals(m.getRemoteExtension().get("action"))) {
                    heard.add(m.getRemoteExtension().get("msg"));
                }
            }
        }, true);

        NimCloud.newClient();
        RoomTestSupport.login("13800000004");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        TextView left = room.findViewById(R.id.tv_danmu_count);
        // The count's text stays empty until the room has loaded it, and parseInt would fail on an
        // empty string, so the test waits first.
        RoomTestSupport.waitFor(() -> left.getText().length() > 0);
        // The count before sending: with 5 left, the check at the end waits for the text "4".
        int before = Integer.parseInt(left.getText().toString());
        room.findViewById(R.id.input_btn).performClick();
        RoomTestSupport.idle();
        Intent opened = LoginTestSupport.nextStarted(room);
        Activity input = LoginTestSupport.launch(opened);
        ((EditText) input.findViewById(R.id.editTextMessage)).setText("Happy birthday");
        // The switch sets the input screen's result; the next line hands that result to the room,
        // as the system would, and the room then opens the danmaku input.
        input.findViewById(R.id.cb_danmu).performClick(); // the danmaku switch: the room opens the danmaku's input
        shadowOf(room).receiveResult(opened, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        Activity danmaku = LoginTestSupport.launch(LoginTestSupport.nextStarted(room));
        // The typed text is carried over from the first input screen to the danmaku input.
        assertEquals("Happy birthday", ((EditText) danmaku.findViewById(R.id.editTextMessage)).getText().toString());
        danmaku.findViewById(R.id.buttonSendMessage).performClick();

        RoomTestSupport.waitFor(() -> !heard.isEmpty());
        assertTrue(String.valueOf(heard.get(0)).contains("Happy"));
        // contentEquals compares the expected number with the TextView's CharSequence without
        // converting it to a String first.
        RoomTestSupport.waitFor(() -> String.valueOf(before - 1).contentEquals(left.getText()));
    }

    @Test
    public void aLabaIsHeardInEveryOpenRoomAndUsesOneOfTheSendersLabas() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000003");
        // The listener sits in another room than the sender's ROOM, so hearing the laba shows it
        // crosses rooms.
        RoomTestSupport.enterChatRoom("200003");
        List<Object> heard = new ArrayList<>();
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messages -> {
            for (ChatRoomMessage m : messages) {
                if (m.getRemoteExtension() != null && "8-1".equals(m.getRemoteExtension().get("action"))) {
                    heard.add(m.getRemoteExtension().get("msg"));
                }
            }
        }, true);

        NimCloud.newClient();
        RoomTestSupport.login("13800000002");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        TextView left = room.findViewById(R.id.tv_laba_count);
        // The sender's laba count has to be loaded as "3" before sending; after one laba the test
        // expects "2".
        RoomTestSupport.waitFor(() -> "3".contentEquals(left.getText()));
        room.findViewById(R.id.laba_btn).performClick();
        RoomTestSupport.idle();
        Activity input = LoginTestSupport.launch(LoginTestSupport.nextStarted(room));
        ((EditText) input.findViewById(R.id.editTextMessage)).setText("Party in 200001");
        input.findViewById(R.id.buttonSendMessage).performClick();
        RoomTestSupport.waitFor(() -> "2".contentEquals(left.getText()));
        RoomTestSupport.waitFor(() -> !heard.isEmpty());
        assertTrue(String.valueOf(heard.get(0)).contains("Party"));
    }

    @Test
    public void aWishTheBackendSendsToTheRoomTakesALineInItsList() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000003");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        // A message from the backend account with action "2-2" and type 99, sent into the room
        // before the user's own line.
        Map<String, Object> wish = new HashMap<>();
        wish.put("action", "2-2");
        wish.put("type", 99);
        NimCloud.sendRoomMessage(ROOM, NimCloud.BACKEND_ACCOUNT, wish);
        // The test passes once this later line shows, so the room has to go on listing lines after
        // it handles the backend's message.
        RoomTestSupport.say(room, "Made a wish");
        RoomTestSupport.waitFor(() -> RoomTestSupport.shown(room).contains("Made a wish"));
    }
}
