/*
 * Enters a room, taps the first page of its banner and finds the H5DialogFragment by its tag. The
 * web view's last loaded URL must begin with the app's H5 head. The test then calls the bridge
 * object registered as AndroidBridge by reflection, the way page script would, and expects the
 * evaluated JavaScript to carry the callback id and the user's uid and token.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.main.fragment.H5DialogFragment;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The room's activity banner opens its page over the room (H5DialogFragment, through AdJumpUtil); the page's bridge answers with the user. */
@RunWith(RobolectricTestRunner.class)
public class RoomBannerPageTest extends RoomTestSupport {

    @Test
    public void theBannersPageOpensOverTheRoomAndItsBridgeAnswersWithTheLoggedInUser() throws Exception {
        NimCloud.reset();
        UserBean me = login("13912346909");
        LiveActivity room = enterRoom("200001");
        ViewPager banner = room.findViewById(R.id.banner_viewPager1);
        // The banner's pages arrive asynchronously, so the first child is awaited before it is
        // tapped.
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        idle();

        // The page fragment is added under the tag 123; idle beforehand lets the fragment
        // transaction run.
        H5DialogFragment page = (H5DialogFragment) room.getSupportFragmentManager().findFragmentByTag("123");
        ShadowWebView web = shadowOf((WebView) page.requireView().findViewById(R.id.dialogWebView));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(UrlManager.INSTANCE.getH5Head() + "/"));
        // the page asks for the user through the bridge, as its script does
        Object bridge = web.getJavascriptInterface("AndroidBridge");
        // call is looked up by its three String parameters, and setAccessible lets invoke reach it
        // even if the bridge class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        // The arguments are the action name, an empty parameter string and the callback id that
        // the answer must echo.
        call.invoke(bridge, "getUserInfo", "", "cb_1");
        idle();
        // The answer reaches the page as evaluated JavaScript, so the last script run by the web
        // view is what is checked.
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb_1") && answer.contains(me.getUid()) && answer.contains(me.getAccessToken()));
    }
}
