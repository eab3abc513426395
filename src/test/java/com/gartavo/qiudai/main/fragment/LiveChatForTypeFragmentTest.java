package com.gartavo.qiudai.main.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** The live tab's room lists (the pages ChatRoomV4Fragment makes): the followed rooms. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatForTypeFragmentTest {
    private FragmentActivity host;

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theFollowedPageListsOnlyTheRoomsTheUserFollows() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13912340922"));
        LoginTestSupport.Reply followed = new LoginTestSupport.Reply();
        RequestClient.setFolloweRoom("200003", followed);
        assertEquals(200, followed.await().getCode());

        RecyclerView rooms = page(0); // "my attention"
        LoginTestSupport.waitFor(() -> rooms.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, host.findViewById(R.id.emptyView).getVisibility());
    }

    /** A page of the live tab as ChatRoomV4Fragment sets it up: type 0, at the given tab position. */
    private RecyclerView page(int position) {
        LiveChatForTypeFragment page = new LiveChatForTypeFragment();
        page.setData(0, new HashMap<>(), position, new HashMap<>());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(getMainLooper()).idle();
        return page.getView().findViewById(R.id.recyclerview_rooms);
    }
}
