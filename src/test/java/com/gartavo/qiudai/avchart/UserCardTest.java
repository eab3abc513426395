package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 26: from a user's card in the room the owner black-lists her (she can't come in then) or kicks her out. */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest extends RoomTestSupport {
    private static final String ROOM = "200002";

    @Test
    public void theOwnerBlackListsAUserFromHerCard() throws Exception {
        NimCloud.reset();
        LiveActivity room = openMiasCardAsTheOwner();
        DialogFragment more = moreOfTheCard(room);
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
    }

    @Test
    public void theOwnerKicksAUserOutFromHerCardAndHerAppIsTold() throws Exception {
        NimCloud.reset();
        NimCloud.Client miasApp = NimCloud.current();
        List<ChatRoomKickOutEvent> kicked = new ArrayList<>();
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kicked::add, true);
        LiveActivity room = openMiasCardAsTheOwner();
        moreOfTheCard(room).getDialog().findViewById(R.id.layout_kick_out).performClick();
        RoomTestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        RoomTestSupport.waitFor(() -> !kicked.isEmpty());
        assertEquals(ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, kicked.get(0).getReason());
        assertFalse(NimCloud.members(ROOM).contains("wp_100003"));
    }

    /** Mia's app in the room on the first free seat; Kai, the owner, enters and taps her seat. */
    private static LiveActivity openMiasCardAsTheOwner() throws Exception {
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
        return room;
    }

    private static DialogFragment moreOfTheCard(LiveActivity room) throws InterruptedException {
        DialogFragment card = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("UserInfoV2Dialog");
        RoomTestSupport.waitFor(() -> card.getDialog().findViewById(R.id.iv_more).isShown());
        card.getDialog().findViewById(R.id.iv_more).performClick();
        RoomTestSupport.idle();
        return (DialogFragment) card.getParentFragmentManager().findFragmentByTag("base_bottom_dialog");
    }
}
