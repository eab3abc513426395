/*
 * Drives the login screens against the backend started in startBackend. codeScreen types the phone
 * and the picture code that is shown, checks the box and taps login; it then checks that the SMS
 * code screen was started and launches it. The tests type the SMS code read from the backend, and
 * typing it is enough to log in: the profile screen starts, the user is saved in Preferences and
 * the IM client is logged in. Each test uses its own phone number, so one number's codes and
 * new-user state never reach another test. The failure tests check the toast and that no screen
 * goes on.
 */
package com.gartavo.qiudai.login;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.data.ImproveDataV2Activity;
import com.gartavo.qiudai.module.login.AreaPositionActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Phone (with its area code), picture code and SMS code log a new phone in, to the backend and to its IM
 * account; it goes on to complete its profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    /** Asks for an SMS code on the login screen; returns the code screen it opens. */
    private static EnterCodeActivity codeScreen(LoginActivity login, String phone) throws Exception {
        ((TextView) login.findViewById(R.id.edit_login_account)).setText(phone);
        // The picture code is read from what the screen shows, so it is the right one.
        login.mPicCodeEt.setText(shownPicCode());
        login.cbLogin.setChecked(true);
        login.mLoginBtn.performClick();
        // Tapping login must start the code screen, which is then launched from that intent.
        Intent code = nextStarted(login);
        assertEquals(EnterCodeActivity.class.getName(), code.getComponent().getClassName());
        EnterCodeActivity enter = launch(code);
        // Checked with endsWith because the shown number may carry an area code in front.
        assertTrue(enter.mPhone.getText().toString().endsWith(phone));
        return enter;
    }

    @Test
    public void aNewPhoneLogsInWithTheSmsCodeAndIsAskedForItsProfile() throws Exception {
        String phone = "13912345801";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Prints the screen's texts to the log only; it asserts nothing.
        System.out.println(LoginTestSupport.describe(login));
        EnterCodeActivity enter = codeScreen(login, phone);
        // Typing the code is enough: no button is pressed before the next screen is checked.
        enter.mValidET.setText(lastSmsCode(phone));

        Intent next = nextStarted(enter);
        assertEquals(ImproveDataV2Activity.class.getName(), next.getComponent().getClassName());
        // The phone has not been seen before, so the profile screen is told that the user is new.
        assertTrue(next.getBooleanExtra("isNew", false));
        assertEquals(phone, Preferences.getUser().getBindPhone());
        assertEquals(Preferences.getUserAccount(), NimCloud.current().getAccount());
        assertTrue(enter.isFinishing());
        assertTrue(login.isFinishing());

        // the IM account takes only the password the backend gave it: another app with a wrong one is refused
        NimCloud.Client app = NimCloud.current();
        // A second client acts as another app, so the first one's login can be checked as
        // untouched.
        NimCloud.newClient();
        int[] refused = new int[1];
        // Adds a 0 to the saved token, so the password cannot match.
        NIMClient.getService(AuthService.class).login(new LoginInfo(Preferences.getUserAccount(), Preferences.getUserToken() + "0"))
                .setCallback(new RequestCallbackWrapper<LoginInfo>() {
                    @Override
                    public void onResult(int code, LoginInfo info, Throwable exception) {
                        refused[0] = code;
                    }
                });
        // Waits for the callback, since the result code stays 0 until it runs.
        waitFor(() -> refused[0] != 0);
        assertEquals(ResponseCode.RES_EPASSWORD, refused[0]);
        // The failed login must leave the first app logged in.
        assertEquals(StatusCode.LOGINED, app.getStatus());
        // Switches back to the first client, the logged-in one.
        NimCloud.use(app);
    }

    @Test
    public void aWrongPictureCodeSendsNoSms() throws Exception {
        String phone = "13912345802";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_login_account)).setText(phone);
        // one digit too many: no picture shows five
        login.mPicCodeEt.setText(shownPicCode() + "0");
        login.cbLogin.setChecked(true);
        login.mLoginBtn.performClick();

        // The check is made when login is tapped, so the toast is the only result; no code screen
        // follows.
        waitFor(() -> "Wrong picture code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeLogsNobodyIn() throws Exception {
        String phone = "13912345808";
        EnterCodeActivity enter = codeScreen(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
        // Picks a six-digit code that differs from the real one: 000000, or 111111 when the real
        // code is 000000.
        enter.mValidET.setText(lastSmsCode(phone).equals("000000") ? "111111" : "000000");

        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(enter.isFinishing());
        // Nothing is saved, so no user counts as logged in.
        assertNull(Preferences.getUser());
    }

    @Test
    public void aHongKongNumberGetsItsCodeAgainAndLogsInWithItsAreaCode() throws Exception {
        String phone = "91234801";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.tvCountry.performClick();
        Intent area = nextStarted(login);
        assertEquals(AreaPositionActivity.class.getName(), area.getComponent().getClassName());
        // The area picker is answered as if code 852 had been chosen, and the screen must show it
        // as +852.
        shadowOf(login).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("code", "852"));
        assertEquals("+852", login.tvCountry.getText().toString());
        EnterCodeActivity enter = codeScreen(login, phone);

        // the resend button comes back after a minute
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Idling the looper's clock for 60 seconds ends the countdown and enables resend again.
        assertTrue(enter.mResend.isEnabled());
        enter.mResend.performClick();
        // The button is disabled again once the new countdown starts.
        waitFor(() -> !enter.mResend.isEnabled());
        // lastSmsCode reads the latest code sent to the number, which is the resent one.
        enter.mValidET.setText(lastSmsCode(phone));

        assertEquals(ImproveDataV2Activity.class.getName(), nextStarted(enter).getComponent().getClassName());
        UserBean user = Preferences.getUser();
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getToken(user.getUid(), user.getAccessToken(), reply);
        // The backend's token answer must carry the area code the user logged in with.
        assertEquals("852", JSONObject.parseObject(reply.await().getData()).getString("areaCode"));
    }
}
