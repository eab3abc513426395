/*
 * Drives a room game from the owner's side. Each test logs a user in, enters room 200001 and calls
 * startGame. startGame opens the owner's mode menu, picks the game mode and then the named game,
 * and returns the newest web view in the game container once it has started loading a page.
 * pageCalls then acts as the page: it invokes the app's registered AndroidBridge object by
 * reflection and idles the main looper, so the handler's effects can be asserted right after. Both
 * tests end in backToNormal inside finally, so the shared room goes back to normal mode even when
 * an assertion fails.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.GameContainerWebView;
import com.gartavo.qiudai.avchart.ui.GameResultDialog;
import com.gartavo.qiudai.avchart.ui.GameResultSSWDDialog;
import com.gartavo.qiudai.avchart.ui.MicItemGameView;
import com.gartavo.qiudai.avchart.ui.MoreGameListDialog;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/** The owner starts a room game from the mode menu; its page loads, the bridge is answered, the result shows. */
@RunWith(RobolectricTestRunner.class)
public class RoomGameTest extends RoomTestSupport {
    /**
     * Both tests use this room, which is why each one switches it back to normal mode before it
     * ends.
     */
    private static final String ROOM = "200001";

    @Test
    public void theOwnerStartsAGameAndSeesItsResult() throws Exception {
        // Starts from a reset IM cloud, so the queue checks below only see what this test does.
        NimCloud.reset();
        RoomTestSupport.login("13800000001");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        try {
            RoomTestSupport.menu(room, "开启心动模式", true); // the heartbeat area, which a switch to a game closes
            // With click false this only waits until the menu offers the other entry, which proves
            // the first click took effect; it does not switch the mode back.
            RoomTestSupport.menu(room, "关闭心动模式", false);
            GameContainerWebView game = startGame(room, "Flying Knives");
            // The expected URL is the app.h5.url system property plus the game's path, so the test
            // fails if the chosen row loads any other game page.
            assertEquals(System.getProperty("app.h5.url") + "/game/fddr/index.html", shadowOf(game).getLastLoadedUrl());
            // Leaving heartbeat mode for the game must drop the heartbeat data from the room's
            // queue; waitFor keeps the main looper running because that answer arrives on other
            // threads.
            RoomTestSupport.waitFor(() -> !NimCloud.queue(ROOM).containsKey("HEARTBEAT_DATA"));

            // the page asks for the player, then reports the game's end
            pageCalls(game, "getUserInfoByGame", "", "page_1");
            // The handler answers callback id page_1 by evaluating JavaScript in the page, and
            // that answer must carry 100001.
            assertTrue(shadowOf(game).getLastEvaluatedJavascript().contains("100001"));
            assertEquals(View.VISIBLE, game.getVisibility());
            // The callback id is null because only the result dialog is expected, not an answer to
            // the page.
            pageCalls(game, "gameResult", "{\"gameType\":\"1\",\"members\":[{\"uid\":\"100002\",\"nick\":\"Winner Two\",\"score\":9}]}", null);
            // Waits until the latest dialog is the plain result dialog and its shown text names
            // the winner.
            GiftsTest.waitWithFrames(() -> ShadowDialog.getLatestDialog() instanceof GameResultDialog
                    && LoginTestSupport.describe(ShadowDialog.getLatestDialog()).contains("Winner Two"));
        } finally {
            RoomTestSupport.backToNormal(room);
        }
    }

