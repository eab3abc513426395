package com.gartavo.qiudai.avchart;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.fragment.CPDailyFragment;
import com.gartavo.qiudai.avchart.fragment.WealthFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 29: a room's ranks, computed by the backend from the gifts given in the room. */
@RunWith(RobolectricTestRunner.class)
public class InRoomRanksTest {
    private static final String ROOM = "200001";

    @BeforeClass
    public static void startBackend() throws Exception {
        RoomTestSupport.startBackend();
    }

    @Test
    public void theWealthRankListsWhoGaveMostFirstAndTheCpRankTodaysPairs() throws Exception {
        RoomTestSupport.login("13800000001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);

        WealthFragment wealth = new WealthFragment();
        wealth.setData(1, ROOM);
        RecyclerView wealthList = show(host, wealth);
        RoomTestSupport.waitFor(() -> wealthList.getAdapter().getItemCount() > 0);
        // Mia gave 20 today and 1000 three days ago, Kai 100
        assertEquals(2, wealthList.getAdapter().getItemCount());
        assertEquals("Mia", name(wealthList, 0));

        CPDailyFragment cp = new CPDailyFragment();
        cp.setData(ROOM);
        RecyclerView cpList = show(host, cp);
        RoomTestSupport.waitFor(() -> cpList.getAdapter().getItemCount() > 0);
        // today: Kai and Luna (100), Mia and Luna (20); Mia and Kai's gift is older than a day
        assertEquals(2, cpList.getAdapter().getItemCount());
    }

    private static RecyclerView show(AppCompatActivity host, Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.list_vips);
    }

    private static String name(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(com.solbevex.nuanting.R.id.tv_name)).getText().toString();
    }
}
