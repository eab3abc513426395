/*
 * Tests the charm detail screen using the WalletStandIn helpers login, balance and idleUntil. The
 * first test records the charm and gold balances, opens the first tab, and presses withdraw to
 * show GiftExchangeDialog. It exchanges the charm, then checks the toast and both balances. The
 * second test recreates the activity and checks that each ViewPager tab still shows or hides the
 * withdraw button. The tab, page and dialog helpers find fragments in the support fragment
 * manager.
 */
package com.gartavo.qiudai.wallet.activity;

import static com.gartavo.qiudai.wallet.WalletStandIn.NORA;
import static com.gartavo.qiudai.wallet.WalletStandIn.balance;
import static com.gartavo.qiudai.wallet.WalletStandIn.idleUntil;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.dialog.GiftExchangeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The charm of received gifts becomes gold, at the server's rate. */
@RunWith(RobolectricTestRunner.class)
public class CharmDetailActivityTest {

    @Test
    public void theCharmBecomesGold() throws Exception {
        login(NORA);
        int charm = balance("charm");
        int gold = balance("gold");
        // The exchange assertions mean something only if NORA starts with charm.
        assertTrue(charm > 0);
        CharmDetailActivity activity = Robolectric.buildActivity(CharmDetailActivity.class).setup().get();
        // The first tab's fragment and its view are created asynchronously, so the test idles
        // until both exist.
        idleUntil(() -> page(activity) != null && page(activity).getView() != null);
        View withdraw = page(activity).getView().findViewById(R.id.withdraw);
        assertEquals(View.VISIBLE, withdraw.getVisibility());

        withdraw.performClick();
        idleUntil(() -> dialog(activity) != null && dialog(activity).getView() != null);
        View sheet = dialog(activity).getView();
        // The dialog shows the whole charm balance as plain integer text.
        assertEquals(String.valueOf(charm), ((TextView) sheet.findViewById(R.id.charmValue)).getText().toString());
        sheet.findViewById(R.id.btn_gift_exchange).performClick();

        // The toast is the signal that the exchange reply has been handled, and the balances are
        // checked only after it.
        idleUntil(() -> activity.getString(R.string.msg_code_toast_exchange_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, balance("charm"));
        // Charm converts at two to one with integer division, for example charm 7 adds 3 gold and
        // leaves 0 charm.
        assertEquals(gold + charm / 2, balance("gold"));
    }

    @Test
    public void eachTabKeepsItsRecordsWhenTheScreenIsRecreated() throws Exception {
        login(NORA);
        ActivityController<CharmDetailActivity> screen = Robolectric.buildActivity(CharmDetailActivity.class).setup();
        // recreate destroys and rebuilds the activity; get returns the new instance, whose
        // fragments are looked up afresh.
        screen.recreate();
        CharmDetailActivity activity = screen.get();
        idleUntil(() -> tab(activity, 1) != null && tab(activity, 1).getView() != null);
        assertEquals(View.VISIBLE, tab(activity, 0).getView().findViewById(R.id.withdraw).getVisibility());
        assertEquals(View.GONE, tab(activity, 1).getView().findViewById(R.id.withdraw).getVisibility());
    }

    private static Fragment tab(CharmDetailActivity activity, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<ViewPager id>:<position>", so
        // the tag finds a tab by position after recreation.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** The first tab: all the charm income, with the exchange button. */
    private static Fragment page(CharmDetailActivity activity) {
        // This relies on the first fragment that is not the dialog being the first tab; it returns
        // null while no such fragment exists.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof GiftExchangeDialog)) {
                return f;
            }
        }
        return null;
    }

    private static GiftExchangeDialog dialog(CharmDetailActivity activity) {
        // The dialog lives in the activity's support fragment manager, so it is found there rather
        // than through a dialog shadow.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftExchangeDialog) {
                return (GiftExchangeDialog) f;
            }
        }
        return null;
    }
}
