/*
 * Checks joining a guild by invite code. With a saved user, a known code makes the screen show a
 * dialog with the guild's name. Confirming starts the result screen, which says the application is
 * under review, and the server's guild detail then names that guild. An unknown code instead shows
 * the server's message as a toast and opens no dialog.
 */
package com.gartavo.qiudai.module.uc.guild;

import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.smsLogin;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Joining a guild: the invite code names the guild, the user confirms, the application is made and the result
 * page says it is under review.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildEnterActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theCodesGuildIsConfirmedAndApplied() throws Exception {
        // Each test logs in a different user before the screen is built, and the requests use the
        // saved user.
        Preferences.saveUser(smsLogin("13912348811"));
        GuildEnterActivity screen = Robolectric.buildActivity(GuildEnterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_code)).setText("star01");
        screen.findViewById(R.id.btn_submit).performClick();
        // The dialog appears only after the server has answered the code, so the test waits for
        // one that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Starlight Guild", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        // Confirming in the dialog makes the application, and the screen then starts the result
        // page.
        dialog.findViewById(R.id.btn_confirm).performClick();

        Intent next = nextStarted(screen);
        GuildResultActivity result = launch(next);
        assertEquals("公会  Starlight Guild  正在审核中", ((TextView) result.findViewById(R.id.tv_tip1)).getText().toString());
        result.findViewById(R.id.btn_confirm).performClick();
        // The result page's confirm button closes it.
        assertTrue(result.isFinishing());
        Reply detail = new Reply();
        RequestClient.querySociatyDetail(detail);
        // The server is queried directly, so the application is checked apart from what the
        // screens show.
        STResponse reply = detail.await();
        // If the request failed, the server's message becomes the failure message.
        assertTrue(reply.getMessage(), reply.isSuccess());
        assertEquals("Starlight Guild", JSON.parseObject(reply.getData()).getString("sociatyName"));
    }

    @Test
    public void anUnknownCodeIsRefusedWithTheServersMessage() throws Exception {
        Preferences.saveUser(smsLogin("13912348812"));
        GuildEnterActivity screen = Robolectric.buildActivity(GuildEnterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_code)).setText("NOPE");
        screen.findViewById(R.id.btn_submit).performClick();
        // Any toast ends the wait, and its text must be the server's refusal.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No guild has this invite code", ShadowToast.getTextOfLatestToast());
        // The refusal must not open the confirm dialog: either there is no dialog, or the latest
        // one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
