/*
 * Walks one seeded order through both sides' order lists and then through its review. The god logs
 * in, opens his order list from the Mine page and taps the order's button twice, first to take it
 * and then to start it. The player then logs in, opens the player list, finishes the order and
 * taps review. The evaluate screen gets four stars and a text, and the review is read back through
 * RequestClient. Each step waits until the order's button shows the expected words before tapping.
 */
package com.gartavo.qiudai.module.order;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.activity.MineActivity;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.main.activity.MyOrderActivityTest;
import com.gartavo.qiudai.main.fragment.GodOrderFragment;
import com.gartavo.qiudai.main.fragment.PlayerOrderFragment;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * An order's course on the order lists (taken and started by the god, finished by the player) and
 * its review on the evaluate screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {
    /** Ezra's order of Kai's chatting, placed and paid before (the stand-in's seed). */
    private static final String ORDER = "O100051";

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aFinishedOrderIsReviewedOnTheEvaluateScreen() throws Exception {
        loginAs("13800000002");
        // Kai takes and starts it on his order list, Ezra finishes it on his and reviews it
        Activity kais = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The started intent is launched as the god's MyOrderActivity, so the god list is the one
        // the taps below work on.
        kais.findViewById(R.id.layout_order).performClick(); // the god's order entry on "Mine"
        MyOrderActivity god = launch(nextStarted(kais));
        // The two taps depend on their order. The second waits until the button reads the start
        // label, which happens only after taking the order has gone through.
        tap(god, GodOrderFragment.class, "Ezra", R.string.msg_code_jiedan);
        tap(god, GodOrderFragment.class, "Ezra", R.string.msg_code_order_holder_b);
        // tap resets the toast just before its click, so this success toast comes from starting
        // the order.
        waitFor(() -> god.getString(R.string.msg_code_operate_success).equals(ShadowToast.getTextOfLatestToast()));
        loginAs("13800000051");
        // isGod set to false opens the player's side of the order list, where the finish and
        // review buttons are.
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("isGod", false)).setup().get();
        tap(mine, PlayerOrderFragment.class, "Kai", R.string.msg_code_order_holder_d);
        tap(mine, PlayerOrderFragment.class, "Kai", R.string.msg_code_order_comment);

        EvaluateActivity activity = launch(nextStarted(mine));
        ((RatingBarView) activity.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Great carry");
        activity.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        // The screen finishes only after the submit call has returned, so the read-back below sees
        // the saved review.
        waitFor(activity::isFinishing);

        // Reply takes the request's callback, and await returns its response, whose data is parsed
        // as JSON.
        Reply comment = new Reply();
        RequestClient.getOrderComment(ORDER, comment);
        JSONObject review = JSON.parseObject(comment.await().getData());
        assertEquals(4, review.getIntValue("star"));
        assertEquals("Great carry", review.getString("content"));
        assertEquals(5, review.getIntValue("commentStatus"));
    }

    /** Taps the button of the order with the other side's name on a tab of "my orders" once it reads the given words. */
    private static void tap(MyOrderActivity orders, Class<? extends Fragment> tab, String other, int words) throws Exception {
        RecyclerView list = MyOrderActivityTest.list(orders, tab);
        String text = orders.getString(words);
        // The row is looked up again on every check and for the click, because the list may rebind
        // after each answer from the server. contentEquals compares the String with the button's
        // CharSequence text.
        waitFor(() -> MyOrderActivityTest.row(list, other) != null
                && text.contentEquals(((TextView) MyOrderActivityTest.row(list, other).findViewById(R.id.btn_order)).getText()));
        // Clearing the toast here means a later toast check sees only toasts raised by this click.
        ShadowToast.reset();
        MyOrderActivityTest.row(list, other).findViewById(R.id.btn_order).performClick();
    }
}
