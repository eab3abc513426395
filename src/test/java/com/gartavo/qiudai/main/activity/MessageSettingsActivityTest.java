/*
 * Checks the do-not-disturb switch on the message settings screen for two kinds of user. Because
 * the switch is an ImageView with no checked state, its state is read from the drawable resource
 * it was created from. A new user turns it on and sees it still on in a second instance of the
 * screen. A player's tap is refused with a dialog, and the icon stays off.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.config.preference.Preferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void doNotDisturbTurnedOnStaysOnWhenTheSettingsOpenAgain() throws Exception {
        // The user's session is saved through Preferences before the screen is built.
        Preferences.saveUser(smsLogin("13912345601")); // a new user, no player
        MessageSettingsActivity settings = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        ImageView dnd = settings.findViewById(R.id.iv_switch_sys_disturbance);
        // Waits for the loaded off state first, so the click toggles from a known starting point.
        waitFor(() -> shadowOf(dnd.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_close_msg);

        dnd.performClick();
        waitFor(() -> shadowOf(dnd.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg);

        // A second instance is built from scratch, so its on state cannot come from the first
        // screen's views.
        MessageSettingsActivity again = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        ImageView dndAgain = again.findViewById(R.id.iv_switch_sys_disturbance);
        waitFor(() -> shadowOf(dndAgain.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg);
    }

    @Test
    public void aPlayerTakingOrdersIsToldWhyDoNotDisturbStaysOff() throws Exception {
        Preferences.saveUser(smsLogin("13800000002")); // Kai, a player
        MessageSettingsActivity settings = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        ImageView dnd = settings.findViewById(R.id.iv_switch_sys_disturbance);
        // Runs the main looper's pending work so the screen's setup has settled before the tap.
        idle();

        dnd.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info)).getText().toString().contains("主播"));
        // The icon still shows off after the refusal.
        assertEquals(R.mipmap.icon_switch_close_msg, shadowOf(dnd.getDrawable()).getCreatedFromResId());
    }

    /**
     * Runs the tasks queued on the main looper that are due now, without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
