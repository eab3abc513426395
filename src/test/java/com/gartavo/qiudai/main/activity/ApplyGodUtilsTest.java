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
import com.gartavo.qiudai.main.activity.authentication.AuthenticationActivity;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.module.bean.HostInfoBean;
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
 * Job 52, applying to become a god: a user with nothing under review is sent on to certification;
 * once a skill and the profile are submitted (the V3 steps) the application waits for review, as
 * the same entry then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyGodUtilsTest {

    @Test
    public void aSubmittedSkillTurnsTheApplyPromptIntoTheWaitNotice() throws Exception {
        WalletStandIn.login("13800000031");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ApplyAnchorTipActivity tip = openApplyEntry(host);
        Button apply = tip.findViewById(R.id.btnApply);
        assertEquals(tip.getString(R.string.msg_code_wallet_b), apply.getText().toString());
        apply.performClick();
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(tip).getNextStartedActivity().getComponent().getClassName());

        ApplyCategoryBean category = new ApplyCategoryBean();
        category.setLevel("Bronze,Silver");
        category.setPrices("1,2");
        ApplyGodV3Step2bActivity skill = Robolectric.buildActivity(ApplyGodV3Step2bActivity.class,
                new Intent().putExtra("ApplyCategoryBean", category).putExtra("categoryId", "2")).setup().get();
        ((TextView) skill.findViewById(R.id.tv_level)).setText("Silver");
        ((TextView) skill.findViewById(R.id.tv_price)).setText("2");
        ((EditText) skill.findViewById(R.id.etServiceTime)).setText("Evenings");
        ((EditText) skill.findViewById(R.id.et_jiedan_tip)).setText("Calm support player");
        skill.findViewById(R.id.btn_submit).performClick();
        WalletStandIn.idleUntil(() -> hostStatus() == 1);
        WalletStandIn.idleUntil(() -> shadowOf(skill).peekNextStartedActivity() != null);
        Intent profileStep = shadowOf(skill).getNextStartedActivity();
        assertEquals(ApplyGodV3Step3Activity.class.getName(), profileStep.getComponent().getClassName());

        // the profile step: avatar and a wall photo from the gallery, the pickers' birthday and city
        ApplyGodV3Step3Activity profile = Robolectric.buildActivity(ApplyGodV3Step3Activity.class, profileStep).setup().get();
        pickPhoto(profile, profile.findViewById(R.id.userHeadLayout));
        RecyclerView wall = profile.findViewById(R.id.picWall);
        wall.measure(0, 0);
        wall.layout(0, 0, 1000, 1000);
        pickPhoto(profile, wall.findViewHolderForAdapterPosition(0).itemView);
        ((EditText) profile.findViewById(R.id.etNick)).setText("Ada Calm");
        profile.findViewById(R.id.layout_birthday).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        profile.findViewById(R.id.layout_location).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.ok));
        ((EditText) profile.findViewById(R.id.qq)).setText("10086");
        ((EditText) profile.findViewById(R.id.sign)).setText("Calm support player");
        profile.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        WalletStandIn.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        ApplyGodV3Step4Activity result = Robolectric.buildActivity(ApplyGodV3Step4Activity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals(result.getString(R.string.msg_code_review_applygod), ((TextView) result.findViewById(R.id.content)).getText().toString());
        WalletStandIn.Reply applied = new WalletStandIn.Reply();
        RequestClient.getGodApplyInfo(applied);
        GodApplyInfoBean application = applied.await().getObject(GodApplyInfoBean.class);
        assertEquals("Ada Calm", application.getNickname());
        assertEquals(1, application.getWallpic().split(",").length);

        tip = openApplyEntry(host);
        assertEquals(tip.getString(R.string.msg_res_god_apply_wait), ((TextView) tip.findViewById(R.id.tvTip)).getText().toString());
        tip.findViewById(R.id.btnApply).performClick();
        assertNull(shadowOf(tip).getNextStartedActivity());
        assertTrue(tip.isFinishing());
    }

    /** Taps the view that opens the gallery, hands it a picture and waits for its upload. */
    private static void pickPhoto(Activity screen, View opensGallery) throws Exception {
        opensGallery.performClick();
        File photo = File.createTempFile("photo", ".jpg", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("file_path", photo.getPath()));
        WalletStandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's progress
    }

    private static void tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** What the profile's apply entry does: asks for the state, then shows the tip screen it starts. */
    private static ApplyAnchorTipActivity openApplyEntry(Activity host) throws Exception {
        boolean[] done = new boolean[1];
        ApplyGodUtils.toApplyGodForLastStatus(host, () -> done[0] = true);
        WalletStandIn.idleUntil(() -> done[0]);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ApplyAnchorTipActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ApplyAnchorTipActivity.class, started).setup().get();
    }

    /** The application's state as the server reports it (1: waiting for review). */
    private static int hostStatus() {
        try {
            WalletStandIn.Reply reply = new WalletStandIn.Reply();
            RequestClient.getHostEnterInfoNew(reply);
            return reply.await().getObject(HostInfoBean.class).getStatus();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
