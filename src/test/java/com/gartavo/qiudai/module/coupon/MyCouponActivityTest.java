/*
 * Checks that redeeming a code on MyCouponActivity adds exactly one coupon and that redeeming it
 * again fails with the backend's message. The redeem helper opens the exchange dialog, types the
 * code and confirms, then returns that dialog so its error text can be read. idleUntil polls until
 * the list and the dialog reflect the replies.
 */
package com.gartavo.qiudai.module.coupon;

import static com.gartavo.qiudai.wallet.WalletStandIn.idleUntil;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A redeem code adds a usable coupon to the user's coupons, once. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @Test
    public void aRedeemedCodeIsAUsableCouponAndCannotBeRedeemedAgain() throws Exception {
        // A fresh account, so the coupon list starts empty.
        login("13700001003");
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_coupon);
        idleUntil(() -> list.getAdapter() != null);
        // The adapter is set only after the first load, so the count of 0 is read after that load.
        assertEquals(0, list.getAdapter().getItemCount());

        redeem(activity, "ROSE10");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        // The same code again, which the backend must refuse.
        Dialog again = redeem(activity, "ROSE10");
        TextView error = again.findViewById(R.id.tvError);
        // The error text is empty until the refusal arrives.
        idleUntil(() -> error.getText().length() > 0);
        assertEquals("This code has been redeemed", error.getText().toString());
        // The count stays at 1, so the second try added nothing.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Returns the latest dialog, the one just shown by the exchange button, so the caller can read
     * its error field.
     */
    private static Dialog redeem(MyCouponActivity activity, String code) {
        activity.findViewById(R.id.btn_exchange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCode)).setText(code);
        dialog.findViewById(R.id.btnConfirm).performClick();
        return dialog;
    }
}
