/*
 * Covers changing the bound phone from the account settings. The old phone is verified with its
 * SMS code, and the new phone is bound and then logs in to the same account. An account with no
 * phone shows a low safety level, and a wrong code keeps the verification screen open. Each flow
 * follows the intents the screens start, enters the picture code the backend last showed and the
 * SMS code it last issued, and uses sendCode so the code is issued before it is read.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.gartavo.qiudai.R;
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
import org.robolectric.shadows.ShadowToast;

/**
 * All tests share one backend started in startBackend, and each logs in its own account, so their
 * phones never overlap.
 */
@RunWith(RobolectricTestRunner.class)
public class GodBindPhoneActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theOldPhoneVerifiedTheNewOneIsBoundAndLogsIn() throws Exception {
        String oldPhone = "13912345711";
        String newPhone = "13912345712";
        // The account is logged in by SMS on the old phone and saved as the current user, so the
        // screens below act on it.
        UserBean user = smsLogin(oldPhone);
        Preferences.saveUser(user);

        // the account settings' phone entry: the phone that is bound now (which counts for the safety level), to be verified
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_settings_account).performClick();
        GodAccountSettingsActivity account = launch(nextStarted(settings));
        // The settings screen shows a loading dialog while fetching; its closing means the bound
        // phone and the level are filled in.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the account's state is loaded
        // The bound phone is shown with 86 ahead of the number.
        assertEquals("86" + oldPhone, ((TextView) account.findViewById(R.id.tv_sjbd)).getText().toString());
        // With a phone bound, the safety level reads high.
        assertEquals(account.getString(R.string.msg_code_account_settings_level_high),
                ((TextView) account.findViewById(R.id.tv_safe_level)).getText().toString());
        account.findViewById(R.id.layout_sjbd).performClick();
        GodBindPhoneActivity verify = launch(nextStarted(account));
        // The screens' fields are used directly, and the picture code entered is the one the
        // backend last showed.
        verify.mPicCodeEt.setText(shownPicCode());
        sendCode(verify);
        verify.mValidEdit.setText(lastSmsCode(oldPhone));
        verify.mBtnSubmit.performClick();

        // GodBindNewPhoneActivity is passed to sendCode, which takes a GodBindPhoneActivity, so it
        // shares the same fields; the new phone gets its own picture code and SMS code.
        GodBindNewPhoneActivity bind = launch(nextStarted(verify));
        bind.mPhone.setText(newPhone);
        bind.mPicCodeEt.setText(shownPicCode());
        sendCode(bind);
        bind.mValidEdit.setText(lastSmsCode(newPhone));
        bind.mBtnSubmit.performClick();

        // Success is the completion screen; launching it runs its setup before the login check.
        Intent done = nextStarted(bind);
        assertEquals(ChangePhoneCompeledActivity.class.getName(), done.getComponent().getClassName());
        launch(done);
        // An SMS login on the new phone must reach the same uid, showing that the phone moved to
        // the existing account rather than creating a new one.
        assertEquals(user.getUid(), smsLogin(newPhone).getUid());
    }

    @Test
    public void anAccountWithoutAPhoneIsOfferedToBindOneAtALowSafetyLevel() throws Exception {
        // a WeChat account that skipped binding a phone
        LoginTestSupport.Reply login = new LoginTestSupport.Reply();
        // thridLogin with these arguments logs in an account with no phone bound, which is then
        // saved as the current user.
        RequestClient.thridLogin("wx-open-714", "union-714", 2, "wx-token", "", "7200", login);
        Preferences.saveUser(login.await().getObject(UserBean.class));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_settings_account).performClick();
        GodAccountSettingsActivity account = launch(nextStarted(settings));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the account's state is loaded
        // With no phone, the entry offers to bind one.
        assertEquals(account.getString(R.string.msg_res_account_go_bind),
                ((TextView) account.findViewById(R.id.tv_status_sjbd)).getText().toString());
        // With no phone, the safety level reads low.
        assertEquals(account.getString(R.string.msg_code_account_settings_level_low),
                ((TextView) account.findViewById(R.id.tv_safe_level)).getText().toString());
    }

    @Test
    public void aWrongCodeForTheOldPhoneGoesNoFurther() throws Exception {
        String phone = "13912345713";
        // The phone is passed straight in the intent's phoneNumber extra, so the settings screens
        // are skipped.
        Preferences.saveUser(smsLogin(phone));
        GodBindPhoneActivity verify = Robolectric.buildActivity(GodBindPhoneActivity.class,
                new Intent().putExtra("phoneNumber", phone)).setup().get();
        verify.mPicCodeEt.setText(shownPicCode());
        sendCode(verify);
        // Picks a code that always differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        verify.mValidEdit.setText(lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        verify.mBtnSubmit.performClick();

        // The error toast is the only sign the check failed, so its exact text is matched.
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after a wrong code, so no next step was started.
        assertFalse(verify.isFinishing());
    }

    /** Asks for the SMS code as the screen's button does, and waits for the screen to say it was sent. */
    private static void sendCode(GodBindPhoneActivity screen) throws InterruptedException {
        // The count is taken before the click so the wait sees only a toast raised after it.
        int shown = ShadowToast.shownToastCount();
        screen.mSendCode.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        // The new toast must be the sent-code message, not an error such as one for a wrong
        // picture code.
        assertEquals(screen.getString(R.string.msg_code_get_code_ok), ShadowToast.getTextOfLatestToast());
    }
}
