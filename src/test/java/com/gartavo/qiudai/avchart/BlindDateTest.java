package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.BlindMasterOperateDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 23: the owner switches the room to the blind date from her mode menu, starts it from its operation dialog, and the room's state moves on. */
@RunWith(RobolectricTestRunner.class)
public class BlindDateTest extends RoomTestSupport {

    @Test
    public void theOwnerSwitchesToTheBlindDateAndStartsTheRound() throws Exception {
        NimCloud.reset();
        GiftsTest.listening("13800000002", "1"); // a guest on each side: seats 1 to 4 and 5 to 8
        GiftsTest.listening("13800000004", "5");
        LiveActivity room = GiftsTest.enter("13800000001");
        RoomTestSupport.menu(room, room.getString(R.string.msg_code_chat_blind_mode_text), true); // the owner's mode menu
        // the blind date's seats with both guests: the owner, on the first, gets its operations
        RoomTestSupport.waitFor(() -> room.findViewById(R.id.iv_blind_operate).getVisibility() == View.VISIBLE
                && ((MicItemBaseView) room.findViewById(R.id.iv_blind_user1)).isOnMic()
                && ((MicItemBaseView) room.findViewById(R.id.iv_blind_user5)).isOnMic());
        room.findViewById(R.id.iv_blind_operate).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BlindMasterOperateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_setup_1).performClick();
        RoomTestSupport.waitFor(() -> NimCloud.queue("200001").containsKey("DATING_DATA"));
        assertEquals(1, JSON.parseObject(NimCloud.queue("200001").get("DATING_DATA"))
                .getJSONObject("sdata").getIntValue("state"));
        RoomTestSupport.Reply normal = new RoomTestSupport.Reply(); // back to the mode the other room tests use
        RequestClient.modifyRoomMode("200001", 0, 0, normal);
        normal.await();
    }
}