    @Test
    public void inTheSpyGameThePlayersSeatsShowTheirStateAndTheHigherSideWins() throws Exception {
        NimCloud.reset();
        // Luna's client is kept so the test can switch back to it after a second client is created
        // for Kai.
        NimCloud.Client lunasApp = NimCloud.current();
        UserBean luna = RoomTestSupport.login("13800000001");
        RoomTestSupport.openRoomAsOwner(ROOM);
        NimCloud.newClient();
        // The returned list fills with the messages Kai's app hears while he sits on seat 1.
        List<Map<String, Object>> kaiHears = GiftsTest.listening("13800000002", "1"); // Kai on seat 1
        // Both the IM client and the app's saved user are switched back: IM calls go through the
        // current client, and requests are made as the saved user.
        NimCloud.use(lunasApp);
        RoomTestSupport.use(luna);
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        try {
            GameContainerWebView game = startGame(room, "Who Is the Spy");
            MicItemGameView kai = room.findViewById(R.id.iv_game_user1);
            // Kai's seat in the game layout must show him seated before the page's state change is
            // applied to it.
            GiftsTest.waitWithFrames(kai::isOnMic);
            // State 1 with Kai online must put the in-game icon on his seat.
            pageCalls(game, "changeGameData", "{\"data\":{\"state\":1},\"members\":[{\"uid\":\"100002\",\"online\":true}]}", null);
            ImageView state = kai.findViewById(R.id.iv_game_state);
            assertEquals(View.VISIBLE, state.getVisibility());
            assertEquals(R.mipmap.icon_live_mode_game_ingame, shadowOf(state.getDrawable()).getCreatedFromResId());
            pageCalls(game, "changeMicState", "{\"uid\":\"100002\",\"other\":\"0\"}", null); // the game closes Kai's mic
            // Waits until Kai's app hears the 5-3 message for his account that carries the page's
            // other value 0.
            RoomTestSupport.waitFor(() -> kaiHears.stream().anyMatch(m -> "5-3".equals(m.get("action"))
                    && "wp_100002".equals(m.get("account")) && "0".equals(m.get("other"))));

            // Kai (identity 1) scores 5 against Luna's 2, so the result must put his word pear in
            // the winning line and her word apple in the losing line.
            pageCalls(game, "gameResult", "{\"gameType\":\"2\",\"members\":["
                    + "{\"uid\":\"100001\",\"nick\":\"Luna\",\"identity\":0,\"score\":2,\"word\":\"apple\"},"
                    + "{\"uid\":\"100002\",\"nick\":\"Kai\",\"identity\":1,\"score\":5,\"word\":\"pear\"}]}", null);
            GiftsTest.waitWithFrames(() -> ShadowDialog.getLatestDialog() instanceof GameResultSSWDDialog);
            String shown = LoginTestSupport.describe(ShadowDialog.getLatestDialog());
            // The whole shown text is the assertion's message, so a failure prints what the dialog
            // actually showed.
            assertTrue(shown, shown.contains("平民失败:apple") && shown.contains("卧底胜利:pear"));
        } finally {
            RoomTestSupport.backToNormal(room);
        }
    }

    /** The owner opens the mode menu, picks the game mode and then the game; its page starts loading. */
    private static GameContainerWebView startGame(LiveActivity room, String name) throws Exception {
        RoomTestSupport.menu(room, "游戏模式", true);
        // A one-element array lets the lambda hand the sheet back, because a lambda can only
        // capture effectively final locals.
        DialogFragment[] menu = new DialogFragment[1];
        // Each round looks the sheet up by its tag and returns false until it is the game list and
        // the named row is there to click.
        GiftsTest.waitWithFrames(() -> {
            menu[0] = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
            return menu[0] instanceof MoreGameListDialog && RoomTestSupport.click(menu[0].getView().findViewById(R.id.list_games), name);
        });
        GameContainerWebView[] game = new GameContainerWebView[1];
        GiftsTest.waitWithFrames(() -> {
            ViewGroup box = room.findViewById(R.id.webview_game_container);
            // The last child is the newest game view added to the container, or null while the
            // container is empty.
            game[0] = box.getChildCount() > 0 ? (GameContainerWebView) box.getChildAt(box.getChildCount() - 1) : null;
            // Done only once that view has been asked to load a URL.
            return game[0] != null && shadowOf(game[0]).getLastLoadedUrl() != null;
        });
        return game[0];
    }

    /** The page calls the app's handler through the bridge (window.AndroidBridge.call). */
    private static void pageCalls(GameContainerWebView game, String name, String data, String callbackId) throws Exception {
        Object bridge = shadowOf(game).getJavascriptInterface("AndroidBridge");
        // Looked up by reflection as call(name, data, callbackId), the three-String signature the
        // page uses.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        // Made accessible so invoke works even when the bridge class is not public.
        call.setAccessible(true);
        call.invoke(bridge, name, data, callbackId);
        // Runs what the handler posted to the main thread, so the caller can assert right after.
        RoomTestSupport.idle();
    }
}
