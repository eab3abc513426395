/*
 * Checks the room notice from two sides. An owner edits the notice through the dialog on her room
 * screen. Meanwhile a second client, entered only in the chat room, records the notification types
 * it receives and then fetches the room info to read the new announcement. The second test enters
 * as a user who is not the owner and expects the same dialog with its text field disabled and its
 * submit button gone. The listener's client is made current again with NimCloud.use before the
 * chat room service is asked for the room info.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.module.widget.RoomNoticeDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The owner changes the room's notice in the room screen and the room hears it; others only read it. */
@RunWith(RobolectricTestRunner.class)
public class HostSettingsTest extends RoomTestSupport {
    private static final String ROOM = "200001";

    /**
     * Runs before each test, so each one starts from the cloud's initial rooms and members rather
     * than what an earlier test left behind.
     */
    @Before
    public void emptyCloud() {
        NimCloud.reset();
    }

    @Test
    public void theOwnerChangesTheNoticeAndTheRoomIsTold() throws Exception {
        // The listener's client is kept before NimCloud.newClient, so it can be made current again
        // at the end.
        NimCloud.Client listenersApp = NimCloud.current();
        RoomTestSupport.login("13800000003");
        RoomTestSupport.enterChatRoom(ROOM);
        List<NotificationType> heard = new ArrayList<>();
        // Collects only notification attachments, so heard holds event types and nothing from
        // plain chat lines.
        Observer<List<ChatRoomMessage>> observer = messages -> {
            for (ChatRoomMessage m : messages) {
                if (m.getAttachment() instanceof ChatRoomNotificationAttachment) {
                    heard.add(((ChatRoomNotificationAttachment) m.getAttachment()).getType());
                }
            }
        };
        // Registered while the listener's client is current; true starts the observation.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, true);

        // From here on the owner's app acts: the login and room screen belong to this new client.
        NimCloud.newClient();
        RoomTestSupport.login("13800000001");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        room.findViewById(R.id.iv_room_notice).performClick();
        // getLatestDialog assumes nothing else opened a dialog after the notice icon's click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_notice)).setText("Songs from nine tonight");
        dialog.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        // The dialog closing is taken as the sign that the save went through, so the room's menu
        // and the listener are checked only after it.
        RoomTestSupport.waitFor(() -> !dialog.isShowing());
        // her room's menu has the reset her role may do
        room.findViewById(R.id.icon_more).performClick();
        // The menu opens as a popup window, so it is read from the application's latest popup
        // rather than from the activity's views.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_reset_layout).isShown());

        NimCloud.use(listenersApp);
        // The fetch waits for the ChatRoomInfoUpdated notification, so it cannot read the room
        // info before the update lands.
        RoomTestSupport.waitFor(() -> heard.contains(NotificationType.ChatRoomInfoUpdated));
        // A one-element array lets the anonymous callback store its result, because captured
        // locals must be effectively final.
        ChatRoomInfo[] info = new ChatRoomInfo[1];
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(ROOM).setCallback(new RequestCallbackWrapper<ChatRoomInfo>() {
            @Override
            public void onResult(int code, ChatRoomInfo result, Throwable exception) {
                info[0] = result;
            }
        });
        RoomTestSupport.waitFor(() -> info[0] != null);
        assertEquals("Songs from nine tonight", info[0].getAnnouncement());
    }

    @Test
    public void aUserWithoutTheRoleReadsTheNoticeButCanNotChangeIt() throws Exception {
        RoomTestSupport.login("13800000003");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        // The tap is retried inside waitFor, because until the room screen has loaded a tap may
        // open no notice dialog; the loop ends once the latest dialog is a RoomNoticeDialog.
        RoomTestSupport.waitFor(() -> {
            room.findViewById(R.id.iv_room_notice).performClick();
            return ShadowDialog.getLatestDialog() instanceof RoomNoticeDialog;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A non-owner sees the notice in a disabled field and has no submit button to change it.
        assertFalse(dialog.findViewById(R.id.tv_notice).isEnabled());
        assertEquals(View.GONE, dialog.findViewById(com.solbevex.nuanting.R.id.btn_submit).getVisibility());
    }
}
