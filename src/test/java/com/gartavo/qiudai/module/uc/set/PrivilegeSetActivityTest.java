/*
 * Checks the privilege switches against the backend. Each test logs in a user of a given wealth
 * level and opens PrivilegeSetActivity the way SettingsActivity does. It then taps one switch and
 * confirms the dialog. An allowed switch flips to the open icon, and the server's privilege record
 * then reads "1" under that switch's key. A locked switch shows a PrivilegeTipDialog instead and
 * keeps the closed icon.
 */
package com.gartavo.qiudai.module.uc.set;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.SettingsActivity;
import com.gartavo.qiudai.module.widget.PrivilegeTipDialog;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeSetActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend must be running before the settings screen sends its requests.
        LoginTestSupport.startBackend();
    }

    @Test
    public void charmInvisibilityTurnedOnIsKeptByTheServer() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13800000004")); // Nora, wealth level 2
        PrivilegeSetActivity privileges = open();
        // The switch image inside the row piv2 is what gets tapped, and its key on the server is
        // charm.
        ImageView charm = privileges.piv2.findViewById(R.id.ivSwitch);

        charm.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        // The icon changes only after the server replies, so the test polls the drawable's
        // resource ID.
        waitFor(() -> shadowOf(charm.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg);

        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getPrivilege(reply);
        // The privilege record is fetched fresh, so "1" here is the value the server kept.
        assertEquals("1", JSONObject.parseObject(reply.await().getData()).getString("charm"));
    }

    @Test
    public void privateChatTurnedOnIsKeptByTheServer() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13800000004")); // Nora, wealth level 2
        PrivilegeSetActivity privileges = open();
        // The row piv4 holds the switch whose server key is chat.
        ImageView chat = privileges.piv4.findViewById(R.id.ivSwitch);

        chat.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> shadowOf(chat.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg);

        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getPrivilege(reply);
        assertEquals("1", JSONObject.parseObject(reply.await().getData()).getString("chat"));
    }

    @Test
    public void aLockedPrivilegeStaysOffAndSaysWhy() throws Exception {
        // A fresh number gives a user at wealth level 0, for whom the switch in piv3 is locked.
        Preferences.saveUser(LoginTestSupport.smsLogin("13912345702")); // a new user, wealth level 0
        PrivilegeSetActivity privileges = open();
        ImageView wealth = privileges.piv3.findViewById(R.id.ivSwitch);

        wealth.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The tip dialog becomes the latest dialog only after the reply, so the wait checks the
        // latest dialog's type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivilegeTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A refused switch must keep showing the closed icon.
        assertEquals(R.mipmap.icon_switch_close_msg, shadowOf(wealth.getDrawable()).getCreatedFromResId());
    }

    /** The privileges, as the settings screen opens them. */
    private static PrivilegeSetActivity open() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_settings_privilege).performClick();
        PrivilegeSetActivity privileges = launch(nextStarted(settings));
        // The latest dialog right after launch is the loading dialog. Once it hides, the switches
        // show the server's state and are ready to tap.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return privileges;
    }
}
