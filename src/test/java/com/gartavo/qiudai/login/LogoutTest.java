package com.gartavo.qiudai.login;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: logging out (the settings' row ends in MainActivity.logout) clears the login and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theMainScreenLogsOutToTheLoginScreen() throws Exception {
        UserBean user = LoginTestSupport.smsLogin("13912345806");
        Preferences.saveUser(user);
        Preferences.saveUserToken(user.getAccessToken());
        DemoCache.setAccount("wp_" + user.getUid());

        MainActivity.logout(RuntimeEnvironment.getApplication(), true);
        Activity main = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("", Preferences.getUserToken());
        assertNull(DemoCache.getAccount());
        // one-key login is unavailable here, so the phone login opens
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
