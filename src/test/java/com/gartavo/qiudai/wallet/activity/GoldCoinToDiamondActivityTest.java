/*
 * Checks that GoldCoinToDiamondActivity, started with a gold figure the user does not really hold,
 * sends the exchange and shows the server's refusal. The screen stays open and no balance changes.
 * exchange builds the screen from an intent extra, types the amount and submits; the test then
 * waits for the toast.
 */
package com.gartavo.qiudai.wallet.activity;

import static com.gartavo.qiudai.wallet.WalletStandIn.balance;
import static com.gartavo.qiudai.wallet.WalletStandIn.idleUntil;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.gartavo.qiudai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The exchange screen that nothing starts (the wallet's gold sheet is the path in use, see
 * MyWalletActivityTest): the server refuses gold beyond what the user holds, and the screen stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldCoinToDiamondActivityTest {

    @Test
    public void anExchangeBeyondTheGoldHeldFails() throws Exception {
        // A fresh user, so the server holds zero gold and zero diamonds.
        login("13700001002");
        // the screen was opened with a balance the server no longer holds
        GoldCoinToDiamondActivity activity = exchange(1000, "500");

        // The server's refusal reaches the screen as this toast.
        idleUntil(() -> "Not enough gold".equals(ShadowToast.getTextOfLatestToast()));
        // A refused exchange must not close the screen.
        assertFalse(activity.isFinishing());
        assertEquals(0, balance("gold"));
        assertEquals(0, balance("diamonds"));
    }

    /**
     * goldShown only sets the intent extra the screen reads; the server keeps checking against the
     * gold it really holds.
     */
    private static GoldCoinToDiamondActivity exchange(int goldShown, String gold) {
        Intent intent = new Intent().putExtra("gold_coin_number", goldShown);
        GoldCoinToDiamondActivity activity = Robolectric.buildActivity(GoldCoinToDiamondActivity.class, intent)
                .setup().get();
        ((EditText) activity.findViewById(R.id.change_gold_coin_value)).setText(gold);
        // The request is sent asynchronously, so the caller has to wait for its result.
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }
}
