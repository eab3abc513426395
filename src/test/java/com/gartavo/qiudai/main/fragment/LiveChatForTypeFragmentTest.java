/*
 * Checks that the live tab's followed-rooms page lists only the rooms the user follows, and that a
 * room type's page labels its rows with that type. The test hosts ChatRoomV4Fragment in a bare
 * FragmentActivity and finds its child LiveChatForTypeFragment pages through the child fragment
 * manager. A logged-in user must be saved to Preferences before the fragment is built, because the
 * fragment's requests load that user's data. The tabs and adapters fill from the backend, so every
 * read first polls with waitFor and then forces a layout so the rows exist as child views.
 */
package com.gartavo.qiudai.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.config.preference.Preferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live tab's first page (the LiveChatForTypeFragment ChatRoomV4Fragment makes at 0): the followed rooms; a room
 * type's tab lists the rooms of that type, each labelled with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatForTypeFragmentTest {

    /**
     * Runs once for the whole class, so the backend keeps its state across any tests added here.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theFollowedTabListsOnlyTheRoomsTheUserFollows() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13800000031")); // Zoe, who follows Mia's room 200003
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatRoomV4Fragment live = ChatRoomV4Fragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        TabLayout tabs = live.requireView().findViewById(R.id.tabLayout);
        // More than two tabs means the room types have arrived after the two fixed tabs; selecting
        // index 3 before then would hit a missing tab.
        LoginTestSupport.waitFor(() -> tabs.getTabCount() > 2);
        tabs.getTabAt(0).select(); // "my attention"

        // Index 0 is the first page the pager created, the followed-rooms page selected above.
        LiveChatForTypeFragment page = (LiveChatForTypeFragment) live.getChildFragmentManager().getFragments().get(0);
        RecyclerView rooms = page.requireView().findViewById(R.id.recyclerview_rooms);
        LoginTestSupport.waitFor(() -> rooms.getAdapter().getItemCount() > 0);
        // Exactly one row shows that rooms the user does not follow are kept out of this page.
        assertEquals(1, rooms.getAdapter().getItemCount());
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would return null without these two calls.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 1920);
        assertEquals("Quiet Corner", ((TextView) rooms.getChildAt(0).findViewById(R.id.roomName)).getText().toString());
        // no game is played in it: its row says nothing of playing
        assertFalse(rooms.getChildAt(0).findViewById(R.id.title_playing).isShown());

        tabs.getTabAt(3).select(); // after "my attention" and "hot": the first room type's, then CP
        // The tag has the form FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>", so position 3 finds the page behind the tab just selected.
        LiveChatForTypeFragment cp = (LiveChatForTypeFragment) live.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":3");
        RecyclerView cpRooms = cp.requireView().findViewById(R.id.recyclerview_rooms);
        LoginTestSupport.waitFor(() -> cpRooms.getAdapter().getItemCount() > 0);
        cpRooms.measure(0, 0);
        cpRooms.layout(0, 0, 1080, 1920);
        assertEquals("Luna's Night Songs", ((TextView) cpRooms.getChildAt(0).findViewById(R.id.roomName)).getText().toString());
        assertEquals("CP", ((TextView) cpRooms.getChildAt(0).findViewById(R.id.roomType)).getText().toString());
    }
}
