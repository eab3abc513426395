package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.CPDailyFragment;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room's ranks, opened from its title, computed by the backend from the gifts given in the room. */
@RunWith(RobolectricTestRunner.class)
public class InRoomRanksTest extends RoomTestSupport {
    private static final String ROOM = "200001";

    @Test
    public void theWealthRankListsTodaysGiversAndTheCpRankTodaysPairs() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000002");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        Thread.sleep(1000); // the app drops a tap within a second of the last one (Tools.isFastClick), an earlier test's too
        room.findViewById(R.id.layout_room_top).performClick();
        RoomTestSupport.idle();
        DialogFragment rankDialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
        Dialog ranks = rankDialog.getDialog();
        RecyclerView wealth = ranks.findViewById(R.id.list);
        // today Kai gave 100 (and more in the gift tests) and Mia 20 (her 1000 is three days old): Kai first, in the podium's middle
        RoomTestSupport.waitFor(() -> wealth.getAdapter() != null && wealth.getAdapter().getItemCount() > 0);
        wealth.measure(0, 0);
        wealth.layout(0, 0, 1000, 2000);
        assertEquals("Kai", nick(wealth, 1));
        assertEquals("Mia", nick(wealth, 0));
        String shown = LoginTestSupport.describe(ranks);
        assertTrue(shown, shown.contains("#rank_tip \"第1名\""));

        tab(ranks, "CP榜").performClick();
        RoomTestSupport.idle();
        Fragment cpTab = null;
        for (Fragment tab : rankDialog.getChildFragmentManager().getFragments()) {
            cpTab = tab instanceof CPDailyFragment ? tab : cpTab;
        }
        RecyclerView cp = cpTab.getView().findViewById(R.id.list_vips);
        // today: Kai and Luna (100), Mia and Luna (20); Mia and Kai's gift is older than a day
        RoomTestSupport.waitFor(() -> cp.getAdapter() != null && cp.getAdapter().getItemCount() > 0);
        assertEquals(2, cp.getAdapter().getItemCount());
    }

    private static String nick(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvNick)).getText().toString();
    }

    private static View tab(Dialog dialog, String title) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void closingTheRanksBeforeAnAbsentGiversProfileArrivesLeavesTheRoomOpen() throws Exception {
        NimCloud.reset();
        RoomTestSupport.login("13800000003");
        LiveActivity room = RoomTestSupport.enterRoom(ROOM);
        Thread.sleep(1000); // the app drops a tap within a second of the last one (Tools.isFastClick)
        room.findViewById(R.id.layout_room_top).performClick();
        RoomTestSupport.idle();
        DialogFragment rankDialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
        RecyclerView wealth = rankDialog.getDialog().findViewById(R.id.list);
        RoomTestSupport.waitFor(() -> wealth.getAdapter() != null && wealth.getAdapter().getItemCount() > 0);
        wealth.measure(0, 0);
        wealth.layout(0, 0, 1000, 2000);
        // Kai, first today, is not in the room: his card waits for his profile, and the ranks are closed before it comes
        assertEquals("Kai", nick(wealth, 1));
        wealth.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        rankDialog.dismiss(); // as a tap beside the ranks closes them, at once
        room.getSupportFragmentManager().executePendingTransactions();
        RoomTestSupport.waitFor(LoginTestSupport::allAnswered);
        assertFalse(room.isFinishing());
    }
}
