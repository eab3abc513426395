package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 17: mic seats through RoomRoleManager, the backend and the IM room's queue, seen by another app. */
@RunWith(RobolectricTestRunner.class)
public class MicSeatsTest {
    private static final String ROOM = "200001";
    private static final String KAIS_ROOM = "200002";

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    @Before
    public void emptyCloud() {
        NimCloud.reset();
    }

    @Test
    public void aUserTakesTheFirstFreeSeatAndAnotherUserInTheRoomSeesIt() throws Exception {
        NimCloud.Client listenerApp = NimCloud.current();
        RoomTestSupport.login("13800000002");
        RoomTestSupport.enterChatRoom(KAIS_ROOM);
        List<ChatRoomQueueChangeAttachment> heard = new ArrayList<>();
        Observer<List<ChatRoomMessage>> observer = messages -> {
            for (ChatRoomMessage m : messages) {
                if (m.getAttachment() instanceof ChatRoomQueueChangeAttachment) {
                    heard.add((ChatRoomQueueChangeAttachment) m.getAttachment());
                }
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, true);

        NimCloud.newClient();
        UserBean mia = RoomTestSupport.login("13800000003");
        RoomTestSupport.enterChatRoom(KAIS_ROOM);
        ChannelConfig[] seat = new ChannelConfig[1];
        RoomRoleManager.Companion.getInstance().upMicrophone(KAIS_ROOM, "0", "-1", "phone", config -> {
            seat[0] = config;
            return null;
        });
        RoomTestSupport.waitFor(() -> seat[0] != null);

        // seat 0 is the owner's, so the first free seat is 1
        assertEquals(1, seat[0].getIndex());
        NimCloud.use(listenerApp);
        RoomTestSupport.waitFor(() -> !heard.isEmpty());
        ChatRoomQueueChangeAttachment change = heard.get(heard.size() - 1);
        assertEquals("wp_" + mia.getUid(), change.getKey());
        assertEquals(1, JSON.parseObject(change.getContent(), ChannelConfig.class).getIndex());
    }

    @Test
    public void theOwnersSeatAndTheSeatLocksAreNotForOthers() throws Exception {
        RoomTestSupport.login("13800000001");
        RoomTestSupport.enterChatRoom(KAIS_ROOM);
        ChannelConfig[] seat = {new ChannelConfig()};
        RoomRoleManager.Companion.getInstance().upMicrophone(KAIS_ROOM, "0", "0", "phone", config -> {
            seat[0] = config;
            return null;
        });
        RoomTestSupport.waitFor(() -> seat[0] == null);
        Boolean[] locked = new Boolean[1];
        RoomRoleManager.Companion.getInstance().switchMic(KAIS_ROOM, "3", true, ok -> {
            locked[0] = ok;
            return null;
        });
        RoomTestSupport.waitFor(() -> locked[0] != null);
        assertFalse(locked[0]);
        assertNull(NimCloud.queue(KAIS_ROOM).get("wp_100001"));
    }

    @Test
    public void aUserMutedByTheOwnerCanNotGoUp() throws Exception {
        NimCloud.Client kaisApp = NimCloud.current();
        UserBean kai = RoomTestSupport.login("13800000002");
        RoomTestSupport.enterChatRoom(ROOM);
        NimCloud.newClient();
        RoomTestSupport.login("13800000001");
        RoomTestSupport.enterChatRoom(ROOM);
        Boolean[] muted = new Boolean[1];
        RoomRoleManager.Companion.getInstance().operationRoomRole(7, ROOM, kai.getUid(), ok -> {
            muted[0] = ok;
            return null;
        });
        RoomTestSupport.waitFor(() -> muted[0] != null);
        assertTrue(muted[0]);

        NimCloud.use(kaisApp);
        RoomTestSupport.use(kai);
        boolean[] answered = new boolean[1];
        ChannelConfig[] seat = {new ChannelConfig()};
        RoomRoleManager.Companion.getInstance().upMicrophone(ROOM, "0", "-1", "phone", config -> {
            seat[0] = config;
            answered[0] = true;
            return null;
        });
        RoomTestSupport.waitFor(() -> answered[0]);
        assertNull(seat[0]);
    }
}
