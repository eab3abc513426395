/*
 * Checks that youth mode is turned on from settings. The test logs in, copies the youth flags from
 * the user into DemoCache the way the app's login does, opens the youth screen through the
 * settings dialog, and sets a four-digit password entered twice. The server's token reply then has
 * to report youth status 1.
 */
package com.netease.nim.uikit.business.set;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.SettingsActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChildrenSettingsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void youthModeTurnedOnWithAPasswordTypedTwice() throws Exception {
        // A number not in the seed, so this is a new user with youth mode off.
        UserBean user = LoginTestSupport.smsLogin("13912345721");
        Preferences.saveUser(user);
        DemoCache.setSysYouth(user.getSysYouth()); // as the login keeps it
        DemoCache.setYouthStatus(user.getYouthStatus());
        DemoCache.setIsSetYouth(user.getIsSetYouth());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_settings_youth).performClick();
        // The youth entry opens a dialog, and this view in it starts ChildrenSettingsActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.appCompatTextView2).performClick();
        ChildrenSettingsActivity children = launch(nextStarted(settings));
        Button open = children.findViewById(R.id.btnOpen);
        assertEquals("打开青少年模式", open.getText().toString());

        open.performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        EditText digits = password.findViewById(R.id.etPwd);
        // The same field takes the password twice, first as the entry and then as the
        // confirmation; the dialog closes once they match.
        digits.setText("2580");
        digits.setText("2580");
        // The dialog closes and the button switches to its turn-off label once the server accepts
        // the password.
        waitFor(() -> !password.isShowing() && open.getText().toString().equals("关闭青少年模式"));

        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getToken(user.getUid(), user.getAccessToken(), reply);
        // The token call returns the user as the server now holds it, and a youth status of 1
        // means the mode is on.
        assertEquals(1, reply.await().getObject(UserBean.class).getYouthStatus());
    }
}
