/*
 * Checks that an approved skill, reopened from the qualification list, can be edited in the
 * two-stage skill form and keeps its approval. The test logs in, waits for the list's single
 * entry, taps its re-apply button and launches the form that tap started. The form is filled from
 * the saved skill and the remark is changed; the first submit reveals the level and price pickers,
 * and the second submit saves. The user's category data is then read straight from the backend to
 * compare each edited field and the audit status.
 */
package com.gartavo.qiudai.main.activity;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.launch;
import static com.gartavo.qiudai.login.LoginTestSupport.nextStarted;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.ProfileBackend;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The legacy skill form, where the qualification list still sends an approved skill to be edited. */
@RunWith(RobolectricTestRunner.class)
public class ApplyGodV2Step6ActivityTest {

    @Test
    public void anApprovedSkillIsEditedAndStaysApproved() throws Exception {
        LoginTestSupport.startBackend();
        UserBean kai = ProfileBackend.loginAs("13800000002");
        QualificationActivity skills = Robolectric.buildActivity(QualificationActivity.class, new Intent()).setup().get();
        ListView list = skills.findViewById(R.id.lv_qualification);
        // The adapter fills from a backend request; exactly one entry is expected, so position 0
        // below is that skill.
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Asking the adapter for a fresh row view and clicking its button runs the row's listener
        // without laying out the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_re_apply).performClick();

        ApplyGodV2Step6Activity form = launch(nextStarted(skills));
        EditText remark = form.findViewById(R.id.et_jiedan_tip);
        // Waiting for the saved remark proves the form has loaded the existing skill, so the text
        // set next cannot be overwritten by that load.
        waitFor(() -> "Late night talks".equals(remark.getText().toString()));
        remark.setText("Calm late night talks");
        assertFalse(form.findViewById(R.id.layout_level).isShown()); // step two shows once step one passes
        form.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();
        assertTrue(form.findViewById(R.id.layout_level).isShown());
        // the category's levels and its prices (each with the orders it needs) to pick from
        form.findViewById(R.id.layout_level).performClick();
        // Idling the main looper lets the level dialog finish showing, so getLatestDialog returns
        // it.
        shadowOf(getMainLooper()).idle();
        // The level option is found by its label through a walk of the dialog's whole view tree
        // with click.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sweet");
        form.findViewById(R.id.layout_price).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick(); // the first: 1/hour
        assertEquals("1/hour", ((TextView) form.findViewById(R.id.tv_price)).getText().toString());
        form.findViewById(com.solbevex.nuanting.R.id.btn_submit).performClick();

        // The form finishing is taken as the skill having been saved, so the backend is queried
        // only after it.
        waitFor(form::isFinishing);
        Reply mine = new Reply();
        RequestClient.getUserCategory(kai.getUid(), kai.getAccessToken(), true, mine);
        // The first entry of godCategoryVoList is taken as the edited skill, matching the single
        // row seen in the list.
        JSONObject skill = JSON.parseObject(mine.await().getData()).getJSONArray("godCategoryVoList").getJSONObject(0);
        assertEquals("Calm late night talks", skill.getString("orderRemark"));
        assertEquals("Sweet", skill.getString("level"));
        assertEquals("1", skill.getString("price"));
        assertEquals("hour", skill.getString("unit"));
        // The test treats auditStatus 2 as approved, so an edit that changed the status would fail
        // here.
        assertEquals(2, skill.getIntValue("auditStatus"));
    }

    /**
     * Depth-first walk from root that clicks every TextView whose text equals text exactly, not
     * only the first; views that are neither a matching TextView nor a ViewGroup are skipped.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
