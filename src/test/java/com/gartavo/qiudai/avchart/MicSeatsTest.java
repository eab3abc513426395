/*
 * Covers mic seats from both ends. In the first test, one client takes a seat by tapping it while
 * the owner's client hears the chat room queue change. The owner then flips the mic queue switch,
 * and the room's microphone extension follows. In the second test, the owner locks every free seat
 * so the next user lands in the mic queue, finds him in her list and removes him. Each switch
 * between apps pairs NimCloud.use with RoomTestSupport.use, and the helpers find seats by resource
 * name and the queue list by fragment type.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.ui.ApplyOnMicListDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.netease.nim.uikit.mode.UserBean;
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

/**
 * Mic seats in the room screen, the backend and the IM room's queue, seen by another app; the owner's
 * switch of the mic queue and the mic queue list he opens from the room screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MicSeatsTest extends RoomTestSupport {
    private static final String ROOM = "200001";

    /**
     * Resets before each test, because the first leaves queue entries and seat settings that would
     * change what the second sees.
     */
    @Before
    public void emptyCloud() {
        NimCloud.reset();
    }

    @Test
    public void aUserTapsAFreeSeatAndTheOwnerInTheRoomSeesHimThere() throws Exception {
        // The owner's client is kept, so the test can return to it after the second user's turn.
        NimCloud.Client lunasApp = NimCloud.current();
        UserBean luna = RoomTestSupport.login("13800000001");
        RoomTestSupport.openRoomAsOwner(ROOM); // her room screen seats her on the first seat
        List<ChatRoomQueueChangeAttachment> heard = new ArrayList<>();
        // Keeps only queue change attachments, the messages that report seats being taken or left.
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
        // Waiting until the owner shows seated means the screen has the room's seats before his
        // tap.
        RoomTestSupport.waitFor(ownersSeat::isOnMic);
        MicItemBaseView seatTwo = seats.findViewById(R.id.iv_user2);
        seatTwo.findViewById(R.id.iv_user).performClick();
        RoomTestSupport.idle();
        // isMine turns true once the tapped seat shows the current user.
        RoomTestSupport.waitFor(seatTwo::isMine);
        assertTrue(RoomTestSupport.shown(room).contains("#tv_nickname \"Kai\""));
        RoomTestSupport.waitFor(() -> !heard.isEmpty());
        // The last change is used, since the owner's own seating may also have been heard.
        ChatRoomQueueChangeAttachment change = heard.get(heard.size() - 1);
        // The queue key is the one the test expects for him, and its content parses as a
        // ChannelConfig whose index is the tapped seat: iv_user2 gives 2.
        assertEquals("wp_100002", change.getKey());
        assertEquals(2, JSON.parseObject(change.getContent(), ChannelConfig.class).getIndex());

        // tapping his own seat takes him off it
        seatTwo.findViewById(R.id.iv_user).performClick();
        // Both the IM queue entry going away and the seat no longer being his are awaited, since
        // either may update first.
        RoomTestSupport.waitFor(() -> !NimCloud.queue(ROOM).containsKey("wp_100002"));
        RoomTestSupport.waitFor(() -> !seatTwo.isMine());

        // on the owner's screen the mic queue's list closes the queue and opens it again (the room: 1 open, 0 closed)
        NimCloud.use(lunasApp);
        // The IM client and the app's logged-in user are switched together so the owner acts as
        // herself.
        RoomTestSupport.use(luna);
        LiveActivity ownersRoom = RoomTestSupport.enterRoom(ROOM);
        TextView[] queueSwitch = new TextView[1];
        RoomTestSupport.waitFor(() -> { // once the screen has the room's info, the list says the queue is open
            ownersRoom.findViewById(R.id.layout_queue_mic).performClick();
            RoomTestSupport.idle();
            // Keeps the switch from the last ApplyOnMicListDialog among the fragments, leaving any
            // earlier find in place otherwise.
            for (Fragment f : ownersRoom.getSupportFragmentManager().getFragments()) {
                queueSwitch[0] = f instanceof ApplyOnMicListDialog ? f.getView().findViewById(R.id.ivChangeMic) : queueSwitch[0];
            }
            return "禁止排麦".equals(queueSwitch[0].getText().toString());
        });
        queueSwitch[0].performClick();
        RoomTestSupport.waitFor(() -> "开启排麦".equals(queueSwitch[0].getText().toString()));
        // Closing sets the room's microphone extension to 0, and opening sets it back to 1.
        assertEquals(0, NimCloud.room(ROOM).info.getExtension().get("microphone"));
        queueSwitch[0].performClick();
        RoomTestSupport.waitFor(() -> "禁止排麦".equals(queueSwitch[0].getText().toString()));
        assertEquals(1, NimCloud.room(ROOM).info.getExtension().get("microphone"));
    }

    @Test
    public void theOwnerSeesWhoWaitsInTheMicQueueAndTakesHimOut() throws Exception {
        NimCloud.Client lunasApp = NimCloud.current();
        UserBean luna = RoomTestSupport.login("13800000001");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        RoomTestSupport.waitFor(() -> RoomTestSupport.ownerSeated(ROOM)); // her room screen seats her
        tapSeats(room, false); // the owner's tap on an empty seat locks it

        // no seat is free: Kai's mic button puts him in the mic queue, and his screen shows it
        NimCloud.newClient();
        UserBean kai = RoomTestSupport.login("13800000002");
        LiveActivity kaisRoom = RoomTestSupport.enterRoom(ROOM);
        // A disabled last seat shows that his screen has the owner's locks, so the mic button puts
        // him in the queue instead of on a seat.
        RoomTestSupport.waitFor(() -> !((MicItemBaseView) kaisRoom.findViewById(R.id.micLayout_normal).findViewById(R.id.iv_user8)).isEnable());
        kaisRoom.findViewById(R.id.btn_mic_status).performClick();
        RoomTestSupport.waitFor(() -> queueList(kaisRoom) != null);
        // His own screen lists him in the queue by uid.
        assertEquals("ID:" + kai.getUid(), ((TextView) row(queueList(kaisRoom)).findViewById(R.id.tvId)).getText().toString());

        NimCloud.use(lunasApp);
        RoomTestSupport.use(luna);
        View queueButton = room.findViewById(R.id.layout_queue_mic);
        TextView waiting = room.findViewById(R.id.tv_queue_mic_number);
        RoomTestSupport.waitFor(() -> waiting.getText().toString().endsWith("1")); // the screen has heard of the queue
        assertEquals(View.VISIBLE, queueButton.getVisibility());
        queueButton.performClick();
        RoomTestSupport.waitFor(() -> queueList(room) != null);
        RecyclerView queue = queueList(room).getView().findViewById(R.id.queue_list);
        View row = row(queueList(room));
        assertEquals("ID:" + kai.getUid(), ((TextView) row.findViewById(R.id.tvId)).getText().toString());
        // ivDel removes the row's user from the queue.
        row.findViewById(R.id.ivDel).performClick();
        RoomTestSupport.waitFor(() -> queue.getAdapter().getItemCount() == 0);
        // The queue entry's key is queue_wp_ followed by his uid, and it must be gone from the
        // room's queue.
        assertFalse(NimCloud.queue(ROOM).containsKey("queue_wp_" + kai.getUid()));
        tapSeats(room, true); // and opens them again
    }

    /**
     * The owner taps the empty seats 1 to 8 of her screen, each once the screen shows it open (or locked: it shows them
     * all so before it has the room's seat settings, when a tap unlocks), until it is locked (or open).
     */
    private static void tapSeats(LiveActivity room, boolean open) throws InterruptedException {
        View seats = room.findViewById(R.id.micLayout_normal);
        // Seats 1 to 8 are found by the resource name iv_user plus the number; seat 0, where the
        // owner sits, is not tapped.
        for (int i = 1; i < 9; i++) {
            MicItemBaseView seat = seats.findViewById(room.getResources().getIdentifier("iv_user" + i, "id", room.getPackageName()));
            // Waiting for the opposite state first keeps a tap from landing while the shown state
            // is still the default, where it would toggle the wrong way.
            RoomTestSupport.waitFor(() -> seat.isEnable() != open);
            seat.findViewById(R.id.iv_user).performClick();
            // Each seat is confirmed before the next is tapped, so every seat ends in the
            // requested state.
            RoomTestSupport.waitFor(() -> seat.isEnable() == open);
        }
    }

    /** The first row of the mic queue list, laid out as shown. */
    private static View row(ApplyOnMicListDialog list) {
        RecyclerView queue = list.getView().findViewById(R.id.queue_list);
        // Measuring and laying out binds the rows, so the first view holder exists.
        queue.measure(0, 0);
        queue.layout(0, 0, 1000, 2000);
        return queue.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The mic queue list the room shows, or null. */
    private static ApplyOnMicListDialog queueList(LiveActivity room) {
        // A fragment is returned only once it has a view, so callers can read its list without a
        // null check.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplyOnMicListDialog && f.getView() != null) {
                return (ApplyOnMicListDialog) f;
            }
        }
        return null;
    }
}
