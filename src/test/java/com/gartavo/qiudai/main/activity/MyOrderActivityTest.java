/*
 * Drives the player's order list end to end: a seeded player opens MyOrderActivity with isGod
 * false, and the player tab's RecyclerView is located with list(). One row, found by the other
 * side's name with row(), is cancelled through a confirmation dialog. Another row is disputed
 * through RightProtectionActivity, with a generated JPEG fed back as the picker's result. Each
 * outcome is checked twice, on screen and again straight from the backend through RequestClient
 * replies and WalletStandIn. row() forces a layout on every call, so each poll sees the adapter's
 * latest data.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.fragment.PlayerOrderFragment;
import com.gartavo.qiudai.wallet.WalletStandIn;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * On the player's list of "my orders" a waiting order is cancelled, within the week's
 * allowance, and refunded; an order whose refund the god refused is disputed there with a proof
 * picture. The god's side of an order's course is in EvaluateActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Test
    public void thePlayerCancelsAWaitingOrderAndDisputesARefusedRefund() throws Exception {
        LoginTestSupport.startBackend();
        // Mila's orders from before (the stand-in's seed): Kai's chatting waits for him, Luna refused to refund hers
        UserBean player = ProfileBackend.loginAs("13800000052");
        // as a paid order and the order card in a chat open it (the "Mine" grid has no player entry)
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("isGod", false)).setup().get();
        // The player tab sits inside the order fragment's child fragment manager, which is why
        // list() searches one level below the activity's own fragments.
        RecyclerView list = list(orders, PlayerOrderFragment.class);
        // Orders load asynchronously and row() returns null until they are bound, so this poll
        // must come before any findViewById on the row.
        waitFor(() -> row(list, "Kai") != null);
        TextView cancel = row(list, "Kai").findViewById(R.id.btn_order_refuse);
        // The same button id carries different actions depending on the order's state, so its
        // label is checked before it is clicked.
        assertEquals(orders.getString(R.string.msg_code_order_cancel_order), cancel.getText().toString());
        cancel.performClick();

        // The cancel click shows a dialog; getLatestDialog takes the one most recently shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView count = confirm.findViewById(com.solbevex.nuanting.R.id.tvCount);
        // The allowance counter is filled from a backend reply after the dialog opens, so
        // confirming before the "0/3)" suffix appears would race that reply.
        waitFor(() -> count.getText().toString().endsWith("0/3)"));
        confirm.findViewById(com.solbevex.nuanting.R.id.btnConfirm).performClick();
        // The row is looked up again on every poll because the adapter may rebind a different view
        // to this order after the status changes.
        waitFor(() -> orders.getString(R.string.msg_code_canceled)
                .equals(((TextView) row(list, "Kai").findViewById(R.id.btn_status)).getText().toString()));
        Reply mine = new Reply();
        // Reply is the callback; await() blocks until the backend answers, so the stored status is
        // read independently of what the list shows.
        RequestClient.getOrderDetail(player.getUid(), player.getAccessToken(), "O100052", mine);
        // 15 is the orderStatus the backend must report for this order once it is cancelled.
        assertEquals(15, JSON.parseObject(mine.await().getData()).getIntValue("orderStatus"));
        // The diamond balance must come back to 200 once the cancelled order is refunded.
        assertEquals(200, WalletStandIn.balance("diamonds"));

        // the order whose refund Luna refused is disputed from the list
        TextView dispute = row(list, "Luna").findViewById(R.id.btn_order);
        assertEquals(orders.getString(R.string.msg_code_title_weiquan), dispute.getText().toString());
        dispute.performClick();
        // nextStarted reads the intent the list fired, and launch builds the dispute form from it.
        RightProtectionActivity form = LoginTestSupport.launch(LoginTestSupport.nextStarted(orders));
        // The add button starts a picker activity; that activity never runs here, and its answer
        // is delivered by hand below.
        form.findViewById(R.id.iv_add).performClick();
        File proof = new File(form.getCacheDir(), "proof.jpg");
        // A real 64×64 JPEG is written so that the upload has a decodable file to send.
        try (FileOutputStream out = new FileOutputStream(proof)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker request started by the add button with RESULT_OK and the file_path
        // extra, as a picker would.
        shadowOf(form).receiveResult(LoginTestSupport.nextStarted(form), Activity.RESULT_OK, new Intent().putExtra("file_path", proof.getPath()));
        // A thumbnail joins layout_image only after the upload has finished, so waiting here keeps
        // submit from running before the proof is attached.
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.layout_image)).getChildCount() > 0); // uploaded
        ((EditText) form.findViewById(R.id.et_right_protection)).setText("Never showed up");
        ((EditText) form.findViewById(R.id.et_qq)).setText("10086");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000052");
        // Submitting finishes the form, and the poll below uses that finish as the sign that the
        // dispute was accepted.
        form.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        Reply filed = new Reply();
        RequestClient.getOrderDetail(player.getUid(), player.getAccessToken(), "O100053", filed);
        // 9 is the orderStatus the backend must report for the disputed order.
        assertEquals(9, JSON.parseObject(filed.await().getData()).getIntValue("orderStatus"));
    }

    /** The order list of one tab (the player's or the god's fragment). */
    public static RecyclerView list(MyOrderActivity orders, Class<? extends Fragment> tab) {
        // the tabs are pages of the order fragment, in its child fragment manager
        List<Fragment> all = new ArrayList<>(orders.getSupportFragmentManager().getFragments());
        // Iterates a fresh copy of the top-level list rather than `all`, which grows inside the
        // loop; the search goes only one level deep.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        for (Fragment f : all) {
            if (tab.isInstance(f)) {
                // The first matching fragment wins, and its view must already be created,
                // otherwise getView() is null.
                return f.getView().findViewById(R.id.lv_order_list);
            }
        }
        // Thrown as an AssertionError so that a missing tab reports as a test failure.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The row of the order with the other side's name (laid out as shown), or null. */
    public static View row(RecyclerView list, String other) {
        // RecyclerView creates child views only during layout, so an exact 1080×1920 pass binds
        // the visible rows; orders below that height are never searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares against the CharSequence as shown, spans included, and the
            // first matching row is returned.
            if (other.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_boss)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
