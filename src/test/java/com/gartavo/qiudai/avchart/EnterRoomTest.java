package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 15: a room is entered through ChatRoomEnterUtils, asking a room's password first. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    @Test
    public void aRoomWithAPasswordAsksForItAndOpensTheRoomWithIt() throws Exception {
        RoomTestSupport.login("13800000002");
        DemoCache.setRoomId(null);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();

        ChatRoomEnterUtils.getInstance().enterRoomByGame(list, "200003");
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPwd)).setText("2468");
        dialog.findViewById(R.id.btnEnter).performClick();

        Intent room = shadowOf(list).getNextStartedActivity();
        assertNotNull(room);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        assertEquals("200003", room.getStringExtra("roomId"));
        assertEquals("2468", room.getStringExtra("password"));

        // what the room screen then asks with it: the right password opens the room, another does not
        RoomTestSupport.Reply right = new RoomTestSupport.Reply();
        RequestClient.getRoomDetailByPwd("200003", "2468", right);
        assertTrue(right.await().isSuccess());
        RoomTestSupport.Reply wrong = new RoomTestSupport.Reply();
        RequestClient.getRoomDetailByPwd("200003", "1357", wrong);
        assertFalse(wrong.await().isSuccess());
    }

    @Test
    public void anotherOpenRoomIsAskedToCloseAndNamesTheRoomToGoTo() throws Exception {
        RoomTestSupport.login("13800000002");
        DemoCache.setRoomId("200002");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();

        ChatRoomEnterUtils.getInstance().enterRoomByGame(list, "200001");
        RoomTestSupport.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent close = sent.get(sent.size() - 1);
        assertEquals(ChatRoomEnterUtils.ACTION_CLOSE_LIVE, close.getAction());
        assertEquals("200001", close.getStringExtra("roomId"));
        DemoCache.setRoomId(null);
    }
}
