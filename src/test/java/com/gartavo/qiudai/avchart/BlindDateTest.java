/*
 * Robolectric test of a blind-date round. The owner and two guests each use their own NimCloud
 * client and app user, switched together with NimCloud.use and RoomTestSupport.use. The round's
 * shared state is the DATING_DATA entry in the room's queue, and state, guests and pick read it.
 * The steps run in order: the owner's setup buttons move the state from 1 to 4, and the guests
 * make their picks between step 2 and step 3.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerDialog;
import com.gartavo.qiudai.avchart.ui.BlindMasterOperateDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The owner switches the room to the blind date from her mode menu, starts it from its operation dialog, and
 * the room's state moves on; the guests' picks show as the pair at the reveal.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindDateTest extends RoomTestSupport {
    /**
     * The room id every helper reads the queue of.
     */
    private static final String ROOM = "200001";

    @Test
    public void theOwnerSwitchesToTheBlindDateAndStartsTheRound() throws Exception {
        NimCloud.reset();
        // Taken before newClient, so this is the owner's client.
        NimCloud.Client lunasApp = NimCloud.current();
        UserBean luna = RoomTestSupport.login("13800000001");
        RoomTestSupport.openRoomAsOwner(ROOM);
        NimCloud.Client kaisApp = NimCloud.newClient(); // a guest on each side: seats 1 to 4 and 5 to 8
        UserBean kai = RoomTestSupport.login("13800000002");
        // Each guest enters the room and takes his seat before the owner switches the mode, so
        // both sit on the blind-date seats.
        LiveActivity kaisRoom = RoomTestSupport.takeSeat(ROOM, 1);
        NimCloud.Client norasApp = NimCloud.newClient();
        UserBean nora = RoomTestSupport.login("13800000004");
        LiveActivity norasRoom = RoomTestSupport.takeSeat(ROOM, 5);
        // Switching only the IM client is not enough; the app user must also change, so that
        // requests go out as the owner.
        NimCloud.use(lunasApp);
        RoomTestSupport.use(luna);
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        RoomTestSupport.menu(room, room.getString(R.string.msg_code_chat_blind_mode_text), true); // the owner's mode menu
        // the blind date's seats with both guests: the owner, on the first, gets its operations
        RoomTestSupport.waitFor(() -> room.findViewById(R.id.iv_blind_operate).getVisibility() == View.VISIBLE
                && ((MicItemBaseView) room.findViewById(R.id.iv_blind_user1)).isOnMic()
                && ((MicItemBaseView) room.findViewById(R.id.iv_blind_user5)).isOnMic());
        room.findViewById(R.id.iv_blind_operate).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BlindMasterOperateDialog);
        Dialog steps = ShadowDialog.getLatestDialog();
        steps.findViewById(R.id.btn_setup_1).performClick();
        // DATING_DATA appears only after step one; state() would throw before then.
        RoomTestSupport.waitFor(() -> NimCloud.queue(ROOM).containsKey("DATING_DATA"));
        assertEquals(1, state());
        // the owner's screen names the guests on the seats, who join the date
        RoomTestSupport.waitFor(() -> guests().size() == 2);
        // The guests are keyed by uid, and index is the seat each one holds: 1 and 5.
        assertEquals(1, guests().getJSONObject("100002").getIntValue("index"));
        assertEquals(5, guests().getJSONObject("100004").getIntValue("index"));

        // in the choosing step each guest picks the other from his room screen; the reveal shows the pair on the
        // owner's seats, and the round ends
        RoomTestSupport.waitFor(() -> {
            steps.findViewById(R.id.btn_setup_2).performClick();
            return state() == 2;
        });
        // The guests pick each other: the guest on seat 1 picks seat 5, and the guest on seat 5
        // picks seat 1.
        pick(kaisApp, kai, kaisRoom, 5);
        pick(norasApp, nora, norasRoom, 1);
        NimCloud.use(lunasApp);
        RoomTestSupport.use(luna);
        RoomTestSupport.waitFor(() -> {
            steps.findViewById(R.id.btn_setup_3).performClick();
            return state() == 3;
        });
        TextView kaisSeat = room.findViewById(R.id.iv_blind_user1).findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        // The reveal labels seat 1 with the chosen text followed by 5, the seat its guest picked.
        RoomTestSupport.waitFor(() -> kaisSeat.getText().toString().endsWith(room.getString(R.string.msg_code_chat_blind_choosed_text) + 5));
        RoomTestSupport.waitFor(() -> {
            steps.findViewById(R.id.btn_setup_4).performClick();
            return state() == 4;
        });
        // Returns the room to its normal mode.
        RoomTestSupport.backToNormal(room);
    }

    /**
     * Reads sdata.state from the queued JSON; a missing entry throws NullPointerException, which
     * is why the entry is waited for first.
     */
    private static int state() {
        return JSON.parseObject(NimCloud.queue(ROOM).get("DATING_DATA")).getJSONObject("sdata").getIntValue("state");
    }

    /** In the guest's room screen he taps the seat of the one he picks and confirms; his pick reaches the date. */
    private static void pick(NimCloud.Client app, UserBean guest, LiveActivity room, int seat) throws Exception {
        NimCloud.use(app);
        RoomTestSupport.use(guest);
        // The seat view is looked up by name, so seat 5 resolves iv_blind_user5; an unknown name
        // gives id 0 and a null view.
        MicItemBaseView other = room.findViewById(room.getResources().getIdentifier("iv_blind_user" + seat, "id", room.getPackageName()));
        // Taps again until the partner dialog is the latest one, which covers seat state that has
        // not yet arrived.
        RoomTestSupport.waitFor(() -> {
            other.findViewById(com.solbevex.nuanting.R.id.iv_user).performClick();
            return ShadowDialog.getLatestDialog() instanceof BlindChosePartnerDialog;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The pick counts once the guest's uid appears among the selected entries.
        RoomTestSupport.waitFor(() -> JSON.parseObject(NimCloud.queue(ROOM).get("DATING_DATA")).getJSONObject("sdata")
                .getJSONObject("selected").containsKey(guest.getUid()));
    }

    /**
     * The guests who joined, keyed by uid, each with their seat index.
     */
    private static com.alibaba.fastjson.JSONObject guests() {
        return JSON.parseObject(NimCloud.queue(ROOM).get("DATING_DATA")).getJSONObject("sdata").getJSONObject("data");
    }
}
