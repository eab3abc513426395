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
import com.gartavo.qiudai.main.fragment.GodOrderFragment;
import com.gartavo.qiudai.main.fragment.PlayerOrderFragment;
import com.gartavo.qiudai.wallet.WalletStandIn;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 58: a new order waits on the god's list of "my orders", where the god takes it; on the
 * player's list a waiting order is cancelled, within the week's allowance, and refunded; an order
 * whose refund the god refused is disputed there with a proof picture (job 59).
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Test
    public void theGodTakesANewOrderFromTheOrderList() throws Exception {
        LoginTestSupport.startBackend();
        UserBean player = ProfileBackend.loginAs("13912350012");
        String orderId = placeOrder(player);

        ProfileBackend.loginAs("13800000001");
        // as the "Mine" page's god entry opens it
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("isGod", true)).setup().get();
        RecyclerView list = list(orders, GodOrderFragment.class);
        waitFor(() -> row(list) != null);
        TextView take = row(list).findViewById(R.id.btn_order);
        assertEquals(orders.getString(R.string.msg_code_order_category_text) + "Singing",
                ((TextView) row(list).findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals(orders.getString(R.string.msg_code_jiedan), take.getText().toString());
        take.performClick();

        waitFor(() -> orders.getString(R.string.msg_code_order_holder_b)
                .equals(((TextView) row(list).findViewById(R.id.btn_order)).getText().toString()));
        Preferences.saveUser(player);
        Reply mine = new Reply();
        RequestClient.getOrderDetail(player.getUid(), player.getAccessToken(), orderId, mine);
        assertEquals(3, JSON.parseObject(mine.await().getData()).getIntValue("orderStatus"));
    }

    @Test
    public void thePlayerCancelsAWaitingOrderAndDisputesARefusedRefund() throws Exception {
        LoginTestSupport.startBackend();
        UserBean player = ProfileBackend.loginAs("13912350014");
        String orderId = placeOrder(player);
        // as the "Mine" page's order entry opens it
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("isGod", false)).setup().get();
        RecyclerView list = list(orders, PlayerOrderFragment.class);
        waitFor(() -> row(list) != null);
        TextView cancel = row(list).findViewById(R.id.btn_order_refuse);
        assertEquals(orders.getString(R.string.msg_code_order_cancel_order), cancel.getText().toString());
        cancel.performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView count = confirm.findViewById(com.solbevex.nuanting.R.id.tvCount);
        waitFor(() -> count.getText().toString().endsWith("0/3)"));
        confirm.findViewById(com.solbevex.nuanting.R.id.btnConfirm).performClick();
        waitFor(() -> orders.getString(R.string.msg_code_canceled)
                .equals(((TextView) row(list).findViewById(R.id.btn_status)).getText().toString()));
        Reply mine = new Reply();
        RequestClient.getOrderDetail(player.getUid(), player.getAccessToken(), orderId, mine);
        assertEquals(15, JSON.parseObject(mine.await().getData()).getIntValue("orderStatus"));
        assertEquals(200, WalletStandIn.balance("diamonds"));

        // job 59: the god took a second order and refused its refund; the player disputes it from the list
        String disputed = placeOrder(player);
        UserBean luna = ProfileBackend.loginAs("13800000001");
        move(luna, disputed, 3);
        move(player, disputed, 6);
        move(luna, disputed, 8);
        Preferences.saveUser(player);
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("isGod", false)).setup().get();
        RecyclerView refused = list(again, PlayerOrderFragment.class);
        waitFor(() -> row(refused) != null);
        TextView dispute = row(refused).findViewById(R.id.btn_order);
        assertEquals(again.getString(R.string.msg_code_title_weiquan), dispute.getText().toString());
        dispute.performClick();
        RightProtectionActivity form = LoginTestSupport.launch(LoginTestSupport.nextStarted(again));
        form.findViewById(R.id.iv_add).performClick();
        File proof = new File(form.getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(LoginTestSupport.nextStarted(form), Activity.RESULT_OK, new Intent().putExtra("file_path", proof.getPath()));
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.layout_image)).getChildCount() > 0); // uploaded
        ((EditText) form.findViewById(R.id.et_right_protection)).setText("Never showed up");
        ((EditText) form.findViewById(R.id.et_qq)).setText("10086");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13912350014");
        form.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        Reply filed = new Reply();
        RequestClient.getOrderDetail(player.getUid(), player.getAccessToken(), disputed, filed);
        assertEquals(9, JSON.parseObject(filed.await().getData()).getIntValue("orderStatus"));
    }

    private static void move(UserBean user, String orderId, int status) throws Exception {
        Preferences.saveUser(user);
        Reply moved = new Reply();
        RequestClient.modifyOrderStatus(user.getUid(), orderId, status, user.getAccessToken(), moved);
        assertEquals(200, moved.await().getCode());
    }

    /** The player buys 2 yuan of diamonds and orders Luna's singing (2 yuan a half hour) with them. */
    private static String placeOrder(UserBean player) throws Exception {
        Reply recharge = new Reply();
        RequestClient.recharge(player.getUid(), player.getAccessToken(), "2", 3, 1, recharge);
        WalletStandIn.payOrder(JSON.parseObject(recharge.await().getData()).getString("id"));
        Reply placed = new Reply();
        RequestClient.addOrder(player.getUid(), player.getAccessToken(), "3", "100001", "2", 1, "half hour",
                "", null, false, placed);
        return JSON.parseObject(placed.await().getData()).getString("orderId");
    }

    /** The order list of one tab (the player's or the god's fragment). */
    public static RecyclerView list(MyOrderActivity orders, Class<? extends Fragment> tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.lv_order_list);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The first row of the list (the newest order), laid out as shown. */
    public static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getAdapter().getItemCount() == 0 ? null : list.getChildAt(0);
    }
}
