/*
 * Drives the campaign screen end to end under Robolectric: a logged-in player opens
 * GodCampaignActivity, waits for the grid to load its single skill, taps it and confirms the
 * dialog, then checks the campaign flag in two places. The first is the grid item and the second
 * is a fresh getUserCategory request. The flag is read before the click, so the test holds
 * whichever way the seeded value starts.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

/** A god switches an approved skill into the eight-yuan campaign from the campaign grid. */
@RunWith(RobolectricTestRunner.class)
public class GodCampaignActivityTest {

    @Test
    public void kaiSwitchesChattingIntoTheEightYuanCampaign() throws Exception {
        LoginTestSupport.startBackend();
        // The returned user supplies the uid and access token for the backend read-back at the
        // end.
        UserBean kai = loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GodCampaignActivity.class);
        // Fails early with "not declared" if the manifest lacks the activity, rather than
        // somewhere inside launch.
        assertNotNull("not declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        GodCampaignActivity screen = LoginTestSupport.launch(intent);
        GridView skills = screen.findViewById(R.id.gv_games);
        // The grid fills asynchronously, and waiting for exactly one item also proves that no
        // other skill is listed.
        waitFor(() -> skills.getCount() == 1);
        TextView name = skills.getAdapter().getView(0, null, skills).findViewById(R.id.tvName);
        assertEquals("Chatting", name.getText().toString());
        int before = ((GodCategory) skills.getItemAtPosition(0)).getEightStutas();

        // Position 0 is the only item; the click raises an AlertDialog whose positive button
        // confirms the switch.
        skills.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The expected value is the toggle of the starting one: 1 becomes 0 and 0 becomes 1, and
        // any other starting value also expects 1.
        int after = before == 1 ? 0 : 1;
        // Waits for the grid to show the new flag before asking the backend, so both checks see
        // the finished switch.
        waitFor(() -> ((GodCategory) skills.getItemAtPosition(0)).getEightStutas() == after);
        Reply mine = new Reply();
        // Reads back through the API client with the player's own credentials, so the assertion
        // covers what was stored and not only what the grid shows.
        RequestClient.getUserCategory(kai.getUid(), kai.getAccessToken(), true, mine);
        assertEquals(after, JSON.parseObject(mine.await().getData()).getJSONArray("godCategoryVoList")
                .getJSONObject(0).getIntValue("eightStutas"));
    }
}
