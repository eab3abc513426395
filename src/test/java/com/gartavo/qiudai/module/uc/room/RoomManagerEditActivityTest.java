package com.gartavo.qiudai.module.uc.room;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.activity.LiveChatBgActivity;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * My rooms: the owner opens a room's settings from the list, whose cover row picks a picture and background row
 * opens the backgrounds, renames it, and the change is logged.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomManagerEditActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theOwnerRenamesTheRoom() throws Exception {
        Preferences.saveUser(smsLogin("13800000002")); // Kai, the owner of room 200002
        String roomId = "200002";

        RoomManagerV2Activity rooms = Robolectric.buildActivity(RoomManagerV2Activity.class).setup().get();
        RecyclerView roomList = rooms.findViewById(R.id.rvRoom);
        waitFor(() -> roomList.getAdapter() != null && roomList.getAdapter().getItemCount() > 0);
        roomList.measure(0, 0);
        roomList.layout(0, 0, 1000, 2000);
        roomList.findViewHolderForAdapterPosition(RoomRoleListActivityTest.row(roomList, roomId)).itemView.findViewById(R.id.btnEdit).performClick();
        Intent next = nextStarted(rooms);

        RoomManagerEditActivity edit = launch(next);
        edit.findViewById(R.id.ivRoomIcon).performClick();
        assertEquals(PickImageActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        edit.findViewById(R.id.rlRoomBg).performClick();
        Intent backgrounds = nextStarted(edit);
        assertEquals(LiveChatBgActivity.class.getName(), backgrounds.getComponent().getClassName());
        assertEquals(roomId, backgrounds.getStringExtra("roomid"));
        ((EditText) edit.findViewById(R.id.etRName)).setText("Kai Tonight");
        edit.findViewById(R.id.right_btn).performClick();
        waitFor(edit::isFinishing);

        Reply mine = new Reply();
        RequestClient.getMyRoom(mine);
        assertEquals("Kai Tonight", JSON.parseObject(mine.await().getData()).getString("name"));
        Reply log = new Reply();
        RequestClient.queryRoomOperateLog(roomId, "1", log);
        JSONObject entry = JSON.parseObject(log.await().getData()).getJSONArray("list").getJSONObject(0);
        assertEquals(Preferences.getUser().getNickname(), entry.getString("fromNickName"));
    }
}
