package com.gartavo.qiudai.main.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** The live tab's room lists (the pages ChatRoomV4Fragment makes): the hot list, the followed rooms, entering one. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatForTypeFragmentTest {
    private FragmentActivity host;

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Test
    public void theHotListShowsTheBackendsRoomsAndATapEntersOne() throws Exception {
        Preferences.saveUser(LoginTestSupport.smsLogin("13912340921"));
        RecyclerView rooms = page(1); // "hot recommend": every room type

        LoginTestSupport.waitFor(() -> rooms.getAdapter().getItemCount() == 3);
        layout(rooms);
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent room = LoginTestSupport.nextStarted(host);
        assertEquals(ChatRoomEnterUtils.LIVE_ACTIVITY, room.getComponent().getClassName());
        assertEquals("200001", room.getStringExtra("roomId"));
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

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
