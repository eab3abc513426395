/*
 * Exercises the forgotten-password screen against the backend in three cases. A correct SMS code
 * sets a new password that then logs in. A wrong code stores nothing. Closing the screen while the
 * code request is in flight must not crash. Each test registers its own phone with smsLogin so no
 * two tests share an account, then fills the fields and clicks in the order the screen needs:
 * picture code, send SMS, wait, SMS code, passwords, next.
 */
package com.gartavo.qiudai.module.login;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is reset with the picture and SMS codes; the backend then takes it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        String phone = "13912345611";
        UserBean user = smsLogin(phone);

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        forget.loginAccountEdit.setText(phone);
        // The SMS request needs the picture code, so the code shown on screen is read back through
        // shownPicCode.
        forget.mPicCodeEt.setText(shownPicCode());
        forget.btnCode.performClick();
        // The code button is disabled once the request is accepted, so this wait makes sure an SMS
        // exists before lastSmsCode reads it.
        waitFor(() -> !forget.btnCode.isEnabled());
        forget.mCodeEt.setText(lastSmsCode(phone));
        forget.mPwdEt.setText("abc12345");
        forget.mPwdEt2.setText("abc12345");
        forget.btnNext.performClick();
        waitFor(forget::isFinishing);

        LoginTestSupport.Reply login = new LoginTestSupport.Reply();
        RequestClient.accountLogin(phone, "abc12345", "86", login);
        // The backend proves success: a password login with the new password returns the same uid
        // as the earlier SMS login.
        assertEquals(user.getUid(), login.await().getObject(UserBean.class).getUid());
    }

    @Test
    public void aWrongSmsCodeChangesNothing() throws Exception {
        String phone = "13912345612";
        smsLogin(phone);

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        forget.loginAccountEdit.setText(phone);
        forget.mPicCodeEt.setText(shownPicCode());
        forget.btnCode.performClick();
        waitFor(() -> !forget.btnCode.isEnabled());
        // Picks a code certain to differ from the one sent: 111111 if the real code happens to be
        // 000000, otherwise 000000.
        forget.mCodeEt.setText(lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        forget.mPwdEt.setText("abc12345");
        forget.mPwdEt2.setText("abc12345");
        forget.btnNext.performClick();
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        LoginTestSupport.Reply login = new LoginTestSupport.Reply();
        RequestClient.accountLogin(phone, "abc12345", "86", login);
        // The rejected reset must not have stored the password, so logging in with it fails.
        assertFalse(login.await().isSuccess());
    }

    @Test
    public void leavingBeforeTheCodeArrivesDoesNotCrash() throws Exception {
        String phone = "13912345613";
        smsLogin(phone);

        ActivityController<ForgetPwdActivity> screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup();
        ForgetPwdActivity forget = screen.get();
        forget.loginAccountEdit.setText(phone);
        forget.mPicCodeEt.setText(shownPicCode());
        forget.btnCode.performClick();
        // the user goes back before the backend answers
        forget.onBackPressed();
        // The controller drives the rest of the lifecycle, so the reply reaches a destroyed
        // activity. allAnswered waits until no backend call is pending, so a crash in the late
        // callback would show up here.
        screen.pause().stop().destroy();
        waitFor(LoginTestSupport::allAnswered);
        assertTrue(forget.isDestroyed());
    }
}
