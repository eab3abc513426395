package com.gartavo.qiudai.main.fragment;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.ProfileBackend.until;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.MineActivity;
import com.gartavo.qiudai.module.uc.dress.PersonalityDressActivity;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Job 44: the "Mine" page, opened from the avatar on the message tab: the profile card, its menu. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theAvatarOpensMinesCardWhoseMenuLeadsToDressUp() throws Exception {
        loginAs("13800000003"); // Mia
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_message).performClick();
        until(() -> main.findViewById(R.id.ivAvatar) != null);
        main.findViewById(R.id.ivAvatar).performClick();
        Intent opened = nextStarted(main);
        assertEquals(MineActivity.class.getName(), opened.getComponent().getClassName());
        Activity mine = launch(opened);
        TextView nickname = mine.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        until(() -> "Mia".equals(nickname.getText().toString()));
        assertEquals("ID：100003", ((TextView) mine.findViewById(R.id.tv_daidai_number)).getText().toString());

        GridView menu = mine.findViewById(R.id.gridview);
        until(() -> menu.getAdapter() != null);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MineOperationBean) menu.getAdapter().getItem(i)).getResId() == R.mipmap.icon_mine_gxzb) {
                menu.performItemClick(null, i, i);
            }
        }
        assertEquals(PersonalityDressActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }

    @Test
    public void aUserWithNoWealthIsAskedToRechargeInsteadOfSeeingThePrivileges() throws Exception {
        loginAs("13610000041"); // new, nothing spent
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.iv_to_wealth).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(mine.getString(R.string.msg_code_toast_chongzhi_one_diamond),
                ((TextView) ask.findViewById(R.id.tv_dialog_info)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();
        assertEquals(DiamondRechargeActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }
}
