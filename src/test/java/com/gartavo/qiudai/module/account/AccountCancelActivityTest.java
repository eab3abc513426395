/*
 * Checks account cancellation: the path from Settings through the confirm screen and the SMS code
 * screen that deletes the account and logs out, the error path for a wrong code, and leaving the
 * code screen while a send is pending. Each test logs a phone in with LoginTestSupport.smsLogin
 * and saves the user, so the screens act for that account. Success and failure are both judged by
 * the backend: whether a new smsLogin for the same phone gets the same uid. The code screen's
 * fields are used directly.
 */
package com.gartavo.qiudai.module.account;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.SettingsActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The backend is started once for the class, so each test uses its own phone number to stay
 * independent of the others.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void cancellingFromSettingsWithTheSmsCodeDeletesTheAccountAndLogsOut() throws Exception {
        String phone = "13912346901";
        UserBean user = LoginTestSupport.smsLogin(phone);
        Preferences.saveUser(user);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.tv_settings_cancel).performClick();
        AccountCancelActivity confirm = launch(nextStarted(settings));
        // The confirm screen shows the phone with its middle four digits masked.
        assertTrue(confirm.textView19.getText().toString().contains("139****6901"));
        confirm.btnConfirm.performClick();
        AccountCancelCodeActivity code = launch(nextStarted(confirm));
        // Pressing the code view asks the backend to send an SMS code.
        code.tvCode.performClick();
        String sent = code.getString(R.string.msg_code_after_second_resend);
        // The label ends with the resend text only once the send has succeeded and the countdown
        // has started.
        LoginTestSupport.waitFor(() -> code.tvCode.getText().toString().endsWith(sent)); // the countdown runs once sent
        // lastSmsCode returns the code the backend issued for this phone, so the submitted code is
        // the right one.
        code.etCode.setText(LoginTestSupport.lastSmsCode(phone));
        code.btnSubmit.performClick();

        Intent main = nextStarted(code);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // APP_QUIT tells MainActivity to log out; with the saved user also cleared, the session
        // ends.
        assertTrue(main.hasExtra("APP_QUIT"));
        assertNull(Preferences.getUser());
        assertTrue(code.isFinishing());
        // the account is gone: the phone registers anew
        assertNotEquals(user.getUid(), LoginTestSupport.smsLogin(phone).getUid());
    }

    @Test
    public void aWrongCodeShowsTheBackendsAnswerAndKeepsTheAccount() throws Exception {
        String phone = "13912346906";
        UserBean user = LoginTestSupport.smsLogin(phone);
        Preferences.saveUser(user);
        AccountCancelCodeActivity code = Robolectric.buildActivity(AccountCancelCodeActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();

        code.etCode.setText("000000"); // the login used its code up; nothing else was sent
        code.btnSubmit.performClick();
        // The toast shows the backend's own error message, so the test waits for that exact text.
        LoginTestSupport.waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Preferences.getUser());
        assertFalse(code.isFinishing());
        // The same uid on a fresh login proves the account was not deleted.
        assertEquals(user.getUid(), LoginTestSupport.smsLogin(phone).getUid());
    }

    @Test
    public void leavingTheCodeScreenBeforeTheCodeIsSentDoesNotCrash() throws Exception {
        String phone = "13912346911";
        Preferences.saveUser(LoginTestSupport.smsLogin(phone));
        ActivityController<AccountCancelCodeActivity> screen = Robolectric.buildActivity(AccountCancelCodeActivity.class,
                new Intent().putExtra("phone", phone)).setup();
        // Starts a code send whose reply comes back after the screen is destroyed.
        screen.get().tvCode.performClick();
        // Runs the lifecycle down to destroy while the send is still pending.
        screen.pause().stop().destroy(); // backed out while the code is on its way
        // Waiting until every request is answered makes the reply arrive after destroy, which is
        // when a crash would show.
        LoginTestSupport.waitFor(LoginTestSupport::allAnswered);
        assertTrue(screen.get().isDestroyed());
    }
}
