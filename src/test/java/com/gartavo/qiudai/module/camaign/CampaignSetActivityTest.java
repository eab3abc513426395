/*
 * Robolectric tests that drive the skill-campaign and recommendation switch screens against a
 * backend started by LoginTestSupport. Each switch test logs in, builds the activity, and polls
 * with waitFor until the asynchronously loaded state shows. It then flips the switch through its
 * confirmation dialog and reads the stored flag back with a RequestClient call rather than from
 * the UI. The last test only closes the campaign screen before its data arrives.
 */
package com.gartavo.qiudai.module.camaign;

import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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

/** A god puts an approved skill into the "buy two, get one" campaign; a user puts itself into the recommendations. */
@RunWith(RobolectricTestRunner.class)
public class CampaignSetActivityTest {

    @Test
    public void anApprovedSkillJoinsTheBuyTwoGetOneCampaign() throws Exception {
        // There is no @BeforeClass in this class, so each test starts the backend itself before it
        // logs in.
        LoginTestSupport.startBackend();
        // The returned UserBean supplies the uid and access token that the later getUserCategory
        // call needs.
        UserBean kai = ProfileBackend.loginAs("13800000002");

        CampaignSetActivity screen = Robolectric.buildActivity(CampaignSetActivity.class, new Intent()).setup().get();
        RecyclerView skills = screen.findViewById(R.id.rvActs);
        // Before the skills reply arrives, the list has no child and row returns null; row forces
        // a layout on every poll so that the first item gets bound.
        waitFor(() -> row(skills) != null);
        assertEquals("Chatting", ((TextView) row(skills).findViewById(R.id.tvName)).getText().toString());
        // The icon is identified by the resource id its drawable was created from, through
        // Robolectric's shadow.
        assertEquals(R.mipmap.icon_switch_close_msg, switchIcon(skills));
        // Clicking the switch opens a confirmation dialog; the test presses the positive button of
        // the most recent dialog.
        row(skills).findViewById(R.id.ivSwitch).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The icon changes only after the request completes, so the test polls instead of
        // asserting at once.
        waitFor(() -> switchIcon(skills) == R.mipmap.icon_switch_open_msg);
        Reply mine = new Reply();
        RequestClient.getUserCategory(kai.getUid(), kai.getAccessToken(), true, mine);
        // A fullGiveStutas of 1 on the first god category is the joined state the test expects.
        assertEquals(1, JSON.parseObject(mine.await().getData()).getJSONArray("godCategoryVoList")
                .getJSONObject(0).getIntValue("fullGiveStutas"));
    }

    @Test
    public void aUserSwitchesItselfIntoTheRecommendations() throws Exception {
        LoginTestSupport.startBackend();
        ProfileBackend.loginAs("13912350055"); // no god: the switch is offered to everybody
        RecommendSetActivity screen = Robolectric.buildActivity(RecommendSetActivity.class, new Intent()).setup().get();
        ImageView recommend = screen.findViewById(R.id.ivSwitch);
        // The drawable stays null until the screen has loaded the current recommend state.
        waitFor(() -> recommend.getDrawable() != null);
        assertEquals(R.mipmap.icon_switch_close_msg, shadowOf(recommend.getDrawable()).getCreatedFromResId());
        recommend.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> shadowOf(recommend.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switch_open_msg);
        Reply center = new Reply();
        RequestClient.getUserCenterInfoV4(center);
        // After the switch, the user-centre info must report ifRecommend as 1.
        assertEquals(1, JSON.parseObject(center.await().getData()).getIntValue("ifRecommend"));
    }

    @Test
    public void closingTheCampaignsBeforeTheSkillsArriveLeavesTheAppRunning() throws Exception {
        LoginTestSupport.startBackend();
        ProfileBackend.loginAs("13912363061"); // has no skill
        // The test has no assertions of its own, so it fails only if this helper or the app
        // throws.
        LoginTestSupport.closeBeforeReply(CampaignSetActivity.class, "/god/getUserCategory");
    }

    private static View row(RecyclerView skills) {
        // Exact 1080×1920 specs give the list a real size, so a measure and layout bind the first
        // visible item into child 0.
        skills.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        skills.layout(0, 0, 1080, 1920);
        return skills.getChildAt(0);
    }

    /**
     * This dereferences row without a null check, so callers first wait until a row exists.
     */
    private static int switchIcon(RecyclerView skills) {
        return shadowOf(((ImageView) row(skills).findViewById(R.id.ivSwitch)).getDrawable()).getCreatedFromResId();
    }
}
