/*
 * Opens the player page for uid 100002 as a user logged in to both the backend and IM. It then
 * keeps tapping the share button until its ShareDialog fragment appears. Copying the link is
 * checked through the clipboard and the analytics collector. Blocking is checked through the IM
 * friend service, and reopening the sheet must then offer the unblock entry. The item helper lays
 * out the sheet's grid and finds an entry by its label, so the tests do not depend on the order of
 * entries.
 */
package com.gartavo.qiudai.module.widget.share;

import static android.os.Looper.getMainLooper;
import static com.gartavo.qiudai.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginTestSupport;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.MainActivityTest;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The share sheet of a player's page (GodInfoActivity's share button), on Kai's page. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * A new page is built before every test, so each test starts with a fresh share sheet.
     */
    private GodInfoActivity page;

    @BeforeClass
    public static void startBackend() throws Exception {
        LoginTestSupport.startBackend();
    }

    @Before
    public void openKaisPage() throws Exception {
        UserBean me = LoginTestSupport.smsLogin("13912346904");
        Preferences.saveUser(me);
        // The IM login is needed because blocking goes through the IM FriendService.
        LoginTestSupport.imLogin(me);
        page = Robolectric.buildActivity(GodInfoActivity.class, new Intent()
                .putExtra("godUid", "100002").putExtra("isEightEnter", false)).setup().get();
        // A one-element array lets the lambda hand the found fragment out.
        ShareDialog[] sheet = new ShareDialog[1];
        waitFor(() -> {
            // The click is repeated inside the wait because the button does nothing until the
            // page's details arrive.
            page.findViewById(R.id.layout_copy_link).performClick();
            // Idling the main looper commits the fragment transaction before the fragments are
            // scanned.
            shadowOf(getMainLooper()).idle();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShareDialog) {
                    sheet[0] = (ShareDialog) f;
                }
            }
            return sheet[0] != null; // the button does nothing until the page's details are in
        });
    }

    @Test
    public void copyingTheLinkPutsThePagesAddressOnTheClipboardAndReportsTheShare() throws Exception {
        item(R.string.msg_code_share_copy_link).performClick();

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The link must begin with the player page's address under the H5 host with dsid=100002
        // first, and more parameters must follow after the &. The whole link is the failure
        // message.
        assertTrue(link, link.startsWith(UrlManager.INSTANCE.getH5Head() + "/godInfo/index.html?dsid=100002&"));
        // the analytics event of the share reaches the collector
        String label = "点击分享" + page.getString(R.string.msg_code_share_copy_link) + "到";
        // The event reaches the collector asynchronously, so the collected text is polled for the
        // label.
        waitFor(() -> MainActivityTest.collected().contains(label));
    }

    @Test
    public void blockingPutsThePlayerOnMyBlackListAndTheSheetThenOffersToUnblock() throws Exception {
        item(R.string.msg_code_to_black_list).performClick();
        // Idling runs the block call and its callbacks before the blacklist is checked.
        shadowOf(getMainLooper()).idle();
        // IM accounts are the IM head prefix followed by the uid.
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList(StaticData.getIMHead() + "100002"));

        // Reopening the sheet makes it rebuild its entries from the new blacklist state.
        page.findViewById(R.id.layout_copy_link).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(page.getString(R.string.msg_code_cancel_black_list),
                ((TextView) item(R.string.msg_code_cancel_black_list).findViewById(R.id.tvPlatform)).getText().toString());
    }

    /** The sheet's entry with the label, laid out. */
    private View item(int label) {
        ShareDialog sheet = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // isAdded skips a sheet that is dismissed but still listed. If several match, the last
            // one wins.
            if (f instanceof ShareDialog && f.isAdded()) {
                sheet = (ShareDialog) f;
            }
        }
        RecyclerView grid = sheet.getView().findViewById(R.id.rvShare);
        // Exact specs of a phone-sized screen give the grid room to lay out its entries as
        // children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View entry = grid.getChildAt(i);
            if (page.getString(label).equals(((TextView) entry.findViewById(R.id.tvPlatform)).getText().toString())) {
                return entry;
            }
        }
        // A missing entry fails with its label.
        throw new AssertionError("no entry " + page.getString(label));
    }
}
