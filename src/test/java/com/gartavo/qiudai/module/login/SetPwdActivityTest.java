/*
 * Ends a user's session on the backend while the app keeps the stored token, then submits a new
 * password so the request carries that token. The test waits for the alert the app shows for the
 * rejected login. It checks the screen stays open until the user confirms, then expects the main
 * screen to start with the APP_QUIT extra.
 */
package com.gartavo.qiudai.module.login;

import static com.gartavo.qiudai.login.LoginTestSupport.describe;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A login the backend no longer takes (code 401) is told to the open screen, which sends the user to log in again. */
@RunWith(RobolectricTestRunner.class)
public class SetPwdActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void anExpiredLoginSendsTheUserToLogInAgain() throws Exception {
        UserBean user = smsLogin("13912345661");
        Preferences.saveUser(user);
        // the login ends on the backend (as from another device), the app still holds its token
        LoginTestSupport.Reply out = new LoginTestSupport.Reply();
        RequestClient.logout(user.getUid(), user.getAccessToken(), out);
        // Awaiting the logout makes sure the token is already invalid before the screen sends
        // anything.
        out.await();

        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        set.mPwdEt.setText("abc12345");
        set.mPwdEt2.setText("abc12345");
        set.btnConfirm.performClick();
        // Only an AlertDialog ends the wait; a dialog of any other type does not satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println(describe(expired));
        // The screen is not finishing while the dialog is unanswered, so the user sees the message
        // first.
        assertFalse(set.isFinishing());

        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent main = nextStarted(set);
        // The main screen's class is compared by its name as a string.
        assertEquals("com.gartavo.qiudai.main.activity.MainActivity", main.getComponent().getClassName());
        // Only the presence of APP_QUIT is checked, not its value.
        assertTrue(main.hasExtra("APP_QUIT"));
    }
}
