/*
 * Follows the path to a new skill's form: the qualifications screen's top-bar button opens the
 * game grid, and the first game opens the form. It then checks that the form's record button
 * starts the voice recorder screen.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.GridView;

import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new skill's form, opened from the qualifications' add and the game grid; its voice. */
@RunWith(RobolectricTestRunner.class)
public class ApplyStep3ActivityTest {

    @Test
    public void aNewSkillsRecordButtonOpensTheRecorder() throws Exception {
        LoginTestSupport.startBackend();
        ProfileBackend.loginAs("13800000021"); // Iris: verified
        // Audio recording and audio settings permissions are granted to the application before any
        // screen is built, so the record step runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        QualificationActivity screen = Robolectric.buildActivity(QualificationActivity.class, new Intent()).setup().get();
        screen.findViewById(R.id.topbar_right_btn).performClick();
        // Each screen is launched from the intent its predecessor started, so the extras it
        // carries reach the next screen as the app passes them.
        ApplyStep2Activity games = LoginTestSupport.launch(LoginTestSupport.nextStarted(screen));
        GridView grid = games.findViewById(R.id.gv_games);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        // performItemClick with a null view, position 0 and id 0 runs the grid's item listener for
        // the first game, which starts the skill form.
        grid.performItemClick(null, 0, 0);

        ApplyStep3Activity skill = LoginTestSupport.launch(LoginTestSupport.nextStarted(games));
        skill.findViewById(R.id.ivRecord).performClick(); // records while its label asks to start
        // Only the component of the skill screen's next started intent is checked, not any extras
        // it carries.
        assertEquals(VoiceRecordActivity.class.getName(), LoginTestSupport.nextStarted(skill).getComponent().getClassName());
    }
}
