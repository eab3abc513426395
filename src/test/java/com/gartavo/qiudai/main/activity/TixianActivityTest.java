/*
 * Covers the older withdrawal flow: YueActivity shows the user's gold as money and its claim
 * button opens TixianActivity. The form there is filled with account, name, phone, picture code
 * and the SMS code the backend sent, and then it is submitted. The withdraw helper keeps that
 * order, because the SMS code can only be read after the send request has succeeded. balance()
 * reads the logged-in user's gold from the backend, so each test compares the server's amount
 * before and after the submit. There is no class-level setup, so each test starts with its own
 * login().
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.wallet.WalletStandIn.NORA;
import static com.gartavo.qiudai.wallet.WalletStandIn.balance;
import static com.gartavo.qiudai.wallet.WalletStandIn.idleUntil;
import static com.gartavo.qiudai.wallet.WalletStandIn.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The legacy flow; the balance screen opens the withdrawal, which takes the gold it pays. */
@RunWith(RobolectricTestRunner.class)
public class TixianActivityTest {

    @Test
    public void aWithdrawalToAlipayTakesItsGold() throws Exception {
        login(NORA);
        // The starting gold is read from the backend rather than assumed, so the expected drop
        // holds whatever the account held.
        int gold = balance("gold");
        YueActivity balanceScreen = Robolectric.buildActivity(YueActivity.class).setup().get();
        TextView yue = balanceScreen.findViewById(R.id.tv_yue);
        // the claim button also needs the user's category info, loaded beside the balance and shown nowhere
        idleUntil(() -> yue.getText().length() > 0 && LoginTestSupport.allAnswered());
        // 100 gold are 1.25 yuan
        assertEquals(gold * 1.25 / 100, Double.parseDouble(yue.getText().toString()), 0.01);
        balanceScreen.findViewById(R.id.btn_lingqu).performClick();
        // This intent is reused below, so the withdrawal screen gets whatever extras the balance
        // screen put on it.
        Intent next = shadowOf(balanceScreen).getNextStartedActivity();
        assertEquals(TixianActivity.class.getName(), next.getComponent().getClassName());

        TixianActivity activity = withdraw(next, NORA, "100");
        // Submission is asynchronous, and the screen finishes only after the backend accepts it.
        idleUntil(activity::isFinishing);
        // Traced: withdrawing 100 yuan at 1.25 yuan per 100 gold costs 100 / 1.25 * 100 = 8000
        // gold.
        assertEquals(gold - 8000, balance("gold"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceFails() throws Exception {
        String phone = "13700001005";
        login(phone);
        // the screen was opened with a balance the server no longer holds
        TixianActivity activity = withdraw(new Intent().putExtra("rmb", 500f), phone, "100");

        // The screen was given 500 as its balance, so the refusal comes from the backend, which
        // holds no gold for this phone, as the last check shows.
        idleUntil(() -> "Not enough balance".equals(ShadowToast.getTextOfLatestToast()));
        // A refused withdrawal leaves the form open for another try.
        assertFalse(activity.isFinishing());
        assertEquals(0, balance("gold"));
    }

    @Test
    public void leavingTheWithdrawalBeforeTheCodeIsSentDoesNotCrash() throws Exception {
        String phone = "13700001006";
        login(phone);
        // The rmb extra of 5 is only the balance the screen starts with; this test never submits.
        ActivityController<TixianActivity> screen = Robolectric.buildActivity(TixianActivity.class, new Intent().putExtra("rmb", 5f)).setup();
        TixianActivity activity = screen.get();
        set(activity, R.id.et_phone, phone);
        set(activity, R.id.edit_ali_login_pic_code, shownPicCode());
        activity.findViewById(R.id.tv_send_yzm).performClick();
        screen.pause().stop().destroy(); // the user goes back before the code is sent

        // The success toast still arrives after destroy, so the send callback runs once the
        // activity is gone without throwing.
        idleUntil(() -> activity.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns right after submit without waiting, so each caller chooses whether to wait for the
     * screen to finish or for an error toast.
     */
    private static TixianActivity withdraw(Intent intent, String phone, String money) throws Exception {
        TixianActivity activity = Robolectric.buildActivity(TixianActivity.class, intent).setup().get();
        set(activity, R.id.et_zhifubao, "nora@alipay.test");
        set(activity, R.id.et_real_name, "Nora Li");
        set(activity, R.id.et_phone, phone);
        set(activity, R.id.edit_ali_login_pic_code, shownPicCode());
        activity.findViewById(R.id.tv_send_yzm).performClick();
        // The SMS code exists only once the send request succeeds; reading lastSmsCode before this
        // toast would race that request.
        idleUntil(() -> activity.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
        set(activity, R.id.et_code, lastSmsCode(phone));
        set(activity, R.id.et_money, money);
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    private static void set(TixianActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
