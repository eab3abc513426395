/*
 * Robolectric tests of the app's start path. Each test opens a screen by intent through
 * LoginTestSupport.launch and follows the intent that screen starts with nextStarted, and describe
 * prints each screen reached. The chains run from welcome to consent, from consent to ad, and from
 * the ad to login or to main. Stored users and the youth-mode settings are put in place before the
 * launcher opens, because the start reads them.
 */
package com.gartavo.qiudai;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.describe;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.WelcomErrorActivity;
import com.gartavo.qiudai.main.activity.WelcomeActivity;
import com.gartavo.qiudai.module.ad.AdActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.PasswordDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.StaticData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The program's start: the launcher the manifest names, opened as the system would, against the
 * running backend stand-in; each screen it reaches is printed as it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started once for the class; the login, the ad and the youth-mode calls all reach it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theLauncherAsksConsentThenShowsTheRunningAdWhoseTapOpensItsPage() throws Exception {
        // Asks the package manager for the launcher intent, as the system does; it is null when no
        // activity in the manifest is a launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher in the manifest", launcher);
        Activity welcome = launch(launcher);
        assertTrue(welcome instanceof WelcomeActivity);

        // The consent dialog is the latest one shown by the welcome screen, and btn_ok accepts it.
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println(describe(consent));
        consent.findViewById(R.id.btn_ok).performClick();

        Intent next = nextStarted(welcome);
        // Compared by class name, so the assertion does not need the activity class loaded.
        assertEquals("com.gartavo.qiudai.module.ad.AdActivity", next.getComponent().getClassName());
        System.out.println("== next: AdActivity " + next.getExtras());
        // nobody has logged in yet: the ad sends on to login
        assertTrue(next.getBooleanExtra("isLogin", false));
        // The welcome screen finishes after it hands on, so back does not return to it.
        assertTrue(welcome.isFinishing());

        Activity ad = launch(next);
        ImageView picture = ad.findViewById(R.id.ivAdPic);
        // The picture's drawable is set only once the ad image has loaded; tapping earlier would
        // find no ad to open.
        LoginTestSupport.waitFor(() -> picture.getDrawable() != null);
        picture.performClick();
        Intent page = nextStarted(ad);
        assertEquals(H5CommonActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the H5 head joined with the party page's path.
        assertEquals(UrlManager.INSTANCE.getH5Head() + "/party/index.html", page.getStringExtra("url"));
    }

    @Test
    public void theStartErrorsRetryStartsTheLauncherAgain() throws Exception {
        // Opens the error screen directly with the network-timeout type, the way the start would
        // open it.
        Activity error = launch(new Intent(RuntimeEnvironment.getApplication(), WelcomErrorActivity.class)
                .putExtra("errorType", WelcomErrorActivity.ERROR_NETWORK_TIMEOUT));
        System.out.println(describe(error));
        error.findViewById(R.id.btn).performClick();
        assertEquals(WelcomeActivity.class.getName(), nextStarted(error).getComponent().getClassName());
        // The error screen finishes itself after starting the welcome screen again.
        assertTrue(error.isFinishing());
    }

    @Test
    public void declinedConsentEndsTheStart() throws Exception {
        Activity welcome = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // The cancel button's id comes from a different R class than btn_ok's, because the consent
        // layout uses it.
        ShadowDialog.getLatestDialog().findViewById(com.sobot.chat.R.id.btn_cancel).performClick();
        // Declining finishes the welcome screen without starting anything, which ends the start.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aGuestSkipsTheAdToLoginAsOneKeyLoginIsUnavailable() throws Exception {
        // the ad's skip opens one-key login, whose carrier service is not here
        Activity ad = launch(new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra("isLogin", true));
        System.out.println(describe(ad));
        ad.findViewById(R.id.tvJump).performClick();
        Intent login = nextStarted(ad);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        System.out.println(describe(launch(login)));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void aStoredUserGoesFromTheAdToTheMainScreen() throws Exception {
        // Logs in on the backend, then stores both the user and the token, so the welcome screen
        // finds a stored login and sets isLogin false.
        UserBean user = LoginTestSupport.smsLogin("13912345807");
        Preferences.saveUser(user);
        Preferences.saveUserToken(user.getAccessToken());
        Activity welcome = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent ad = nextStarted(welcome);
        assertFalse(ad.getBooleanExtra("isLogin", true));

        Activity adScreen = launch(ad);
        adScreen.findViewById(R.id.tvJump).performClick();
        Intent main = nextStarted(adScreen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        System.out.println(describe(launch(main)));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aStoredUserInYouthModeIsAskedForTheYouthPasswordWhenTheMainScreenStarts() throws Exception {
        UserBean user = LoginTestSupport.smsLogin("13912345808");
        Preferences.saveUser(user);
        Preferences.saveUserToken(user.getAccessToken());
        // as the teen-mode screen turns it on: a password, then status 1
        LoginTestSupport.Reply set = new LoginTestSupport.Reply();
        // The password is set before the status is turned on, and each reply is awaited so the
        // backend holds both settings before the app starts.
        RequestClient.setYouthAccount("2580", set);
        set.await();
        LoginTestSupport.Reply on = new LoginTestSupport.Reply();
        RequestClient.setYouthStatus("1", on);
        on.await();

        Activity welcome = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Activity adScreen = launch(nextStarted(welcome));
        adScreen.findViewById(R.id.tvJump).performClick();
        Activity main = launch(nextStarted(adScreen));
        // The password check is shown after the main screen's startup requests, so the test polls
        // for it.
        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("输入密码", ((TextView) check.findViewById(R.id.tvTitle)).getText().toString());
        check.findViewById(R.id.ivClose).performClick(); // youth mode stays on: the app closes
        // Closing the check finishes the main screen, possibly after more posted work, so the test
        // polls.
        LoginTestSupport.waitFor(main::isFinishing);
    }

    @Test
    public void theAdMovesOnByItselfWhenItsCountdownEnds() throws Exception {
        // With countdownTime 2 and no isLogin extra, the skip label shows 2s, then 1s after one
        // second with nothing started, and after the second second it opens the main screen.
        Activity ad = launch(new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra("countdownTime", 2));
        TextView skip = ad.findViewById(R.id.tvJump);
        assertTrue(skip.getText().toString().endsWith("2s"));
        // idleFor moves the looper's clock forward, running the countdown's delayed ticks without
        // real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(skip.getText().toString().endsWith("1s"));
        assertNull(shadowOf(ad).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theConsentsPrivacyLinkOpensThePrivacyPage() throws Exception {
        Activity welcome = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_click_privacy);
        Spanned shown = (Spanned) text.getText();
        // The consent text holds two clickable spans; the second one is the privacy link.
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Calling onClick directly avoids needing the span's position on screen.
        links[1].onClick(text);

        Intent page = nextStarted(welcome);
        assertEquals(H5CommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(StaticData.appagreementPrivacyUrl, page.getStringExtra("url"));
        // The welcome screen stays open, since consent is still pending while the page is shown.
        assertFalse(welcome.isFinishing());
    }
}
