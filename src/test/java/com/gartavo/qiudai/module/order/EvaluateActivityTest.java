package com.gartavo.qiudai.module.order;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.Scanner;

import standin.StandInServer;

/**
 * An order's course against the stand-in (placed and paid with diamonds, taken by the god,
 * finished) and its review on the evaluate screen; then the rules the order jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {
    private static final String LUNA_PHONE = "13800000001";
    /** Luna's first skill: category 1 at 1 yuan (100 diamonds) a round. */
    private static final String SKILL = "1";

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aFinishedOrderIsReviewedOnTheEvaluateScreen() throws Exception {
        UserBean player = loginAs("13912350001");
        recharge(player, "1");
        UserBean luna = loginAs(LUNA_PHONE);
        String orderId = order(player);
        assertEquals(0, diamonds(player));

        assertTrue(move(luna, orderId, 3).isSuccess());
        assertTrue(move(luna, orderId, 4).isSuccess());
        assertTrue(move(player, orderId, 5).isSuccess());

        Preferences.saveUser(player);
        ActivityController<EvaluateActivity> screen = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("orderId", orderId)).setup();
        EvaluateActivity activity = screen.get();
        ((RatingBarView) activity.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Great carry");
        activity.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());

        Reply comment = new Reply();
        RequestClient.getOrderComment(orderId, comment);
        JSONObject review = JSON.parseObject(comment.await().getData());
        assertEquals(4, review.getIntValue("star"));
        assertEquals("Great carry", review.getString("content"));
        assertEquals(5, review.getIntValue("commentStatus"));
    }

    @Test
    public void anOrderBeyondTheBalanceFailsAndTakesNothing() throws Exception {
        UserBean player = loginAs("13912350002");
        recharge(player, "0.5");
        Reply reply = new Reply();
        RequestClient.addOrder(player.getUid(), player.getAccessToken(), SKILL, "100001", "1", 1, "round",
                "", null, false, reply);
        STResponse refused = reply.await();
        assertEquals(2, refused.getCode());
        assertEquals(50, diamonds(player));
        assertEquals(0, orders(player).size());
    }

    @Test
    public void aReviewIsRefusedUntilTheOrderIsFinishedAndARefusedOrderIsRefunded() throws Exception {
        UserBean player = loginAs("13912350003");
        recharge(player, "1");
        UserBean luna = loginAs(LUNA_PHONE);
        String orderId = order(player);

        Reply early = new Reply();
        RequestClient.comment(false, player.getUid(), player.getAccessToken(), "too soon", orderId, 5, early);
        assertFalse(early.await().isSuccess());
        // the player can't take the order in the god's place
        assertFalse(move(player, orderId, 3).isSuccess());

        Reply refuse = new Reply();
        Preferences.saveUser(luna);
        RequestClient.modifyOrder(orderId, 16, "Busy today", refuse);
        assertTrue(refuse.await().isSuccess());
        assertEquals(100, diamonds(player));
        assertEquals(16, orders(player).getJSONObject(0).getIntValue("orderStatus"));
    }

    private static String order(UserBean player) throws Exception {
        Reply reply = new Reply();
        RequestClient.addOrder(player.getUid(), player.getAccessToken(), SKILL, "100001", "1", 1, "round",
                "", null, false, reply);
        STResponse placed = reply.await();
        assertTrue(placed.getMessage(), placed.isSuccess());
        JSONArray mine = orders(player);
        assertEquals(2, mine.getJSONObject(0).getIntValue("orderStatus"));
        return mine.getJSONObject(0).getString("orderId");
    }

    private static JSONArray orders(UserBean player) throws Exception {
        Reply reply = new Reply();
        RequestClient.playerOrderList(player.getUid(), player.getAccessToken(), 1, 20, 0, reply);
        return JSON.parseArray(reply.await().getData());
    }

    private static STResponse move(UserBean user, String orderId, int status) throws Exception {
        Preferences.saveUser(user);
        Reply reply = new Reply();
        RequestClient.modifyOrderStatus(user.getUid(), orderId, status, user.getAccessToken(), reply);
        return reply.await();
    }

    private static int diamonds(UserBean user) throws Exception {
        Preferences.saveUser(user);
        Reply reply = new Reply();
        RequestClient.getAllDiamond(user.getUid(), user.getAccessToken(), reply);
        return JSON.parseObject(reply.await().getData()).getIntValue("diamondAmount");
    }

    /** Buys diamonds for yuan: a recharge order, paid by the provider's notice. */
    private static void recharge(UserBean user, String yuan) throws Exception {
        Preferences.saveUser(user);
        Reply reply = new Reply();
        RequestClient.recharge(user.getUid(), user.getAccessToken(), yuan, 3, 1, reply);
        String id = JSON.parseObject(reply.await().getData()).getString("id");
        get("/wallet/payNotify?out_trade_no=" + id);
    }

    private static String get(String path) throws Exception {
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
