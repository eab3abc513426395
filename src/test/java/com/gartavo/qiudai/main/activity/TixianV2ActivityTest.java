/*
 * Covers the current withdrawal screen, which loads the user's bound account and phone by itself,
 * so the test only types the amount, the picture code and the SMS code. One test follows a
 * successful withdrawal through to the drop in gold. The other shows that an amount above the
 * balance is stopped on the screen, with a tip while typing and a toast on submit, and that no
 * withdrawal record reaches the backend. Some views are looked up through com.solbevex.nuanting.R
 * rather than the app's own R.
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

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The current withdrawal screen pays to the default account and takes the gold it costs. */
@RunWith(RobolectricTestRunner.class)
public class TixianV2ActivityTest {

    @Test
    public void aWithdrawalToTheDefaultAlipayAccountTakesItsGold() throws Exception {
        login(NORA); // her Alipay account is bound (seed.json)
        int gold = balance("gold");

        // The intent is empty: unlike the older screen, no balance extra is passed, so this screen
        // fetches its own data.
        TixianV2Activity screen = Robolectric.buildActivity(TixianV2Activity.class, new Intent()).setup().get();
        TextView account = screen.findViewById(R.id.cashTypeNumber);
        // The account text fills in only after the backend answers, so waiting on it means the
        // screen has loaded before anything is typed.
        idleUntil(() -> "nora@alipay.test".equals(account.getText().toString()));
        // tvPhone shows the login phone, the same number lastSmsCode reads the code for below.
        assertEquals(NORA, ((TextView) screen.findViewById(R.id.tvPhone)).getText().toString());
        set(screen, R.id.et_money, "100");
        set(screen, R.id.et_imgcode, shownPicCode());
        screen.findViewById(R.id.tv_send_yzm).performClick();
        idleUntil(() -> screen.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
        set(screen, com.solbevex.nuanting.R.id.et_code, lastSmsCode(NORA));
        screen.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();

        // The screen finishes only after the withdrawal succeeds on the backend.
        idleUntil(screen::isFinishing);
        // 100 gold are 1.25 yuan, so 100 yuan cost 8000 gold
        assertEquals(gold - 8000, balance("gold"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedOnTheScreen() throws Exception {
        login("13800000003"); // Mia: no gold, an Alipay account bound (seed.json)
        TixianV2Activity screen = Robolectric.buildActivity(TixianV2Activity.class, new Intent()).setup().get();
        TextView account = screen.findViewById(R.id.cashTypeNumber);
        idleUntil(() -> "mia@alipay.test".equals(account.getText().toString()));
        set(screen, R.id.et_money, "100");
        // The tip is checked straight after the amount is set, with no waiting, so it is computed
        // on the screen from the balance already loaded.
        assertEquals(screen.getString(R.string.msg_code_yue_notenough), ((TextView) screen.findViewById(R.id.tv_money_tip)).getText().toString());
        set(screen, com.solbevex.nuanting.R.id.et_code, "123456");
        screen.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();

        // Checked with no waiting, so the refusal is raised within the click itself.
        assertEquals(screen.getString(R.string.msg_code_yue_notenough), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        Reply records = new Reply();
        // Reads the saved user's wallet; an empty withdrawRecordList shows the refused submit
        // created no record.
        RequestClient.getUserWallet(Preferences.getUser().getUid(), Preferences.getUser().getAccessToken(), 1, 1, 10, records);
        assertEquals(0, JSON.parseObject(records.await().getData()).getJSONArray("withdrawRecordList").size());
    }

    private static void set(TixianV2Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
