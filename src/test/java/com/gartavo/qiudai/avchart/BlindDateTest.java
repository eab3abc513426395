package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.BlindMasterOperateDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 23: the owner switches the room to the blind date from her mode menu, starts it from its operation dialog, and
 * the room's state moves on; the guests' picks show as the pair at the reveal.
 */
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
        Dialog steps = ShadowDialog.getLatestDialog();
        steps.findViewById(R.id.btn_setup_1).performClick();
        RoomTestSupport.waitFor(() -> NimCloud.queue("200001").containsKey("DATING_DATA"));
        assertEquals(1, JSON.parseObject(NimCloud.queue("200001").get("DATING_DATA"))
                .getJSONObject("sdata").getIntValue("state"));
        // the owner's screen names the guests on the seats, who join the date
        RoomTestSupport.waitFor(() -> guests().size() == 2);
        assertEquals(1, guests().getJSONObject("100002").getIntValue("index"));
        assertEquals(5, guests().getJSONObject("100004").getIntValue("index"));

        // in the choosing step each guest picks the other (the call a guest's seat sends); the reveal shows the pair
        // on the owner's seats, and the round ends
        RoomTestSupport.waitFor(() -> {
            steps.findViewById(R.id.btn_setup_2).performClick();
            return state() == 2;
        });
        pick("13800000002", "100004");
        pick("13800000004", "100002");
        RoomTestSupport.waitFor(() -> {
            steps.findViewById(R.id.btn_setup_3).performClick();
            return state() == 3;
        });
        TextView kaisSeat = room.findViewById(R.id.iv_blind_user1).findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        RoomTestSupport.waitFor(() -> kaisSeat.getText().toString().endsWith(room.getString(R.string.msg_code_chat_blind_choosed_text) + 5));
        RoomTestSupport.waitFor(() -> {
            steps.findViewById(R.id.btn_setup_4).performClick();
            return state() == 4;
        });
        RoomTestSupport.Reply normal = new RoomTestSupport.Reply(); // back to the mode the other room tests use
        RequestClient.modifyRoomMode("200001", 0, 0, normal);
        normal.await();
    }

    private static int state() {
        return JSON.parseObject(NimCloud.queue("200001").get("DATING_DATA")).getJSONObject("sdata").getIntValue("state");
    }

    /** The guest of the phone picks the user on another seat. */
    private static void pick(String phone, String uid) throws Exception {
        UserBean guest = LoginTestSupport.smsLogin(phone);
        RoomTestSupport.Reply picked = new RoomTestSupport.Reply();
        RequestClient.follow("200001", guest.getUid(), uid, guest.getAccessToken(), picked);
        assertTrue(picked.await().isSuccess());
    }

    private static com.alibaba.fastjson.JSONObject guests() {
        return JSON.parseObject(NimCloud.queue("200001").get("DATING_DATA")).getJSONObject("sdata").getJSONObject("data");
    }
}
