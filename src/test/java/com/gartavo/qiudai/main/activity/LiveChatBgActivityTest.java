/*
 * Walks a user's path from a room's background list through the preview screen. Tapping a
 * background that is not yet owned opens the preview, whose button buys it after a confirm dialog,
 * and a second press applies it. The result is then checked through getRoomBgTypeList rather than
 * on the screen alone. The roomid extra ties every step to one room, and the data extra carried to
 * the preview identifies which background was bought.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gartavo.qiudai.login.LoginTestSupport;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.RoomBgBean;
import com.gartavo.qiudai.main.model.RoomBgListBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A priced room background is bought on the way to applying it, then shows as the room's. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatBgActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void applyingAnUnboughtBackgroundBuysItFirstThenItIsTheRoomsOwn() throws Exception {
        loginAs("13800000004");
        // A bare Intent carrying only roomid is enough, because buildActivity sets the component
        // itself.
        LiveChatBgActivity list = Robolectric.buildActivity(LiveChatBgActivity.class,
                new Intent().putExtra("roomid", "200002")).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerview_rooms);
        // Three backgrounds must be listed before any row is clicked, so position 1 below exists.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // A zero spec is UNSPECIFIED in both directions, which is enough for the grid to bind its
        // rows before the layout call.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Position 1 is chosen; the test relies on it being a priced background the room does not
        // own yet.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PreViewRoomBackgroudActivity.class.getName(), open.getComponent().getClassName());

        PreViewRoomBackgroudActivity preview = Robolectric.buildActivity(PreViewRoomBackgroudActivity.class, open).setup().get();
        TextView button = preview.findViewById(R.id.btn_buy_or_use);
        // The first press buys, and the confirm dialog must be accepted before the purchase goes
        // ahead.
        button.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_ok).performClick();
        String using = preview.getString(R.string.msg_code_roombg_using);
        String bought = preview.getString(R.string.msg_code_room_bg_buy_success);
        // Waiting for the purchase toast makes sure the second press comes only after the purchase
        // has been answered.
        waitFor(() -> bought.equals(ShadowToast.getTextOfLatestToast()));
        button.performClick();
        // contentEquals compares against the button's CharSequence whatever its concrete type.
        waitFor(() -> using.contentEquals(button.getText()));

        LoginTestSupport.Reply mine = new LoginTestSupport.Reply();
        // Reads the room's backgrounds back from the backend: exactly one entry means only the
        // bought background is owned, and isUse shows it is applied.
        RequestClient.getRoomBgTypeList("200002", 0, 1, 20, 1, mine);
        RoomBgListBean page = mine.await().getObject(RoomBgListBean.class);
        assertEquals(1, page.getList().size());
        RoomBgBean own = page.getList().get(0);
        // The owned entry has the same id as the background handed to the preview under the data
        // extra.
        assertEquals(((RoomBgBean) open.getSerializableExtra("data")).getId(), own.getId());
        assertTrue(own.isUse());
    }
}
