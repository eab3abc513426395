/*
 * Sends a gift through the GiftsTest helpers. A receiver is seated and listening in room 200002,
 * and a second user opens the gift panel and sends one gift. The test then expects a new dialog
 * naming the giver, with the wealth title taken from the app's strings. Next, a new client enters
 * as a user in a first room, and the test checks both the reward dialog's count and the backpack
 * the backend returns.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A gift that lifts the giver's wealth level shows the giver with the new level's title to the room; a new
 * user's first room shows the new-user reward.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelPopupTest extends RoomTestSupport {

    @Test
    public void aGiftThatLiftsTheWealthLevelShowsTheUserWithTheTitleOfTheLevel() throws Exception {
        NimCloud.reset();
        GiftsTest.listening("200002", "13800000002", "0"); // Kai on his room's first seat, to give to
        GiftDialogV4Fragment panel = GiftsTest.openGiftPanel("200002", "13800000005"); // Leo: 5 diamonds short of level 3
        LiveActivity room = (LiveActivity) panel.getActivity();
        // The dialog shown before the send is kept, so the wait below can tell a new popup from
        // it.
        Dialog before = ShadowDialog.getLatestDialog();
        GiftsTest.pick(panel, 1); // the Heart, 10 diamonds
        panel.getView().findViewById(R.id.btn_gift).performClick();

        // The send is asynchronous, so the popup is awaited rather than read right after the
        // click.
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Leo", ((TextView) popup.findViewById(com.solbevex.nuanting.R.id.tv_name)).getText().toString());
        assertEquals(room.getString(R.string.msg_code_wealth_xunjue),
                ((TextView) popup.findViewById(R.id.tv_role_name)).getText().toString());

        // a new user's first room shows the new-user reward, which is in the backpack
        NimCloud.newClient();
        RoomTestSupport.login("13912347311");
        RoomTestSupport.enterRoom("200001");
        // Waits for a dialog other than the level popup that has a tv_count view, so a different
        // dialog shown on entering is not mistaken for the reward.
        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().findViewById(R.id.tv_count) != null);
        assertEquals("x5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_count)).getText().toString());
        // Reply receives the backend's answer; await blocks until it arrives, and getData gives
        // the JSON body.
        RoomTestSupport.Reply bag = new RoomTestSupport.Reply();
        RequestClient.getUserBag("200001", bag);
        // The first bagList entry is expected to be the reward, so its giftAmount of 5 matches the
        // x5 shown.
        assertEquals(5, JSON.parseObject(bag.await().getData()).getJSONArray("bagList").getJSONObject(0).getIntValue("giftAmount"));
    }
}
