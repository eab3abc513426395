/*
 * Exercises a god's skill list in QualificationActivity against the backend. Shelf toggling goes
 * through the top bar's confirm dialog, and a row's own switch undoes it. Price editing goes
 * through a NumberPicker dialog. An uncertified user who tries to add a skill is sent to
 * GodAccountSettingsActivity. The row helpers rebuild row 0 straight from the adapter, and icons
 * are identified by the resource id they were created from. The first two tests reopen the screen,
 * so a change is confirmed as stored by the backend rather than merely drawn.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** A god's qualifications list its approved skill; "all off the shelf" switches it off, its own switch on again. */
@RunWith(RobolectricTestRunner.class)
public class QualificationActivityTest {

    @Test
    public void takingAllSkillsOffTheShelfSwitchesTheApprovedOneOffAndItsSwitchBackOn() throws Exception {
        LoginTestSupport.startBackend();
        ProfileBackend.loginAs("13800000002");
        QualificationActivity screen = Robolectric.buildActivity(QualificationActivity.class, new Intent()).setup().get();
        ListView skills = screen.findViewById(R.id.lv_qualification);
        // The seeded god has exactly one approved skill, and every helper below reads only row 0.
        waitFor(() -> skills.getAdapter().getCount() == 1);
        assertEquals("Chatting", ((TextView) row(skills).findViewById(R.id.tv_game_name)).getText().toString());
        // The switch state is read from the drawable's source resource, through Robolectric's
        // shadow, since the view exposes no on/off flag.
        assertEquals(R.mipmap.icon_switch_open, switchIcon(skills));

        ImageView shelf = screen.findViewById(R.id.topbar_right_text);
        // Before anything is taken off the shelf, the top-bar icon must show the off resource.
        assertEquals(R.mipmap.putaway_off, shadowOf(shelf.getDrawable()).getCreatedFromResId());
        // The click opens a confirm dialog, and its positive button carries out the change.
        shelf.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The row's switch flips only after the backend answers, hence the poll.
        waitFor(() -> switchIcon(skills) == R.mipmap.icon_switch_close);
        // The top-bar icon must switch to its on resource once every skill is off.
        assertEquals(R.mipmap.putaway_on, shadowOf(shelf.getDrawable()).getCreatedFromResId());

        // The row's own switch must put that skill back on the shelf.
        row(skills).findViewById(R.id.iv_switch).performClick();
        waitFor(() -> switchIcon(skills) == R.mipmap.icon_switch_open);
        // kept by the backend: the list shows it on the shelf when opened again
        QualificationActivity again = Robolectric.buildActivity(QualificationActivity.class, new Intent()).setup().get();
        // A second instance of the screen reloads from the backend, so an on switch here proves
        // the change was stored.
        ListView shown = again.findViewById(R.id.lv_qualification);
        waitFor(() -> shown.getAdapter().getCount() == 1);
        assertEquals(R.mipmap.icon_switch_open, switchIcon(shown));
    }

    @Test
    public void aPricePickedFromTheListIsSavedAndShown() throws Exception {
        LoginTestSupport.startBackend();
        ProfileBackend.loginAs("13800000002");
        QualificationActivity screen = Robolectric.buildActivity(QualificationActivity.class, new Intent()).setup().get();
        ListView skills = screen.findViewById(R.id.lv_qualification);
        waitFor(() -> skills.getAdapter().getCount() == 1);
        // pickPrice chooses by the picker's displayed text, and the row then shows it with a ¥
        // prefix.
        pickPrice(skills, "2/hour");
        waitFor(() -> "¥2/hour".equals(price(skills)));
        // kept by the backend: shown when the list is opened again; then back to the seeded price
        QualificationActivity again = Robolectric.buildActivity(QualificationActivity.class, new Intent()).setup().get();
        ListView shown = again.findViewById(R.id.lv_qualification);
        waitFor(() -> shown.getAdapter().getCount() == 1 && "¥2/hour".equals(price(shown)));
        // Puts the seeded price back, so the backend's seed ends as it began.
        pickPrice(shown, "1/hour");
        waitFor(() -> "¥1/hour".equals(price(shown)));
    }

    @Test
    public void anUncertifiedUserIsSentToTheAccountSettingsBeforeAddingASkill() throws Exception {
        LoginTestSupport.startBackend();
        ProfileBackend.loginAs("13912350015");
        QualificationActivity screen = Robolectric.buildActivity(QualificationActivity.class, new Intent()).setup().get();
        // The top bar's add button is where the certification check fires for this new user.
        screen.findViewById(R.id.topbar_right_btn).performClick();
        // The dialog appears after a backend check, so the test polls for an AlertDialog
        // specifically.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = LoginTestSupport.nextStarted(screen);
        assertEquals(GodAccountSettingsActivity.class.getName(), next.getComponent().getClassName());
        // where the real-name row starts the certification
        GodAccountSettingsActivity settings = LoginTestSupport.launch(next);
        View realName = settings.findViewById(R.id.layout_smrz);
        // The real-name row gets its click listener only after the settings load, so clicking
        // earlier would do nothing.
        waitFor(realName::hasOnClickListeners);
        realName.performClick();
        // Tapping that row must start AuthMainActivity.
        assertEquals(AuthMainActivity.class.getName(), LoginTestSupport.nextStarted(settings).getComponent().getClassName());
    }

    private static android.view.View row(ListView skills) {
        // Builds row 0 afresh from the adapter, with no recycled view, so it reflects current data
        // without any layout pass.
        return skills.getAdapter().getView(0, null, skills);
    }

    private static String price(ListView skills) {
        return ((TextView) row(skills).findViewById(R.id.tv_price)).getText().toString();
    }

    /** Taps the row's price edit, turns the picker's wheel to the price and confirms. */
    private static void pickPrice(ListView skills, String price) throws InterruptedException {
        row(skills).findViewById(R.id.iv_edit).performClick();
        // Waits until the dialog is both showing and inflated with its finish button before the
        // wheel is searched.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish) != null);
        NumberPicker wheel = wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Selects by the index of the price text among the displayed values, and the assertion
        // after it confirms the wheel landed on that text.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(price));
        assertEquals(price, wheel.getDisplayedValues()[wheel.getValue()]);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
    }

    private static NumberPicker wheel(View view) {
        // Searches depth first, children before the view itself, and returns the first
        // NumberPicker found; for a non-group view the loop never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof NumberPicker ? (NumberPicker) view : null;
    }

    private static int switchIcon(ListView skills) {
        // Reads which mipmap the row's switch drawable was created from.
        return shadowOf(((ImageView) row(skills).findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId();
    }
}
