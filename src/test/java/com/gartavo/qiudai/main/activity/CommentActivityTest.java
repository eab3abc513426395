package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.ProfileBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.ProfileBackend.Reply;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

/** Job 59: a player opens the comment screen for a finished order, rates it and submits the review. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void aPlayerRatesAFinishedOrderOnTheCommentScreen() throws Exception {
        LoginTestSupport.startBackend();
        UserBean player = loginAs("13912350059");
        Reply recharge = new Reply();
        RequestClient.recharge(player.getUid(), player.getAccessToken(), "1", 3, 1, recharge);
        new URL(BuildConfig.SERVER_URL + "/wallet/payNotify?out_trade_no="
                + JSON.parseObject(recharge.await().getData()).getString("id")).openStream().close();
        Reply placed = new Reply();
        RequestClient.addOrder(player.getUid(), player.getAccessToken(), "1", "100001", "1", 1, "round", "", null, false, placed);
        String orderId = JSON.parseObject(placed.await().getData()).getString("orderId");
        UserBean luna = loginAs("13800000001");
        status(luna, orderId, 3);
        status(luna, orderId, 4);
        status(player, orderId, 5);
        Preferences.saveUser(player);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("OrderId", orderId);
        assertNotNull("not declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        CommentActivity comment = LoginTestSupport.launch(intent);
        TextView nickname = comment.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        until(() -> "Luna".contentEquals(nickname.getText()));
        ((RatingBarView) comment.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Sings well");
        comment.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        until(comment::isFinishing);

        Reply review = new Reply();
        RequestClient.getOrderComment(orderId, review);
        JSONObject got = JSON.parseObject(review.await().getData());
        assertEquals(5, got.getIntValue("star"));
        assertEquals("Sings well", got.getString("content"));
    }

    private static void status(UserBean user, String orderId, int status) throws Exception {
        Reply reply = new Reply();
        RequestClient.modifyOrderStatus(user.getUid(), orderId, status, user.getAccessToken(), reply);
        STResponse moved = reply.await();
        assertTrue(moved.getMessage(), moved.isSuccess());
    }
}
