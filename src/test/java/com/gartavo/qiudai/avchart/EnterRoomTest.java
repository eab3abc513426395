/*
 * Covers entering and leaving rooms through ChatRoomEnterUtils and direct launches. Before each
 * test, the cloud is reset and no room id is cached, so DemoCache.getRoomId checks start from
 * null. Each test logs in, starts a room from a plain launching activity or from an intent, and
 * then checks three things: chat-room membership in NimCloud, the cached room id, and which
 * activity starts next. The last test searches the room's view tree with line() for the entry
 * message, checks its badge span, and returns through the floating icon on MainActivity.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MyImageSpan;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A room is entered through ChatRoomEnterUtils (asking a room's password first) and left. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest extends RoomTestSupport {

    @Before
    public void noRoomOpen() {
        NimCloud.reset();
        // Clearing the cached room id matters because entering a room can first close a room it
        // thinks is open, and the leave test expects null at its end.
        DemoCache.setRoomId(null);
    }

    @Test
    public void aRoomWithAPasswordOpensWithItAndIsLeftFromItsMenu() throws Exception {
        RoomTestSupport.login("13800000002");
        // A plain activity acts as the screen the room is entered from, and nextStarted later
        // reads the intent it started.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ChatRoomEnterUtils.getInstance().enterRoomByGame(list, "200003");
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPwd)).setText("2468");
        dialog.findViewById(R.id.btnEnter).performClick();

        LiveActivity room = LoginTestSupport.launch(LoginTestSupport.nextStarted(list));
        // Membership is checked by the logged-in user's chat-room account. The room screen is
        // treated as joined only once that account appears.
        RoomTestSupport.waitFor(() -> NimCloud.members("200003").contains("wp_100002"));
        assertTrue(RoomTestSupport.shown(room).contains("\"Quiet Corner\""));
        assertEquals("200003", DemoCache.getRoomId());

        room.findViewById(R.id.icon_more).performClick();
        // The exit item lives in the More popup, found as the application's latest PopupWindow.
        // That only works after the click above has shown it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_exit_layout).performClick();
        // Idling runs the queued main-looper work, so that leaving has finished before the three
        // checks.
        RoomTestSupport.idle();
        assertTrue(room.isFinishing());
        // Leaving must both drop the account from the room and clear the cached room id.
        assertFalse(NimCloud.members("200003").contains("wp_100002"));
        assertNull(DemoCache.getRoomId());
    }

    @Test
    public void aWrongPasswordClosesTheRoomScreen() throws Exception {
        RoomTestSupport.login("13800000002");
        // The room screen is launched directly with the room id and a wrong password as extras,
        // skipping the password dialog.
        LiveActivity room = LoginTestSupport.launch(new Intent().setClassName(DemoCache.getContext(),
                ChatRoomEnterUtils.LIVE_ACTIVITY).putExtra("roomId", "200003").putExtra("password", "1357"));
        // A failed entry must finish the screen on its own, and the account must never be listed
        // as a member.
        RoomTestSupport.waitFor(room::isFinishing);
        assertFalse(NimCloud.members("200003").contains("wp_100002"));
    }

    @Test
    public void goingToAnotherRoomClosesTheOpenOneFirst() throws Exception {
        RoomTestSupport.login("13800000002");
        LiveActivity first = RoomTestSupport.enterRoom("200002");

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Entering a second room from another screen must finish the first room and drop its
        // membership before the next room is started.
        ChatRoomEnterUtils.getInstance().enterRoomByGame(list, "200001");
        RoomTestSupport.waitFor(first::isFinishing);
        assertFalse(NimCloud.members("200002").contains("wp_100002"));
        // The next intent is read from the first room's activity, not from the launching list,
        // since the first room is what starts it.
        Intent next = LoginTestSupport.nextStarted(first);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, next.getComponent().getClassName());
        assertEquals("200001", next.getStringExtra("roomId"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, where the public screen has room for its lines
    public void backLeavesTheRoomOnBehindAFloatingIconThatLeadsBackToIt() throws Exception {
        RoomTestSupport.login("13800000002");
        LiveActivity room = RoomTestSupport.enterRoom("200002");
        // the owner's entry line on the public screen shows the creator's badge where its tag stands
        String entered = room.getString(R.string.msg_code_chat_enter_text);
        RoomTestSupport.waitFor(() -> line(room.getWindow().getDecorView(), entered) != null);
        Spanned line = line(room.getWindow().getDecorView(), entered);
        // The tag's start index and its length bound the span search. For example, a tag at index
        // 4 searches 4 to 13, and exactly one image span must cover it.
        int tag = line.toString().indexOf("[creator]");
        assertEquals(1, line.getSpans(tag, tag + "[creator]".length(), MyImageSpan.class).length);
        // Back must leave the screen running, which is why isFinishing stays false.
        room.onBackPressed();
        assertFalse(room.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The floating icon is taken as the last child added to the content frame. Tapping it must
        // start the room screen for the same room id.
        content.getChildAt(content.getChildCount() - 1).performClick();
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, back.getComponent().getClassName());
        assertEquals("200002", back.getStringExtra("roomId"));
        // The user stays a member after back, since only the exit item leaves the room.
        assertTrue(NimCloud.members("200002").contains("wp_100002"));
    }

    /** The text of the screen's first text view that says the words, null when none does. */
    private static Spanned line(View view, String words) {
        // The search is depth-first and in order, so the first matching TextView in the tree wins.
        // Its text must be a Spanned, or the cast throws.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            return (Spanned) ((TextView) view).getText();
        }
        // The instanceof test in the loop condition makes leaf views run zero iterations, so only
        // groups are descended.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Spanned found = line(((ViewGroup) view).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
