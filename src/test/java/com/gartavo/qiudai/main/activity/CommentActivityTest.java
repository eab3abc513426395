/*
 * Opens the comment screen for an existing finished order, waits for the other party's nickname,
 * taps the fifth star, types a comment and submits. It then reads the order's comment back from
 * the backend and checks the stored star count and text.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A player opens the comment screen for a finished order, rates it and submits the review. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void aPlayerRatesAFinishedOrderOnTheCommentScreen() throws Exception {
        LoginTestSupport.startBackend();
        loginAs("13800000053"); // Cora, whose order of Luna's game finished before (the stand-in's seed)

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("OrderId", "O100054");
        // resolveActivity returns null when CommentActivity is not declared in the manifest, so
        // the test fails here with a clear message.
        assertNotNull("not declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        CommentActivity comment = LoginTestSupport.launch(intent);
        TextView nickname = comment.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        // The nickname comes from the order request; waiting for it ensures the order is loaded
        // before it is rated.
        waitFor(() -> "Luna".contentEquals(nickname.getText()));
        ((RatingBarView) comment.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Sings well");
        comment.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        // The screen finishing is taken as the comment having been submitted, so the backend is
        // queried only after it.
        waitFor(comment::isFinishing);

        Reply review = new Reply();
        RequestClient.getOrderComment("O100054", review);
        JSONObject got = JSON.parseObject(review.await().getData());
        // Child 4 of the rating bar is the fifth star, so the stored star value is 5.
        assertEquals(5, got.getIntValue("star"));
        assertEquals("Sings well", got.getString("content"));
    }
}
