/*
 * Follows a diamond purchase through the app. The test goes from the wallet's diamond card to
 * DiamondRechargeActivity and taps pay with Alipay, which the test has made look installed. It
 * checks that the created order adds nothing until the test itself sends the provider's paid
 * notice. The details screen then lists that order as a single recharge line. nextStarted and
 * launch turn each activity's start intent into the next activity under test.
 */
package com.gartavo.qiudai.wallet.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.wallet.WalletStandIn.alipayInstalled;
import static com.gartavo.qiudai.wallet.WalletStandIn.balance;
import static com.gartavo.qiudai.wallet.WalletStandIn.idleUntil;
import static com.gartavo.qiudai.wallet.WalletStandIn.lastOrderId;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static com.gartavo.qiudai.wallet.WalletStandIn.payOrder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.FirstRechargeDialog;
import com.netease.nim.uikit.mode.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying a diamond pack with Alipay makes an order that adds its diamonds only once paid; the details list it. */
@RunWith(RobolectricTestRunner.class)
public class DiamondRechargeActivityTest {

    @Test
    public void anOrderAddsItsDiamondsOnlyWhenPaid() throws Exception {
        // A number not in the seed, so login creates a fresh user with no diamonds and no earlier
        // orders.
        UserBean user = login("13700001007");
        // Must happen before the pay click so the app's check for Alipay finds an app that handles
        // the scheme.
        alipayInstalled();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListView cards = wallet.findViewById(R.id.lv_wallet_list);
        // The wallet list fills from the server; 4 rows means the three cards plus the footer.
        idleUntil(() -> cards.getAdapter().getCount() == 4);
        cards.getAdapter().getView(0, null, cards).findViewById(R.id.wallet_item_button_long).performClick(); // the diamond card's recharge
        DiamondRechargeActivity activity = launch(nextStarted(wallet));
        RecyclerView packs = activity.findViewById(R.id.list_goods);
        idleUntil(() -> packs.getAdapter().getItemCount() == 8); // the seven packs and a custom amount
        // The price shown is that of the pack selected when the screen opens.
        assertEquals("￥6", ((TextView) activity.findViewById(R.id.tvPayMoney)).getText().toString());

        activity.findViewById(R.id.tvPay).performClick();
        // Pay opens a sheet for choosing how to pay; the latest dialog is that sheet.
        Dialog payWay = ShadowDialog.getLatestDialog();
        payWay.findViewById(R.id.btnPay).performClick(); // Alipay, the sheet's default

        // the order is made; Alipay's SDK pays nothing here
        idleUntil(() -> activity.getString(R.string.msg_code_pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The failure toast shows the order exists, yet diamonds stay at zero because nothing has
        // paid for it.
        assertEquals(0, balance("diamonds"));

        // Settles the newest order for this uid as the provider would; the server then credits the
        // pack, 600 diamonds here.
        payOrder(lastOrderId(user.getUid()));
        assertEquals(600, balance("diamonds"));

        // the screen's details: the paid order is the diamond ledger's income
        activity.findViewById(R.id.tvDetail).performClick();
        DiamondDetailActivity ledger = launch(nextStarted(activity));
        // The ledger's page fragment attaches after setup, so the list is only looked up once a
        // fragment exists.
        idleUntil(() -> !ledger.getSupportFragmentManager().getFragments().isEmpty());
        ListView lines = ledger.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_wallet_list);
        // The new user's ledger holds only the paid order; the unpaid state left no line of its
        // own.
        idleUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("Recharge", ((TextView) line.findViewById(R.id.diamond_detail_item_title)).getText().toString());
        assertEquals("+600", ((TextView) line.findViewById(R.id.diamond_detail_item_value)).getText().toString());
        // she closes the first-recharge offer the page showed her, if it did (the app shows one at a time in a process)
        for (Dialog offer : ShadowDialog.getShownDialogs()) {
            if (offer instanceof FirstRechargeDialog) {
                offer.findViewById(R.id.iv_close).performClick();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle(); // its dismissal's listeners
    }
}
