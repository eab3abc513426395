/*
 * Walks a user through applying to become a god, building each screen under Robolectric from the
 * intent that the previous screen started. WalletStandIn.login sets up the user, and
 * openApplyEntry taps the Mine page's entry and builds the tip screen it starts. pickPhoto answers
 * a gallery request with a generated JPEG, and tap clicks dialog items by their text. The first
 * test runs the skill and profile steps and then reopens the entry to see the waiting notice. The
 * second feeds the certification step an earlier application and checks that it goes on to the
 * skill step.
 */
package com.gartavo.qiudai.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.authentication.AuthenticationActivity;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.wallet.WalletStandIn;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Applying to become a god: a user with nothing under review is sent on to certification;
 * once a skill and the profile are submitted (the V3 steps) the application waits for review, as
 * the same entry then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyGodUtilsTest {

    @Test
    public void aSubmittedSkillTurnsTheApplyPromptIntoTheWaitNotice() throws Exception {
        WalletStandIn.login("13800000031");
        // Kept open for the whole test, so the same entry can be tapped again after the
        // application is submitted.
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();

        ApplyAnchorTipActivity tip = openApplyEntry(mine);
        Button apply = tip.findViewById(R.id.btnApply);
        // A user with nothing under review sees the apply prompt's label msg_code_wallet_b.
        assertEquals(tip.getString(R.string.msg_code_wallet_b), apply.getText().toString());
        apply.performClick();
        // The certification screen is only checked by name; the test then builds the skill step
        // itself.
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(tip).getNextStartedActivity().getComponent().getClassName());

        // the skill step: the game picked on the category grid, its level and price from the lists it offers
        ApplyGodV3Step2aActivity games = Robolectric.buildActivity(ApplyGodV3Step2aActivity.class).setup().get();
        RecyclerView grid = games.findViewById(R.id.rvGame);
        // The grid fills from the backend's reply; two games are expected before one is picked.
        WalletStandIn.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        // Robolectric does not lay the list out by itself, and without measure and layout
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Position 1 is the second game on the grid.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // PUBG Mobile
        ApplyGodV3Step2bActivity skill = LoginTestSupport.launch(LoginTestSupport.nextStarted(games));
        skill.findViewById(R.id.layout_level).performClick();
        // Searches the level dialog's whole view tree for a text that reads exactly "Silver" and
        // clicks it.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Silver");
        skill.findViewById(R.id.layout_price).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2");
        ((EditText) skill.findViewById(R.id.etServiceTime)).setText("Evenings");
        ((EditText) skill.findViewById(R.id.et_jiedan_tip)).setText("Calm support player");
        // Submitting the skill has to start the profile step, which is checked by class name
        // before that screen is built from the same intent.
        skill.findViewById(R.id.btn_submit).performClick();
        Intent profileStep = LoginTestSupport.nextStarted(skill);
        assertEquals(ApplyGodV3Step3Activity.class.getName(), profileStep.getComponent().getClassName());

        // the profile step: avatar and a wall photo from the gallery, the pickers' birthday and city
        ApplyGodV3Step3Activity profile = Robolectric.buildActivity(ApplyGodV3Step3Activity.class, profileStep).setup().get();
        pickPhoto(profile, profile.findViewById(R.id.userHeadLayout));
        RecyclerView wall = profile.findViewById(R.id.picWall);
        wall.measure(0, 0);
        wall.layout(0, 0, 1000, 1000);
        // The wall needs a layout of its own before its first cell, the one that opens the
        // gallery, has a view holder.
        pickPhoto(profile, wall.findViewHolderForAdapterPosition(0).itemView);
        ((EditText) profile.findViewById(R.id.etNick)).setText("Ada Calm");
        profile.findViewById(R.id.layout_birthday).performClick();
        // tv_finish accepts the date picker's preset birthday as it stands.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        profile.findViewById(R.id.layout_location).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.ok));
        ((EditText) profile.findViewById(R.id.qq)).setText("10086");
        ((EditText) profile.findViewById(R.id.sign)).setText("Calm support player");
        profile.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below can still take it once the submit's reply has come.
        WalletStandIn.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        ApplyGodV3Step4Activity result = Robolectric.buildActivity(ApplyGodV3Step4Activity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The result step shows the under-review message.
        assertEquals(result.getString(R.string.msg_code_review_applygod), ((TextView) result.findViewById(R.id.content)).getText().toString());
        LoginTestSupport.Reply applied = new LoginTestSupport.Reply();
        // Asks the backend directly for the stored application, to check what the profile step
        // sent.
        RequestClient.getGodApplyInfo(applied);
        GodApplyInfoBean application = applied.await().getObject(GodApplyInfoBean.class);
        assertEquals("Ada Calm", application.getNickname());
        // Only one wall photo was picked, so the comma-separated wallpic list holds exactly one
        // entry.
        assertEquals(1, application.getWallpic().split(",").length);

        // Reopened after submitting, the same entry now shows msg_res_god_apply_wait instead of
        // the apply prompt.
        tip = openApplyEntry(mine);
        assertEquals(tip.getString(R.string.msg_res_god_apply_wait), ((TextView) tip.findViewById(R.id.tvTip)).getText().toString());
        tip.findViewById(R.id.btnApply).performClick();
        // While the application waits, tapping the button starts no screen and only closes the
        // tip.
        assertNull(shadowOf(tip).getNextStartedActivity());
        assertTrue(tip.isFinishing());
    }

    @Test
    public void aCertifiedRealNameGoesOnToTheSkillStep() throws Exception {
        WalletStandIn.login("13912357731");
        // The application's earlier data reaches the certification step as the "data" extra, so
        // its fields are already filled when submit is tapped.
        GodApplyInfoBean earlier = new GodApplyInfoBean(); // what the application holds from an earlier try
        earlier.setRealName("张三");
        earlier.setCertNo("11010519491231002X");
        earlier.setCertFrontPic("head/m1.png");
        earlier.setCertReversePic("head/m1.png");
        ApplyGodV3Step1Activity certification = Robolectric.buildActivity(ApplyGodV3Step1Activity.class,
                new Intent().putExtra("data", earlier)).setup().get();
        certification.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        assertEquals(ApplyGodV3Step2aActivity.class.getName(),
                LoginTestSupport.nextStarted(certification).getComponent().getClassName());
    }

    /** Taps the view that opens the gallery, hands it a picture and waits for its upload. */
    private static void pickPhoto(Activity screen, View opensGallery) throws Exception {
        // The tap starts a gallery screen, and its intent is answered below as if a photo had been
        // picked.
        opensGallery.performClick();
        File photo = File.createTempFile("photo", ".jpg", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 64×64 JPEG at quality 90 into the screen's cache directory, so the screen
            // has a real file to upload.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with the photo's path under "file_path" to the screen that started
        // the gallery.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("file_path", photo.getPath()));
        // The latest dialog is the upload's progress; the photo counts as uploaded once it is
        // dismissed.
        WalletStandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's progress
    }

    /**
     * Walks the tree depth-first and clicks each TextView whose text equals the given one exactly,
     * then goes on into its children, so more than one match can be clicked.
     */
    private static void tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Taps the "Mine" page's entry for applying and opens the tip screen it starts once the state is fetched. */
    private static ApplyAnchorTipActivity openApplyEntry(Activity mine) throws Exception {
        // The entry fetches the application's state before it starts the tip screen, so
        // nextStarted waits for the start.
        mine.findViewById(R.id.layout_normal_player).performClick();
        Intent started = LoginTestSupport.nextStarted(mine);
        assertEquals(ApplyAnchorTipActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ApplyAnchorTipActivity.class, started).setup().get();
    }
}
