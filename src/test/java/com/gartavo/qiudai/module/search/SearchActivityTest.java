/*
 * Searches a name and follows both kinds of result. With a saved user, SearchActivity is opened as
 * the live tab's search bar opens it. The screen searches for a name, and the main looper is
 * drained so that the result fragment is added. Its user tab must list one user, whose row opens
 * GodInfoActivity with that user's id. Its room tab must list one room, whose row starts the live
 * activity with the room's id.
 */
package com.gartavo.qiudai.module.search;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void aNameFindsTheUserAndTheRoomAndEachOpens() throws Exception {
        // The user is saved as logged in before the activity is built, because the search requests
        // run as that user.
        Preferences.saveUser(LoginTestSupport.smsLogin("13912346902"));
        // as the live tab's search bar opens it
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchActivity.OPEN_KEY_BOARD, true)).setup().get();
        search.etSearch.setText("Kai");
        search.tvSearch.performClick();
        // Idling runs the main-looper work the search tap posted, including adding the result
        // fragment that child looks for next.
        shadowOf(getMainLooper()).idle();
        SearchResultFragment result = child(search.getSupportFragmentManager().getFragments(), SearchResultFragment.class);
        // The whole window is laid out so that the result fragment's tabs and pages have views
        // before a tab is selected.
        layout(search.getWindow().getDecorView());

        // Tab 1 shows users and tab 2 shows rooms; each selection adds its own child fragment to
        // the result fragment.
        result.tabResult.getTabAt(1).select();
        SearchResultUserFragment users = child(result.getChildFragmentManager().getFragments(), SearchResultUserFragment.class);
        waitFor(() -> users.rvGod.getAdapter().getItemCount() == 1);
        layout(users.rvGod);
        View kai = users.rvGod.getChildAt(0);
        assertEquals("Kai", ((TextView) kai.findViewById(R.id.tvName)).getText().toString());
        kai.findViewById(R.id.rootView).performClick();
        Intent page = nextStarted(search);
        assertEquals(GodInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("100002", page.getStringExtra("godUid"));

        result.tabResult.getTabAt(2).select();
        SearchResultRoomFragment rooms = child(result.getChildFragmentManager().getFragments(), SearchResultRoomFragment.class);
        waitFor(() -> rooms.rvRoom.getAdapter().getItemCount() == 1);
        layout(rooms.rvRoom);
        rooms.rvRoom.getChildAt(0).performClick();
        Intent room = nextStarted(search);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        assertEquals("200002", room.getStringExtra("roomId"));
    }

    /**
     * Returns the first fragment that is an instance of type. If none is, it throws an
     * AssertionError naming the type and listing the fragments, so a missing fragment fails here
     * with a message and not later with a null.
     */
    private static <T> T child(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    /**
     * Measures to an exact 1080 by 1920 and lays out, which creates a list's rows. It then idles
     * the main looper so that work posted during layout has run before any children are read.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(getMainLooper()).idle();
    }
}
