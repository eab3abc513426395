package com.gartavo.qiudai.module.uc.guild;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.main.activity.MineActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Job 63: a signed guild member opens "my guild" from the Mine page and asks to leave; leaving at once costs a penalty. */
@RunWith(RobolectricTestRunner.class)
public class GuildManagerActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void anUnpaidPenaltyKeepsTheMemberAndAnAmicableExitIsAsked() throws Exception {
        Preferences.saveUser(smsLogin("13800000021")); // Iris, signed to Starlight Guild
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        GuildManagerActivity guild = myGuild(mine);
        TextView name = guild.findViewById(R.id.tvGuildName);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Starlight Guild", name.getText().toString());
        assertEquals("70%", ((TextView) guild.findViewById(R.id.tvSettlement)).getText().toString());
        View next = guild.findViewById(R.id.btnThreeNext);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();

        Intent exitIntent = nextStarted(guild);
        assertEquals("Starlight Guild", exitIntent.getStringExtra("sociatyName"));
        GuildExitActivity exit = launch(exitIntent);

        // leaving at once costs a penalty: unpaid, its screen stays open and she is still in the guild
        exit.findViewById(R.id.btnExitAlways).performClick();
        GuildExitAlwaysActivity penalty = launch(nextStarted(exit));
        assertEquals("200元", ((TextView) penalty.findViewById(R.id.tvTotalPrice)).getText().toString());
        penalty.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(penalty.isFinishing());
        assertFalse(guild.isFinishing());

        next.performClick();
        GuildExitActivity amicable = launch(nextStarted(guild));
        amicable.findViewById(R.id.btnExitAmicable).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(amicable::isFinishing);
        assertTrue(guild.isFinishing());

        Reply detail = new Reply();
        RequestClient.querySociatyDetail(detail);
        assertEquals(50, JSON.parseObject(detail.await().getData()) // 50: asked to quit
                .getJSONArray("sociatyApplyRecordList").getJSONObject(0).getIntValue("status"));
        // her guild shows the request, with no accept or refuse (those are for a renewal or change the guild asks)
        RecyclerView records = myGuild(mine).findViewById(R.id.rvStatus);
        waitFor(() -> {
            records.measure(0, 0);
            records.layout(0, 0, 1080, 1920);
            return records.getChildCount() > 0;
        });
        assertFalse(records.getChildAt(0).findViewById(R.id.btnAccept).isShown());
    }

    private static GuildManagerActivity myGuild(MineActivity mine) throws Exception {
        GridView menu = mine.findViewById(R.id.gridview);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MineOperationBean) menu.getAdapter().getItem(i)).getResId() == R.mipmap.icon_my_guild) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
        return launch(nextStarted(mine));
    }
}
