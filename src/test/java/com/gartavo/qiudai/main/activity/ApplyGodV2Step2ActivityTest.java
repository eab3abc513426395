/*
 * Checks the legacy application's phone step against the test backend. Each test starts the
 * backend, logs a fresh phone in by SMS, saves that user and builds the step screen. The first
 * test enters a second phone, the picture code the backend last drew and the SMS code it sent to
 * that phone, and expects the next step to start. The second test counts the picture codes the
 * backend has drawn to see that the screen loads one and that a tap loads another.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The legacy application's phone step. */
@RunWith(RobolectricTestRunner.class)
public class ApplyGodV2Step2ActivityTest {

    @Test
    public void thePhoneStepSendsTheCodeAndBindsThePhone() throws Exception {
        // The backend has to be running before smsLogin sends its requests.
        LoginTestSupport.startBackend();
        // Saved as the current user, so the step's requests are made for this account.
        Preferences.saveUser(smsLogin("13912353301"));
        ApplyGodV2Step2Activity step = Robolectric.buildActivity(ApplyGodV2Step2Activity.class, new Intent()).setup().get();
        ((EditText) step.findViewById(R.id.et_phone)).setText("13912353302");
        ((EditText) step.findViewById(R.id.edit_login_pic_code)).setText(shownPicCode());
        step.findViewById(R.id.tv_send_yzm).performClick(); // asks for the code only while it reads "send"
        // waitFor runs the main looper for up to 1000 rounds of 10 ms until the success toast is
        // the latest one.
        waitFor(() -> step.getString(R.string.msg_code_get_code_ok).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) step.findViewById(com.solbevex.nuanting.R.id.et_code)).setText(lastSmsCode("13912353302"));
        step.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        assertEquals(ApplyGodV2Step3Activity.class.getName(), nextStarted(step).getComponent().getClassName());
    }

    @Test
    public void aTapOnThePictureCodeShowsANewOne() throws Exception {
        LoginTestSupport.startBackend();
        Preferences.saveUser(smsLogin("13912353303"));
        // The backend's count keeps growing over its life, so each check compares with a count
        // read earlier rather than a fixed number.
        int shown = picCodesShown();
        ApplyGodV2Step2Activity step = Robolectric.buildActivity(ApplyGodV2Step2Activity.class, new Intent()).setup().get();
        // Opening the screen loads the first picture, which raises the count.
        waitFor(() -> picCodesShown() > shown); // the first picture is loaded
        int first = picCodesShown();
        step.findViewById(com.solbevex.nuanting.R.id.picCode).performClick();
        waitFor(() -> picCodesShown() > first);
    }

    /** How many picture codes the backend has drawn so far. */
    private static int picCodesShown() {
        try {
            // Any failure is turned into an AssertionError, because this is called inside
            // waitFor's BooleanSupplier, which cannot throw checked exceptions.
            return LoginTestSupport.get("/pic/shown").getJSONArray("data").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
