/*
 * Checks the report screen against the backend. A report with a reason and text is sent, the
 * screen closes, and the ops endpoint then lists the report under the reporter's uid. Text made
 * only of whitespace is refused on the screen without closing it.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.BuildConfig;
import com.netease.nim.uikit.mode.UserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import standin.StandInServer;

/** Reporting a user, through the report screen. */
@RunWith(RobolectricTestRunner.class)
public class AccusationActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aReportWithAReasonAndTextIsSentAndClosesTheScreen() throws Exception {
        // The target is logged in only to get its uid; the reporter, me, is logged in last.
        UserBean target = loginAs("13800000003");
        UserBean me = loginAs("13800000002");
        AccusationActivity screen = open(target.getUid());
        ((RadioButton) screen.findViewById(R.id.rb_02)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("Insults in the room");
        screen.findViewById(R.id.btn_submit).performClick();
        // Waits through the request until the screen finishes.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.msg_code_jubao_ok), ShadowToast.getTextOfLatestToast());
        // kept for the operators
        try (Scanner in = new Scanner(new URL(BuildConfig.SERVER_URL + "/ops/reports?uid=" + me.getUid()).openStream(), "UTF-8")) {
            JSONArray reports = JSONObject.parseObject(in.useDelimiter("\\A").next()).getJSONArray("data");
            // The last report listed for the reporter is taken as this one.
            JSONObject report = reports.getJSONObject(reports.size() - 1);
            // Joining toId and content with "|" lets one assertion check both.
            assertEquals(target.getUid() + "|Insults in the room", report.getString("toId") + "|" + report.getString("content"));
        }
    }

    @Test
    public void aReportWithoutTextIsNotSent() throws Exception {
        UserBean target = loginAs("13800000003");
        loginAs("13800000002");
        AccusationActivity screen = open(target.getUid());
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("  \n ");
        screen.findViewById(R.id.btn_submit).performClick();
        // Checked at once, without waiting, because the refusal comes from the screen itself.
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.msg_code_please_enter_content_for_commit), ShadowToast.getTextOfLatestToast());
    }

    private static AccusationActivity open(String uid) {
        // toReportId carries the uid to report, and toReportType is passed as the string "1".
        Intent intent = new Intent().putExtra("toReportId", uid).putExtra("toReportType", "1");
        return Robolectric.buildActivity(AccusationActivity.class, intent).setup().get();
    }
}
