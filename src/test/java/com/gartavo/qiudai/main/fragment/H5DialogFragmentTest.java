package com.gartavo.qiudai.main.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.UrlManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Scanner;

/** The room's activity banner's page over the room, as AdJumpUtil shows it in LiveActivity. */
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
        // the room's activity banner (type 3), whose page the room opens in this dialog, served on the H5 address
        LoginTestSupport.Reply banners = new LoginTestSupport.Reply();
        RequestClient.getHomeConfig(me.getUid(), me.getAccessToken(), 3, banners);
        String page = banners.await().getList(ActivityBean.class).get(0).getUrl();
        assertTrue(page, page.startsWith(UrlManager.INSTANCE.getH5Head() + "/"));
        try (Scanner served = new Scanner(new URL(page).openStream(), "UTF-8")) {
            assertTrue(served.useDelimiter("\\A").next().contains("Lucky week"));
        }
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
