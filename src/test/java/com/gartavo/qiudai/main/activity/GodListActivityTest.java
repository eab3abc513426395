/*
 * Follows a user from the category list into one game's god list, then into one god's skill page,
 * and finally into the eight-yuan area list. The first category from getAllCategory is passed to
 * GodListActivity as the GameBean extra. The row tapped there starts
 * GodQualificationDetailActivity, whose intent is relaunched through LoginTestSupport. Each list
 * is read through row(), which lays the RecyclerView out so that its first row exists.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.model.GameBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user browses the gods of a game and opens one god's skill page from the list; the eight-yuan area lists its gods. */
@RunWith(RobolectricTestRunner.class)
public class GodListActivityTest {

    @Test
    public void aUserBrowsesTheHonorOfKingsGodsAndOpensLunasSkill() throws Exception {
        LoginTestSupport.startBackend();
        loginAs("13620000056");
        Reply categories = new Reply();
        RequestClient.getAllCategory(categories);
        // Takes the first category the backend returns, so the title assertion below depends on
        // the backend's order.
        GameBean game = categories.await().getList(GameBean.class).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GodListActivity.class).putExtra("GameBean", game);
        assertNotNull("not declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        GodListActivity list = LoginTestSupport.launch(intent);
        // The title is read straight from the mTopBar field and comes from the GameBean that was
        // passed in.
        assertEquals("Honor of Kings", list.mTopBar.getTitle().toString());
        RecyclerView gods = list.findViewById(R.id.lv_god_list);
        // A row appears only after the list's data has arrived and layout has bound it.
        waitFor(() -> row(gods) != null);
        assertEquals("Luna", ((TextView) row(gods).findViewById(com.solbevex.nuanting.R.id.tv_nickname)).getText().toString());

        row(gods).performClick();
        // nextStarted gives the intent the tap started, and launching it hands the skill page
        // exactly the extras the list built.
        GodQualificationDetailActivity skill = LoginTestSupport.launch(LoginTestSupport.nextStarted(list));
        // The category id travels as a String extra, so getStringExtra is needed here rather than
        // an int lookup.
        assertEquals("1", skill.getIntent().getStringExtra("categoryId"));
        TextView nickname = skill.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        waitFor(() -> "Luna".equals(nickname.getText().toString()));

        // the eight-yuan area lists her too (her Honor of Kings skill is in the campaign, see seed.json)
        GodEightAreaListActivity eight = LoginTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), GodEightAreaListActivity.class));
        RecyclerView eightGods = eight.findViewById(R.id.lv_god_list);
        waitFor(() -> row(eightGods) != null);
        assertEquals("Luna", ((TextView) row(eightGods).findViewById(com.solbevex.nuanting.R.id.tv_nickname)).getText().toString());
    }

    /**
     * Returns the first row, or null while the adapter is empty. Measuring and laying out at 1080
     * by 1920 is what makes the RecyclerView bind rows in a test window.
     */
    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
