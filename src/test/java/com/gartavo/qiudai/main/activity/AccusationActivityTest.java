package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.UserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Job 51: reporting a user, through the report screen. */
@RunWith(RobolectricTestRunner.class)
public class AccusationActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aReportWithAReasonAndTextIsSentAndClosesTheScreen() throws Exception {
        UserBean target = loginAs("13800000003");
        loginAs("13800000002");
        AccusationActivity screen = open(target.getUid());
        ((RadioButton) screen.findViewById(R.id.rb_02)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("Insults in the room");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.msg_code_jubao_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithoutTextIsNotSent() throws Exception {
        UserBean target = loginAs("13800000003");
        loginAs("13800000002");
        AccusationActivity screen = open(target.getUid());
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("  \n ");
        screen.findViewById(R.id.btn_submit).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.msg_code_please_enter_content_for_commit), ShadowToast.getTextOfLatestToast());
    }

    private static AccusationActivity open(String uid) {
        Intent intent = new Intent().putExtra("toReportId", uid).putExtra("toReportType", "1");
        return Robolectric.buildActivity(AccusationActivity.class, intent).setup().get();
    }
}
