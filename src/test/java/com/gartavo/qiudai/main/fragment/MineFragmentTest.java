/*
 * Checks the Mine page opened from MainActivity's message tab: its profile card and its menu, the
 * recharge prompt for a user with no wealth, and the sharing of a voice report handed over by the
 * report web page. ProfileBackend.loginAs sets the current user before each screen is built.
 * Screens are opened by reading the Intent a click started and launching it with LoginTestSupport.
 * Menu entries are found by their icon resource. The report is handed over by calling the
 * WebView's registered JavaScript interface through reflection.
 */
package com.gartavo.qiudai.main.fragment;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.MineActivity;
import com.gartavo.qiudai.module.uc.dress.PersonalityDressActivity;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import standin.StandInServer;

/**
 * The "Mine" page, opened from the avatar on the message tab: the profile card, its menu;
 * its voice report page shares the report.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the backend once for the class; the later tests log in with accounts already on
        // it.
        StandInServer.start();
    }

    @Test
    public void theAvatarOpensMinesCardWhoseMenuLeadsToDressUp() throws Exception {
        loginAs("13800000003"); // Mia
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The avatar lives on the message tab, so that tab is opened first.
        main.findViewById(R.id.navigation_message).performClick();
        // The avatar view is added only after the tab's content has loaded, so the test waits for
        // it.
        waitFor(() -> main.findViewById(R.id.ivAvatar) != null);
        main.findViewById(R.id.ivAvatar).performClick();
        Intent opened = nextStarted(main);
        assertEquals(MineActivity.class.getName(), opened.getComponent().getClassName());
        Activity mine = launch(opened);
        // tv_nickname is looked up through the com.solbevex.nuanting R class, not this app's R.
        TextView nickname = mine.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        // The nickname is filled by a request, so the test waits until it shows.
        waitFor(() -> "Mia".equals(nickname.getText().toString()));
        // The card shows the user's number after a full-width colon, "ID：", exactly as compared
        // here.
        assertEquals("ID：100003", ((TextView) mine.findViewById(R.id.tv_daidai_number)).getText().toString());

        GridView menu = mine.findViewById(R.id.gridview);
        waitFor(() -> menu.getAdapter() != null);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Entries are matched by icon resource id and not by position, so a reordered menu
            // still finds the dress-up entry.
            if (((MineOperationBean) menu.getAdapter().getItem(i)).getResId() == R.mipmap.icon_mine_gxzb) {
                menu.performItemClick(null, i, i);
            }
        }
        assertEquals(PersonalityDressActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }

    @Test
    public void aUserWithNoWealthIsAskedToRechargeInsteadOfSeeingThePrivileges() throws Exception {
        loginAs("13610000041"); // new, nothing spent
        // MineActivity is built directly here; the avatar path is already covered by the test
        // above.
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.iv_to_wealth).performClick();
        // With nothing spent, the wealth button shows a dialog instead of starting the privileges
        // screen.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(mine.getString(R.string.msg_code_toast_chongzhi_one_diamond),
                ((TextView) ask.findViewById(R.id.tv_dialog_info)).getText().toString());
        // Confirming the dialog is what starts the recharge screen.
        ask.findViewById(R.id.btn_ok).performClick();
        assertEquals(DiamondRechargeActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }

    @Test
    public void theVoiceReportPageSharesTheReportItHandsOver() throws Exception {
        loginAs("13800000003"); // Mia
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        GridView menu = mine.findViewById(R.id.gridview);
        waitFor(() -> menu.getAdapter() != null);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MineOperationBean) menu.getAdapter().getItem(i)).getResId() == R.mipmap.icon_mine_voice) {
                menu.performItemClick(null, i, i);
            }
        }
        // The voice entry starts H5CommonActivity, which is launched so its WebView and bridge
        // exist.
        H5CommonActivity report = launch(nextStarted(mine));
        // the page hands its report through the bridge, as its script does
        Object bridge = shadowOf((WebView) report.findViewById(R.id.webview)).getJavascriptInterface("AndroidBridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        // The bridge's class may not be public, so the method is made accessible before the
        // reflective call.
        call.setAccessible(true);
        // The arguments are an action name, a JSON payload and a callback id; the payload's
        // nickname, first timbre label and percent are the values the share card shows below.
        call.invoke(bridge, "voiceReport", "{\"nickname\":\"Mia\",\"sex\":1,\"age\":\"21\",\"love\":\"92\","
                + "\"mainTimbreJson\":[{\"label\":\"少女音\",\"percent\":\"65%\"}]}", "cb_1");
        // Lets whatever the bridge posted to the main thread run before the share button is
        // pressed.
        shadowOf(getMainLooper()).idle();

        report.findViewById(R.id.topbar_right_text).performClick();
        shadowOf(getMainLooper()).idle();
        ShareDialog sheet = null;
        // Looks for the ShareDialog among the fragments; if none is found, sheet stays null and
        // the next line throws.
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialog) {
                sheet = (ShareDialog) f;
            }
        }
        // The card's fields are read inside the shareBg view, the part of the sheet that shows the
        // report.
        View card = sheet.requireView().findViewById(R.id.shareBg);
        assertEquals("Mia", ((TextView) card.findViewById(com.solbevex.nuanting.R.id.tvNickname)).getText().toString());
        assertEquals("少女音", ((TextView) card.findViewById(R.id.tvMainTimbre)).getText().toString());
        assertEquals("65%", ((TextView) card.findViewById(R.id.tvMainPercent)).getText().toString());
    }
}
