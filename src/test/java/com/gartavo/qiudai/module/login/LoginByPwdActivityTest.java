/*
 * Tests the password login reached through the login screen's password link. The right password
 * opens the main screen, stores the user, and logs the IM client in under the same account. A
 * wrong password shows an error, empties the field and stores no user. fromLogin builds each
 * test's screen the same way, so both tests start from the same account with the checkbox ticked.
 */
package com.gartavo.qiudai.module.login;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen's password link; Luna's seeded password logs her in to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPwdActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    private static LoginByPwdActivity fromLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvPassword).performClick();
        // The password screen is reached only through the intent the login screen's link started,
        // which is launched here.
        LoginByPwdActivity pwd = launch(nextStarted(login));
        pwd.etAccount.setText("13800000001");
        pwd.cbLogin.setChecked(true);
        return pwd;
    }

    @Test
    public void thePasswordLogsInToTheMainScreen() throws Exception {
        LoginByPwdActivity pwd = fromLogin();
        pwd.mPwdEt.setText("luna1234");
        // With the account, checkbox and password filled, the login button must be enabled.
        assertTrue(pwd.mLoginBtn.isEnabled());
        pwd.mLoginBtn.performClick();

        Intent main = nextStarted(pwd);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("100001", Preferences.getUser().getUid());
        // The IM client's account must equal the stored user account, which shows the IM login
        // used the same identity.
        assertEquals(Preferences.getUserAccount(), NimCloud.current().getAccount());
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void aWrongPasswordIsClearedAndNobodyLogsIn() throws Exception {
        LoginByPwdActivity pwd = fromLogin();
        pwd.mPwdEt.setText("luna12345");
        pwd.mLoginBtn.performClick();

        waitFor(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        // The field is emptied and Preferences.getUser stays null, so a failed login leaves no
        // stored user behind.
        assertEquals("", pwd.mPwdEt.getText().toString());
        assertNull(Preferences.getUser());
        assertFalse(pwd.isFinishing());
    }
}
