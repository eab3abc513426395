package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.ui.AddBlackListActivity;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: from a user's card in the room the owner puts her on the room's black list; she can't come in then. */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest {
    private static final String ROOM = "200002";

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    @Test
    public void theOwnerBlackListsAUserFromHerCard() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000003");
        RoomTestSupport.enterChatRoom(ROOM);
        ChannelConfig[] seat = new ChannelConfig[1];
        RoomRoleManager.Companion.getInstance().upMicrophone(ROOM, "0", "-1", "phone", config -> {
            seat[0] = config;
            return null;
        });
        RoomTestSupport.waitFor(() -> seat[0] != null);

        NimCloud.newClient();
        RoomTestSupport.login("13800000002");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        MicItemBaseView miasSeat = room.findViewById(R.id.micLayout_normal).findViewById(R.id.iv_user1);
        RoomTestSupport.waitFor(miasSeat::isOnMic);
        miasSeat.findViewById(R.id.iv_user).performClick();
        DialogFragment card = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("UserInfoV2Dialog");
        RoomTestSupport.waitFor(() -> card.getDialog().findViewById(R.id.iv_more).isShown());
        card.getDialog().findViewById(R.id.iv_more).performClick();
        RoomTestSupport.idle();
        DialogFragment more = (DialogFragment) card.getParentFragmentManager().findFragmentByTag("base_bottom_dialog");
        more.getDialog().findViewById(R.id.layout_add_black_list).performClick();
        AddBlackListActivity black = LoginTestSupport.launch(LoginTestSupport.nextStarted(room));
        assertEquals("100003", black.getIntent().getStringExtra("toUid"));
        black.findViewById(R.id.btn_confirm).performClick();
        RoomTestSupport.waitFor(black::isFinishing);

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
