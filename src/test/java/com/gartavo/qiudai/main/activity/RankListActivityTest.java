/*
 * Checks the ranking board as the live tab opens it. The user's own wealth place and gap are first
 * fetched from RequestClient. The test then hosts ChatRoomV4Fragment in a bare activity and clicks
 * its second rank card to launch RankListActivity. On the board it pages through the wealth,
 * week-star and experts fragments by ViewPager index, and compares each page's own-rank texts with
 * the backend values or with the "not ranked" strings. Each page fills in asynchronously, so every
 * read is preceded by a poll.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.fragment.ChatRoomV4Fragment;
import com.gartavo.qiudai.main.fragment.RankDarenFragment;
import com.gartavo.qiudai.main.fragment.RankWealthFragment;
import com.gartavo.qiudai.main.fragment.RankWeekStarFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The ranking board, opened from the live tab's second rank card at the wealth page; its week-star page, where
 * a user who received none of the star gift is told she is not on its hosts' board; its experts' page, where she, who
 * takes no orders, is told the gap to get onto it.
 */
@RunWith(RobolectricTestRunner.class)
public class RankListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // One server is shared by the whole class.
        StandInServer.start();
    }

    @Test
    public void aGiverBehindTheFirstSeesHisPlaceAndTheGapToTheNext() throws Exception {
        UserBean mia = smsLogin("13800000003"); // gave 20 diamonds today, Kai 100
        // Saved so that screens reading the current user from preferences find this login.
        Preferences.saveUser(mia);
        Reply board = new Reply();
        RequestClient.getWealthRankMessage(mia.getUid(), mia.getAccessToken(), board);
        // perDayRank holds place and gap joined by "_"; for example, "3_80" splits into place "3"
        // and gap "80", shown as tv_my_num and tv_price.
        String[] mine = JSON.parseObject(board.await().getData()).getString("perDayRank").split("_");
        // Any place after first is required, since the first place has no gap to a place ahead.
        assertTrue(Integer.parseInt(mine[0]) > 1);

        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatRoomV4Fragment live = ChatRoomV4Fragment.newInstance();
        // commitNow attaches the fragment synchronously, so requireView() works on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        RecyclerView cards = live.requireView().findViewById(R.id.rank_list);
        waitFor(() -> cards.getAdapter().getItemCount() == 3);
        // An unspecified measure and a 2000 px wide layout give enough room that position 1 is
        // bound; findViewHolderForAdapterPosition returns null for an unbound position.
        cards.measure(0, 0);
        cards.layout(0, 0, 2000, 500);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();

        RankListActivity screen = launch(nextStarted(main));
        // Page index 3 is the wealth page the second card opens to.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.vp_rank_pager)).getCurrentItem());
        View page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last RankWealthFragment found among the activity's fragments.
            page = f instanceof RankWealthFragment ? f.getView() : page;
        }
        TextView place = page.findViewById(R.id.tv_my_num);
        waitFor(() -> place.getText().length() > 0);
        // The place text wraps the backend's place in the board's own wording.
        assertEquals("我的排名：第" + mine[0] + "名", place.getText().toString());
        assertEquals(mine[1], ((TextView) page.findViewById(R.id.tv_price)).getText().toString());

        // the week's star page names the star gift on each host's row
        ((ViewPager) screen.findViewById(R.id.vp_rank_pager)).setCurrentItem(2);
        View stars = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            stars = f instanceof RankWeekStarFragment ? f.getView() : stars;
        }
        View starPage = stars;
        java.util.ArrayList<View> received = new java.util.ArrayList<>();
        // Layout happens inside the poll because the rows arrive later; the list is cleared each
        // time so that retries do not pile up matches.
        waitFor(() -> {
            starPage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            starPage.layout(0, 0, 1080, 1920);
            received.clear();
            starPage.findViewsWithText(received, screen.getString(R.string.msg_code_receive), View.FIND_VIEWS_WITH_TEXT);
            return !received.isEmpty();
        });
        for (View row : received) {
            // Every "received" row must name one of the four star gifts followed by a count.
            assertTrue(((TextView) row).getText().toString(), ((TextView) row).getText().toString().matches("收到：(Rose|Heart|Crown|Rocket)x\\d+"));
        }
        // She received no star gift, so the "not ranked" text appears in place of a place.
        assertEquals(screen.getString(R.string.msg_code_rank_meili_f), ((TextView) starPage.findViewById(R.id.tv_my_num)).getText().toString());
        // The gap text is a number followed by the board's suffix string.
        assertTrue(((TextView) starPage.findViewById(R.id.tv_price)).getText().toString().matches("\\d+" + screen.getString(R.string.msg_code_rank_start_e)));

        // she takes no orders, so she is not on the experts' board either: told the gap to get onto it
        ((ViewPager) screen.findViewById(R.id.vp_rank_pager)).setCurrentItem(5);
        View experts = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            experts = f instanceof RankDarenFragment ? f.getView() : experts;
        }
        TextView unranked = experts.findViewById(R.id.tv_my_num);
        waitFor(() -> unranked.getText().length() > 0);
        assertEquals(screen.getString(R.string.msg_code_rank_meili_f), unranked.getText().toString());
        // Unranked users get the "start" prompt in tv_gap, while tv_price holds only the number
        // they need.
        assertEquals(screen.getString(R.string.msg_code_rank_start_c),
                ((TextView) experts.findViewById(R.id.tv_gap)).getText().toString());
        assertTrue(((TextView) experts.findViewById(R.id.tv_price)).getText().toString().matches("\\d+"));
    }
}
