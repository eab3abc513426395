/*
 * Checks the help screen's two entries under Robolectric. The platform-rules row starts a web page
 * activity, and the test asserts its title extra and the URL it loads. The customer-service row
 * starts a chat addressed to the service account. The backend is started once for the class,
 * before any test builds an activity.
 */
package com.gartavo.qiudai.module.help;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.netease.nim.uikit.util.StaticData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHelpActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void platformRulesOpenTheirPageAndCustomerServiceTheServiceChat() throws Exception {
        UserHelpActivity help = Robolectric.buildActivity(UserHelpActivity.class).setup().get();

        help.findViewById(R.id.clRules).performClick();
        Intent rules = nextStarted(help);
        assertEquals(help.getString(R.string.msg_code_help_platform_role), rules.getStringExtra("title"));
        // Robolectric does not launch started activities, so the captured intent is launched here
        // to see the loaded URL. The expected URL is the system property app.h5.url plus the rules
        // path.
        H5CommonActivity page = launch(rules);
        assertEquals(System.getProperty("app.h5.url") + "/platformRules/index.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        help.findViewById(R.id.clKeFu).performClick();
        Intent chat = nextStarted(help);
        // The chat's extra "account" is compared with whatever StaticData.getKefuID returns, not
        // with a fixed value.
        assertEquals(StaticData.getKefuID(), chat.getStringExtra("account"));
    }
}
