package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.DicBean;
import com.gartavo.qiudai.module.widget.RoomNoticeDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.net.RequestClient;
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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 27: the owner changes the room's notice and the room hears it; others may not change it. */
@RunWith(RobolectricTestRunner.class)
public class HostSettingsTest {
    private static final String ROOM = "200001";

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    @Before
    public void emptyCloud() {
        NimCloud.reset();
    }

    @Test
    public void theOwnerChangesTheNoticeAndTheRoomIsTold() throws Exception {
        NimCloud.Client listenersApp = NimCloud.current();
        RoomTestSupport.login("13800000003");
        RoomTestSupport.enterChatRoom(ROOM);
        List<NotificationType> heard = new ArrayList<>();
        Observer<List<ChatRoomMessage>> observer = messages -> {
            for (ChatRoomMessage m : messages) {
                if (m.getAttachment() instanceof ChatRoomNotificationAttachment) {
                    heard.add(((ChatRoomNotificationAttachment) m.getAttachment()).getType());
                }
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, true);

        NimCloud.newClient();
        RoomTestSupport.login("13800000001");
        RoomTestSupport.enterChatRoom(ROOM);
        RoomTestSupport.Reply member = new RoomTestSupport.Reply();
        RequestClient.member("100001", ROOM, "1", "phone", "memberEnter", member);
        assertTrue(member.await().isSuccess());
        RoomTestSupport.Reply dicts = new RoomTestSupport.Reply();
        RequestClient.getDicts(dicts);
        DemoCache.setRoomRoles(dicts.await().getObject(DicBean.class).getRoleList());
        ChatRoomMemberCache.getInstance().fetchMember(ROOM, "wp_100001", null);
        RoomTestSupport.idle();

        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        RoomNoticeDialog dialog = new RoomNoticeDialog(room, new ChatRoomInfo(ROOM), ROOM);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.tv_notice)).setText("Songs from nine tonight");
        dialog.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        RoomTestSupport.waitFor(() -> !dialog.isShowing());

        NimCloud.use(listenersApp);
        RoomTestSupport.waitFor(() -> heard.contains(NotificationType.ChatRoomInfoUpdated));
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
    public void aUserWithoutTheRoleCanNotChangeTheNoticeNorCloseThePublicScreen() throws Exception {
        RoomTestSupport.login("13800000003");
        RoomTestSupport.enterChatRoom(ROOM);
        RoomTestSupport.Reply notice = new RoomTestSupport.Reply();
        RequestClient.modifyRoomNotice(ROOM, "mine now", notice);
        assertFalse(notice.await().isSuccess());
        RoomTestSupport.Reply screen = new RoomTestSupport.Reply();
        RequestClient.clearPubScreen(0, ROOM, screen);
        assertFalse(screen.await().isSuccess());
    }
}
