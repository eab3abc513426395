/*
 * Checks the follows page of the message tab against a local backend and NimCloud. One user logs
 * into IM with the first client and enters a chat room. A second client is made, and a user who
 * follows the first logs in. MainActivity's message tab is then switched to its second page. The
 * single followed user's row must show a status, and tapping the avatar must start the live room
 * with the id that was entered.
 */
package com.gartavo.qiudai.module.message;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The follows page: a followed user who is in a voice room takes the follower there. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aFollowedUserInARoomIsShownThereAndTheRowOpensTheRoom() throws Exception {
        NimCloud.reset();
        LoginTestSupport.imLogin(LoginTestSupport.smsLogin("13800000003"));
        // Entered with the first client, before the second exists, so that the room presence
        // belongs to the followed user and not to the viewer.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData("200001"), 1); // Mia's app, in Luna's room
        NimCloud.newClient();
        loginAs("13800000031"); // Zoe, who follows Mia

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_message).performClick();
        waitFor(() -> main.findViewById(R.id.vpMessage) != null);
        ((ViewPager) main.findViewById(R.id.vpMessage)).setCurrentItem(1);
        waitFor(() -> main.findViewById(R.id.rvFollow) != null && ((RecyclerView) main.findViewById(R.id.rvFollow)).getChildCount() == 1);
        View row = ((RecyclerView) main.findViewById(R.id.rvFollow)).getChildAt(0);
        assertEquals("Mia", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // The status layout is visible only for the user who is in a room; the test counts that as
        // proof the presence reached the list.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlStatus).getVisibility());

        row.findViewById(R.id.ivAvatar).performClick();
        Intent room = nextStarted(main);
        // Compared as a class name string, and the room id must match the one entered at the
        // start.
        assertEquals("com.gartavo.qiudai.avchart.activity.LiveActivity", room.getComponent().getClassName());
        assertEquals("200001", room.getStringExtra("roomId"));
    }
}
