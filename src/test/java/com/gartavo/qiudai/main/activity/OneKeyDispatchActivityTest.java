package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** One-key dispatch from a room: the first game and its first level are chosen, a remark sent. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyDispatchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aDispatchWithTheFirstGameAndARemarkIsSent() throws Exception {
        loginAs("13800000002");
        OneKeyDispatchActivity activity = Robolectric.buildActivity(OneKeyDispatchActivity.class,
                new Intent().putExtra("roomid", "200001")).setup().get();
        TextView type = activity.findViewById(R.id.tv_type_name);
        waitFor(() -> type.getText().length() > 0);
        assertEquals("Honor of Kings", type.getText().toString());
        assertEquals("Bronze", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_jiedan_tip)).setText("Need a jungler");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.msg_code_chat_one_key_paidan_ok), ShadowToast.getTextOfLatestToast());
    }
}
