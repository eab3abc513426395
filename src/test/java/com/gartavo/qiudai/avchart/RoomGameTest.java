package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.GameContainerWebView;
import com.gartavo.qiudai.avchart.ui.GameResultDialog;
import com.gartavo.qiudai.avchart.ui.LiveMoreFunDialog;
import com.gartavo.qiudai.avchart.ui.MoreGameListDialog;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** Job 22: the owner starts a room game from the mode menu; its page loads, the bridge is answered, the result shows. */
@RunWith(RobolectricTestRunner.class)
public class RoomGameTest {
    private static final String ROOM = "200001";

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    @Test
    public void theOwnerStartsAGameAndSeesItsResult() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000001");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        try {
            DialogFragment[] menu = new DialogFragment[1];
            GiftsTest.waitWithFrames(() -> {
                room.findViewById(R.id.master_magic_btn).performClick();
                menu[0] = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
                return menu[0] instanceof LiveMoreFunDialog && click(menu[0].getView().findViewById(R.id.list_master_function), "游戏模式");
            });
            DialogFragment[] games = new DialogFragment[1];
            GiftsTest.waitWithFrames(() -> {
                games[0] = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
                return games[0] instanceof MoreGameListDialog && click(games[0].getView().findViewById(R.id.list_games), "Fly Chess");
            });

            GameContainerWebView[] game = new GameContainerWebView[1];
            GiftsTest.waitWithFrames(() -> {
                ViewGroup box = room.findViewById(R.id.webview_game_container);
                game[0] = box.getChildCount() > 0 ? (GameContainerWebView) box.getChildAt(box.getChildCount() - 1) : null;
                return game[0] != null && shadowOf(game[0]).getLastLoadedUrl() != null;
            });
            assertEquals(System.getProperty("app.h5.url") + "/game/fxq/index.html", shadowOf(game[0]).getLastLoadedUrl());

            // the page asks for the player, then reports the game's end
            pageCalls(game[0], "getUserInfoByGame", "", "page_1");
            assertTrue(shadowOf(game[0]).getLastEvaluatedJavascript().contains("100001"));
            assertEquals(View.VISIBLE, game[0].getVisibility());
            pageCalls(game[0], "gameResult", "{\"gameType\":\"1\",\"members\":[{\"uid\":\"100002\",\"nick\":\"Winner Two\",\"score\":9}]}", null);
            GiftsTest.waitWithFrames(() -> ShadowDialog.getLatestDialog() instanceof GameResultDialog
                    && LoginTestSupport.describe(ShadowDialog.getLatestDialog()).contains("Winner Two"));
        } finally {
            RoomTestSupport.Reply normal = new RoomTestSupport.Reply(); // back to the mode the other room tests use
            RequestClient.modifyRoomMode(ROOM, 0, 0, normal);
            normal.await();
        }
    }

    /** Clicks the item of the grid that shows the text. */
    private static boolean click(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (text.equals(((TextView) item.findViewById(R.id.tv_operation)).getText().toString())) {
                item.findViewById(R.id.layout).performClick();
                return true;
            }
        }
        return false;
    }

    /** The page calls the app's handler through the bridge (window.AndroidBridge.call). */
    private static void pageCalls(GameContainerWebView game, String name, String data, String callbackId) throws Exception {
        Object bridge = shadowOf(game).getJavascriptInterface("AndroidBridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, name, data, callbackId);
        RoomTestSupport.idle();
    }
}
