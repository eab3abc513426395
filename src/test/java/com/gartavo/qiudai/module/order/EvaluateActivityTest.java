package com.gartavo.qiudai.module.order;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.main.activity.MyOrderActivityTest;
import com.gartavo.qiudai.main.fragment.GodOrderFragment;
import com.gartavo.qiudai.main.fragment.PlayerOrderFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import standin.StandInServer;

/**
 * An order's course (placed and paid with diamonds, taken, started and finished on the order
 * lists) and its review on the evaluate screen.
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

        // Luna takes and starts it on her order list, the player finishes it on his and reviews it
        Preferences.saveUser(luna);
        MyOrderActivity god = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("isGod", true)).setup().get();
        tap(god, GodOrderFragment.class, R.string.msg_code_jiedan);
        tap(god, GodOrderFragment.class, R.string.msg_code_order_holder_b);
        waitFor(() -> god.getString(R.string.msg_code_operate_success).equals(ShadowToast.getTextOfLatestToast()));
        Preferences.saveUser(player);
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("isGod", false)).setup().get();
        tap(mine, PlayerOrderFragment.class, R.string.msg_code_order_holder_d);
        tap(mine, PlayerOrderFragment.class, R.string.msg_code_order_comment);

        EvaluateActivity activity = launch(nextStarted(mine));
        ((RatingBarView) activity.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Great carry");
        activity.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);

        Reply comment = new Reply();
        RequestClient.getOrderComment(orderId, comment);
        JSONObject review = JSON.parseObject(comment.await().getData());
        assertEquals(4, review.getIntValue("star"));
        assertEquals("Great carry", review.getString("content"));
        assertEquals(5, review.getIntValue("commentStatus"));
    }

    /** Taps the newest order's button on a tab of "my orders" once it reads the given words. */
    private static void tap(MyOrderActivity orders, Class<? extends Fragment> tab, int words) throws Exception {
        RecyclerView list = MyOrderActivityTest.list(orders, tab);
        String text = orders.getString(words);
        waitFor(() -> MyOrderActivityTest.row(list) != null
                && text.contentEquals(((TextView) MyOrderActivityTest.row(list).findViewById(R.id.btn_order)).getText()));
        ShadowToast.reset();
        MyOrderActivityTest.row(list).findViewById(R.id.btn_order).performClick();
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
