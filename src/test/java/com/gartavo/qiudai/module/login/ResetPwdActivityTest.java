package com.gartavo.qiudai.module.login;

import static com.gartavo.qiudai.login.LoginTestSupport.lastSmsCode;
import static com.gartavo.qiudai.login.LoginTestSupport.shownPicCode;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: a logged-in user changes the password with an SMS code to the bound phone, as the account settings open it. */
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
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        set.mPwdEt.setText("old12345");
        set.mPwdEt2.setText("old12345");
        set.btnConfirm.performClick();
        waitFor(set::isFinishing);

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                        .putExtra("phone", phone).putExtra("areaCode", "86")).setup().get();
        assertFalse(reset.loginAccountEdit.isEnabled());
        reset.mPicCodeEt.setText(shownPicCode());
        reset.btnCode.performClick();
        waitFor(() -> !reset.btnCode.isEnabled());
        reset.mCodeEt.setText(lastSmsCode(phone));
        reset.mPwdEt.setText("new12345");
        reset.mPwdEt2.setText("new12345");
        reset.btnNext.performClick();
        waitFor(reset::isFinishing);

        assertEquals(user.getUid(), login(phone, "new12345").getObject(UserBean.class).getUid());
        assertFalse(login(phone, "old12345").isSuccess());
    }

    private static com.netease.nim.uikit.net.STResponse login(String phone, String password) throws Exception {
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.accountLogin(phone, password, "86", reply);
        return reply.await();
    }
}
