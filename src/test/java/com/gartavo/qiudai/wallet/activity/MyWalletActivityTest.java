/*
 * Drives the wallet's gold card. The test reads the three balances from the server and compares
 * them with the cards. It then exchanges 300 gold for diamonds through two bottom sheets, an
 * amount sheet and then a confirmation, and finds the exchange in the gold ledger. A second test
 * checks that the amount sheet refuses a value that is not a multiple of 100 and caps one above
 * the gold held. amount reads a card's number, and shown finds the n-th dialog fragment that is
 * showing.
 */
package com.gartavo.qiudai.wallet.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.wallet.WalletStandIn.NORA;
import static com.gartavo.qiudai.wallet.WalletStandIn.balance;
import static com.gartavo.qiudai.wallet.WalletStandIn.idleUntil;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gartavo.qiudai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet shows the diamonds, gold and charm; the gold card's exchange turns gold into
 * diamonds, and its details list the exchange; it takes hundreds within the gold held.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Test
    public void theGoldCardExchangesGoldForDiamonds() throws Exception {
        login(NORA);
        int diamonds = balance("diamonds");
        int gold = balance("gold");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent()).setup().get();
        ListView list = wallet.findViewById(R.id.lv_wallet_list);
        // The list fills from server replies; 4 rows means the three cards plus the footer.
        idleUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals(String.valueOf(diamonds), amount(list, 0));
        assertEquals(String.valueOf(gold), amount(list, 1));
        assertEquals(String.valueOf(balance("charm")), amount(list, 2));

        list.getAdapter().getView(1, null, list).findViewById(R.id.wallet_item_button_long).performClick();
        idleUntil(() -> shown(wallet, 1) != null);
        View amountSheet = shown(wallet, 1);
        ((EditText) amountSheet.findViewById(R.id.change_gold_coin_value)).setText("300");
        // The diamonds preview updates as the gold is typed, at one diamond per gold: 300 gold
        // shows 300.
        assertEquals("300", ((TextView) amountSheet.findViewById(R.id.change_diamond_number)).getText().toString());
        amountSheet.findViewById(R.id.submit).performClick();
        // Submitting the amount opens a second sheet, and the exchange goes to the server only
        // when its own submit is clicked.
        idleUntil(() -> shown(wallet, 2) != null);
        shown(wallet, 2).findViewById(R.id.submit).performClick();

        // The wallet card refreshes once the server replies, so the test waits for diamonds + 300
        // before checking gold.
        idleUntil(() -> amount(list, 0).equals(String.valueOf(diamonds + 300)));
        assertEquals(String.valueOf(gold - 300), amount(list, 1));
        // The server's gold balance also drops by 300, not only the card.
        assertEquals(gold - 300, balance("gold"));

        // the gold card's details: the exchange is the newest line of the gold ledger
        list.getAdapter().getView(1, null, list).findViewById(R.id.wallet_item_detail).performClick();
        GoldCoinDetailActivity ledger = launch(nextStarted(wallet));
        idleUntil(() -> !ledger.getSupportFragmentManager().getFragments().isEmpty());
        ListView lines = ledger.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_wallet_list);
        // Other lines may already be in the seeded ledger, so the test only needs one line; row 0
        // is the newest.
        idleUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() > 0);
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("Exchanged for diamonds", ((TextView) line.findViewById(R.id.diamond_detail_item_title)).getText().toString());
        assertEquals("-300", ((TextView) line.findViewById(R.id.diamond_detail_item_value)).getText().toString());
    }

    @Test
    public void theGoldSheetRefusesAnAmountNotInHundredsAndOneBeyondTheGoldHeld() throws Exception {
        login(NORA);
        int gold = balance("gold");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent()).setup().get();
        ListView list = wallet.findViewById(R.id.lv_wallet_list);
        idleUntil(() -> list.getAdapter().getCount() == 4);
        list.getAdapter().getView(1, null, list).findViewById(R.id.wallet_item_button_long).performClick();
        idleUntil(() -> shown(wallet, 1) != null);
        View amountSheet = shown(wallet, 1);
        EditText amount = amountSheet.findViewById(R.id.change_gold_coin_value);

        amount.setText("250");
        amountSheet.findViewById(R.id.submit).performClick();
        // 250 is not a multiple of 100, so submit shows a toast and opens no confirmation sheet.
        assertEquals("兑换数量需为100的整数倍", ShadowToast.getTextOfLatestToast());
        assertNull(shown(wallet, 2));

        // No click here: the field checks the amount as the text changes.
        amount.setText(String.valueOf(gold + 100));
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        // The field is reset to the gold held, so typing gold + 100 leaves gold.
        assertEquals(String.valueOf(gold), amount.getText().toString());
    }

    /** The balance a wallet card shows (the list's rows: diamonds, gold, charm, then the footer). */
    private static String amount(ListView list, int row) {
        // Builds the adapter's row view on its own, so the value is read without waiting for
        // ListView layout.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.wallet_item_num)).getText().toString();
    }

    /** The content of the n-th bottom sheet shown over the wallet, once it is showing. */
    private static View shown(MyWalletActivity wallet, int n) {
        // Counts only dialog fragments whose dialog is showing, in fragment-manager order, so with
        // n = 2 the confirmation sheet is found only after the amount sheet.
        int seen = 0;
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing() && ++seen == n) {
                // Returns the fragment's view, not the dialog's window, since the sheets' fields
                // live in that view.
                return f.getView();
            }
        }
        return null;
    }
}
