/*
 * Drives the room's top-bar follow button on and off and checks the server's list of followed
 * rooms after each tap. The screen's state is judged by the resource id of the icon the button
 * shows. It then opens the More popup's share item and taps the last entry of the share sheet. The
 * clipboard must then hold a link naming the room.
 */
package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user follows the room from its top bar, unfollows it, and copies its share link. */
@RunWith(RobolectricTestRunner.class)
public class FollowShareRoomTest extends RoomTestSupport {
    /**
     * The same room id is used both to enter the room and to search the followed list and the
     * shared link.
     */
    private static final String ROOM = "200001";

    @Test
    public void aUserFollowsAndUnfollowsTheRoomAndSharesItsLink() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000003");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        ImageView follow = room.findViewById(R.id.iv_room_attention);
        follow.performClick();
        // the screen has the server's answer (its next tap unfollows) once its icon shows the room followed
        RoomTestSupport.waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.mipmap.icon_room_attentioned);
        // The followed list is searched as raw JSON text, so the test relies on the room id being
        // serialized as a quoted string under roomid.
        assertTrue(followed().contains("\"roomid\":\"" + ROOM + "\""));
        follow.performClick();
        // The unfollow is only checked once the icon returns to the unfollowed image, meaning the
        // server's answer has arrived.
        RoomTestSupport.waitFor(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.mipmap.icon_room_top_attention);
        assertFalse(followed().contains("\"roomid\":\"" + ROOM + "\""));

        room.findViewById(R.id.icon_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_share_layout).performClick();
        RoomTestSupport.idle();
        // The share sheet is a DialogFragment tagged base_bottom_dialog. Its list lives in the
        // fragment's dialog, so it is looked up there.
        DialogFragment share = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
        RecyclerView items = share.getDialog().findViewById(R.id.rvShare);
        // An explicit measure and layout make the list bind rows, so that the last position has a
        // view holder to click.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        // the last item copies the link
        items.findViewHolderForAdapterPosition(items.getAdapter().getItemCount() - 1).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The link is passed as the failure message, so a wrong link is shown in the report.
        assertTrue(link, link.contains("/room/index.html?roomid=" + ROOM));
    }

    /**
     * Fetches the followed rooms and returns the reply's raw data text for string matching. An
     * interruption while awaiting becomes an AssertionError.
     */
    private static String followed() {
        try {
            RoomTestSupport.Reply rooms = new RoomTestSupport.Reply();
            RequestClient.getFolloweRoom(1, 20, 0, rooms);
            return rooms.await().getData();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
