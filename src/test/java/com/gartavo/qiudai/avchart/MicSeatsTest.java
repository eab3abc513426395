package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 17: mic seats in the room screen, the backend and the IM room's queue, seen by another app. */
@RunWith(RobolectricTestRunner.class)
public class MicSeatsTest extends RoomTestSupport {
    private static final String ROOM = "200001";

    @Before
    public void emptyCloud() {
        NimCloud.reset();
    }

    @Test
    public void aUserTapsAFreeSeatAndTheOwnerInTheRoomSeesHimThere() throws Exception {
        RoomTestSupport.login("13800000001");
        RoomTestSupport.openRoomAsOwner(ROOM); // her room screen seats her on the first seat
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
        RoomTestSupport.login("13800000002");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        View seats = room.findViewById(R.id.micLayout_normal);
        MicItemBaseView ownersSeat = seats.findViewById(R.id.iv_user0);
        RoomTestSupport.waitFor(ownersSeat::isOnMic);
        MicItemBaseView seatTwo = seats.findViewById(R.id.iv_user2);
        seatTwo.findViewById(R.id.iv_user).performClick();
        RoomTestSupport.idle();
        RoomTestSupport.waitFor(seatTwo::isMine);
        assertTrue(RoomTestSupport.shown(room).contains("#tv_nickname \"Kai\""));
        RoomTestSupport.waitFor(() -> !heard.isEmpty());
        ChatRoomQueueChangeAttachment change = heard.get(heard.size() - 1);
        assertEquals("wp_100002", change.getKey());
        assertEquals(2, JSON.parseObject(change.getContent(), ChannelConfig.class).getIndex());

        // tapping his own seat takes him off it
        seatTwo.findViewById(R.id.iv_user).performClick();
        RoomTestSupport.waitFor(() -> !NimCloud.queue(ROOM).containsKey("wp_100002"));
        RoomTestSupport.waitFor(() -> !seatTwo.isMine());
    }
}
