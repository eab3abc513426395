package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.BoardAllEndDialog;
import com.gartavo.qiudai.avchart.ui.BoardSigleEndDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 21: the owner starts the board game and draws a chosen word; the guest sees it and guesses it; the owner ends it. */
@RunWith(RobolectricTestRunner.class)
public class BoardGameTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    private static JSONObject board() {
        return JSON.parseObject(NimCloud.queue("200001").get("BOARD_DATA")).getJSONObject("sdata");
    }

    @Test
    public void theDrawingReachesTheGuestWhoseRightGuessEndsTheWord() throws Exception {
        NimCloud.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        List<Map<String, Object>> heard = GiftsTest.listening("13800000002", "1");
        UserBean guest = Preferences.getUser();
        UserBean owner = RoomTestSupport.login("13800000001");
        RoomTestSupport.Reply boardMode = new RoomTestSupport.Reply(); // as the owner's mode menu switches it
        RequestClient.modifyRoomMode("200001", 2, 0, boardMode);
        boardMode.await();
        LiveActivity room = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra("roomId", "200001").putExtra("password", "")).setup().get();
        RoomTestSupport.waitFor(() -> NimCloud.members("200001").contains(DemoCache.getAccount()));
        RoomTestSupport.openRoomAsOwner("200001"); // the owner's seat, the first
        RecyclerView words = room.findViewById(R.id.list_choose_word);
        GiftsTest.waitWithFrames(() -> {
            room.findViewById(R.id.btn_start).performClick();
            return words.getChildCount() > 0; // the owner, on the first seat, draws first
        });
        TextView first = words.getChildAt(0).findViewById(R.id.text);
        String word = first.getText().toString();
        first.performClick();
        View doodle = room.findViewById(R.id.doodle_view);
        GiftsTest.waitWithFrames(() -> board().getIntValue("state") == 2 && doodle.isShown() && doodle.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200 + action * 10, 200, 0));
        }
        RoomTestSupport.waitFor(() -> heard.stream().anyMatch(m -> "9-1".equals(m.get("action"))));
        String stroke = (String) heard.stream().filter(m -> "9-1".equals(m.get("action"))).findFirst().get().get("data");
        assertEquals(3, stroke.split(";").length); // the pen's colour and size, then the two points drawn

        RoomTestSupport.use(guest);
        JSONObject game = board();
        RoomTestSupport.Reply wrong = new RoomTestSupport.Reply();
        RequestClient.verificationUserAnswer("200001", game.getString("answerId"), game.getString("sessid"), game.getString("rondaid"), word + "x", wrong);
        assertFalse(wrong.await().isSuccess());
        RoomTestSupport.Reply right = new RoomTestSupport.Reply();
        RequestClient.verificationUserAnswer("200001", game.getString("answerId"), game.getString("sessid"), game.getString("rondaid"), word, right);
        assertTrue(right.await().isSuccess());
        RoomTestSupport.use(owner);
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BoardSigleEndDialog);
        assertEquals(1, board().getIntValue("state")); // now the guest, on seat 1, chooses
        assertEquals(1, board().getIntValue("index"));
        room.findViewById(R.id.iv_master_over_game).performClick(); // the owner ends the game
        assertEquals("确定要结束游戏吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BoardAllEndDialog);
        assertEquals(0, board().getIntValue("state"));
        RoomTestSupport.Reply normal = new RoomTestSupport.Reply(); // back to the mode the other room tests use
        RequestClient.modifyRoomMode("200001", 0, 0, normal);
        normal.await();
    }

    @Test
    public void theOwnerAloneOnTheMicsCannotStartAGame() throws Exception {
        NimCloud.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        RoomTestSupport.login("13800000001");
        RoomTestSupport.Reply boardMode = new RoomTestSupport.Reply();
        RequestClient.modifyRoomMode("200001", 2, 0, boardMode);
        boardMode.await();
        LiveActivity room = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra("roomId", "200001").putExtra("password", "")).setup().get();
        RoomTestSupport.waitFor(() -> NimCloud.members("200001").contains(DemoCache.getAccount()));
        RoomTestSupport.openRoomAsOwner("200001");
        GiftsTest.waitWithFrames(() -> {
            room.findViewById(R.id.btn_start).performClick();
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("Two players on the mics are needed", ShadowToast.getTextOfLatestToast());
        assertFalse(NimCloud.queue("200001").containsKey("BOARD_DATA"));
        RoomTestSupport.Reply normal = new RoomTestSupport.Reply();
        RequestClient.modifyRoomMode("200001", 0, 0, normal);
        normal.await();
    }
}
