/*
 * Robolectric test of the board game. It checks the room's BOARD_DATA state against actions on
 * screen: 2 while a word is being drawn, 1 while someone chooses, and 0 once the game ends. The
 * owner and guest clients are switched with NimCloud.use and RoomTestSupport.use. The room
 * messages the owner's client receives go into said, and the events the guest hears go into heard.
 * A second test checks that a lone owner cannot start a game.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.BoardAllEndDialog;
import com.gartavo.qiudai.avchart.ui.BoardSigleEndDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The owner switches to the board game, starts it and draws a chosen word; the guest sees it and guesses it in his input; the owner ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the room's seats, public screen and bottom bar fit in it
public class BoardGameTest extends RoomTestSupport {

    /**
     * The game state under sdata; it throws before the game has first written BOARD_DATA.
     */
    private static JSONObject board() {
        return JSON.parseObject(NimCloud.queue("200001").get("BOARD_DATA")).getJSONObject("sdata");
    }

    @Test
    public void theDrawingReachesTheGuestWhoseRightGuessEndsTheWord() throws Exception {
        NimCloud.reset();
        NimCloud.Client lunasApp = NimCloud.current();
        UserBean owner = RoomTestSupport.login("13800000001");
        LiveActivity room = RoomTestSupport.enterRoom("200001");
        RoomTestSupport.waitFor(() -> RoomTestSupport.ownerSeated("200001")); // her app seats her on the first seat
        List<String> said = new ArrayList<>();
        // Registered while the owner's client is current, so said collects the room messages her
        // app receives, guesses included.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messages -> {
            for (ChatRoomMessage m : messages) {
                said.add(m.getContent());
            }
        }, true);
        NimCloud.Client kaisApp = NimCloud.newClient();
        UserBean guest = RoomTestSupport.login("13800000002");
        LiveActivity kaisRoom = RoomTestSupport.enterRoom("200001");
        // Collects the events the guest's side hears as maps with action and data, and the stroke
        // is looked up in them below.
        List<Map<String, Object>> heard = GiftsTest.hearing();
        View seats = kaisRoom.findViewById(R.id.micLayout_normal);
        RoomTestSupport.waitFor(((MicItemBaseView) seats.findViewById(R.id.iv_user0))::isOnMic);
        MicItemBaseView kaisSeat = seats.findViewById(R.id.iv_user1);
        kaisSeat.findViewById(R.id.iv_user).performClick(); // the guest takes the second seat
        RoomTestSupport.waitFor(kaisSeat::isMine);

        NimCloud.use(lunasApp);
        RoomTestSupport.use(owner);
        switchToBoard(room);
        RecyclerView words = room.findViewById(R.id.list_choose_word);
        room.findViewById(R.id.btn_start).performClick();
        // The word list fills only after the start reaches the drawer; frames are run while
        // polling so the list lays out its items.
        GiftsTest.waitWithFrames(() -> words.getChildCount() > 0); // the owner, on the first seat, draws first
        TextView first = words.getChildAt(0).findViewById(R.id.text);
        // The word is read before the tap, so the guesses can use it.
        String word = first.getText().toString();
        first.performClick();
        View doodle = room.findViewById(R.id.doodle_view);
        // Drawing starts only once the state is 2 and the canvas has a width, because touches on
        // an unsized view would not map to points.
        GiftsTest.waitWithFrames(() -> board().getIntValue("state") == 2 && doodle.isShown() && doodle.getWidth() > 0);
        room.findViewById(R.id.btn_choose_color).performClick(); // the drawer picks the pen's colour from the palette
        PopupWindow palette = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView colours = palette.getContentView().findViewById(R.id.paletteList);
        GiftsTest.waitWithFrames(() -> colours.getChildCount() > 2);
        // The third colour in the palette; its background colour is the value the stroke must
        // carry.
        View red = colours.getChildAt(2).findViewById(R.id.text);
        red.performClick();
        assertFalse(palette.isShowing());
        // All three events share one time t; x is 200 + action * 10, so ACTION_DOWN 0 gives 200,
        // ACTION_MOVE 2 gives 220 and ACTION_UP 1 gives 210, with y fixed at 200.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200 + action * 10, 200, 0));
        }
        // Action 9-1 carries a stroke, and its data is the text checked below.
        RoomTestSupport.waitFor(() -> heard.stream().anyMatch(m -> "9-1".equals(m.get("action"))));
        String stroke = (String) heard.stream().filter(m -> "9-1".equals(m.get("action"))).findFirst().get().get("data");
        assertEquals(3, stroke.split(";").length); // the pen's colour and size, then the two points drawn
        // The first field, split on ";" or ",", is the pen colour as a decimal int.
        assertEquals(((GradientDrawable) red.getBackground()).getColor().getDefaultColor() + "", stroke.split("[;,]")[0]);

        // the guest guesses in his room's input: a wrong word shows, the right one (hidden) ends the word
        NimCloud.use(kaisApp);
        RoomTestSupport.use(guest);
        String wrong = new StringBuilder(word).reverse().toString();
        // A reversed word is used as the wrong guess; it is shown as said, and the state stays 2.
        RoomTestSupport.say(kaisRoom, wrong);
        RoomTestSupport.waitFor(() -> said.contains(wrong));
        assertEquals(2, board().getIntValue("state"));
        RoomTestSupport.say(kaisRoom, word);
        // The right guess ends the word: the state drops to 1 and the turn passes to the guest's
        // seat.
        RoomTestSupport.waitFor(() -> board().getIntValue("state") == 1);
        assertEquals(1, board().getIntValue("index")); // now the guest, on seat 1, chooses
        // The right word is sent masked as **, and it never appears in plain text.
        RoomTestSupport.waitFor(() -> said.contains("**"));
        assertFalse(said.contains(word));

        NimCloud.use(lunasApp);
        RoomTestSupport.use(owner);
        // The end dialog for the single word shows first on the owner's screen.
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BoardSigleEndDialog);
        room.findViewById(R.id.iv_master_over_game).performClick(); // the owner ends the game
        assertEquals("确定要结束游戏吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BoardAllEndDialog);
        // After the confirmed end, the state is 0.
        assertEquals(0, board().getIntValue("state"));
        RoomTestSupport.backToNormal(room);
    }

    @Test
    public void theOwnerAloneOnTheMicsCannotStartAGame() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000001");
        LiveActivity room = RoomTestSupport.enterRoom("200001");
        RoomTestSupport.waitFor(() -> RoomTestSupport.ownerSeated("200001"));
        switchToBoard(room);
        // Clears the toasts her entry produced, so the latest toast is the refusal.
        ShadowToast.reset(); // the toasts of her entry
        room.findViewById(R.id.btn_start).performClick();
        GiftsTest.waitWithFrames(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Two players on the mics are needed", ShadowToast.getTextOfLatestToast());
        // The refused start never writes BOARD_DATA to the queue.
        assertFalse(NimCloud.queue("200001").containsKey("BOARD_DATA"));
        RoomTestSupport.backToNormal(room);
    }

    /** The owner switches the room to the board game from her mode menu; her screen shows its start. */
    private static void switchToBoard(LiveActivity room) throws Exception {
        // The true argument is passed on to the helper as in the other tests; the wait ends once
        // the start button is on screen.
        RoomTestSupport.menu(room, room.getString(R.string.msg_code_chat_board_mode_text), true);
        RoomTestSupport.waitFor(() -> room.findViewById(R.id.btn_start).isShown());
    }
}
