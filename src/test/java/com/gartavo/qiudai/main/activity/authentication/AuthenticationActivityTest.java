package com.gartavo.qiudai.main.activity.authentication;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.ProfileBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gartavo.qiudai.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Job 47: the certification centre shows the backend's verify status and leads to real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInServer.start();
    }

    @Test
    public void anUnverifiedUserIsSentToRealNameVerificationAndCannotBindACardYet() throws Exception {
        loginAs("13800000003");
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        TextView identity = screen.findViewById(R.id.authentication_state_one);
        until(() -> identity.getText().length() > 0);
        assertEquals(screen.getString(R.string.authentication_no), identity.getText().toString());

        screen.findViewById(R.id.bindCardArea).performClick();
        assertEquals(screen.getString(R.string.please_finish_realname), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.realNameArea).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RealNameAuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }
}
