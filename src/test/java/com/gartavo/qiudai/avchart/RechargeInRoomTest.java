/*
 * Drives two purchases from the room. First, a user without diamonds tries to send a gift: the
 * test expects a recharge prompt whose OK button starts DiamondRechargeActivity, an unchanged
 * diamond count and no gift message heard. Then a new client enters as a new user, and the main
 * looper is advanced two minutes so the first-recharge dialog appears. Its tabs and reward rows
 * are checked, and an order is paid through WalletStandIn so the backpack's Rose count grows by
 * ten.
 */
package com.gartavo.qiudai.avchart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.UserBagBean;
import com.gartavo.qiudai.module.widget.FirstRechargeDialog;
import com.gartavo.qiudai.wallet.WalletStandIn;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * A gift dearer than the wallet asks to recharge from the room, and gives nothing; a new user is offered
 * the first-recharge packs in the room, and the pack she pays for brings its gifts to her backpack.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeInRoomTest extends RoomTestSupport {

    @Test
    public void aGiftDearerThanTheWalletAsksToRechargeAndGivesNothing() throws Exception {
        NimCloud.reset();
        // The listener records the room's messages as maps, so the check below can look for any
        // gift message.
        List<Map<String, Object>> heard = GiftsTest.listening("13800000001", "0");
        GiftDialogV4Fragment panel = GiftsTest.openGiftPanel("13800000003"); // Mia, no diamonds
        GiftsTest.pick(panel, 1); // the Heart, 10 diamonds
        // The dialog shown before the send is kept, so the wait can tell the recharge prompt apart
        // from it.
        Dialog before = ShadowDialog.getLatestDialog();
        panel.getView().findViewById(R.id.btn_gift).performClick();

        RoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(panel.getString(R.string.msg_code_chat_yue_notenought_for_recharge),
                ((TextView) ask.findViewById(R.id.tv_dialog_info)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();
        // The prompt's OK button starts the recharge screen, read as the next activity the panel's
        // activity started.
        assertEquals(DiamondRechargeActivity.class.getName(),
                shadowOf(panel.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, GiftsTest.diamonds());
        // No message with action 2-1 may reach the room when the gift cannot be paid for.
        assertTrue(heard.stream().noneMatch(m -> "2-1".equals(m.get("action"))));

        // a user new this week who has not recharged is offered the first-recharge packs after two minutes in a room
        NimCloud.newClient();
        GiftsTest.enter("13912347321");
        // The looper is advanced only after the cloud lists her as a member, so the two minutes
        // count from her being in the room.
        RoomTestSupport.waitFor(() -> NimCloud.members("200001").contains(DemoCache.getAccount()));
        // idleFor runs the main looper's delayed tasks due within two minutes at once, without
        // real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(2));
        // get throws NoSuchElementException if no FirstRechargeDialog is among the shown dialogs.
        Dialog offer = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FirstRechargeDialog).findFirst().get();
        assertEquals("6元", ((TextView) offer.findViewById(R.id.tv_tab1)).getText().toString());
        assertEquals("30元", ((TextView) offer.findViewById(R.id.tv_tab2)).getText().toString());
        RecyclerView rewards = offer.findViewById(R.id.rv_gifts); // after its diamonds: the Rose by count, the frame by days
        // The rewards list is laid out on a 1080 by 1920 box so getChildAt returns bound rows;
        // child 0 is the diamonds, so 1 and 2 are the Rose and the frame.
        rewards.measure(0, 0);
        rewards.layout(0, 0, 1080, 1920);
        assertEquals("X10", ((TextView) rewards.getChildAt(1).findViewById(R.id.tv_day)).getText().toString());
        assertEquals("7天", ((TextView) rewards.getChildAt(2).findViewById(R.id.tv_day)).getText().toString());

        WalletStandIn.alipayInstalled();
        // Tapping pay creates the order and the payment itself fails, as the toast awaited next
        // shows; the backpack is unchanged until the order is paid below.
        offer.findViewById(R.id.btn_ali).performClick(); // the order is made; Alipay's SDK pays nothing here
        RoomTestSupport.waitFor(() -> offer.getContext().getString(R.string.msg_code_pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        int roses = roses(); // those of her first room's new-user reward
        // Paying this user's last order completes the pack, which must add the 10 Roses shown in
        // its row.
        WalletStandIn.payOrder(WalletStandIn.lastOrderId(Preferences.getUser().getUid()));
        assertEquals(roses + 10, roses());
    }

    /** The Roses in the user's backpack. */
    private static int roses() throws Exception {
        RoomTestSupport.Reply bag = new RoomTestSupport.Reply();
        RequestClient.getUserBag("200001", bag);
        // The bag is parsed into UserBagBean, and the first entry must be the Rose, so the count
        // returned is that gift's.
        GiftBean first = JSON.parseObject(bag.await().getData(), UserBagBean.class).getBagList().get(0);
        assertEquals("Rose", first.getGiftName());
        return first.getGiftAmount();
    }
}
