/*
 * Checks that a red packet built from a coupon offered to a newly logged-in user shows its amount,
 * opens on a tap and claims that coupon, and that claiming it a second time is refused. The helper
 * coupons() asks the backend for either the offered coupons or the user's own, so the test can
 * compare server state before and after each claim. The user saved in Preferences is the session
 * the activity runs under, while the helper passes uid and token from the login directly.
 */
package com.gartavo.qiudai.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.model.Coupon;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Home popup: the red packet of a coupon offered to a new user is opened and claimed, once. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {

    /**
     * Runs once for the class, so every login and coupon request in the test goes to the same
     * backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void openingThePacketClaimsTheOfferedCouponOnce() throws Exception {
        UserBean me = LoginTestSupport.smsLogin("13912340931");
        Preferences.saveUser(me);
        // The first offered coupon is the one put into the packet; the empty offered list after
        // the claim shows it was the only one.
        Coupon offered = coupons(true, me).get(0);
        RedPacketActivity packet = open(offered);
        assertEquals("5.0", ((TextView) packet.findViewById(R.id.tv_money)).getText().toString());

        // This tap only reveals the open layout; the claim is sent later, by btn_ok.
        packet.findViewById(R.id.iv_packate).performClick();
        assertEquals(View.VISIBLE, packet.findViewById(R.id.layout_packet_open).getVisibility());
        packet.findViewById(R.id.btn_ok).performClick();
        // The claim is asynchronous, so the test blocks until the activity finishes itself after
        // the backend's answer.
        LoginTestSupport.waitFor(packet::isFinishing);

        assertEquals(packet.getString(R.string.msg_code_toast_get_ok), ShadowToast.getTextOfLatestToast());
        // The claimed coupon now heads the user's own list and is gone from the offered list, so a
        // claim moves the coupon rather than copying it.
        assertEquals(offered.getId(), coupons(false, me).get(0).getId());
        assertTrue(coupons(true, me).isEmpty());

        // the same packet shown again: the coupon is no longer offered, which it says, and it closes
        RedPacketActivity again = open(offered);
        again.findViewById(R.id.btn_ok).performClick();
        LoginTestSupport.waitFor(again::isFinishing);
        assertEquals("This coupon is not offered to you", ShadowToast.getTextOfLatestToast());
        // Still one coupon of the user's own: the refused second claim added no duplicate.
        assertEquals(1, coupons(false, me).size());
    }

    private static RedPacketActivity open(Coupon coupon) {
        // The coupon travels under the extra key "Coupon"; putExtra accepts it only as a
        // Parcelable or Serializable value.
        Intent intent = new Intent().putExtra("Coupon", coupon);
        // setup() creates, starts, resumes and shows the activity, so its views exist and take
        // clicks at once.
        return Robolectric.buildActivity(RedPacketActivity.class, intent).setup().get();
    }

    /**
     * The coupons offered to the user (getCouponAmount) or theirs (getCoupon), as the live home's getPacket asks
     * before it opens the packet (nothing calls getPacket now, so the test opens the packet as it would).
     */
    private static List<Coupon> coupons(boolean offered, UserBean me) throws InterruptedException {
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        if (offered) {
            RequestClient.getCouponAmount(me.getUid(), me.getAccessToken(), reply);
        } else {
            RequestClient.getCoupon(me.getUid(), me.getAccessToken(), reply);
        }
        // await() blocks until the request's callback fills the Reply, and then its list is parsed
        // into Coupon objects.
        return reply.await().getList(Coupon.class);
    }
}
