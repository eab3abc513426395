package com.gartavo.qiudai.main.fragment;

import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.config.preference.Preferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The wealth board of the day, summed by the stand-in from the gifts it recorded: the seeded gifts of today put Kai (100 diamonds) first. */
@RunWith(RobolectricTestRunner.class)
public class RankWealthFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theBiggestGiverOfTheDayLeadsTheBoard() throws Exception {
        Preferences.saveUser(smsLogin("13912348821"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RankWealthFragment board = new RankWealthFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, board).commitNow();
        RecyclerView day = board.getView().findViewById(R.id.recycler_day);
        waitFor(() -> day.getAdapter() != null);
        day.measure(0, 0);
        day.layout(0, 0, 1000, 2000);
        // The podium puts first place in the middle slot (1), second on the left.
        TextView first = day.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_rank_name);
        assertEquals("Kai", first.getText().toString());
    }
}
