/*
 * Drives the settings screen against the local backend. The about entry leads through
 * AboutActivity to an H5 page whose URL is built from the app.h5.url system property. Logout
 * clears the saved user and sends MainActivity a new intent, which makes it start LoginActivity.
 * Each step reads the next started intent with nextStarted and builds that screen with launch, so
 * the chain is walked one activity at a time.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void aboutOpensTheUserAgreementFromTheH5AddressOnThisMachine() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13912345701"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.tv_settings_about).performClick();
        // Read right after the click, while this is the latest intent the settings screen started.
        Intent about = nextStarted(settings);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutScreen = launch(about);
        // Only the "V" prefix is checked, so the test does not depend on the build's version
        // value.
        assertTrue(aboutScreen.versionGit.getText().toString().startsWith("V"));

        aboutScreen.layout_xieyi.performClick();
        Intent page = nextStarted(aboutScreen);
        H5CommonActivity h5 = launch(page);
        String loaded = shadowOf((WebView) h5.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page is the configured H5 base plus the agreement path; the next check confirms that
        // this base is on the local machine.
        assertEquals(System.getProperty("app.h5.url") + "/agreement/user.html", loaded);
        assertTrue(loaded.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void logoutEndsTheSessionAndTheMainScreenUnderneathOpensLogin() throws Exception {
        UserBean user = LoginTestSupport.smsLogin("13912346905");
        Preferences.saveUser(user);
        // MainActivity is built first, so it already exists underneath settings and can be handed
        // the logout intent through newIntent.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.tv_settings_logout).performClick();
        Intent quit = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), quit.getComponent().getClassName());
        // The saved user is cleared right away, before any answer from the backend.
        assertNull(Preferences.getUser());
        assertTrue(settings.isFinishing());
        // newIntent delivers the intent the way an activity already on the stack receives it, and
        // that is what makes the main screen open login.
        home.newIntent(quit);
        Intent login = nextStarted(home.get());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        launch(login); // the screen the user is on when the backend's answer to the old token comes
        // Blocks until the backend's answer to this user's old token has come, while the login
        // screen is the one shown.
        LoginTestSupport.awaitTokenRefused(user);
    }
}
