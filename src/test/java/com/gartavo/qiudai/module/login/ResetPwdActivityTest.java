/*
 * Walks the account settings' password entry twice for one SMS-registered user. First, with no
 * password yet, the entry leads to SetPwdActivity. After the account screen reloads, it leads to
 * ResetPwdActivity, which needs the picture code and an SMS code. The login helper then checks on
 * the backend that only the newest password works. Each screen is reached through the intent its
 * predecessor started, so the chain follows the app's own navigation.
 */
package com.gartavo.qiudai.module.login;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.GodAccountSettingsActivity;
import com.gartavo.qiudai.main.activity.SettingsActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** From the account settings a logged-in user sets a password, then changes it with an SMS code to the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theChangedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        String phone = "13912345809";
        UserBean user = smsLogin(phone);
        Preferences.saveUser(user);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_settings_account).performClick();
        ActivityController<GodAccountSettingsActivity> account =
                Robolectric.buildActivity(GodAccountSettingsActivity.class, nextStarted(settings)).setup();
        // The password row can only pick the right screen once the account screen's loading dialog
        // has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the account's state is loaded
        account.get().findViewById(R.id.layout_password).performClick(); // no password yet: it sets one
        SetPwdActivity set = launch(nextStarted(account.get()));
        set.mPwdEt.setText("old12345");
        set.mPwdEt2.setText("old12345");
        set.btnConfirm.performClick();
        waitFor(set::isFinishing);

        // Pausing and resuming makes the account screen fetch its state again, now with a password
        // set, so the same row leads to a different screen.
        account.pause().resume(); // back on the account screen, which loads its state again
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        account.get().findViewById(R.id.layout_password).performClick(); // now it changes it
        ResetPwdActivity reset = launch(nextStarted(account.get()));
        // The phone field is not editable here, unlike on the forgotten-password screen, where the
        // test types the phone.
        assertFalse(reset.loginAccountEdit.isEnabled());
        reset.mPicCodeEt.setText(shownPicCode());
        reset.btnCode.performClick();
        // A disabled code button marks the SMS as sent, so lastSmsCode can read it.
        waitFor(() -> !reset.btnCode.isEnabled());
        reset.mCodeEt.setText(lastSmsCode(phone));
        reset.mPwdEt.setText("new12345");
        reset.mPwdEt2.setText("new12345");
        reset.btnNext.performClick();
        waitFor(reset::isFinishing);

        assertEquals(user.getUid(), login(phone, "new12345").getObject(UserBean.class).getUid());
        // The first password must now be refused by the backend.
        assertFalse(login(phone, "old12345").isSuccess());
    }

    /**
     * Blocks until the backend answers a password login with country code "86" and returns the raw
     * response, so callers can check either its success or the user's uid.
     */
    private static com.netease.nim.uikit.net.STResponse login(String phone, String password) throws Exception {
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.accountLogin(phone, password, "86", reply);
        return reply.await();
    }
}
