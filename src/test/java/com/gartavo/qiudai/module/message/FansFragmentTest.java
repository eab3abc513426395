/*
 * End-to-end tests of the fans page on the message tab, run against StandInServer and the NimCloud
 * IM client. In the first test, a second IM client follows the user from a P2P chat. The user's
 * own client then sees one new fan, follows back, and the backend reports the follow in both
 * directions with the new-fan count back to 0. In the second test, a network interceptor fails the
 * first load-more request for getMyFans. The already shown fan stays listed, and the next pull
 * requests the same page again. Both tests reach the page through fansPage and read results back
 * through RequestClient.
 */
package com.gartavo.qiudai.module.message;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

/** A fan who follows from the chat shows on the message tab's fans page, and following back is kept by the backend. */
@RunWith(RobolectricTestRunner.class)
public class FansFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The server starts once for the whole class, so its state carries from one test to the
        // next; the two tests use different accounts.
        StandInServer.start();
    }

    @Test
    public void followingANewFanBackMarksTheFanSeenAndFollowed() throws Exception {
        NimCloud.reset();
        UserBean me = loginAs("13610000012");
        // the fan's app: the chat with me, whose follow button follows me
        NimCloud.newClient();
        // The second login makes the fan the current user for the chat that follows.
        UserBean fan = loginAs("13610000011");
        LoginTestSupport.imLogin(fan);
        // IM account ids are the StaticData IM head followed by the uid, and the chat peer at the
        // next call uses the same form.
        NimUIKitImpl.setAccount(StaticData.getIMHead() + fan.getUid());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NimUIKit.startP2PSession(from, StaticData.getIMHead() + me.getUid());
        // startP2PSession only starts an activity from `from`, so the test builds the chat from
        // the intent that was recorded.
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ImageView follow = chat.findViewById(com.netease.nim.uikit.R.id.iv_follow);
        // The test waits for the not-followed icon before clicking, then waits for the selected
        // icon as proof that the follow went through.
        waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == com.netease.nim.uikit.R.mipmap.btn_fos_nor1);
        follow.performClick();
        waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == com.netease.nim.uikit.R.mipmap.btn_fos_sel1);

        // A fresh client and a login as the first account switch the session back to the user who
        // was followed.
        NimCloud.newClient();
        loginAs("13610000012");
        assertEquals(1, newFans());

        RecyclerView fans = fansPage();
        // Row 0 is the only fan, and its button reads "关注" ("follow") until the user follows back.
        TextView followBack = fans.getChildAt(0).findViewById(R.id.tvFollow);
        assertEquals("关注", followBack.getText().toString());

        followBack.performClick();
        // The label becomes "已关注" ("followed") only after the follow request returns, hence the
        // poll.
        waitFor(() -> "已关注".equals(((TextView) fans.getChildAt(0).findViewById(R.id.tvFollow)).getText().toString()));
        assertEquals(0, newFans());
        Reply each = new Reply();
        // The call is made from the user's session with the fan's uid, so meToOther and otherToMe
        // must both be 1.
        RequestClient.ifFocusedEach(fan.getUid(), each);
        JSONObject both = JSONObject.parseObject(each.await().getData());
        assertEquals(1, both.getIntValue("meToOther"));
        assertEquals(1, both.getIntValue("otherToMe"));
    }

    @Test
    public void aFailedLoadMoreKeepsTheFansShownAndAsksForThatPageAgain() throws Exception {
        NimCloud.reset();
        // The first login gets the user's uid; the second account then follows that uid, and the
        // user logs back in with exactly one fan.
        UserBean me = loginAs("13610063024");
        loginAs("13610063023");
        Reply follow = new Reply();
        RequestClient.setFollower(me.getUid(), follow);
        follow.await();
        loginAs("13610063024");

        RecyclerView fans = fansPage();
        // The RecyclerView's grandparent is the pull-to-refresh container, which receives the
        // drag.
        View refresh = (View) fans.getParent().getParent();

        // the network drops the first load-more, then is back
        List<String> pages = new CopyOnWriteArrayList<>();
        // The interceptor is active only inside the try block, so the initial page load made in
        // fansPage is not recorded.
        try (AutoCloseable network = LoginTestSupport.intercept(chain -> {
            if (chain.request().url().encodedPath().endsWith("/user/getMyFans")) {
                pages.add(chain.request().url().queryParameter("page"));
                // Only the first recorded fans request fails; the interceptor passes every later
                // request through.
                if (pages.size() == 1) {
                    throw new IOException("network down");
                }
            }
            return chain.proceed(chain.request());
        })) {
            pullUp(refresh);
            // The wait is for the failed request and for every pending reply, so the assertions
            // run after the app has handled the error.
            waitFor(() -> pages.size() == 1 && LoginTestSupport.allAnswered());
            assertEquals(View.VISIBLE, fans.getVisibility());
            assertEquals(1, fans.getChildCount());

            // The main looper's clock is advanced by 500 ms, so delayed main-thread work runs
            // before the second drag.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            pullUp(refresh);
            waitFor(() -> pages.size() == 2 && LoginTestSupport.allAnswered());
            // Page "2" again means the failed load-more did not advance the page counter.
            assertEquals("2", pages.get(1));
        }
    }

    /** The message tab's fans page as the logged-in user opens it, once it shows the one fan. */
    private static RecyclerView fansPage() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The message tab must open before its ViewPager exists, and ViewPager item 2 is the fans
        // page.
        main.findViewById(R.id.navigation_message).performClick();
        waitFor(() -> main.findViewById(R.id.vpMessage) != null);
        ((ViewPager) main.findViewById(R.id.vpMessage)).setCurrentItem(2);
        // Callers must have exactly one fan, or this wait never holds.
        waitFor(() -> main.findViewById(R.id.rvFans) != null && ((RecyclerView) main.findViewById(R.id.rvFans)).getChildCount() == 1);
        return main.findViewById(R.id.rvFans);
    }

    /** A finger drags the list up past its end and lets go. */
    private static void pullUp(View refresh) {
        // All four events share one down time and event time.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The finger goes down at y=600, then moves to y=100 and lifts there, a 500 px upward
            // drag at x=100.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, i == 0 ? 600 : 100, 0));
        }
    }

    private static int newFans() throws Exception {
        Reply count = new Reply();
        RequestClient.getNewFansCount(count);
        // The reply data is the count as a plain integer string; anything else makes parseInt
        // throw.
        return Integer.parseInt(count.await().getData());
    }
}
