/*
 * Orders placed from a god's skill page: GodQualificationDetailActivity is opened with uid,
 * categoryId and isEightEnter extras, waits for the profile, and its order button launches
 * OrderActivity. Payment goes through a dialog whose diamond button either opens the chat or, when
 * diamonds are short, prompts a recharge. After each payment the test checks the backend's order
 * list and WalletStandIn's balance, so every step depends on the balances left by the steps before
 * it. The two openOrderFromTheSkillPage overloads hold the shared opening path.
 */
package com.gartavo.qiudai.main.activity;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.dialog.OrderCouponDialog;
import com.gartavo.qiudai.wallet.WalletStandIn;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A god's skill page (as the home list and as the eight-yuan area open it) opens
 * the order screen, which pays the order with diamonds; on the god's own page there is nothing to order; buy two
 * get one is a player's once.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Test
    public void anOrderFromTheSkillPageIsPaidWithDiamondsAndOpensTheChat() throws Exception {
        // Each test starts the backend itself rather than once per class.
        LoginTestSupport.startBackend();
        UserBean player = ProfileBackend.loginAs("13800000054"); // Owen, with 300 diamonds (the stand-in's seed)

        OrderActivity order = openOrderFromTheSkillPage(false);
        order.findViewById(R.id.btn_submit_order).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog must show the round's price, 100, followed by the diamond unit string.
        assertEquals("100" + order.getString(R.string.msg_code_diamond), ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.btn_diamond).performClick();

        // A successful diamond payment ends by starting the chat screen.
        assertEquals(P2PMessageActivity.class.getName(), nextStarted(order).getComponent().getClassName());
        Reply orders = new Reply();
        RequestClient.playerOrderList(player.getUid(), player.getAccessToken(), 1, 20, 0, orders);
        // The first entry of the returned list is taken as the order just placed.
        JSONObject placed = JSON.parseArray(orders.await().getData()).getJSONObject(0);
        assertEquals("100001", placed.getString("godUid"));
        // 2 is the orderStatus the backend must report for the newly paid order.
        assertEquals(2, placed.getIntValue("orderStatus"));
        // 300 − 100 leaves 200 diamonds.
        assertEquals(200, WalletStandIn.balance("diamonds"));

        // Luna's PUBG games are in buy two get one: the player's first order of it is three for the price of two, and only that once
        OrderActivity deal = openOrderFromTheSkillPage("100001", "2", "Luna", false);
        TextView count = deal.findViewById(R.id.tv_count);
        // The deal pre-fills the count with 3 once the page's replies arrive, so the test waits
        // for that rather than reading the count at once.
        waitFor(() -> "3".equals(count.getText().toString()));
        deal.findViewById(R.id.btn_submit_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_diamond).performClick();
        assertEquals(P2PMessageActivity.class.getName(), nextStarted(deal).getComponent().getClassName());
        // Three rounds cost exactly the remaining 200 diamonds, which is the price of two at 100
        // each, so 200 − 200 = 0.
        assertEquals(0, WalletStandIn.balance("diamonds"));
        OrderActivity next = openOrderFromTheSkillPage("100001", "2", "Luna", false);
        // Nothing visible changes when the deal is no longer offered, so the looper is idled about
        // a hundred times, with 10 ms sleeps, to let the screen's replies land before the count is
        // read.
        for (int i = 0; i < 100; i++) { // the screen's calls come back
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // With the deal already used, the count must be back to a single round.
        assertEquals("1", ((TextView) next.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void withTooFewDiamondsTheOrderOffersARechargeAndPlacesNothing() throws Exception {
        LoginTestSupport.startBackend();
        UserBean player = ProfileBackend.loginAs("13912350013");
        // Opened as the eight-yuan area does, with isEightEnter set to true.
        OrderActivity order = openOrderFromTheSkillPage(true);
        order.findViewById(R.id.btn_submit_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_diamond).performClick();

        // after the payment progress, the prompt to recharge
        String notEnough = order.getString(R.string.msg_code_chat_yue_notenought_for_recharge);
        // The recharge prompt replaces the payment progress dialog only after the backend replies,
        // so the latest dialog is polled until its text matches.
        waitFor(() -> notEnough.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent recharge = nextStarted(order);
        assertEquals(DiamondRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen must get exactly 1.0 as dd_recharge_money; the delta of 0 demands an
        // exact match.
        assertEquals(1.0, recharge.getDoubleExtra("dd_recharge_money", 0), 0);
        Reply orders = new Reply();
        RequestClient.playerOrderList(player.getUid(), player.getAccessToken(), 1, 20, 0, orders);
        // The refused payment must leave the player's order list empty.
        assertEquals(0, JSON.parseArray(orders.await().getData()).size());
    }

    @Test
    public void closingTheCouponSheetBeforeItsCouponsArriveDoesNotCrash() throws Exception {
        LoginTestSupport.startBackend();
        ProfileBackend.loginAs("13912350015"); // a new player: no coupons
        OrderActivity order = openOrderFromTheSkillPage(false);
        order.findViewById(R.id.layout_coupon).performClick();
        // Running pending transactions adds the coupon sheet now, so the loop below can find it.
        order.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : order.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderCouponDialog) {
                ((OrderCouponDialog) f).dismiss(); // closed while the coupons are asked for
            }
        }
        // Applies the dismiss before any coupon reply is handled.
        order.getSupportFragmentManager().executePendingTransactions();
        // Waits for every outstanding request to be answered, so the coupon reply arrives after
        // its sheet is gone, which is the case under test.
        waitFor(LoginTestSupport::allAnswered);
        // An activity still not finishing shows that the late reply did not bring the screen down.
        assertFalse(order.isFinishing());
    }

    @Test
    public void aGodsOwnSkillPageHasNoOrderBar() throws Exception {
        LoginTestSupport.startBackend();
        ProfileBackend.loginAs("13800000001"); // Luna
        // The uid is that of the user who just logged in, so this is her own page.
        GodQualificationDetailActivity page = Robolectric.buildActivity(GodQualificationDetailActivity.class,
                new Intent().putExtra("uid", "100001").putExtra("categoryId", "1").putExtra("isEightEnter", false)).setup().get();
        TextView nickname = page.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        waitFor(() -> "Luna".equals(nickname.getText().toString()));
        // Both the order bar and the follow button must be hidden on one's own page.
        assertEquals(View.GONE, page.findViewById(R.id.llBottom).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btnFollow).getVisibility());
    }

    /**
     * Opens Luna's first game (1 yuan a round) as the home category list does, or as the
     * eight-yuan area does (eight), and orders from it.
     */
    private static OrderActivity openOrderFromTheSkillPage(boolean eight) throws Exception {
        // Category "1" with the name expected on the page.
        return openOrderFromTheSkillPage("100001", "1", "Luna", eight);
    }

    /** Opens a god's skill page as the home category list does (or the eight-yuan area), and orders from it. */
    private static OrderActivity openOrderFromTheSkillPage(String uid, String categoryId, String name, boolean eight) throws Exception {
        GodQualificationDetailActivity page = Robolectric.buildActivity(GodQualificationDetailActivity.class,
                new Intent().putExtra("uid", uid).putExtra("categoryId", categoryId).putExtra("isEightEnter", eight)).setup().get();
        TextView nickname = page.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        // The page fills in asynchronously; waiting for the expected nickname keeps the order
        // click from firing before the god's data is loaded.
        waitFor(() -> name.equals(nickname.getText().toString()));
        page.findViewById(R.id.btn_order).performClick();
        // launch builds OrderActivity from the intent the skill page started.
        OrderActivity order = launch(nextStarted(page));
        // the god is not online, so no "contact the god first" prompt comes before the payment
        waitFor(() -> order.findViewById(R.id.layout_ordering).getVisibility() == View.GONE);
        return order;
    }
}
