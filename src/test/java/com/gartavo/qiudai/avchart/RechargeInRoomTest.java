package com.gartavo.qiudai.avchart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.module.widget.FirstRechargeDialog;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Job 30: a gift dearer than the wallet asks to recharge from the room, and gives nothing; a new user is offered
 * the first-recharge packs in the room.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeInRoomTest extends RoomTestSupport {

    @Test
    public void aGiftDearerThanTheWalletAsksToRechargeAndGivesNothing() throws Exception {
        NimCloud.reset();
        List<Map<String, Object>> heard = GiftsTest.listening("13800000001", "0");
        GiftDialogV4Fragment panel = GiftsTest.openGiftPanel("13800000003"); // Mia, no diamonds
        GiftsTest.pick(panel, 1); // the Heart, 10 diamonds
        Dialog before = ShadowDialog.getLatestDialog();
        panel.getView().findViewById(R.id.btn_gift).performClick();

        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(panel.getString(R.string.msg_code_chat_yue_notenought_for_recharge),
                ((TextView) ask.findViewById(R.id.tv_dialog_info)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();
        assertEquals(DiamondRechargeActivity.class.getName(),
                shadowOf(panel.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, GiftsTest.diamonds());
        assertTrue(heard.stream().noneMatch(m -> "2-1".equals(m.get("action"))));

        // a user new this week who has not recharged is offered the first-recharge packs after two minutes in a room
        NimCloud.newClient();
        GiftsTest.enter("13912347321");
        RoomTestSupport.waitFor(() -> NimCloud.members("200001").contains(DemoCache.getAccount()));
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(2));
        Dialog offer = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FirstRechargeDialog).findFirst().get();
        assertEquals("6元", ((TextView) offer.findViewById(R.id.tv_tab1)).getText().toString());
        assertEquals("30元", ((TextView) offer.findViewById(R.id.tv_tab2)).getText().toString());
    }
}
