package com.gartavo.qiudai.main.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.UrlManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** An activity page over the room, as AdJumpUtil shows it in LiveActivity. */
@RunWith(RobolectricTestRunner.class)
public class H5DialogFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void thePageLoadsFromTheH5AddressAndItsBridgeAnswersWithTheLoggedInUser() throws Exception {
        UserBean me = LoginTestSupport.smsLogin("13912346909");
        Preferences.saveUser(me);
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String page = UrlManager.INSTANCE.getH5Head() + "/activity/index.html";
        H5DialogFragment dialog = new H5DialogFragment();
        dialog.setMUrl(page);
        dialog.show(room.getSupportFragmentManager(), "123");
        shadowOf(getMainLooper()).idle();

        ShadowWebView web = shadowOf((WebView) dialog.requireView().findViewById(R.id.dialogWebView));
        assertEquals(page, web.getLastLoadedUrl());
        // the page asks for the user through the bridge, as its script does
        Object bridge = web.getJavascriptInterface("AndroidBridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "getUserInfo", "", "cb_1");
        shadowOf(getMainLooper()).idle();
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb_1") && answer.contains(me.getUid()) && answer.contains(me.getAccessToken()));
    }
}
