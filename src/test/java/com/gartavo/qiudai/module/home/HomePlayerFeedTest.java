/*
 * Drives the main screen's player feed against the backend. The feed's item count is compared with
 * what getPlayList returns for the same filter, the filter dialog narrows the feed, and tapping a
 * row opens that player's page. The quick-category strip then opens PlayerActivity, whose first
 * and fourth tabs are checked against the recommendation endpoint and the approved skills. The
 * helper players asks the backend directly, so each wait compares the list on screen with a fresh
 * server answer rather than fixed numbers.
 */
package com.gartavo.qiudai.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.bean.HomeCategoryBean;
import com.gartavo.qiudai.module.bean.HomePlayBean;
import com.gartavo.qiudai.module.play.PlayerActivity;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.net.RequestClient;
import com.werb.library.MoreAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The live tab's player feed, filtered by sex through HomeFilterDialog; a player opens their page; the player
 * categories' looks tab lists the skills of the gods with a video.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePlayerFeedTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theFeedListsThePlayersTheFilterNarrowsItAndATapOpensOne() throws Exception {
        ProfileBackend.loginAs("13912347102");
        MainActivity main = LoginTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabLayout) main.findViewById(R.id.tabChatRoom)).getTabAt(0).view.performClick(); // "fun friends"
        RecyclerView players = main.findViewById(R.id.rvPlayer);
        // The unfiltered feed is requested with an empty sex and an empty age bound. The adapter
        // is then polled until it holds the same number of items, because the screen's own request
        // answers asynchronously.
        List<HomePlayBean> all = players("", "");
        LoginTestSupport.waitFor(() -> players.getAdapter().getItemCount() == all.size());

        main.findViewById(R.id.tvFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.btnFeMale).performClick();
        filter.findViewById(R.id.btnDone).performClick();
        // The test fetches the list for sex "1" and maximum age "40", which it takes to be what
        // the dialog's female choice and done button send. assertFalse keeps the later wait from
        // passing on an empty list.
        List<HomePlayBean> women = players("1", "40");
        assertFalse(women.isEmpty());
        // Waiting on the count alone could pass on the old list if both lists had the same size,
        // so the first item's sex must also be 1.
        LoginTestSupport.waitFor(() -> players.getAdapter().getItemCount() == women.size()
                && ((MoreAdapter) players.getAdapter()).getData(0) instanceof HomePlayBean
                && ((HomePlayBean) ((MoreAdapter) players.getAdapter()).getData(0)).getSex() == 1);

        // Robolectric gives views no size until they are measured and laid out. Without this step
        // the RecyclerView binds no children and findViewHolderForAdapterPosition(0) returns null.
        // The phone-sized 1080 by 1920 is large enough for the first row.
        players.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        players.layout(0, 0, 1080, 1920);
        players.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = LoginTestSupport.nextStarted(main);
        assertEquals(GodInfoActivity.class.getName(), page.getComponent().getClassName());
        // The extra godUid must be the uid of the first player in the filtered backend list, which
        // ties the tapped row to the server's order.
        assertEquals(women.get(0).getUid(), page.getStringExtra("godUid"));

        RecyclerView fast = main.findViewById(R.id.rvPlayFast);
        fast.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        fast.layout(0, 0, 1080, 400);
        fast.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent categories = LoginTestSupport.nextStarted(main);
        assertEquals(PlayerActivity.class.getName(), categories.getComponent().getClassName());
        // The default of -1 makes a missing position extra fail the assertion.
        assertEquals(0, categories.getIntExtra("position", -1));
        // its first tab: the recommended gods' skills
        PlayerActivity play = LoginTestSupport.launch(categories);
        RecyclerView skills = play.findViewById(R.id.rvCate);
        LoginTestSupport.Reply recommended = new LoginTestSupport.Reply();
        RequestClient.newHomeRecommend(1, 20, recommended);
        // The expected size of the first tab comes from the recommendation request for page 1 of
        // 20. count must be positive so the wait below cannot pass on an empty list.
        int count = recommended.await().getList(Object.class).size();
        assertTrue(count > 0);
        LoginTestSupport.waitFor(() -> skills.getAdapter().getItemCount() == count);
        // the approved skills only: not Luna's singing, still under review
        List<String> cards = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) {
            HomeCategoryBean card = (HomeCategoryBean) ((MoreAdapter) skills.getAdapter()).getData(i);
            // Each card is recorded as nickname plus category name, and the list's toString
            // becomes the message of a failed assertion, showing every card.
            cards.add(card.getNickname() + " " + card.getCategoryName());
        }
        assertTrue(cards.toString(), cards.contains("Kai Chatting") && cards.contains("Luna Honor of Kings"));
        assertFalse(cards.toString(), cards.contains("Luna Singing"));

        ((TabLayout) play.findViewById(R.id.tabCategory)).getTabAt(3).select(); // 颜值专区: Luna has a video approved
        // The pager's fragments are tagged "android:switcher:" plus the pager id and the position,
        // so the tab at index 3 is found by that tag. requireView throws if that fragment has no
        // view yet.
        RecyclerView looks = play.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpCate + ":3")
                .requireView().findViewById(R.id.rvCate);
        LoginTestSupport.waitFor(() -> looks.getAdapter().getItemCount() > 0);
        assertEquals("Luna", ((HomeCategoryBean) ((MoreAdapter) looks.getAdapter()).getData(0)).getNickname());
    }

    /**
     * Asks the backend for page "1" of the feed with the given sex, minimum age "18", the given
     * maximum age and an empty last argument. It blocks on Reply.await until the backend answers.
     */
    private static List<HomePlayBean> players(String sex, String maxAge) throws Exception {
        LoginTestSupport.Reply reply = new LoginTestSupport.Reply();
        RequestClient.getPlayList("1", sex, "18", maxAge, "", reply);
        return reply.await().getList(HomePlayBean.class);
    }
}
