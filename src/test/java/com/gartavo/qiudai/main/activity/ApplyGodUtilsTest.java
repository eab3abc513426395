package com.gartavo.qiudai.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.authentication.AuthenticationActivity;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.module.bean.HostInfoBean;
import com.gartavo.qiudai.wallet.WalletStandIn;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Applying to become a god: a user with nothing under review is sent on to certification; once a
 * skill is submitted (the V3 skill step) the same entry shows that the application is waiting.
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
        assertEquals(ApplyGodV3Step3Activity.class.getName(), shadowOf(skill).getNextStartedActivity().getComponent().getClassName());

        tip = openApplyEntry(host);
        assertEquals(tip.getString(R.string.msg_res_god_apply_wait), ((TextView) tip.findViewById(R.id.tvTip)).getText().toString());
        tip.findViewById(R.id.btnApply).performClick();
        assertNull(shadowOf(tip).getNextStartedActivity());
        assertTrue(tip.isFinishing());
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
