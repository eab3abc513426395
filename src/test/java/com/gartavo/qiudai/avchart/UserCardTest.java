package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.ui.AddBlackListActivity;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 26: from the user card the owner puts a user on the room's black list, who can't come in then. */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest {
    private static final String ROOM = "200002";

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    @Test
    public void aUserOnTheBlackListCanNotEnterTheRoom() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000002");
        ActivityController<AddBlackListActivity> card = Robolectric.buildActivity(AddBlackListActivity.class,
                new Intent().putExtra("roomId", ROOM).putExtra("toUid", "100003")).setup();
        card.get().findViewById(R.id.btn_confirm).performClick();
        RoomTestSupport.waitFor(() -> card.get().isFinishing());

        RoomTestSupport.login("13800000003");
        RoomTestSupport.Reply entering = new RoomTestSupport.Reply();
        RequestClient.getRoomDetailByPwd(ROOM, "", entering);
        STResponse refused = entering.await();
        assertFalse(refused.isSuccess());
        assertEquals(13003, refused.getCode());

        // someone without the black-list role can't put users on it
        RoomTestSupport.Reply other = new RoomTestSupport.Reply();
        RequestClient.setRoomBlack("200001", "100003", "100002", 1, "", other);
        assertFalse(other.await().isSuccess());
    }
}
