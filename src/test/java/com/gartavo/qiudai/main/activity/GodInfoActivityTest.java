/*
 * Exercises the profile screen in three situations: a visitor following another user, a user on
 * their own profile, and the share poster being generated and saved. Every test opens the page
 * through open(), which builds the intent with the extras the list screens pass, and then waits on
 * views that fill asynchronously from the backend. The helpers shows() and shareItem() force a
 * layout at a fixed 1080 by 1920 size. Views in a Robolectric window have no size until they are
 * measured, so text and child lookups would otherwise find nothing.
 */
package com.gartavo.qiudai.main.activity;

import static com.gartavo.qiudai.ProfileBackend.loginAs;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.login.LoginTestSupport.Reply;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

/** The profile page, opened as the fans and follows lists open it. */
@RunWith(RobolectricTestRunner.class)
public class GodInfoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class; each test logs in under its own number, so one test's follow
        // does not change another's counts.
        StandInServer.start();
    }

    @Test
    public void aVisitorFollowsLunaFromHerProfile() throws Exception {
        loginAs("13610000031");
        GodInfoActivity page = open("100001");
        TextView fans = page.findViewById(R.id.tv_fans_num);
        // The nickname arriving shows that the profile request has answered, so the fan count read
        // next is the loaded value and not whatever the layout held before.
        waitFor(() -> "Luna".equals(((TextView) page.findViewById(R.id.tv_nickname)).getText().toString()));
        int before = Integer.parseInt(fans.getText().toString());
        TextView follow = page.findViewById(R.id.btnFollow);
        assertTrue(follow.isShown());
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        // Following adds exactly one fan on the page, e.g. a count of 3 must now read 4.
        assertEquals(String.valueOf(before + 1), fans.getText().toString());
        Reply each = new Reply();
        // Asks the backend about the relation from the logged-in user to the uid; meToOther of 1
        // confirms the follow was stored, not just displayed.
        RequestClient.ifFocusedEach("100001", each);
        assertEquals(1, JSONObject.parseObject(each.await().getData()).getIntValue("meToOther"));
    }

    @Test
    public void onTheirOwnProfileTheUserEditsInsteadOfSharing() throws Exception {
        UserBean me = loginAs("13610000032");
        GodInfoActivity page = open(me.getUid());
        assertFalse(page.findViewById(R.id.btnFollow).isShown()); // the bottom bar's buttons are gone with it
        // The null check covers the moment before the id is in the tree, while the page is still
        // loading.
        waitFor(() -> page.findViewById(R.id.userId) != null
                && me.getUid().equals(((TextView) page.findViewById(R.id.userId)).getText().toString()));

        // On one's own page this view starts the edit screen, where on another user's page it
        // opens the share dialog.
        page.findViewById(R.id.layout_copy_link).performClick();
        assertEquals(EditUserInfoV3Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSharedPosterShowsKaisCardAndIsSavedToPictures() throws Exception {
        loginAs("13610000033");
        // Saving the poster needs both storage permissions and mounted external storage, or the
        // save path cannot write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The Pictures folder is created up front so list() below returns an array, and its count
        // covers only what this test writes.
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        GodInfoActivity page = open("100002");
        waitFor(() -> "Kai".equals(((TextView) page.findViewById(R.id.tv_nickname)).getText().toString()));
        // his page lists his approved skill, and his gift wall the gift he received
        waitFor(() -> page.findViewById(R.id.tv_game_name) != null);
        assertEquals("Chatting", ((TextView) page.findViewById(R.id.tv_game_name)).getText().toString());
        // The gift wall row is searched in the laid-out window, because shows() lays the tree out
        // before looking for the text.
        waitFor(() -> shows(page.getWindow().getDecorView(), R.id.gift_name, "Rocket"));
        page.findViewById(R.id.layout_copy_link).performClick();
        // Runs pending main-looper tasks so the share dialog is really shown before ShadowDialog
        // is asked for it.
        shadowOf(page.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        // Choosing the poster item fills the dialog's own card views, which the next two asserts
        // read.
        shareItem(share, "生成海报").performClick();
        assertEquals("Kai", ((TextView) share.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("ID:100002", ((TextView) share.findViewById(R.id.tvId)).getText().toString());

        shareItem(share, "保存本地").performClick();
        // The expected toast text comes from the app's own string resource, so a change to that
        // string does not break the test.
        waitFor(() -> page.getString(R.string.msg_code_chat_blind_save_ok).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file in Pictures proves the poster was written, and written once.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Pictures").list().length);
    }

    /** Whether a view of the tree with the id shows the text (laid out as the screen shows it). */
    private static boolean shows(View root, int id, String text) {
        // Measuring and laying out at screen size creates and positions the children, which
        // findViewsWithText needs in order to report them. Matching the id as well as the text
        // keeps a view elsewhere that shows the same text from counting.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the share dialog's row by its platform label. The height is measured AT_MOST so the
     * dialog takes its natural height, and it is then laid out with that height, because the
     * RecyclerView creates rows only during layout. A missing label throws an AssertionError that
     * names it.
     */
    private static View shareItem(Dialog share, String name) {
        View window = share.getWindow().getDecorView(); // laid out as the screen shows it
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, 1080, window.getMeasuredHeight());
        RecyclerView items = share.findViewById(R.id.rvShare);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (name.equals(((TextView) items.getChildAt(i).findViewById(R.id.tvPlatform)).getText().toString())) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Builds the intent the list screens use, with the target uid under godUid and isEightEnter
     * false, then runs the activity through create, start and resume with setup().
     */
    private static GodInfoActivity open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GodInfoActivity.class)
                .putExtra("godUid", uid).putExtra("isEightEnter", false);
        return Robolectric.buildActivity(GodInfoActivity.class, intent).setup().get();
    }
}
