/*
 * Tests the room settings screen, reached from the room list of RoomManagerV2Activity, against
 * StandInServer. Preferences.saveUser(smsLogin(...)) sets the current user. nextStarted takes the
 * intent an activity started, and launch builds the next screen from it. The first test checks the
 * owner label and the intents the cover and background rows start. A name containing a word of the
 * word filter is refused, while an allowed name saves, closes the screen and is read back along
 * with the operation log. It then checks that saving a locked room keeps its password. The second
 * test closes the room list before its reply.
 */
package com.gartavo.qiudai.module.uc.room;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LoginTestSupport;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * My rooms: the owner opens a room's settings from the list, whose cover row picks a picture and background row
 * opens the backgrounds, renames it (not with a word of the word filter), and the change is logged; a locked room's
 * settings keep its password.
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
        // The room list loads asynchronously, so the test waits until the adapter exists and has
        // items.
        waitFor(() -> roomList.getAdapter() != null && roomList.getAdapter().getItemCount() > 0);
        // Zero specs are UNSPECIFIED, and the 1000×2000 layout binds view holders;
        // findViewHolderForAdapterPosition returns null for positions that are not bound.
        roomList.measure(0, 0);
        roomList.layout(0, 0, 1000, 2000);
        // The adapter position of room 200002 comes from RoomRoleListActivityTest.row.
        View row = roomList.findViewHolderForAdapterPosition(RoomRoleListActivityTest.row(roomList, roomId)).itemView;
        // The expected label is the owner string, "ID：" with a full-width colon, then the id that
        // Tools derives from "100002".
        assertEquals(rooms.getString(R.string.msg_res_room_owner) + "ID：" + Tools.getDDIDForAccount("100002"),
                ((TextView) row.findViewById(R.id.tvNickname)).getText().toString());
        row.findViewById(R.id.btnEdit).performClick();
        Intent next = nextStarted(rooms);

        RoomManagerEditActivity edit = launch(next);
        edit.findViewById(R.id.ivRoomIcon).performClick();
        // The cover row must start PickImageActivity, and the background row must start
        // LiveChatBgActivity with the room id in the "roomid" extra.
        assertEquals(PickImageActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        edit.findViewById(R.id.rlRoomBg).performClick();
        Intent backgrounds = nextStarted(edit);
        assertEquals(LiveChatBgActivity.class.getName(), backgrounds.getComponent().getClassName());
        assertEquals(roomId, backgrounds.getStringExtra("roomid"));
        // a name with a word of the dictionary's black list (which the room list kept) is refused
        ((EditText) edit.findViewById(R.id.etRName)).setText("加微信开黑");
        // right_btn saves; for the filtered name it only shows the sensitive-word toast and leaves
        // the screen open.
        edit.findViewById(R.id.right_btn).performClick();
        assertEquals(edit.getString(R.string.msg_code_nick_have_sensitive_word), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.etRName)).setText("Kai Tonight");
        edit.findViewById(R.id.right_btn).performClick();
        // The screen finishes only once the save succeeds, so the test polls isFinishing.
        waitFor(edit::isFinishing);

        Reply mine = new Reply();
        RequestClient.getMyRoom(mine);
        assertEquals("Kai Tonight", JSON.parseObject(mine.await().getData()).getString("name"));
        Reply log = new Reply();
        // The first entry of log page "1" must name the current user, Kai, as the one who made the
        // change.
        RequestClient.queryRoomOperateLog(roomId, "1", log);
        JSONObject entry = JSON.parseObject(log.await().getData()).getJSONArray("list").getJSONObject(0);
        assertEquals(Preferences.getUser().getNickname(), entry.getString("fromNickName"));

        // a room its owner made shows its password in the settings and keeps it when they are saved
        Preferences.saveUser(smsLogin("13800000003")); // Mia, the owner of room 200003, locked
        RoomManagerV2Activity hers = Robolectric.buildActivity(RoomManagerV2Activity.class).setup().get();
        RecyclerView herList = hers.findViewById(R.id.rvRoom);
        waitFor(() -> herList.getAdapter() != null && herList.getAdapter().getItemCount() > 0);
        herList.measure(0, 0);
        herList.layout(0, 0, 1000, 2000);
        // The same lookup finds Mia's room 200003 in her own list.
        herList.findViewHolderForAdapterPosition(RoomRoleListActivityTest.row(herList, "200003")).itemView.findViewById(R.id.btnEdit).performClick();
        RoomManagerEditActivity settings = launch(nextStarted(hers));
        // The settings show the stored password before anything is edited.
        assertEquals("2468", ((TextView) settings.findViewById(R.id.tv_password)).getText().toString());
        // This is a save with no edits, which must not drop the password.
        settings.findViewById(R.id.right_btn).performClick();
        waitFor(settings::isFinishing);
        Reply herRooms = new Reply();
        RequestClient.getRooms(herRooms);
        String herRoomList = herRooms.await().getData();
        // The raw JSON is the assertion message, so a failure shows the returned room list.
        assertTrue(herRoomList, JSON.parseObject(herRoomList).getJSONArray("content").stream()
                .anyMatch(room -> "2468".equals(((JSONObject) room).getString("password"))));
    }

    @Test
    public void closingTheRoomListBeforeItArrivesIsQuiet() throws Exception {
        Preferences.saveUser(smsLogin("13910063016")); // manages no room
        // This account manages no room, and the test passes as long as closing the list before the
        // /guild/getRooms reply throws nothing.
        LoginTestSupport.closeBeforeReply(RoomManagerV2Activity.class, "/guild/getRooms");
    }
}
