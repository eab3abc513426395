/*
 * Walks the certification centre for two seeded users. The unverified one is blocked from the
 * bank-card entry with a toast, and their real-name entry starts RealNameAuthenticationActivity.
 * The verified one binds a card through BindCardActivity. The centre fills its status texts from
 * the backend asynchronously, so each check first waits for the text to be non-empty. Binding
 * needs the picture code shown on the screen and the SMS code the backend issued, and a fresh
 * centre must then report the card as bound.
 */
package com.gartavo.qiudai.main.activity.authentication;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The certification centre shows the backend's verify status and leads to real-name
 * verification; once verified, the user binds a bank card with the picture and SMS codes.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the backend once for the class; loginAs then signs seeded users in against it.
        StandInServer.start();
    }

    @Test
    public void anUnverifiedUserIsSentToRealNameVerificationAndAVerifiedOneBindsACard() throws Exception {
        loginAs("13800000003");
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        TextView identity = screen.findViewById(R.id.authentication_state_one);
        // The status text stays empty until the backend answers, so an empty text means not loaded
        // yet, not unverified.
        waitFor(() -> identity.getText().length() > 0);
        assertEquals(screen.getString(R.string.authentication_no), identity.getText().toString());

        screen.findViewById(R.id.bindCardArea).performClick();
        // The toast is checked right after the click, so the block needs no trip to the backend.
        assertEquals(screen.getString(R.string.please_finish_realname), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.realNameArea).performClick();
        // Only the started intent is checked; the verification screen itself is never launched.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RealNameAuthenticationActivity.class.getName(), next.getComponent().getClassName());

        // loginAs replaces the session, so a new centre is built to load this user's status; the
        // earlier screen is simply left behind.
        loginAs("13800000022"); // Vera, verified (Iris binds hers in CashAccountManagerActivityTest)
        AuthenticationActivity centre = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        TextView card = centre.findViewById(R.id.authentication_state_two);
        waitFor(() -> card.getText().length() > 0);
        centre.findViewById(R.id.bindCardArea).performClick();
        // launch builds the bind screen from the intent the centre started, keeping any extras the
        // centre put on it.
        BindCardActivity bind = LoginTestSupport.launch(shadowOf(centre).getNextStartedActivity());
        ((EditText) bind.findViewById(R.id.etCard)).setText("6222020200112233451");
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13800000022");
        ((EditText) bind.findViewById(R.id.etPicCode)).setText(LoginTestSupport.shownPicCode());
        bind.findViewById(R.id.getVerifyCode).performClick();
        // The disabled button is taken as the sign that the send succeeded, so lastSmsCode is read
        // only once a code exists.
        waitFor(() -> !bind.findViewById(R.id.getVerifyCode).isEnabled()); // the SMS code is sent
        ((EditText) bind.findViewById(R.id.etPhoneCode)).setText(LoginTestSupport.lastSmsCode("13800000022"));
        bind.findViewById(R.id.confirm).performClick();
        waitFor(bind::isFinishing);

        // A new centre reloads from the backend, so the yes state shows the bind was saved on the
        // server and not only on the old screen.
        AuthenticationActivity again = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        TextView bound = again.findViewById(R.id.authentication_state_two);
        waitFor(() -> bound.getText().length() > 0);
        assertEquals(again.getString(R.string.authentication_yes), bound.getText().toString());
    }
}
