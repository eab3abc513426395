/*
 * Tests GameGangUpRoomFragment, the team room hall, hosted in a bare FragmentActivity that is
 * rebuilt with a new login before each test. Tapping a game in the hall's strip opens
 * MatchingGameRoomDialog. That dialog either finds an open room of the game and starts the live
 * room, or reports that none is open and offers a retry. The filter button opens the category
 * sheet, and the game chosen there filters the recommended list. The helpers drive time by hand,
 * idling the main looper for fixed spans so delayed work runs at once, while waitFor covers the
 * backend's answers.
 */
package com.gartavo.qiudai.main.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.fragment.GameGangUpRoomFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * In the team room hall (GameGangUpRoomFragment, which nothing shows): a game of its strip matches into a
 * gang-up room of that game; its list, filtered by a game, shows that game's rooms, a locked one locked.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingGameRoomDialogTest {
    /**
     * Both fields are rebuilt in setUp, so each test gets a new hall with its own fragment
     * managers.
     */
    private FragmentActivity host;
    private GameGangUpRoomFragment hall;

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        // Every test logs in afresh and saves the session before the hall loads anything.
        Preferences.saveUser(LoginTestSupport.smsLogin("13912340911"));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        hall = GameGangUpRoomFragment.newInstance();
        // commitNow attaches the hall synchronously, so its view exists when setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
    }

    @Test
    public void matchingAGameWithAnOpenTeamRoomEntersIt() throws Exception {
        MatchingGameRoomDialog dialog = match(0); // Honor of Kings: Kai's ranked room is open
        // The success text appears only once the backend answers the match.
        LoginTestSupport.waitFor(() -> text(dialog, R.id.tvContent).equals(host.getString(R.string.msg_code_tips_matching_success)));
        // Idling 1.5 s of looper time runs the step that enters the room after success, so the
        // started intent can be read next.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent room = LoginTestSupport.nextStarted(host);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        // The matched room's id travels as a string extra.
        assertEquals("200002", room.getStringExtra("roomId"));
    }

    @Test
    public void aGameWithNoOpenTeamRoomOffersARetry() throws Exception {
        MatchingGameRoomDialog dialog = match(1); // PUBG Mobile: its one team room is locked
        // The button turns to the retry label when no open room is found.
        LoginTestSupport.waitFor(() -> text(dialog, R.id.btn).equals(host.getString(R.string.msg_code_btn_matching_retry)));
        assertEquals(host.getString(R.string.msg_code_tips_error_matching_black_room), text(dialog, R.id.tvContent));
        // Nothing was started: a failed match enters no room.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theListFilteredByAGameShowsItsLockedRoomLocked() throws Exception {
        // The sheet is added as a child of the hall, so it is searched in the hall's child
        // manager, not the host's.
        hall.requireView().findViewById(R.id.ivFilter).performClick();
        LoginTestSupport.waitFor(() -> shown(hall.getChildFragmentManager(), AllGangUpCategoryDialog.class) != null);
        AllGangUpCategoryDialog games = shown(hall.getChildFragmentManager(), AllGangUpCategoryDialog.class);
        RecyclerView groups = games.requireView().findViewById(R.id.allCateGory);
        LoginTestSupport.waitFor(() -> groups.getAdapter().getItemCount() > 0);
        layout(groups);
        RecyclerView group = groups.getChildAt(0).findViewById(R.id.categoryList);
        layout(group);
        // The second game of the first group is picked, index 1 in its inner list.
        group.getChildAt(1).findViewById(R.id.item).performClick(); // PUBG Mobile

        // The tag is the name FragmentPagerAdapter gives the page at position 0 of that view
        // pager, which is how the recommended page is found.
        Fragment recommended = hall.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        RecyclerView rooms = recommended.requireView().findViewById(R.id.gameRecommendRoom);
        // Once filtered, exactly one room of the chosen game is expected.
        LoginTestSupport.waitFor(() -> rooms.getAdapter().getItemCount() == 1);
        layout(rooms);
        assertEquals("Squad Night", ((TextView) rooms.getChildAt(0).findViewById(R.id.tvSign)).getText().toString());
        // The lock icon is shown for the one room of this game, which is locked.
        assertEquals(View.VISIBLE, rooms.getChildAt(0).findViewById(R.id.lock).getVisibility());
    }

    /** Taps the game at the position of the hall's strip; its match dialog, 4 s into the animation (the request is out). */
    private MatchingGameRoomDialog match(int position) throws InterruptedException {
        RecyclerView strip = hall.requireView().findViewById(R.id.gameList);
        LoginTestSupport.waitFor(() -> strip.getAdapter().getItemCount() > position);
        // Scrolling before layout makes the holder at this position bound, since
        // findViewHolderForAdapterPosition returns null for an unbound one.
        strip.scrollToPosition(position);
        layout(strip);
        strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item).performClick();
        // idleFor moves the looper clock ahead, so posted and delayed work due within 4 s runs at
        // once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The match dialog is searched in the host's manager, unlike the filter sheet, which sits
        // in the hall's child manager.
        return shown(host.getSupportFragmentManager(), MatchingGameRoomDialog.class);
    }

    /** The fragment of the type the manager shows. */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Returns the first attached fragment of the type, or null when there is none.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(MatchingGameRoomDialog dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
